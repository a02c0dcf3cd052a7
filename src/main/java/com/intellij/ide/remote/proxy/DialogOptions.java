package com.intellij.ide.remote.proxy;

// The options a session consent dialog is shown with.
public class DialogOptions {
}
