// Stand-in for the host's VirtualFile: a file of the IDE's file system.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
  public abstract String getPath();
}
