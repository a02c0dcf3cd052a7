package com.intellij.ide.license.model;

/**
 * The level of a licensing notification; its values are reached by numeric id.
 */
public class NotificationLevel {
}
