package com.intellij.ide.license;

public class ClientSession {
  public static void process(ClientSession[] sessions) {
  }
}
