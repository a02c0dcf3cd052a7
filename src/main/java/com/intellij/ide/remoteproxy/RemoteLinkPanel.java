/*
 * Builds and refreshes a panel whose links and status values come from a remote backend. Nearly
 * every step looks up a Method or field by a numeric id plus the current key, invokes it, unwraps
 * InvocationTargetException to its cause, and passes any Throwable on unchecked through rethrow.
 * The constructor gets a RemoteProxy from the ServiceLocator and then runs an init step on this.
 * initLinks writes up to three LinkAction entries, and refresh picks a target list, publishes
 * availability and status, and starts a request whose callback writes the result or error back.
 * decodeString turns entries of the table built in the static initializer into strings and caches
 * them in stringCache.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.client.probe.ProbeResult;
import com.intellij.icons.AllIcons;
import com.intellij.ide.session.ClientSession;
import com.intellij.ide.session.Session;
import com.intellij.ide.session.config.ConnectionConfig;
import com.intellij.ide.session.consent.ActionContext;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.consent.LinkTextProvider;
import com.intellij.ide.consent.RemoteProxy;
import com.intellij.ide.consent.ServiceLocator;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * refresh is the only overriding method here; everything else the panel does runs through the
 * reflective calls below, with the super constructor receiving its own derived key.
 */
final class RemoteLinkPanel extends AbstractTipsController implements SettingsState {
  /**
   * Assigned once in the constructor from the ServiceLocator's reflective factory call; the cast
   * makes a factory result of any other type fail construction with ClassCastException.
   */
  @NotNull
  private final RemoteProxy backend;
  /**
   * Assigned after the backend, so a factory failure aborts construction before this callback is
   * stored.
   */
  @NotNull
  private final Consumer<Boolean> onComplete;
  /**
   * Assigned first inside the constructor's try block, before any reflective call can fail.
   */
  @NotNull
  private final Executor executor;
  /**
   * Sixteen entries filled by the static initializer and still masked; decodeString picks one by a
   * computed index and unmasks it on first use.
   */
  private static final String[] stringTable;
  /**
   * Parallel to stringTable: a null slot means that entry has not been decoded yet, and a filled
   * slot is returned as-is on later calls.
   */
  private static final String[] stringCache;

  // Unpacks the encrypted string table in two passes with different keys.
  static {
    // Capacity 16 matches stringCache; a packed input with more segments than that would end in
    // ArrayIndexOutOfBoundsException at the store below.
    String[] table = new String[16];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The char is used for its numeric value, so '2' makes the first segment 50 chars long.
    char segmentLength = '2';
    // Starts at -1 because the loop increments before reading, so the first segment begins at 0
    // and each later one begins just past its length char.
    int position = -1;
    // Each pass has its own key; the second pass switches it before restarting.
    int key = 10;
    boolean secondPart = false;
    while (true) {
      position++;
      // Copies one segment of segmentLength chars starting at position; the packed string must
      // hold at least that many chars from position onward or substring throws.
      char[] chars = packed.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every 7 characters and restarts at index 0 for each segment, so it
        // depends only on a char's place within its segment.
        switch (index % 7) {
          case 0: mask = 118; break;
          case 1: mask = 18; break;
          case 2: mask = 3; break;
          case 3: mask = 97; break;
          case 4: mask = 30; break;
          case 5: mask = 50; break;
          default: mask = 9; break;
        }
        // XOR with key ^ mask is its own inverse: applying the same key and mask a second time
        // gives back the input char.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so that equal entries share one String instance.
      table[count++] = new String(chars).intern();
      // Moves position onto the char right after the segment; if one exists it is the next
      // segment's length, and the increment at the loop top steps past it.
      position += segmentLength;
      if (position < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      // Reaching the end of the second packed string ends the loop; reaching the end of the first
      // one falls through and resets the state for the second pass.
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      segmentLength = '\u0018';
      position = -1;
      // The second pass uses key 109 in place of 10, with the same 7-entry mask cycle.
      key = 109;
      secondPart = true;
    }
    stringTable = table;
    stringCache = new String[16];
  }

  /**
   * The key argument is the root of every derived key: the super constructor, the backend factory
   * and the init step each get key XOR a different constant, and each reflective lookup also takes
   * key.
   */
  RemoteLinkPanel(@NotNull final ClientSession session,
                  @NotNull final Session _session,
                  @NotNull final ActionState actionState,
                  @NotNull final ConnectionConfig settings,
                  @NotNull final Executor executor,
                  @NotNull final ServiceLocator serviceLocator,
                  @NotNull final Consumer<Boolean> onComplete,
                  long key,
                  @NotNull final ActionContext actionContext) {
    super(session, key ^ 0x402b215cb65L, _session, actionState, settings, actionContext);
    long backendKey = key ^ 0x5651e5e0b072L;
    long initKey = key ^ 0x766347e61406L;
    try {
      this.executor = executor;
      // Argument order for the backend factory: settings, actionState, the derived backendKey,
      // then _session.
      final Object[] backendArgs = CodeWithMeReflection.args(settings, actionState, backendKey, _session);
      final Method createBackend = CodeWithMeReflection.method(-3865235674327634657L, key);
      RemoteProxy createdBackend;
      try {
        // The ServiceLocator is the receiver, so the lookup must resolve to an instance method
        // that ServiceLocator can run.
        createdBackend = (RemoteProxy) createBackend.invoke(serviceLocator, backendArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping lets the factory's own exception reach the outer catch instead of the
        // reflection wrapper.
        throw e.getTargetException();
      }
      this.backend = createdBackend;
      this.onComplete = onComplete;
      // The init step runs on this only after all final fields are assigned, so whatever it
      // reaches sees executor, backend and onComplete already set.
      final Object[] initArgs = CodeWithMeReflection.args(initKey);
      final Method init = CodeWithMeReflection.method(-3764042437057374352L, key);
      try {
        init.invoke(this, initArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      // Writing throw before rethrow tells the compiler this path ends, and a definite end is
      // needed for the final fields to count as assigned on every path.
      throw rethrow(undeclared);
    }
  }

  /**
   * Writes three links in order: a first link with a fixed target, a second link whose target
   * comes from the providers' primary links, and a third from their secondary links. Each property
   * write goes through the same reflective method with (property, propertyKey, value) arguments,
   * and the second link's flag decides whether the method goes on to the third.
   */
  private void initLinks(long key) {
    try {
      // A derived key is split into a short of bits 63 to 48, a char of bits 47 to 32 and an int
      // of bits 31 to 0; for 0x0001000200000003 this gives 1, 2 and 3.
      long bundleKey = key ^ 0x36a90927c1afL;
      int bundleKeyHigh = (int) (bundleKey >>> 48);
      int bundleKeyMid = (int) (bundleKey << 16 >>> 48);
      int bundleKeyLow = (int) (bundleKey << 32 >>> 32);
      long linkKey = key ^ 0x7ebf3e9ae55dL;
      long propertyKey = key ^ 0x685d4757e83aL;
      long listKey = key ^ 0x153f9c9bf7fcL;
      int listKeyHigh = (int) (listKey >>> 48);
      int listKeyMid = (int) (listKey << 16 >>> 48);
      int listKeyLow = (int) (listKey << 32 >>> 32);
      long flagKey = key ^ 0x5e7e26502934L;
      int flagKeyHigh = (int) (flagKey >>> 48);
      int flagKeyMid = (int) (flagKey << 16 >>> 48);
      int flagKeyLow = (int) (flagKey << 32 >>> 32);
      // Read once and used as a gate further down: when key is positive and the marker is
      // non-null, the flag lookup and the enabling write are skipped.
      String marker = Backend.flowMarker();
      Object firstLinkProperty = CodeWithMeReflection.field(-2321352113014101290L, key).get(null);
      // The salt is the low 32 bits of key, so both the table index and the unmasking depend on
      // the key passed in.
      Object[] callArgs = CodeWithMeReflection.args(decodeString(-793628850 - 12328, 793628850 + 24074, (int) key),
          (short) bundleKeyHigh, (char) bundleKeyMid, bundleKeyLow, new Object[0]);
      Method target = CodeWithMeReflection.method(-2500879432368692810L, key);
      String firstLinkText;
      try {
        firstLinkText = (String) target.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first link's target is a second decoded string, not a provider value.
      callArgs = CodeWithMeReflection.args(firstLinkProperty, propertyKey,
          new LinkAction(firstLinkText, AllIcons.Ide.External_link_arrow, decodeString(-793628850 - 12327, 793628850 + 20386, (int) key), linkKey));
      target = CodeWithMeReflection.method(-2440969568564782754L, key);
      try {
        target.invoke(this, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first link's companion property starts out false.
      callArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-2321435256568425025L, key).get(null), propertyKey, Boolean.valueOf(false));
      target = CodeWithMeReflection.method(-2440969568564782754L, key);
      try {
        target.invoke(this, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads a field of this that serves as the receiver for the provider-list call; the same
      // steps are repeated for the third link.
      Object linkSource = CodeWithMeReflection.field(-2423053033651754586L, key).get(this);
      callArgs = CodeWithMeReflection.args((short) listKeyHigh, (char) listKeyMid, listKeyLow);
      target = CodeWithMeReflection.method(-2321766121431363537L, key);
      Object providers;
      try {
        providers = target.invoke(linkSource, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args(providers);
      target = CodeWithMeReflection.method(-2416146405237808574L, key);
      Object providerStream;
      try {
        providerStream = target.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each provider to its primary link; the stream step before this and the step after it,
      // which takes an empty string, turn the list into one String.
      callArgs = CodeWithMeReflection.args((Function<LinkTextProvider, String>) LinkTextProvider::getPrimaryLink);
      target = CodeWithMeReflection.method(-2415964321887550802L, key);
      Object primaryLinks;
      try {
        primaryLinks = target.invoke(providerStream, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args("");
      target = CodeWithMeReflection.method(-2361191906295995202L, key);
      Object joinedPrimaryLinks;
      try {
        joinedPrimaryLinks = target.invoke(primaryLinks, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This combined primary link becomes the target of the second link.
      String primaryLink = (String) joinedPrimaryLinks;
      // Leaving this block by break skips the enabling write and goes on to the third link; a
      // return inside it ends the whole method, so the third link is never written.
      secondLink: {
        try {
          Object secondLinkProperty = CodeWithMeReflection.field(-2321869118372209133L, key).get(null);
          callArgs = CodeWithMeReflection.args(decodeString(-793628850 - 12330, -793628850 - 12364, (int) key),
              (short) bundleKeyHigh, (char) bundleKeyMid, bundleKeyLow, new Object[0]);
          target = CodeWithMeReflection.method(-2500879432368692810L, key);
          String secondLinkText;
          try {
            secondLinkText = (String) target.invoke(null, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          callArgs = CodeWithMeReflection.args(secondLinkProperty, propertyKey,
              new LinkAction(secondLinkText, AllIcons.Ide.External_link_arrow, primaryLink, linkKey));
          target = CodeWithMeReflection.method(-2440969568564782754L, key);
          try {
            target.invoke(this, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The second link's flag is reset to false before anything else, so it stays false
          // unless the write after this block sets it to true.
          callArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-2321634462430269093L, key).get(null), propertyKey, Boolean.valueOf(false));
          target = CodeWithMeReflection.method(-2440969568564782754L, key);
          try {
            target.invoke(this, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Clears the property the third link later fills, so it holds null until the final write
          // at the end of the method.
          callArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-2321700682713273012L, key).get(null), propertyKey, null);
          target = CodeWithMeReflection.method(-2440969568564782754L, key);
          try {
            target.invoke(this, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object enabled = marker;
          // With a positive key, a non-null marker breaks out at once; otherwise the flag comes
          // from a static reflective call that takes the three parts of flagKey.
          if (key > 0L) {
            if (enabled != null) {
              break secondLink;
            }
            callArgs = CodeWithMeReflection.args((short) flagKeyHigh, (char) flagKeyMid, flagKeyLow);
            target = CodeWithMeReflection.method(-2420970015031250998L, key);
            try {
              enabled = target.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Unboxing the flag: if it is false the method returns here and neither the enabling
          // write nor the third link happens.
          boolean showSecondLink = (Boolean) enabled;
          if (!showSecondLink) {
            return;
          }
        }
        catch (IllegalArgumentException e) {
          // wrapException returns its argument unchanged, so the nested call rethrows the same
          // exception.
          throw wrapException(wrapException(e));
        }
        try {
          // Reached only when the flag was true: the second link's flag property is switched from
          // false to true.
          callArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-2321634462430269093L, key).get(null), propertyKey, Boolean.valueOf(true));
          target = CodeWithMeReflection.method(-2440969568564782754L, key);
          try {
            target.invoke(this, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IllegalArgumentException e) {
          throw wrapException(e);
        }
      }
      // The third link reuses the text lookup with another decoded string and bundleKey's parts,
      // and reuses the icon.
      Object thirdLinkProperty = CodeWithMeReflection.field(-2321700682713273012L, key).get(null);
      callArgs = CodeWithMeReflection.args(decodeString(-793628850 - 12329, 793628850 + 31312, (int) key),
          (short) bundleKeyHigh, (char) bundleKeyMid, bundleKeyLow, new Object[0]);
      target = CodeWithMeReflection.method(-2500879432368692810L, key);
      String thirdLinkText;
      try {
        thirdLinkText = (String) target.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object secondLinkSource = CodeWithMeReflection.field(-2423053033651754586L, key).get(this);
      callArgs = CodeWithMeReflection.args((short) listKeyHigh, (char) listKeyMid, listKeyLow);
      target = CodeWithMeReflection.method(-2321766121431363537L, key);
      Object secondProviders;
      try {
        secondProviders = target.invoke(secondLinkSource, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args(secondProviders);
      target = CodeWithMeReflection.method(-2416146405237808574L, key);
      Object secondProviderStream;
      try {
        secondProviderStream = target.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same pipeline as for the primary link, but each provider is mapped with getSecondaryLink.
      callArgs = CodeWithMeReflection.args((Function<LinkTextProvider, String>) LinkTextProvider::getSecondaryLink);
      target = CodeWithMeReflection.method(-2415964321887550802L, key);
      Object secondaryLinks;
      try {
        secondaryLinks = target.invoke(secondProviderStream, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args("");
      target = CodeWithMeReflection.method(-2361191906295995202L, key);
      Object joinedSecondaryLinks;
      try {
        joinedSecondaryLinks = target.invoke(secondaryLinks, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Fills the property that was cleared to null earlier; this is the last write, and the
      // method returns right after it succeeds.
      callArgs = CodeWithMeReflection.args(thirdLinkProperty, propertyKey,
          new LinkAction(thirdLinkText, icon, (String) joinedSecondaryLinks, linkKey));
      target = CodeWithMeReflection.method(-2440969568564782754L, key);
      try {
        target.invoke(this, callArgs);
        return;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void refresh() {
    try {
      // refresh has no key parameter, so it works from this fixed value and derives its other keys
      // by XOR as initLinks does.
      long key = 124473984585708L;
      long checkKey = key ^ 0x4b05bf3fce18L;
      // Same short, char and int split as in initLinks.
      int checkKeyHigh = (int) (checkKey >>> 48);
      int checkKeyMid = (int) (checkKey << 16 >>> 48);
      int checkKeyLow = (int) (checkKey << 32 >>> 32);
      long statusKey = key ^ 0x688dcc44bbf9L;
      long requestKey = key ^ 0x1063d337b214L;
      List targets;
      // Chooses targets: when the first check returns true, they come from a lookup keyed by a
      // decoded string; otherwise the block falls through to a no-argument lookup.
      selectTargets: {
        try {
          Object[] callArgs = CodeWithMeReflection.args((short) checkKeyHigh,
              CodeWithMeReflection.field(-8355415085996800388L, key).get(null), (char) checkKeyMid, checkKeyLow);
          Method target = CodeWithMeReflection.method(-8240728465162420118L, key);
          Object enabled;
          try {
            enabled = target.invoke(this, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unboxing the check's result: a null result would throw NullPointerException here.
          if ((Boolean) enabled) {
            callArgs = CodeWithMeReflection.args(decodeString(1537451100 - (char) -2181,
                1537451100 - (char) -20698, (int) key));
            target = CodeWithMeReflection.method(-8238902603392830641L, key);
            try {
              targets = (List) target.invoke(null, callArgs);
              break selectTargets;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IllegalArgumentException e) {
          throw wrapException(e);
        }
        // Fallback path, reached only when the first check returned false.
        Object[] callArgs = CodeWithMeReflection.noArgs();
        Method target = CodeWithMeReflection.method(-8192105814870215369L, key);
        try {
          targets = (List) target.invoke(null, callArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The same check method with a different static field gives a Boolean that is passed to a
      // method on an object read from this.
      Object availability = CodeWithMeReflection.field(-8357165643402250997L, key).get(this);
      Object[] callArgs = CodeWithMeReflection.args((short) checkKeyHigh,
          CodeWithMeReflection.field(-8357303146181385576L, key).get(null), (char) checkKeyMid, checkKeyLow);
      Method target = CodeWithMeReflection.method(-8240728465162420118L, key);
      Object available;
      try {
        available = target.invoke(this, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args((Boolean) available);
      target = CodeWithMeReflection.method(-8171731485800124410L, key);
      try {
        target.invoke(availability, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Before the request starts, a status value from a static no-argument call is written into
      // statusProperty with statusKey.
      Object statusProperty = CodeWithMeReflection.field(-8249551298306501916L, key).get(null);
      callArgs = CodeWithMeReflection.noArgs();
      target = CodeWithMeReflection.method(-8244730516397598375L, key);
      Object pendingStatus;
      try {
        pendingStatus = target.invoke(null, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = CodeWithMeReflection.args(statusProperty, statusKey, pendingStatus);
      target = CodeWithMeReflection.method(-8224435156858238307L, key);
      try {
        target.invoke(this, callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The ActionState read from this is the monitor, so building the request and attaching its
      // callback happen as one step for other code that locks the same object.
      synchronized ((ActionState) CodeWithMeReflection.field(-8242547423225677211L, key).get(this)) {
        Object service = CodeWithMeReflection.field(-8357220780224320215L, key).get(this);
        // The request is built by a service read from this, from the chosen targets and
        // requestKey.
        callArgs = CodeWithMeReflection.args(targets, requestKey);
        target = CodeWithMeReflection.method(-8357019759560234414L, key);
        Object request;
        try {
          request = target.invoke(service, callArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The completion callback derives its own keys from another fixed value. With a null
        // marker and no error, it writes the result and returns; with a null marker and an error,
        // it writes a value derived from null into the result property and then records the error;
        // with a non-null marker it goes straight to the error write.
        callArgs = CodeWithMeReflection.args((BiConsumer<ProbeResult, Throwable>) (result, error) -> {
          try {
            long callbackKey = 34794860553219L;
            long resetKey = callbackKey ^ 0x31b361f06ed6L;
            long clearKey = callbackKey ^ 0x5c06f0304939L;
            long resultKey = callbackKey ^ 0x61dd8ab9016L;
            long valueKey = callbackKey ^ 0x500bb19df03fL;
            long errorKey = callbackKey ^ 0x2e7fc2f19602L;
            // Each time the callback runs it reads the marker again instead of using the one read
            // in initLinks.
            String marker = Backend.flowMarker();
            if (marker == null) {
              if (error == null) {
                try {
                  // On success, first comes a static call with resetKey and then a call on this
                  // with a static field and clearKey, before any result is written.
                  Object[] invokeArgs = CodeWithMeReflection.args(resetKey);
                  Method callee = CodeWithMeReflection.method(-6347523246423102006L, callbackKey);
                  try {
                    callee.invoke(null, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  invokeArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-6449343488205872232L, callbackKey).get(null), clearKey);
                  callee = CodeWithMeReflection.method(-6450960575260735281L, callbackKey);
                  try {
                    callee.invoke(this, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // The result property receives a value that a static call computes from the
                  // ProbeResult.
                  Object resultProperty = CodeWithMeReflection.field(-6454544071737526005L, callbackKey).get(null);
                  invokeArgs = CodeWithMeReflection.args(result);
                  callee = CodeWithMeReflection.method(-6453091771901351249L, callbackKey);
                  Object resultValue;
                  try {
                    resultValue = callee.invoke(null, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  invokeArgs = CodeWithMeReflection.args(resultProperty, resultKey, resultValue);
                  callee = CodeWithMeReflection.method(-6470686004615044750L, callbackKey);
                  try {
                    callee.invoke(this, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // Success clears, to null, the same property that the error path writes below.
                  invokeArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-6452515645846566630L, callbackKey).get(null), valueKey, null);
                  callee = CodeWithMeReflection.method(-6451336985889900063L, callbackKey);
                  try {
                    callee.invoke(this, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // On success, one more property is set to true.
                  invokeArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-6450098015328766985L, callbackKey).get(null), resultKey, Boolean.valueOf(true));
                  callee = CodeWithMeReflection.method(-6470686004615044750L, callbackKey);
                  try {
                    callee.invoke(this, invokeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // marker is null on this path, so this return is always taken and the error
                  // write after it is skipped on success.
                  if (marker == null) {
                    return;
                  }
                }
                catch (IllegalArgumentException e) {
                  throw wrapException(wrapException(e));
                }
              }
              try {
                // Reached when error is non-null: a value computed from null replaces the result
                // property before the error is recorded.
                Object resultProperty = CodeWithMeReflection.field(-6454544071737526005L, callbackKey).get(null);
                Object[] invokeArgs = CodeWithMeReflection.args(null);
                Method callee = CodeWithMeReflection.method(-6453091771901351249L, callbackKey);
                Object resultValue;
                try {
                  resultValue = callee.invoke(null, invokeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                invokeArgs = CodeWithMeReflection.args(resultProperty, resultKey, resultValue);
                callee = CodeWithMeReflection.method(-6470686004615044750L, callbackKey);
                try {
                  callee.invoke(this, invokeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (IllegalArgumentException e) {
                throw wrapException(e);
              }
            }
            // The value written here is computed from the Throwable with errorKey, and it is
            // written using resultKey.
            Object errorProperty = CodeWithMeReflection.field(-6452515645846566630L, callbackKey).get(null);
            Object[] invokeArgs = CodeWithMeReflection.args(error, errorKey);
            Method callee = CodeWithMeReflection.method(-6450871957477181699L, callbackKey);
            Object errorValue;
            try {
              errorValue = callee.invoke(null, invokeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            invokeArgs = CodeWithMeReflection.args(errorProperty, resultKey, errorValue);
            callee = CodeWithMeReflection.method(-6470686004615044750L, callbackKey);
            try {
              callee.invoke(this, invokeArgs);
              return;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }, CodeWithMeReflection.field(-8357106318435680955L, key).get(this));
        target = CodeWithMeReflection.method(-8244606722122231054L, key);
        try {
          // Attaching the callback to the request is the last step inside the synchronized block.
          target.invoke(request, callArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns its argument unchanged; callers that nest it get the same exception object.
   */
  private static IllegalArgumentException wrapException(IllegalArgumentException e) {
    return e;
  }

  /**
   * Index: (indexSeed ^ salt ^ 0x2309) & 0xffff, which must fall in 0..15 or the array access
   * throws. The first call for a given index unmasks that entry and stores it in stringCache;
   * later calls return the cached string.
   */
  private static String decodeString(int indexSeed, int keySeed, int salt) {
    int index = (indexSeed ^ salt ^ 0x2309) & 0xffff;
    if (stringCache[index] == null) {
      final char[] chars = stringTable[index].toCharArray();
      int shift;
      // The shift comes from a 256-entry table keyed by the low byte of the entry's first masked
      // char; case 255 falls to the default.
      switch (chars[0] & 0xff) {
        case 0: shift = 164; break;
        case 1: shift = 83; break;
        case 2: shift = 12; break;
        case 3: shift = 28; break;
        case 4: shift = 57; break;
        case 5: shift = 78; break;
        case 6: shift = 26; break;
        case 7: shift = 157; break;
        case 8: shift = 111; break;
        case 9: shift = 180; break;
        case 10: shift = 247; break;
        case 11: shift = 49; break;
        case 12: shift = 44; break;
        case 13: shift = 96; break;
        case 14: shift = 115; break;
        case 15: shift = 251; break;
        case 16: shift = 67; break;
        case 17: shift = 194; break;
        case 18: shift = 233; break;
        case 19: shift = 206; break;
        case 20: shift = 27; break;
        case 21: shift = 242; break;
        case 22: shift = 101; break;
        case 23: shift = 189; break;
        case 24: shift = 229; break;
        case 25: shift = 32; break;
        case 26: shift = 222; break;
        case 27: shift = 85; break;
        case 28: shift = 135; break;
        case 29: shift = 6; break;
        case 30: shift = 213; break;
        case 31: shift = 42; break;
        case 32: shift = 179; break;
        case 33: shift = 99; break;
        case 34: shift = 212; break;
        case 35: shift = 95; break;
        case 36: shift = 149; break;
        case 37: shift = 167; break;
        case 38: shift = 97; break;
        case 39: shift = 63; break;
        case 40: shift = 91; break;
        case 41: shift = 199; break;
        case 42: shift = 154; break;
        case 43: shift = 246; break;
        case 44: shift = 237; break;
        case 45: shift = 162; break;
        case 46: shift = 34; break;
        case 47: shift = 219; break;
        case 48: shift = 209; break;
        case 49: shift = 202; break;
        case 50: shift = 198; break;
        case 51: shift = 150; break;
        case 52: shift = 79; break;
        case 53: shift = 211; break;
        case 54: shift = 90; break;
        case 55: shift = 138; break;
        case 56: shift = 123; break;
        case 57: shift = 61; break;
        case 58: shift = 22; break;
        case 59: shift = 172; break;
        case 60: shift = 250; break;
        case 61: shift = 103; break;
        case 62: shift = 170; break;
        case 63: shift = 45; break;
        case 64: shift = 10; break;
        case 65: shift = 4; break;
        case 66: shift = 208; break;
        case 67: shift = 204; break;
        case 68: shift = 31; break;
        case 69: shift = 234; break;
        case 70: shift = 86; break;
        case 71: shift = 129; break;
        case 72: shift = 93; break;
        case 73: shift = 7; break;
        case 74: shift = 41; break;
        case 75: shift = 166; break;
        case 76: shift = 128; break;
        case 77: shift = 35; break;
        case 78: shift = 25; break;
        case 79: shift = 147; break;
        case 80: shift = 134; break;
        case 81: shift = 228; break;
        case 82: shift = 112; break;
        case 83: shift = 16; break;
        case 84: shift = 29; break;
        case 85: shift = 163; break;
        case 86: shift = 218; break;
        case 87: shift = 23; break;
        case 88: shift = 146; break;
        case 89: shift = 55; break;
        case 90: shift = 84; break;
        case 91: shift = 120; break;
        case 92: shift = 14; break;
        case 93: shift = 69; break;
        case 94: shift = 153; break;
        case 95: shift = 197; break;
        case 96: shift = 171; break;
        case 97: shift = 113; break;
        case 98: shift = 165; break;
        case 99: shift = 43; break;
        case 100: shift = 38; break;
        case 101: shift = 62; break;
        case 102: shift = 223; break;
        case 103: shift = 124; break;
        case 104: shift = 30; break;
        case 105: shift = 188; break;
        case 106: shift = 37; break;
        case 107: shift = 117; break;
        case 108: shift = 114; break;
        case 109: shift = 3; break;
        case 110: shift = 210; break;
        case 111: shift = 18; break;
        case 112: shift = 241; break;
        case 113: shift = 142; break;
        case 114: shift = 104; break;
        case 115: shift = 58; break;
        case 116: shift = 39; break;
        case 117: shift = 201; break;
        case 118: shift = 143; break;
        case 119: shift = 205; break;
        case 120: shift = 106; break;
        case 121: shift = 226; break;
        case 122: shift = 239; break;
        case 123: shift = 48; break;
        case 124: shift = 240; break;
        case 125: shift = 77; break;
        case 126: shift = 46; break;
        case 127: shift = 54; break;
        case 128: shift = 159; break;
        case 129: shift = 20; break;
        case 130: shift = 187; break;
        case 131: shift = 1; break;
        case 132: shift = 137; break;
        case 133: shift = 21; break;
        case 134: shift = 245; break;
        case 135: shift = 80; break;
        case 136: shift = 225; break;
        case 137: shift = 151; break;
        case 138: shift = 52; break;
        case 139: shift = 2; break;
        case 140: shift = 195; break;
        case 141: shift = 227; break;
        case 142: shift = 192; break;
        case 143: shift = 130; break;
        case 144: shift = 168; break;
        case 145: shift = 109; break;
        case 146: shift = 66; break;
        case 147: shift = 107; break;
        case 148: shift = 51; break;
        case 149: shift = 116; break;
        case 150: shift = 139; break;
        case 151: shift = 75; break;
        case 152: shift = 158; break;
        case 153: shift = 5; break;
        case 154: shift = 252; break;
        case 155: shift = 196; break;
        case 156: shift = 94; break;
        case 157: shift = 216; break;
        case 158: shift = 98; break;
        case 159: shift = 184; break;
        case 160: shift = 182; break;
        case 161: shift = 82; break;
        case 162: shift = 235; break;
        case 163: shift = 64; break;
        case 164: shift = 232; break;
        case 165: shift = 186; break;
        case 166: shift = 203; break;
        case 167: shift = 215; break;
        case 168: shift = 87; break;
        case 169: shift = 144; break;
        case 170: shift = 220; break;
        case 171: shift = 89; break;
        case 172: shift = 236; break;
        case 173: shift = 122; break;
        case 174: shift = 70; break;
        case 175: shift = 141; break;
        case 176: shift = 181; break;
        case 177: shift = 72; break;
        case 178: shift = 11; break;
        case 179: shift = 56; break;
        case 180: shift = 76; break;
        case 181: shift = 231; break;
        case 182: shift = 110; break;
        case 183: shift = 191; break;
        case 184: shift = 238; break;
        case 185: shift = 230; break;
        case 186: shift = 156; break;
        case 187: shift = 65; break;
        case 188: shift = 177; break;
        case 189: shift = 183; break;
        case 190: shift = 81; break;
        case 191: shift = 140; break;
        case 192: shift = 53; break;
        case 193: shift = 193; break;
        case 194: shift = 145; break;
        case 195: shift = 33; break;
        case 196: shift = 17; break;
        case 197: shift = 19; break;
        case 198: shift = 200; break;
        case 199: shift = 249; break;
        case 200: shift = 126; break;
        case 201: shift = 148; break;
        case 202: shift = 169; break;
        case 203: shift = 214; break;
        case 204: shift = 175; break;
        case 205: shift = 118; break;
        case 206: shift = 244; break;
        case 207: shift = 0; break;
        case 208: shift = 88; break;
        case 209: shift = 133; break;
        case 210: shift = 125; break;
        case 211: shift = 108; break;
        case 212: shift = 224; break;
        case 213: shift = 68; break;
        case 214: shift = 161; break;
        case 215: shift = 92; break;
        case 216: shift = 74; break;
        case 217: shift = 255; break;
        case 218: shift = 73; break;
        case 219: shift = 24; break;
        case 220: shift = 9; break;
        case 221: shift = 105; break;
        case 222: shift = 207; break;
        case 223: shift = 102; break;
        case 224: shift = 71; break;
        case 225: shift = 36; break;
        case 226: shift = 254; break;
        case 227: shift = 243; break;
        case 228: shift = 59; break;
        case 229: shift = 248; break;
        case 230: shift = 40; break;
        case 231: shift = 50; break;
        case 232: shift = 178; break;
        case 233: shift = 100; break;
        case 234: shift = 127; break;
        case 235: shift = 121; break;
        case 236: shift = 173; break;
        case 237: shift = 155; break;
        case 238: shift = 217; break;
        case 239: shift = 8; break;
        case 240: shift = 131; break;
        case 241: shift = 152; break;
        case 242: shift = 13; break;
        case 243: shift = 176; break;
        case 244: shift = 253; break;
        case 245: shift = 190; break;
        case 246: shift = 60; break;
        case 247: shift = 119; break;
        case 248: shift = 174; break;
        case 249: shift = 136; break;
        case 250: shift = 15; break;
        case 251: shift = 221; break;
        case 252: shift = 132; break;
        case 253: shift = 47; break;
        case 254: shift = 160; break;
        default: shift = 185; break;
      }
      // Two 8-bit start keys come from keySeed ^ salt, taking the shift off modulo 256. Example:
      // with mixedKey 0x1234 and shift 64, evenKey is 52 - 64 + 256 = 244 and oddKey is 18 - 64 +
      // 256 = 210.
      int mixedKey = keySeed ^ salt;
      int evenKey = (mixedKey & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixedKey & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // The key moves on by rotating its 8 bits right by 3 and XORing in the char just
          // unmasked. For example, 244 (0xF4) rotates to 0x9E, and after a decoded 0x41 the next
          // even key is 0xDF.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so every call with this index returns the same instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  /**
   * T is inferred as RuntimeException where it is called, so the unchecked cast lets checked
   * Throwables leave methods that don't declare them. It never returns normally, and the return
   * type only lets callers write throw rethrow(x) so the compiler sees the path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
