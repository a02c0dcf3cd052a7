package com.intellij.ide.product;

// What is known of a product: its pages and code.
public interface ProductInfo {
}
