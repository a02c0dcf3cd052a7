// Stand-in for JCEF's CefResponse: the response a resource handler fills in.
package org.cef.network;

import java.util.Map;
import org.cef.handler.CefLoadHandler;

public abstract class CefResponse {
  public abstract void setError(CefLoadHandler.ErrorCode errorCode);

  public abstract void setStatus(int status);

  public abstract void setStatusText(String statusText);

  public abstract void setMimeType(String mimeType);

  public abstract void setHeaderMap(Map<String, String> headerMap);
}
