package com.intellij.ide.consent;

public class Backend extends com.intellij.ide.sessions.consent.Backend {
}
