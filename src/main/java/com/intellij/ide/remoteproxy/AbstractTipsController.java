/*
 * Stores a client session, a session, an ActionState and a settings object after passing the
 * action context and key to ReflectiveModelProxy. Two constructors accept matching types from
 * either the session packages or the remote packages. For that reason three of the fields are
 * typed Object, and callers must cast them back.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.ide.consent.ActionState;

// The base of the settings and link panels: a model proxy on the panel's context that keeps the session it serves.
public abstract class AbstractTipsController extends ReflectiveModelProxy {
  protected final Object clientSession;
  protected final Object session;
  protected final ActionState actionState;
  protected final Object settings;

  protected AbstractTipsController(com.intellij.ide.session.ClientSession clientSession, long key,
                                   com.intellij.ide.session.Session session, ActionState actionState,
                                   com.intellij.ide.session.config.ConnectionConfig settings,
                                   com.intellij.ide.session.consent.ActionContext actionContext) {
    super(actionContext, key);
    this.clientSession = clientSession;
    this.session = session;
    this.actionState = actionState;
    this.settings = settings;
  }

  /**
   * Here settings holds the ComponentHolder in place of a ConnectionConfig. A call that passes
   * null for all four overloaded parameters is ambiguous between the two constructors and does not
   * compile.
   */
  protected AbstractTipsController(com.intellij.ide.remote.ClientSession clientSession, long key,
                                   com.intellij.ide.remote.Session session, ActionState actionState,
                                   com.intellij.ide.remote.proxy.ComponentHolder componentHolder,
                                   com.intellij.ide.remote.consent.ActionContext actionContext) {
    super(actionContext, key);
    this.clientSession = clientSession;
    this.session = session;
    this.actionState = actionState;
    this.settings = componentHolder;
  }
}
