package com.intellij.ide.consent;

import javax.swing.JLabel;

public class ArrowLabel extends JLabel {
}
