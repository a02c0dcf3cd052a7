// Stand-in for the host's file helpers.
package com.intellij.openapi.util.io;

import java.io.File;

public class FileUtil {
  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        if (!delete(child)) return false;
      }
    }
    return file.delete() || !file.exists();
  }
}
