package com.intellij.jbaccount.model;

/**
 * A task of the account model; its members are reached by numeric id.
 */
public class Task {
}
