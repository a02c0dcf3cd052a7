/*
 * Routes session, view and browser actions through reflection. Almost every step looks up a field
 * or method with CodeWithMeReflection from a numeric id plus a long token, then invokes it. Public
 * entry points take a token, either whole or split into short, char and int parts. Most derive
 * per-call keys from it by XOR and pass them as extra arguments. Each call rethrows the target of
 * InvocationTargetException through sneakyThrow, so callers see the callee's own exception.
 * Construction checks four arguments, calls the superclass, stores them and runs two reflective
 * methods on the new object in a fixed order. Error texts come from a string table unpacked when
 * the class loads and decoded on demand by decodeString3.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.common.model.Task;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.product.ProductHost;
import com.intellij.ide.product.ProductInfo;
import com.intellij.ide.product.Session;
import com.intellij.ide.sessionevents.ClientState;
import com.intellij.ide.product.model.ProductModel;
import com.intellij.ide.product.view.ActionContext;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.consent.ClientEvent;
import com.intellij.ide.product.view.DisplayState;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Extends ReflectiveModelProxy and implements ClientSession. The injected host, model, context and
 * handler map are final and set once in the constructor. The string tables and the logger are
 * static and built once by the static initializer.
 */
public class ClientPluginProxy extends ReflectiveModelProxy implements ClientSession {
  private static final Logger LOG;
  @NotNull
  private final ProductHost host;
  private final ActionState context;
  private final ProductModel model2;
  /**
   * Holds the map passed to the constructor by reference. The constructor assigns it directly and
   * makes no copy of its own.
   */
  private final Map<Session, ComponentHolder> handlers2;
  /**
   * Uses the shared application executor from AppExecutorUtil, taken when the field is initialized
   * rather than created per instance.
   */
  private final Executor executor = AppExecutorUtil.getAppExecutorService();
  /**
   * Packed entries filled by the static initializer. decodeString3 reads one entry per slot and
   * does not modify it.
   */
  private static final String[] encodedStrings2;
  /**
   * Lazy cache with the same length as encodedStrings2. A null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] decodedStrings3;

  /**
   * Builds the proxy in three phases: null checks, the superclass call, then field assignment
   * followed by two reflective calls on this. The three keys are the token XORed with fixed
   * constants. superKey goes to the superclass, setupKey to the setup call and initKey to the init
   * call, so each phase gets its own value derived from the one token.
   */
  ClientPluginProxy(@NotNull ProductHost host, @NotNull ProductModel model, @NotNull long token,
                    @NotNull ActionState context, @NotNull Map handlerMap) throws IllegalAccessException {
    long superKey = token ^ 0x147f9a2e0713L;
    long setupKey = token ^ 0x37dda3e1d47aL;
    long initKey = token ^ 0x2fe097a28dbcL;

    // Each null check reports its argument's position: host 0, model 1, context 2, handlerMap 3.
    // failWithMessage ends in a throw on every path, so a null argument never reaches the
    // assignments.
    if (host == null) {
      failWithMessage(0);
    }

    if (model == null) {
      failWithMessage(1);
    }

    if (context == null) {
      failWithMessage(2);
    }

    if (handlerMap == null) {
      failWithMessage(3);
    }

    // The superclass receives an ActionContext read from a static field (get(null) with no
    // instance) together with superKey, not the raw token.
    super((ActionContext) CodeWithMeReflection.field(-5785021625324378338L, token).get(null), superKey);
    try {
      this.host = host;
      this.handlers2 = handlerMap;
      this.context = context;
      this.model2 = model;
      // Setup runs before init, and each is resolved on this with an argument array built from its
      // own key. Init is reached only after setup returns normally, so an exception from setup
      // skips init entirely.
      Object[] setupArgs = CodeWithMeReflection.args(setupKey);
      Method setupMethod = CodeWithMeReflection.method(-5907546807308474854L, token);
      try {
        setupMethod.invoke(this, setupArgs);
      } catch (InvocationTargetException e) {
        // Method.invoke wraps anything the invoked method throws in InvocationTargetException.
        // Rethrowing getTargetException gives callers the original exception type instead of the
        // reflection wrapper. The same pattern follows every invoke in this class.
        throw e.getTargetException();
      }
      Object[] initArgs = CodeWithMeReflection.args(initKey);
      Method initMethod = CodeWithMeReflection.method(-5907375350319006109L, token);
      try {
        initMethod.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Catches every Throwable, including the checked IllegalAccessException from Field.get or
      // Method.invoke, and rethrows it unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Splits the derived key into three parts and calls a method on an object read from an instance
   * field, passing null followed by those parts. Example split: key 0x0001_0002_0000_0003 gives
   * key1 = 0x0001 (top 16 bits), key2 = 0x0002 (bits 32 to 47) and key3 = 3 (low 32 bits). The
   * short and char casts keep exactly 16 bits each.
   */
  @Override
  public void refreshState(long token) {
    try {
      long key = token ^ 0x43e2dbdd8c35L;
      int key1 = (int) (key >>> 48);
      int key2 = (int) (key << 16 >>> 48);
      int key3 = (int) (key << 32 >>> 32);
      Object target = CodeWithMeReflection.field(-2064943660899222696L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args(null, (short) key1, (char) key2, key3);
      Method method = CodeWithMeReflection.method(-2147172504805110478L, token);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Invokes a static method (null target) with four arguments: an instance field's value read with
   * the token, the constant true, a key derived from the token, and null. Nothing is returned or
   * checked, and any exception from the call propagates unchanged.
   */
  @Override
  public void reloadPlugins(long token) {
    try {
      Object[] arguments = CodeWithMeReflection.args(
        CodeWithMeReflection.field(-3575431273734007186L, token).get(this), true,
        token ^ 0x3bb7aaaa173cL, null);
      Method method = CodeWithMeReflection.method(-3529975058418231850L, token);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the 64-bit token from its parts, the inverse of the split in refreshState: tokenHigh
   * fills bits 48 to 63, tokenMid bits 32 to 47 and tokenLow bits 0 to 31. Example: (short) 1,
   * (char) 2 and 3 give 0x0001_0002_0000_0003. The shift pairs also drop sign extension. A
   * tokenLow of -1 becomes 0xFFFFFFFF after << 32 >>> 32 instead of filling the upper half.
   */
  @Override
  public void checkAndUpdateContext(short tokenHigh, char tokenMid, int tokenLow) {
    try {
      long token = (long) tokenHigh << 48 |
                   (long) tokenMid << 48 >>> 16 |
                   (long) tokenLow << 32 >>> 32;
      long key1 = token ^ 0x6c3a290fd65L;
      long key2 = token ^ 0x2f766a12fb3fL;
      long key3 = token ^ 0x4f7095fb7fcbL;
      // With a non-null marker, the readiness check and the update are skipped. Only the apply
      // step then runs, on the state read just below.
      String marker = PropertyKey.marker();
      ActionState state = (ActionState) CodeWithMeReflection.field(3463300195645868132L, token).get(this);
      if (marker == null) {
        Object[] checkArgs = CodeWithMeReflection.args(key1);
        Method checkMethod = CodeWithMeReflection.method(3464351428050462257L, token);
        boolean ready;
        try {
          // The result is cast to Boolean and unboxed, so the invoked method must return a
          // non-null Boolean. A null result would raise NullPointerException at this point.
          ready = (Boolean) checkMethod.invoke(state, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A false readiness result ends the method here, so neither the update nor the apply step
        // runs.
        if (!ready) {
          return;
        }
        Object target = CodeWithMeReflection.field(3467702086678210576L, token).get(this);
        Object[] updateArgs = CodeWithMeReflection.args(key2);
        Method updateMethod = CodeWithMeReflection.method(3565333877657879921L, token);
        try {
          updateMethod.invoke(target, updateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Reads the state field again rather than reusing the earlier reference. The apply step
        // then acts on whatever the field holds after the update has run.
        state = (ActionState) CodeWithMeReflection.field(3463300195645868132L, token).get(this);
      }

      Object[] applyArgs = CodeWithMeReflection.args(key3);
      Method applyMethod = CodeWithMeReflection.method(3464440756421826113L, token);
      try {
        applyMethod.invoke(state, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Does not open anything itself. It hands a Runnable to a method on an instance field's object,
   * and the page opens only when that callee runs the Runnable.
   */
  @Override
  public void openProductPage(long token) {
    try {
      Object target = CodeWithMeReflection.field(-916688577622099875L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args((Runnable) () -> {
        try {
          // The Runnable uses its own fixed key instead of capturing the token, so its lookups do
          // not depend on the token passed to openProductPage.
          long key = 52500807015538L;
          long key1 = key ^ 0x4a70f07466abL;
          try {
            // The URL comes from a static method and is opened with BrowserUtil.browse. An
            // Exception from either step is logged through a Logger read from a static field, and
            // the Runnable then completes normally. Errors and other non-Exception throwables skip
            // the log and leave through sneakyThrow.
            Object[] urlArgs = CodeWithMeReflection.args(key1);
            Method urlMethod = CodeWithMeReflection.method(-2439519262331985589L, key);
            String url;
            try {
              url = (String) urlMethod.invoke(null, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception e) {
            ((Logger) CodeWithMeReflection.field(-2357412685871394491L, key).get(null)).error(e);
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method method = CodeWithMeReflection.method(-1007134122085347432L, token);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fetches a Session from an object held in an instance field. With a positive token, a null
   * session returns quietly, and a non-null one goes to a boolean check on another instance
   * field's object. A true result returns. A false result ends in IllegalStateException with a
   * message from the string table.
   */
  private void resolveHandler(long token) {
    try {
      long key = token ^ 0x1d8442e8d675L;
      Object target = CodeWithMeReflection.field(8826348736472154633L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args(key);
      Method method = CodeWithMeReflection.method(8889099361163395812L, token);
      Session session;
      try {
        session = (Session) method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = session;
      if (token > 0L) {
        if (result == null) {
          return;
        }
        Object holders = CodeWithMeReflection.field(8826247554326359826L, token).get(this);
        Object[] checkArgs = CodeWithMeReflection.args(session);
        Method checkMethod = CodeWithMeReflection.method(8702795178287356978L, token);
        try {
          result = checkMethod.invoke(holders, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean resolved = (Boolean) result;
      if (resolved) {
        return;
      }
      // Only the low 16 bits of the seed affect decodeString3, through the slot index and both
      // running keys. Tokens that agree in their low 16 bits therefore yield the same message.
      throw new IllegalStateException(decodeString3(948029310 - 29733, -948029310 - -23342, (int) token));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Configures this proxy in a fixed sequence. It writes two converted properties and registers a
   * Session-to-ComponentHolder lookup. It attaches two listeners to the current session's handler,
   * builds the session list, then picks and stores a selection. It passes display state to a
   * holder, subscribes to client events and ends with a static call. All keys are computed up
   * front from the token.
   */
  private void initializeView(long token) {
    try {
      long key = token ^ 0x24b934bf3303L;
      int key1 = (int) (key >>> 48);
      int key2 = (int) (key << 16 >>> 48);
      int key3 = (int) (key << 32 >>> 32);
      long key4 = token ^ 0x63249b241496L;
      long key5 = token ^ 0xf744f8313ddL;
      long key6 = token ^ 0x33ff9ffcc06L;
      long key7 = token ^ 0x5b976ab8fb3L;
      long key8 = token ^ 0x2b9d6b7de8c3L;
      long key9 = token ^ 0x5880ace3ee9cL;
      long key10 = token ^ 0x4f09ee0bea0aL;
      long key11 = token ^ 0x5a7e943dc9ebL;
      long key12 = token ^ 0x5ac3b08b06edL;
      long key13 = token ^ 0x40ace85f6177L;
      int key14 = (int) (key13 >>> 48);
      int key15 = (int) (key13 << 16 >>> 48);
      int key16 = (int) (key13 << 32 >>> 32);
      // key17 uses the same XOR constant as key4, and key18 the same as key9, so each pair holds
      // equal values.
      long key17 = token ^ 0x63249b241496L;
      long key18 = token ^ 0x5880ace3ee9cL;
      long key19 = token ^ 0x21dee4a602e6L;
      // The marker gates many branches below. Blocks guarded by marker == null run only when
      // PropertyKey.marker() returns null. A non-null marker also makes the method return early
      // after the holder lookup near the end.
      String marker = PropertyKey.marker();

      // First property: a value read from the source field with the split key goes through a
      // static converter. The result is written through the method on this that takes a static
      // key, key4 and the value. Every property write in this method uses that same method id and
      // key4.
      Object firstKey = CodeWithMeReflection.field(2521266034422479667L, token).get(null);
      Object source = CodeWithMeReflection.field(2572884513012186043L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args((short) key1, (char) key2, key3);
      Method method = CodeWithMeReflection.method(2507589988567514338L, token);
      Object rawValue;
      try {
        rawValue = method.invoke(source, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args(rawValue);
      method = CodeWithMeReflection.method(2518187293775064623L, token);
      Object converted;
      try {
        converted = method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args(firstKey, key4, converted);
      method = CodeWithMeReflection.method(2500593344495461874L, token);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Second property takes the same read, convert and write path. It reads the source with key5
      // alone and writes under a different static key.
      Object secondKey = CodeWithMeReflection.field(2518370431272034700L, token).get(null);
      source = CodeWithMeReflection.field(2572884513012186043L, token).get(this);
      arguments = CodeWithMeReflection.args(key5);
      method = CodeWithMeReflection.method(2498527795007216585L, token);
      try {
        rawValue = method.invoke(source, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args(rawValue);
      method = CodeWithMeReflection.method(2518187293775064623L, token);
      try {
        converted = method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args(secondKey, key4, converted);
      method = CodeWithMeReflection.method(2500593344495461874L, token);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registers a Function from a requested Session to its ComponentHolder through a method on
      // this, together with two static values. The Function has its own fixed key and does not use
      // the token.
      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2574917688876827758L, token).get(null), key6,
                                            CodeWithMeReflection.field(2574852792490977649L, token).get(null),
                                            (Function<Session, ComponentHolder>) requestedSession -> {
        try {
          long innerKey = 101228304016628L;
          long configKey = innerKey ^ 0x54e99c8e1221L;
          int configPart1 = (int) (configKey >>> 48);
          int configPart2 = (int) (configKey << 16 >>> 48);
          int configPart3 = (int) (configKey << 32 >>> 32);
          String innerMarker = PropertyKey.marker();
          // Looks the requested session up in a holder object read from a field of this. Only a
          // ConfigurablePluginHandler, and only with a null marker, gets the extra configuration
          // call. Any other result, including null, which fails instanceof, is returned unchanged.
          Object holders = CodeWithMeReflection.field(2867702054545207971L, innerKey).get(this);
          Object[] lookupArgs = CodeWithMeReflection.args(requestedSession);
          Method lookupMethod = CodeWithMeReflection.method(2708675060126251413L, innerKey);
          Object found;
          try {
            found = lookupMethod.invoke(holders, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ComponentHolder handler = (ComponentHolder) found;
          if (innerMarker == null) {
            if (handler instanceof ConfigurablePluginHandler) {
              ConfigurablePluginHandler configurable = (ConfigurablePluginHandler) handler;
              Object[] configArgs = CodeWithMeReflection.args((short) configPart1, (char) configPart2, configPart3);
              Method configMethod = CodeWithMeReflection.method(2868364378149312273L, innerKey);
              try {
                configMethod.invoke(configurable, configArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }

          return handler;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = CodeWithMeReflection.method(2454662727224237619L, token);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Asks the registry object for a Session with key7. The result may be null, and the labelled
      // blocks below branch on it.
      Object registry = CodeWithMeReflection.field(2574763024923974607L, token).get(this);
      arguments = CodeWithMeReflection.args(key7);
      method = CodeWithMeReflection.method(2493433956348238626L, token);
      Session session;
      try {
        session = (Session) method.invoke(registry, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Three nested labels decide how listSource is set; this trace assumes a null marker. With
      // no session, markAll breaks early, a true flag is written and listSource is read from the
      // holder map. With a session, both listeners are attached. After that, a negative token
      // leaves listSource null and jumps to the list build. A non-negative token skips the flag
      // write and reads listSource from the holder map.
      Object listSource;
      collect:
      {
        loadAll:
        {
          markAll:
          {
            Object handlerValue = session;
            if (marker == null) {
              if (handlerValue == null) {
                break markAll;
              }
              Object holderMap = CodeWithMeReflection.field(2574714688584234708L, token).get(this);
              arguments = CodeWithMeReflection.args(session);
              method = CodeWithMeReflection.method(2440954368293404130L, token);
              try {
                handlerValue = method.invoke(holderMap, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Precondition: the holder found for the current session must be a
            // ConfigurablePluginHandler, or this cast throws ClassCastException.
            ConfigurablePluginHandler handler = (ConfigurablePluginHandler) handlerValue;
            // Registers a Consumer of Pair on the handler along with two static values. Each pair
            // is read as a CardEvent and a Task, and the consumer stores a boolean property
            // derived from them.
            arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2516596728203099531L, token).get(null), key8,
                                                  CodeWithMeReflection.field(2520067822564832828L, token).get(null),
                                                  (Consumer<Pair>) pair -> {
              try {
                long eventKey = 139567140844539L;
                long flagKey = eventKey ^ 0x49acc92d4dcaL;
                int flagPart1 = (int) (flagKey >>> 48);
                int flagPart2 = (int) (flagKey << 16 >>> 48);
                int flagPart3 = (int) (flagKey << 32 >>> 32);
                long valueKey = eventKey ^ 0x6412c101b843L;
                long storeKey = eventKey ^ 0x6757163c07eeL;
                String eventMarker = PropertyKey.marker();
                CardEvent first = (CardEvent) pair.first;
                Task second = (Task) pair.second;
                PropertyKey propertyKey = (PropertyKey) CodeWithMeReflection.field(3575354501262674574L, eventKey).get(null);
                boolean present;
                // present is computed one of three ways. With a null marker and a flagged event,
                // it is second != null alone. With a null marker and an unflagged event, candidate
                // becomes the event's value from a further reflective call, and present is
                // candidate != null || second != null. With a non-null marker, candidate stays the
                // event itself. Example: unflagged, value null, Task present gives true; flagged
                // with Task null gives false.
                resolve:
                {
                  Object candidate = first;
                  if (eventMarker == null) {
                    Object[] flagArgs = CodeWithMeReflection.args((short) flagPart1, (char) flagPart2, flagPart3);
                    Method flagMethod = CodeWithMeReflection.method(3569832432392224868L, eventKey);
                    boolean flagged;
                    try {
                      flagged = (Boolean) flagMethod.invoke(candidate, flagArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (flagged) {
                      present = second != null;
                      break resolve;
                    }
                    Object[] valueArgs = CodeWithMeReflection.args(valueKey);
                    Method valueMethod = CodeWithMeReflection.method(3570072998084640063L, eventKey);
                    try {
                      candidate = valueMethod.invoke(first, valueArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  present = candidate != null || second != null;
                }
                // Stores the flag through a method on this, using the static PropertyKey read
                // above, a fixed key and Boolean.valueOf(present).
                Object[] storeArgs = CodeWithMeReflection.args(propertyKey, storeKey, Boolean.valueOf(present));
                Method storeMethod = CodeWithMeReflection.method(3588207914957125258L, eventKey);
                try {
                  storeMethod.invoke(this, storeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = CodeWithMeReflection.method(2457126942654211668L, token);
            try {
              method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Second listener: each ClientState it receives is passed to a method on this with a
            // static key and a fixed key. It does not use the outer token.
            arguments = CodeWithMeReflection.args(key9,
                                                  CodeWithMeReflection.field(2514957425498859757L, token).get(null),
                                                  (Consumer<ClientState>) clientState -> {
              try {
                long stateKey = 30251160106043L;
                Object[] stateArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-693961800568013739L, stateKey).get(null),
                                                               stateKey ^ 0x23bf240c02eL, clientState);
                Method stateMethod = CodeWithMeReflection.method(-717332954400984758L, stateKey);
                try {
                  stateMethod.invoke(this, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            method = CodeWithMeReflection.method(2514169922375381292L, token);
            try {
              method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // listSource takes the marker's value here. With a null marker that is null, which is
            // what the negative-token path hands to the list builder.
            listSource = marker;
            if (token < 0L) {
              break collect;
            }
            if (listSource == null) {
              break loadAll;
            }
          }
          // Writes true to a flag property. This is reached only when there was no current session
          // under a null marker, or when the marker is non-null and the token non-negative.
          arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2514751912264538614L, token).get(null), key4,
                                                Boolean.valueOf(true));
          method = CodeWithMeReflection.method(2500593344495461874L, token);
          try {
            method.invoke(this, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Reads listSource from the holder map with no arguments. Every path reaches this except a
        // negative token breaking out of collect.
        Object holderMap = CodeWithMeReflection.field(2574714688584234708L, token).get(this);
        arguments = CodeWithMeReflection.noArgs();
        method = CodeWithMeReflection.method(2391191302395091105L, token);
        try {
          listSource = method.invoke(holderMap, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // A static method turns listSource into the List of sessions. The list is stored as a
      // property and used again by the selection logic below.
      arguments = CodeWithMeReflection.args(listSource);
      method = CodeWithMeReflection.method(2574488330523003963L, token);
      List sessions;
      try {
        sessions = (List) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2574389001157462801L, token).get(null), key4, sessions);
      method = CodeWithMeReflection.method(2500593344495461874L, token);
      try {
        method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Asks the registry for its selected session with key10. This is kept apart from the session
      // read with key7, because the selection logic below uses both.
      registry = CodeWithMeReflection.field(2574763024923974607L, token).get(this);
      arguments = CodeWithMeReflection.args(key10);
      method = CodeWithMeReflection.method(2494343889812274372L, token);
      Session selected;
      try {
        selected = (Session) method.invoke(registry, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // picks the session to store: the current one, the first known one or a default
      applySelection:
      {
        storeSelection:
        {
          verifySelection:
          {
            // Trace for a positive token and null marker. A non-null selection skips past
            // verifySelection to the membership check. A null selection with a non-null session
            // stores that session. If both are null, the first element of sessions is stored, or
            // null when the list is empty. Zero tokens take other branches through the same
            // labels, and a negative token never reaches the store.
            Session candidate = selected;
            if (token > 0L) {
              if (marker == null) {
                if (candidate != null) {
                  break verifySelection;
                }
                candidate = session;
              }
            }
            fallback:
            {
              if (marker == null) {
                if (candidate == null) {
                  break fallback;
                }
                candidate = session;
              }
              selected = candidate;
              if (token < 0L) {
                break applySelection;
              }
              if (marker == null) {
                break storeSelection;
              }
            }
            if (token >= 0L) {
              Object firstEntry = sessions;
              if (marker == null) {
                arguments = CodeWithMeReflection.noArgs();
                method = CodeWithMeReflection.method(2386821039797297053L, token);
                boolean empty;
                try {
                  empty = (Boolean) method.invoke(firstEntry, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // An empty sessions list breaks straight to the store with selected still null, so
                // null is what gets written.
                if (empty) {
                  break storeSelection;
                }
                // Otherwise element 0 of the sessions list becomes the selection.
                arguments = CodeWithMeReflection.args(0);
                method = CodeWithMeReflection.method(2496518654643472156L, token);
                try {
                  firstEntry = method.invoke(sessions, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              selected = (Session) firstEntry;
            }
            if (token > 0L) {
              if (marker != null) {
                break verifySelection;
              }
              break storeSelection;
            }
            break applySelection;
          }
          Session replacement;
          pickDefault:
          {
            boolean known;
            checkKnown:
            {
              // Membership check for a non-null selection. If the boolean method on sessions
              // accepts it, it is stored as is. If not, a static check with key11 decides: false
              // keeps the selection, true replaces it with a session read from a static field.
              arguments = CodeWithMeReflection.args(selected);
              method = CodeWithMeReflection.method(2488723969733896560L, token);
              try {
                known = (Boolean) method.invoke(sessions, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (marker != null) {
                break checkKnown;
              }
              if (known) {
                break storeSelection;
              }
              replacement = selected;
              if (marker != null) {
                break pickDefault;
              }
              arguments = CodeWithMeReflection.args(replacement, key11);
              method = CodeWithMeReflection.method(2574625335354330369L, token);
              try {
                known = (Boolean) method.invoke(null, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (!known) {
              break storeSelection;
            }
            replacement = (Session) CodeWithMeReflection.field(2494460336500985776L, token).get(null);
          }
          selected = replacement;
        }
        // Stores the selection under the same static key that was passed as the second value when
        // the Session lookup was registered.
        arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2574852792490977649L, token).get(null),
                                              key4, selected);
        method = CodeWithMeReflection.method(2500593344495461874L, token);
        try {
          method.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Reads display state from the registry with key12. It is used only if the holder obtained
      // next is a ConfigurablePluginHandler.
      registry = CodeWithMeReflection.field(2574763024923974607L, token).get(this);
      arguments = CodeWithMeReflection.args(key12);
      method = CodeWithMeReflection.method(2574533028884637622L, token);
      DisplayState displayState;
      try {
        displayState = (DisplayState) method.invoke(registry, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Gets a holder from a method on this, passing the split key13 and the static value that was
      // passed first when the Session lookup was registered.
      arguments = CodeWithMeReflection.args((short) key14,
                                            CodeWithMeReflection.field(2574917688876827758L, token).get(null),
                                            (char) key15, key16);
      method = CodeWithMeReflection.method(2507386471576235781L, token);
      Object handlerObject;
      try {
        handlerObject = method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ComponentHolder holder = (ComponentHolder) handlerObject;
      // A non-null marker returns here. This skips the display state, the event subscription and
      // the final static call.
      if (marker != null) {
        return;
      }
      // A negative token skips both the display-state step and the event subscription, but the
      // final static call still runs.
      if (token >= 0L) {
        if (holder instanceof ConfigurablePluginHandler) {
          ConfigurablePluginHandler configurable = (ConfigurablePluginHandler) holder;
          arguments = CodeWithMeReflection.args(CodeWithMeReflection.field(2455906897603924386L, token).get(null),
                                                key17, displayState);
          method = CodeWithMeReflection.method(2516302604280344362L, token);
          try {
            method.invoke(configurable, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // Subscribes to client events. Each ClientEvent first receives a Supplier of
        // ActionContext. It is then forwarded to every holder in a collection read from a field of
        // this, in that collection's iteration order. The collection is read each time an event
        // arrives, not once at subscription.
        arguments = CodeWithMeReflection.args(key18,
                                              CodeWithMeReflection.field(2514524454708520532L, token).get(null),
                                              (Consumer<ClientEvent>) event -> {
          try {
            long eventKey = 16294504622107L;
            // The Supplier reads its static field only when get is called, not when the event
            // arrives or when the Supplier is created.
            Object[] eventArgs = CodeWithMeReflection.args(eventKey ^ 0x2556e726341cL,
                                                           CodeWithMeReflection.field(-1540923991526271973L, eventKey).get(null),
                                                           (Supplier<ActionContext>) () -> {
              try {
                return (ActionContext) CodeWithMeReflection.field(4113842932745761214L, 108156335766431L).get(null);
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            Method eventMethod = CodeWithMeReflection.method(-1549901737835855642L, eventKey);
            try {
              eventMethod.invoke(event, eventArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object handlerSource = CodeWithMeReflection.field(-1503273102386004404L, eventKey).get(this);
            Object[] listArgs = CodeWithMeReflection.noArgs();
            Method listMethod = CodeWithMeReflection.method(-1622635789073363387L, eventKey);
            Collection handlers;
            try {
              handlers = (Collection) listMethod.invoke(handlerSource, listArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // An exception from one holder propagates out of forEach, so holders later in the
            // order do not receive that event.
            handlers.forEach((Consumer<ComponentHolder>) handler -> {
              try {
                long handlerKey = 112772261633098L;
                Object[] handlerArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(6785937996944595613L, handlerKey).get(null),
                                                                 handlerKey ^ 0x7f28417e685fL, event);
                Method handlerMethod = CodeWithMeReflection.method(6783177426078749667L, handlerKey);
                try {
                  handlerMethod.invoke(handler, handlerArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        });
        method = CodeWithMeReflection.method(2507273898057124437L, token);
        try {
          method.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Final step: a static method receives this, the current value of the source field and
      // key19.
      arguments = CodeWithMeReflection.args(
        this, CodeWithMeReflection.field(2572884513012186043L, token).get(this), key19);
      method = CodeWithMeReflection.method(2572912509729845578L, token);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean isCompatible(@NotNull Session session, long token) {
    try {
      long key = token ^ 0x1bd3d387fc2dL;
      int key1 = (int) (key >>> 48);
      int key2 = (int) (key << 16 >>> 48);
      int key3 = (int) (key << 32 >>> 32);
      if (session == null) {
        Object[] failArgs = CodeWithMeReflection.args(4);
        Method failMethod = CodeWithMeReflection.method(-1561896700227510235L, token);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] arguments = CodeWithMeReflection.args((short) key1, (char) key2, key3);
      Method method = CodeWithMeReflection.method(-1480244406277548087L, token);
      List descriptors;
      try {
        descriptors = (List) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.exists stops at the first matching descriptor, so later descriptors are not
      // checked.
      return ContainerUtil.exists(descriptors, descriptor -> matchesProduct(session, (IdeaPluginDescriptor) descriptor));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a link and opens it with BrowserUtil.browse. ProductInfo comes from an instance field's
   * object and the Session from a method on this, and a boolean test on this checks that session.
   * The link is produced by ProductInfo from the session, three key parts and the flag.
   */
  @Override
  public void openHelpPage(long token) {
    try {
      long key = token ^ 0x4dd10693cf9eL;
      long key1 = token ^ 0x34b8f543d9b4L;
      int key2 = (int) (key1 >>> 48);
      int key3 = (int) (key1 << 16 >>> 48);
      int key4 = (int) (key1 << 32 >>> 32);
      long key5 = token ^ 0x5e80f90c2f14L;
      int key6 = (int) (key5 >>> 48);
      int key7 = (int) (key5 << 16 >>> 48);
      int key8 = (int) (key5 << 32 >>> 32);
      long key9 = token ^ 0x43111b892e10L;
      int key10 = (int) (key9 >>> 48);
      int key11 = (int) (key9 << 16 >>> 48);
      int key12 = (int) (key9 << 32 >>> 32);
      String marker = PropertyKey.marker();
      Object infoSource = CodeWithMeReflection.field(-7243339136900132278L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args(key);
      Method method = CodeWithMeReflection.method(-7366637469862107246L, token);
      ProductInfo info;
      try {
        info = (ProductInfo) method.invoke(infoSource, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = CodeWithMeReflection.args((short) key2,
                                            CodeWithMeReflection.field(-7243825677994798670L, token).get(null),
                                            (char) key3, key4);
      method = CodeWithMeReflection.method(-7345526426873407546L, token);
      Object found;
      try {
        found = method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Session session = (Session) found;
      arguments = CodeWithMeReflection.args((short) key6, session, (char) key7, key8);
      method = CodeWithMeReflection.method(-7243317372785428560L, token);
      boolean matches;
      try {
        matches = (Boolean) method.invoke(this, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a null marker the test result is inverted before becoming useEAP, so a matching
      // session gives false and a non-matching one true. With a non-null marker it passes through
      // unchanged.
      if (marker == null) {
        matches = !matches;
      }

      boolean useEAP = matches;
      arguments = CodeWithMeReflection.args((short) key10, session, (char) key11, key12, useEAP);
      method = CodeWithMeReflection.method(-7365898439535293386L, token);
      String link;
      try {
        link = (String) method.invoke(info, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(link);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reassembles the token exactly as checkAndUpdateContext does. It then compares the given
   * session with the one currently held by an instance field's object. A null session is reported
   * to a static method with code 5, but only under a null marker.
   */
  private boolean matchesHandler(@NotNull short tokenHigh, @NotNull Session session, char tokenMid,
                                 int tokenLow) {
    try {
      long token = (long) tokenHigh << 48 |
                   (long) tokenMid << 48 >>> 16 |
                   (long) tokenLow << 32 >>> 32;
      long key1 = token ^ 0x2f2d92bb1864L;
      String marker = PropertyKey.marker();
      if (marker == null) {
        if (session == null) {
          Object[] failArgs = CodeWithMeReflection.args(5);
          Method failMethod = CodeWithMeReflection.method(-5445001674077176295L, token);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object target = CodeWithMeReflection.field(-5445890160166712296L, token).get(this);
      Object[] arguments = CodeWithMeReflection.args(key1);
      Method method = CodeWithMeReflection.method(-5382542161368052491L, token);
      Session current;
      try {
        current = (Session) method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result follows Session.equals with the given session as receiver. Under the usual
      // equals contract, a null current session gives false.
      return session.equals(current);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Compares the descriptor's product code with a code read from the session, using a static
   * two-argument comparison. Either value is passed on as is, even when null. The fixed key means
   * the result does not depend on any caller's token.
   */
  private static boolean matchesProduct(Session session, IdeaPluginDescriptor descriptor) {
    try {
      long key = 123137694915636L;
      long key1 = key ^ 0x76ecadff35abL;
      String productCode = descriptor.getProductCode();
      Object[] arguments = CodeWithMeReflection.args(key1);
      Method method = CodeWithMeReflection.method(6719626692940330933L, key);
      Object sessionCode;
      try {
        sessionCode = method.invoke(session, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] compareArgs = CodeWithMeReflection.args(productCode, sessionCode);
      Method compareMethod = CodeWithMeReflection.method(6737577353869963857L, key);
      try {
        return (Boolean) compareMethod.invoke(null, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always throws IllegalArgumentException whose message formats a table string with three
   * arguments. args[0] has its own entry for indices 1 to 5, while 0 and any other value share the
   * default. args[1] is the same for every index. args[2] has entries for 4 and 5 and a shared
   * default for the rest.
   */
  private static void failWithMessage(int index) {
    long key = 47847563691602L;
    String marker = PropertyKey.marker();
    String format = decodeString3(1628020470 + 3417, -1628020470 - -6034, (int) key);
    Object[] args = new Object[3];
    if (marker == null) {
      switch (index) {
        case 1:
          args[0] = decodeString3(1628020470 + 3415, -1628020470 - 10619, (int) key);
          break;
        case 2:
          args[0] = decodeString3(1628020470 + 3412, -1628020470 - 22735, (int) key);
          break;
        case 3:
          args[0] = decodeString3(1628020470 + 3413, -1628020470 - 19277, (int) key);
          break;
        case 4:
          args[0] = decodeString3(1628020470 + 3410, -1628020470 - 3701, (int) key);
          break;
        case 5:
          args[0] = decodeString3(1628020470 + 3411, -1628020470 - 13535, (int) key);
          break;
        default:
          args[0] = decodeString3(1628020470 + 3414, -1628020470 - 22204, (int) key);
          break;
      }
    }

    args[1] = decodeString3(1628020470 + 3408, 1628020470 + 24403, (int) key);
    if (marker == null) {
      switch (index) {
        case 4:
          args[2] = decodeString3(1628020470 + 3406, 1628020470 + 4560, (int) key);
          break;
        case 5:
          args[2] = decodeString3(1628020470 + 3407, 1628020470 + 8791, (int) key);
          break;
        default:
          args[2] = decodeString3(1628020470 + 3409, 1628020470 + 5616, (int) key);
          break;
      }
    }

    // With a non-null marker, args[0] and args[2] stay null, and String.format renders each as the
    // text null.
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  /**
   * Returns the given exception unchanged.
   */
  private static IllegalStateException unwrapIllegalState(IllegalStateException exception) {
    return exception;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString3(int id, int key, int seed) {
    // Only the low 16 bits of id ^ seed ^ 0x2a1c choose the slot, and the result must be below 12,
    // the table length, or the array access throws. The cache is keyed by slot alone. The first
    // key and seed used for a slot decide its cached text, and later calls return it without
    // decoding. Two threads can decode one slot at once, and each then writes its own interned
    // result.
    int index = (id ^ seed ^ 0x2a1c) & 0xffff;
    if (decodedStrings3[index] == null) {
      // toCharArray gives a fresh array, so decoding never alters the stored encoded entry.
      char[] chars = encodedStrings2[index].toCharArray();
      int shift;
      // The low byte of the first encoded char selects a shift from a fixed table. Values 0 to 254
      // have explicit cases and 255 falls to the default.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 179;
          break;
        case 1:
          shift = 110;
          break;
        case 2:
          shift = 153;
          break;
        case 3:
          shift = 157;
          break;
        case 4:
          shift = 26;
          break;
        case 5:
          shift = 55;
          break;
        case 6:
          shift = 43;
          break;
        case 7:
          shift = 133;
          break;
        case 8:
          shift = 236;
          break;
        case 9:
          shift = 251;
          break;
        case 10:
          shift = 204;
          break;
        case 11:
          shift = 48;
          break;
        case 12:
          shift = 23;
          break;
        case 13:
          shift = 112;
          break;
        case 14:
          shift = 73;
          break;
        case 15:
          shift = 80;
          break;
        case 16:
          shift = 221;
          break;
        case 17:
          shift = 230;
          break;
        case 18:
          shift = 216;
          break;
        case 19:
          shift = 149;
          break;
        case 20:
          shift = 250;
          break;
        case 21:
          shift = 22;
          break;
        case 22:
          shift = 102;
          break;
        case 23:
          shift = 4;
          break;
        case 24:
          shift = 239;
          break;
        case 25:
          shift = 231;
          break;
        case 26:
          shift = 161;
          break;
        case 27:
          shift = 28;
          break;
        case 28:
          shift = 13;
          break;
        case 29:
          shift = 240;
          break;
        case 30:
          shift = 85;
          break;
        case 31:
          shift = 63;
          break;
        case 32:
          shift = 75;
          break;
        case 33:
          shift = 30;
          break;
        case 34:
          shift = 186;
          break;
        case 35:
          shift = 156;
          break;
        case 36:
          shift = 68;
          break;
        case 37:
          shift = 195;
          break;
        case 38:
          shift = 190;
          break;
        case 39:
          shift = 45;
          break;
        case 40:
          shift = 40;
          break;
        case 41:
          shift = 167;
          break;
        case 42:
          shift = 241;
          break;
        case 43:
          shift = 183;
          break;
        case 44:
          shift = 27;
          break;
        case 45:
          shift = 114;
          break;
        case 46:
          shift = 39;
          break;
        case 47:
          shift = 16;
          break;
        case 48:
          shift = 107;
          break;
        case 49:
          shift = 151;
          break;
        case 50:
          shift = 131;
          break;
        case 51:
          shift = 182;
          break;
        case 52:
          shift = 196;
          break;
        case 53:
          shift = 191;
          break;
        case 54:
          shift = 87;
          break;
        case 55:
          shift = 119;
          break;
        case 56:
          shift = 176;
          break;
        case 57:
          shift = 126;
          break;
        case 58:
          shift = 174;
          break;
        case 59:
          shift = 158;
          break;
        case 60:
          shift = 51;
          break;
        case 61:
          shift = 101;
          break;
        case 62:
          shift = 49;
          break;
        case 63:
          shift = 57;
          break;
        case 64:
          shift = 61;
          break;
        case 65:
          shift = 243;
          break;
        case 66:
          shift = 35;
          break;
        case 67:
          shift = 173;
          break;
        case 68:
          shift = 103;
          break;
        case 69:
          shift = 147;
          break;
        case 70:
          shift = 150;
          break;
        case 71:
          shift = 123;
          break;
        case 72:
          shift = 253;
          break;
        case 73:
          shift = 116;
          break;
        case 74:
          shift = 32;
          break;
        case 75:
          shift = 207;
          break;
        case 76:
          shift = 74;
          break;
        case 77:
          shift = 98;
          break;
        case 78:
          shift = 192;
          break;
        case 79:
          shift = 76;
          break;
        case 80:
          shift = 2;
          break;
        case 81:
          shift = 69;
          break;
        case 82:
          shift = 92;
          break;
        case 83:
          shift = 222;
          break;
        case 84:
          shift = 6;
          break;
        case 85:
          shift = 227;
          break;
        case 86:
          shift = 177;
          break;
        case 87:
          shift = 159;
          break;
        case 88:
          shift = 71;
          break;
        case 89:
          shift = 24;
          break;
        case 90:
          shift = 162;
          break;
        case 91:
          shift = 120;
          break;
        case 92:
          shift = 7;
          break;
        case 93:
          shift = 46;
          break;
        case 94:
          shift = 245;
          break;
        case 95:
          shift = 170;
          break;
        case 96:
          shift = 129;
          break;
        case 97:
          shift = 77;
          break;
        case 98:
          shift = 94;
          break;
        case 99:
          shift = 79;
          break;
        case 100:
          shift = 228;
          break;
        case 101:
          shift = 70;
          break;
        case 102:
          shift = 115;
          break;
        case 103:
          shift = 226;
          break;
        case 104:
          shift = 202;
          break;
        case 105:
          shift = 197;
          break;
        case 106:
          shift = 99;
          break;
        case 107:
          shift = 254;
          break;
        case 108:
          shift = 234;
          break;
        case 109:
          shift = 225;
          break;
        case 110:
          shift = 9;
          break;
        case 111:
          shift = 25;
          break;
        case 112:
          shift = 142;
          break;
        case 113:
          shift = 29;
          break;
        case 114:
          shift = 247;
          break;
        case 115:
          shift = 138;
          break;
        case 116:
          shift = 130;
          break;
        case 117:
          shift = 122;
          break;
        case 118:
          shift = 18;
          break;
        case 119:
          shift = 180;
          break;
        case 120:
          shift = 166;
          break;
        case 121:
          shift = 184;
          break;
        case 122:
          shift = 36;
          break;
        case 123:
          shift = 19;
          break;
        case 124:
          shift = 178;
          break;
        case 125:
          shift = 143;
          break;
        case 126:
          shift = 31;
          break;
        case 127:
          shift = 249;
          break;
        case 128:
          shift = 203;
          break;
        case 129:
          shift = 136;
          break;
        case 130:
          shift = 38;
          break;
        case 131:
          shift = 108;
          break;
        case 132:
          shift = 118;
          break;
        case 133:
          shift = 201;
          break;
        case 134:
          shift = 181;
          break;
        case 135:
          shift = 93;
          break;
        case 136:
          shift = 37;
          break;
        case 137:
          shift = 199;
          break;
        case 138:
          shift = 65;
          break;
        case 139:
          shift = 21;
          break;
        case 140:
          shift = 95;
          break;
        case 141:
          shift = 212;
          break;
        case 142:
          shift = 213;
          break;
        case 143:
          shift = 224;
          break;
        case 144:
          shift = 113;
          break;
        case 145:
          shift = 3;
          break;
        case 146:
          shift = 219;
          break;
        case 147:
          shift = 86;
          break;
        case 148:
          shift = 248;
          break;
        case 149:
          shift = 105;
          break;
        case 150:
          shift = 56;
          break;
        case 151:
          shift = 252;
          break;
        case 152:
          shift = 54;
          break;
        case 153:
          shift = 165;
          break;
        case 154:
          shift = 154;
          break;
        case 155:
          shift = 134;
          break;
        case 156:
          shift = 175;
          break;
        case 157:
          shift = 205;
          break;
        case 158:
          shift = 59;
          break;
        case 159:
          shift = 160;
          break;
        case 160:
          shift = 8;
          break;
        case 161:
          shift = 97;
          break;
        case 162:
          shift = 168;
          break;
        case 163:
          shift = 12;
          break;
        case 164:
          shift = 5;
          break;
        case 165:
          shift = 132;
          break;
        case 166:
          shift = 53;
          break;
        case 167:
          shift = 214;
          break;
        case 168:
          shift = 90;
          break;
        case 169:
          shift = 172;
          break;
        case 170:
          shift = 246;
          break;
        case 171:
          shift = 146;
          break;
        case 172:
          shift = 215;
          break;
        case 173:
          shift = 139;
          break;
        case 174:
          shift = 10;
          break;
        case 175:
          shift = 223;
          break;
        case 176:
          shift = 78;
          break;
        case 177:
          shift = 189;
          break;
        case 178:
          shift = 198;
          break;
        case 179:
          shift = 140;
          break;
        case 180:
          shift = 188;
          break;
        case 181:
          shift = 232;
          break;
        case 182:
          shift = 15;
          break;
        case 183:
          shift = 34;
          break;
        case 184:
          shift = 255;
          break;
        case 185:
          shift = 237;
          break;
        case 186:
          shift = 164;
          break;
        case 187:
          shift = 137;
          break;
        case 188:
          shift = 193;
          break;
        case 189:
          shift = 208;
          break;
        case 190:
          shift = 47;
          break;
        case 191:
          shift = 72;
          break;
        case 192:
          shift = 66;
          break;
        case 193:
          shift = 117;
          break;
        case 194:
          shift = 89;
          break;
        case 195:
          shift = 171;
          break;
        case 196:
          shift = 141;
          break;
        case 197:
          shift = 144;
          break;
        case 198:
          shift = 67;
          break;
        case 199:
          shift = 81;
          break;
        case 200:
          shift = 152;
          break;
        case 201:
          shift = 20;
          break;
        case 202:
          shift = 42;
          break;
        case 203:
          shift = 242;
          break;
        case 204:
          shift = 127;
          break;
        case 205:
          shift = 106;
          break;
        case 206:
          shift = 50;
          break;
        case 207:
          shift = 100;
          break;
        case 208:
          shift = 211;
          break;
        case 209:
          shift = 104;
          break;
        case 210:
          shift = 235;
          break;
        case 211:
          shift = 229;
          break;
        case 212:
          shift = 218;
          break;
        case 213:
          shift = 194;
          break;
        case 214:
          shift = 155;
          break;
        case 215:
          shift = 1;
          break;
        case 216:
          shift = 88;
          break;
        case 217:
          shift = 163;
          break;
        case 218:
          shift = 187;
          break;
        case 219:
          shift = 200;
          break;
        case 220:
          shift = 121;
          break;
        case 221:
          shift = 82;
          break;
        case 222:
          shift = 109;
          break;
        case 223:
          shift = 220;
          break;
        case 224:
          shift = 52;
          break;
        case 225:
          shift = 169;
          break;
        case 226:
          shift = 111;
          break;
        case 227:
          shift = 238;
          break;
        case 228:
          shift = 91;
          break;
        case 229:
          shift = 0;
          break;
        case 230:
          shift = 60;
          break;
        case 231:
          shift = 209;
          break;
        case 232:
          shift = 41;
          break;
        case 233:
          shift = 62;
          break;
        case 234:
          shift = 44;
          break;
        case 235:
          shift = 84;
          break;
        case 236:
          shift = 210;
          break;
        case 237:
          shift = 145;
          break;
        case 238:
          shift = 14;
          break;
        case 239:
          shift = 96;
          break;
        case 240:
          shift = 33;
          break;
        case 241:
          shift = 244;
          break;
        case 242:
          shift = 206;
          break;
        case 243:
          shift = 217;
          break;
        case 244:
          shift = 148;
          break;
        case 245:
          shift = 125;
          break;
        case 246:
          shift = 83;
          break;
        case 247:
          shift = 17;
          break;
        case 248:
          shift = 124;
          break;
        case 249:
          shift = 58;
          break;
        case 250:
          shift = 11;
          break;
        case 251:
          shift = 128;
          break;
        case 252:
          shift = 135;
          break;
        case 253:
          shift = 64;
          break;
        case 254:
          shift = 233;
          break;
        default:
          shift = 185;
          break;
      }

      // Both running keys start from key ^ seed: evenKey from its low byte and oddKey from its
      // second byte. Each has shift subtracted and is wrapped into 0 to 255. Example: a low byte
      // of 10 with a shift of 20 gives -10, which is corrected to 246.
      int mixed = key ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate running keys. Each char is XORed with its key. The key
      // then becomes itself rotated right by 3 within 8 bits, XORed with the decoded char and
      // masked to 8 bits. Example: key 16 rotates to 2, and after decoding 'A' (0x41) the next
      // even key is 0x43. Each key depends on earlier output, so decoding must run front to back.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // Interning lets equal decoded texts share one String instance across slots and callers.
      decodedStrings3[index] = new String(chars).intern();
    }

    return decodedStrings3[index];
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
   * clause. The cast is erased at run time, so the original object is thrown with its own type and
   * stack trace. The RuntimeException return type never yields a value. It lets callers write
   * throw sneakyThrow(thrown), which satisfies the compiler's rules for methods that must return
   * or throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table: each block is a run of length-prefixed chunks masked with the block's seed.
  static {
    // The strings array holds at most 12 entries, indexed directly by count. The loop reads two
    // blocks in turn: the first with seed 85, the second with seed 26 and its own starting chunk
    // length.
    String[] strings = new String[12];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // This value gives only the first chunk's length. Every later length within a block is the
    // character that follows the previous chunk.
    int chunkLength = '+';
    int position = -1;
    int seed = 85;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Each char is XORed with seed ^ a mask chosen by its position modulo 7, so positions 0
        // and 7 share a mask. The index restarts at 0 for every chunk.
        switch (index % 7) {
          case 0:
            mask = 116;
            break;
          case 1:
            mask = 28;
            break;
          case 2:
            mask = 29;
            break;
          case 3:
            mask = 24;
            break;
          case 4:
            mask = 77;
            break;
          case 5:
            mask = 72;
            break;
          default:
            mask = 23;
            break;
        }
        chars[index] ^= seed ^ mask;
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // When the first block is exhausted, the code below switches the loop to the second block
      // and sets lastBlock. When that block is exhausted too, the loop exits.
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u0010';
      position = -1;
      seed = 26;
      lastBlock = true;
    }
    // Publishes the unpacked entries and allocates the cache at the same size before creating the
    // logger. decodeString3 needs both arrays set before its first call.
    encodedStrings2 = strings;
    decodedStrings3 = new String[12];
    LOG = Logger.getInstance(ClientPluginProxy.class);
  }
}
