// Stand-in for the host's NotificationType: how a notification is shown.
package com.intellij.notification;

public enum NotificationType {
  INFORMATION, WARNING, ERROR
}
