/*
 * Holds one notification's level, body, title, header and action list in final fields that are set
 * once by the package-private constructor.
 */
package com.intellij.ide.license.consent;

import com.intellij.ide.license.model.NotificationLevel;
import com.intellij.ide.license.model.NotificationSpec;

import java.util.List;

/**
 * A notification read from XML: its level, texts and actions.
 */
final class XmlNotificationSpec implements NotificationSpec {
  private final NotificationLevel level;
  private final String body;
  private final String title;
  private final String header;
  private final List actions;

  XmlNotificationSpec(NotificationLevel level, String body, String title, String header, List actions) {
    this.level = level;
    this.body = body;
    this.title = title;
    this.header = header;
    // The list is stored as the same reference, so later changes the caller makes to it show
    // through here.
    this.actions = actions;
  }
}
