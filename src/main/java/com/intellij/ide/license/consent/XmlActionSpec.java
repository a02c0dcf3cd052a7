package com.intellij.ide.license.consent;

import com.intellij.ide.license.model.ActionSpec;

/**
 * An action read from the XML of a notification: its name and target.
 */
final class XmlActionSpec implements ActionSpec {
  private final String name;
  private final String target;

  XmlActionSpec(String name, String target) {
    this.name = name;
    this.target = target;
  }
}
