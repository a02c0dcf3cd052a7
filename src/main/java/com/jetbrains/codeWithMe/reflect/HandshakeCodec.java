/*
 * Provides shared static helpers and the static setup for a family of signing codecs. Hex
 * decoding, tag verification and signer lookup all resolve their working fields and methods by
 * reflection, using fixed ids plus a caller's magicKey, and turn any failure into an unchecked
 * rethrow or a false result. Text constants come from a packed table that is unpacked once in the
 * static initializer and decrypted lazily, with each decrypted entry cached. Most branches run the
 * normal path only when Constants.marker() returns null, and some also need magicKey to be
 * positive or non-negative. The static initializer must complete before any helper can decrypt a
 * string.
 */
package com.jetbrains.codeWithMe.reflect;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.security.signature.bundled.crypto.encoding.Encodable;
import com.jetbrains.security.signature.bundled.crypto.encoding.ObjectId;
import com.jetbrains.security.signature.bundled.crypto.encoding.structures.AlgorithmSpec;
import com.jetbrains.security.signature.bundled.crypto.encoding.structures.DigestRecord;
import com.jetbrains.security.signature.bundled.crypto.primitives.Digest;
import com.jetbrains.security.signature.bundled.crypto.primitives.digests.FifthDigest;
import com.jetbrains.security.signature.bundled.crypto.primitives.digests.FirstDigest;
import com.jetbrains.security.signature.bundled.crypto.primitives.digests.FourthDigest;
import com.jetbrains.security.signature.bundled.crypto.primitives.digests.SecondDigest;
import com.jetbrains.security.signature.bundled.crypto.primitives.digests.ThirdDigest;
import com.jetbrains.security.signature.bundled.crypto.primitives.engines.BlockEngine;
import com.jetbrains.security.signature.bundled.crypto.primitives.keys.KeyParameters;
import com.jetbrains.security.signature.bundled.crypto.primitives.padding.PaddedCipher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class HandshakeCodec {

  private static volatile String cachedString;

  /**
   * These are public, non-final static slots; the static initializer writes five codec instances
   * into static fields that it finds by reflection, not by direct assignment.
   */
  public static HandshakeCodec primary;
  public static HandshakeCodec secondary;
  public static HandshakeCodec tertiary;
  public static HandshakeCodec quaternary;
  public static HandshakeCodec fallback;

  /**
   * Passing null as the target means the resolved field must be static. Any reflective failure,
   * checked or not, is rethrown unchecked through sneakyThrow.
   */
  public static void setCachedName(String name, long magicKey) {
    try {
      CodeWithMeReflection.findField(-31128495771181256L, magicKey).set(null, name);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Each concrete codec implements this and may signal failure with the checked Constants
   * exception.
   */
  public abstract CertSigner openChannel(String sig, long now, String url) throws Constants;

  /**
   * Each output byte takes two input chars, so the result is hexString.length() / 2 bytes long and
   * a trailing odd char is never read. Both digits go through a reflectively found method, and the
   * byte is (high << 4) + low; for "a3" that is 10 * 16 + 3 = 163, stored as (byte) -93.
   */
  private static byte[] decodeHex(long magicKey, String hexString) throws Constants {
    try {
      // The XORed key is split into three parts: bits 63..48, bits 47..32 (shifting left by 16 and
      // then unsigned right by 48 isolates them), and the low 32 bits. For 0x0001_0002_0000_0003
      // the parts are 1, 2 and 3.
      long digitKey = magicKey ^ 0x18722b4f1e1cL;
      int keyHigh = (int) (digitKey >>> 48);
      int keyMiddle = (int) (digitKey << 16 >>> 48);
      int keyLow = (int) (digitKey << 32 >>> 32);
      String marker = Constants.marker();
      byte[] result = new byte[hexString.length() / 2];
      int charIdx = 0;
      int index = 0;
      outer:
      while (index < result.length) {
        Object[] highArgs = CodeWithMeReflection.digitArgs((short) keyHigh, (char) keyMiddle, keyLow, hexString.charAt(charIdx++));
        // The lookup is repeated for every digit, and the id and magicKey are the same for the
        // high and low nibble.
        Method highMethod = CodeWithMeReflection.findMethod(-1095815693571745038L, magicKey);
        int high;
        try {
          high = (Integer) highMethod.invoke(null, highArgs);
        } catch (InvocationTargetException e) {
          // Unwrapping makes the invoked method's own exception, such as a Constants thrown for a
          // bad digit, reach the outer catch instead of the reflection wrapper.
          throw e.getTargetException();
        }
        do {
          Object[] lowArgs = CodeWithMeReflection.digitArgs((short) keyHigh, (char) keyMiddle, keyLow, hexString.charAt(charIdx++));
          Method lowMethod = CodeWithMeReflection.findMethod(-1095815693571745038L, magicKey);
          int low;
          try {
            low = (Integer) lowMethod.invoke(null, lowArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // On the normal path (magicKey >= 0 and marker null) the byte is stored, and then
          // continue outer starts the next pair. When the marker is non-null, the partly filled
          // array is returned at once.
          if (magicKey >= 0L) {
            if (marker != null) {
              return result;
            }
            result[index] = (byte) ((high << 4) + low);
            index++;
          }
          if (marker == null) {
            continue outer;
          }
        } while (magicKey <= 0L);
        break;
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Value of one hexadecimal digit; the key parts and the marker steer which ranges are checked
  private static int hexDigitValue(short s, char c, int j, char ch) throws Constants {
    // Rebuilds a 64-bit key from the three parts split off by the caller, the inverse of that
    // split. s = 1, c = 2, j = 3 give 0x0001_0002_0000_0003. The j part is masked to its unsigned
    // low 32 bits.
    final long magicKey = (long) s << 48 | (long) c << 48 >>> 16 | (long) j << 32 >>> 32;
    final String r = Constants.marker();
    // The lower/upper pair is reused as a range probe. Each block checks whether ch lies above the
    // lower bound and then at or below a digit or letter limit, and it moves on to the next range
    // when it does not.
    int lower = 48;
    int upper = ch;
    if (r == null) {
      if (lower > upper) {
        lower = 65;
        upper = ch;
      } else {
        lower = ch;
        upper = '9';
        if (j > 0) {
          if (lower <= upper) {
            // Decimal digit, reached only when j > 0 and '0' <= ch <= '9'; for example '7' gives
            // 55 - 48 = 7.
            return ch - 48;
          }
          lower = 65;
          upper = ch;
        }
      }
    }
    if (r == null) {
      if (lower > upper) {
        lower = 97;
        upper = ch;
      } else {
        lower = ch;
        upper = 'F';
        if (s >= 0) {
          if (lower <= upper) {
            // Uppercase letter, reached when s >= 0 and 'A' <= ch <= 'F'; for example 'B' gives 66
            // - 65 + 10 = 11.
            return ch - 65 + 10;
          }
          lower = 97;
          upper = ch;
        }
      }
    }
    // A char below 'a' that was not matched above, such as '@' or 'Z', fails here with a Constants
    // carrying a decrypted message.
    if (s >= 0 && r == null) {
      if (lower > upper) {
        throw new Constants(decryptString(1779668460 - (char) -11238, 1779668460 - (char) -14515, (int) magicKey));
      }
      lower = ch;
      upper = 'f';
    }
    if (r == null) {
      if (lower > upper) {
        throw new Constants(decryptString(1779668460 - (char) -11238, 1779668460 - (char) -14515, (int) magicKey));
      }
      // Lowercase letter: the final sum is (ch - 97) + 10. For 'c' that is 2 + 10 = 12, while 'z'
      // exceeds 'f' and throws.
      lower = ch - 97;
      upper = '\n';
    }
    return lower + upper;
  }

  /**
   * Recomputes a digest over iv and checks it against tag. First the digest read from sig is
   * reset, fed iv and finished into buf. Then tag is run through a padded block cipher built from
   * keys. Finally buf is wrapped in an encoded digest record, and the two byte arrays are
   * compared. The method never throws and returns false on any failure.
   */
  public static boolean verifyTag(CertSigner sig, KeyParameters keys, long magicKey, byte[] iv, byte[] tag) {
    // Each reflective call gets its own key, made by XORing magicKey with a fixed constant and
    // splitting the result into 16/16/32-bit parts the same way decodeHex does.
    long resetKey = magicKey ^ 0x1a66134335b1L;
    int resetHigh = (int) (resetKey >>> 48);
    int resetMiddle = (int) (resetKey << 16 >>> 48);
    int resetLow = (int) (resetKey << 32 >>> 32);
    long updateKey = magicKey ^ 0x1764cc2a1e9cL;
    int updateHigh = (int) (updateKey >>> 48);
    int updateMiddle = (int) (updateKey << 16 >>> 48);
    int updateLow = (int) (updateKey << 32 >>> 32);
    long cipherKey = magicKey ^ 0x72e0b740ac80L;
    long initKey = magicKey ^ 0x3326555da625L;
    int initHigh = (int) (initKey >>> 48);
    int initMiddle = (int) (initKey << 16 >>> 48);
    int initLow = (int) (initKey << 32 >>> 32);
    long doFinalKey = magicKey ^ 0x3650aa4b08edL;
    long processKey = magicKey ^ 0x12935ef1179aL;
    long algorithmKey = magicKey ^ 0x1eb92a234387L;
    long recordKey = magicKey ^ 0xb6a4927cf2aL;
    int recordHigh = (int) (recordKey >>> 48);
    int recordMiddle = (int) (recordKey << 16 >>> 48);
    int recordLow = (int) (recordKey << 32 >>> 32);
    long encodeKey = magicKey ^ 0x56e51744dfcbL;
    long compareKey = magicKey ^ 0x52390cc7dd05L;
    String marker = Constants.marker();
    try {
      // The digest engine is read from an instance field of sig, so sig must be a non-null object
      // that has that field.
      final Digest macEngine = (Digest) CodeWithMeReflection.findField(-3346301824495123099L, magicKey).get(sig);
      Object[] resetArgs = CodeWithMeReflection.resetArgs((short) resetHigh, (char) resetMiddle, resetLow);
      Method reset = CodeWithMeReflection.findMethod(-3130957664488268030L, magicKey);
      try {
        // Reset comes before update so that state left over from an earlier call cannot mix into
        // this digest.
        reset.invoke(macEngine, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = CodeWithMeReflection.updateArgs(iv, (short) updateHigh, 0, iv.length, (char) updateMiddle, updateLow);
      Method update = CodeWithMeReflection.findMethod(-3130742737579148432L, magicKey);
      try {
        update.invoke(macEngine, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cipher is initialised with a false flag and the supplied keys. Its output, not the raw
      // tag, is what gets compared.
      final PaddedCipher cipher = new PaddedCipher(new BlockEngine(), cipherKey);
      Object[] initArgs = CodeWithMeReflection.initArgs((short) initHigh, (char) initMiddle, false, keys, initLow);
      Method init = CodeWithMeReflection.findMethod(-3130786148922334477L, magicKey);
      try {
        init.invoke(cipher, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sizeArgs = CodeWithMeReflection.emptyArgs();
      Method size = CodeWithMeReflection.findMethod(-3130590262112616851L, magicKey);
      int s;
      try {
        // The output buffer is sized from the engine's reported length, so it always matches what
        // doFinal writes at offset 0.
        s = (Integer) size.invoke(macEngine, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final byte[] buf = new byte[s];
      Object[] doFinalArgs = CodeWithMeReflection.doFinalArgs(doFinalKey, buf, 0);
      Method doFinal = CodeWithMeReflection.findMethod(-3130695251760749539L, magicKey);
      try {
        doFinal.invoke(macEngine, doFinalArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      byte[] bytes;
      byte[] bytes2;
      try {
        // The whole tag, from offset 0 to tag.length, goes through the cipher in one call.
        Object[] processArgs = CodeWithMeReflection.processArgs(tag, processKey, 0, tag.length);
        Method process = CodeWithMeReflection.findMethod(-3131558081352645048L, magicKey);
        try {
          bytes = (byte[]) process.invoke(cipher, processArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The expected value pairs an algorithm spec with the freshly computed digest. The spec
        // takes an ObjectId read from sig and an Encodable read from a static field.
        DigestRecord record = new DigestRecord((short) recordHigh, (char) recordMiddle,
          new AlgorithmSpec(
            algorithmKey,
            (ObjectId) CodeWithMeReflection.findField(-3346955093700204722L, magicKey).get(sig),
            (Encodable) CodeWithMeReflection.findField(-3131647277098662646L, magicKey).get(null)
          ), recordLow, buf);
        Object[] encodeArgs = CodeWithMeReflection.encodeArgs(encodeKey,
          decryptString(-2063435010 - 32624, 2063435010 + (char) -20680, (int) magicKey));
        Method encode = CodeWithMeReflection.findMethod(-3131414122354297159L, magicKey);
        try {
          bytes2 = (byte[]) encode.invoke(record, encodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Exception e) {
        return false;
      }
      int length = bytes.length;
      int expectedLength = bytes2.length;
      if (marker == null) {
        // When the lengths match, the whole comparison is delegated to a reflectively found static
        // method, and its Boolean becomes the result.
        if (length == expectedLength) {
          Object[] compareArgs = CodeWithMeReflection.compareArgs(bytes, compareKey, bytes2);
          Method compare = CodeWithMeReflection.findMethod(-3131484552187349612L, magicKey);
          try {
            return (Boolean) compare.invoke(null, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A second shape is also accepted: a result exactly two bytes shorter than the encoding.
        expectedLength = bytes2.length - 2;
      }
      if (length == expectedLength) {
        // Shorter result: lower the two length bytes of the encoding and compare the rest byte by byte
        bytes2[1] -= 2;
        // bytes2[1] and bytes2[3] are each lowered by 2 so that they fit the shorter form. With
        // bytes2[3] = 9 after the change, alpha = 13 and c = 15; bytes[0..12] are compared with
        // bytes2[0..12], and bytes[13 + i] with bytes2[15 + i], so the two bytes of bytes2 at 13
        // and 14 are skipped.
        bytes2[3] -= 2;
        int alpha = 4 + bytes2[3];
        int c = alpha + 2;
        int beta = 0;
        int index = 0;
        int value = 0;
        boolean pending;
        while (true) {
          // The tail pass ORs the XOR of each byte pair into beta rather than stopping at the
          // first difference, so any single mismatch leaves beta non-zero.
          if (index < bytes2.length - c) {
            value = beta | bytes[alpha + index] ^ bytes2[c + index];
            if (magicKey >= 0L) {
              beta = value;
              index++;
              if (marker != null) {
                pending = true;
                break;
              }
              continue;
            }
            pending = false;
            break;
          }
          // When the tail is done, index is reset and pending is set, so the next loop compares
          // the head bytes 0 .. alpha - 1.
          index = 0;
          pending = true;
          break;
        }
        while (true) {
          if (pending) {
            value = index;
          }
          // On the normal path (magicKey > 0), each head byte is ORed into beta the same way. Once
          // index reaches alpha, beta becomes the value tested below.
          if (magicKey > 0L) {
            if (value < alpha) {
              beta |= bytes[index] ^ bytes2[index];
              index++;
              if (marker != null) {
                return false;
              }
              pending = true;
              continue;
            }
            value = beta;
          }
          if (marker != null) {
            return (value & 1) != 0;
          }
          // True only when every compared byte pair was equal.
          return value == 0;
        }
      }
    } catch (Throwable e) {
      // Any Throwable, including reflection errors or an index out of range on malformed input,
      // makes the check fail rather than propagate.
      return false;
    }
    return false;
  }

  /**
   * Compares name with up to five decrypted names in a fixed order. The first match returns a
   * signer that pairs a new digest of the matching kind with an ObjectId read from a static field.
   * Several steps run only when marker is null and magicKey is positive or non-negative. No match
   * returns null.
   */
  public static CertSigner forName(long magicKey, String name) {
    try {
      final String marker = Constants.marker();
      // Each candidate name is decrypted on demand with its own index pair, so the string cache
      // fills only as far as the lookup goes.
      boolean equals = decryptString(698209890 + 32756, -698209890 + -(char) -22954, (int) magicKey).equals(name);
      if (magicKey > 0L && marker == null) {
        if (equals) return new CertSigner<>(new FirstDigest(), (ObjectId) CodeWithMeReflection.findField(8741681064678573548L, magicKey).get(null));
        equals = decryptString(698209890 + 32757, 698209890 + (char) -24956, (int) magicKey).equals(name);
      }
      if (magicKey >= 0L && marker == null) {
        if (equals) return new CertSigner<>(new SecondDigest(), (ObjectId) CodeWithMeReflection.findField(8742447260958766372L, magicKey).get(null));
        equals = decryptString(698209890 + 32750, -698209890 - 23941, (int) magicKey).equals(name);
      }
      if (magicKey > 0L && marker == null) {
        if (equals) return new CertSigner<>(new ThirdDigest(), (ObjectId) CodeWithMeReflection.findField(8742338005363191034L, magicKey).get(null));
        equals = decryptString(698209890 + 32751, 698209890 + (char) -23059, (int) magicKey).equals(name);
      }
      if (marker == null) {
        if (equals) return new CertSigner<>(new FourthDigest(), (ObjectId) CodeWithMeReflection.findField(8742594195602291886L, magicKey).get(null));
        equals = decryptString(698209890 + 32752, 698209890 + (char) -32515, (int) magicKey).equals(name);
      }
      // This last candidate is checked even when the marker is non-null.
      if (equals) return new CertSigner<>(new FifthDigest(), (ObjectId) CodeWithMeReflection.findField(8742497808543120224L, magicKey).get(null));
      return null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The packed table unpacked by the static initializer; decryptString indexes it directly.
   */
  private static final String[] encodedStrings;
  /**
   * One lazily filled slot per table entry, so each entry is decrypted at most once per slot
   * unless two threads race on it.
   */
  private static final String[] decodedCache;

  static {
    try {
      long magicKey = 116457332816368L;
      // The decode buffer holds exactly seven entries, which matches the size of decodedCache;
      // decryptString indexes both.
      String[] decoded = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Chunks are length-prefixed. The first chunk's length is fixed here, and each later length
      // is the char that follows the previous chunk.
      char chunkLength = '!';
      int position = -1;
      int xorKey = 4;
      boolean lastPart = false;
      while (true) {
        // The pre-increment moves past the length char, and on the first chunk it moves from -1 to
        // 0.
        position++;
        char[] chars = packed.substring(position, position + chunkLength).toCharArray();
        int k = 0;
        do {
          int mask;
          // The mask cycles with period 7 and is combined with the current xorKey; with xorKey 4
          // and k = 8, k % 7 = 1 gives mask 10 and XOR value 4 ^ 10 = 14.
          switch (k % 7) {
            case 0: mask = 98; break;
            case 1: mask = 10; break;
            case 2: mask = 26; break;
            case 3: mask = 38; break;
            case 4: mask = 35; break;
            case 5: mask = 80; break;
            default: mask = 120; break;
          }
          chars[k] = (char) (chars[k] ^ (xorKey ^ mask));
          k++;
        } while (k < chars.length);
        // Interning makes equal decoded entries share one instance.
        decoded[count++] = new String(chars).intern();
        // If the next position is still inside the packed text, the char there is the next chunk's
        // length. Otherwise this packed string is finished.
        if ((position += chunkLength) < packedLength) {
          chunkLength = packed.charAt(position);
          continue;
        }
        if (lastPart) {
          break;
        }
        // The second packed string is processed with its own first-chunk length and xorKey.
        // lastPart makes the loop stop after it.
        packed = "";
        packedLength = "".length();
        chunkLength = '\r';
        position = -1;
        xorKey = 10;
        lastPart = true;
      }
      encodedStrings = decoded;
      decodedCache = new String[7];
      // The codecs are created only after both tables exist, so their constructors can already use
      // decryptString.
      PrimaryCodec primaryCodec = new PrimaryCodec();
      CodeWithMeReflection.findField(4212582639537230010L, magicKey).set(null, primaryCodec);
      SecondaryCodec secondaryCodec = new SecondaryCodec();
      CodeWithMeReflection.findField(4264343133429674841L, magicKey).set(null, secondaryCodec);
      TertiaryCodec tertiaryCodec = new TertiaryCodec();
      CodeWithMeReflection.findField(4056789875931346504L, magicKey).set(null, tertiaryCodec);
      QuaternaryCodec quaternaryCodec = new QuaternaryCodec();
      CodeWithMeReflection.findField(4256458484970461491L, magicKey).set(null, quaternaryCodec);
      FallbackCodec fallbackCodec = new FallbackCodec();
      CodeWithMeReflection.findField(4433023858709923149L, magicKey).set(null, fallbackCodec);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Picks entry (i ^ k ^ 0x2B71) & 0xFFFF, which must land in 0..6 or the array access throws. It
   * returns the cached text if that entry is already present. Otherwise it decrypts the entry with
   * two byte-wide running keys, caches the result and returns it.
   */
  private static String decryptString(int i, int j, int k) {
    int idx = (i ^ k ^ 0x00002B71) & 0x0000FFFF;
    if (decodedCache[idx] != null)
      return decodedCache[idx];
    char[] data = encodedStrings[idx].toCharArray();
    int b1;
    // The first char's low byte selects a substitution value that is subtracted from both running
    // keys.
    switch (data[0] & 0xFF) {
      case 0: b1 = 46; break;
      case 1: b1 = 220; break;
      case 2: b1 = 42; break;
      case 3: b1 = 156; break;
      case 4: b1 = 155; break;
      case 5: b1 = 35; break;
      case 6: b1 = 102; break;
      case 7: b1 = 40; break;
      case 8: b1 = 31; break;
      case 9: b1 = 244; break;
      case 10: b1 = 193; break;
      case 11: b1 = 234; break;
      case 12: b1 = 77; break;
      case 13: b1 = 229; break;
      case 14: b1 = 159; break;
      case 15: b1 = 109; break;
      case 16: b1 = 219; break;
      case 17: b1 = 48; break;
      case 18: b1 = 57; break;
      case 19: b1 = 93; break;
      case 20: b1 = 253; break;
      case 21: b1 = 108; break;
      case 22: b1 = 182; break;
      case 23: b1 = 58; break;
      case 24: b1 = 60; break;
      case 25: b1 = 233; break;
      case 26: b1 = 237; break;
      case 27: b1 = 91; break;
      case 28: b1 = 247; break;
      case 29: b1 = 113; break;
      case 30: b1 = 90; break;
      case 31: b1 = 50; break;
      case 32: b1 = 56; break;
      case 33: b1 = 111; break;
      case 34: b1 = 100; break;
      case 35: b1 = 23; break;
      case 36: b1 = 192; break;
      case 37: b1 = 132; break;
      case 38: b1 = 169; break;
      case 39: b1 = 211; break;
      case 40: b1 = 154; break;
      case 41: b1 = 200; break;
      case 42: b1 = 75; break;
      case 43: b1 = 63; break;
      case 44: b1 = 89; break;
      case 45: b1 = 203; break;
      case 46: b1 = 167; break;
      case 47: b1 = 70; break;
      case 48: b1 = 87; break;
      case 49: b1 = 186; break;
      case 50: b1 = 76; break;
      case 51: b1 = 61; break;
      case 52: b1 = 238; break;
      case 53: b1 = 84; break;
      case 54: b1 = 59; break;
      case 55: b1 = 197; break;
      case 56: b1 = 65; break;
      case 57: b1 = 106; break;
      case 58: b1 = 201; break;
      case 59: b1 = 255; break;
      case 60: b1 = 29; break;
      case 61: b1 = 206; break;
      case 62: b1 = 67; break;
      case 63: b1 = 28; break;
      case 64: b1 = 210; break;
      case 65: b1 = 176; break;
      case 66: b1 = 136; break;
      case 67: b1 = 104; break;
      case 68: b1 = 6; break;
      case 69: b1 = 103; break;
      case 70: b1 = 150; break;
      case 71: b1 = 11; break;
      case 72: b1 = 112; break;
      case 73: b1 = 30; break;
      case 74: b1 = 3; break;
      case 75: b1 = 14; break;
      case 76: b1 = 181; break;
      case 77: b1 = 177; break;
      case 78: b1 = 72; break;
      case 79: b1 = 168; break;
      case 80: b1 = 153; break;
      case 81: b1 = 15; break;
      case 82: b1 = 55; break;
      case 83: b1 = 125; break;
      case 84: b1 = 20; break;
      case 85: b1 = 242; break;
      case 86: b1 = 246; break;
      case 87: b1 = 212; break;
      case 88: b1 = 214; break;
      case 89: b1 = 189; break;
      case 90: b1 = 71; break;
      case 91: b1 = 217; break;
      case 92: b1 = 137; break;
      case 93: b1 = 141; break;
      case 94: b1 = 243; break;
      case 95: b1 = 194; break;
      case 96: b1 = 43; break;
      case 97: b1 = 47; break;
      case 98: b1 = 224; break;
      case 99: b1 = 133; break;
      case 100: b1 = 240; break;
      case 101: b1 = 118; break;
      case 102: b1 = 9; break;
      case 103: b1 = 13; break;
      case 104: b1 = 196; break;
      case 105: b1 = 158; break;
      case 106: b1 = 184; break;
      case 107: b1 = 139; break;
      case 108: b1 = 146; break;
      case 109: b1 = 4; break;
      case 110: b1 = 195; break;
      case 111: b1 = 148; break;
      case 112: b1 = 172; break;
      case 113: b1 = 183; break;
      case 114: b1 = 62; break;
      case 115: b1 = 161; break;
      case 116: b1 = 101; break;
      case 117: b1 = 198; break;
      case 118: b1 = 122; break;
      case 119: b1 = 97; break;
      case 120: b1 = 0; break;
      case 121: b1 = 25; break;
      case 122: b1 = 80; break;
      case 123: b1 = 160; break;
      case 124: b1 = 83; break;
      case 125: b1 = 131; break;
      case 126: b1 = 12; break;
      case 127: b1 = 202; break;
      case 128: b1 = 105; break;
      case 129: b1 = 54; break;
      case 130: b1 = 140; break;
      case 131: b1 = 117; break;
      case 132: b1 = 124; break;
      case 133: b1 = 96; break;
      case 134: b1 = 2; break;
      case 135: b1 = 188; break;
      case 136: b1 = 173; break;
      case 137: b1 = 99; break;
      case 138: b1 = 116; break;
      case 139: b1 = 7; break;
      case 140: b1 = 85; break;
      case 141: b1 = 208; break;
      case 142: b1 = 10; break;
      case 143: b1 = 218; break;
      case 144: b1 = 92; break;
      case 145: b1 = 241; break;
      case 146: b1 = 95; break;
      case 147: b1 = 53; break;
      case 148: b1 = 24; break;
      case 149: b1 = 230; break;
      case 150: b1 = 33; break;
      case 151: b1 = 250; break;
      case 152: b1 = 164; break;
      case 153: b1 = 179; break;
      case 154: b1 = 222; break;
      case 155: b1 = 127; break;
      case 156: b1 = 166; break;
      case 157: b1 = 73; break;
      case 158: b1 = 32; break;
      case 159: b1 = 216; break;
      case 160: b1 = 138; break;
      case 161: b1 = 78; break;
      case 162: b1 = 149; break;
      case 163: b1 = 38; break;
      case 164: b1 = 232; break;
      case 165: b1 = 174; break;
      case 166: b1 = 123; break;
      case 167: b1 = 8; break;
      case 168: b1 = 17; break;
      case 169: b1 = 249; break;
      case 170: b1 = 51; break;
      case 171: b1 = 79; break;
      case 172: b1 = 142; break;
      case 173: b1 = 128; break;
      case 174: b1 = 204; break;
      case 175: b1 = 107; break;
      case 176: b1 = 74; break;
      case 177: b1 = 110; break;
      case 178: b1 = 236; break;
      case 179: b1 = 228; break;
      case 180: b1 = 39; break;
      case 181: b1 = 239; break;
      case 182: b1 = 37; break;
      case 183: b1 = 115; break;
      case 184: b1 = 26; break;
      case 185: b1 = 147; break;
      case 186: b1 = 129; break;
      case 187: b1 = 22; break;
      case 188: b1 = 130; break;
      case 189: b1 = 143; break;
      case 190: b1 = 225; break;
      case 191: b1 = 145; break;
      case 192: b1 = 235; break;
      case 193: b1 = 64; break;
      case 194: b1 = 162; break;
      case 195: b1 = 191; break;
      case 196: b1 = 207; break;
      case 197: b1 = 231; break;
      case 198: b1 = 199; break;
      case 199: b1 = 254; break;
      case 200: b1 = 68; break;
      case 201: b1 = 98; break;
      case 202: b1 = 49; break;
      case 203: b1 = 41; break;
      case 204: b1 = 171; break;
      case 205: b1 = 5; break;
      case 206: b1 = 187; break;
      case 207: b1 = 126; break;
      case 208: b1 = 94; break;
      case 209: b1 = 245; break;
      case 210: b1 = 157; break;
      case 211: b1 = 119; break;
      case 212: b1 = 21; break;
      case 213: b1 = 163; break;
      case 214: b1 = 134; break;
      case 215: b1 = 221; break;
      case 216: b1 = 226; break;
      case 217: b1 = 165; break;
      case 218: b1 = 248; break;
      case 219: b1 = 27; break;
      case 220: b1 = 151; break;
      case 221: b1 = 16; break;
      case 222: b1 = 135; break;
      case 223: b1 = 251; break;
      case 224: b1 = 18; break;
      case 225: b1 = 88; break;
      case 226: b1 = 175; break;
      case 227: b1 = 121; break;
      case 228: b1 = 19; break;
      case 229: b1 = 252; break;
      case 230: b1 = 190; break;
      case 231: b1 = 82; break;
      case 232: b1 = 215; break;
      case 233: b1 = 52; break;
      case 234: b1 = 144; break;
      case 235: b1 = 227; break;
      case 236: b1 = 86; break;
      case 237: b1 = 81; break;
      case 238: b1 = 185; break;
      case 239: b1 = 152; break;
      case 240: b1 = 45; break;
      case 241: b1 = 178; break;
      case 242: b1 = 170; break;
      case 243: b1 = 69; break;
      case 244: b1 = 223; break;
      case 245: b1 = 205; break;
      case 246: b1 = 34; break;
      case 247: b1 = 44; break;
      case 248: b1 = 114; break;
      case 249: b1 = 66; break;
      case 250: b1 = 180; break;
      case 251: b1 = 209; break;
      case 252: b1 = 213; break;
      case 253: b1 = 120; break;
      case 254: b1 = 1; break;
      default: b1 = 36; break;
    }
    // l starts as the low byte of j ^ k and r as its second byte, each minus b1 and wrapped into
    // 0..255. For example, a low byte of 16 with b1 = 46 gives -30, which becomes 226.
    int key = j ^ k;
    int l = (key & 0x000000FF) - b1;
    if (l < 0) {
      l += 256;
    }
    int r = ((key & 0x0000FFFF) >>> 8) - b1;
    if (r < 0) {
      r += 256;
    }
    // Even positions use l and odd positions use r. After each char is decoded, its key is rotated
    // right by 3 within 8 bits and XORed with the decoded char; for example, l = 1 rotates to 32.
    for (int v = 0; v < data.length; v++) {
      if (v % 2 == 0) {
        data[v] ^= l;
        l = ((l >>> 3 | l << 5) ^ data[v]) & 0xFF;
      } else {
        data[v] ^= r;
        r = ((r >>> 3 | r << 5) ^ data[v]) & 0xFF;
      }
    }
    // The interned result is kept so later calls with the same index skip the decryption.
    decodedCache[idx] = new String(data).intern();
    return decodedCache[idx];
  }

  /**
   * Erasure turns the cast to T into a no-op, so checked throwables escape without being declared.
   * The RuntimeException return type lets callers write throw sneakyThrow(t), and the method never
   * actually returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The package-private constructor limits subclasses to this package, such as the codec classes
   * the static initializer creates.
   */
  HandshakeCodec() { }
}
