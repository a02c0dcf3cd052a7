// Stand-in for the host's ActionLink: a button shown as a link.
package com.intellij.ui.components;

import javax.swing.JButton;

public class ActionLink extends JButton {
}
