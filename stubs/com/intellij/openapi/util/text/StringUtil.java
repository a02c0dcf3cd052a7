// Stand-in for the host's string helpers.
package com.intellij.openapi.util.text;

public class StringUtil extends StringUtilRt {
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }
}
