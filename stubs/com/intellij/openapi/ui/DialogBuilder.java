// Stand-in for the host's DialogBuilder: a modal dialog around a panel, with OK and Cancel buttons.
package com.intellij.openapi.ui;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class DialogBuilder {
  private JComponent centerPanel;
  private String title;
  private final List<CustomizableAction> actions = new ArrayList<>();

  public void setCenterPanel(JComponent centerPanel) {
    this.centerPanel = centerPanel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public CustomizableAction addOkAction() {
    return addAction(new CustomizableAction("OK", DialogWrapper.OK_EXIT_CODE));
  }

  public CustomizableAction addCancelAction() {
    return addAction(new CustomizableAction("Cancel", DialogWrapper.CANCEL_EXIT_CODE));
  }

  private CustomizableAction addAction(CustomizableAction action) {
    actions.add(action);
    return action;
  }

  /** Shows the dialog until a button closes it; returns that button's exit code. */
  public int show() {
    Object[] options = actions.stream().map(a -> a.text).toArray();
    int chosen = JOptionPane.showOptionDialog(null, centerPanel, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                                              null, options, options.length > 0 ? options[0] : null);
    return chosen >= 0 ? actions.get(chosen).exitCode : DialogWrapper.CANCEL_EXIT_CODE;
  }

  public static final class CustomizableAction {
    private String text;
    private final int exitCode;

    CustomizableAction(String text, int exitCode) {
      this.text = text;
      this.exitCode = exitCode;
    }

    public void setText(String text) {
      this.text = text;
    }
  }
}
