package com.intellij.ide.license;

import com.intellij.account.request.Task;
import com.intellij.ide.consent.LinkTextProvider;

import java.util.List;

/**
 * Gives the texts, notifications and feedback of a licensing session.
 */
public interface MessageProvider {
  FeedbackResult callReturningResult(Session session, long key, boolean modal, boolean initial);

  boolean requireCaption(Session session, boolean modal, long key, boolean initial);

  void sendNotification(Session session, long key, boolean modal, boolean initial);

  void notifyAction(long key, Session session);

  void notifyWithPayload(long key, Session session, NotificationPayload payload);

  List fetchList(Session session, long key, Task task);

  String describeSubject(Session session, boolean modal, long key);

  String getTitle(short keyHigh, Session session, char keyMiddle, int keyLow, boolean modal);

  String getLabel(long key, Session session, boolean modal);

  String getDisplayText(long key, Session session, boolean modal);

  String getTooltip(Session session, boolean modal, long key);

  LinkTextProvider createFactory(short keyHigh, char keyMiddle, int keyLow);

  String getCaption(Session session, long key);

  String getDescription(long key, Session session);

  String getShortDescription(long key, Session session);

  String formatMessage(Session session, long key, String button);

  String lookupWithSuffix(short keyHigh, char keyMiddle, int keyLow, String key);
}
