// Stand-in for the host's Application: the running IDE application.
package com.intellij.openapi.application;

public interface Application {
}
