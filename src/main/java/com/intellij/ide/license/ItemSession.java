package com.intellij.ide.license;

import com.intellij.ide.license.plugin.ProjectItem;
import com.intellij.ide.license.project.ItemDescriptor;

/**
 * The session of one project item; its members are reached by numeric id.
 */
final class ItemSession {
  private final AbstractRemoteSession owner;
  private final ProjectItem item;
  private final ItemDescriptor descriptor;

  ItemSession(AbstractRemoteSession owner, ProjectItem item, long key, ItemDescriptor descriptor) {
    this.owner = owner;
    this.item = item;
    this.descriptor = descriptor;
  }
}
