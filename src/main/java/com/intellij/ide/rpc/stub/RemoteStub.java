/*
 * Wraps a target component and forwards its operations to delegate members and methods that a
 * reflection helper looks up from a fixed long constant paired with the caller's key. Most
 * instance methods follow one path: read a delegate from this object, build an argument array that
 * includes the key, invoke the looked-up Method, and return its result. Exceptions from the
 * invoked code are unwrapped and rethrown unchecked through rethrow. The static resolveTarget maps
 * a component to a static SessionResult by its interface type, and for three types it first
 * fetches a nested component. Strings used for error messages are split into an encoded table when
 * the class loads, then decoded and cached one slot at a time by decrypt.
 */
package com.intellij.ide.rpc.stub;

import com.intellij.ide.remote.ControlFlag;
import com.intellij.ide.remote.consent.ConsentState;
import com.intellij.ide.remote.consent.proxy.ActionContext;
import com.intellij.ide.remote.consent.proxy.ClientSession;
import com.intellij.ide.remoteproxy.ComponentHolder;
import com.intellij.ide.remoteproxy.ClosableStep;
import com.intellij.ide.remoteproxy.Subscription;
import com.intellij.ide.remoteproxy.SettingsState;
import com.intellij.ide.remoteproxy.PanelPresenter;
import com.intellij.ide.remoteproxy.ShownStep;
import com.intellij.ide.remoteproxy.StepPresenter;
import com.intellij.ide.remoteproxy.DismissibleStep;
import com.intellij.ide.remoteproxy.ConfigurablePluginHandler;
import com.intellij.ide.remoteproxy.StepModel;
import com.intellij.ide.remoteproxy.SurveyAction;
import com.intellij.ide.remoteproxy.PendingStep;
import com.intellij.ide.remoteproxy.Model;
import com.intellij.ide.remote.sessionevents.SessionHandler;
import com.intellij.ide.remote.sessionevents.SessionResult;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached through keyed reflective lookups; the long parameters are those lookup keys.
public abstract class RemoteStub<M extends ComponentHolder> implements ComponentHolder {
  /**
   * The wrapped component, passed in by the constructor; it is final here, and subclasses read it
   * directly.
   */
  protected final M target;
  /**
   * Shared by every instance and every subclass, because it is static; the static initializer sets
   * it to null before anything else can read it.
   */
  private static ControlFlag[] controlFlags;
  /**
   * Filled once by the static initializer with one entry per decoded chunk; decrypt reads it by
   * slot index.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache that runs alongside encodedStrings; a null slot means that entry has not been
   * decoded yet. Its length is 4, so any index that decrypt computes must fall in 0..3.
   */
  private static final String[] decodedStrings;

  static {
    // Only four slots exist, so more than four chunks across both blocks would throw
    // ArrayIndexOutOfBoundsException on the store into decoded.
    String[] decoded = new String[4];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // A char used as a number: '*' is 42, the length of the first chunk. The length of each later
    // chunk is read from the data itself.
    char chunkLength = '*';
    setControlFlags(null);
    // Starts at -1 because the loop increments before reading, so the first chunk starts at 0; on
    // later rounds the same increment steps past the length character.
    int position = -1;
    int key = 83;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // each chunk is xored with the block key and a seven-step mask
      do {
        // The mask repeats every seven characters, and index restarts at 0 for each chunk. For
        // example, at index 0 with block key 83 the character is xored with 83 ^ 102 = 53.
        int mask = switch (index % 7) {
          case 0 -> 102;
          case 1 -> 111;
          case 2 -> 51;
          case 3 -> 42;
          case 4 -> 62;
          case 5 -> 79;
          default -> 94;
        };
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // After a chunk, position points at the character that holds the next chunk's length; while
      // that is still inside the data, it becomes the new chunkLength.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Reaching the end of the second block ends the loop; reaching the end of the first block
      // falls through to set up the second.
      if (lastBlock) {
        break;
      }
      // The second block starts over with its own data, a first length of '\t' (9), key 50 and
      // position -1, and lastBlock makes it the final pass.
      data = "";
      dataLength = data.length();
      chunkLength = '\t';
      position = -1;
      key = 50;
      lastBlock = true;
    }
    encodedStrings = decoded;
    // Same size as the encoded table, with every slot null until decrypt fills it.
    decodedStrings = new String[4];
  }

  /**
   * Stores the target without checking it, so null is accepted here.
   */
  protected RemoteStub(M target) {
    this.target = target;
  }

  /**
   * Reads an instance member chosen by a fixed constant plus the caller's key, then casts it; a
   * value that is not a ComponentHolder causes a ClassCastException, which leaves through rethrow
   * unchanged.
   */
  public ComponentHolder resolveChild(long key) {
    try {
      return (ComponentHolder) CodeWithMeReflection.field(3482310900580021843L, key).get(this);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * The three key parameters are ignored. The method returns the event being dispatched on the
   * calling thread only when it is an ActionEvent; any other event type, or a call made outside
   * event dispatch, gives null.
   */
  @Nullable
  protected ActionEvent currentActionEvent(short keyHigh, char keyMid, int keyLow) {
    AWTEvent event = EventQueue.getCurrentEvent();
    return event instanceof ActionEvent ? (ActionEvent) event : null;
  }

  @Override
  @NotNull
  public ConsentState invokeForResult(long key) {
    try {
      // XOR with zero leaves the value unchanged, so innerKey always equals key, here and in every
      // method below that uses key ^ 0L.
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(-4004318750161236371L, key).get(this);
      Object[] args = CodeWithMeReflection.args(innerKey);
      Method method = CodeWithMeReflection.method(-3528990636210907494L, key);
      ConsentState result;
      try {
        result = (ConsentState) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // When the key is non-negative and the result is null, a static method found for the key is
      // called with argument 0. With a negative key the check is skipped and null is returned as
      // it is.
      if (key >= 0L && result == null) {
        Object[] failArgs = CodeWithMeReflection.args(0);
        Method failMethod = CodeWithMeReflection.method(-4032228036021263301L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @NotNull
  protected SessionHandler resolveHandler(long key) {
    try {
      long innerKey = key ^ 0x41c194cb85fL;
      // The int array converts the enum ordinal into a case number. A null state makes
      // state.ordinal() throw NullPointerException, which is rethrown like any other failure.
      int[] switchMap = (int[]) CodeWithMeReflection.field(8094595265335816058L, key).get(null);
      Object[] args = CodeWithMeReflection.args(innerKey);
      Method method = CodeWithMeReflection.method(8094156458155662258L, key);
      ConsentState state;
      try {
        state = (ConsentState) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionHandler handler;
      // Only the mapped values 1 and 2 select a handler, each read from its own static member; any
      // other mapped value throws MatchException.
      switch (switchMap[state.ordinal()]) {
        case 1 -> handler = (SessionHandler) CodeWithMeReflection.field(8578825727051177365L, key).get(null);
        case 2 -> handler = (SessionHandler) CodeWithMeReflection.field(8574225455707790719L, key).get(null);
        default -> throw new MatchException(null, null);
      }
      // Same null follow-up as in invokeForResult, except that argument 1 is passed instead of 0.
      if (key >= 0L && handler == null) {
        Object[] failArgs = CodeWithMeReflection.args(1);
        Method failMethod = CodeWithMeReflection.method(8094553936408108132L, key);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return handler;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Nullable
  public SessionResult lookupEntry(long key) {
    try {
      // The argument array holds the value of an instance member read from this object, followed
      // by a derived key. The static method is invoked with a null receiver, and its result may be
      // null.
      Object[] args = CodeWithMeReflection.args(CodeWithMeReflection.field(2639314608332071584L, key).get(this), key ^ 0x3ade1276754fL);
      Method method = CodeWithMeReflection.method(2638855341852582014L, key);
      try {
        return (SessionResult) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Nullable
  protected static SessionResult resolveTarget(@Nullable ComponentHolder target, long key) {
    try {
      // The derived key is split into 16, 16 and 32 bits. For example, 0x0001000200000003 gives
      // high 1, mid 2 and low 3, because shifting left first clears the upper bits before the
      // unsigned right shift.
      long derived = key ^ 0x7aa6fd211486L;
      int high = (int) (derived >>> 48);
      int mid = (int) (derived << 16 >>> 48);
      int low = (int) (derived << 32 >>> 32);
      long innerKey = key ^ 0L;
      // The first matching interface wins, so an object that is both a ClosableStep and a Model
      // gets the ClosableStep result, and reordering these checks changes the results. Model and
      // SettingsState read the same member, and so do PanelPresenter and StepPresenter.
      if (target instanceof ClosableStep) {
        return (SessionResult) CodeWithMeReflection.field(5874705127944539397L, key).get(null);
      }
      if (target instanceof ShownStep) {
        return (SessionResult) CodeWithMeReflection.field(6289654210408123063L, key).get(null);
      }
      if (target instanceof Model) {
        return (SessionResult) CodeWithMeReflection.field(6289795850600226215L, key).get(null);
      }
      if (target instanceof SettingsState) {
        return (SessionResult) CodeWithMeReflection.field(6289795850600226215L, key).get(null);
      }
      if (target instanceof ClientSession) {
        return (SessionResult) CodeWithMeReflection.field(5874764551957486102L, key).get(null);
      }
      if (target instanceof PendingStep) {
        return (SessionResult) CodeWithMeReflection.field(6289587881752148659L, key).get(null);
      }
      if (target instanceof StepModel) {
        return (SessionResult) CodeWithMeReflection.field(5874942395489246760L, key).get(null);
      }
      if (target instanceof PanelPresenter) {
        return (SessionResult) CodeWithMeReflection.field(6256205994569749973L, key).get(null);
      }
      if (target instanceof StepPresenter) {
        return (SessionResult) CodeWithMeReflection.field(6256205994569749973L, key).get(null);
      }

      // Only these three types take the nested path; a null target, or a target of any other type,
      // returns null.
      long childField;
      if (target instanceof SurveyAction) {
        childField = 6336583003025128954L;
      } else if (target instanceof DismissibleStep) {
        childField = 6218006487829180831L;
      } else if (target instanceof ConfigurablePluginHandler) {
        childField = 6334307066093481223L;
      } else {
        return null;
      }

      // the nested component is taken from the target and resolved in turn
      Object[] childArgs = CodeWithMeReflection.args((short) high, CodeWithMeReflection.field(childField, key).get(null), (char) mid, low);
      // The child method is invoked on the target itself, with arguments in short, object, char,
      // int order built from the split key.
      Method childMethod = CodeWithMeReflection.method(6275350905883982732L, key);
      Object child;
      try {
        child = childMethod.invoke(target, childArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The child is resolved with the unsplit key rather than the three parts.
      Object[] resolveArgs = CodeWithMeReflection.args((ComponentHolder) child, innerKey);
      Method resolveMethod = CodeWithMeReflection.method(5895249492431967537L, key);
      try {
        return (SessionResult) resolveMethod.invoke(null, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Argument order is context, key, value. Each dispatch method places the key differently, and
   * the order must match the parameters of the method that was looked up.
   */
  @Override
  public void dispatchSet(ActionContext context, long key, Object value) {
    try {
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(3497284080688297608L, key).get(this);
      Object[] args = CodeWithMeReflection.args(context, innerKey, value);
      Method method = CodeWithMeReflection.method(3926524000580221884L, key);
      try {
        method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public Object dispatchGet(short keyHigh, ActionContext context, char keyMid, int keyLow) {
    try {
      // Rebuilds a long from the three parts. keyMid fills bits 32 to 47, and keyLow is shifted to
      // drop sign extension. For example, keyHigh 1, keyMid 2 and keyLow -1 give
      // 0x00010002FFFFFFFF.
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long innerKey = key ^ 0L;
      // Since innerKey equals key, this split returns exactly the three values that were passed
      // in, now typed as short, char and int for the delegate call.
      int high = (int) (innerKey >>> 48);
      int mid = (int) (innerKey << 16 >>> 48);
      int low = (int) (innerKey << 32 >>> 32);
      Object delegate = CodeWithMeReflection.field(5001804701142254441L, key).get(this);
      Object[] args = CodeWithMeReflection.args((short) high, context, (char) mid, low);
      Method method = CodeWithMeReflection.method(4868669100613889802L, key);
      try {
        return method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Returns the delegate's Subscription. Arguments are passed as source, key, destination,
   * function.
   */
  @Override
  public Subscription dispatchWithFunction(ActionContext source, long key, ActionContext destination, Function function) {
    try {
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(-1722423117393547752L, key).get(this);
      Object[] args = CodeWithMeReflection.args(source, innerKey, destination, function);
      Method method = CodeWithMeReflection.method(-1693899838696369392L, key);
      try {
        return (Subscription) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Unlike the other dispatch methods, this one takes the key last, both in its own parameters and
   * in the forwarded arguments.
   */
  @Override
  public Subscription dispatchWithBiFunction(ActionContext first, ActionContext second, ActionContext destination, BiFunction function, long key) {
    try {
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(7144611723811464486L, key).get(this);
      Object[] args = CodeWithMeReflection.args(first, second, destination, function, innerKey);
      Method method = CodeWithMeReflection.method(7151884614150025100L, key);
      try {
        return (Subscription) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Here the key comes first, followed by the context and the consumer.
   */
  @Override
  public Subscription dispatchWithConsumer(long key, ActionContext context, Consumer consumer) {
    try {
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(-3854268794620212094L, key).get(this);
      Object[] args = CodeWithMeReflection.args(innerKey, context, consumer);
      Method method = CodeWithMeReflection.method(-3713085152964632656L, key);
      try {
        return (Subscription) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Same argument layout as dispatchWithFunction, with a Consumer in place of the Function.
   */
  @Override
  public Subscription dispatchWithConsumerAndArg(ActionContext source, long key, ActionContext destination, Consumer consumer) {
    try {
      long innerKey = key ^ 0L;
      Object delegate = CodeWithMeReflection.field(-3684628466645071139L, key).get(this);
      Object[] args = CodeWithMeReflection.args(source, innerKey, destination, consumer);
      Method method = CodeWithMeReflection.method(-3829646884342870377L, key);
      try {
        return (Subscription) method.invoke(delegate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Never returns normally. It formats a message with two arguments and throws
   * IllegalStateException; kind 1 selects one second argument, and every other value selects the
   * other.
   */
  private static void throwIllegalState(int kind) {
    long id = 17116506423680L;
    // The cast keeps the low 32 bits of id, and decrypt combines each first int with this value to
    // find its slot.
    String format = decrypt(-1061798070 - -(char) -18219, -1061798070 - -16980, (int) id);
    Object[] formatArgs = new Object[2];
    formatArgs[0] = decrypt(-1061798070 - -(char) -18220, 1061798070 - (char) -21825, (int) id);
    if (kind == 1) {
      formatArgs[1] = decrypt(-1061798070 - -(char) -18222, -1061798070 - -(char) -16988, (int) id);
    } else {
      formatArgs[1] = decrypt(-1061798070 - -(char) -18221, 1061798070 - (char) -18588, (int) id);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Replaces the shared flags for all instances, with no copy and no synchronization in this
   * class.
   */
  public static void setControlFlags(ControlFlag[] flags) {
    RemoteStub.controlFlags = flags;
  }

  /**
   * Returns the shared array itself, which is null until setControlFlags is given a value.
   */
  public static ControlFlag[] getControlFlags() {
    return controlFlags;
  }

  private static String decrypt(int id, int seed, int key) {
    // The mask keeps the index in 0..65535, but only 0..3 are valid slots; any other result throws
    // ArrayIndexOutOfBoundsException.
    int index = (id ^ key ^ 0xfffff99f) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // Only the low byte of the first character chooses the shift, so all 256 values are covered,
      // and the default case handles 255.
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 208;
        case 1 -> 110;
        case 2 -> 249;
        case 3 -> 12;
        case 4 -> 241;
        case 5 -> 211;
        case 6 -> 45;
        case 7 -> 191;
        case 8 -> 157;
        case 9 -> 217;
        case 10 -> 200;
        case 11 -> 252;
        case 12 -> 173;
        case 13 -> 133;
        case 14 -> 116;
        case 15 -> 198;
        case 16 -> 224;
        case 17 -> 61;
        case 18 -> 179;
        case 19 -> 57;
        case 20 -> 234;
        case 21 -> 119;
        case 22 -> 143;
        case 23 -> 125;
        case 24 -> 99;
        case 25 -> 228;
        case 26 -> 153;
        case 27 -> 182;
        case 28 -> 82;
        case 29 -> 38;
        case 30 -> 225;
        case 31 -> 85;
        case 32 -> 166;
        case 33 -> 32;
        case 34 -> 189;
        case 35 -> 121;
        case 36 -> 216;
        case 37 -> 194;
        case 38 -> 243;
        case 39 -> 78;
        case 40 -> 31;
        case 41 -> 107;
        case 42 -> 148;
        case 43 -> 40;
        case 44 -> 147;
        case 45 -> 212;
        case 46 -> 159;
        case 47 -> 37;
        case 48 -> 68;
        case 49 -> 231;
        case 50 -> 50;
        case 51 -> 223;
        case 52 -> 239;
        case 53 -> 183;
        case 54 -> 146;
        case 55 -> 10;
        case 56 -> 74;
        case 57 -> 93;
        case 58 -> 70;
        case 59 -> 54;
        case 60 -> 149;
        case 61 -> 214;
        case 62 -> 142;
        case 63 -> 164;
        case 64 -> 92;
        case 65 -> 130;
        case 66 -> 90;
        case 67 -> 25;
        case 68 -> 53;
        case 69 -> 81;
        case 70 -> 236;
        case 71 -> 46;
        case 72 -> 56;
        case 73 -> 137;
        case 74 -> 2;
        case 75 -> 242;
        case 76 -> 244;
        case 77 -> 126;
        case 78 -> 193;
        case 79 -> 178;
        case 80 -> 128;
        case 81 -> 115;
        case 82 -> 62;
        case 83 -> 65;
        case 84 -> 127;
        case 85 -> 30;
        case 86 -> 64;
        case 87 -> 48;
        case 88 -> 94;
        case 89 -> 111;
        case 90 -> 98;
        case 91 -> 240;
        case 92 -> 251;
        case 93 -> 60;
        case 94 -> 165;
        case 95 -> 22;
        case 96 -> 207;
        case 97 -> 7;
        case 98 -> 55;
        case 99 -> 209;
        case 100 -> 140;
        case 101 -> 152;
        case 102 -> 181;
        case 103 -> 118;
        case 104 -> 255;
        case 105 -> 13;
        case 106 -> 129;
        case 107 -> 41;
        case 108 -> 170;
        case 109 -> 95;
        case 110 -> 238;
        case 111 -> 202;
        case 112 -> 201;
        case 113 -> 233;
        case 114 -> 162;
        case 115 -> 76;
        case 116 -> 158;
        case 117 -> 101;
        case 118 -> 232;
        case 119 -> 218;
        case 120 -> 27;
        case 121 -> 151;
        case 122 -> 163;
        case 123 -> 16;
        case 124 -> 15;
        case 125 -> 33;
        case 126 -> 141;
        case 127 -> 96;
        case 128 -> 20;
        case 129 -> 156;
        case 130 -> 188;
        case 131 -> 196;
        case 132 -> 11;
        case 133 -> 134;
        case 134 -> 44;
        case 135 -> 112;
        case 136 -> 63;
        case 137 -> 167;
        case 138 -> 51;
        case 139 -> 203;
        case 140 -> 171;
        case 141 -> 246;
        case 142 -> 28;
        case 143 -> 26;
        case 144 -> 210;
        case 145 -> 247;
        case 146 -> 248;
        case 147 -> 131;
        case 148 -> 160;
        case 149 -> 245;
        case 150 -> 35;
        case 151 -> 138;
        case 152 -> 226;
        case 153 -> 106;
        case 154 -> 14;
        case 155 -> 172;
        case 156 -> 174;
        case 157 -> 24;
        case 158 -> 186;
        case 159 -> 42;
        case 160 -> 89;
        case 161 -> 192;
        case 162 -> 86;
        case 163 -> 8;
        case 164 -> 83;
        case 165 -> 59;
        case 166 -> 80;
        case 167 -> 195;
        case 168 -> 88;
        case 169 -> 254;
        case 170 -> 79;
        case 171 -> 23;
        case 172 -> 176;
        case 173 -> 124;
        case 174 -> 84;
        case 175 -> 219;
        case 176 -> 29;
        case 177 -> 132;
        case 178 -> 109;
        case 179 -> 34;
        case 180 -> 235;
        case 181 -> 253;
        case 182 -> 222;
        case 183 -> 213;
        case 184 -> 71;
        case 185 -> 215;
        case 186 -> 229;
        case 187 -> 102;
        case 188 -> 66;
        case 189 -> 113;
        case 190 -> 190;
        case 191 -> 1;
        case 192 -> 204;
        case 193 -> 103;
        case 194 -> 230;
        case 195 -> 206;
        case 196 -> 187;
        case 197 -> 0;
        case 198 -> 100;
        case 199 -> 237;
        case 200 -> 52;
        case 201 -> 139;
        case 202 -> 4;
        case 203 -> 36;
        case 204 -> 175;
        case 205 -> 144;
        case 206 -> 19;
        case 207 -> 97;
        case 208 -> 117;
        case 209 -> 3;
        case 210 -> 21;
        case 211 -> 169;
        case 212 -> 17;
        case 213 -> 135;
        case 214 -> 9;
        case 215 -> 43;
        case 216 -> 197;
        case 217 -> 91;
        case 218 -> 227;
        case 219 -> 69;
        case 220 -> 161;
        case 221 -> 73;
        case 222 -> 150;
        case 223 -> 136;
        case 224 -> 5;
        case 225 -> 205;
        case 226 -> 47;
        case 227 -> 49;
        case 228 -> 184;
        case 229 -> 67;
        case 230 -> 155;
        case 231 -> 122;
        case 232 -> 58;
        case 233 -> 250;
        case 234 -> 6;
        case 235 -> 221;
        case 236 -> 104;
        case 237 -> 72;
        case 238 -> 177;
        case 239 -> 105;
        case 240 -> 220;
        case 241 -> 154;
        case 242 -> 77;
        case 243 -> 185;
        case 244 -> 180;
        case 245 -> 87;
        case 246 -> 123;
        case 247 -> 114;
        case 248 -> 145;
        case 249 -> 108;
        case 250 -> 120;
        case 251 -> 75;
        case 252 -> 39;
        case 253 -> 18;
        case 254 -> 199;
        default -> 168;
      };
      // Both rolling keys come from seed ^ key minus the shift, wrapped into 0..255. For example,
      // a low byte of 16 with shift 200 gives 16 - 200 = -184, and adding 256 makes it 72.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key is taken from bits 8 to 15 of the mixed value, so the two key streams start
      // independently.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions each use their own rolling key
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // The key is rotated right by 3 within 8 bits, then xored with the character just
          // decoded. For example, 72 rotates to 9, so each later character depends on every
          // earlier one in the same stream.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning and storing the result means later calls with the same slot return the cached
      // string without decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
