package com.intellij.ide.sessionevents;

// A client state handed to a model with its events.
public class ClientState {
}
