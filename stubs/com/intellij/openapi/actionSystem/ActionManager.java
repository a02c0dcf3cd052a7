// Stand-in for the host's ActionManager: the registry and runner of actions.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.ex.ActionManagerEx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ActionManager {
  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return ActionManagerEx.getInstanceEx();
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }

  /**
   * Here a duplicate id silently replaces the action, while the platform reports an error.
   */
  public void registerAction(String id, AnAction action) {
    actions.put(id, action);
  }
}
