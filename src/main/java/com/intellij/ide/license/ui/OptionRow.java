package com.intellij.ide.license.ui;

// A row of a licence option, shown by its presenter.
class OptionRow {
  final long key;
  final LicensePanelPresenter presenter;

  OptionRow(long key, LicensePanelPresenter presenter) {
    this.key = key;
    this.presenter = presenter;
  }
}
