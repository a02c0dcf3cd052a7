package com.intellij.ide.license;

/**
 * A connection a session proxy waits for; its members are reached by numeric id.
 */
public class Connection {
}
