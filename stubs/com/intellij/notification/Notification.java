// Stand-in for the host's Notification: a balloon message with its actions, shown until it expires.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.util.ArrayList;
import java.util.List;

public class Notification {
  private final String title;
  private final String content;
  private final NotificationType type;
  private final List<NotificationAction> actions = new ArrayList<>();

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public Notification addAction(NotificationAction action) {
    actions.add(action);
    return this;
  }

  /**
   * The project argument is ignored here, while the platform shows the notification in that
   * project.
   */
  public void notify(Project project) {
    Notifications.Bus.notify(this);
  }

  public void expire() {
    NotificationsManager.getNotificationsManager().remove(this);
  }
}
