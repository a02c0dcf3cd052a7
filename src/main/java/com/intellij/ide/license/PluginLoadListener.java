/*
 * Handles plugins being loaded and unloaded at runtime by sending each descriptor's plugin id
 * through a chain of methods that are looked up reflectively by a long id plus a key. Each
 * callback turns the id into a set and forwards it, with a 64-bit key split into three parts, to a
 * step that gets a delay and passes key, set and delay on. That step may schedule refreshPluginSet
 * as a Runnable, which copies a shared set under the set's own lock and passes the copy on with a
 * derived key. applyPluginSet guards each batch with a busy flag, a static check and a handler
 * state comparison, and sends the batch back for another round when one of them stops it. The
 * constructor and instance methods unwrap InvocationTargetException and rethrow any Throwable
 * unchecked; messages come from a small string table decoded on demand.
 */
package com.intellij.ide.license;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Collects plugins that are loaded or unloaded at runtime and processes them in batches.
 */
public class PluginLoadListener implements DynamicPluginListener {
    /**
     * Created false in the constructor, together with ready, before the reflective call that fills
     * pluginIds.
     */
    private final AtomicBoolean initialized;
    private final AtomicBoolean ready;
    /**
     * Holds whatever Set the constructor's reflective call returns when given a fresh empty
     * HashSet; being final, the reference never changes after construction, though the set's
     * contents may.
     */
    private final Set<PluginId> pluginIds;
    /**
     * Assigned from the constructor argument. applyPluginSet casts a reflectively read field of
     * this object to HandlerFactory, and this is the only instance field of that type declared
     * here.
     */
    final HandlerFactory factory;
    /**
     * Five entries, filled by the static initializer; decodeString only reads them and never
     * writes them.
     */
    private static final String[] names;
    /**
     * Same length as names. A null slot means that entry has not been decoded yet, and
     * decodeString fills a slot the first time it is requested.
     */
    private static final String[] nameCache;

    // Decodes the encoded string table.
    static {
        // Exactly five slots. The loop writes one slot per decoded chunk across both data
        // segments, so more chunks than that would overrun this array.
        final String[] decoded = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first chunk. Later lengths are read from the data itself: one char gives
        // the length of the chunk that follows it.
        int chunkLength = 62;
        // Starts at -1 so the increment below lands on index 0. Each later chunk is preceded by
        // its one-char length prefix, which the position steps over before the substring is taken.
        int position = -1;
        // XOR key for chunks of the first data segment; chunks of the second segment use 95, set
        // further down.
        int key = 38;
        // -1 while the first data segment is read and 0 once the second one is. It decides what
        // happens when a chunk ends at the end of the data.
        int mode = -1;
        position++;
        String chunk = data.substring(position, position + chunkLength);
        while (true) {
            final char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int salt;
                // The salt cycles through seven constants by index % 7, so chars 0, 7, 14 and so
                // on share a salt. For example index 9 gives 9 % 7 = 2, salt 59, and with key 38
                // that char is XORed with 38 ^ 59 = 29.
                switch (index % 7) {
                    case 0: {
                        salt = 75;
                        break;
                    }
                    case 1: {
                        salt = 35;
                        break;
                    }
                    case 2: {
                        salt = 59;
                        break;
                    }
                    case 3: {
                        salt = 110;
                        break;
                    }
                    case 4: {
                        salt = 79;
                        break;
                    }
                    case 5: {
                        salt = 121;
                        break;
                    }
                    default: {
                        salt = 44;
                        break;
                    }
                }
                // XOR is its own inverse, so applying the same key ^ salt to the result again
                // would give back the stored char.
                chars[index] = (char) (chars[index] ^ (key ^ salt));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded entries share one String instance; count moves to the
            // next slot for the following chunk.
            decoded[count++] = new String(chars).intern();
            // Skips past the chunk just decoded, so the position now points at the next length
            // prefix, or at the end of the data.
            position += chunkLength;
            // In the second segment, reaching the end stops the loop. Otherwise the next length is
            // read and the code falls through to the shared step that sets key 95 and skips the
            // prefix.
            if (mode == 0) {
                if (position >= dataLength) {
                    break;
                }
                chunkLength = data.charAt(position);
            } else if (position < dataLength) {
                chunkLength = data.charAt(position);
                key = 38;
                position++;
                chunk = data.substring(position, position + chunkLength);
                continue;
            } else {
                // First segment used up: switch to the second data source with a fixed first chunk
                // length of 12 and position -1, then fall through to the shared step below.
                data = "";
                dataLength = data.length();
                chunkLength = 12;
                position = -1;
            }
            // Reached from the mode-0 branch and from the segment switch alike, so every
            // second-segment chunk is decoded with key 95 and mode stays 0 from here on.
            key = 95;
            mode = 0;
            position++;
            chunk = data.substring(position, position + chunkLength);
        }
        names = decoded;
        // Every slot starts null, which decodeString reads as not decoded yet.
        nameCache = new String[5];
    }

    /**
     * Stores the factory, creates the two flags and fills pluginIds. The long l is used only as
     * the key that selects the method resolved below.
     */
    protected PluginLoadListener(final HandlerFactory factory, final long l) {
        try {
            this.factory = factory;
            this.initialized = new AtomicBoolean(false);
            this.ready = new AtomicBoolean(false);
            // The static method gets a new empty HashSet as its only argument. Its result is cast
            // without a check to Set, so a result of another type fails with ClassCastException,
            // which the outer catch rethrows unchanged.
            final Object[] args = CodeWithMeReflection.packArgs(new HashSet());
            final Method method = CodeWithMeReflection.resolveMethod(-4364435003744436643L, l);
            Set set;
            try {
                set = (Set) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the exception thrown inside the invoked method and
                // not the reflection wrapper around it; every reflective call in this class does
                // the same.
                throw e.getTargetException();
            }
            this.pluginIds = set;
        }
        catch (final Throwable t) {
            // rethrow never returns. The throw in front only tells the compiler that the path
            // ends, and checked exceptions escape without being declared or wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Turns the loaded plugin's id into a set through one reflective static call, then forwards
     * that set, with a key split into three parts, to an instance method taking (Set, short, char,
     * int).
     */
    public void pluginLoaded(@NotNull final IdeaPluginDescriptor ideaPluginDescriptor) {
        try {
            // Fixed key for this callback. Every reflective lookup below is resolved with it, and
            // the forwarding key is derived from it by XOR with a constant.
            final long l = 3971885278161L;
            final long forwardKey = l ^ 0x2b3cfac71f2dL;
            // The 64-bit forward key travels as three parameters: the top 16 bits, the next 16
            // bits and the low 32 bits. For example 0x0001000200000003 splits into high 1, mid 2
            // and low 3, and forwardPluginSet joins them back into the same long.
            final int forwardHigh = (int) (forwardKey >>> 48);
            final int forwardMid = (int) (forwardKey << 16 >>> 48);
            final int forwardLow = (int) (forwardKey << 32 >>> 32);
            try {
                // Despite @NotNull, a null descriptor is checked at runtime and sent to a static
                // method with the value 0; pluginUnloaded passes 1 in the same place.
                if (ideaPluginDescriptor == null) {
                    final Object[] args = CodeWithMeReflection.packArgs(0);
                    final Method method = CodeWithMeReflection.resolveMethod(-6838539223653223119L, l);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            catch (final IllegalArgumentException ex) {
                // unwrapError returns its argument, so this rethrows the very same
                // IllegalArgumentException object.
                throw unwrapError(ex);
            }
            // Only the plugin id goes into this call, not the whole descriptor. Its result is kept
            // as a plain Object and later passed on as the set.
            final Object[] args = CodeWithMeReflection.packArgs(ideaPluginDescriptor.getPluginId());
            final Method method = CodeWithMeReflection.resolveMethod(-6785991109723848869L, l);
            Object pluginIdSet;
            try {
                pluginIdSet = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The short and char casts each keep exactly 16 bits and the int keeps 32, so no bit
            // of the forward key is lost on the way.
            final Object[] forwardArgs = CodeWithMeReflection.packArgs(pluginIdSet, (short) forwardHigh, (char) forwardMid, forwardLow);
            final Method forwardMethod = CodeWithMeReflection.resolveMethod(-6839048219401831146L, l);
            try {
                // Invoked on this instance, so the forwarded call works against this listener's
                // own fields.
                forwardMethod.invoke(this, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Takes the same path as pluginLoaded, with its own fixed key and method ids, so unload events
     * also reach the forwarding step as a set built from the plugin id.
     */
    public void pluginUnloaded(@NotNull final IdeaPluginDescriptor ideaPluginDescriptor, final boolean b) {
        try {
            // A different constant from pluginLoaded's, so the method lookups and the derived
            // forward key differ between the two callbacks.
            final long l = 77890261588802L;
            final long forwardKey = l ^ 0x6e77015727beL;
            final int forwardHigh = (int) (forwardKey >>> 48);
            final int forwardMid = (int) (forwardKey << 16 >>> 48);
            final int forwardLow = (int) (forwardKey << 32 >>> 32);
            try {
                // Same runtime null check as in pluginLoaded, but the static method receives 1
                // here instead of 0.
                if (ideaPluginDescriptor == null) {
                    final Object[] args = CodeWithMeReflection.packArgs(1);
                    final Method method = CodeWithMeReflection.resolveMethod(-7382554804280439390L, l);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            catch (final IllegalArgumentException ex) {
                throw unwrapError(ex);
            }

            // As in pluginLoaded, only the plugin id is passed; the resulting object becomes the
            // set that is forwarded below.
            final Object[] args = CodeWithMeReflection.packArgs(ideaPluginDescriptor.getPluginId());
            final Method method = CodeWithMeReflection.resolveMethod(-7403895514025736248L, l);
            Object pluginIdSet;
            try {
                pluginIdSet = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The key is split the same way as in pluginLoaded: 16 high bits as short, 16 middle
            // bits as char, 32 low bits as int.
            final Object[] forwardArgs = CodeWithMeReflection.packArgs(pluginIdSet, (short) forwardHigh, (char) forwardMid, forwardLow);
            final Method forwardMethod = CodeWithMeReflection.resolveMethod(-7384332552324446843L, l);
            try {
                forwardMethod.invoke(this, forwardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Receives the set and the key in three parts and joins the key back together. It then asks an
     * object held in a field of this listener for a delay computed from the set, and passes key,
     * set and delay to an instance method taking (long, Set, long).
     */
    void forwardPluginSet(final Set set, final short keyHigh, final char keyMid, final int keyLow) {
        try {
            // keyHigh << 48 pushes the short's sign-extension bits out of the long; keyMid << 48
            // >>> 16 puts the char's 16 bits into bits 32 to 47; keyLow << 32 >>> 32 drops the
            // int's sign extension. With parts 1, 2 and 3 the result is 0x0001000200000003.
            final long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            // The key passed on is derived by XOR, so the receiver works with its own key and not
            // this one.
            final long syncKey = key ^ 0x7f4831d88ddaL;
            // The field is read from this instance at call time, so the delay comes from whatever
            // object the field holds right now.
            final Object target = CodeWithMeReflection.resolveField(-4741128669205447357L, key).get(this);
            final Object[] args = CodeWithMeReflection.packArgs(set);
            final Method method = CodeWithMeReflection.resolveMethod(-4740660319810212376L, key);
            long delay;
            try {
                // Unboxing the result: a null return fails with NullPointerException and a
                // non-Long with ClassCastException, and both are rethrown unchanged by the outer
                // catch.
                delay = (Long) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Order must match the receiver's parameters: the derived key first, then the same
            // set, then the delay just obtained.
            final Object[] syncArgs = CodeWithMeReflection.packArgs(syncKey, set, delay);
            final Method syncMethod = CodeWithMeReflection.resolveMethod(-4684136321915017409L, key);
            try {
                syncMethod.invoke(this, syncArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decides whether a later refresh is scheduled. A first call hands the set to an object held
     * in a field; depending on its Boolean result, a second call with true on another field's
     * object decides whether refreshPluginSet is scheduled after the given delay.
     */
    void syncPlugins(final long key, final Set set, final long delay) {
        try {
            // Derived key handed to the scheduling call together with the Runnable.
            final long scheduleKey = key ^ 0x5db52e7f8c2fL;
            // Later branches only test whether this array is null. When it is not null, the method
            // goes from the first result straight to the scheduling test.
            final int[] flags = HandlerFactory.controlFlags();
            boolean result;
            check: {
                try {
                    final Object target = CodeWithMeReflection.resolveField(3738194740143594452L, key).get(this);
                    final Object[] args = CodeWithMeReflection.packArgs(set);
                    final Method method = CodeWithMeReflection.resolveMethod(3738377606255802117L, key);
                    try {
                        // The same set that was passed in is given to the object held in the
                        // field; its Boolean result steers the rest of the method.
                        result = (Boolean) method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // With flags present, the first call's result is used directly for the
                    // scheduling test, skipping both the early return and the second call.
                    if (flags != null) {
                        break check;
                    }
                    // A false first result ends the method and schedules nothing.
                    if (!result) {
                        return;
                    }
                }
                catch (final IllegalArgumentException ex) {
                    throw unwrapError(ex);
                }
                // Trace with flags null: first call true and this call false means
                // refreshPluginSet is scheduled; first call true and this call true means nothing
                // is scheduled; first call false returns above.
                try {
                    final Object target = CodeWithMeReflection.resolveField(3738271269798593664L, key).get(this);
                    // The result of this call overwrites result, so the scheduling test depends on
                    // it and not on the first call.
                    final Object[] args = CodeWithMeReflection.packArgs(true);
                    final Method method = CodeWithMeReflection.resolveMethod(3480365966481073717L, key);
                    try {
                        result = (Boolean) method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                catch (final IllegalArgumentException ex) {
                    throw unwrapError(ex);
                }
            }
            try {
                // Scheduling happens only when result is false. refreshPluginSet goes in as a
                // Runnable, together with the delay parameter and the derived key, to a static
                // method.
                if (!result) {
                    final Object[] args = CodeWithMeReflection.packArgs(delay, (Runnable) this::refreshPluginSet, scheduleKey);
                    final Method method = CodeWithMeReflection.resolveMethod(3675781727705069161L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            catch (final IllegalArgumentException ex) {
                throw unwrapError(ex);
            }
        }
        catch (final Throwable t) {
            // Any Throwable from the steps above, including exceptions unwrapped from the
            // reflective calls, leaves unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Tries to apply one batch. An empty batch is dropped. Otherwise the method claims a busy
     * flag, asks a static check and compares a handler state; when all agree it applies the set
     * through the HandlerFactory object. When the flag was already claimed, the check failed or
     * the state differed, the set is sent back to the (Set, short, char, int) forwarding method.
     */
    private void applyPluginSet(final Set set, final long key) {
        try {
            // Three keys come from the one parameter: one split into parts for the static check,
            // one passed whole to the apply call, and one split into parts for sending the batch
            // back.
            final long checkKey = key ^ 0x7b04f866c19dL;
            final int checkHigh = (int) (checkKey >>> 48);
            final int checkMid = (int) (checkKey << 16 >>> 48);
            final int checkLow = (int) (checkKey << 32 >>> 32);
            final long applyKey = key ^ 0x7cd4428404aaL;
            final long forwardKey = key ^ 0x5d91fbafda79L;
            final int forwardHigh = (int) (forwardKey >>> 48);
            final int forwardMid = (int) (forwardKey << 16 >>> 48);
            final int forwardLow = (int) (forwardKey << 32 >>> 32);
            // With flags null the full path below runs. A non-null array makes the code go from
            // the busy call straight to setting retry from that call's result, so neither the
            // check nor the apply runs.
            final int[] flags = HandlerFactory.controlFlags();
            boolean empty;
            try {
                final Object[] args = CodeWithMeReflection.noArgs();
                final Method method = CodeWithMeReflection.resolveMethod(7492595792440161824L, key);
                try {
                    // A no-argument Boolean call on the set itself decides emptiness. A true
                    // result with flags null returns before any flag is touched.
                    empty = (Boolean) method.invoke(set, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flags == null) {
                    if (empty) {
                        return;
                    }
                    empty = false;
                }
            }
            catch (final IllegalArgumentException ex) {
                throw unwrapError(ex);
            }
            // When set, the batch is handed back for another attempt.
            boolean retry = empty;
            // Trace with flags null and a positive key: the set is not empty, the busy call
            // returns false, the check returns true and the state matches, so the set is applied,
            // the flag is released, retry stays false and nothing is sent back. If the check
            // returns false instead, the flag is released, retry becomes true and the batch is
            // sent back.
            done: {
                try {
                    boolean busy;
                    busyResult: {
                        alreadyRunning: {
                            try {
                                // The busy flag. A true result from this call with true means
                                // another attempt holds it. Once this attempt claims it, the flag
                                // object gets a call with false whether the attempt applies, is
                                // rejected or throws, unless the key is negative.
                                final Object running = CodeWithMeReflection.resolveField(7227474978115031232L, key).get(this);
                                final Object[] args = CodeWithMeReflection.packArgs(true);
                                final Method method = CodeWithMeReflection.resolveMethod(7489376993289564566L, key);
                                try {
                                    busy = (Boolean) method.invoke(running, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (flags != null) {
                                    break busyResult;
                                }
                                // Busy: jump past the whole attempt to busy = true, so retry
                                // becomes true. The flag is not released, because this attempt
                                // never claimed it.
                                if (busy) {
                                    break alreadyRunning;
                                }
                            }
                            catch (final IllegalArgumentException ex) {
                                throw unwrapError(ex);
                            }
                            skipReset: {
                                reset: {
                                    try {
                                        boolean accepted;
                                        acceptResult: {
                                            rejected: {
                                                skipApply: {
                                                    HandlerFactory owner;
                                                    try {
                                                        // The static Boolean check takes the check key in
                                                        // three parts. A false result goes to the rejected
                                                        // exit, which sets retry.
                                                        final Object[] args = CodeWithMeReflection.packArgs((short) checkHigh, (char) checkMid, checkLow);
                                                        final Method method = CodeWithMeReflection.resolveMethod(7224565429576732960L, key);
                                                        try {
                                                            accepted = (Boolean) method.invoke(null, args);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (flags != null) {
                                                            break acceptResult;
                                                        }
                                                        if (!accepted) {
                                                            break rejected;
                                                        }
                                                        // The HandlerFactory the batch is applied through.
                                                        // After the state check it is read again from the
                                                        // same field, and that second value is the one used
                                                        // for the apply call.
                                                        owner = (HandlerFactory) CodeWithMeReflection.resolveField(7227570457664907066L, key).get(this);
                                                        // A negative key skips the apply call and, further
                                                        // down, the release of the flag as well.
                                                        if (key < 0L) {
                                                            break skipApply;
                                                        }
                                                        if (flags == null) {
                                                            // The handler held by the factory must report the
                                                            // state stored in a static HandlerState field. The
                                                            // comparison is by reference, and any other state
                                                            // goes to the rejected exit, so the batch is
                                                            // retried.
                                                            final Object handler = CodeWithMeReflection.resolveField(7444088064576296562L, key).get(owner);
                                                            final Object[] stateArgs = CodeWithMeReflection.noArgs();
                                                            final Method stateMethod = CodeWithMeReflection.resolveMethod(7487598158589716579L, key);
                                                            Object state;
                                                            try {
                                                                state = stateMethod.invoke(handler, stateArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            if (state != (HandlerState) CodeWithMeReflection.resolveField(7444132382265923214L, key).get(null)) {
                                                                break rejected;
                                                            }
                                                            owner = (HandlerFactory) CodeWithMeReflection.resolveField(7227570457664907066L, key).get(this);
                                                        }
                                                    }
                                                    catch (final IllegalArgumentException ex) {
                                                        throw unwrapError(ex);
                                                    }
                                                    try {
                                                        // The apply key goes whole, not split, as the second
                                                        // argument after the set.
                                                        final Object[] args = CodeWithMeReflection.packArgs(set, applyKey);
                                                        final Method method = CodeWithMeReflection.resolveMethod(7227669625204352180L, key);
                                                        try {
                                                            method.invoke(owner, args);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    }
                                                    catch (final IllegalArgumentException ex) {
                                                        throw unwrapError(ex);
                                                    }
                                                }
                                                // After a successful apply, a negative key leaves
                                                // without releasing the flag. Otherwise break reset
                                                // reaches the release call with retry still false,
                                                // so the batch is not sent back.
                                                if (key < 0L) {
                                                    break skipReset;
                                                }
                                                if (flags == null) {
                                                    break reset;
                                                }
                                            }
                                            // Rejected exit: accepted is forced to true, so retry
                                            // becomes true and the batch is sent back after the
                                            // flag is released.
                                            accepted = true;
                                        }
                                        retry = accepted;
                                    }
                                    catch (final Throwable ex) {
                                        // A failure during the attempt gives the flag object the
                                        // same call with false as a normal exit, and then the
                                        // exception continues outward.
                                        final Object running = CodeWithMeReflection.resolveField(7227474978115031232L, key).get(this);
                                        final Object[] args = CodeWithMeReflection.packArgs(false);
                                        final Method method = CodeWithMeReflection.resolveMethod(7424134234726705371L, key);
                                        try {
                                            method.invoke(running, args);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        throw ex;
                                    }
                                }
                                // Normal release of the flag after an applied or rejected attempt.
                                // It is the same call with false that the catch above makes.
                                final Object running = CodeWithMeReflection.resolveField(7227474978115031232L, key).get(this);
                                final Object[] args = CodeWithMeReflection.packArgs(false);
                                final Method method = CodeWithMeReflection.resolveMethod(7424134234726705371L, key);
                                try {
                                    method.invoke(running, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            // With flags null or a key that is not positive, this always leaves
                            // the block with retry as set above: false after an apply, true after
                            // a rejection.
                            if (key <= 0L || flags == null) {
                                break done;
                            }
                        }
                        busy = true;
                    }
                    // Reached after a busy flag, where busy is true, or, with flags present, with
                    // the busy call's own result.
                    retry = busy;
                }
                catch (final Throwable ex) {
                    try {
                        // Even on failure, a batch already marked for retry is sent back before
                        // the exception propagates, but only when the key is positive.
                        if (key > 0L && retry) {
                            final Object[] args = CodeWithMeReflection.packArgs(set, (short) forwardHigh, (char) forwardMid, forwardLow);
                            final Method method = CodeWithMeReflection.resolveMethod(7224520697545095234L, key);
                            try {
                                method.invoke(this, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    }
                    catch (final IllegalArgumentException inner) {
                        throw unwrapError(inner);
                    }
                    // The original exception continues to the outer catch and leaves through
                    // rethrow after the optional send-back.
                    throw ex;
                }
            }
            try {
                // A zero or negative key never sends the batch back. Otherwise the set goes to the
                // forwarding method with the forward key in its three parts.
                if (key > 0L && retry) {
                    final Object[] args = CodeWithMeReflection.packArgs(set, (short) forwardHigh, (char) forwardMid, forwardLow);
                    final Method method = CodeWithMeReflection.resolveMethod(7224520697545095234L, key);
                    try {
                        method.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            catch (final IllegalArgumentException ex) {
                throw unwrapError(ex);
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The Runnable that syncPlugins schedules. It first calls an object held in a field with
     * false, then copies a shared set and passes the copy, with a derived key, to an instance
     * method taking (Set, long).
     */
    private void refreshPluginSet() {
        try {
            final long l = 100982335692382L;
            final long applyKey = l ^ 0x2ee60f9838dbL;
            final Object target = CodeWithMeReflection.resolveField(6672379536296619000L, l).get(this);
            // This call with false runs before the copy is taken.
            final Object[] args = CodeWithMeReflection.packArgs(false);
            final Method method = CodeWithMeReflection.resolveMethod(6907673170735239168L, l);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Set set;
            // The lock is the shared set object itself, so the copy and the following no-argument
            // call on that set happen as one step for any other code that also locks on it.
            synchronized ((Set) CodeWithMeReflection.resolveField(6672276846095201452L, l).get(this))
            {
                // Copying into a new HashSet lets the batch be processed after the lock is
                // released, independent of later changes to the shared set.
                set = new HashSet<>((Set) CodeWithMeReflection.resolveField(6672276846095201452L, l).get(this));
                // Same shared set again, now receiving a no-argument call while the lock is still
                // held, right after the copy.
                final Object pending = CodeWithMeReflection.resolveField(6672276846095201452L, l).get(this);
                final Object[] clearArgs = CodeWithMeReflection.noArgs();
                final Method clearMethod = CodeWithMeReflection.resolveMethod(6671669660208602842L, l);
                try {
                    clearMethod.invoke(pending, clearArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The copy, not the shared set, travels on, with a key derived from this method's
            // fixed constant.
            final Object[] applyArgs = CodeWithMeReflection.packArgs(set, applyKey);
            final Method applyMethod = CodeWithMeReflection.resolveMethod(6671896036971434685L, l);
            try {
                applyMethod.invoke(this, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Always throws IllegalArgumentException. The message is formatted from four decoded table
     * entries: a format string and three arguments, the third of which depends on parameterIndex.
     */
    private static void throwInvalidArgument(final int parameterIndex) {
        // Fixed key, truncated to int for every decodeString call below; together with each call's
        // first argument it selects the table entry.
        final long l = 32078813656359L;
        final int[] flags = HandlerFactory.controlFlags();
        String format;
        Object[] args;
        filled: {
            useAlternate: {
                try {
                    // Each decodeString call gets a table selector, a seed and the int key. The
                    // seed only matters the first time an entry is decoded, because later calls
                    // return the cached String.
                    format = decodeString(-297135690 - -(char) -27515, 297135690 - (char) -31725, (int) l);
                    args = new Object[3];
                    args[0] = decodeString(-297135690 - -(char) -27516, -297135690 - -(char) -24219, (int) l);
                    args[1] = decodeString(-297135690 - -(char) -27517, -297135690 - -(char) -29494, (int) l);
                    if (flags != null) {
                        break filled;
                    }
                    // A parameterIndex of 1 takes the alternate third argument decoded after the
                    // inner block; any other value, including 0, takes the one decoded just below
                    // the try.
                    switch (parameterIndex) {
                        case 1: {
                            break useAlternate;
                        }
                        default: {
                            break;
                        }
                    }
                }
                catch (final IllegalArgumentException ex) {
                    throw unwrapError(ex);
                }
                args[2] = decodeString(-297135690 - -(char) -27518, 297135690 - (char) -10027, (int) l);
                if (flags == null) {
                    break filled;
                }
            }
            args[2] = decodeString(-297135690 - -(char) -27511, 297135690 - (char) -11623, (int) l);
        }
        // String.format fills the decoded format with the three arguments in order.
        throw new IllegalArgumentException(String.format(format, args));
    }

    /**
     * Returns the exception unchanged, so throw unwrapError(ex) rethrows the original object with
     * its own stack trace.
     */
    private static IllegalArgumentException unwrapError(final IllegalArgumentException ex) {
        return ex;
    }

    // Decodes an entry of the encoded string table and caches the result.
    private static String decodeString(int index, final int seed, final int key) {

        // Local copy of the static cache reference; a slot that is filled below is written through
        // the static field.
        final String[] cache = PluginLoadListener.nameCache;
        // The entry index is the first argument XORed with key and 0x531C, kept to 16 bits.
        // Callers must make it land on 0 to 4, the length of both tables, or the lookup throws
        // ArrayIndexOutOfBoundsException. For example, low 16 bits of 0x0003 after the XOR select
        // entry 3.
        index = ((index ^ key ^ 0x531C) & 0xFFFF);
        String cached = cache[index];
        // Null means not decoded yet. Once a slot is filled, later calls return the cached String
        // without using seed again.
        if (cached == null) {
            final char[] chars = PluginLoadListener.names[index].toCharArray();
            int shift;
            // The low byte of the first stored char selects one of 256 shift values. Cases 0 to
            // 254 are listed one by one and 255 falls to the default. The first char is itself
            // decoded in the loop below.
            switch (chars[0] & 0xFF) {
                case 0: {
                    shift = 227;
                    break;
                }
                case 1: {
                    shift = 52;
                    break;
                }
                case 2: {
                    shift = 62;
                    break;
                }
                case 3: {
                    shift = 100;
                    break;
                }
                case 4: {
                    shift = 242;
                    break;
                }
                case 5: {
                    shift = 46;
                    break;
                }
                case 6: {
                    shift = 108;
                    break;
                }
                case 7: {
                    shift = 101;
                    break;
                }
                case 8: {
                    shift = 99;
                    break;
                }
                case 9: {
                    shift = 110;
                    break;
                }
                case 10: {
                    shift = 195;
                    break;
                }
                case 11: {
                    shift = 146;
                    break;
                }
                case 12: {
                    shift = 196;
                    break;
                }
                case 13: {
                    shift = 113;
                    break;
                }
                case 14: {
                    shift = 254;
                    break;
                }
                case 15: {
                    shift = 31;
                    break;
                }
                case 16: {
                    shift = 218;
                    break;
                }
                case 17: {
                    shift = 41;
                    break;
                }
                case 18: {
                    shift = 240;
                    break;
                }
                case 19: {
                    shift = 205;
                    break;
                }
                case 20: {
                    shift = 206;
                    break;
                }
                case 21: {
                    shift = 153;
                    break;
                }
                case 22: {
                    shift = 26;
                    break;
                }
                case 23: {
                    shift = 65;
                    break;
                }
                case 24: {
                    shift = 238;
                    break;
                }
                case 25: {
                    shift = 212;
                    break;
                }
                case 26: {
                    shift = 248;
                    break;
                }
                case 27: {
                    shift = 170;
                    break;
                }
                case 28: {
                    shift = 8;
                    break;
                }
                case 29: {
                    shift = 136;
                    break;
                }
                case 30: {
                    shift = 244;
                    break;
                }
                case 31: {
                    shift = 215;
                    break;
                }
                case 32: {
                    shift = 236;
                    break;
                }
                case 33: {
                    shift = 241;
                    break;
                }
                case 34: {
                    shift = 58;
                    break;
                }
                case 35: {
                    shift = 222;
                    break;
                }
                case 36: {
                    shift = 169;
                    break;
                }
                case 37: {
                    shift = 231;
                    break;
                }
                case 38: {
                    shift = 135;
                    break;
                }
                case 39: {
                    shift = 228;
                    break;
                }
                case 40: {
                    shift = 243;
                    break;
                }
                case 41: {
                    shift = 145;
                    break;
                }
                case 42: {
                    shift = 76;
                    break;
                }
                case 43: {
                    shift = 173;
                    break;
                }
                case 44: {
                    shift = 225;
                    break;
                }
                case 45: {
                    shift = 140;
                    break;
                }
                case 46: {
                    shift = 159;
                    break;
                }
                case 47: {
                    shift = 182;

                    break;
                }
                case 48: {
                    shift = 188;
                    break;
                }
                case 49: {
                    shift = 57;
                    break;
                }
                case 50: {
                    shift = 163;
                    break;
                }
                case 51: {
                    shift = 224;
                    break;
                }
                case 52: {
                    shift = 167;
                    break;
                }
                case 53: {
                    shift = 36;
                    break;
                }
                case 54: {
                    shift = 56;
                    break;
                }
                case 55: {
                    shift = 194;
                    break;
                }
                case 56: {
                    shift = 253;
                    break;
                }
                case 57: {
                    shift = 97;
                    break;
                }
                case 58: {
                    shift = 47;
                    break;
                }
                case 59: {
                    shift = 133;
                    break;
                }
                case 60: {
                    shift = 107;
                    break;
                }
                case 61: {
                    shift = 33;
                    break;
                }
                case 62: {
                    shift = 0;
                    break;
                }
                case 63: {
                    shift = 192;
                    break;
                }
                case 64: {
                    shift = 213;
                    break;
                }
                case 65: {
                    shift = 61;
                    break;
                }
                case 66: {
                    shift = 230;
                    break;
                }
                case 67: {
                    shift = 119;
                    break;
                }
                case 68: {
                    shift = 53;
                    break;
                }
                case 69: {
                    shift = 144;
                    break;
                }
                case 70: {
                    shift = 9;
                    break;
                }
                case 71: {
                    shift = 6;
                    break;
                }
                case 72: {
                    shift = 95;
                    break;
                }
                case 73: {
                    shift = 115;
                    break;
                }
                case 74: {
                    shift = 82;
                    break;
                }
                case 75: {
                    shift = 3;
                    break;
                }
                case 76: {
                    shift = 73;
                    break;
                }
                case 77: {
                    shift = 98;
                    break;
                }
                case 78: {
                    shift = 11;
                    break;
                }
                case 79: {
                    shift = 16;
                    break;
                }
                case 80: {
                    shift = 235;
                    break;
                }
                case 81: {
                    shift = 117;
                    break;
                }
                case 82: {
                    shift = 220;
                    break;
                }
                case 83: {
                    shift = 229;
                    break;
                }
                case 84: {
                    shift = 88;
                    break;
                }
                case 85: {
                    shift = 112;
                    break;
                }
                case 86: {
                    shift = 24;
                    break;
                }
                case 87: {
                    shift = 111;
                    break;
                }
                case 88: {
                    shift = 249;
                    break;
                }
                case 89: {
                    shift = 68;
                    break;
                }
                case 90: {
                    shift = 232;
                    break;
                }
                case 91: {
                    shift = 177;
                    break;
                }
                case 92: {
                    shift = 151;
                    break;
                }
                case 93: {
                    shift = 208;
                    break;
                }
                case 94: {
                    shift = 21;
                    break;
                }
                case 95: {
                    shift = 19;
                    break;
                }
                case 96: {
                    shift = 185;
                    break;
                }
                case 97: {
                    shift = 130;
                    break;
                }
                case 98: {
                    shift = 141;
                    break;
                }
                case 99: {
                    shift = 172;
                    break;
                }
                case 100: {
                    shift = 45;
                    break;
                }
                case 101: {
                    shift = 175;
                    break;
                }
                case 102: {
                    shift = 86;
                    break;
                }
                case 103: {
                    shift = 148;
                    break;
                }
                case 104: {
                    shift = 104;
                    break;
                }
                case 105: {
                    shift = 91;
                    break;
                }
                case 106: {
                    shift = 245;
                    break;
                }
                case 107: {
                    shift = 186;
                    break;
                }
                case 108: {
                    shift = 77;
                    break;
                }
                case 109: {
                    shift = 102;
                    break;
                }
                case 110: {
                    shift = 207;
                    break;
                }
                case 111: {
                    shift = 79;
                    break;
                }
                case 112: {
                    shift = 180;
                    break;
                }
                case 113: {
                    shift = 189;
                    break;
                }
                case 114: {
                    shift = 165;
                    break;
                }
                case 115: {
                    shift = 66;
                    break;
                }
                case 116: {
                    shift = 28;
                    break;
                }
                case 117: {
                    shift = 51;
                    break;
                }
                case 118: {
                    shift = 150;
                    break;
                }
                case 119: {
                    shift = 81;
                    break;
                }
                case 120: {
                    shift = 234;
                    break;
                }
                case 121: {
                    shift = 239;
                    break;
                }
                case 122: {
                    shift = 1;
                    break;
                }
                case 123: {
                    shift = 174;
                    break;
                }
                case 124: {
                    shift = 38;
                    break;
                }
                case 125: {
                    shift = 2;
                    break;
                }
                case 126: {
                    shift = 92;
                    break;
                }
                case 127: {
                    shift = 114;
                    break;
                }
                case 128: {
                    shift = 50;

                    break;
                }
                case 129: {
                    shift = 32;
                    break;
                }
                case 130: {
                    shift = 171;
                    break;
                }
                case 131: {
                    shift = 124;
                    break;
                }
                case 132: {
                    shift = 22;
                    break;
                }
                case 133: {
                    shift = 216;
                    break;
                }
                case 134: {
                    shift = 217;
                    break;
                }
                case 135: {
                    shift = 181;
                    break;
                }
                case 136: {
                    shift = 149;
                    break;
                }
                case 137: {
                    shift = 84;
                    break;
                }
                case 138: {
                    shift = 219;
                    break;
                }
                case 139: {
                    shift = 201;
                    break;
                }
                case 140: {
                    shift = 250;
                    break;
                }
                case 141: {
                    shift = 211;
                    break;
                }
                case 142: {
                    shift = 7;
                    break;
                }
                case 143: {
                    shift = 116;
                    break;
                }
                case 144: {
                    shift = 139;
                    break;
                }
                case 145: {
                    shift = 15;
                    break;
                }
                case 146: {
                    shift = 96;
                    break;
                }
                case 147: {
                    shift = 80;
                    break;
                }
                case 148: {
                    shift = 4;
                    break;
                }
                case 149: {
                    shift = 20;
                    break;
                }
                case 150: {
                    shift = 69;
                    break;
                }
                case 151: {
                    shift = 127;
                    break;
                }
                case 152: {
                    shift = 190;
                    break;
                }
                case 153: {
                    shift = 193;
                    break;
                }
                case 154: {
                    shift = 157;
                    break;
                }
                case 155: {
                    shift = 200;
                    break;
                }
                case 156: {
                    shift = 64;
                    break;
                }
                case 157: {
                    shift = 202;
                    break;
                }
                case 158: {
                    shift = 10;
                    break;
                }
                case 159: {
                    shift = 35;
                    break;
                }
                case 160: {
                    shift = 122;
                    break;
                }
                case 161: {
                    shift = 255;
                    break;
                }
                case 162: {
                    shift = 105;
                    break;
                }
                case 163: {
                    shift = 198;
                    break;
                }
                case 164: {
                    shift = 183;
                    break;
                }
                case 165: {
                    shift = 109;
                    break;
                }
                case 166: {
                    shift = 129;
                    break;
                }
                case 167: {
                    shift = 72;
                    break;
                }
                case 168: {
                    shift = 40;
                    break;
                }
                case 169: {
                    shift = 176;
                    break;
                }
                case 170: {
                    shift = 132;
                    break;
                }
                case 171: {
                    shift = 13;
                    break;
                }
                case 172: {
                    shift = 134;
                    break;
                }
                case 173: {
                    shift = 138;
                    break;
                }
                case 174: {
                    shift = 120;
                    break;
                }
                case 175: {
                    shift = 106;
                    break;
                }
                case 176: {
                    shift = 12;
                    break;
                }
                case 177: {
                    shift = 168;
                    break;
                }
                case 178: {
                    shift = 126;
                    break;
                }
                case 179: {
                    shift = 143;
                    break;
                }
                case 180: {
                    shift = 83;
                    break;
                }
                case 181: {
                    shift = 89;
                    break;
                }
                case 182: {
                    shift = 199;
                    break;
                }
                case 183: {
                    shift = 14;
                    break;
                }
                case 184: {
                    shift = 160;
                    break;
                }
                case 185: {
                    shift = 118;
                    break;
                }
                case 186: {
                    shift = 55;
                    break;
                }
                case 187: {
                    shift = 75;
                    break;
                }
                case 188: {
                    shift = 152;
                    break;
                }
                case 189: {
                    shift = 184;
                    break;
                }
                case 190: {
                    shift = 59;
                    break;
                }
                case 191: {
                    shift = 60;
                    break;
                }
                case 192: {
                    shift = 187;
                    break;
                }
                case 193: {
                    shift = 123;
                    break;
                }
                case 194: {
                    shift = 54;
                    break;
                }
                case 195: {
                    shift = 37;
                    break;
                }
                case 196: {
                    shift = 155;
                    break;
                }
                case 197: {
                    shift = 162;
                    break;
                }
                case 198: {
                    shift = 203;
                    break;
                }
                case 199: {
                    shift = 158;
                    break;
                }
                case 200: {
                    shift = 23;
                    break;
                }
                case 201: {
                    shift = 161;
                    break;
                }
                case 202: {
                    shift = 90;
                    break;
                }
                case 203: {
                    shift = 39;
                    break;
                }
                case 204: {
                    shift = 223;
                    break;
                }
                case 205: {
                    shift = 63;
                    break;
                }
                case 206: {
                    shift = 29;
                    break;
                }
                case 207: {
                    shift = 78;
                    break;
                }
                case 208: {
                    shift = 209;
                    break;
                }
                case 209: {
                    shift = 43;
                    break;
                }
                case 210: {
                    shift = 154;
                    break;
                }
                case 211: {
                    shift = 221;
                    break;
                }
                case 212: {
                    shift = 71;
                    break;
                }
                case 213: {
                    shift = 30;
                    break;
                }
                case 214: {
                    shift = 164;
                    break;
                }
                case 215: {
                    shift = 178;
                    break;
                }
                case 216: {
                    shift = 25;
                    break;
                }
                case 217: {
                    shift = 48;
                    break;
                }
                case 218: {
                    shift = 94;
                    break;
                }
                case 219: {
                    shift = 214;
                    break;
                }
                case 220: {
                    shift = 74;
                    break;
                }
                case 221: {
                    shift = 103;
                    break;
                }
                case 222: {
                    shift = 85;
                    break;
                }
                case 223: {
                    shift = 17;
                    break;
                }
                case 224: {
                    shift = 251;
                    break;
                }
                case 225: {
                    shift = 5;
                    break;
                }
                case 226: {
                    shift = 147;
                    break;
                }
                case 227: {
                    shift = 70;
                    break;
                }
                case 228: {
                    shift = 42;
                    break;
                }
                case 229: {
                    shift = 137;
                    break;
                }
                case 230: {
                    shift = 226;
                    break;
                }
                case 231: {
                    shift = 247;
                    break;
                }
                case 232: {
                    shift = 131;
                    break;
                }
                case 233: {
                    shift = 166;
                    break;
                }
                case 234: {
                    shift = 179;
                    break;
                }
                case 235: {
                    shift = 67;
                    break;
                }
                case 236: {
                    shift = 34;
                    break;
                }
                case 237: {
                    shift = 204;
                    break;
                }
                case 238: {
                    shift = 197;
                    break;
                }
                case 239: {
                    shift = 27;
                    break;
                }
                case 240: {
                    shift = 233;
                    break;
                }
                case 241: {
                    shift = 237;
                    break;
                }
                case 242: {
                    shift = 44;
                    break;
                }
                case 243: {
                    shift = 156;
                    break;
                }
                case 244: {
                    shift = 125;
                    break;
                }
                case 245: {
                    shift = 87;
                    break;
                }
                case 246: {
                    shift = 246;
                    break;
                }
                case 247: {
                    shift = 142;
                    break;
                }
                case 248: {
                    shift = 210;
                    break;
                }
                case 249: {
                    shift = 128;
                    break;
                }
                case 250: {
                    shift = 191;
                    break;
                }
                case 251: {
                    shift = 18;
                    break;
                }
                case 252: {
                    shift = 93;
                    break;
                }
                case 253: {
                    shift = 49;
                    break;
                }
                case 254: {
                    shift = 121;
                    break;
                }
                default: {
                    shift = 252;
                    break;
                }
            }
            // Both rolling keys come from seed ^ key: the low byte feeds even positions and the
            // second byte feeds odd ones, each reduced by shift and wrapped into 0 to 255. For
            // example, mixed 0x1234 with shift 0x10 gives evenKey 0x24 and oddKey 0x02, and a low
            // byte of 0x05 gives 5 - 16 + 256 = 245.
            final int mixed = seed ^ key;
            int evenKey = (mixed & 0xFF) - shift;
            // Adding 256 once is enough, because both operands lie in 0 to 255 and so the
            // difference is never below -255.
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys, so the two interleaved streams of chars
            // are decoded independently. Since both keys stay within 0 to 255, only the low byte
            // of each char changes.
            for (int position = 0; position < chars.length; position++) {
                final char c = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (c ^ evenKey);
                    // After each char the key is rotated right by 3 within a byte and XORed with
                    // the char just decoded, so each output depends on all earlier outputs of the
                    // same parity. For example, evenKey 0x24 rotates to 0x84 before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xFF;
                }
                else {
                    chars[position] = (char) (c ^ oddKey);
                    // Same rolling step as for even positions, applied to the odd-position key.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xFF;
                }
            }
            // Interned and stored, so the next call that resolves to the same index returns this
            // instance directly.
            nameCache[index] = (new String(chars)).intern();
            cached = nameCache[index];
        }
        return cached;
    }


    /**
     * Erasure removes the cast to T at runtime, so any Throwable, checked or not, is thrown as it
     * is. The RuntimeException return type only lets callers write throw rethrow(t); the method
     * never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

}
