package com.intellij.licensing.core;

/**
 * A licensing task; its members are reached by numeric id.
 */
public class Task {
}
