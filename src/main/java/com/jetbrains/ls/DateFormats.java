package com.jetbrains.ls;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The date format of licence server messages.
 */
public class DateFormats {
  public static DateFormat dateFormat() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
  }
}
