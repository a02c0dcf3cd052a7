package com.jetbrains.codeWithMe.reflect;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServerConfig {
  private final String name;
  private final String url;
  private final String description;
  private final String version;
  private final List<CallContext> entries;
  private static final String[] encodedStrings;
  private static final String[] stringCache;

  // Unpacks the string table that decodeString reads from.
  static {
    String[] decoded = new String[15];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char segmentLength = '\b';
    int pos = -1;
    int seed = 90;
    boolean lastBlob = false;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 28;
            break;
          case 1:
            mask = 49;
            break;
          case 2:
            mask = 35;
            break;
          case 3:
            mask = 124;
            break;
          case 4:
            mask = 57;
            break;
          case 5:
            mask = 120;
            break;
          default:
            mask = 96;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((pos += segmentLength) < blobLength) {
        segmentLength = blob.charAt(pos);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      segmentLength = '%';
      pos = -1;
      seed = 101;
      lastBlob = true;
    }
    encodedStrings = decoded;
    stringCache = new String[15];
  }

  private ServerConfig(String name, String url, String description, String version,
                       List<CallContext> entries) {
    this.name = name;
    this.url = url;
    this.description = description;
    this.version = version;
    this.entries = Collections.unmodifiableList(entries);
  }

  private static List parseEntries(short keyHigh, char keyMiddle, int keyLow, NodeList nodes) {
    long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
    List entries = new ArrayList<>();
    String flag = Constants.flag();

    for (int index = 0; index < nodes.getLength(); index++) {
      Node node = nodes.item(index);
      if (flag != null) {
        break;
      }

      if (!(node instanceof Element)) {
        continue;
      }

      Element element = (Element) node;
      String tag = flag;
      if (keyMiddle > '\u0000') {
        tag = decodeString(-1276359660 - 9321, -1276359660 - -3731, (int) key);
      }

      if (!tag.equalsIgnoreCase(element.getTagName())) {
        continue;
      }

      String attribute = element.getAttribute(decodeString(-1276359660 - 9322, -1276359660 - 15015, (int) key));
      String value;
      if (attribute == null) {
        value = element.getAttribute(decodeString(-1276359660 - 9323, -1276359660 - 14798, (int) key));
      } else if (keyMiddle <= '\u0000') {
        value = attribute;
      } else if (attribute.isEmpty()) {
        value = element.getAttribute(decodeString(-1276359660 - 9323, -1276359660 - 14798, (int) key));
      } else if (keyHigh < 0) {
        value = attribute;
      } else if (Boolean.parseBoolean(attribute)) {
        value = element.getAttribute(decodeString(-1276359660 - 9323, -1276359660 - 14798, (int) key));
      } else {
        continue;
      }

      String type = element.getAttribute(decodeString(-1276359660 - 9324, -1276359660 - -10458, (int) key));
      if (value != null && type != null) {
        entries.add(new CallContext(value,
            element.getAttribute(decodeString(-1276359660 - 9317, 1276359660 + 13861, (int) key)),
            element.getAttribute(decodeString(-1276359660 - 9318, -1276359660 - 11965, (int) key)),
            type));
      }
    }

    return entries;
  }

  public static ServerConfig parseConfig(long k, NodeList nodes) throws Exception {
    try {
      long textKey = k ^ 0x1bd2b7fb842fL;
      long entriesKey = k ^ 0x4ad300f513b8L;
      int entriesKeyHigh = (int) (entriesKey >>> 48);
      int entriesKeyMiddle = (int) (entriesKey << 16 >>> 48);
      int entriesKeyLow = (int) (entriesKey << 32 >>> 32);
      String flag = Constants.flag();
      String name = null;
      String url = null;
      String description = null;
      String version = null;
      List entries = null;
      int index = 0;
      boolean stoppedEarly = false;

      while (index < nodes.getLength()) {
        Node node = nodes.item(index);
        if (k >= 0L && flag != null) {
          stoppedEarly = true;
          break;
        }

        if (k < 0L) {
          if (flag == null) {
            continue;
          }

          break;
        }

        if (!(node instanceof Element)) {
          index++;
          continue;
        }

        Element element = (Element) node;
        String tagName = element.getTagName();
        boolean matches = decodeString(-1290253080 - -(char) -6355, 1290253080 - (char) -14354, (int) k)
            .equalsIgnoreCase(tagName);
        if (matches) {
          Object[] arguments = CodeWithMeReflection.elementArguments(textKey, element);
          Method method = CodeWithMeReflection.method(5631954305623646460L, k);
          try {
            name = (String) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          index++;
          continue;
        }

        matches = decodeString(-1290253080 - -(char) -6356, 1290253080 - (char) -5153, (int) k)
            .equalsIgnoreCase(tagName);
        if (k > 0L) {
          if (matches) {
            Object[] arguments = CodeWithMeReflection.elementArguments(textKey, element);
            Method method = CodeWithMeReflection.method(5631954305623646460L, k);
            try {
              url = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            index++;
            continue;
          }

          matches = decodeString(-1290253080 - -(char) -6349, 1290253080 - (char) -14151, (int) k)
              .equalsIgnoreCase(tagName);
          if (matches) {
            Object[] arguments = CodeWithMeReflection.elementArguments(textKey, element);
            Method method = CodeWithMeReflection.method(5631954305623646460L, k);
            try {
              description = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            index++;
            continue;
          }

          matches = decodeString(-1290253080 - -(char) -6350, -1290253080 - -(char) -2005, (int) k)
              .equalsIgnoreCase(tagName);
        }

        if (matches) {
          Object[] arguments = CodeWithMeReflection.elementArguments(textKey, element);
          Method method = CodeWithMeReflection.method(5631954305623646460L, k);
          try {
            version = (String) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (k > 0L) {
            index++;
            continue;
          }

          // flag is null on this path
          matches = flag.equalsIgnoreCase(tagName);
        } else {
          matches = decodeString(-1290253080 - -(char) -6351, -1290253080 - -(char) -3576, (int) k)
              .equalsIgnoreCase(tagName);
        }

        if (matches) {
          Object[] arguments = CodeWithMeReflection.nodeListArguments((short) entriesKeyHigh,
              (char) entriesKeyMiddle, entriesKeyLow, element.getChildNodes());
          Method method = CodeWithMeReflection.method(5631971201686163962L, k);
          try {
            entries = (List) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        index++;
      }

      String required;
      if (stoppedEarly) {
        required = url;
      } else {
        required = name;
        if (k > 0L && flag == null) {
          if (name == null) {
            throw new Exception(decodeString(-1290253080 - -(char) -6352, -1290253080 - -(char) -8425, (int) k));
          }

          required = url;
        }
      }

      if (k >= 0L && flag == null) {
        if (required == null) {
          throw new Exception(decodeString(-1290253080 - -(char) -6345, 1290253080 - (char) -18654, (int) k));
        }

        required = description;
      }

      if (k != 0L && flag == null) {
        if (required == null) {
          throw new Exception(decodeString(-1290253080 - -(char) -6346, -1290253080 - -(char) -19403, (int) k));
        }

        required = version;
      }

      if (required == null) {
        throw new Exception(decodeString(-1290253080 - -(char) -6347, -1290253080 - -(char) -12413, (int) k));
      }

      return new ServerConfig(name, url, description, version, entries);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String readText(long k, Element element) {
    String flag = Constants.flag();
    Node firstChild = element.getFirstChild();
    String text;
    if (flag == null && firstChild == null) {
      text = null;
    } else {
      text = firstChild.getNodeValue();
    }

    if (flag != null) {
      return text;
    }

    return text != null ? text.trim() : null;
  }

  public String getVersion(long key) {
    try {
      return (String) CodeWithMeReflection.field(4198578598823906515L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getUrl(long key) {
    try {
      return (String) CodeWithMeReflection.field(2295751414334963609L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getName(long key) {
    try {
      return (String) CodeWithMeReflection.field(-1466833847801622381L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getDescription(long key) {
    try {
      return (String) CodeWithMeReflection.field(-5075074089160298334L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public List getEntries(short keyHigh, char keyMiddle, int keyLow) {
    try {
      return (List) CodeWithMeReflection.field(-7824909154815603409L,
          (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x7f56) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 173; break;
        case 1: offset = 252; break;
        case 2: offset = 117; break;
        case 3: offset = 15; break;
        case 4: offset = 102; break;
        case 5: offset = 197; break;
        case 6: offset = 155; break;
        case 7: offset = 25; break;
        case 8: offset = 198; break;
        case 9: offset = 132; break;
        case 10: offset = 93; break;
        case 11: offset = 118; break;
        case 12: offset = 5; break;
        case 13: offset = 85; break;
        case 14: offset = 241; break;
        case 15: offset = 163; break;
        case 16: offset = 169; break;
        case 17: offset = 218; break;
        case 18: offset = 199; break;
        case 19: offset = 91; break;
        case 20: offset = 130; break;
        case 21: offset = 76; break;
        case 22: offset = 122; break;
        case 23: offset = 99; break;
        case 24: offset = 183; break;
        case 25: offset = 110; break;
        case 26: offset = 247; break;
        case 27: offset = 175; break;
        case 28: offset = 195; break;
        case 29: offset = 37; break;
        case 30: offset = 154; break;
        case 31: offset = 221; break;
        case 32: offset = 141; break;
        case 33: offset = 51; break;
        case 34: offset = 11; break;
        case 35: offset = 65; break;
        case 36: offset = 71; break;
        case 37: offset = 193; break;
        case 38: offset = 39; break;
        case 39: offset = 111; break;
        case 40: offset = 157; break;
        case 41: offset = 43; break;
        case 42: offset = 225; break;
        case 43: offset = 220; break;
        case 44: offset = 34; break;
        case 45: offset = 165; break;
        case 46: offset = 7; break;
        case 47: offset = 80; break;
        case 48: offset = 232; break;
        case 49: offset = 57; break;
        case 50: offset = 70; break;
        case 51: offset = 185; break;
        case 52: offset = 196; break;
        case 53: offset = 177; break;
        case 54: offset = 134; break;
        case 55: offset = 90; break;
        case 56: offset = 12; break;
        case 57: offset = 191; break;
        case 58: offset = 88; break;
        case 59: offset = 203; break;
        case 60: offset = 126; break;
        case 61: offset = 56; break;
        case 62: offset = 36; break;
        case 63: offset = 66; break;
        case 64: offset = 9; break;
        case 65: offset = 79; break;
        case 66: offset = 75; break;
        case 67: offset = 145; break;
        case 68: offset = 59; break;
        case 69: offset = 119; break;
        case 70: offset = 98; break;
        case 71: offset = 231; break;
        case 72: offset = 108; break;
        case 73: offset = 208; break;
        case 74: offset = 254; break;
        case 75: offset = 170; break;
        case 76: offset = 46; break;
        case 77: offset = 215; break;
        case 78: offset = 49; break;
        case 79: offset = 77; break;
        case 80: offset = 201; break;
        case 81: offset = 174; break;
        case 82: offset = 249; break;
        case 83: offset = 96; break;
        case 84: offset = 236; break;
        case 85: offset = 63; break;
        case 86: offset = 54; break;
        case 87: offset = 82; break;
        case 88: offset = 190; break;
        case 89: offset = 41; break;
        case 90: offset = 227; break;
        case 91: offset = 16; break;
        case 92: offset = 164; break;
        case 93: offset = 243; break;
        case 94: offset = 182; break;
        case 95: offset = 138; break;
        case 96: offset = 248; break;
        case 97: offset = 61; break;
        case 98: offset = 72; break;
        case 99: offset = 30; break;
        case 100: offset = 167; break;
        case 101: offset = 172; break;
        case 102: offset = 194; break;
        case 103: offset = 223; break;
        case 104: offset = 50; break;
        case 105: offset = 210; break;
        case 106: offset = 26; break;
        case 107: offset = 143; break;
        case 108: offset = 1; break;
        case 109: offset = 74; break;
        case 110: offset = 38; break;
        case 111: offset = 128; break;
        case 112: offset = 158; break;
        case 113: offset = 86; break;
        case 114: offset = 228; break;
        case 115: offset = 179; break;
        case 116: offset = 24; break;
        case 117: offset = 205; break;
        case 118: offset = 127; break;
        case 119: offset = 151; break;
        case 120: offset = 109; break;
        case 121: offset = 10; break;
        case 122: offset = 78; break;
        case 123: offset = 42; break;
        case 124: offset = 235; break;
        case 125: offset = 83; break;
        case 126: offset = 253; break;
        case 127: offset = 180; break;
        case 128: offset = 18; break;
        case 129: offset = 129; break;
        case 130: offset = 251; break;
        case 131: offset = 120; break;
        case 132: offset = 92; break;
        case 133: offset = 47; break;
        case 134: offset = 6; break;
        case 135: offset = 20; break;
        case 136: offset = 115; break;
        case 137: offset = 188; break;
        case 138: offset = 22; break;
        case 139: offset = 35; break;
        case 140: offset = 166; break;
        case 141: offset = 58; break;
        case 142: offset = 103; break;
        case 143: offset = 202; break;
        case 144: offset = 84; break;
        case 145: offset = 27; break;
        case 146: offset = 222; break;
        case 147: offset = 73; break;
        case 148: offset = 133; break;
        case 149: offset = 176; break;
        case 150: offset = 29; break;
        case 151: offset = 140; break;
        case 152: offset = 211; break;
        case 153: offset = 229; break;
        case 154: offset = 148; break;
        case 155: offset = 116; break;
        case 156: offset = 230; break;
        case 157: offset = 187; break;
        case 158: offset = 19; break;
        case 159: offset = 146; break;
        case 160: offset = 149; break;
        case 161: offset = 233; break;
        case 162: offset = 4; break;
        case 163: offset = 239; break;
        case 164: offset = 156; break;
        case 165: offset = 8; break;
        case 166: offset = 160; break;
        case 167: offset = 246; break;
        case 168: offset = 245; break;
        case 169: offset = 14; break;
        case 170: offset = 250; break;
        case 171: offset = 255; break;
        case 172: offset = 44; break;
        case 173: offset = 89; break;
        case 174: offset = 184; break;
        case 175: offset = 147; break;
        case 176: offset = 32; break;
        case 177: offset = 60; break;
        case 178: offset = 217; break;
        case 179: offset = 40; break;
        case 180: offset = 97; break;
        case 181: offset = 125; break;
        case 182: offset = 100; break;
        case 183: offset = 238; break;
        case 184: offset = 112; break;
        case 185: offset = 159; break;
        case 186: offset = 206; break;
        case 187: offset = 240; break;
        case 188: offset = 135; break;
        case 189: offset = 94; break;
        case 190: offset = 101; break;
        case 191: offset = 67; break;
        case 192: offset = 64; break;
        case 193: offset = 121; break;
        case 194: offset = 55; break;
        case 195: offset = 168; break;
        case 196: offset = 2; break;
        case 197: offset = 3; break;
        case 198: offset = 62; break;
        case 199: offset = 52; break;
        case 200: offset = 107; break;
        case 201: offset = 161; break;
        case 202: offset = 244; break;
        case 203: offset = 114; break;
        case 204: offset = 31; break;
        case 205: offset = 17; break;
        case 206: offset = 23; break;
        case 207: offset = 150; break;
        case 208: offset = 189; break;
        case 209: offset = 105; break;
        case 210: offset = 45; break;
        case 211: offset = 0; break;
        case 212: offset = 81; break;
        case 213: offset = 207; break;
        case 214: offset = 181; break;
        case 215: offset = 237; break;
        case 216: offset = 87; break;
        case 217: offset = 106; break;
        case 218: offset = 124; break;
        case 219: offset = 226; break;
        case 220: offset = 137; break;
        case 221: offset = 142; break;
        case 222: offset = 200; break;
        case 223: offset = 68; break;
        case 224: offset = 209; break;
        case 225: offset = 186; break;
        case 226: offset = 242; break;
        case 227: offset = 219; break;
        case 228: offset = 234; break;
        case 229: offset = 171; break;
        case 230: offset = 131; break;
        case 231: offset = 213; break;
        case 232: offset = 192; break;
        case 233: offset = 204; break;
        case 234: offset = 178; break;
        case 235: offset = 212; break;
        case 236: offset = 28; break;
        case 237: offset = 224; break;
        case 238: offset = 123; break;
        case 239: offset = 33; break;
        case 240: offset = 53; break;
        case 241: offset = 21; break;
        case 242: offset = 95; break;
        case 243: offset = 216; break;
        case 244: offset = 139; break;
        case 245: offset = 162; break;
        case 246: offset = 144; break;
        case 247: offset = 104; break;
        case 248: offset = 214; break;
        case 249: offset = 48; break;
        case 250: offset = 136; break;
        case 251: offset = 69; break;
        case 252: offset = 152; break;
        case 253: offset = 113; break;
        case 254: offset = 153; break;
        default: offset = 13; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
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
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
