package com.intellij.ide.H.l;

import com.intellij.ide.H.y.ld;
import com.intellij.ide.H.y.v;

public class p extends F {
  private final ld descriptor;
  private final v validator;

  public p(ld descriptor, v validator) {
    this.descriptor = descriptor;
    this.validator = validator;
  }
}
