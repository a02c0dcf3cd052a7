/*
 * Package-private JPanel subclass that adds no fields or behaviour of its own.
 */
package com.intellij.ide.license.ui;

import javax.swing.JPanel;

class SectionPanel extends JPanel {
}
