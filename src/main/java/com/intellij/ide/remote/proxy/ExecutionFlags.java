package com.intellij.ide.remote.proxy;

// Obfuscator flag of the consent dialogs.
public final class ExecutionFlags {
  // Non-null sends callers down their ordinary path.
  private static final String[] FLAGS = new String[0];

  public static String[] get() {
    return FLAGS;
  }
}
