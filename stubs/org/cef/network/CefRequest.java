// Stand-in for JCEF's CefRequest: a request of the embedded browser.
package org.cef.network;

public abstract class CefRequest {
  public abstract String getURL();

  public abstract String getMethod();
}
