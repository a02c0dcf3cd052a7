package com.intellij.ide.license.plugin;

/**
 * An item of a remote project; its members are reached by numeric id.
 */
public class ProjectItem {
}
