// Stand-in for the host's AnAction: a user action.
package com.intellij.openapi.actionSystem;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public abstract class AnAction {
  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  /** Performs this action when one of the shortcuts is pressed in the component. */
  public final void registerCustomShortcutSet(ShortcutSet shortcutSet, JComponent component) {
    for (KeyStroke keyStroke : shortcutSet.getKeyStrokes()) {
      component.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, this);
      component.getActionMap().put(this, new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent event) {
          // Here the event gets an empty data context and place, while the platform builds the
          // context from the component.
          AnActionEvent e = new AnActionEvent(DataContext.EMPTY_CONTEXT, new Presentation(), "", ActionUiKind.NONE, null);
          update(e);
          if (e.getPresentation().isEnabled()) AnAction.this.actionPerformed(e);
        }
      });
    }
  }
}
