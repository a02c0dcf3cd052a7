/*
 * Proxies a remote account session: each overriding method either receives a 64-bit call key or
 * packs one from a short, a char and an int, and looks up the fields and methods it acts on
 * through CodeWithMeReflection before invoking them reflectively. attachSession and startAsync
 * both run a release step on this object first and then open a channel using an environment value.
 * attachSession wires a new HandlerForwarder into a field and starts it. startAsync does the
 * channel work on an application pool thread and builds a ProxyComponent on the Swing event
 * thread. notifyListeners, getState and fetchResult read state back, four small methods add or
 * remove requests and listeners, and exceptions from reflective targets are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.AccountSession;
import com.intellij.ide.license.AccountSessionManager;
import com.intellij.ide.license.Channel;
import com.intellij.ide.license.Connection;
import com.intellij.ide.license.Environment;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.codeWithMe.reflect.CallContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements ComponentHolder. Every overriding method looks up its targets from a numeric constant
 * together with the caller's key. The object that gets resolved therefore depends on both values,
 * not on a member name in the source.
 */
public final class RemoteSessionProxy implements ComponentHolder {
    /**
     * Raw ArrayList of requests. ArrayList does no locking, so changes made from more than one
     * thread need outside coordination.
     */
    final Collection<Request> pendingRequests = new ArrayList();
    /**
     * Typed listener collection. ArrayList does no locking, so it follows the same threading rule
     * as the request collection above.
     */
    final Collection<Listener> listeners = new ArrayList<Listener>();
    private final AccountSessionManager factory;
    /**
     * The constructor does not set this field, so it holds null until something assigns it.
     */
    private SessionHandler handler;
    private final Environment environment;
    /**
     * Masked strings filled once by the static initializer; decode reads one entry by index.
     */
    private static final String[] encodedStrings;
    /**
     * Same size as encodedStrings. An entry stays null until decode first unmasks it, and from
     * then on it holds the interned result.
     */
    private static final String[] decodedStrings;

    /**
     * Stores the two collaborators. No field lookup or key work happens here, so construction
     * cannot fail through reflection.
     */
    public RemoteSessionProxy(AccountSessionManager factory, Environment environment) {
        this.factory = factory;
        this.environment = environment;
    }

    /**
     * Reads a field of this and calls a resolved method on it with one argument derived from key.
     * It returns the CompletableFuture that call produced. For a positive key, a null result also
     * triggers a static failure call with argument 0 before returning.
     */
    @Override
    @NotNull
    public CompletableFuture invokeAsync(long key) {
        try {
            // The XOR constant fits in 48 bits, so the top 16 bits of key are left unchanged and
            // the derived argument keeps the sign bit of key.
            long argKey = key ^ 0x2026cc2528ecL;
            try {
                // The receiver comes from a field of this and is read on every call, so a replaced
                // field value is seen at once.
                Object target = CodeWithMeReflection.field(3966120157178662102L, key).get(this);
                Object[] callArgs = CodeWithMeReflection.args(argKey);
                Method call = CodeWithMeReflection.method(3969598752577739772L, key);
                CompletableFuture future;
                try {
                    future = (CompletableFuture) call.invoke(target, callArgs);
                } catch (InvocationTargetException e) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing getTargetException lets the caller see the target's own exception
                    // instead of the reflective wrapper.
                    throw e.getTargetException();
                }
                // This check runs only for a positive key. With a key of zero or below, a null
                // future goes straight back to the caller.
                if (key > 0L && future == null) {
                    Object[] failureArgs = CodeWithMeReflection.args(0);
                    Method failure = CodeWithMeReflection.method(3966290540730360538L, key);
                    try {
                        // Invoked with a null receiver, so the resolved method is static. If it
                        // returns normally, the null future is still returned on the next line.
                        failure.invoke(null, failureArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return future;
            } catch (IllegalStateException e) {
                // unwrap hands back the same exception object, so it reaches the outer catch and
                // leaves this method unchanged.
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from reflection, such as IllegalAccessException,
            // leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The steps run in this order: run the release step on this, obtain a token, open a Channel on
     * a session object, store a new HandlerForwarder in a field, add two values of this to two
     * lists on that handler, then start it. Because start runs last, the handler is only started
     * once both list additions have succeeded.
     */
    @Override
    public void attachSession(CallContext context, short keyHigh, char keyMiddle, int keyLow) {
        try {
            // The three key parts are packed into one 64-bit key from which the call keys are derived.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // Each derived key is key XOR a 48-bit constant. The int values below split it back
            // into bits 48 to 63, 32 to 47 and 0 to 31. For example, the key 0x0001000200000003
            // splits into 1, 2 and 3.
            long releaseKey = key ^ 0x4a435cdcf6aaL;
            int releaseHigh = (int) (releaseKey >>> 48);
            // Shifting left by 16 and then logically right by 48 isolates bits 32 to 47. The later
            // cast to char keeps exactly those 16 bits.
            int releaseMiddle = (int) (releaseKey << 16 >>> 48);
            // The cast to int keeps the low 32 bits; the shifts do not change them.
            int releaseLow = (int) (releaseKey << 32 >>> 32);
            long tokenKey = key ^ 0x50a132b7502bL;
            long channelKey = key ^ 0xc4e9750e2c4L;
            long startKey = key ^ 0x2e8748ee8805L;
            // The same split, applied to the key passed to the handler's start call at the end.
            int startHigh = (int) (startKey >>> 48);
            int startMiddle = (int) (startKey << 16 >>> 48);
            int startLow = (int) (startKey << 32 >>> 32);
            // Status.strings() supplies the flags array. It helps decide whether a token is
            // fetched, and it can also serve directly as the token call's argument list.
            String[] flags = Status.strings();
            Object[] releaseArgs = CodeWithMeReflection.args((short) releaseHigh, (char) releaseMiddle, releaseLow);
            Method release = CodeWithMeReflection.method(8025033245381681232L, key);
            try {
                // Runs before the handler field is overwritten further down, so whatever the
                // release step reads from this still holds the earlier values.
                release.invoke(this, releaseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String token;
            Object[] tokenArgs = flags;
            // The token is skipped, and left null, only when keyLow is negative, flags is non-null
            // and context is null. In every other case it is fetched from context.
            if (keyLow < 0 && tokenArgs != null && context == null) {
                token = null;
            } else {
                // With a negative keyLow, the call gets a single derived key. Otherwise flags
                // itself is the argument list, and Method.invoke treats a null array as no
                // arguments. For example, keyLow = -1 passes args(tokenKey), while keyLow = 5
                // passes flags.
                if (keyLow < 0) {
                    tokenArgs = CodeWithMeReflection.args(tokenKey);
                }
                Method tokenMethod = CodeWithMeReflection.method(8024080883430598174L, key);
                try {
                    // The token method is called on the CallContext passed in. Its result is cast
                    // to String, so any other return type fails here with ClassCastException.
                    token = (String) tokenMethod.invoke(context, tokenArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The session object and the agent id are both read from fields of this and are used
            // only in the channel call below.
            Object session = CodeWithMeReflection.field(8023483685291414661L, key).get(this);
            Object agentId = CodeWithMeReflection.field(8023669995459912767L, key).get(this);
            Object[] environmentArgs = CodeWithMeReflection.noArgs();
            Method environmentMethod = CodeWithMeReflection.method(8023557431173188672L, key);
            Object currentEnvironment;
            try {
                // Null receiver, so this is a static call. The environment value is read again on
                // every attach.
                currentEnvironment = environmentMethod.invoke(null, environmentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Argument order: the token (possibly null), the agent id, the derived channel key,
            // then the current environment.
            Object[] channelArgs = CodeWithMeReflection.args(token, agentId, channelKey, currentEnvironment);
            Method openChannel = CodeWithMeReflection.method(7944799368026803341L, key);
            Channel channel;
            try {
                channel = (Channel) openChannel.invoke(session, channelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The forwarder receives this proxy and the new channel. It is stored in a field
            // before wiring, so the later steps reach it through that same field lookup.
            HandlerForwarder forwarder = new HandlerForwarder(this, channel);
            CodeWithMeReflection.field(8024009255347552277L, key).set(this, forwarder);
            // The field is read again before each step instead of reusing the forwarder variable,
            // so each step acts on whatever the field holds at that moment.
            Object currentHandler = CodeWithMeReflection.field(8024009255347552277L, key).get(this);
            // The first list on the handler receives a value read from a field of this.
            Object firstList = CodeWithMeReflection.field(8023306430510435929L, key).get(currentHandler);
            Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(8025108797319626501L,
                    key).get(this));
            // Both additions resolve the same method constant with the same key, so one method is
            // applied to two different lists.
            Method addFirst = CodeWithMeReflection.method(8024286030218136469L, key);
            try {
                addFirst.invoke(firstList, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            currentHandler = CodeWithMeReflection.field(8024009255347552277L, key).get(this);
            // The second list on the handler is filled the same way, from another field of this.
            Object secondList = CodeWithMeReflection.field(8023437064513554500L, key).get(currentHandler);
            Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(8024878754760600469L,
                    key).get(this));
            Method addSecond = CodeWithMeReflection.method(8024286030218136469L, key);
            try {
                addSecond.invoke(secondList, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            currentHandler = CodeWithMeReflection.field(8024009255347552277L, key).get(this);
            Object[] startArgs = CodeWithMeReflection.args((short) startHigh, (char) startMiddle, startLow);
            // Start is the last step. If any earlier step throws, the new forwarder stays stored
            // in the field but is never started.
            Method start = CodeWithMeReflection.method(8024214672120501528L, key);
            try {
                start.invoke(currentHandler, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Passes checked reflective exceptions through without a throws clause, as in
            // invokeAsync.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the release step on the calling thread, hands a task to the application executor, and
     * returns without waiting. The task opens a channel and waits on it for a Connection. The
     * Swing event thread then builds a ProxyComponent, wires it and stores it in a field of this.
     */
    @Override
    public void startAsync(boolean clientBeIdea, @Nullable String vmOptions, short keyHigh, char keyMiddle, int keyLow) {
        try {
            // Same packing as attachSession: the short goes to bits 48 to 63, the char to bits 32
            // to 47, and the int to bits 0 to 31.
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long releaseKey = key ^ 0x41d302097125L;
            // The derived key parts go straight into the argument list. The (short)(int) and
            // (char)(int) casts keep the low 16 bits of each shifted value.
            Object[] releaseArgs = CodeWithMeReflection.args((short) (int) (releaseKey >>> 48),
                    (char) (int) (releaseKey << 16 >>> 48), (int) (releaseKey << 32 >>> 32));
            Method release = CodeWithMeReflection.method(-1670361952289200161L, key);
            try {
                // The release step finishes synchronously, before the task below is queued.
                release.invoke(this, releaseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Shared application pool; the task runs on one of its threads, never on the caller's
            // thread.
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            // The Runnable captures this, clientBeIdea and vmOptions. vmOptions may be null and is
            // passed unchanged to the ProxyComponent constructor.
            Object[] taskArgs = CodeWithMeReflection.args((Runnable) () -> {
                try {
                    // The task uses its own fixed key rather than the caller's, so its lookups do
                    // not depend on the key parts given to startAsync.
                    long taskKey = 128626845076015L;
                    long channelKey = taskKey ^ 0x19f0f903a111L;
                    // Both values are read when the task runs, not when startAsync was called, so
                    // changes made in between are seen.
                    Object manager = CodeWithMeReflection.field(-3953300520583466241L, taskKey).get(this);
                    Object environmentValue = CodeWithMeReflection.field(-3953069068139396539L, taskKey).get(this);
                    Object[] environmentArgs = CodeWithMeReflection.noArgs();
                    Method environmentMethod = CodeWithMeReflection.method(-3953233580525049286L, taskKey);
                    Object currentEnvironment;
                    try {
                        currentEnvironment = environmentMethod.invoke(null, environmentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Same four-argument channel call as in attachSession, but the derived key
                    // comes first and the second argument is null.
                    Object[] channelArgs = CodeWithMeReflection.args(channelKey, null, environmentValue, currentEnvironment);
                    Method openChannel = CodeWithMeReflection.method(-3953129211952871440L, taskKey);
                    Channel channel;
                    try {
                        channel = (Channel) openChannel.invoke(manager, channelArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Passes a 1000 ms timeout. Any blocking happens on this pool thread, not on
                    // the caller or the event thread.
                    Object[] waitArgs = CodeWithMeReflection.args(1000L, TimeUnit.MILLISECONDS);
                    Method waitForConnection = CodeWithMeReflection.method(-3800289853407123593L, taskKey);
                    Object result;
                    try {
                        result = waitForConnection.invoke(channel, waitArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Cast to Connection. A null result passes the cast and reaches the
                    // ProxyComponent as null.
                    Connection connection = (Connection) result;
                    // UI work is posted to the Swing event thread. connection is effectively
                    // final, so the inner lambda can capture it.
                    SwingUtilities.invokeLater(() -> {
                        try {
                            // Fixed key for the event-thread lookups, independent of both taskKey
                            // and the caller's key.
                            long uiKey = 80033816218782L;
                            // componentKey goes into the ProxyComponent constructor. The other two
                            // derived keys are split into parts for the two method calls below.
                            long componentKey = uiKey ^ 0x114343d1a3cdL;
                            long firstKey = uiKey ^ 0x3f48a80768ceL;
                            int firstHigh = (int) (firstKey >>> 48);
                            int firstMiddle = (int) (firstKey << 16 >>> 48);
                            int firstLow = (int) (firstKey << 32 >>> 32);
                            long secondKey = uiKey ^ 0x23adc877073cL;
                            int secondHigh = (int) (secondKey >>> 48);
                            int secondMiddle = (int) (secondKey << 16 >>> 48);
                            int secondLow = (int) (secondKey << 32 >>> 32);
                            // Built on the event thread from this proxy, the connection, the
                            // client flag, the VM options and a derived key.
                            ProxyComponent proxy = new ProxyComponent(this, connection, clientBeIdea, vmOptions, componentKey);
                            // Two values from fields of this are added to two lists on the proxy
                            // before either of the two calls runs.
                            Object firstList = CodeWithMeReflection.field(-8100969128585105774L, uiKey).get(proxy);
                            Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-8100295532847505458L,
                                    uiKey).get(this));
                            // Both additions resolve the same method constant with uiKey, so one
                            // method is applied to both lists.
                            Method addFirst = CodeWithMeReflection.method(-8101715769636557986L, uiKey);
                            try {
                                addFirst.invoke(firstList, firstArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object secondList = CodeWithMeReflection.field(-8100875874735134577L, uiKey).get(proxy);
                            Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-8100557933689156770L,
                                    uiKey).get(this));
                            Method addSecond = CodeWithMeReflection.method(-8101715769636557986L, uiKey);
                            try {
                                addSecond.invoke(secondList, secondArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] firstCallArgs = CodeWithMeReflection.args((short) firstHigh, (char) firstMiddle, firstLow);
                            Method firstCall = CodeWithMeReflection.method(-8101486091884394187L, uiKey);
                            try {
                                // The two calls run in order on the proxy, and only after both
                                // lists are filled.
                                firstCall.invoke(proxy, firstCallArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] secondCallArgs = CodeWithMeReflection.args((short) secondHigh, (char) secondMiddle, secondLow);
                            Method secondCall = CodeWithMeReflection.method(-8102424084284960826L, uiKey);
                            try {
                                secondCall.invoke(proxy, secondCallArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The proxy is stored in a field of this only after all four steps
                            // succeed. If any step throws, the field keeps its earlier value.
                            CodeWithMeReflection.field(-8101957963581103906L, uiKey).set(this, proxy);
                        } catch (Throwable thrown) {
                            // Thrown on the event thread, so the caller of startAsync never sees
                            // it.
                            throw sneakyThrow(thrown);
                        }
                    });
                } catch (Throwable thrown) {
                    // Thrown on the pool thread. When this happens, the event-thread step is never
                    // posted and no proxy is built.
                    throw sneakyThrow(thrown);
                }
            });
            // The executor call is itself resolved reflectively with the caller's key. The task is
            // not queued until this call runs.
            Method submit = CodeWithMeReflection.method(-1576481144451147256L, key);
            try {
                submit.invoke(executor, taskArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Exceptions from the release step or the executor call reach the caller unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the SessionHandler field and, when flags is non-null, returns at once if that field is
     * null. Otherwise it removes two values of this from the handler's two lists. Next, provided
     * flags is non-null, it asks the handler a yes/no check and returns without closing if the
     * answer is true. Finally it closes the handler with derived key parts.
     */
    private void releaseHandler(short keyHigh, char keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // Two derived keys, one for the check call and one for the close call, each split into
            // short, char and int parts.
            long checkKey = key ^ 0x75c7dbfc30f5L;
            int checkHigh = (int) (checkKey >>> 48);
            int checkMiddle = (int) (checkKey << 16 >>> 48);
            int checkLow = (int) (checkKey << 32 >>> 32);
            long closeKey = key ^ 0x260c0ff7953eL;
            int closeHigh = (int) (closeKey >>> 48);
            int closeMiddle = (int) (closeKey << 16 >>> 48);
            int closeLow = (int) (closeKey << 32 >>> 32);
            String[] flags = Status.strings();
            // Cast to SessionHandler, so a field holding another type fails here with
            // ClassCastException before anything changes.
            SessionHandler current = (SessionHandler) CodeWithMeReflection.field(-7354013545422588225L, key).get(this);
            // The removals run only when flags is non-null. In that case a null handler ends the
            // method with no further calls.
            if (flags != null) {
                if (current == null) {
                    return;
                }
                Object handlerValue = CodeWithMeReflection.field(-7354013545422588225L, key).get(this);
                Object firstList = CodeWithMeReflection.field(-7353594294760736525L, key).get(handlerValue);
                Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7353072324125013585L,
                        key).get(this));
                // Both removals resolve the same method constant with the same key, so one method
                // is applied to two lists.
                Method removeFirst = CodeWithMeReflection.method(-7354368527171038894L, key);
                try {
                    removeFirst.invoke(firstList, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                handlerValue = CodeWithMeReflection.field(-7354013545422588225L, key).get(this);
                Object secondList = CodeWithMeReflection.field(-7353617590086500626L, key).get(handlerValue);
                Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7353161071117902529L,
                        key).get(this));
                Method removeSecond = CodeWithMeReflection.method(-7354368527171038894L, key);
                try {
                    removeSecond.invoke(secondList, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Read again after the removals, so the check and the close act on the field's
                // current value.
                current = (SessionHandler) CodeWithMeReflection.field(-7354013545422588225L, key).get(this);
            }
            Object[] closeArgs = flags;
            // A char is never negative, so this block always runs and closeArgs is always replaced
            // by the derived close key parts.
            if (keyMiddle >= '\0') {
                // The check runs only when flags is non-null. For example, a true result returns
                // without closing, while a false result reads the field again and falls through to
                // the close.
                if (closeArgs != null) {
                    Object[] checkArgs = CodeWithMeReflection.args((short) checkHigh, (char) checkMiddle, checkLow);
                    Method check = CodeWithMeReflection.method(-7354288706807714693L, key);
                    boolean result;
                    try {
                        result = (Boolean) check.invoke(current, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (result) {
                        return;
                    }
                    // Read again before closing, so the close targets whatever the field holds
                    // after the check.
                    current = (SessionHandler) CodeWithMeReflection.field(-7354013545422588225L, key).get(this);
                }
                closeArgs = CodeWithMeReflection.args((short) closeHigh, (char) closeMiddle, closeLow);
            }
            Method close = CodeWithMeReflection.method(-7354209003401314532L, key);
            try {
                // Reached either when flags is null or when the check returned false; both paths
                // pass the same derived close arguments.
                close.invoke(current, closeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Passes checked reflective exceptions through without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls a notify method on an object read from a field of this, passing derived key parts. It
     * then walks a collection read from another field and gives each element one call that carries
     * a freshly computed state value.
     */
    @Override
    public void notifyListeners(long key) {
        try {
            // The XOR constant fits in 48 bits, so notifyHigh equals the top 16 bits of key.
            long notifyKey = key ^ 0x5985423a506cL;
            int notifyHigh = (int) (notifyKey >>> 48);
            int notifyMiddle = (int) (notifyKey << 16 >>> 48);
            int notifyLow = (int) (notifyKey << 32 >>> 32);
            Object manager = CodeWithMeReflection.field(-3811356516819308345L, key).get(this);
            Object[] notifyArgs = CodeWithMeReflection.args((short) notifyHigh, (char) notifyMiddle, notifyLow);
            Method notifyMethod = CodeWithMeReflection.method(-3832228587044783130L, key);
            try {
                // The manager call completes before the first listener runs, and an exception here
                // skips every listener.
                notifyMethod.invoke(manager, notifyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((Collection) CodeWithMeReflection.field(-3810998043383456953L, key).get(this))
                    .forEach((Consumer<Listener>) listener -> {
                // The cast to Consumer<Listener> types the lambda parameter as Listener. An
                // element of another type fails with ClassCastException when it is handed to the
                // lambda.
                try {
                    // Fixed key inside the loop, so every listener gets the same lookups whatever
                    // key was passed to notifyListeners.
                    long listenerKey = 130794930109823L;
                    long stateKey = listenerKey ^ 0x28d02925eeffL;
                    Object[] stateArgs = CodeWithMeReflection.args((short) (int) (stateKey >>> 48),
                            (char) (int) (stateKey << 16 >>> 48), (int) (stateKey << 32 >>> 32));
                    Method stateMethod = CodeWithMeReflection.method(-112602733113533668L, listenerKey);
                    Object state;
                    try {
                        // The state is computed again for each listener, so n listeners mean n
                        // state calls on this.
                        state = stateMethod.invoke(this, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] listenerArgs = CodeWithMeReflection.args(state);
                    Method listenerMethod = CodeWithMeReflection.method(-112836181235097102L, listenerKey);
                    try {
                        // Each listener gets exactly one call with the state value. An exception
                        // stops forEach and skips the remaining listeners.
                        listenerMethod.invoke(listener, listenerArgs);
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
    }

    /**
     * Calls a method on this to get a result object and asks that object for a String. It returns
     * one static Status constant when the string is null and a different one otherwise.
     */
    @Override
    public Status getState(short keyHigh, char keyMiddle, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // resultKey is the only argument of the first call. It keeps the top 16 bits of key
            // because the constant fits in 48 bits.
            long resultKey = key ^ 0x2bcd7b3c20deL;
            try {
                Object[] resultArgs = CodeWithMeReflection.args(resultKey);
                Method resultMethod = CodeWithMeReflection.method(1192654775626039273L, key);
                Object result;
                try {
                    result = resultMethod.invoke(this, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArgs = CodeWithMeReflection.noArgs();
                // No-argument call on the result. A return value that is not a String fails at the
                // cast.
                Method nameMethod = CodeWithMeReflection.method(1301565914798793129L, key);
                String name;
                try {
                    name = (String) nameMethod.invoke(result, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // For example, a null name returns the first static field, and any non-null name
                // falls through to the second.
                if (name == null) {
                    // get(null) reads a static field, so repeated calls return the same instance
                    // for as long as that field is unchanged.
                    return (Status) CodeWithMeReflection.field(1280351314390050955L, key).get(null);
                }
            } catch (IllegalStateException e) {
                // unwrap returns the same exception, so it propagates unchanged.
                throw unwrap(e);
            }
            // The non-null outcome is also read from a static field.
            return (Status) CodeWithMeReflection.field(1280543377816663489L, key).get(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a manager object from a field and asks it for an AccountSession with a derived key,
     * then returns it. For a positive key, a null result also triggers a static failure call with
     * argument 1.
     */
    @Override
    @NotNull
    public AccountSession fetchResult(long key) {
        try {
            // The only argument to the manager call. The constant fits in 48 bits, so resultKey
            // has the same sign bit as key.
            long resultKey = key ^ 0x660cc90ab4c5L;
            try {
                Object manager = CodeWithMeReflection.field(3481862002809801614L, key).get(this);
                Object[] resultArgs = CodeWithMeReflection.args(resultKey);
                Method resultMethod = CodeWithMeReflection.method(3661000216207539687L, key);
                AccountSession result;
                try {
                    result = (AccountSession) resultMethod.invoke(manager, resultArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // For example, key = 5 with a null result makes the failure call, while key = 0 or
                // key = -5 returns the null directly.
                if (key > 0L && result == null) {
                    Object[] failureArgs = CodeWithMeReflection.args(1);
                    Method failure = CodeWithMeReflection.method(3482243990843532674L, key);
                    try {
                        // Static call with a null receiver. If it returns normally, the method
                        // still returns the null result.
                        failure.invoke(null, failureArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                // The same exception object is rethrown, as in getState.
                throw unwrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds the request to a collection read from a field of this. Both the field and the add
     * method are looked up from the key on every call.
     */
    @Override
    public void addRequest(Request request, long key) {
        try {
            // The collection is fetched on each call, so if the field is replaced in between, the
            // next call sees the new collection.
            Object requests = CodeWithMeReflection.field(-727020083894079198L, key).get(this);
            Object[] requestArgs = CodeWithMeReflection.args(request);
            Method add = CodeWithMeReflection.method(-807260796041571580L, key);
            try {
                // What happens with duplicate or null requests depends entirely on the resolved
                // collection and method.
                add.invoke(requests, requestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as addRequest with its own constants. Removing a request that is absent is left
     * to the resolved method.
     */
    @Override
    public void removeRequest(Request request, long key) {
        try {
            Object requests = CodeWithMeReflection.field(3395210364686887893L, key).get(this);
            Object[] requestArgs = CodeWithMeReflection.args(request);
            Method remove = CodeWithMeReflection.method(3318502049446893460L, key);
            try {
                remove.invoke(requests, requestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Here key comes first, unlike the other three add and remove methods, where it is the last
     * parameter.
     */
    @Override
    public void addListener(long key, Listener listener) {
        try {
            // Looked up again on every call, like the request collection.
            Object listenerList = CodeWithMeReflection.field(143144278769750439L, key).get(this);
            Object[] listenerArgs = CodeWithMeReflection.args(listener);
            Method add = CodeWithMeReflection.method(61201210514024209L, key);
            try {
                add.invoke(listenerList, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as addListener with its own constants, but key is the last parameter.
     */
    @Override
    public void removeListener(Listener listener, long key) {
        try {
            Object listenerList = CodeWithMeReflection.field(4223480609059662535L, key).get(this);
            Object[] listenerArgs = CodeWithMeReflection.args(listener);
            Method remove = CodeWithMeReflection.method(4291831184408576534L, key);
            try {
                remove.invoke(listenerList, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a message from a decoded format string and two decoded arguments, then throws
     * IllegalStateException. It never returns normally.
     */
    private static void throwFailure(int kind) {
        // Fixed key whose int value selects and unmasks each of the three strings through decode.
        long key = 44782523086181L;
        String[] flags = Status.strings();
        // The first two arguments of each decode call are constant expressions. Combined with key,
        // they pick the table entry and the unmasking seed.
        String format = decode(1100988000 - (char) -15633, -1100988000 - -(char) -479, (int) key);
        Object[] formatArgs = new Object[2];
        formatArgs[0] = decode(1100988000 - (char) -15632, 1100988000 - (char) -13865, (int) key);
        // With non-null flags, kind 1 picks one second argument and any other kind picks another.
        // With null flags, the second argument stays null.
        if (flags != null) {
            switch (kind) {
                case 1:
                    formatArgs[1] = decode(1100988000 - (char) -15634, 1100988000 - (char) -1957, (int) key);
                    break;
                default:
                    formatArgs[1] = decode(1100988000 - (char) -15635, 1100988000 - (char) -14839, (int) key);
                    if (flags == null) {
                        formatArgs[1] = decode(1100988000 - (char) -15634, 1100988000 - (char) -1957, (int) key);
                    }
                    break;
            }
        }
        // String.format fills the decoded format with the two arguments in order.
        String message = String.format(format, formatArgs);
        // Unchecked, so it needs no throws clause here or in any caller.
        throw new IllegalStateException(message);
    }

    /**
     * Returns its argument unchanged. The catch blocks that call it therefore rethrow the very
     * exception they caught.
     */
    private static IllegalStateException unwrap(IllegalStateException e) {
        return e;
    }

    // Decrypts the string selected by the key parts on first use and caches it.
    private static String decode(int indexPart, int seedPart, int key) {
        // The index part is mixed with key and a constant, then masked to 16 bits. The result must
        // land inside the four-entry tables, or the lookup throws ArrayIndexOutOfBoundsException.
        int index = (indexPart ^ key ^ 0xffff8e14) & 0xffff;
        // A non-null entry is returned without further work. There is no locking, so two threads
        // can both decode the same entry, but both produce the same interned string, so the stored
        // value is the same either way.
        if (decodedStrings[index] == null) {
            // Works on the copy returned by toCharArray, so the encoded table entry itself is
            // never altered.
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            // The low byte of the first encoded char picks a one-byte offset from a fixed 256-way
            // table. Values 0 to 254 each have their own case, and 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 13;
                    break;
                case 1:
                    offset = 119;
                    break;
                case 2:
                    offset = 0;
                    break;
                case 3:
                    offset = 174;
                    break;
                case 4:
                    offset = 67;
                    break;
                case 5:
                    offset = 244;
                    break;
                case 6:
                    offset = 212;
                    break;
                case 7:
                    offset = 72;
                    break;
                case 8:
                    offset = 21;
                    break;
                case 9:
                    offset = 19;
                    break;
                case 10:
                    offset = 73;
                    break;
                case 11:
                    offset = 49;
                    break;
                case 12:
                    offset = 79;
                    break;
                case 13:
                    offset = 230;
                    break;
                case 14:
                    offset = 187;
                    break;
                case 15:
                    offset = 80;
                    break;
                case 16:
                    offset = 102;
                    break;
                case 17:
                    offset = 128;
                    break;
                case 18:
                    offset = 150;
                    break;
                case 19:
                    offset = 239;
                    break;
                case 20:
                    offset = 193;
                    break;
                case 21:
                    offset = 142;
                    break;
                case 22:
                    offset = 2;
                    break;
                case 23:
                    offset = 31;
                    break;
                case 24:
                    offset = 196;
                    break;
                case 25:
                    offset = 120;
                    break;
                case 26:
                    offset = 6;
                    break;
                case 27:
                    offset = 26;
                    break;
                case 28:
                    offset = 225;
                    break;
                case 29:
                    offset = 236;
                    break;
                case 30:
                    offset = 60;
                    break;
                case 31:
                    offset = 134;
                    break;
                case 32:
                    offset = 46;
                    break;
                case 33:
                    offset = 111;
                    break;
                case 34:
                    offset = 118;
                    break;
                case 35:
                    offset = 133;
                    break;
                case 36:
                    offset = 186;
                    break;
                case 37:
                    offset = 144;
                    break;
                case 38:
                    offset = 159;
                    break;
                case 39:
                    offset = 149;
                    break;
                case 40:
                    offset = 58;
                    break;
                case 41:
                    offset = 201;
                    break;
                case 42:
                    offset = 22;
                    break;
                case 43:
                    offset = 228;
                    break;
                case 44:
                    offset = 10;
                    break;
                case 45:
                    offset = 17;
                    break;
                case 46:
                    offset = 65;
                    break;
                case 47:
                    offset = 15;
                    break;
                case 48:
                    offset = 55;
                    break;
                case 49:
                    offset = 220;
                    break;
                case 50:
                    offset = 24;
                    break;
                case 51:
                    offset = 83;
                    break;
                case 52:
                    offset = 69;
                    break;
                case 53:
                    offset = 61;
                    break;
                case 54:
                    offset = 130;
                    break;
                case 55:
                    offset = 148;
                    break;
                case 56:
                    offset = 71;
                    break;
                case 57:
                    offset = 248;
                    break;
                case 58:
                    offset = 166;
                    break;
                case 59:
                    offset = 155;
                    break;
                case 60:
                    offset = 203;
                    break;
                case 61:
                    offset = 110;
                    break;
                case 62:
                    offset = 66;
                    break;
                case 63:
                    offset = 14;
                    break;
                case 64:
                    offset = 76;
                    break;
                case 65:
                    offset = 140;
                    break;
                case 66:
                    offset = 115;
                    break;
                case 67:
                    offset = 85;
                    break;
                case 68:
                    offset = 12;
                    break;
                case 69:
                    offset = 107;
                    break;
                case 70:
                    offset = 117;
                    break;
                case 71:
                    offset = 106;
                    break;
                case 72:
                    offset = 217;
                    break;
                case 73:
                    offset = 81;
                    break;
                case 74:
                    offset = 229;
                    break;
                case 75:
                    offset = 91;
                    break;
                case 76:
                    offset = 204;
                    break;
                case 77:
                    offset = 145;
                    break;
                case 78:
                    offset = 161;
                    break;
                case 79:
                    offset = 37;
                    break;
                case 80:
                    offset = 209;
                    break;
                case 81:
                    offset = 1;
                    break;
                case 82:
                    offset = 70;
                    break;
                case 83:
                    offset = 44;
                    break;
                case 84:
                    offset = 214;
                    break;
                case 85:
                    offset = 96;
                    break;
                case 86:
                    offset = 116;
                    break;
                case 87:
                    offset = 42;
                    break;
                case 88:
                    offset = 124;
                    break;
                case 89:
                    offset = 235;
                    break;
                case 90:
                    offset = 200;
                    break;
                case 91:
                    offset = 29;
                    break;
                case 92:
                    offset = 36;
                    break;
                case 93:
                    offset = 25;
                    break;
                case 94:
                    offset = 247;
                    break;
                case 95:
                    offset = 34;
                    break;
                case 96:
                    offset = 87;
                    break;
                case 97:
                    offset = 121;
                    break;
                case 98:
                    offset = 100;
                    break;
                case 99:
                    offset = 113;
                    break;
                case 100:
                    offset = 215;
                    break;
                case 101:
                    offset = 182;
                    break;
                case 102:
                    offset = 185;
                    break;
                case 103:
                    offset = 92;
                    break;
                case 104:
                    offset = 93;
                    break;
                case 105:
                    offset = 206;
                    break;
                case 106:
                    offset = 16;
                    break;
                case 107:
                    offset = 158;
                    break;
                case 108:
                    offset = 250;
                    break;
                case 109:
                    offset = 177;
                    break;
                case 110:
                    offset = 172;
                    break;
                case 111:
                    offset = 146;
                    break;
                case 112:
                    offset = 219;
                    break;
                case 113:
                    offset = 28;
                    break;
                case 114:
                    offset = 53;
                    break;
                case 115:
                    offset = 20;
                    break;
                case 116:
                    offset = 132;
                    break;
                case 117:
                    offset = 97;
                    break;
                case 118:
                    offset = 171;
                    break;
                case 119:
                    offset = 224;
                    break;
                case 120:
                    offset = 240;
                    break;
                case 121:
                    offset = 154;
                    break;
                case 122:
                    offset = 5;
                    break;
                case 123:
                    offset = 189;
                    break;
                case 124:
                    offset = 90;
                    break;
                case 125:
                    offset = 231;
                    break;
                case 126:
                    offset = 181;
                    break;
                case 127:
                    offset = 208;
                    break;
                case 128:
                    offset = 195;
                    break;
                case 129:
                    offset = 190;
                    break;
                case 130:
                    offset = 207;
                    break;
                case 131:
                    offset = 163;
                    break;
                case 132:
                    offset = 9;
                    break;
                case 133:
                    offset = 64;
                    break;
                case 134:
                    offset = 175;
                    break;
                case 135:
                    offset = 152;
                    break;
                case 136:
                    offset = 68;
                    break;
                case 137:
                    offset = 199;
                    break;
                case 138:
                    offset = 197;
                    break;
                case 139:
                    offset = 109;
                    break;
                case 140:
                    offset = 143;
                    break;
                case 141:
                    offset = 39;
                    break;
                case 142:
                    offset = 8;
                    break;
                case 143:
                    offset = 165;
                    break;
                case 144:
                    offset = 194;
                    break;
                case 145:
                    offset = 188;
                    break;
                case 146:
                    offset = 170;
                    break;
                case 147:
                    offset = 94;
                    break;
                case 148:
                    offset = 4;
                    break;
                case 149:
                    offset = 45;
                    break;
                case 150:
                    offset = 221;
                    break;
                case 151:
                    offset = 156;
                    break;
                case 152:
                    offset = 198;
                    break;
                case 153:
                    offset = 18;
                    break;
                case 154:
                    offset = 125;
                    break;
                case 155:
                    offset = 176;
                    break;
                case 156:
                    offset = 223;
                    break;
                case 157:
                    offset = 104;
                    break;
                case 158:
                    offset = 255;
                    break;
                case 159:
                    offset = 216;
                    break;
                case 160:
                    offset = 112;
                    break;
                case 161:
                    offset = 3;
                    break;
                case 162:
                    offset = 89;
                    break;
                case 163:
                    offset = 184;
                    break;
                case 164:
                    offset = 43;
                    break;
                case 165:
                    offset = 254;
                    break;
                case 166:
                    offset = 192;
                    break;
                case 167:
                    offset = 137;
                    break;
                case 168:
                    offset = 126;
                    break;
                case 169:
                    offset = 88;
                    break;
                case 170:
                    offset = 38;
                    break;
                case 171:
                    offset = 234;
                    break;
                case 172:
                    offset = 78;
                    break;
                case 173:
                    offset = 127;
                    break;
                case 174:
                    offset = 249;
                    break;
                case 175:
                    offset = 246;
                    break;
                case 176:
                    offset = 232;
                    break;
                case 177:
                    offset = 151;
                    break;
                case 178:
                    offset = 178;
                    break;
                case 179:
                    offset = 7;
                    break;
                case 180:
                    offset = 63;
                    break;
                case 181:
                    offset = 153;
                    break;
                case 182:
                    offset = 103;
                    break;
                case 183:
                    offset = 75;
                    break;
                case 184:
                    offset = 59;
                    break;
                case 185:
                    offset = 139;
                    break;
                case 186:
                    offset = 237;
                    break;
                case 187:
                    offset = 98;
                    break;
                case 188:
                    offset = 23;
                    break;
                case 189:
                    offset = 164;
                    break;
                case 190:
                    offset = 74;
                    break;
                case 191:
                    offset = 52;
                    break;
                case 192:
                    offset = 135;
                    break;
                case 193:
                    offset = 33;
                    break;
                case 194:
                    offset = 84;
                    break;
                case 195:
                    offset = 129;
                    break;
                case 196:
                    offset = 40;
                    break;
                case 197:
                    offset = 41;
                    break;
                case 198:
                    offset = 169;
                    break;
                case 199:
                    offset = 222;
                    break;
                case 200:
                    offset = 167;
                    break;
                case 201:
                    offset = 218;
                    break;
                case 202:
                    offset = 157;
                    break;
                case 203:
                    offset = 252;
                    break;
                case 204:
                    offset = 48;
                    break;
                case 205:
                    offset = 179;
                    break;
                case 206:
                    offset = 56;
                    break;
                case 207:
                    offset = 168;
                    break;
                case 208:
                    offset = 57;
                    break;
                case 209:
                    offset = 253;
                    break;
                case 210:
                    offset = 35;
                    break;
                case 211:
                    offset = 108;
                    break;
                case 212:
                    offset = 205;
                    break;
                case 213:
                    offset = 101;
                    break;
                case 214:
                    offset = 210;
                    break;
                case 215:
                    offset = 51;
                    break;
                case 216:
                    offset = 245;
                    break;
                case 217:
                    offset = 11;
                    break;
                case 218:
                    offset = 30;
                    break;
                case 219:
                    offset = 233;
                    break;
                case 220:
                    offset = 54;
                    break;
                case 221:
                    offset = 213;
                    break;
                case 222:
                    offset = 147;
                    break;
                case 223:
                    offset = 122;
                    break;
                case 224:
                    offset = 82;
                    break;
                case 225:
                    offset = 238;
                    break;
                case 226:
                    offset = 141;
                    break;
                case 227:
                    offset = 123;
                    break;
                case 228:
                    offset = 226;
                    break;
                case 229:
                    offset = 160;
                    break;
                case 230:
                    offset = 138;
                    break;
                case 231:
                    offset = 105;
                    break;
                case 232:
                    offset = 202;
                    break;
                case 233:
                    offset = 243;
                    break;
                case 234:
                    offset = 47;
                    break;
                case 235:
                    offset = 227;
                    break;
                case 236:
                    offset = 242;
                    break;
                case 237:
                    offset = 99;
                    break;
                case 238:
                    offset = 162;
                    break;
                case 239:
                    offset = 191;
                    break;
                case 240:
                    offset = 114;
                    break;
                case 241:
                    offset = 131;
                    break;
                case 242:
                    offset = 32;
                    break;
                case 243:
                    offset = 95;
                    break;
                case 244:
                    offset = 136;
                    break;
                case 245:
                    offset = 27;
                    break;
                case 246:
                    offset = 211;
                    break;
                case 247:
                    offset = 86;
                    break;
                case 248:
                    offset = 62;
                    break;
                case 249:
                    offset = 50;
                    break;
                case 250:
                    offset = 251;
                    break;
                case 251:
                    offset = 173;
                    break;
                case 252:
                    offset = 77;
                    break;
                case 253:
                    offset = 183;
                    break;
                case 254:
                    offset = 180;
                    break;
                default:
                    offset = 241;
                    break;
            }
            // seed mixes seedPart with the same key used for the index, so one key drives both the
            // choice of entry and how it is unmasked.
            int seed = seedPart ^ key;
            // Low byte of seed minus the offset, wrapped into 0 to 255. For example, a low byte of
            // 5 and an offset of 13 give -8, which becomes 248.
            int evenKey = (seed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second byte of seed, with the same offset and the same wraparound.
            int oddKey = ((seed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, so the two streams change
            // independently. The first char is unmasked along with the others.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // After each char is unmasked, the key is rotated right by 3 within 8 bits and
                    // XORed with the char just produced. For example, key 0x01 rotates to 0x20,
                    // and with output 0x41 the next key is 0x61. The & 0xff keeps the key to one
                    // byte even when the char is above 255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    // The same rotate-and-mix update, applied to odd positions with the odd key.
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned, so equal decoded strings share one instance across the program.
            decodedStrings[index] = new String(chars).intern();
        }
        // Either the freshly cached string or the one stored by an earlier call.
        return decodedStrings[index];
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler accepts checked
     * exceptions without a throws clause. The declared return type lets callers write throw
     * sneakyThrow(...), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable is
        // thrown as is, keeping its type and stack trace.
        throw (T) thrown;
    }

    // The masked strings are kept in two blocks; each chunk after the first is prefixed by its length.
    static {
        // Four slots, which must match the total number of chunks across both blocks, the same
        // size as decodedStrings.
        String[] strings = new String[4];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // Length of the first chunk of the first block; later lengths are read from the data
        // itself.
        char chunkLength = '*';
        // Starts at -1 because the loop increments before reading. The first chunk therefore
        // begins at 0, and each later chunk starts just after its length char.
        int position = -1;
        // Per-block key, mixed with a seven-step mask cycle for every char.
        int key = 11;
        boolean lastBlock = false;
        while (true) {
            position++;
            String chunk = data.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            // The do-while unmasks at least one char, so every chunk must be non-empty.
            do {
                int mask;
                // The mask repeats every seven chars, and each char is XORed with key ^ mask. For
                // example, with key 11 the first char uses 11 ^ 60 = 55.
                switch (index % 7) {
                    case 0:
                        mask = 60;
                        break;
                    case 1:
                        mask = 32;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 41;
                        break;
                    case 4:
                        mask = 68;
                        break;
                    case 5:
                        mask = 56;
                        break;
                    default:
                        mask = 127;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            } while (++index < chars.length);
            // count keeps advancing across both blocks, so the second block's strings follow the
            // first block's in the same array.
            strings[count++] = new String(chars).intern();
            // Moves past the chunk. If data remains, the char at the new position gives the next
            // chunk's length, and the loop's increment steps over that char.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // When the second block runs out the loop stops; when the first runs out, the state is
            // reset for the second.
            if (lastBlock) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            // The second block gets its own first-chunk length and key 54, and position is reset
            // to -1.
            chunkLength = '\u001b';
            position = -1;
            key = 54;
            lastBlock = true;
        }
        // Assigned once by the static initializer, so decode needs no further setup before reading
        // both arrays.
        encodedStrings = strings;
        // Same length as the encoded table; its entries are filled lazily by decode.
        decodedStrings = new String[4];
    }
}
