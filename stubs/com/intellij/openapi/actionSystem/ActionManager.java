// Stand-in for the host's ActionManager: the registry and runner of actions.
package com.intellij.openapi.actionSystem;

public abstract class ActionManager {
}
