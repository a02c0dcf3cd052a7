package com.intellij.ide.consent;

public final class FlowToken {
  public static String current() {
    return null;
  }
}
