// Stand-in for the host's TextFieldWithBrowseButton: a path field with a button that picks a file.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The browse button opens a plain Swing JFileChooser instead of the host's file chooser, then
 * writes the chosen path.
 */
public class TextFieldWithBrowseButton extends JPanel {
  private final JTextField textField = new JTextField(20);

  public TextFieldWithBrowseButton(String browseDialogTitle) {
    super(new BorderLayout());
    JButton button = new JButton("...");
    button.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle(browseDialogTitle);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        textField.setText(chooser.getSelectedFile().getPath());
      }
    });
    add(textField, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
  }

  public JTextField getTextField() {
    return textField;
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }
}
