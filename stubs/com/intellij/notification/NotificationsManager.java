// Stand-in for the host's NotificationsManager: keeps the notifications shown and not yet expired.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  private final List<Notification> shown = new CopyOnWriteArrayList<>();

  private NotificationsManager() {
  }

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  /**
   * The project argument is ignored here, unlike the platform, which takes it into account.
   */
  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> klass, Project project) {
    List<Notification> matching = shown.stream().filter(klass::isInstance).toList();
    return matching.toArray((T[])Array.newInstance(klass, 0));
  }

  void add(Notification notification) {
    shown.add(notification);
  }

  void remove(Notification notification) {
    shown.remove(notification);
  }
}
