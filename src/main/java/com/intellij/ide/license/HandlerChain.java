package com.intellij.ide.license;

/**
 * A parse context that hands what it reads to a chain of descriptors.
 */
final class HandlerChain extends ParseContext {
  private final TypeDescriptor[] descriptors;
  private final TypeDescriptor context;

  HandlerChain(TypeDescriptor[] descriptors, short keyHigh, char keyMiddle, TypeDescriptor context, int keyLow) {
    this.descriptors = descriptors;
    this.context = context;
  }
}
