package com.intellij.ide.license.model;

/**
 * Describes a licensing notification: its level, texts and actions; its members are reached by numeric id.
 */
public interface NotificationSpec {
}
