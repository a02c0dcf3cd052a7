package com.intellij.ide.consent;

import com.intellij.openapi.application.Application;

/**
 * Told once the application is ready.
 */
public interface ApplicationListener {
  void applicationReady(Application application);
}
