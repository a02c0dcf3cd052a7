package com.intellij.ide.consent;

/**
 * Gives the texts of the links shown with a consent or licensing message.
 */
public interface LinkTextProvider {
  String getPrimaryLink();

  String getSecondaryLink();

  String getText();
}
