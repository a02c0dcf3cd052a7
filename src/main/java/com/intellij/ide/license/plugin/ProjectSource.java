package com.intellij.ide.license.plugin;

/**
 * Where a remote project comes from, under its title.
 */
public class ProjectSource {
  private final String title;

  public ProjectSource(long key, String title) {
    this.title = title;
  }
}
