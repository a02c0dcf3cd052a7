package com.intellij.ide.consent;

import com.intellij.common.task.Task;
import com.intellij.ide.sessionevents.ConsentLevel;
import com.intellij.ide.consent.ConsentState;
import com.intellij.ide.consent.Session;
import com.intellij.ide.consent.status.ConsentStatus;
import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.sessions.consent.ConsentEnabledHandler;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

public final class ConsentStartupHelper {

  @NotNull
  public static final Session DEFAULT_SESSION;
  private static final String[] STRING_TABLE;
  private static final String[] STRING_CACHE;

  // Builds the encoded string table, then resolves the default session through it
  static {
    try {
      long key = 39674135440796L;
      long derivedKey = key ^ 0x3d77b1583f14L;
      String[] decoded = new String[26];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\u0004';
      int offset = -1;
      int seed = 65;
      boolean lastPart = false;
      while (true) {
        offset++;
        char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
        for (int j = 0; j < chars.length; j++) {
          int mask;
          switch (j % 7) {
            case 0:
              mask = 97;
              break;
            case 1:
              mask = 110;
              break;
            case 2:
              mask = 67;
              break;
            case 3:
              mask = 5;
              break;
            case 4:
              mask = 120;
              break;
            case 5:
              mask = 121;
              break;
            default:
              mask = 90;
              break;
          }
          chars[j] = (char) (chars[j] ^ (seed ^ mask));
        }
        decoded[count++] = new String(chars).intern();
        if ((offset += chunkLength) < dataLength) {
          chunkLength = data.charAt(offset);
          continue;
        }
        if (lastPart) {
          break;
        }
        data = "";
        dataLength = data.length();
        chunkLength = '\u0018';
        offset = -1;
        seed = 113;
        lastPart = true;
      }
      STRING_TABLE = decoded;
      STRING_CACHE = new String[26];
      DEFAULT_SESSION = (Session) call(null, CodeWithMeReflection.args(
        decodeString(-1522509120 - 19910, -1522509120 - 16646, (int) key),
        derivedKey,
        decodeString(-1522509120 - 19915, -1522509120 - 5752, (int) key)
      ), -1205828402513715128L, key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void applyConsentDefaults(Backend consentEditor, long key) {
    try {
      long trackerKey = key ^ 0x3e4170ff00fdL;
      long handlerKey = key ^ 0x55c859e2bad5L;
      long finishKey = key ^ 0x73e1dd49f1ceL;
      int finishKeyHigh = (int) (finishKey >>> 48);
      int finishKeyMid = (int) (finishKey << 16 >>> 48);
      int finishKeyLow = (int) (finishKey << 32 >>> 32);
      call(null, CodeWithMeReflection.args(trackerKey), -6937027954666833098L, key);
      try {
        String expected = decodeString(586931460 - 23943, -586931460 - -(char) -15070, (int) key);
        String actual = (String) call(null, CodeWithMeReflection.args(
          decodeString(586931460 - 23944, -586931460 - -(char) -31934, (int) key)
        ), -6929579361502288191L, key);
        Object handler = expected.equalsIgnoreCase(actual) ? new ConsentEnabledHandler() : new ConsentDisabledHandler();
        call(handler, CodeWithMeReflection.args(consentEditor, handlerKey), -7149093293415550188L, key);
      }
      finally {
        Object tracker = call(null, CodeWithMeReflection.args(trackerKey), -6937027954666833098L, key);
        call(tracker, CodeWithMeReflection.args((short) finishKeyHigh, (char) finishKeyMid, finishKeyLow),
             -6936697443933893506L, key);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean hasVisibleFrame(long key) {
    Window[] wins = Window.getWindows();

    for (Window win : wins) {
      if (win instanceof Frame && win.isVisible()) {
        return true;
      }
    }

    return false;
  }

  @SuppressWarnings("SimplifiableIfStatement")
  public static boolean isStartupCompleted(long key) {
    CompletableDeferred initialStart = StartupUtil.isInitialStart;
    if (initialStart == null) {
      return false;
    }
    return initialStart.isCompleted();
  }

  public static boolean isCurrentConsent(@NotNull Session session, long key) {
    try {
      return session == CodeWithMeReflection.field(4846320600841555607L, key).get(null);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isConsentApplicable(short keyHigh, char keyMid, @NotNull Session consent, int keyLow, @NotNull Backend consentEditor) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long k2 = key ^ 0x679e4805a9f5L;
      String expected = decodeString(911460780 + 3907, 911460780 + 13375, (int) key);
      String actual = (String) call(null, CodeWithMeReflection.args(
        decodeString(911460780 + 3906, 911460780 - 1182, (int) key)
      ), 4054663197560373585L, key);
      if (expected.equalsIgnoreCase(actual)) {
        return true;
      }
      return (Boolean) call(null, CodeWithMeReflection.args(consent, consentEditor, k2), 4313876185270031519L, key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isConsentEqual(@NotNull Session session, @NotNull Backend consentEditor, long key) {
    try {
      long time = key ^ 0x5404fbc03f49L;
      long k2 = key ^ 0x14bc33ff79f5L;
      Session current = (Session) call(consentEditor, CodeWithMeReflection.args(time), -7899272766071559208L, key);
      if (session.equals(current)) {
        return false;
      }
      boolean matches = (Boolean) call(consentEditor, CodeWithMeReflection.args(session, k2), -7880860035704795852L, key);
      return !matches;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean shouldShowConsent(@NotNull Session consent, long key, @NotNull Backend consentEditor) {
    try {
      long time = key ^ 0x33e5e8fd3f96L;
      long k2 = key ^ 0x7c5186fdedb8L;
      ConsentState state = (ConsentState) call(consentEditor, CodeWithMeReflection.args(time, consent), 629750764362005285L, key);
      if (state == null) {
        return false;
      }
      return (Boolean) call(state, CodeWithMeReflection.args(k2), 803097164240580995L, key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Walks the editor's session, its state and task through a chain of checks; the first that holds picks the status
  @NotNull
  static ConsentStatus resolveConsentStatus(@NotNull Backend consentEditor, long key) {
    try {
      long sessionKey = key ^ 0x2d52e9a38f7eL;
      long stateKey = key ^ 0x4cd3780e157fL;
      long stateCheckKey = key ^ 0x63f9156db353L;
      long taskKey = key ^ 0x50b4ac94a01L;
      long firstCheckKey = key ^ 0x15c4ef05acc4L;
      long secondCheckKey = key ^ 0x79b208b99fe2L;
      long thirdCheckKey = key ^ 0x474c5db229b4L;
      long fourthCheckKey = key ^ 0x7969b2c0e402L;
      long fifthCheckKey = key ^ 0x3e3fb3d26d31L;
      Session session = (Session) call(consentEditor, CodeWithMeReflection.args(sessionKey), 2474547758682381295L, key);
      if (session == null) {
        return (ConsentStatus) CodeWithMeReflection.field(2493740385806454910L, key).get(null);
      }
      ConsentState state = (ConsentState) call(consentEditor, CodeWithMeReflection.args(stateKey, session), 2473652455403999692L, key);
      if (state == null) {
        return (ConsentStatus) CodeWithMeReflection.field(2493740385806454910L, key).get(null);
      }
      if ((Boolean) call(state, CodeWithMeReflection.args(stateCheckKey), 2435169882092162458L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2492841769632798324L, key).get(null);
      }
      Task task = (Task) call(state, CodeWithMeReflection.args(taskKey), 2392647389705161668L, key);
      if (task == null) {
        return (ConsentStatus) CodeWithMeReflection.field(2493740385806454910L, key).get(null);
      }
      if ((Boolean) call(task, CodeWithMeReflection.args(firstCheckKey), 2476179327312634239L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2492763922053962077L, key).get(null);
      }
      if ((Boolean) call(task, CodeWithMeReflection.args(secondCheckKey), 2476014758122826367L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2493130407778740927L, key).get(null);
      }
      if ((Boolean) call(task, CodeWithMeReflection.args(thirdCheckKey), 2476258754557489151L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2492902296252679639L, key).get(null);
      }
      if ((Boolean) call(task, CodeWithMeReflection.args(fourthCheckKey), 2476801342801395625L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2493038966758857129L, key).get(null);
      }
      if ((Boolean) call(task, CodeWithMeReflection.args(fifthCheckKey), 2476373003958086851L, key)) {
        return (ConsentStatus) CodeWithMeReflection.field(2493244739266740276L, key).get(null);
      }
      return (ConsentStatus) CodeWithMeReflection.field(2492967280413921331L, key).get(null);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isHeadlessApplication(short keyHigh, char keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long k = key ^ 0x2308a1e13fc0L;
      Application application = ApplicationManager.getApplication();
      boolean flag = (Boolean) call(application, CodeWithMeReflection.noArgs(), 9112121982146888242L, key);
      if (!flag) {
        return true;
      }
      return (Integer) call(null, CodeWithMeReflection.args(k), 9024706102294596073L, key) != 0;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean hasConsent(@NotNull long key, @NotNull Session conditions) {
    try {
      long k = key ^ 0x4bc58005cfd4L;
      long k2 = key ^ 0x509f4fca5a60L;
      Object source = call(null, CodeWithMeReflection.args(k), -9222973316787530433L, key);
      return (Boolean) call(null, CodeWithMeReflection.args(k2, source, conditions), -8937185183206682277L, key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static boolean isConsentAllowed(@Nullable long version, @Nullable ConsentLevel consentVersion, @NotNull Session consent) {
    try {
      long k2 = version ^ 0x683e83c1e968L;
      long k3 = version ^ 0x6cdea9b5b3acL;
      boolean accepted = (Boolean) call(consent, CodeWithMeReflection.args(k2), -2752749809428596585L, version);
      if (!accepted) {
        return false;
      }
      if (consentVersion == null) {
        return false;
      }
      boolean rejected = (Boolean) call(consentVersion, CodeWithMeReflection.args(k3), -2693855008332448344L, version);
      return !rejected;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nls
  @NotNull
  static String getProductVersionLabel(@NotNull Backend consentEditor, short keyHigh, char keyMid, int product) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) product << 32 >>> 32;
      long k2 = key ^ 0x345a45701d4aL;
      long k3 = key ^ 0xc33e68faffaL;
      int labelKeyHigh = (int) (k3 >>> 48);
      int labelKeyMid = (int) (k3 << 16 >>> 48);
      int labelKeyLow = (int) (k3 << 32 >>> 32);
      Object products = call(consentEditor, CodeWithMeReflection.args(k2), -5736665514771281445L, key);
      Object source = call(null, CodeWithMeReflection.args(products), -5751900193853354985L, key);
      Object names = call(source, CodeWithMeReflection.args((Function<Session, String>) session -> {
        try {
          long nameKey = 91400074248445L;
          return (String) call(consentEditor, CodeWithMeReflection.args(session), 4814135931924081690L, nameKey);
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }), -5751660064741495557L, key);
      String productName = (String) call(names, CodeWithMeReflection.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
        .getVersionName()), -5715091635693842994L, key);

      if (StringUtil.isEmptyOrSpaces(productName)) {
        String emptyLabel = decodeString(-1058652390 - -5125, 1058652390 + 11038, (int) key);
        return (String) call(null, CodeWithMeReflection.args(emptyLabel, (short) labelKeyHigh, (char) labelKeyMid, labelKeyLow,
                                                               new Object[0]), -5539939970451697693L, key);
      }

      // long names are cut to 24 characters plus a suffix
      if (productName.length() > 25) {
        productName = productName.substring(0, 24) + decodeString(-1058652390 - -5124, 1058652390 + 10036, (int) key);
      }

      String label = decodeString(-1058652390 - -5123, 1058652390 - 10821, (int) key);
      return (String) call(null, CodeWithMeReflection.args(label, (short) labelKeyHigh, (char) labelKeyMid, labelKeyLow,
                                                           new Object[]{productName}), -5539939970451697693L, key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Disabled plugins that carry a product code
  @NotNull
  public static @Unmodifiable List<IdeaPluginDescriptor> getDisabledPlugins(short AShort, char AChar, int AInt) {
    return ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> isDisabledWithProductCode(descriptor));
  }

  public static void updateTraceConsent(long key) {
    TraceConsentManager traceConsentManager = TraceConsentManager.getInstance();
    if (traceConsentManager == null) {
      return;
    }
    if (traceConsentManager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  private static boolean isDisabledWithProductCode(IdeaPluginDescriptor descriptor) {
    if (descriptor.isEnabled()) {
      return false;
    }
    return descriptor.getProductCode() != null;
  }

  // Resolves the method by hash after the arguments are built, and unwraps exceptions thrown by it
  private static Object call(Object target, Object[] arguments, long hash, long key) throws Throwable {
    Method method = CodeWithMeReflection.method(hash, key);
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes an entry of the string table once and caches it
  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffe161) & 0xffff;
    if (STRING_CACHE[index] == null) {
      char[] chars = STRING_TABLE[index].toCharArray();
      int base;
      switch (chars[0] & 0xff) {
        case 0: base = 85; break;
        case 1: base = 253; break;
        case 2: base = 237; break;
        case 3: base = 236; break;
        case 4: base = 54; break;
        case 5: base = 100; break;
        case 6: base = 208; break;
        case 7: base = 141; break;
        case 8: base = 199; break;
        case 9: base = 136; break;
        case 10: base = 69; break;
        case 11: base = 192; break;
        case 12: base = 53; break;
        case 13: base = 200; break;
        case 14: base = 134; break;
        case 15: base = 130; break;
        case 16: base = 158; break;
        case 17: base = 232; break;
        case 18: base = 78; break;
        case 19: base = 145; break;
        case 20: base = 51; break;
        case 21: base = 22; break;
        case 22: base = 139; break;
        case 23: base = 14; break;
        case 24: base = 238; break;
        case 25: base = 217; break;
        case 26: base = 125; break;
        case 27: base = 179; break;
        case 28: base = 86; break;
        case 29: base = 98; break;
        case 30: base = 72; break;
        case 31: base = 143; break;
        case 32: base = 170; break;
        case 33: base = 96; break;
        case 34: base = 114; break;
        case 35: base = 160; break;
        case 36: base = 33; break;
        case 37: base = 101; break;
        case 38: base = 133; break;
        case 39: base = 129; break;
        case 40: base = 123; break;
        case 41: base = 215; break;
        case 42: base = 131; break;
        case 43: base = 128; break;
        case 44: base = 207; break;
        case 45: base = 226; break;
        case 46: base = 15; break;
        case 47: base = 91; break;
        case 48: base = 218; break;
        case 49: base = 186; break;
        case 50: base = 84; break;
        case 51: base = 63; break;
        case 52: base = 66; break;
        case 53: base = 127; break;
        case 54: base = 210; break;
        case 55: base = 167; break;
        case 56: base = 104; break;
        case 57: base = 171; break;
        case 58: base = 195; break;
        case 59: base = 5; break;
        case 60: base = 70; break;
        case 61: base = 28; break;
        case 62: base = 111; break;
        case 63: base = 56; break;
        case 64: base = 164; break;
        case 65: base = 173; break;
        case 66: base = 107; break;
        case 67: base = 251; break;
        case 68: base = 8; break;
        case 69: base = 76; break;
        case 70: base = 212; break;
        case 71: base = 191; break;
        case 72: base = 148; break;
        case 73: base = 202; break;
        case 74: base = 242; break;
        case 75: base = 216; break;
        case 76: base = 47; break;
        case 77: base = 30; break;
        case 78: base = 19; break;
        case 79: base = 172; break;
        case 80: base = 248; break;
        case 81: base = 71; break;
        case 82: base = 224; break;
        case 83: base = 181; break;
        case 84: base = 4; break;
        case 85: base = 11; break;
        case 86: base = 188; break;
        case 87: base = 45; break;
        case 88: base = 182; break;
        case 89: base = 246; break;
        case 90: base = 102; break;
        case 91: base = 225; break;
        case 92: base = 146; break;
        case 93: base = 122; break;
        case 94: base = 17; break;
        case 95: base = 235; break;
        case 96: base = 132; break;
        case 97: base = 197; break;
        case 98: base = 249; break;
        case 99: base = 161; break;
        case 100: base = 245; break;
        case 101: base = 227; break;
        case 102: base = 20; break;
        case 103: base = 105; break;
        case 104: base = 157; break;
        case 105: base = 120; break;
        case 106: base = 83; break;
        case 107: base = 110; break;
        case 108: base = 73; break;
        case 109: base = 93; break;
        case 110: base = 177; break;
        case 111: base = 68; break;
        case 112: base = 113; break;
        case 113: base = 169; break;
        case 114: base = 187; break;
        case 115: base = 32; break;
        case 116: base = 152; break;
        case 117: base = 150; break;
        case 118: base = 194; break;
        case 119: base = 163; break;
        case 120: base = 138; break;
        case 121: base = 174; break;
        case 122: base = 108; break;
        case 123: base = 6; break;
        case 124: base = 81; break;
        case 125: base = 59; break;
        case 126: base = 16; break;
        case 127: base = 34; break;
        case 128: base = 219; break;
        case 129: base = 213; break;
        case 130: base = 55; break;
        case 131: base = 178; break;
        case 132: base = 38; break;
        case 133: base = 220; break;
        case 134: base = 229; break;
        case 135: base = 9; break;
        case 136: base = 25; break;
        case 137: base = 52; break;
        case 138: base = 90; break;
        case 139: base = 97; break;
        case 140: base = 121; break;
        case 141: base = 124; break;
        case 142: base = 12; break;
        case 143: base = 24; break;
        case 144: base = 39; break;
        case 145: base = 29; break;
        case 146: base = 135; break;
        case 147: base = 234; break;
        case 148: base = 67; break;
        case 149: base = 243; break;
        case 150: base = 239; break;
        case 151: base = 115; break;
        case 152: base = 119; break;
        case 153: base = 126; break;
        case 154: base = 50; break;
        case 155: base = 18; break;
        case 156: base = 94; break;
        case 157: base = 240; break;
        case 158: base = 203; break;
        case 159: base = 13; break;
        case 160: base = 118; break;
        case 161: base = 82; break;
        case 162: base = 117; break;
        case 163: base = 23; break;
        case 164: base = 92; break;
        case 165: base = 95; break;
        case 166: base = 233; break;
        case 167: base = 64; break;
        case 168: base = 196; break;
        case 169: base = 223; break;
        case 170: base = 222; break;
        case 171: base = 228; break;
        case 172: base = 183; break;
        case 173: base = 58; break;
        case 174: base = 211; break;
        case 175: base = 99; break;
        case 176: base = 43; break;
        case 177: base = 37; break;
        case 178: base = 87; break;
        case 179: base = 0; break;
        case 180: base = 252; break;
        case 181: base = 77; break;
        case 182: base = 88; break;
        case 183: base = 140; break;
        case 184: base = 151; break;
        case 185: base = 61; break;
        case 186: base = 74; break;
        case 187: base = 3; break;
        case 188: base = 155; break;
        case 189: base = 154; break;
        case 190: base = 147; break;
        case 191: base = 46; break;
        case 192: base = 166; break;
        case 193: base = 142; break;
        case 194: base = 21; break;
        case 195: base = 48; break;
        case 196: base = 204; break;
        case 197: base = 80; break;
        case 198: base = 189; break;
        case 199: base = 10; break;
        case 200: base = 156; break;
        case 201: base = 247; break;
        case 202: base = 206; break;
        case 203: base = 27; break;
        case 204: base = 49; break;
        case 205: base = 185; break;
        case 206: base = 106; break;
        case 207: base = 65; break;
        case 208: base = 193; break;
        case 209: base = 244; break;
        case 210: base = 241; break;
        case 211: base = 26; break;
        case 212: base = 42; break;
        case 213: base = 168; break;
        case 214: base = 209; break;
        case 215: base = 250; break;
        case 216: base = 184; break;
        case 217: base = 255; break;
        case 218: base = 79; break;
        case 219: base = 162; break;
        case 220: base = 149; break;
        case 221: base = 109; break;
        case 222: base = 176; break;
        case 223: base = 230; break;
        case 224: base = 112; break;
        case 225: base = 254; break;
        case 226: base = 153; break;
        case 227: base = 165; break;
        case 228: base = 57; break;
        case 229: base = 103; break;
        case 230: base = 175; break;
        case 231: base = 44; break;
        case 232: base = 159; break;
        case 233: base = 7; break;
        case 234: base = 205; break;
        case 235: base = 180; break;
        case 236: base = 60; break;
        case 237: base = 89; break;
        case 238: base = 41; break;
        case 239: base = 221; break;
        case 240: base = 40; break;
        case 241: base = 144; break;
        case 242: base = 2; break;
        case 243: base = 201; break;
        case 244: base = 35; break;
        case 245: base = 231; break;
        case 246: base = 116; break;
        case 247: base = 62; break;
        case 248: base = 36; break;
        case 249: base = 214; break;
        case 250: base = 198; break;
        case 251: base = 1; break;
        case 252: base = 190; break;
        case 253: base = 75; break;
        case 254: base = 31; break;
        default: base = 137; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        }
        else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
