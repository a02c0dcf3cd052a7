package com.intellij.ide.remote.proxy;

// The form a consent dialog shows.
public class ConsentForm {
}
