package com.intellij.ide.license;

/**
 * The state of a licensing handler; its members are reached by numeric id.
 */
class HandlerState {
}
