// Stand-in for the host's Producer: gives a value on request.
package com.intellij.util;

public interface Producer<T> {
  T produce();
}
