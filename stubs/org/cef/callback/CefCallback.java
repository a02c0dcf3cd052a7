// Stand-in for JCEF's CefCallback: lets a resource handler go on with, or cancel, a request.
package org.cef.callback;

public interface CefCallback {
  void Continue();

  void cancel();
}
