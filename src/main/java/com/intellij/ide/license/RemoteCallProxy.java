/*
 * Implements MessageProvider by forwarding its calls to other objects that are chosen through
 * reflection at run time. Most public methods first call a resolver method, found by a numeric id,
 * on this object. They pass it a key derived from their long argument and the Session, then call
 * the target method on the delegate it returns. The other public methods read a field of this
 * object and call the target on that. Each reflective call unwraps InvocationTargetException so
 * the callee's own throwable surfaces, and rethrow lets checked throwables escape undeclared.
 * findHandler picks a provider by matching a session against factories and their channels; the
 * static block and decodeString keep a small string table that throwFormatted formats into an
 * exception message.
 */
package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import com.intellij.account.request.Task;
import com.intellij.ide.license.Channel;
import com.intellij.ide.license.FeedbackResult;
import com.intellij.ide.license.MessageProvider;
import com.intellij.ide.license.Session;
import com.intellij.ide.consent.ErrorDialogs;
import com.intellij.ide.consent.LinkTextProvider;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The only instance state is the two final fields below, set once by the constructor. Apart from
 * the decoded-string cache, no method here assigns any field after that.
 */
class RemoteCallProxy implements MessageProvider {

  /**
   * The only field of this class whose declared type is ErrorDialogs. findHandler returns a field
   * of this cast to ErrorDialogs when the session is null or no factory matches.
   */
  final ErrorDialogs defaultMessages;
  /**
   * Final, so every lookup made through this instance sees the same object.
   */
  final PluginRegistry registry;
  /**
   * Eleven slots filled by the static block, one per chunk read. Each entry stays in its stored
   * form until decodeString decodes it.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: slot i stays null until decodeString first decodes entry i,
   * and after that the interned result is returned directly.
   */
  private static final String[] decodedStrings;

  static {
    // Unpacks two blobs of length-prefixed chunks; every char is XOR-ed with the blob key
    // and a mask that repeats every seven chars.
    String[] unpacked = new String[11];
    // Next free slot of unpacked. Each chunk read, from either blob, takes one, so both blobs
    // together must hold at most eleven chunks or the store throws ArrayIndexOutOfBoundsException.
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk, given here as a char. Later lengths are read from the packed text
    // itself, at the position where the previous chunk ends.
    char chunkLength = '*';
    // Starts at -1 because the loop pre-increments, so the first chunk begins at 0. After each
    // chunk, the ++ steps past the length char that position was left on.
    int position = -1;
    int blobKey = 102;
    boolean secondBlob = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask depends only on the char's offset within its chunk, so it restarts at each
        // chunk: offsets 0, 7 and 14 all use the case-0 mask.
        switch (index % 7) {
          case 0: mask = 83; break;
          case 1: mask = 60; break;
          case 2: mask = 13; break;
          case 3: mask = 104; break;
          case 4: mask = 6; break;
          case 5: mask = 76; break;
          default: mask = 86; break;
        }
        // XOR is its own inverse, so the same combined key both packs and unpacks a char.
        chars[index] = (char) (chars[index] ^ (blobKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so that equal strings share one instance.
      unpacked[count++] = new String(chars).intern();
      // Moves to the length char of the next chunk. While still inside the blob, that char becomes
      // the next length; a char of value 5 makes the next chunk five chars long.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // End of a blob. The first time, the second blob is loaded below; the second time, reading
      // stops.
      if (secondBlob) {
        break;
      }
      // Resets every cursor for the second blob, which has its own first length and key. count is
      // not reset, so the second blob's chunks fill the slots after the first blob's.
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\u0014';
      position = -1;
      blobKey = 19;
      secondBlob = true;
    }
    // Chunks are kept as unpacked here; the final decoding happens lazily in decodeString.
    encodedStrings = unpacked;
    // Same size as encodedStrings, so one index addresses both arrays.
    decodedStrings = new String[11];
  }

  /**
   * Stores both collaborators with no checks, so null arguments are kept as given.
   */
  RemoteCallProxy(PluginRegistry registry, ErrorDialogs defaultMessages) { 
      this.registry = registry; 
  this.defaultMessages  =   defaultMessages;}

  /**
   * Two-step forward. A resolver found by id is invoked on this object with the XOR-ed key, p0 and
   * p2, and returns the delegate. Then the method found by a second id is invoked on that delegate
   * with p0, the unchanged long, p2 and p3, and its result is cast to FeedbackResult.
   */
  @Override
  public FeedbackResult callReturningResult(Session p0, long p1, boolean p2, boolean p3) {
    try {
      // Only the resolver sees the XOR-ed key. callKey is XOR-ed with 0, so it equals p1 and the
      // delegate receives the caller's value.
      long resolveKey = p1 ^ 0x4f7536f41fa5L;
      long callKey = p1 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, p0, p2);
      Method resolve = CodeWithMeReflection.findMethod(-5984803493006673287L, p1);
      Object delegate;
      try {
        // Invoked with this as receiver, so the resolver must be an instance method of this class
        // or one of its supertypes.
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the callee's own exception propagates. The outer catch
        // then passes it through rethrow unchanged.
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(p0, callKey, p2, p3);
      Method call = CodeWithMeReflection.findMethod(-6012556680642624239L, p1);
      try {
        return (FeedbackResult) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      // Catches everything, including the unwrapped exceptions above, and rethrows it as is, with
      // no wrapping or logging.
      throw rethrow(undeclared);
    }
  }

  /**
   * Same two-step forward as callReturningResult, with the long in third position. The resolver
   * gets the XOR-ed key, p0 and p1; the delegate gets p0, p1, the unchanged key and p3.
   */
  @Override
  public boolean requireCaption(Session p0, boolean p1, long p2, boolean p3) {
    try {
      long resolveKey = p2 ^ 0x184329a9fc3fL;
      long callKey = p2 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, p0, p1);
      Method resolve = CodeWithMeReflection.findMethod(5722918270698002915L, p2);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(p0, p1, callKey, p3);
      Method call = CodeWithMeReflection.findMethod(5697021486456246111L, p2);
      try {
        // The Boolean is unboxed on return, so a delegate returning null makes this throw
        // NullPointerException, which the outer catch rethrows.
        return (Boolean) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Resolves the delegate exactly as callReturningResult does and forwards the same four
   * arguments. Any return value from the delegate is discarded.
   */
  @Override
  public void sendNotification(Session p0, long p1, boolean p2, boolean p3) {
    try {
      long resolveKey = p1 ^ 0x39328a6cf2c7L;
      long callKey = p1 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, p0, p2);
      Method resolve = CodeWithMeReflection.findMethod(4725334465822922523L, p1);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(p0, callKey, p2, p3);
      Method call = CodeWithMeReflection.findMethod(4752926055825539593L, p1);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Here the resolver takes the key in three parts instead of one long. The delegate gets the
   * unchanged key and p1.
   */
  @Override
  public void notifyAction(long p0, Session p1) {
    try {
      long resolveKey = p0 ^ 0x15c6e1ced121L;
      // Splits the 64-bit key into bits 48-63, bits 32-47 and bits 0-31; for 0x0001000200000003
      // this gives 1, 2 and 3.
      int keyHigh = (int) (resolveKey >>> 48);
      // Shifting left 16 first drops the top part, so the unsigned shift right by 48 leaves only
      // bits 32-47.
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      // Shifting left 32 and then unsigned right 32 keeps the low 32 bits. The int cast keeps them
      // as they are, so the sign of keyLow follows bit 31.
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = p0 ^ 0L;
      // The short and char casts each keep 16 bits; a high part of 0xFFFF becomes (short) -1.
      Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, p1, (char) keyMiddle, keyLow);
      Method resolve = CodeWithMeReflection.findMethod(6551019834177728359L, p0);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(callKey, p1);
      Method call = CodeWithMeReflection.findMethod(6527596793510706768L, p0);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Resolves the delegate as notifyAction does, and passes the payload through untouched as the
   * third delegate argument.
   */
  @Override
  public void notifyWithPayload(long p0, Session p1, NotificationPayload p2) {
    try {
      long resolveKey = p0 ^ 0x387c72c93161L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = p0 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, p1, (char) keyMiddle, keyLow);
      Method resolve = CodeWithMeReflection.findMethod(-4996241936689639641L, p0);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(callKey, p1, p2);
      Method call = CodeWithMeReflection.findMethod(-5003259351541690001L, p0);
      try {
        call.invoke(delegate, callArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Resolves through the three-part resolver with p0 as the session, then calls the delegate with
   * p0, the unchanged key and the Task. The raw List is returned as the delegate built it.
   */
  @Override
  public List fetchList(Session p0, long p1, Task p2) {
    try {
      long resolveKey = p1 ^ 0x6d3df6907eb7L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = p1 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, p0, (char) keyMiddle, keyLow);
      Method resolve = CodeWithMeReflection.findMethod(-756713384972582671L, p1);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(p0, callKey, p2);
      Method call = CodeWithMeReflection.findMethod(-775316564921677323L, p1);
      try {
        return (List) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Uses the three-part resolver. p1 goes only to the delegate call, not to the resolver.
   */
  @Override
  public String describeSubject(Session p0, boolean p1, long p2) {
    try {
      long resolveKey = p2 ^ 0xbfd86584bd2L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = p2 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, p0, (char) keyMiddle, keyLow);
      Method resolve = CodeWithMeReflection.findMethod(-4604090661037853292L, p2);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(p0, p1, callKey);
      Method call = CodeWithMeReflection.findMethod(-4583440858991037297L, p2);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The caller passes the key already split into p0, p2 and p3. This method rebuilds the long,
   * resolves with it as one value, then splits it again for the delegate.
   */
  @Override
  public String getTitle(short p0, Session p1, char p2, int p3, boolean p4) {
    try {
      // The short fills bits 48-63 and the char moves to bits 32-47. The int is masked to bits
      // 0-31, so its sign bits cannot spill upward: p0=1, p2=2, p3=-1 gives 0x00010002FFFFFFFF.
      long key = (long) p0 << 48 | (long) p2 << 48 >>> 16 | (long) p3 << 32 >>> 32;
      long resolveKey = key ^ 0x251cfba604e5L;
      long callKey = key ^ 0L;
      // Splitting callKey, which equals key, gives back exactly p0, p2 and p3, so the delegate
      // receives the three parts it was given.
      int keyHigh = (int) (callKey >>> 48);
      int keyMiddle = (int) (callKey << 16 >>> 48);
      int keyLow = (int) (callKey << 32 >>> 32);
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, p1, p4);
      Method resolve = CodeWithMeReflection.findMethod(-5210138620987186887L, key);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args((short) keyHigh, p1, (char) keyMiddle, keyLow, p4);
      Method call = CodeWithMeReflection.findMethod(-5199597685573934554L, key);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Single-long form of the forward. The resolver gets the XOR-ed key, p1 and p2; the delegate
   * gets the unchanged key with the same Session and flag, in the caller's order.
   */
  @Override
  public String getLabel(long p0, Session p1, boolean p2) {
    try {
      long resolveKey = p0 ^ 0x1953e45f1a20L;
      long callKey = p0 ^ 0L;
      Object[] resolveArgs = CodeWithMeReflection.args(resolveKey, p1, p2);
      Method resolve = CodeWithMeReflection.findMethod(-6236110234197491716L, p0);
      Object delegate;
      try {
        delegate = resolve.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] callArgs = CodeWithMeReflection.args(callKey, p1, p2);
      Method call = CodeWithMeReflection.findMethod(-6235396286090140274L, p0);
      try {
        return (String) call.invoke(delegate, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Skips the resolver. The receiver is the value of a field of this object, found by id, and the
   * call goes straight to it with the caller's arguments; a null field value makes invoke throw
   * NullPointerException for an instance method.
   */
  @Override
  public String getDisplayText(long p0, Session p1, boolean p2) {
    try {
      long callKey = p0 ^ 0L;
      // Field.get on this returns the value the field holds at this moment; nothing is kept
      // between calls.
      Object target = CodeWithMeReflection.findField(-5895103068346943694L, p0).get(this);
      Object[] callArgs = CodeWithMeReflection.args(callKey, p1, p2);
      Method call = CodeWithMeReflection.findMethod(-5894398499842474337L, p0);
      try {
        return (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Field-based forward like getDisplayText, with the long last in both the caller's and the
   * delegate's argument lists.
   */
  @Override
  public String getTooltip(Session p0, boolean p1, long p2) {
    try {
      long callKey = p2 ^ 0L;
      Object target = CodeWithMeReflection.findField(-385856700640517209L, p2).get(this);
      Object[] callArgs = CodeWithMeReflection.args(p0, p1, callKey);
      Method call = CodeWithMeReflection.findMethod(-385083299428699710L, p2);
      try {
        return (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Field-based forward that only rebuilds and re-splits the three-part key. The target receives
   * the same short, char and int, and its result is cast to LinkTextProvider.
   */
  @Override
  public LinkTextProvider createFactory(short p0, char p1, int p2) {
    try {
      // Composed as in getTitle. The composite is passed, along with each id, to findField and
      // findMethod.
      long key = (long) p0 << 48 | (long) p1 << 48 >>> 16 | (long) p2 << 32 >>> 32;
      long callKey = key ^ 0L;
      int keyHigh = (int) (callKey >>> 48);
      int keyMiddle = (int) (callKey << 16 >>> 48);
      int keyLow = (int) (callKey << 32 >>> 32);
      Object target = CodeWithMeReflection.findField(-6393063817468543419L, key).get(this);
      Object[] callArgs = CodeWithMeReflection.args((short) keyHigh, (char) keyMiddle, keyLow);
      Method call = CodeWithMeReflection.findMethod(-6394420067750832470L, key);
      try {
        return (LinkTextProvider) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Forwards through the three-part resolver, then applies a null guard. When session_identifier
   * is positive and the delegate returned null, a static method found by id is invoked with 0;
   * each guard in this class passes its own number from 0 to 5. With session_identifier zero or
   * negative, the null is returned as is.
   */
  @NotNull
  @Override
  public String getCaption(@Nullable Session $question, long session_identifier) {
    try {
      long resolveKey = session_identifier ^ 0x3969d1bc3bb8L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = session_identifier ^ 0L;
      // This inner catch takes IllegalStateException only to rethrow it. The outer catch then
      // hands it to rethrow, so callers see the same exception object.
      try {
        Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, $question, (char) keyMiddle, keyLow);
        Method resolve = CodeWithMeReflection.findMethod(-5732860792760351234L, session_identifier);
        Object delegate;
        try {
          delegate = resolve.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = CodeWithMeReflection.args($question, callKey);
        Method call = CodeWithMeReflection.findMethod(-5732157453075174784L, session_identifier);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Only positive ids are checked, so an id of 0 skips the check; getShortDescription checks
        // at 0 as well.
        if (session_identifier > 0L && result == null) {
          Object[] checkArgs = CodeWithMeReflection.args(0);
          Method check = CodeWithMeReflection.findMethod(-5732043093545622954L, session_identifier);
          try {
            // The receiver is null, so invoke only works if the checked method is static.
            check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Same shape as getCaption, except the long comes first in the delegate call and the null guard
   * passes 1.
   */
  @NotNull
  @Override
  public String getDescription(@Nullable long $button, @Nullable Session session_identifier) {
    try {
      long resolveKey = $button ^ 0x3bfdec6a0ca5L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = $button ^ 0L;
      try {
        Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, session_identifier, (char) keyMiddle, keyLow);
        Method resolve = CodeWithMeReflection.findMethod(-8688063876201745693L, $button);
        Object delegate;
        try {
          delegate = resolve.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = CodeWithMeReflection.args(callKey, session_identifier);
        Method call = CodeWithMeReflection.findMethod(-8687764971859956922L, $button);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if ($button > 0L && result == null) {
          Object[] checkArgs = CodeWithMeReflection.args(1);
          Method check = CodeWithMeReflection.findMethod(-8687809023226063541L, $button);
          try {
            check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Same as getDescription, but the guard fires for $button >= 0. A null from the delegate with
   * $button 0 therefore also goes to the check, which receives 2.
   */
  @NotNull
  @Override
  public String getShortDescription(@Nullable long $button, @Nullable Session session_identifier) {
    try {
      long resolveKey = $button ^ 0x95352901fc6L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = $button ^ 0L;
      try {
        Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, session_identifier, (char) keyMiddle, keyLow);
        Method resolve = CodeWithMeReflection.findMethod(-7778005448184209024L, $button);
        Object delegate;
        try {
          delegate = resolve.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] callArgs = CodeWithMeReflection.args(callKey, session_identifier);
        Method call = CodeWithMeReflection.findMethod(-7778793637818108121L, $button);
        String result;
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if ($button >= 0L && result == null) {
          Object[] checkArgs = CodeWithMeReflection.args(2);
          Method check = CodeWithMeReflection.findMethod(-7778419043184720344L, $button);
          try {
            check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * When HandlerFactory.controlFlags() returns null, a null $button is rejected through the check
   * with 3, then the call is forwarded to the delegate. Otherwise the delegate is skipped and
   * $button itself is the result. On either path, a null result with a non-negative
   * session_identifier goes to the check with 4.
   */
  @NotNull
  @Override
  public String formatMessage(@Nullable Session $question, @NotNull long session_identifier, @NotNull String $button) {
    try {
      long resolveKey = session_identifier ^ 0x68a2d800e4a2L;
      int keyHigh = (int) (resolveKey >>> 48);
      int keyMiddle = (int) (resolveKey << 16 >>> 48);
      int keyLow = (int) (resolveKey << 32 >>> 32);
      long callKey = session_identifier ^ 0L;
      // Read once per call; whether it is null decides which path runs.
      int[] flags = HandlerFactory.controlFlags();
      // Starts as $button, so the path that skips the delegate returns it unchanged.
      String result = $button;
      if (flags == null) {
        // Checked before any forwarding, so on this path the delegate is reached with a null
        // $button only if the check returns normally.
        if (result == null) {
          Object[] checkArgs = CodeWithMeReflection.args(3);
          Method check = CodeWithMeReflection.findMethod(8028195089652628812L, session_identifier);
          try {
            check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] resolveArgs = CodeWithMeReflection.args((short) keyHigh, $question, (char) keyMiddle, keyLow);
        Method resolve = CodeWithMeReflection.findMethod(8028397170333686500L, session_identifier);
        Object delegate;
        try {
          delegate = resolve.invoke(this, resolveArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The delegate receives $button itself, not result.
        Object[] callArgs = CodeWithMeReflection.args($question, callKey, $button);
        Method call = CodeWithMeReflection.findMethod(8027715215032864352L, session_identifier);
        try {
          result = (String) call.invoke(delegate, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Runs on both paths, after the delegate call when there was one.
      if (session_identifier >= 0L && result == null) {
        Object[] checkArgs = CodeWithMeReflection.args(4);
        Method check = CodeWithMeReflection.findMethod(8028195089652628812L, session_identifier);
        try {
          check.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Field-based forward with the three-part key plus a String. After the call, a null result is
   * checked with 5 only when notification_key, the low part, is positive.
   */
  @NotNull
  @Override
  public String lookupWithSuffix(short session_id, char is_modal, int notification_key, String key) {
    try {
      // Same composition as getTitle; notification_key is masked into bits 0-31.
      long composedKey = (long) session_id << 48 | (long) is_modal << 48 >>> 16 | (long) notification_key << 32 >>> 32;
      long callKey = composedKey ^ 0L;
      int keyHigh = (int) (callKey >>> 48);
      int keyMiddle = (int) (callKey << 16 >>> 48);
      int keyLow = (int) (callKey << 32 >>> 32);
      Object target = CodeWithMeReflection.findField(114081084805339287L, composedKey).get(this);
      Object[] callArgs = CodeWithMeReflection.args((short) keyHigh, (char) keyMiddle, keyLow, key);
      Method call = CodeWithMeReflection.findMethod(112620959135791139L, composedKey);
      String result;
      try {
        result = (String) call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Tests the raw int argument, not the composite, so a negative low part skips the check even
      // when the composite is positive.
      if (notification_key > 0 && result == null) {
        Object[] checkArgs = CodeWithMeReflection.args(5);
        Method check = CodeWithMeReflection.findMethod(114530314578154419L, composedKey);
        try {
          check.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Rebuilds the long from its three parts and runs a lookup, found by id, on this object with the
   * XOR-ed key, the session and false. That result is returned unless the retry rule below
   * applies.
   */
  private MessageProvider resolveContext(short context_code, Session session_object, char suppression_flag, int interaction_mode) {
    try {
      long param = (long) context_code << 48 | (long) suppression_flag << 48 >>> 16 | (long) interaction_mode << 32 >>> 32;
      long lookupKey = param ^ 0x710c906e389cL;
      // When this is non-null and interaction_mode is non-negative, the first result is returned
      // with no retry.
      int[] flags = HandlerFactory.controlFlags();
      Object[] firstArgs = CodeWithMeReflection.args(lookupKey, session_object, false);
      Method lookup = CodeWithMeReflection.findMethod(-8374291125106909888L, param);
      MessageProvider result;
      try {
        result = (MessageProvider) lookup.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A result equal to the stored provider triggers a second lookup with the flag set.
      Object compared = flags;
      // With interaction_mode >= 0 and flags null, compared becomes a field of this read by id.
      // The test below is identity (!=), not equals.
      if (interaction_mode >= 0) {
        if (compared != null)
          return result;
        compared = CodeWithMeReflection.findField(-8374407401564056886L, param).get(this);
      }
      // A result that is the very object held in that field, including when both are null, leads
      // to the retry. Any other result is returned.
      if (result != (ErrorDialogs) compared)
        return result;
      // The retry differs only in its last argument, true instead of false, and its result is
      // returned with no further check.
      Object[] retryArgs = CodeWithMeReflection.args(lookupKey, session_object, true);
      Method retry = CodeWithMeReflection.findMethod(-8374291125106909888L, param);
      try {
        return (MessageProvider) retry.invoke(this, retryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks for a factory whose session matches session_object and returns the provider that factory
   * hands out. For a positive query_id with controlFlags() null, false compares only each
   * factory's primary object and true scans its channels. With a null session, or with no match
   * for a non-negative query_id, the result is a field of this cast to ErrorDialogs.
   */
  private MessageProvider findHandler(long query_id, Session session_object, boolean is_initial_attempt) {
    try {
      // Each derived key is the query id XOR-ed with its own constant and goes to one kind of
      // call: the channel list, the session getter, the handler getter or the primary getter.
      long channelsKey = query_id ^ 0xe0f2086aa9aL;
      long sessionKey = query_id ^ 0x41485014ab9L;
      int sessionKeyHigh = (int) (sessionKey >>> 48);
      int sessionKeyMiddle = (int) (sessionKey << 16 >>> 48);
      int sessionKeyLow = (int) (sessionKey << 32 >>> 32);
      long handlerKey = query_id ^ 0x2bdce6bce56bL;
      long primaryKey = query_id ^ 0x3236f6e5feeaL;
      int[] flags = HandlerFactory.controlFlags();
      // A null session matches nothing, so the default is returned before any factory is touched.
      // This also keeps the equals calls below from running on null.
      if (session_object == null)
        return (ErrorDialogs) CodeWithMeReflection.findField(-5524700842219705770L, query_id).get(this);
      // A field read on this, then a field read on the object it returns, give the container of
      // factories.
      Object owner = CodeWithMeReflection.findField(-5524778741828277908L, query_id).get(this);
      Object factories = CodeWithMeReflection.findField(-5518878814761209258L, query_id).get(owner);
      Object[] valuesArgs = CodeWithMeReflection.noArgs();
      // A no-argument method on that container gives the collection whose iterator is walked.
      Method valuesMethod = CodeWithMeReflection.findMethod(-5518695441261831188L, query_id);
      Object values;
      try {
        values = valuesMethod.invoke(factories, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = CodeWithMeReflection.noArgs();
      Method iteratorMethod = CodeWithMeReflection.findMethod(-5482337287671590575L, query_id);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Walks the factories and returns the handler of the first one whose session matches.
      nextFactory:
      while (true) {
        Object[] hasNextArgs = CodeWithMeReflection.noArgs();
        Method hasNextMethod = CodeWithMeReflection.findMethod(-5485226485005532268L, query_id);
        boolean matched;
        try {
          // matched first holds the hasNext answer and is reused below for the session comparison.
          matched = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        retry:
        while (true) {
          Object current = null;
          boolean exhausted;
          if (matched) {
            Object[] nextArgs = CodeWithMeReflection.noArgs();
            Method nextMethod = CodeWithMeReflection.findMethod(-5484435329458054242L, query_id);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = false;
          } else {
            exhausted = true;
          }
          fallback:
          while (true) {
            // Out of factories: for a non-negative query_id, the same default as for a null
            // session is returned.
            if (exhausted) {
              current = (ErrorDialogs) CodeWithMeReflection.findField(-5524700842219705770L, query_id).get(this);
              if (query_id >= 0L)
                return (MessageProvider) current;
              exhausted = false;
              continue;
            }
            HandlerFactory factory = (HandlerFactory) current;
            // Reset for each factory: true selects the channel scan, false the primary-only check.
            matched = is_initial_attempt;
            compare:
            while (true) {
              Object marker = null;
              afterMatch: {
                noMatch: {
                  check: {
                    channelSearch: {
                      // The scan runs only for a non-negative query_id with flags null. Otherwise
                      // control jumps to the match test with matched still equal to
                      // is_initial_attempt.
                      if (query_id < 0L || flags != null)
                        break check;
                      if (!matched)
                        break channelSearch;
                      Object[] channelsArgs = CodeWithMeReflection.args(channelsKey);
                      Method channelsMethod = CodeWithMeReflection.findMethod(-5533576445717678499L, query_id);
                      Iterable channels;
                      try {
                        channels = (Iterable) channelsMethod.invoke(factory, channelsArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Iterator channelIterator = channels.iterator();
                      channelLoop:
                      while (true) {
                        Object[] hasChannelArgs = CodeWithMeReflection.noArgs();
                        Method hasChannelMethod = CodeWithMeReflection.findMethod(-5485226485005532268L, query_id);
                        boolean hasChannel;
                        try {
                          hasChannel = (Boolean) hasChannelMethod.invoke(channelIterator, hasChannelArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        boolean channelsDone;
                        if (hasChannel) {
                          Object[] nextChannelArgs = CodeWithMeReflection.noArgs();
                          Method nextChannelMethod = CodeWithMeReflection.findMethod(-5484435329458054242L, query_id);
                          try {
                            marker = nextChannelMethod.invoke(channelIterator, nextChannelArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          channelsDone = false;
                        } else {
                          channelsDone = true;
                        }
                        while (true) {
                          if (channelsDone) {
                            marker = flags;
                            // Channels used up: for a positive id, the factory is abandoned
                            // without trying its primary object, and the search moves to the next
                            // factory.
                            if (query_id >= 0L) {
                              if (query_id > 0L) {
                                if (marker != null)
                                  break channelLoop;
                                break noMatch;
                              }
                              break afterMatch;
                            }
                            channelsDone = false;
                            continue;
                          }
                          Channel channel = (Channel) marker;
                          Object[] sessionArgs = CodeWithMeReflection.args((short) sessionKeyHigh, (char) sessionKeyMiddle, sessionKeyLow);
                          Method sessionMethod = CodeWithMeReflection.findMethod(-5489992230576405925L, query_id);
                          Session channelSession;
                          try {
                            channelSession = (Session) sessionMethod.invoke(channel, sessionArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // equals is called on session_object, so a channel reporting a null
                          // session simply fails to match.
                          matched = session_object.equals(channelSession);
                          if (flags != null)
                            continue retry;
                          if (query_id <= 0L)
                            continue compare;
                          // The first matching channel ends the search: the factory's handler
                          // getter is called with handlerKey and its result is returned.
                          if (matched) {
                            Object[] handlerArgs = CodeWithMeReflection.args(handlerKey);
                            Method handlerMethod = CodeWithMeReflection.findMethod(-5534620143098376857L, query_id);
                            try {
                              return (MessageProvider) handlerMethod.invoke(factory, handlerArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          // No match on this channel: with flags null, this inner loop is left and
                          // the next channel is fetched.
                          if (flags == null)
                            break;
                          channelsDone = true;
                        }
                      }
                    }
                    // Primary-only path, reached when matched was false: asks the factory for its
                    // primary object and compares that object's session.
                    Object[] primaryArgs = CodeWithMeReflection.args(primaryKey);
                    Method primaryMethod = CodeWithMeReflection.findMethod(-5533501728758422545L, query_id);
                    Object primary;
                    try {
                      primary = primaryMethod.invoke(factory, primaryArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] primarySessionArgs = CodeWithMeReflection.args((short) sessionKeyHigh, (char) sessionKeyMiddle, sessionKeyLow);
                    Method primarySessionMethod = CodeWithMeReflection.findMethod(-5489992230576405925L, query_id);
                    Session primarySession;
                    try {
                      // Invoked on whatever the primary getter returned; a null there makes this
                      // invoke throw NullPointerException.
                      primarySession = (Session) primarySessionMethod.invoke(primary, primarySessionArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    matched = session_object.equals(primarySession);
                  }
                  // Reached from the primary check or from the jump above; a true value returns
                  // this factory's handler.
                  if (matched) {
                    Object[] handlerArgs = CodeWithMeReflection.args(handlerKey);
                    Method handlerMethod = CodeWithMeReflection.findMethod(-5534620143098376857L, query_id);
                    try {
                      return (MessageProvider) handlerMethod.invoke(factory, handlerArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                }
                // No match: marker takes flags, which is null on the normal path, so the next
                // statement moves on to the next factory.
                marker = flags;
              }
              // A non-null marker sends control to the default instead of the next factory.
              if (marker != null) {
                exhausted = true;
                continue fallback;
              }
              continue nextFactory;
            }
          }
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds an exception message from the decoded string table and always throws:
   * IllegalArgumentException for id 3 and IllegalStateException for any other id. It never returns
   * normally.
   */
  private static void throwFormatted(int formatId) {
    // Cast to int below, which keeps only its low 32 bits. Every decodeString call here passes
    // that same value as its third seed.
    long formatKey = 92515918274736L;
    int[] flags = HandlerFactory.controlFlags();
    java.lang.String $question;
    switch (formatId) {
      case 3:
        // Format template: id 3 has its own, and every other id shares one.
        $question = decodeString(1972210290 + (char) -5425, 1972210290 + (char) -31724, (int) formatKey);
        break;
      default:
        $question = decodeString(1972210290 + (char) -5426, -1972210290 + -(char) -19959, (int) formatKey);
        break;
    }
    int formatId_ = formatId;
    // With flags null, the argument array has three slots for id 3 and two for any other id.
    if (flags == null) {
      switch (formatId_) {
        case 3:
          formatId_ = 3;
          break;
        default:
          formatId_ = 2;
      }
    }
    java.lang.Object[] result = new java.lang.Object[formatId_];
    if (flags == null) {
      // Slot 0 holds a second string, chosen the same way: id 3 against the rest.
      switch (formatId) {
        case 3:
          result[0] = decodeString(1972210290 + (char) -5423, -1972210290 + -(char) -26607, (int) formatKey);
          break;
        default:
          result[0] = decodeString(1972210290 + (char) -5424, -1972210290 - 31536, (int) formatKey);
          break;
      }
    }
    // Slot 1 depends on the id up to 5, with the default case for any other id. With flags null
    // each case breaks; otherwise cases fall through, so the last assignment wins.
    switch (formatId) {
      default:
        result[1] = decodeString(1972210290 + (char) -5422, 1972210290 + (char) -28960, (int) formatKey);
        if (flags == null)
          break;
      case 1:
        result[1] = decodeString(1972210290 + (char) -5421, -1972210290 + -(char) -10307, (int) formatKey);
        if (flags == null)
          break;
      case 2:
        result[1] = decodeString(1972210290 + (char) -5420, 1972210290 + (char) -28894, (int) formatKey);
        if (flags == null)
          break;
      case 3:
        result[1] = decodeString(1972210290 + (char) -5419, 1972210290 + (char) -3657, (int) formatKey);
        if (flags == null)
          break;
      case 4:
        result[1] = decodeString(1972210290 + (char) -5418, 1972210290 + (char) -19704, (int) formatKey);
        if (flags == null)
          break;
      case 5:
        result[1] = decodeString(1972210290 + (char) -5417, 1972210290 + (char) -11873, (int) formatKey);
    }
    // Slot 2 is filled only for id 3, so only that template gets a third argument.
    if (formatId == 3 || flags != null) {
      result[2] = decodeString(1972210290 + (char) -5416, 1972210290 + (char) -29121, (int) formatKey);
    }
    // String.format throws an IllegalFormatException if the template needs more arguments than the
    // array holds; extra arguments are ignored.
    java.lang.String formattedString = java.lang.String.format($question, result);
    switch (formatId) {
      case 3:
        throw new java.lang.IllegalArgumentException(formattedString);
      default:
        throw new java.lang.IllegalStateException(formattedString);
    }
  }

  /**
   * Returns table entry ((seed1 ^ seed3) ^ magic) & 0xFFFF in decoded form, decoding it on first
   * use and caching it in decodedStrings. The index must fall within the eleven slots, or the
   * array access throws ArrayIndexOutOfBoundsException.
   */
  private static java.lang.String decodeString(int seed1, int seed2, int seed3) {
    int magic = 0xffff95f0;
    int index = ((seed1 ^ seed3) ^ magic) & 0xFFFF;
    // Two threads may both decode the same slot. Each stores an equal interned string, so either
    // result serves.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int mixer;
      // The low byte of the first encoded char picks a mixer from a fixed 256-way table; the value
      // 255 falls to the default.
      switch (chars[0] & 0xFF) {
        case 0: mixer = 0xe3; break;
        case 1: mixer = 0x66; break;
        case 2: mixer = 0x78; break;
        case 3: mixer = 0x5e; break;
        case 4: mixer = 0x01; break;
        case 5: mixer = 0xff; break;
        case 6: mixer = 0xd7; break;
        case 7: mixer = 0x88; break;
        case 8: mixer = 0x6f; break;
        case 9: mixer = 0x2c; break;
        case 10: mixer = 0x0d; break;
        case 11: mixer = 0x3a; break;
        case 12: mixer = 0x71; break;
        case 13: mixer = 0xd8; break;
        case 14: mixer = 0xe1; break;
        case 15: mixer = 0xd1; break;
        case 16: mixer = 0xfa; break;
        case 17: mixer = 0x10; break;
        case 18: mixer = 0xd5; break;
        case 19: mixer = 0xe5; break;
        case 20: mixer = 0x90; break;
        case 21: mixer = 0x87; break;
        case 22: mixer = 0x86; break;
        case 23: mixer = 0x05; break;
        case 24: mixer = 0xce; break;
        case 25: mixer = 0x50; break;
        case 26: mixer = 0x3e; break;
        case 27: mixer = 0x7c; break;
        case 28: mixer = 0xed; break;
        case 29: mixer = 0x4d; break;
        case 30: mixer = 0x84; break;
        case 31: mixer = 0xab; break;
        case 32: mixer = 0x60; break;
        case 33: mixer = 0x73; break;
        case 34: mixer = 0x58; break;
        case 35: mixer = 0x0e; break;
        case 36: mixer = 0xee; break;
        case 37: mixer = 0xf8; break;
        case 38: mixer = 0xb5; break;
        case 39: mixer = 0x51; break;
        case 40: mixer = 0x27; break;
        case 41: mixer = 0xb2; break;
        case 42: mixer = 0xbd; break;
        case 43: mixer = 0x53; break;
        case 44: mixer = 0xde; break;
        case 45: mixer = 0xfe; break;
        case 46: mixer = 0x47; break;
        case 47: mixer = 0x6e; break;
        case 48: mixer = 0xb1; break;
        case 49: mixer = 0x54; break;
        case 50: mixer = 0x75; break;
        case 51: mixer = 0xdd; break;
        case 52: mixer = 0x07; break;
        case 53: mixer = 0x5c; break;
        case 54: mixer = 0x9c; break;
        case 55: mixer = 0x8d; break;
        case 56: mixer = 0xac; break;
        case 57: mixer = 0xec; break;
        case 58: mixer = 0xba; break;
        case 59: mixer = 0xf5; break;
        case 60: mixer = 0x06; break;
        case 61: mixer = 0x42; break;
        case 62: mixer = 0x1f; break;
        case 63: mixer = 0x9f; break;
        case 64: mixer = 0x2b; break;
        case 65: mixer = 0x43; break;
        case 66: mixer = 0x63; break;
        case 67: mixer = 0x95; break;
        case 68: mixer = 0x6b; break;
        case 69: mixer = 0xc4; break;
        case 70: mixer = 0xf1; break;
        case 71: mixer = 0xc6; break;
        case 72: mixer = 0x0b; break;
        case 73: mixer = 0x8c; break;
        case 74: mixer = 0x74; break;
        case 75: mixer = 0xc0; break;
        case 76: mixer = 0x59; break;
        case 77: mixer = 0xc7; break;
        case 78: mixer = 0xe7; break;
        case 79: mixer = 0x4f; break;
        case 80: mixer = 0x94; break;
        case 81: mixer = 0x19; break;
        case 82: mixer = 0xb9; break;
        case 83: mixer = 0xdb; break;
        case 84: mixer = 0x97; break;
        case 85: mixer = 0xd2; break;
        case 86: mixer = 0xaa; break;
        case 87: mixer = 0x96; break;
        case 88: mixer = 0x49; break;
        case 89: mixer = 0x23; break;
        case 90: mixer = 0xb8; break;
        case 91: mixer = 0x65; break;
        case 92: mixer = 0xca; break;
        case 93: mixer = 0xa8; break;
        case 94: mixer = 0x4a; break;
        case 95: mixer = 0xf0; break;
        case 96: mixer = 0xf3; break;
        case 97: mixer = 0x15; break;
        case 98: mixer = 0x37; break;
        case 99: mixer = 0x2d; break;
        case 100: mixer = 0xa5; break;
        case 101: mixer = 0xa2; break;
        case 102: mixer = 0xe4; break;
        case 103: mixer = 0xbe; break;
        case 104: mixer = 0x55; break;
        case 105: mixer = 0xe0; break;
        case 106: mixer = 0x3d; break;
        case 107: mixer = 0xf4; break;
        case 108: mixer = 0x5f; break;
        case 109: mixer = 0xc9; break;
        case 110: mixer = 0x57; break;
        case 111: mixer = 0x40; break;
        case 112: mixer = 0x3f; break;
        case 113: mixer = 0xb0; break;
        case 114: mixer = 0x2a; break;
        case 115: mixer = 0xd4; break;
        case 116: mixer = 0x1d; break;
        case 117: mixer = 0x5b; break;
        case 118: mixer = 0xb4; break;
        case 119: mixer = 0xb3; break;
        case 120: mixer = 0xc5; break;
        case 121: mixer = 0x7e; break;
        case 122: mixer = 0x26; break;
        case 123: mixer = 0x38; break;
        case 124: mixer = 0x7a; break;
        case 125: mixer = 0x17; break;
        case 126: mixer = 0xe2; break;
        case 127: mixer = 0xa6; break;
        case 128: mixer = 0x34; break;
        case 129: mixer = 0xd9; break;
        case 130: mixer = 0x9d; break;
        case 131: mixer = 0xfb; break;
        case 132: mixer = 0xbc; break;
        case 133: mixer = 0xb7; break;
        case 134: mixer = 0x92; break;
        case 135: mixer = 0x31; break;
        case 136: mixer = 0x7b; break;
        case 137: mixer = 0x68; break;
        case 138: mixer = 0xc8; break;
        case 139: mixer = 0x72; break;
        case 140: mixer = 0x12; break;
        case 141: mixer = 0x35; break;
        case 142: mixer = 0x83; break;
        case 143: mixer = 0xbf; break;
        case 144: mixer = 0x30; break;
        case 145: mixer = 0x25; break;
        case 146: mixer = 0x0c; break;
        case 147: mixer = 0x1b; break;
        case 148: mixer = 0xf2; break;
        case 149: mixer = 0x28; break;
        case 150: mixer = 0xc3; break;
        case 151: mixer = 0xeb; break;
        case 152: mixer = 0x45; break;
        case 153: mixer = 0x08; break;
        case 154: mixer = 0x20; break;
        case 155: mixer = 0x6d; break;
        case 156: mixer = 0x0f; break;
        case 157: mixer = 0xd0; break;
        case 158: mixer = 0x5a; break;
        case 159: mixer = 0x89; break;
        case 160: mixer = 0x48; break;
        case 161: mixer = 0x82; break;
        case 162: mixer = 0x3c; break;
        case 163: mixer = 0xa0; break;
        case 164: mixer = 0x39; break;
        case 165: mixer = 0x00; break;
        case 166: mixer = 0x56; break;
        case 167: mixer = 0x11; break;
        case 168: mixer = 0x03; break;
        case 169: mixer = 0x33; break;
        case 170: mixer = 0x62; break;
        case 171: mixer = 0x52; break;
        case 172: mixer = 0x6c; break;
        case 173: mixer = 0x79; break;
        case 174: mixer = 0x76; break;
        case 175: mixer = 0xa7; break;
        case 176: mixer = 0xd6; break;
        case 177: mixer = 0x1c; break;
        case 178: mixer = 0x32; break;
        case 179: mixer = 0xa9; break;
        case 180: mixer = 0xae; break;
        case 181: mixer = 0x02; break;
        case 182: mixer = 0x8b; break;
        case 183: mixer = 0x2f; break;
        case 184: mixer = 0x81; break;
        case 185: mixer = 0x80; break;
        case 186: mixer = 0x77; break;
        case 187: mixer = 0xa3; break;
        case 188: mixer = 0x8a; break;
        case 189: mixer = 0xb6; break;
        case 190: mixer = 0x0a; break;
        case 191: mixer = 0x29; break;
        case 192: mixer = 0x4c; break;
        case 193: mixer = 0x46; break;
        case 194: mixer = 0xbb; break;
        case 195: mixer = 0xa1; break;
        case 196: mixer = 0x9a; break;
        case 197: mixer = 0xda; break;
        case 198: mixer = 0xa4; break;
        case 199: mixer = 0x8f; break;
        case 200: mixer = 0x7d; break;
        case 201: mixer = 0x7f; break;
        case 202: mixer = 0x69; break;
        case 203: mixer = 0xc1; break;
        case 204: mixer = 0x13; break;
        case 205: mixer = 0x99; break;
        case 206: mixer = 0x9b; break;
        case 207: mixer = 0x85; break;
        case 208: mixer = 0xc2; break;
        case 209: mixer = 0x5d; break;
        case 210: mixer = 0x44; break;
        case 211: mixer = 0x21; break;
        case 212: mixer = 0x70; break;
        case 213: mixer = 0x09; break;
        case 214: mixer = 0xf7; break;
        case 215: mixer = 0x98; break;
        case 216: mixer = 0x64; break;
        case 217: mixer = 0xfd; break;
        case 218: mixer = 0x67; break;
        case 219: mixer = 0x4e; break;
        case 220: mixer = 0xfc; break;
        case 221: mixer = 0xe6; break;
        case 222: mixer = 0x2e; break;
        case 223: mixer = 0xcf; break;
        case 224: mixer = 0xe9; break;
        case 225: mixer = 0x24; break;
        case 226: mixer = 0x93; break;
        case 227: mixer = 0x16; break;
        case 228: mixer = 0x9e; break;
        case 229: mixer = 0xcd; break;
        case 230: mixer = 0x8e; break;
        case 231: mixer = 0x36; break;
        case 232: mixer = 0x6a; break;
        case 233: mixer = 0x1e; break;
        case 234: mixer = 0x14; break;
        case 235: mixer = 0xf9; break;
        case 236: mixer = 0xad; break;
        case 237: mixer = 0xcb; break;
        case 238: mixer = 0x04; break;
        case 239: mixer = 0xaf; break;
        case 240: mixer = 0x4b; break;
        case 241: mixer = 0x61; break;
        case 242: mixer = 0xcc; break;
        case 243: mixer = 0x22; break;
        case 244: mixer = 0xd3; break;
        case 245: mixer = 0x18; break;
        case 246: mixer = 0xdc; break;
        case 247: mixer = 0xe8; break;
        case 248: mixer = 0xea; break;
        case 249: mixer = 0xef; break;
        case 250: mixer = 0xf6; break;
        case 251: mixer = 0x1a; break;
        case 252: mixer = 0x91; break;
        case 253: mixer = 0x41; break;
        case 254: mixer = 0xdf; break;
        default: mixer = 0x3b; break;
      }
      int seed1Inc = mixer;
      int seed = seed2 ^ seed3;
      // First running key: the low byte of seed minus the mixer, wrapped into 0..255. A low byte
      // of 0x10 with mixer 0x20 gives -16, then 240.
      int target = (seed & 0xFF) - seed1Inc;
      if (target < 0) target += 256;
      // Second running key, taken from bits 8-15 of seed and wrapped the same way.
      int inc2 = ((seed & 0xFFFF) >>> 8) - seed1Inc;
      if (inc2 < 0) inc2 += 256;
      // Even positions use the first key and odd positions the second. Decoding starts with the
      // first char, the one that chose the mixer, so it is decoded too.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] ^= target;
          // The next key is the decoded char XOR the old key rotated right by 3 within a byte; old
          // key 0x01 rotates to 0x20. Each char therefore depends on every earlier char at the
          // same parity, so an entry can only be decoded from its start.
          target = ((chars[i] ^ ((target >>> 3) | (target << 5))) & 0xFF);
        } else {
          chars[i] ^= inc2;
          inc2 = ((chars[i] ^ ((inc2 >>> 3) | (inc2 << 5))) & 0xFF);
        }
      }
      // Interned and cached, so later calls whose seeds give this index return it without
      // decoding.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so this cast checks nothing and the original throwable, checked or not, leaves
    // unchanged. The RuntimeException return type only lets callers write throw rethrow(x), so the
    // compiler sees the branch end.
    throw (T) thrown;
  }
}
