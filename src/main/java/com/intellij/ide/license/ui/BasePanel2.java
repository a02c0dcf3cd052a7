package com.intellij.ide.license.ui;

// A licence dialog page on a context and a model.
abstract class BasePanel2<T> extends FeatureFlags {
  final Object context;
  final long key;
  final Object model;

  BasePanel2(Object context, long key, Object model) {
    this.context = context;
    this.key = key;
    this.model = model;
  }

  void onItemsChanged(long key) {
  }

  void checkNull(long key) {
  }
}
