/*
 * Declares how remote values are found, read, written and observed, each reached through a numeric
 * id and an ActionContext. Every implementer must supply the seven abstract methods. Each dispatch
 * default takes the same arguments as one of them: dispatchSet as setValue, dispatchGet as
 * getValue, dispatchWithFunction as mapValue, dispatchWithBiFunction as combineValues,
 * dispatchWithConsumer as subscribe and dispatchWithConsumerAndArg as subscribePair. A
 * Subscription returned by subscribe, subscribePair, mapValue or combineValues is ended with
 * unsubscribe.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.ide.client.model.RemoteModel;
import com.intellij.ide.remote.consent.ConsentState;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

// A holder of remote values, keyed by their contexts. Two sets of names serve the same shapes: the model proxies
// implement the first, the stubs of com.intellij.ide.rpc.stub the second.
public interface ComponentHolder {
  RemoteModel findModel(long id);

  Subscription subscribe(long id, ActionContext actionContext, Consumer consumer);

  Subscription subscribePair(ActionContext firstContext, long firstId, ActionContext secondContext, Consumer consumer);

  void setValue(ActionContext actionContext, long id, Object newValue);

  /**
   * Unlike the other members, this one takes its id as a short, a char and an int instead of one
   * long. dispatchGet splits its key the same way.
   */
  Object getValue(short id, ActionContext remoteContext, char i, int j);

  Subscription mapValue(ActionContext targetContext, long id, ActionContext actionContext, Function function);

  Subscription combineValues(ActionContext targetContext, ActionContext context1, ActionContext context2, BiFunction function, long id);

  /**
   * Throws unless an implementer overrides it. It never falls back to the abstract methods.
   */
  default ConsentState invokeForResult(long key) {
    throw new UnsupportedOperationException();
  }

  /**
   * Each dispatch default takes the consent proxy's ActionContext in place of this package's one.
   * It throws UnsupportedOperationException unless overridden.
   */
  default void dispatchSet(com.intellij.ide.remote.consent.proxy.ActionContext context, long key, Object value) {
    throw new UnsupportedOperationException();
  }

  default Object dispatchGet(short keyHigh, com.intellij.ide.remote.consent.proxy.ActionContext context, char keyMid, int keyLow) {
    throw new UnsupportedOperationException();
  }

  default Subscription dispatchWithFunction(com.intellij.ide.remote.consent.proxy.ActionContext source, long key,
                                            com.intellij.ide.remote.consent.proxy.ActionContext destination, Function function) {
    throw new UnsupportedOperationException();
  }

  default Subscription dispatchWithBiFunction(com.intellij.ide.remote.consent.proxy.ActionContext first,
                                              com.intellij.ide.remote.consent.proxy.ActionContext second,
                                              com.intellij.ide.remote.consent.proxy.ActionContext destination,
                                              BiFunction function, long key) {
    throw new UnsupportedOperationException();
  }

  default Subscription dispatchWithConsumer(long key, com.intellij.ide.remote.consent.proxy.ActionContext context, Consumer consumer) {
    throw new UnsupportedOperationException();
  }

  default Subscription dispatchWithConsumerAndArg(com.intellij.ide.remote.consent.proxy.ActionContext source, long key,
                                                  com.intellij.ide.remote.consent.proxy.ActionContext destination, Consumer consumer) {
    throw new UnsupportedOperationException();
  }
}
