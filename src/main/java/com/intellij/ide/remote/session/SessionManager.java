package com.intellij.ide.remote.session;

/** Opens and closes the sessions of backends. */
public class SessionManager {
}
