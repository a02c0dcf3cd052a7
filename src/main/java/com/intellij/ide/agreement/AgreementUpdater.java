/*
 * Checks whether a newer end-user agreement text exists for one product and stores it through
 * EndUserAgreement. The constructor records the product name and code, the major release build
 * date rendered as a number, and the EAP flag. checkForUpdates reads the accepted agreement
 * version and stops if it is unknown. Otherwise it builds a session key and a proof string through
 * a chain of reflectively resolved calls and passes them to fetchAgreement. fetchAgreement sends
 * the request through another resolved static method and then either logs the reply's message or
 * saves non-empty content. The log text and the date pattern come from decode, which lazily turns
 * entries of a static string table into cached, interned strings.
 */
package com.intellij.ide.agreement;

import com.intellij.ide.licensing.Channel;
import com.intellij.ide.licensing.ClientSession;
import com.intellij.ide.licensing.data.AcceptedLicense;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.jbaccount.model.Task;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.codeWithMe.reflect.Constants;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance holds fixed per-product data. The two string arrays are static and shared, and the
 * static initializer fills them once; it assigns both arrays before it calls decode for category
 * and logger, because decode reads both.
 */
public class AgreementUpdater {
  private static final Logger logger;
  private static final String category;
  @NotNull private final String productName;
  @NotNull private final String productCode;
  /**
   * Built in the constructor by formatting a date with a decoded pattern and parsing the result as
   * a long, so that pattern must produce digits only; otherwise Long.parseLong throws
   * NumberFormatException and construction fails.
   */
  private final long buildDate;
  /**
   * Comes from the application info's isEAP and is passed unchanged as the last request argument
   * in fetchAgreement.
   */
  private final boolean eap;
  /**
   * Holds the 23 entries the static initializer produces, in the order it reads them; decode
   * indexes into it and never writes to it.
   */
  private static final String[] $encodedStrings;
  /**
   * A cache parallel to $encodedStrings: an entry stays null until decode first computes it, and
   * later calls return the stored interned string.
   */
  private static final String[] $decodedStrings;

  // Unpacks the string table read by decode.
  static {
    // Only the low 32 bits reach decode, through the int cast. decode XORs them with its first
    // argument to pick the table index, so changing this value changes which entry every call in
    // this initializer reads.
    long key = 3436376115875L;
    String[] table = new String[23];
    int count = 0;
    String packed = "";
    int length = packed.length();
    // The first chunk is 8 characters long. After that, each chunk's length is the character
    // stored just after the previous chunk (see the assignment in the loop).
    char chunkLength = 8;
    int position = -1;
    // XORed with a position-dependent step to give the per-character mask; the second pass uses a
    // different chunkKey, so the two packed strings are masked differently.
    int chunkKey = 6;
    boolean lastBlock = false;
    // position starts at -1 so the first increment lands on index 0. After a chunk, position
    // points at the length character, and the next increment steps past it to the next chunk's
    // first character.
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int step;
        // The step cycles through seven values by j % 7. Each character is XORed with chunkKey ^
        // step, and since XOR undoes itself, the same masks applied twice give back the input.
        switch (j % 7) {
        case 0:
          step = 77;
          break;
        case 1:
          step = 21;
          break;
        case 2:
          step = 9;
          break;
        case 3:
          step = 69;
          break;
        case 4:
          step = 75;
          break;
        case 5:
          step = 87;
          break;
        default:
          step = 73;
          break;
        }
        chars[j] = (char)(chars[j] ^ (chunkKey ^ step));
        j++;
      } while (j < chars.length);
      // count is the next free slot; the table has exactly 23 slots, so the two packed strings
      // together must not yield more than 23 chunks, or this store throws
      // ArrayIndexOutOfBoundsException.
      table[count++] = new String(chars).intern();
      position += chunkLength;
      // While the current packed string has characters left, the character at position gives the
      // next chunk length and the loop reads again.
      if (position < length) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // lastBlock limits the work to two passes: once the second packed string is used up, the
      // loop ends.
      if (lastBlock) {
        break;
      }
      // The second pass resets position to -1 and switches to a first chunk length of 15 and
      // chunkKey 25 before reading the next packed string.
      packed = "";
      length = packed.length();
      chunkLength = 15;
      position = -1;
      chunkKey = 25;
      lastBlock = true;
    }
    $encodedStrings = table;
    // Sized like the source table so every index valid for one array is valid for the other.
    $decodedStrings = new String[23];
    // Both static names are produced by decode with the low 32 bits of key. The constant sums in
    // the arguments fold to plain ints; decode uses only the low 16 bits of the first argument
    // XORed with the key to choose the entry.
    category = decode(-402262511, 402278323, (int) key);
    logger = Logger.getInstance(decode(-402253830 - 8686, 402253830 + (char) -30259, (int) key));
  }

  /**
   * Stores both names as given and reads the build date and EAP flag once from the application's
   * shadow info, so later calls reuse these values.
   */
  public AgreementUpdater(@NotNull String _productName, @NotNull String _productCode) {
    long key = 77791191707425L;
    this.productName = _productName;
    this.productCode = _productCode;
    ApplicationInfoEx shadowInstance = ApplicationInfoImpl.getShadowInstance();
    // Locale.US fixes the formatting so the digits do not depend on the user's default locale
    // before Long.parseLong reads them back. The date comes from
    // getMajorReleaseBuildDate().getTime().
    this.buildDate = Long.parseLong(new SimpleDateFormat(decode(-744084390 - -26411, -744084390 - -(char) -22086, (int) key),
      Locale.US).format(shadowInstance.getMajorReleaseBuildDate().getTime()));
    this.eap = shadowInstance.isEAP();
  }

  /**
   * Looks up the version the user accepted for this product code only; the product name plays no
   * part.
   */
  @NotNull
  private Version getAcceptedVersion() {
    return EndUserAgreement.getAcceptedVersion(this.productCode);
  }

  /**
   * Never lets an exception reach the caller. The outer catch takes any Throwable from resolving,
   * invoking or casting, and the inner catch takes anything from fetchAgreement, so failures show
   * only in the logs fetchAgreement writes.
   */
  public void checkForUpdates() {
    long key = 125922988047142L;
    // Each argument key is key XORed with its own constant and is handed to
    // CodeWithMeReflection.argumentsFor to build the argument array for one call below.
    long sessionArgsKey = key ^ 0x6de6bbbef586L;
    long channelArgsKey = key ^ 0x2835bdecf779L;
    long taskArgsKey = key ^ 0x25fa63fbd169L;
    long holderArgsKey = key ^ 0x460d0472fdaeL;
    long contextArgsKey = key ^ 0x616230b33cbdL;
    long proofArgsKey = key ^ 0x6b261ac15b0aL;
    // Splits proofArgsKey into bits 48–63, bits 32–47 and bits 0–31. For 0x0001000200000003 that
    // gives high 1, middle 2, low 3, which are later passed as a short, a char and an int.
    int proofArgsHigh = (int) (proofArgsKey >>> 48);
    int proofArgsMiddle = (int) (proofArgsKey << 16 >>> 48);
    int proofArgsLow = (int) (proofArgsKey << 32 >>> 32);
    long sessionKeyArgsKey = key ^ 0x5e0285c064f5L;
    Version version = this.getAcceptedVersion();
    // With an unknown accepted version the method returns before any logging or reflective call.
    if (version.isUnknown()) {
      return;
    }
    // Logs the product code between two decoded fragments before any remote work begins.
    logger.info(decode(1158134520 - (char) -19595, 1158134520 - 16179, (int) key) + this.productCode
      + decode(1158134520 - (char) -19592, -1158134520 - -27580, (int) key));
    try {
      // Remains null unless the task result turns out to be an AcceptedLicense; fetchAgreement
      // accepts a null sessionId.
      String sessionKey = null;
      // Every call below is resolved by id through CodeWithMeReflection.
      Object[] sessionArgs = CodeWithMeReflection.argumentsFor(sessionArgsKey);
      // Invoked with a null receiver, so the resolved method must be static. Each resolveMethod
      // call combines a fixed long id with key.
      Method sessionMethod = CodeWithMeReflection.resolveMethod(-5020585042582032531L, key);
      ClientSession clientSession;
      try {
        // Every invoke in this method unwraps InvocationTargetException so the target's own
        // exception is thrown; the outer catch still takes it.
        clientSession = (ClientSession) sessionMethod.invoke(null, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] channelArgs = CodeWithMeReflection.argumentsFor(channelArgsKey);
      Method channelMethod = CodeWithMeReflection.resolveMethod(-4997280908226516356L, key);
      Channel channel;
      try {
        // An instance call on the session. If the session were null, Method.invoke would throw
        // NullPointerException, which the outer catch absorbs.
        channel = (Channel) channelMethod.invoke(clientSession, channelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] taskArgs = CodeWithMeReflection.argumentsFor(taskArgsKey);
      Method taskMethod = CodeWithMeReflection.resolveMethod(-5018060092028301140L, key);
      Task contextWhenCallEnded;
      try {
        // The runtime type of this result decides whether the license branch below runs.
        contextWhenCallEnded = (Task) taskMethod.invoke(channel, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] holderArgs = CodeWithMeReflection.argumentsFor(holderArgsKey);
      Method holderMethod = CodeWithMeReflection.resolveMethod(-4974368080256734702L, key);
      Object contextHolder;
      try {
        // Another static call; its result is the receiver for the context lookup that follows.
        contextHolder = holderMethod.invoke(null, holderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = CodeWithMeReflection.argumentsFor(contextArgsKey);
      Method contextMethod = CodeWithMeReflection.resolveMethod(-4992667749993663073L, key);
      Object context;
      try {
        context = contextMethod.invoke(contextHolder, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] proofArgs = CodeWithMeReflection.noArguments();
      Method proofMethod = CodeWithMeReflection.resolveMethod(-4992737242669446897L, key);
      String proof;
      try {
        // May be null; a null proof here is what triggers the fallback below when the task is an
        // AcceptedLicense.
        proof = (String) proofMethod.invoke(context, proofArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only an AcceptedLicense result fills sessionKey and the fallback proof. For any other
      // result, fetchAgreement gets a null sessionKey and whatever proof the context returned.
      if (contextWhenCallEnded instanceof AcceptedLicense) {
        AcceptedLicense license = (AcceptedLicense) contextWhenCallEnded;
        // A non-null proof from the context takes precedence; the license is asked only when that
        // value is missing.
        if (proof == null) {
          // Rebuilds arguments from the three parts split off proofArgsKey earlier, in the same
          // high, middle, low order.
          Object[] fallbackArgs = CodeWithMeReflection.argumentsForParts((short) proofArgsHigh, (char) proofArgsMiddle, proofArgsLow);
          Method fallbackMethod = CodeWithMeReflection.resolveMethod(-4978205874814003604L, key);
          try {
            proof = (String) fallbackMethod.invoke(license, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] sessionKeyArgs = CodeWithMeReflection.argumentsFor(sessionKeyArgsKey);
        Method sessionKeyMethod = CodeWithMeReflection.resolveMethod(-5083447328757269687L, key);
        try {
          // The value read from the license becomes the sessionId argument of fetchAgreement.
          sessionKey = (String) sessionKeyMethod.invoke(license, sessionKeyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Anything fetchAgreement throws, including rethrown IOException, is discarded here, so a
      // failed request leaves the stored agreement unchanged.
      try {
        this.fetchAgreement(version, sessionKey, proof);
      } catch (Throwable ignored) {
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Handles three outcomes. A non-OK code logs the reply's message. An OK code with non-empty
   * content logs the update and stores the content. An OK code with null or empty content logs
   * that nothing changed. IOException and Constants are logged and rethrown, and any other
   * Throwable is rethrown unchanged by sneakyThrow.
   */
  private void fetchAgreement(@NotNull Version accepted, @Nullable String sessionId, @Nullable String mac) throws IOException, Constants {
    try {
      long key = 45367872718632L;
      long requestArgsKey = key ^ 0x39a9927e7282L;
      // Declared outside the inner try so the finally block can read whichever of them was set.
      String endMessage = null;
      String message = null;

      try {
        // The argument order must match the resolved method's parameters: name, code, accepted
        // version text, sessionId, the derived key, mac, null, buildDate, eap.
        Object[] requestArgs = CodeWithMeReflection.packArguments(this.productName, this.productCode, accepted.toString(), sessionId,
          requestArgsKey, mac, null, this.buildDate, this.eap);
        Method obtainMethod = CodeWithMeReflection.resolveMethod(476843778396515071L, key);
        ObtainAgreementResponse response;
        try {
          // A static call whose result is cast to ObtainAgreementResponse; the code, message and
          // content are all read from this response.
          response = (ObtainAgreementResponse) obtainMethod.invoke(null, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] codeArgs = CodeWithMeReflection.noArguments();
        Method codeMethod = CodeWithMeReflection.resolveMethod(224906052908066087L, key);
        ResponseCode code;
        try {
          code = (ResponseCode) codeMethod.invoke(response, codeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Anything other than ResponseCode.OK is treated as a refusal, and only the message is
        // read.
        if (code != ResponseCode.OK) {
          Object[] messageArgs = CodeWithMeReflection.noArguments();
          Method messageMethod = CodeWithMeReflection.resolveMethod(224970647601693145L, key);
          try {
            // Stored rather than logged here; the finally block writes it, so it is logged even if
            // a later step threw.
            message = (String) messageMethod.invoke(response, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object[] contentArgs = CodeWithMeReflection.noArguments();
          Method contentMethod = CodeWithMeReflection.resolveMethod(225103259206727220L, key);
          String content;
          try {
            content = (String) contentMethod.invoke(response, contentArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Null and empty content both fall through to the log line below, and in those cases
          // updateContent is not called.
          if (content != null) {
            if (!content.isEmpty()) {
              logger.info(decode(-133167120 - 19553, 133167120 + 26725, (int) key) + this.productCode
                + decode(-133167120 - 19560, 133167120 + 6004, (int) key));
              // Saves the new text for this product code. The return still runs the finally block,
              // but there message and endMessage are both null, so nothing more is logged.
              EndUserAgreement.updateContent(this.productCode, content);
              return;
            }
          }

          logger.info(decode(-133167120 - 19559, 133167120 + 29384, (int) key) + this.productCode
            + decode(-133167120 - 19558, 133167120 + 25455, (int) key));
        }
      } catch (IOException | Constants e) {
        // getMessage can return null, in which case the finally block writes no failure line for
        // it.
        endMessage = e.getMessage();
        // Rethrows the original exception after recording its message; checkForUpdates then
        // absorbs it.
        throw e;
      } finally {
        // Runs on every exit path: normal return, non-OK reply and exception. At most one of the
        // two lines below fires per call, since message is set only on the non-OK path and
        // endMessage only in the catch.
        if (message != null) {
          logger.info(decode(-133167120 - 19557, 133167120 + 13929, (int) key) + this.productCode
            + decode(-133167120 - 19564, -133167120 - 22546, (int) key) + message);
        }

        if (endMessage != null) {
          logger.info(decode(-133167120 - 19563, -133167120 - 27937, (int) key) + this.productCode
            + decode(-133167120 - 19562, -133167120 - 24901, (int) key) + endMessage);
        }

      }
    } catch (Throwable undeclared) {
      // Passes any other Throwable, checked or not, through unchanged. sneakyThrow never returns;
      // the throw keyword only lets Java treat this line as the end of the method.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Turns one table entry into text and caches it. The index is the low 16 bits of ic ^ privateKey
   * ^ 0xffffbca4 and must fall below 23, or the array access throws.
   */
  private static String decode(int ic, int mask, int privateKey) {
    int index = (ic ^ privateKey ^ 0xffffbca4) & 0xffff;
    String value = $decodedStrings[index];
    if (value == null) {
      // Takes a copy of the stored entry, so the table keeps its original characters while this
      // copy is transformed in place.
      char[] chars = $encodedStrings[index].toCharArray();
      int decodeCoefficient = 0;
      // The low byte of the entry's first character, read before that character is itself
      // transformed, selects a coefficient from this 256-way table. An empty entry would throw
      // here, since chars[0] does not exist.
      switch(chars[0] & 255) {
      case 0:
        decodeCoefficient = 254;
        break;
      case 1:
        decodeCoefficient = 9;
        break;
      case 2:
        decodeCoefficient = 243;
        break;
      case 3:
        decodeCoefficient = 224;
        break;
      case 4:
        decodeCoefficient = 200;
        break;
      case 5:
        decodeCoefficient = 185;
        break;
      case 6:
        decodeCoefficient = 105;
        break;
      case 7:
        decodeCoefficient = 46;
        break;
      case 8:
        decodeCoefficient = 252;
        break;
      case 9:
        decodeCoefficient = 77;
        break;
      case 10:
        decodeCoefficient = 43;
        break;
      case 11:
        decodeCoefficient = 251;
        break;
      case 12:
        decodeCoefficient = 174;
        break;
      case 13:
        decodeCoefficient = 21;
        break;
      case 14:
        decodeCoefficient = 19;
        break;
      case 15:
        decodeCoefficient = 217;
        break;
      case 16:
        decodeCoefficient = 79;
        break;
      case 17:
        decodeCoefficient = 212;
        break;
      case 18:
        decodeCoefficient = 63;
        break;
      case 19:
        decodeCoefficient = 230;
        break;
      case 20:
        decodeCoefficient = 169;
        break;
      case 21:
        decodeCoefficient = 70;
        break;
      case 22:
        decodeCoefficient = 61;
        break;
      case 23:
        decodeCoefficient = 194;
        break;
      case 24:
        decodeCoefficient = 29;
        break;
      case 25:
        decodeCoefficient = 92;
        break;
      case 26:
        decodeCoefficient = 30;
        break;
      case 27:
        decodeCoefficient = 101;
        break;
      case 28:
        decodeCoefficient = 27;
        break;
      case 29:
        decodeCoefficient = 53;
        break;
      case 30:
        decodeCoefficient = 49;
        break;
      case 31:
        decodeCoefficient = 247;
        break;
      case 32:
        decodeCoefficient = 158;
        break;
      case 33:
        decodeCoefficient = 110;
        break;
      case 34:
        decodeCoefficient = 25;
        break;
      case 35:
        decodeCoefficient = 32;
        break;
      case 36:
        decodeCoefficient = 156;
        break;
      case 37:
        decodeCoefficient = 165;
        break;
      case 38:
        decodeCoefficient = 244;
        break;
      case 39:
        decodeCoefficient = 166;
        break;
      case 40:
        decodeCoefficient = 215;
        break;
      case 41:
        decodeCoefficient = 84;
        break;
      case 42:
        decodeCoefficient = 241;
        break;
      case 43:
        decodeCoefficient = 242;
        break;
      case 44:
        decodeCoefficient = 175;
        break;
      case 45:
        decodeCoefficient = 213;
        break;
      case 46:
        decodeCoefficient = 106;
        break;
      case 47:
        decodeCoefficient = 52;
        break;
      case 48:
        decodeCoefficient = 246;
        break;
      case 49:
        decodeCoefficient = 132;
        break;
      case 50:
        decodeCoefficient = 36;
        break;
      case 51:
        decodeCoefficient = 214;
        break;
      case 52:
        decodeCoefficient = 42;
        break;
      case 53:
        decodeCoefficient = 239;
        break;
      case 54:
        decodeCoefficient = 207;
        break;
      case 55:
        decodeCoefficient = 134;
        break;
      case 56:
        decodeCoefficient = 220;
        break;
      case 57:
        decodeCoefficient = 183;
        break;
      case 58:
        decodeCoefficient = 104;
        break;
      case 59:
        decodeCoefficient = 85;
        break;
      case 60:
        decodeCoefficient = 68;
        break;
      case 61:
        decodeCoefficient = 57;
        break;
      case 62:
        decodeCoefficient = 62;
        break;
      case 63:
        decodeCoefficient = 195;
        break;
      case 64:
        decodeCoefficient = 167;
        break;
      case 65:
        decodeCoefficient = 18;
        break;
      case 66:
        decodeCoefficient = 177;
        break;
      case 67:
        decodeCoefficient = 154;
        break;
      case 68:
        decodeCoefficient = 142;
        break;
      case 69:
        decodeCoefficient = 119;
        break;
      case 70:
        decodeCoefficient = 51;
        break;
      case 71:
        decodeCoefficient = 16;
        break;
      case 72:
        decodeCoefficient = 188;
        break;
      case 73:
        decodeCoefficient = 191;
        break;
      case 74:
        decodeCoefficient = 48;
        break;
      case 75:
        decodeCoefficient = 236;
        break;
      case 76:
        decodeCoefficient = 245;
        break;
      case 77:
        decodeCoefficient = 35;
        break;
      case 78:
        decodeCoefficient = 187;
        break;
      case 79:
        decodeCoefficient = 125;
        break;
      case 80:
        decodeCoefficient = 93;
        break;
      case 81:
        decodeCoefficient = 137;
        break;
      case 82:
        decodeCoefficient = 124;
        break;
      case 83:
        decodeCoefficient = 210;
        break;
      case 84:
        decodeCoefficient = 160;
        break;
      case 85:
        decodeCoefficient = 102;
        break;
      case 86:
        decodeCoefficient = 128;
        break;
      case 87:
        decodeCoefficient = 121;
        break;
      case 88:
        decodeCoefficient = 91;
        break;
      case 89:
        decodeCoefficient = 89;
        break;
      case 90:
        decodeCoefficient = 74;
        break;
      case 91:
        decodeCoefficient = 55;
        break;
      case 92:
        decodeCoefficient = 34;
        break;
      case 93:
        decodeCoefficient = 107;
        break;
      case 94:
        decodeCoefficient = 113;
        break;
      case 95:
        decodeCoefficient = 138;
        break;
      case 96:
        decodeCoefficient = 145;
        break;
      case 97:
        decodeCoefficient = 60;
        break;
      case 98:
        decodeCoefficient = 148;
        break;
      case 99:
        decodeCoefficient = 202;
        break;
      case 100:
        decodeCoefficient = 126;
        break;
      case 101:
        decodeCoefficient = 44;
        break;
      case 102:
        decodeCoefficient = 31;
        break;
      case 103:
        decodeCoefficient = 90;
        break;
      case 104:
        decodeCoefficient = 250;
        break;
      case 105:
        decodeCoefficient = 255;
        break;
      case 106:
        decodeCoefficient = 50;
        break;
      case 107:
        decodeCoefficient = 38;
        break;
      case 108:
        decodeCoefficient = 161;
        break;
      case 109:
        decodeCoefficient = 218;
        break;
      case 110:
        decodeCoefficient = 2;
        break;
      case 111:
        decodeCoefficient = 20;
        break;
      case 112:
        decodeCoefficient = 7;
        break;
      case 113:
        decodeCoefficient = 136;
        break;
      case 114:
        decodeCoefficient = 216;
        break;
      case 115:
        decodeCoefficient = 6;
        break;
      case 116:
        decodeCoefficient = 75;
        break;
      case 117:
        decodeCoefficient = 108;
        break;
      case 118:
        decodeCoefficient = 173;
        break;
      case 119:
        decodeCoefficient = 12;
        break;
      case 120:
        decodeCoefficient = 59;
        break;
      case 121:
        decodeCoefficient = 229;
        break;
      case 122:
        decodeCoefficient = 56;
        break;
      case 123:
        decodeCoefficient = 130;
        break;
      case 124:
        decodeCoefficient = 190;
        break;
      case 125:
        decodeCoefficient = 100;
        break;
      case 126:
        decodeCoefficient = 133;
        break;
      case 127:
        decodeCoefficient = 66;
        break;
      case 128:
        decodeCoefficient = 143;
        break;
      case 129:
        decodeCoefficient = 120;
        break;
      case 130:
        decodeCoefficient = 45;
        break;
      case 131:
        decodeCoefficient = 199;
        break;
      case 132:
        decodeCoefficient = 15;
        break;
      case 133:
        decodeCoefficient = 152;
        break;
      case 134:
        decodeCoefficient = 109;
        break;
      case 135:
        decodeCoefficient = 39;
        break;
      case 136:
        decodeCoefficient = 208;
        break;
      case 137:
        decodeCoefficient = 129;
        break;
      case 138:
        decodeCoefficient = 83;
        break;
      case 139:
        decodeCoefficient = 153;
        break;
      case 140:
        decodeCoefficient = 234;
        break;
      case 141:
        decodeCoefficient = 54;
        break;
      case 142:
        decodeCoefficient = 115;
        break;
      case 143:
        decodeCoefficient = 78;
        break;
      case 144:
        decodeCoefficient = 73;
        break;
      case 145:
        decodeCoefficient = 81;
        break;
      case 146:
        decodeCoefficient = 168;
        break;
      case 147:
        decodeCoefficient = 112;
        break;
      case 148:
        decodeCoefficient = 248;
        break;
      case 149:
        decodeCoefficient = 203;
        break;
      case 150:
        decodeCoefficient = 14;
        break;
      case 151:
        decodeCoefficient = 144;
        break;
      case 152:
        decodeCoefficient = 127;
        break;
      case 153:
        decodeCoefficient = 41;
        break;
      case 154:
        decodeCoefficient = 140;
        break;
      case 155:
        decodeCoefficient = 24;
        break;
      case 156:
        decodeCoefficient = 147;
        break;
      case 157:
        decodeCoefficient = 180;
        break;
      case 158:
        decodeCoefficient = 0;
        break;
      case 159:
        decodeCoefficient = 164;
        break;
      case 160:
        decodeCoefficient = 86;
        break;
      case 161:
        decodeCoefficient = 96;
        break;
      case 162:
        decodeCoefficient = 211;
        break;
      case 163:
        decodeCoefficient = 206;
        break;
      case 164:
        decodeCoefficient = 1;
        break;
      case 165:
        decodeCoefficient = 204;
        break;
      case 166:
        decodeCoefficient = 22;
        break;
      case 167:
        decodeCoefficient = 117;
        break;
      case 168:
        decodeCoefficient = 163;
        break;
      case 169:
        decodeCoefficient = 198;
        break;
      case 170:
        decodeCoefficient = 33;
        break;
      case 171:
        decodeCoefficient = 58;
        break;
      case 172:
        decodeCoefficient = 131;
        break;
      case 173:
        decodeCoefficient = 157;
        break;
      case 174:
        decodeCoefficient = 209;
        break;
      case 175:
        decodeCoefficient = 122;
        break;
      case 176:
        decodeCoefficient = 13;
        break;
      case 177:
        decodeCoefficient = 135;
        break;
      case 178:
        decodeCoefficient = 28;
        break;
      case 179:
        decodeCoefficient = 17;
        break;
      case 180:
        decodeCoefficient = 228;
        break;
      case 181:
        decodeCoefficient = 205;
        break;
      case 182:
        decodeCoefficient = 47;
        break;
      case 183:
        decodeCoefficient = 192;
        break;
      case 184:
        decodeCoefficient = 71;
        break;
      case 185:
        decodeCoefficient = 23;
        break;
      case 186:
        decodeCoefficient = 97;
        break;
      case 187:
        decodeCoefficient = 98;
        break;
      case 188:
        decodeCoefficient = 40;
        break;
      case 189:
        decodeCoefficient = 222;
        break;
      case 190:
        decodeCoefficient = 111;
        break;
      case 191:
        decodeCoefficient = 237;
        break;
      case 192:
        decodeCoefficient = 82;
        break;
      case 193:
        decodeCoefficient = 170;
        break;
      case 194:
        decodeCoefficient = 69;
        break;
      case 195:
        decodeCoefficient = 26;
        break;
      case 196:
        decodeCoefficient = 3;
        break;
      case 197:
        decodeCoefficient = 238;
        break;
      case 198:
        decodeCoefficient = 146;
        break;
      case 199:
        decodeCoefficient = 182;
        break;
      case 200:
        decodeCoefficient = 201;
        break;
      case 201:
        decodeCoefficient = 67;
        break;
      case 202:
        decodeCoefficient = 8;
        break;
      case 203:
        decodeCoefficient = 184;
        break;
      case 204:
        decodeCoefficient = 219;
        break;
      case 205:
        decodeCoefficient = 76;
        break;
      case 206:
        decodeCoefficient = 149;
        break;
      case 207:
        decodeCoefficient = 5;
        break;
      case 208:
        decodeCoefficient = 4;
        break;
      case 209:
        decodeCoefficient = 72;
        break;
      case 210:
        decodeCoefficient = 249;
        break;
      case 211:
        decodeCoefficient = 172;
        break;
      case 212:
        decodeCoefficient = 162;
        break;
      case 213:
        decodeCoefficient = 88;
        break;
      case 214:
        decodeCoefficient = 253;
        break;
      case 215:
        decodeCoefficient = 94;
        break;
      case 216:
        decodeCoefficient = 141;
        break;
      case 217:
        decodeCoefficient = 116;
        break;
      case 218:
        decodeCoefficient = 80;
        break;
      case 219:
        decodeCoefficient = 123;
        break;
      case 220:
        decodeCoefficient = 233;
        break;
      case 221:
        decodeCoefficient = 235;
        break;
      case 222:
        decodeCoefficient = 196;
        break;
      case 223:
        decodeCoefficient = 114;
        break;
      case 224:
        decodeCoefficient = 95;
        break;
      case 225:
        decodeCoefficient = 176;
        break;
      case 226:
        decodeCoefficient = 189;
        break;
      case 227:
        decodeCoefficient = 225;
        break;
      case 228:
        decodeCoefficient = 226;
        break;
      case 229:
        decodeCoefficient = 231;
        break;
      case 230:
        decodeCoefficient = 139;
        break;
      case 231:
        decodeCoefficient = 103;
        break;
      case 232:
        decodeCoefficient = 197;
        break;
      case 233:
        decodeCoefficient = 64;
        break;
      case 234:
        decodeCoefficient = 150;
        break;
      case 235:
        decodeCoefficient = 159;
        break;
      case 236:
        decodeCoefficient = 232;
        break;
      case 237:
        decodeCoefficient = 151;
        break;
      case 238:
        decodeCoefficient = 193;
        break;
      case 239:
        decodeCoefficient = 155;
        break;
      case 240:
        decodeCoefficient = 181;
        break;
      case 241:
        decodeCoefficient = 178;
        break;
      case 242:
        decodeCoefficient = 99;
        break;
      case 243:
        decodeCoefficient = 10;
        break;
      case 244:
        decodeCoefficient = 221;
        break;
      case 245:
        decodeCoefficient = 171;
        break;
      case 246:
        decodeCoefficient = 227;
        break;
      case 247:
        decodeCoefficient = 240;
        break;
      case 248:
        decodeCoefficient = 37;
        break;
      case 249:
        decodeCoefficient = 65;
        break;
      case 250:
        decodeCoefficient = 11;
        break;
      case 251:
        decodeCoefficient = 87;
        break;
      case 252:
        decodeCoefficient = 118;
        break;
      case 253:
        decodeCoefficient = 223;
        break;
      case 254:
        decodeCoefficient = 186;
        break;
      // Because chars[0] & 255 ranges over 0–255 and the cases cover 0–254, only 255 reaches this
      // default.
      default:
        decodeCoefficient = 179;
      }

      // mask ^ privateKey supplies two seeds: bits 0–7 for even positions and bits 8–15 for odd
      // positions.
      int flipStep = mask ^ privateKey;
      // Subtracts the coefficient and wraps into 0–255. For example, a low byte of 10 with
      // coefficient 30 gives -20, and adding 256 gives 236.
      int context = (flipStep & 255) - decodeCoefficient;
      if (context < 0) {
        context += 256;
      }

      int rotateRight = ((flipStep & 0xffff) >>> 8) - decodeCoefficient;
      if (rotateRight < 0) {
        rotateRight += 256;
      }

      // Even and odd positions each keep their own running byte. After a character is XORed, its
      // byte is rotated right by 3 within 8 bits and XORed with the new character. For example,
      // 0x01 rotates to 0x20, and XOR with 0x41 gives 0x61.
      for(int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ context);
          context = ((context >>> 3 | context << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char)(chars[i] ^ rotateRight);
          rotateRight = ((rotateRight >>> 3 | rotateRight << 5) ^ chars[i]) & 255;
        }
      }

      // Interned and cached, so every later call with the same index returns the identical String
      // instance without recomputing.
      $decodedStrings[index] = new String(chars).intern();
    }

    return $decodedStrings[index];
  }

  /**
   * The cast to T is unchecked and erased at run time, so the original Throwable is thrown without
   * wrapping even when it is a checked exception that the caller does not declare. The
   * RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
