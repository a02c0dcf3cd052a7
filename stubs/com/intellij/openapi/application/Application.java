// Stand-in for the host's running application.
package com.intellij.openapi.application;

public interface Application {
}
