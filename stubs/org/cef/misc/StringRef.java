// Stand-in for JCEF's StringRef: a string handed back through a parameter.
package org.cef.misc;

public class StringRef {
  private String value;

  public void set(String value) {
    this.value = value;
  }

  public String get() {
    return value;
  }
}
