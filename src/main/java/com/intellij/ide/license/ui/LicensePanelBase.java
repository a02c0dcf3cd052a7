package com.intellij.ide.license.ui;

// A licence page on its model.
abstract class LicensePanelBase<T> extends FeatureFlags {
  final T model;
  final long key;

  LicensePanelBase(T model, long key) {
    this.model = model;
    this.key = key;
  }

  void init(long key) {
  }
}
