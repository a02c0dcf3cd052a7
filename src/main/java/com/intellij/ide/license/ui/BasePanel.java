package com.intellij.ide.license.ui;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

// A licence dialog page built on its model; subclasses build the content under one of three names.
abstract class BasePanel<T> extends FeatureFlags {
  final T model;
  final String title;
  final long key;

  BasePanel(long key, T model) {
    this(model, null, key);
  }

  BasePanel(T model, String title, long key) {
    this.model = model;
    this.title = title;
    this.key = key;
  }

  protected boolean isAlwaysVisible() {
    return false;
  }

  @NotNull
  JPanel buildPanel(long key) {
    return new JPanel();
  }

  @NotNull
  JPanel createContentPanel(long key) {
    return new JPanel();
  }

  @NotNull
  JPanel createPanel(long key) {
    return new JPanel();
  }

  int getSlotIndex(short s, char num, int bitN) {
    return 0;
  }
}
