// Stand-in for the host's BeControlsAccessibleJPanel: the panel that shows backend-described UI controls.
package com.jetbrains.rd.ui.bindable.views.utils;

import javax.swing.JPanel;

public class BeControlsAccessibleJPanel extends JPanel {
}
