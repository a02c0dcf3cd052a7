package com.intellij.ide.remote.proxy;

// The mode a consent panel is shown in; its instances are reached through hidden references.
public class ConsentMode {
}
