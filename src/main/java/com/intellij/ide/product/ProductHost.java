package com.intellij.ide.product;

// The host of the product a plug-in proxy serves.
public interface ProductHost {
}
