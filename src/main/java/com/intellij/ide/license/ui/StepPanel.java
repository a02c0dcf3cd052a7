/*
 * Package-private JPanel subclass with no members, so it keeps JPanel's defaults.
 */
package com.intellij.ide.license.ui;

import javax.swing.JPanel;

class StepPanel extends JPanel {
}
