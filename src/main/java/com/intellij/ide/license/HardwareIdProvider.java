/*
 * Produces a machine identifier string that joins a prefix, chosen by a hardware brand/model
 * check, with an anonymized machine id turned into text by methods resolved at run time. Every
 * literal comes from decodeString, which lazily decodes entries of a string table filled once in
 * the static initializer. The xorMask argument is threaded through every call: it both selects the
 * reflected members and keys string decoding. Helpers read a brand/model pair through Windows WMI,
 * the macOS IOKit registry, or two files under a Linux directory, and return null when data is
 * missing. Throwables are rethrown unchecked through sneakyThrow, while invoke strips the
 * reflection wrapper.
 */
package com.intellij.ide.license;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Builds a machine id string from the anonymized machine id and the hardware vendor ids
 * of the current OS. Members of other classes are resolved reflectively by numeric id.
 */
final class HardwareIdProvider {
  /**
   * Assigned last in the static initializer, after both string tables are built.
   */
  private static final Logger LOG;
  /**
   * Unmasked table of 27 entries that are still encoded; decodeString indexes it by slot and never
   * writes to it.
   */
  private static final String[] strings;
  /**
   * Parallel to strings and the same length, so one slot indexes both; a null entry means that
   * slot has not been decoded yet.
   */
  private static final String[] decodedCache;

  // Unmasks the table of encoded strings.
  static {
      String[] decoded = new String[27];
      int count = 0;
      String encoded = "";
      int encodedLength = encoded.length();
      // The first chunk length is preset to 25; each later length is the char stored right after
      // the previous chunk.
      char chunkLength = '\u0019';
      int index = -1;
      while (true) {
          index++;
          // With index starting at -1, the first pass reads substring(0, 25) and then moves index
          // to 25; if the input goes on, charAt(25) becomes the next length and the next read
          // starts at 26, so each length char sits between two chunks.
          decoded[count++] = unmask(encoded.substring(index, index + chunkLength), 39);
          index += chunkLength;
          if (index >= encodedLength) {
              break;
          }
          chunkLength = encoded.charAt(index);
      }
      // A second table in the same layout, starting with a chunk length of 10 and unmasked with
      // key 126; count is not reset, so its entries follow the first table's in the same array.
      encoded = "";
      encodedLength = encoded.length();
      chunkLength = '\n';
      index = -1;
      while (true) {
          index++;
          decoded[count++] = unmask(encoded.substring(index, index + chunkLength), 126);
          index += chunkLength;
          if (index >= encodedLength) {
              break;
          }
          chunkLength = encoded.charAt(index);
      }
      // Published only after both loops finish, so decodeString never sees a partly filled table.
      strings = decoded;
      decodedCache = new String[27];
      LOG = Logger.getInstance(HardwareIdProvider.class);
  }

  /**
   * Each char is XORed with key ^ salt, where salt cycles through seven fixed values by position
   * modulo 7, so the same key gives a different mask at positions 0 to 6 and then repeats; for
   * example, position 8 uses the position-1 salt 90. The result is interned.
   */
  private static String unmask(String chunk, int key) {
      char[] chars = chunk.toCharArray();
      int i = 0;
      do {
          int salt = switch (i % 7) {
              case 0 -> 81;
              case 1 -> 90;
              case 2 -> 86;
              case 3 -> 124;
              case 4 -> 110;
              case 5 -> 24;
              default -> 4;
          };
          chars[i] = (char)(chars[i] ^ (key ^ salt));
          i++;
      } while (i < chars.length);
      return new String(chars).intern();
  }

  /**
   * Returns a prefix chosen by whether the machine looks virtual, followed by the encoded
   * anonymized machine id (or a fallback string when no id is available).
   */
  static String buildMachineId(String licenseKey, long xorMask) {
    try {
      // Derived key handed to the reflective call below rather than xorMask itself.
      long vmCheckKey = xorMask ^ 0x4c2a6ba6e693L;
      // An empty key is rejected with an IllegalArgumentException whose message is decoded from
      // the table; a null key fails here with a NullPointerException.
      if (licenseKey.isEmpty()) {
        throw new IllegalArgumentException(decodeString(1347792810 + 4542, -1347792810 - -3230, (int)xorMask));
      }
      String vendorData = MachineIdManager.INSTANCE.getAnonymizedMachineId(licenseKey);
      String encodedData;
      if (vendorData != null) {
        // A static method is resolved and called with the UTF-8 bytes of the anonymized id and
        // returns an encoder object; a second, no-argument instance method on that object yields
        // the String used as the body of the result.
        Object encoder = invoke(CodeWithMeReflection.method(166388339763777069L, xorMask), null,
                                CodeWithMeReflection.arguments(vendorData.getBytes(StandardCharsets.UTF_8)));
        encodedData = (String)invoke(CodeWithMeReflection.method(5857231131163650L, xorMask), encoder,
                                     CodeWithMeReflection.noArguments());
      } else {
        // With no anonymized id available, a fixed decoded string takes the place of the encoded
        // data, so the method still returns prefix plus body.
        encodedData = decodeString(1347792810 + 4543, -1347792810 - 19955, (int)xorMask);
      }
      // The reflected static method must return a non-null Boolean; its value only chooses which
      // of two decoded prefixes goes first.
      boolean virtualMachine = (Boolean)invoke(CodeWithMeReflection.method(166566066824118384L, xorMask), null,
                                               CodeWithMeReflection.arguments(vmCheckKey));
      String vendorPrefix = virtualMachine
                            ? decodeString(1347792810 + 4544, -1347792810 - -11201, (int)xorMask)
                            : decodeString(1347792810 + 4545, -1347792810 - 10905, (int)xorMask);
      return vendorPrefix + encodedData;
    }
    catch (Throwable undeclared) {
      // Any throwable, checked or not, leaves unwrapped, because sneakyThrow hides it from the
      // compiler's checked-exception rules.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Checks run in a fixed order and the first match returns true: brand in the first set, model in
   * the second set, then three prefix or substring rules on brand and model. A null pair means no
   * data, so the answer is false.
   */
  private static boolean isVirtualMachine(long xorMask) {
    try {
      long idPairKey = xorMask ^ 0x7d165ce27ab9L;
      // Pair is taken as (brand, model): first is tested against brand rules and second against
      // model rules below.
      Pair<String, String> idPair = (Pair<String, String>)invoke(CodeWithMeReflection.method(-1955254990208848192L, xorMask), null,
                                                                  CodeWithMeReflection.arguments(idPairKey));
      if (idPair == null) {
        return false;
      }
      String brand = idPair.first;
      String model = idPair.second;

      // A collection-like object is built from six decoded strings by a reflected static method;
      // another reflected method is then invoked on it with brand and must return a Boolean.
      Object knownBrands = invoke(CodeWithMeReflection.method(-1955138801366500613L, xorMask), null,
                                  CodeWithMeReflection.arguments(
                                    decodeString(1005831180 - (char) -25587, -1005831180 - -23461, (int)xorMask),
                                    decodeString(1005831180 - (char) -25586, 1005831180 - (char) -31369, (int)xorMask),
                                    decodeString(1005831180 - (char) -25585, 1005831180 - (char) -27332, (int)xorMask),
                                    decodeString(1005831180 - (char) -25584, -1005831180 - -(char) -30007, (int)xorMask),
                                    decodeString(1005831180 - (char) -25575, -1005831180 - -(char) -24442, (int)xorMask),
                                    decodeString(1005831180 - (char) -25574, -1005831180 - -(char) -19052, (int)xorMask)));
      if ((Boolean)invoke(CodeWithMeReflection.method(-1910134978604962172L, xorMask), knownBrands,
                          CodeWithMeReflection.arguments(brand))) {
        return true;
      }

      // Same test as above with a second set of four decoded strings, applied to the model instead
      // of the brand.
      Object knownModels = invoke(CodeWithMeReflection.method(-1955682436198336426L, xorMask), null,
                                  CodeWithMeReflection.arguments(
                                    decodeString(1005831180 - (char) -25573, -1005831180 - -29045, (int)xorMask),
                                    decodeString(1005831180 - (char) -25572, -1005831180 - -22845, (int)xorMask),
                                    decodeString(1005831180 - (char) -25579, 1005831180 - (char) -27621, (int)xorMask),
                                    decodeString(1005831180 - (char) -25578, 1005831180 - (char) -30668, (int)xorMask)));
      if ((Boolean)invoke(CodeWithMeReflection.method(-1910134978604962172L, xorMask), knownModels,
                          CodeWithMeReflection.arguments(model))) {
        return true;
      }

      // Both conditions must hold: brand and model must each start with their own decoded prefix.
      if (brand.startsWith(decodeString(1005831180 - (char) -25577, -1005831180 - -19270, (int)xorMask)) &&
          model.startsWith(decodeString(1005831180 - (char) -25576, -1005831180 - -(char) -15818, (int)xorMask))) {
        return true;
      }
      // The brand prefix must match, plus either a model prefix or a model substring, so contains
      // allows the text anywhere in the model.
      if (brand.startsWith(decodeString(1005831180 - (char) -25567, -1005831180 - -(char) -28361, (int)xorMask)) &&
          (model.startsWith(decodeString(1005831180 - (char) -25566, -1005831180 - -29136, (int)xorMask)) ||
           model.contains(decodeString(1005831180 - (char) -25565, 1005831180 - 21672, (int)xorMask)))) {
        return true;
      }
      // Last rule checks the model alone; if nothing above matched, its result is the answer.
      return model.startsWith(decodeString(1005831180 - (char) -25564, -1005831180 - -(char) -22220, (int)xorMask));
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static Pair<String, String> readOsIdPair(long xorMask) {
    try {
      try {
        // A reflected static int[] maps OS.CURRENT.ordinal() to a case number; only values 1 to 3
        // pick a reader, and any other value yields null.
        int[] osSwitchMap = (int[])CodeWithMeReflection.field(-7033019058024141477L, xorMask).get(null);
        switch (osSwitchMap[OS.CURRENT.ordinal()]) {
          case 1:
            // Each branch passes xorMask XORed with its own constant, so the three readers get
            // distinct derived keys.
            return (Pair<String, String>)invoke(CodeWithMeReflection.method(-7033946758428155788L, xorMask), null,
                                                CodeWithMeReflection.arguments(xorMask ^ 0x558de5f62077L));
          case 2:
            return (Pair<String, String>)invoke(CodeWithMeReflection.method(-7034034839099814840L, xorMask), null,
                                                CodeWithMeReflection.arguments(xorMask ^ 0x3f1031b8bccfL));
          case 3:
            return (Pair<String, String>)invoke(CodeWithMeReflection.method(-7033832515902612692L, xorMask), null,
                                                CodeWithMeReflection.arguments(xorMask ^ 0x55ff1809c5e8L));
          default:
            return null;
        }
      }
      catch (Throwable e) {
        ((Logger)CodeWithMeReflection.field(-7033857906384159734L, xorMask).get(null)).debug(e);
        return null;
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static Pair<String, String> readWmiIdPair(long xorMask) throws Exception {
    try {
      // COM is initialized in apartment-threaded mode (COINIT_APARTMENTTHREADED is 2) before the
      // WMI query runs; the return code is not checked.
      Ole32.INSTANCE.CoInitializeEx(null, 2);
      WbemcliUtil.WmiResult<WmiRowValue> result = new WbemcliUtil.WmiQuery<>(
        decodeString(-2098692840 + -(char) -9, -2098823910 - -(char) -26164, (int)xorMask), WmiRowValue.class).execute(2000);
      // No rows means no data; otherwise only row 0 is used.
      if (result.getResultCount() <= 0) {
        return null;
      }
      // Both column constants are fetched reflectively as static fields; getValue then reads row 0
      // of each.
      Object rawName = result.getValue((WmiRowValue)CodeWithMeReflection.field(-4750129211417737194L, xorMask).get(null), 0);
      Object rawId = result.getValue((WmiRowValue)CodeWithMeReflection.field(-4750092378074123598L, xorMask).get(null), 0);
      // A missing or non-text column (for example null) gives null instead of a pair with null
      // parts.
      if (!(rawName instanceof String) || !(rawId instanceof String)) {
        return null;
      }
      String name = (String)rawName;
      String id = (String)rawId;
      return new Pair<>(name, id);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The parameter, despite its name, is used only as the decoding key for the service and property
   * names.
   */
  private static Pair<String, String> readMacIoKitIdPair(long licenseKey) {
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(1453959510 + 14402, -1453959510 - 5125, (int)licenseKey));
    if (service == null) {
      return null;
    }
    byte[] nameBytes = service.getByteArrayProperty(decodeString(1453959510 + 14405, -1453959510 - 16375, (int)licenseKey));
    // Native.toString stops at the first NUL byte, so trailing padding in the registry byte array
    // is dropped.
    String name = nameBytes == null ? null : Native.toString(nameBytes, StandardCharsets.UTF_8);
    byte[] macBytes = service.getByteArrayProperty(decodeString(1453959510 + 14404, -1453959510 - 18087, (int)licenseKey));
    String mac = macBytes == null ? null : Native.toString(macBytes, StandardCharsets.UTF_8);
    // The service is released before the null check, so the early-return path below does not hold
    // it.
    service.release();
    // Either property missing makes the whole result null.
    if (name == null || mac == null) {
      return null;
    }
    return new Pair<>(name, mac);
  }

  /**
   * Reads two files under one decoded directory; a missing or unreadable file throws an
   * IOException (for example NoSuchFileException) to the caller.
   */
  private static Pair<String, String> readLinuxIdFilesPair(long key) throws Exception {
    Path base = Path.of(decodeString(2132377830 - (char) -6092, -2132377830 - -(char) -8719, (int)key));
    // trim removes the trailing newline these text files usually end with, so the values compare
    // cleanly.
    String boardVendor = Files.readString(base.resolve(decodeString(2132377830 - (char) -6093, 2132377830 - (char) -28739, (int)key))).trim();
    String boardName = Files.readString(base.resolve(decodeString(2132377830 - (char) -6090, -2132377830 - -(char) -26946, (int)key))).trim();
    return new Pair<>(boardVendor, boardName);
  }

  /**
   * For static members the callers pass null as target.
   */
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // Unwrapping makes callers see the target method's own exception instead of
      // InvocationTargetException; other reflection failures, such as IllegalAccessException, pass
      // through unchanged.
      throw e.getTargetException();
    }
  }

  // Lazily decodes a masked string and caches the result per slot.
  private static String decodeString(final int seed, final int encodedCode, final int keyCode) {
      // Only seed ^ keyCode picks the slot, and encodedCode is ignored here, so the first decoding
      // stored in a slot is what every later call gets. The low 16 bits must fall in 0..26, or the
      // array access throws.
      final int slot = (seed ^ keyCode ^ 0xFFFFC08C) & 0xFFFF;

      if (HardwareIdProvider.decodedCache[slot] == null) {
          final char[] chars = HardwareIdProvider.strings[slot].toCharArray();

          // Only the low byte of the first char picks base, through this fixed table; 255 falls to
          // the default 141.
          int base = switch (chars[0] & 0xFF) {
              case 0 -> 207;
              case 1 -> 131;
              case 2 -> 95;
              case 3 -> 25;
              case 4 -> 87;
              case 5 -> 133;
              case 6 -> 67;
              case 7 -> 237;
              case 8 -> 4;
              case 9 -> 85;
              case 10 -> 189;
              case 11 -> 123;
              case 12 -> 32;
              case 13 -> 249;
              case 14 -> 105;
              case 15 -> 111;
              case 16 -> 198;
              case 17 -> 145;
              case 18 -> 182;
              case 19 -> 58;
              case 20 -> 209;
              case 21 -> 68;
              case 22 -> 115;
              case 23 -> 195;
              case 24 -> 77;
              case 25 -> 158;
              case 26 -> 232;
              case 27 -> 5;
              case 28 -> 243;
              case 29 -> 157;
              case 30 -> 208;
              case 31 -> 63;
              case 32 -> 251;
              case 33 -> 161;
              case 34 -> 13;
              case 35 -> 86;
              case 36 -> 69;
              case 37 -> 109;
              case 38 -> 83;
              case 39 -> 201;
              case 40 -> 112;
              case 41 -> 108;
              case 42 -> 1;
              case 43 -> 222;
              case 44 -> 211;
              case 45 -> 60;
              case 46 -> 149;
              case 47 -> 184;
              case 48 -> 90;
              case 49 -> 248;
              case 50 -> 52;
              case 51 -> 114;
              case 52 -> 250;
              case 53 -> 19;
              case 54 -> 124;
              case 55 -> 3;
              case 56 -> 167;
              case 57 -> 10;
              case 58 -> 20;
              case 59 -> 55;
              case 60 -> 8;
              case 61 -> 44;
              case 62 -> 181;
              case 63 -> 213;
              case 64 -> 0;
              case 65 -> 203;
              case 66 -> 7;
              case 67 -> 43;
              case 68 -> 227;
              case 69 -> 18;
              case 70 -> 171;
              case 71 -> 193;
              case 72 -> 174;
              case 73 -> 80;
              case 74 -> 40;
              case 75 -> 117;
              case 76 -> 41;
              case 77 -> 144;
              case 78 -> 253;
              case 79 -> 140;
              case 80 -> 236;
              case 81 -> 242;
              case 82 -> 165;
              case 83 -> 62;
              case 84 -> 59;
              case 85 -> 88;
              case 86 -> 73;
              case 87 -> 6;
              case 88 -> 210;
              case 89 -> 147;
              case 90 -> 205;
              case 91 -> 238;
              case 92 -> 185;
              case 93 -> 159;
              case 94 -> 61;
              case 95 -> 121;
              case 96 -> 245;
              case 97 -> 39;
              case 98 -> 163;
              case 99 -> 164;
              case 100 -> 104;
              case 101 -> 128;
              case 102 -> 229;
              case 103 -> 22;
              case 104 -> 154;
              case 105 -> 37;
              case 106 -> 246;
              case 107 -> 202;
              case 108 -> 143;
              case 109 -> 48;
              case 110 -> 70;
              case 111 -> 255;
              case 112 -> 168;
              case 113 -> 148;
              case 114 -> 76;
              case 115 -> 239;
              case 116 -> 14;
              case 117 -> 116;
              case 118 -> 155;
              case 119 -> 102;
              case 120 -> 47;
              case 121 -> 46;
              case 122 -> 89;
              case 123 -> 176;
              case 124 -> 118;
              case 125 -> 187;
              case 126 -> 101;
              case 127 -> 217;
              case 128 -> 57;
              case 129 -> 138;
              case 130 -> 66;
              case 131 -> 234;
              case 132 -> 197;
              case 133 -> 233;
              case 134 -> 64;
              case 135 -> 244;
              case 136 -> 183;
              case 137 -> 221;
              case 138 -> 196;
              case 139 -> 53;
              case 140 -> 228;
              case 141 -> 81;
              case 142 -> 26;
              case 143 -> 15;
              case 144 -> 82;
              case 145 -> 180;
              case 146 -> 130;
              case 147 -> 241;
              case 148 -> 252;
              case 149 -> 175;
              case 150 -> 191;
              case 151 -> 79;
              case 152 -> 51;
              case 153 -> 72;
              case 154 -> 240;
              case 155 -> 200;
              case 156 -> 188;
              case 157 -> 34;
              case 158 -> 119;
              case 159 -> 16;
              case 160 -> 113;
              case 161 -> 231;
              case 162 -> 103;
              case 163 -> 21;
              case 164 -> 27;
              case 165 -> 156;
              case 166 -> 42;
              case 167 -> 54;
              case 168 -> 96;
              case 169 -> 74;
              case 170 -> 179;
              case 171 -> 122;
              case 172 -> 84;
              case 173 -> 142;
              case 174 -> 204;
              case 175 -> 2;
              case 176 -> 23;
              case 177 -> 212;
              case 178 -> 194;
              case 179 -> 36;
              case 180 -> 254;
              case 181 -> 120;
              case 182 -> 177;
              case 183 -> 99;
              case 184 -> 223;
              case 185 -> 38;
              case 186 -> 132;
              case 187 -> 192;
              case 188 -> 218;
              case 189 -> 172;
              case 190 -> 206;
              case 191 -> 137;
              case 192 -> 71;
              case 193 -> 28;
              case 194 -> 126;
              case 195 -> 134;
              case 196 -> 225;
              case 197 -> 100;
              case 198 -> 139;
              case 199 -> 107;
              case 200 -> 214;
              case 201 -> 45;
              case 202 -> 75;
              case 203 -> 136;
              case 204 -> 12;
              case 205 -> 98;
              case 206 -> 220;
              case 207 -> 199;
              case 208 -> 226;
              case 209 -> 169;
              case 210 -> 173;
              case 211 -> 129;
              case 212 -> 166;
              case 213 -> 65;
              case 214 -> 49;
              case 215 -> 219;
              case 216 -> 215;
              case 217 -> 170;
              case 218 -> 125;
              case 219 -> 17;
              case 220 -> 160;
              case 221 -> 91;
              case 222 -> 224;
              case 223 -> 97;
              case 224 -> 110;
              case 225 -> 31;
              case 226 -> 146;
              case 227 -> 150;
              case 228 -> 94;
              case 229 -> 78;
              case 230 -> 152;
              case 231 -> 24;
              case 232 -> 190;
              case 233 -> 11;
              case 234 -> 106;
              case 235 -> 33;
              case 236 -> 50;
              case 237 -> 247;
              case 238 -> 216;
              case 239 -> 9;
              case 240 -> 127;
              case 241 -> 153;
              case 242 -> 162;
              case 243 -> 56;
              case 244 -> 35;
              case 245 -> 29;
              case 246 -> 30;
              case 247 -> 235;
              case 248 -> 186;
              case 249 -> 135;
              case 250 -> 178;
              case 251 -> 151;
              case 252 -> 92;
              case 253 -> 230;
              case 254 -> 93;
              default -> 141;
          };

          // Both byte keys come from encodedCode ^ keyCode minus base, wrapped into 0..255; for
          // key 0x1234 and base 80, key1 is 52 - 80 + 256 = 228 and key2 is 18 - 80 + 256 = 194.
          int key = encodedCode ^ keyCode;
          int key1 = (key & 0xFF) - base;

          if (key1 < 0) {
              key1 += 256;
          }

          int key2 = ((key & 0xFFFF) >>> 8) - base;

          if (key2 < 0) {
              key2 += 256;
          }

          // Even positions use key1 and odd positions use key2. After each char is XORed, its key
          // is rotated right by 3 within a byte and mixed with the decoded char, so every output
          // depends on all earlier chars of the same parity. For 228 the rotation gives 28 | 128 =
          // 156.
          for (int i = 0; i < chars.length; ++i) {
              if (i % 2 == 0) {
                  chars[i] ^= key1;
                  key1 = ((key1 >>> 3 | key1 << 5) ^ chars[i]) & 0xFF;
              } else {
                  chars[i] ^= key2;
                  key2 = ((key2 >>> 3 | key2 << 5) ^ chars[i]) & 0xFF;
              }
          }

          // Interning stores a canonical instance; the cache is not synchronized, so two threads
          // may decode the same slot, and the last write is kept.
          HardwareIdProvider.decodedCache[slot] = new String(chars).intern();
      }

      return HardwareIdProvider.decodedCache[slot];
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, so checked throwables pass without a throws
    // clause; the declared return value is never produced, and callers write throw
    // sneakyThrow(...) only to satisfy flow analysis.
    throw (T)thrown;
  }
}
