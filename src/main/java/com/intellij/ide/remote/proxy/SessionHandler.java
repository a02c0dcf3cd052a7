package com.intellij.ide.remote.proxy;

// The handler of the session a remote session proxy serves.
public class SessionHandler {
}
