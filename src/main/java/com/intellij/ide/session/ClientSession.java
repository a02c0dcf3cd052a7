package com.intellij.ide.session;

/**
 * A client session of the remote link; the obfuscated code hands it an array of sessions to start with.
 */
public class ClientSession {
  public static void initialize(ClientSession[] sessions) {
  }
}
