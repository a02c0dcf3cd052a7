package com.intellij.ide.consent;

/**
 * The account a user is signed in with; its members are reached by numeric id.
 */
public class AccountSession {
}
