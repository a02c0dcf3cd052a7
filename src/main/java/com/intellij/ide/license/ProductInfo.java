package com.intellij.ide.license;

/**
 * Gives the product information of a licensing session; its members are reached by numeric id.
 */
public interface ProductInfo {
}
