/*
 * Declares no fields or methods and has only the implicit no-argument constructor.
 */
package com.intellij.ide.license.data;

public class LicenseHolder {
}
