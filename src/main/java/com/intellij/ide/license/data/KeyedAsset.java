/*
 * Declares no methods or constants, so implementing it places no obligations on a class.
 */
package com.intellij.ide.license.data;

public interface KeyedAsset {
}
