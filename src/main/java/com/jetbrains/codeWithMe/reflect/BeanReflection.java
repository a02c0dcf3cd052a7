package com.jetbrains.codeWithMe.reflect;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Builds string descriptions of beans from their introspected properties,
 * caching the property lists and the per-class formatter handles.
 */
public class BeanReflection {
  // Property cache: Class -> List<FieldMapping>
  private static final ConcurrentHashMap<Class, List<FieldMapping>> propertyCache;

  // MethodHandle cache: Class -> MethodHandle
  private static final ConcurrentHashMap<Class, MethodHandle> handleCache;

  // Property names skipped during introspection
  private static Set<String> excludedNames;

  public static boolean isExcluded(short keyHigh, String name, char keyMiddle, int keyLow) {
    return excludedNames.contains(name);
  }

  /**
   * Get bean properties (with caching)
   */
  @SuppressWarnings("unchecked")
  public static List getBeanProperties(Class type, long key) {
    List result = propertyCache.get(type);
    if (result == null) {
      result = (List) com.jetbrains.codeWithMe.reflect.BeanReflection.collectProperties(key ^ 0x6d07082234e6L, type);
      propertyCache.put(type, result);
    }
    return result;
  }

  private static List collectProperties(long key, Class type) {
    long excludeKey = key ^ 0x48c34bd77ae9L;
    long mappingKey = key ^ 0x681004a2923dL;
    List mappings = new ArrayList();
    try {
      PropertyDescriptor[] pds = Introspector.getBeanInfo(type).getPropertyDescriptors();

      for (PropertyDescriptor pd : pds) {
        String name = pd.getName();
        if (com.jetbrains.codeWithMe.reflect.BeanReflection.isExcluded((short) (excludeKey >>> 48), name,
                (char) (excludeKey << 16 >>> 48), (int) (excludeKey << 32 >>> 32))) {
          continue;
        }

        mappings.add(new FieldMapping(
                name,
                pd.getPropertyType(),
                pd.getReadMethod(),
                pd.getWriteMethod(),
                mappingKey
        ));
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return mappings;
  }

  @Nullable
  private static MethodHandle findMethodHandle(short keyHigh, char keyMiddle, int keyLow, Class type) throws NoSuchMethodException, IllegalAccessException {
    long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
    if (handleCache.containsKey(type)) {
      return handleCache.get(type);
    }
    java.lang.invoke.MethodHandles.Lookup lookup = MethodHandles.lookup();
    try {
      MethodHandle mh = lookup.findVirtual(type, decodeString(-1904840310 + -(char) -14049, 1904840310 + (char) -32572, (int) key),
              MethodType.methodType(String.class, String.class, Object.class));
      handleCache.put(type, mh);
      return mh;
    } catch (ReflectiveOperationException e) {
      // No formatter method on this class; the caller falls back to plain text
      return null;
    }
  }


  /**
   * Describes an object by its cached bean properties, using the class's formatter handle when present
   */
  public static String describeObject(long key, Object obj) {
    long propertiesKey = key ^ 0x91f7076da1cL;
    long nameKey = key ^ 0x4fd45a35127fL;
    long readMethodKey = key ^ 0x79ed656070f2L;
    long handleKey = key ^ 0x540bacccf38dL;
    StringBuilder fields = new StringBuilder();
    Class type = obj.getClass();
    fields.append(type.getSimpleName());
    fields.append("");
    boolean first = true;
    for (FieldMapping mapping : (List<FieldMapping>) com.jetbrains.codeWithMe.reflect.BeanReflection.getBeanProperties(type, propertiesKey)) {
      try {
        String fieldName = mapping.get(nameKey);
        Method readMethod = mapping.getReadMethod(readMethodKey);
        if (readMethod == null) {
          continue;
        }
        Object value = readMethod.invoke(obj);

        String text;
        Annotation marker = readMethod.getAnnotation(Excluded.class);
        if (marker != null) {
          // Marked values are masked unless they are empty
          if (value == null) {
            text = "";
          } else {
            text = value.toString();
            if (!text.isEmpty()) {
              text = decodeString(582606150 - (char) -32417, -582606150 - -(char) -20512, (int) key);
            } else {
              text = "";
            }
          }
        } else {
          MethodHandle handle = com.jetbrains.codeWithMe.reflect.BeanReflection.findMethodHandle((short) (handleKey >>> 48),
                  (char) (handleKey << 16 >>> 48), (int) (handleKey << 32 >>> 32), type);
          if (handle != null) {
            text = (String) handle.bindTo(obj).invokeWithArguments(Arrays.asList(fieldName, value));
          } else {
            text = String.valueOf(value);
          }
        }

        if (first) {
          first = false;
        } else {
          fields.append(decodeString(582606150 - (char) -32414, 582606150 - (char) -24806, (int) key));
        }
        fields.append(fieldName)
                .append(decodeString(582606150 - (char) -32415, 582606150 - 30018, (int) key))
                .append(text)
                .append("");
      } catch (ReflectiveOperationException ex) {
        ex.printStackTrace();
      } catch (Throwable t) {
        throw new RuntimeException(t);
      }
    }


    return fields.append("").toString();
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = ((index ^ key ^ 31255) & 65535);
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int seedValue;
      switch (chars[0] & 255) {
        case 0:
          seedValue = 249;
          break;
        case 1:
          seedValue = 207;
          break;
        case 2:
          seedValue = 56;
          break;
        case 3:
          seedValue = 209;
          break;
        case 4:
          seedValue = 185;
          break;
        case 5:
          seedValue = 211;
          break;
        case 6:
          seedValue = 44;
          break;
        case 7:
          seedValue = 16;
          break;
        case 8:
          seedValue = 198;
          break;
        case 9:
          seedValue = 176;
          break;
        case 10:
          seedValue = 48;
          break;
        case 11:
          seedValue = 26;
          break;
        case 12:
          seedValue = 217;
          break;
        case 13:
          seedValue = 99;
          break;
        case 14:
          seedValue = 12;
          break;
        case 15:
          seedValue = 73;
          break;
        case 16:
          seedValue = 156;
          break;
        case 17:
          seedValue = 115;
          break;
        case 18:
          seedValue = 188;
          break;
        case 19:
          seedValue = 200;
          break;
        case 20:
          seedValue = 30;
          break;
        case 21:
          seedValue = 160;
          break;
        case 22:
          seedValue = 227;
          break;
        case 23:
          seedValue = 182;
          break;
        case 24:
          seedValue = 98;
          break;
        case 25:
          seedValue = 70;
          break;
        case 26:
          seedValue = 246;
          break;
        case 27:
          seedValue = 39;
          break;
        case 28:
          seedValue = 114;
          break;
        case 29:
          seedValue = 204;
          break;
        case 30:
          seedValue = 159;
          break;
        case 31:
          seedValue = 93;
          break;
        case 32:
          seedValue = 120;
          break;
        case 33:
          seedValue = 194;
          break;
        case 34:
          seedValue = 158;
          break;
        case 35:
          seedValue = 102;
          break;
        case 36:
          seedValue = 29;
          break;
        case 37:
          seedValue = 236;
          break;
        case 38:
          seedValue = 76;
          break;
        case 39:
          seedValue = 215;
          break;
        case 40:
          seedValue = 21;
          break;
        case 41:
          seedValue = 255;
          break;
        case 42:
          seedValue = 28;
          break;
        case 43:
          seedValue = 79;
          break;
        case 44:
          seedValue = 52;
          break;
        case 45:
          seedValue = 65;
          break;
        case 46:
          seedValue = 178;
          break;
        case 47:
          seedValue = 23;
          break;
        case 48:
          seedValue = 15;
          break;
        case 49:
          seedValue = 229;
          break;
        case 50:
          seedValue = 7;
          break;
        case 51:
          seedValue = 75;
          break;
        case 52:
          seedValue = 175;
          break;
        case 53:
          seedValue = 206;
          break;
        case 54:
          seedValue = 137;
          break;
        case 55:
          seedValue = 72;
          break;
        case 56:
          seedValue = 233;
          break;
        case 57:
          seedValue = 40;
          break;
        case 58:
          seedValue = 90;
          break;
        case 59:
          seedValue = 95;
          break;
        case 60:
          seedValue = 129;
          break;
        case 61:
          seedValue = 4;
          break;
        case 62:
          seedValue = 244;
          break;
        case 63:
          seedValue = 110;
          break;
        case 64:
          seedValue = 221;
          break;
        case 65:
          seedValue = 146;
          break;
        case 66:
          seedValue = 187;
          break;
        case 67:
          seedValue = 1;
          break;
        case 68:
          seedValue = 17;
          break;
        case 69:
          seedValue = 14;
          break;
        case 70:
          seedValue = 162;
          break;
        case 71:
          seedValue = 84;
          break;
        case 72:
          seedValue = 170;
          break;
        case 73:
          seedValue = 238;
          break;
        case 74:
          seedValue = 101;
          break;
        case 75:
          seedValue = 46;
          break;
        case 76:
          seedValue = 154;
          break;
        case 77:
          seedValue = 135;
          break;
        case 78:
          seedValue = 36;
          break;
        case 79:
          seedValue = 2;
          break;
        case 80:
          seedValue = 173;
          break;
        case 81:
          seedValue = 96;
          break;
        case 82:
          seedValue = 226;
          break;
        case 83:
          seedValue = 107;
          break;
        case 84:
          seedValue = 35;
          break;
        case 85:
          seedValue = 161;
          break;
        case 86:
          seedValue = 141;
          break;
        case 87:
          seedValue = 145;
          break;
        case 88:
          seedValue = 42;
          break;
        case 89:
          seedValue = 243;
          break;
        case 90:
          seedValue = 19;
          break;
        case 91:
          seedValue = 104;
          break;
        case 92:
          seedValue = 9;
          break;
        case 93:
          seedValue = 153;
          break;
        case 94:
          seedValue = 214;
          break;
        case 95:
          seedValue = 171;
          break;
        case 96:
          seedValue = 190;
          break;
        case 97:
          seedValue = 118;
          break;
        case 98:
          seedValue = 53;
          break;
        case 99:
          seedValue = 127;
          break;
        case 100:
          seedValue = 105;
          break;
        case 101:
          seedValue = 34;
          break;
        case 102:
          seedValue = 33;
          break;
        case 103:
          seedValue = 189;
          break;
        case 104:
          seedValue = 124;
          break;
        case 105:
          seedValue = 66;
          break;
        case 106:
          seedValue = 47;
          break;
        case 107:
          seedValue = 3;
          break;
        case 108:
          seedValue = 208;
          break;
        case 109:
          seedValue = 247;
          break;
        case 110:
          seedValue = 210;
          break;
        case 111:
          seedValue = 108;
          break;
        case 112:
          seedValue = 177;
          break;
        case 113:
          seedValue = 179;
          break;
        case 114:
          seedValue = 123;
          break;
        case 115:
          seedValue = 60;
          break;
        case 116:
          seedValue = 37;
          break;
        case 117:
          seedValue = 166;
          break;
        case 118:
          seedValue = 109;
          break;
        case 119:
          seedValue = 197;
          break;
        case 120:
          seedValue = 31;
          break;
        case 121:
          seedValue = 128;
          break;
        case 122:
          seedValue = 202;
          break;
        case 123:
          seedValue = 228;
          break;
        case 124:
          seedValue = 43;
          break;
        case 125:
          seedValue = 91;
          break;
        case 126:
          seedValue = 20;
          break;
        case 127:
          seedValue = 10;
          break;
        case 128:
          seedValue = 116;
          break;
        case 129:
          seedValue = 22;
          break;
        case 130:
          seedValue = 132;
          break;
        case 131:
          seedValue = 181;
          break;
        case 132:
          seedValue = 62;
          break;
        case 133:
          seedValue = 88;
          break;
        case 134:
          seedValue = 78;
          break;
        case 135:
          seedValue = 216;
          break;
        case 136:
          seedValue = 239;
          break;
        case 137:
          seedValue = 203;
          break;
        case 138:
          seedValue = 143;
          break;
        case 139:
          seedValue = 85;
          break;
        case 140:
          seedValue = 121;
          break;
        case 141:
          seedValue = 117;
          break;
        case 142:
          seedValue = 5;
          break;
        case 143:
          seedValue = 49;
          break;
        case 144:
          seedValue = 193;
          break;
        case 145:
          seedValue = 150;
          break;
        case 146:
          seedValue = 196;
          break;
        case 147:
          seedValue = 231;
          break;
        case 148:
          seedValue = 74;
          break;
        case 149:
          seedValue = 144;
          break;
        case 150:
          seedValue = 138;
          break;
        case 151:
          seedValue = 235;
          break;
        case 152:
          seedValue = 77;
          break;
        case 153:
          seedValue = 32;
          break;
        case 154:
          seedValue = 97;
          break;
        case 155:
          seedValue = 165;
          break;
        case 156:
          seedValue = 92;
          break;
        case 157:
          seedValue = 139;
          break;
        case 158:
          seedValue = 167;
          break;
        case 159:
          seedValue = 245;
          break;
        case 160:
          seedValue = 83;
          break;
        case 161:
          seedValue = 8;
          break;
        case 162:
          seedValue = 212;
          break;
        case 163:
          seedValue = 112;
          break;
        case 164:
          seedValue = 81;
          break;
        case 165:
          seedValue = 230;
          break;
        case 166:
          seedValue = 89;
          break;
        case 167:
          seedValue = 6;
          break;
        case 168:
          seedValue = 252;
          break;
        case 169:
          seedValue = 67;
          break;
        case 170:
          seedValue = 51;
          break;
        case 171:
          seedValue = 220;
          break;
        case 172:
          seedValue = 69;
          break;
        case 173:
          seedValue = 80;
          break;
        case 174:
          seedValue = 155;
          break;
        case 175:
          seedValue = 172;
          break;
        case 176:
          seedValue = 152;
          break;
        case 177:
          seedValue = 24;
          break;
        case 178:
          seedValue = 199;
          break;
        case 179:
          seedValue = 55;
          break;
        case 180:
          seedValue = 130;
          break;
        case 181:
          seedValue = 50;
          break;
        case 182:
          seedValue = 100;
          break;
        case 183:
          seedValue = 133;
          break;
        case 184:
          seedValue = 157;
          break;
        case 185:
          seedValue = 218;
          break;
        case 186:
          seedValue = 38;
          break;
        case 187:
          seedValue = 11;
          break;
        case 188:
          seedValue = 192;
          break;
        case 189:
          seedValue = 248;
          break;
        case 190:
          seedValue = 59;
          break;
        case 191:
          seedValue = 0;
          break;
        case 192:
          seedValue = 111;
          break;
        case 193:
          seedValue = 205;
          break;
        case 194:
          seedValue = 25;
          break;
        case 195:
          seedValue = 168;
          break;
        case 196:
          seedValue = 149;
          break;
        case 197:
          seedValue = 237;
          break;
        case 198:
          seedValue = 136;
          break;
        case 199:
          seedValue = 224;
          break;
        case 200:
          seedValue = 254;
          break;
        case 201:
          seedValue = 131;
          break;
        case 202:
          seedValue = 63;
          break;
        case 203:
          seedValue = 234;
          break;
        case 204:
          seedValue = 253;
          break;
        case 205:
          seedValue = 134;
          break;
        case 206:
          seedValue = 106;
          break;
        case 207:
          seedValue = 58;
          break;
        case 208:
          seedValue = 126;
          break;
        case 209:
          seedValue = 240;
          break;
        case 210:
          seedValue = 219;
          break;
        case 211:
          seedValue = 13;
          break;
        case 212:
          seedValue = 242;
          break;
        case 213:
          seedValue = 41;
          break;
        case 214:
          seedValue = 163;
          break;
        case 215:
          seedValue = 169;
          break;
        case 216:
          seedValue = 183;
          break;
        case 217:
          seedValue = 94;
          break;
        case 218:
          seedValue = 164;
          break;
        case 219:
          seedValue = 119;
          break;
        case 220:
          seedValue = 191;
          break;
        case 221:
          seedValue = 180;
          break;
        case 222:
          seedValue = 27;
          break;
        case 223:
          seedValue = 140;
          break;
        case 224:
          seedValue = 174;
          break;
        case 225:
          seedValue = 87;
          break;
        case 226:
          seedValue = 122;
          break;
        case 227:
          seedValue = 222;
          break;
        case 228:
          seedValue = 250;
          break;
        case 229:
          seedValue = 57;
          break;
        case 230:
          seedValue = 251;
          break;
        case 231:
          seedValue = 241;
          break;
        case 232:
          seedValue = 142;
          break;
        case 233:
          seedValue = 54;
          break;
        case 234:
          seedValue = 125;
          break;
        case 235:
          seedValue = 86;
          break;
        case 236:
          seedValue = 18;
          break;
        case 237:
          seedValue = 113;
          break;
        case 238:
          seedValue = 195;
          break;
        case 239:
          seedValue = 103;
          break;
        case 240:
          seedValue = 148;
          break;
        case 241:
          seedValue = 186;
          break;
        case 242:
          seedValue = 213;
          break;
        case 243:
          seedValue = 71;
          break;
        case 244:
          seedValue = 151;
          break;
        case 245:
          seedValue = 45;
          break;
        case 246:
          seedValue = 82;
          break;
        case 247:
          seedValue = 184;
          break;
        case 248:
          seedValue = 64;
          break;
        case 249:
          seedValue = 147;
          break;
        case 250:
          seedValue = 61;
          break;
        case 251:
          seedValue = 225;
          break;
        case 252:
          seedValue = 232;
          break;
        case 253:
          seedValue = 201;
          break;
        case 254:
          seedValue = 68;
          break;
        default:
          seedValue = 223;
          break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 255) - seedValue;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 65535) >>> 8) - seedValue;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 255;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static final String[] encodedStrings;


  private static final String[] decodedStrings;


  static {
    long key = 109735185000904L;
    String[] strings = new String[10];
    int count = 0;
    String encoded = "";
    int encodedLength = "".length();
    char chunkLength = '\u0016';
    int position = -1;
    int xorKey = 46;
    boolean lastBlock = false;

    // Two encoded blocks; each chunk's length is stored in the char before it
    while (true) {
      position++;
      char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 10;
            break;
          case 1:
            mask = 76;
            break;
          case 2:
            mask = 6;
            break;
          case 3:
            mask = 52;
            break;
          case 4:
            mask = 84;
            break;
          case 5:
            mask = 58;
            break;
          default:
            mask = 5;
            break;
        }
        chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
        i++;
      } while (i < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < encodedLength) {
        chunkLength = encoded.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      encoded = "";
      encodedLength = "".length();
      chunkLength = '\u0007';
      position = -1;
      xorKey = 124;
      lastBlock = true;
    }

    encodedStrings = strings;
    decodedStrings = new String[10];

    propertyCache = new ConcurrentHashMap<>();
    handleCache = new ConcurrentHashMap<>();
    excludedNames = new HashSet<>(Arrays.asList(new String[]{
            decodeString(-1229436600 - -(char) -30061, -1229436600 - -23346, (int) key),
            decodeString(-1229436600 - -(char) -30062, -1229436600 - -(char) -21080, (int) key),
            decodeString(-1229436600 - -(char) -30063, 1229436600 - 25597, (int) key),
            decodeString(-1229436600 - -(char) -30064, -1229436600 - -(char) -21280, (int) key),
            decodeString(-1229436600 - -(char) -30065, -1229436600 - -19514, (int) key),
            decodeString(-1229436600 - -(char) -30066, 1229436600 - 14199, (int) key)
    }));
  }
}
