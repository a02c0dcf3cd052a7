package com.jetbrains.codeWithMe.reflect;

/**
 * One entry of a server configuration: its value, the two attributes read with it, and its type.
 * Its members are reached by numeric id.
 */
public class CallContext {
  private final String value;
  private final String first;
  private final String second;
  private final String type;

  public CallContext(String value, String first, String second, String type) {
    this.value = value;
    this.first = first;
    this.second = second;
    this.type = type;
  }
}
