package com.intellij.ide.product.view;

// The display state of a product view.
public interface DisplayState {
}
