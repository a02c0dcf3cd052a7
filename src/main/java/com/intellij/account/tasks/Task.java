package com.intellij.account.tasks;

/**
 * An account task; its members are reached by numeric id.
 */
public class Task {
}
