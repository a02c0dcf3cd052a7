package com.intellij.ide.consent;

import com.intellij.account.request.Task;
import com.intellij.ide.license.FeedbackResult;
import com.intellij.ide.license.MessageProvider;
import com.intellij.ide.license.NotificationPayload;
import com.intellij.ide.license.ProductInfo;
import com.intellij.ide.license.Session;
import com.intellij.ide.license.plugin.ProjectSource;

import java.util.List;

/**
 * The default messages and product information of a licensing session, for the given source; its texts are hidden.
 */
public class ErrorDialogs implements MessageProvider, ProductInfo {
  private final ProjectSource source;

  public ErrorDialogs(ProjectSource source, long key) {
    this.source = source;
  }

  @Override
  public FeedbackResult callReturningResult(Session session, long key, boolean modal, boolean initial) {
    return null;
  }

  @Override
  public boolean requireCaption(Session session, boolean modal, long key, boolean initial) {
    return false;
  }

  @Override
  public void sendNotification(Session session, long key, boolean modal, boolean initial) {
  }

  @Override
  public void notifyAction(long key, Session session) {
  }

  @Override
  public void notifyWithPayload(long key, Session session, NotificationPayload payload) {
  }

  @Override
  public List fetchList(Session session, long key, Task task) {
    return List.of();
  }

  @Override
  public String describeSubject(Session session, boolean modal, long key) {
    return null;
  }

  @Override
  public String getTitle(short keyHigh, Session session, char keyMiddle, int keyLow, boolean modal) {
    return null;
  }

  @Override
  public String getLabel(long key, Session session, boolean modal) {
    return null;
  }

  @Override
  public String getDisplayText(long key, Session session, boolean modal) {
    return null;
  }

  @Override
  public String getTooltip(Session session, boolean modal, long key) {
    return null;
  }

  @Override
  public LinkTextProvider createFactory(short keyHigh, char keyMiddle, int keyLow) {
    return null;
  }

  @Override
  public String getCaption(Session session, long key) {
    return null;
  }

  @Override
  public String getDescription(long key, Session session) {
    return null;
  }

  @Override
  public String getShortDescription(long key, Session session) {
    return null;
  }

  @Override
  public String formatMessage(Session session, long key, String button) {
    return null;
  }

  @Override
  public String lookupWithSuffix(short keyHigh, char keyMiddle, int keyLow, String key) {
    return null;
  }
}
