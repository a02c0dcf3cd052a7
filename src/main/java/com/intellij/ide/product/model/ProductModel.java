package com.intellij.ide.product.model;

// The model of a product a plug-in proxy serves.
public interface ProductModel {
}
