package com.intellij.ide.consent;

/**
 * Told once the application is ready: the listener of {@link com.intellij.ide.license.consent.ApplicationListener},
 * under the name that RemoteProjectSession's listeners are made with.
 */
public interface ApplicationListener extends com.intellij.ide.license.consent.ApplicationListener {
}
