package com.intellij.ide.consent;

import com.intellij.ide.remoteproxy.ItemModel;

import javax.swing.JPanel;

// A hint label next to an option, on the option's model.
public class LabeledWrapper extends JPanel {
  final long key;
  final ItemModel model;

  public LabeledWrapper(long key, ItemModel model) {
    this.key = key;
    this.model = model;
  }
}
