package com.intellij.ide.remote;

/** Describes the platform product that a backend runs. */
public class PlatformProductDescriptor {
}
