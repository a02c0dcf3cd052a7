package com.intellij.account.request;

/**
 * A task of an account request; its members are reached by numeric id.
 */
public class Task {
}
