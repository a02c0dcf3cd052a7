// Stand-in for the host's PathManager: where the IDE keeps its configuration and logs.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  private PathManager() {
  }

  public static Path getOriginalConfigDir() {
    return Path.of(System.getProperty("java.io.tmpdir"), "thinclient", "config");
  }

  public static Path getLogDir() {
    return Path.of(System.getProperty("java.io.tmpdir"), "thinclient", "log");
  }
}
