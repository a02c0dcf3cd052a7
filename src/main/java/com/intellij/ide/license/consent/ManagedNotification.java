package com.intellij.ide.license.consent;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/**
 * A licensing notification, found again among the shown ones to expire it.
 */
final class ManagedNotification extends Notification {
  ManagedNotification(String title, long key, String content, NotificationType type) {
    // The group id is among the hidden strings.
    super("", title, content, type);
  }
}
