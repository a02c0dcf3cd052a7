package com.intellij.ide.license.project;

import com.intellij.ide.license.plugin.ProjectItem;

import java.io.File;

/**
 * Describes a project item with the project name and file it belongs to.
 */
public class ItemDescriptor {
  private final ProjectItem item;
  private final String projectName;
  private final File projectFile;

  public ItemDescriptor(short keyHigh, ProjectItem item, String projectName, char keyMiddle, File projectFile, int keyLow) {
    this.item = item;
    this.projectName = projectName;
    this.projectFile = projectFile;
  }
}
