// Stand-in for the host's NotificationAction: an action shown as a link in a notification.
package com.intellij.notification;

public abstract class NotificationAction {
}
