// Stand-in for JCEF's CefLoadHandler, for its load error codes.
package org.cef.handler;

public interface CefLoadHandler {
  enum ErrorCode {
    ERR_NONE(0),
    ERR_FAILED(-2);

    private final int code;

    ErrorCode(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    /**
     * Only two of JCEF's many codes exist here, so this gives null for the rest.
     */
    public static ErrorCode findByCode(int code) {
      for (ErrorCode errorCode : values()) {
        if (errorCode.code == code) return errorCode;
      }
      return null;
    }
  }
}
