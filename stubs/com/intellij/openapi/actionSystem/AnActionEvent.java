// Stand-in for the host's AnActionEvent: an invocation of an action, with its data, presentation, place and input event.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.ex.ActionManagerEx;
import java.awt.event.InputEvent;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;
  private final InputEvent inputEvent;

  /**
   * This stub drops the UI kind, while the platform keeps it on the event and returns it from
   * getUiKind.
   */
  public AnActionEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind,
                       InputEvent inputEvent) {
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
    this.inputEvent = inputEvent;
  }

  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place,
                                          ActionUiKind uiKind, InputEvent inputEvent) {
    return new AnActionEvent(dataContext, presentation, place, uiKind, inputEvent);
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation, String place,
                                          ActionUiKind uiKind, InputEvent inputEvent) {
    return new AnActionEvent(dataContext, presentation != null ? presentation : new Presentation(), place, uiKind, inputEvent);
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public <T> T getData(DataKey<T> key) {
    return key.getData(dataContext);
  }

  public String getPlace() {
    return place;
  }

  public InputEvent getInputEvent() {
    return inputEvent;
  }

  public ActionManager getActionManager() {
    return ActionManagerEx.getInstanceEx();
  }
}
