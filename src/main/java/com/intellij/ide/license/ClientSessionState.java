package com.intellij.ide.license;

import com.intellij.ide.license.ClientSettings;
import com.intellij.ide.license.Description;
import com.intellij.ide.license.Session;
import com.intellij.ide.consent.DataProvider;
import com.intellij.ide.consent.EventHandler;
import com.intellij.jbaccount.model.Task;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

final class ClientSessionState extends SessionBridge {
  private final boolean serverMode;

  private final boolean clientMode;

  ClientSessionState(
    ProjectSessionHandler owner,
    String id,
    Session session,
    @NotNull DataProvider requestor,
    @NotNull EventHandler listener,
    Description description,
    @NlsContexts.DetailedDescription String transport,
    long key
  ) {
    super(owner, id, session, requestor, listener, description, key ^ 0x3230ff9c2b6L,
      isEnabledFor(transport, key ^ 0x43771c57230cL) ? null : transport);
    try {
      Object[] serverArgs = CodeWithMeReflection.args(transport, key ^ 0x2ee39a6f3215L);
      Method serverCheck = CodeWithMeReflection.method(3188327261647284082L, key);
      try {
        serverMode = (Boolean) serverCheck.invoke(null, serverArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] clientArgs = CodeWithMeReflection.args(transport, key ^ 0x62b845c8ca36L);
      Method clientCheck = CodeWithMeReflection.method(3188490529544665686L, key);
      try {
        clientMode = (Boolean) clientCheck.invoke(null, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void scheduleStartup(boolean guest, short port, char pipeIdLen, int spawnTryCount) {
    try {
      // The last three parameters carry a packed key for the reflective lookups
      long key = (long) port << 48 | (long) pipeIdLen << 48 >>> 16 | (long) spawnTryCount << 32 >>> 32;
      long settingsKey = key ^ 0x599cdbe26eb1L;
      long providerKey = key ^ 0x444eca6740daL;
      long adjustKey = key ^ 0x2ba920c02e0L;
      long checkKey = key ^ 0x5969d221de3fL;
      long superKey = key ^ 0L;
      int superShort = (int) (superKey >>> 48);
      int superChar = (int) (superKey << 16 >>> 48);
      int superInt = (int) (superKey << 32 >>> 32);
      int[] flags = HandlerFactory.flags();
      callSuper:
      {
        if (flags != null) {
          return;
        }
        if (guest) {
          break callSuper;
        }
        Object target = this;
        if (spawnTryCount > 0) {
          if (flags == null && spawnTryCount > 0) {
            if (!CodeWithMeReflection.field(7117072073160308722L, key).getBoolean(target)) {
              if (spawnTryCount <= 0) {
                return;
              }
              if (flags != null) {
                break callSuper;
              }
              if (!CodeWithMeReflection.field(7116962083977403531L, key).getBoolean(this)) {
                break callSuper;
              }
            }
            target = this;
          }
          Object handler = CodeWithMeReflection.field(7117188101294399306L, key).get(target);
          Object provider = CodeWithMeReflection.field(7040687969354387636L, key).get(handler);
          Object[] settingsArgs = CodeWithMeReflection.args(settingsKey);
          Method settingsMethod = CodeWithMeReflection.method(7034293103340164205L, key);
          try {
            target = settingsMethod.invoke(provider, settingsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ClientSettings settings = (ClientSettings) target;
        SettingsAdjust adjust;
        resolved:
        {
          fallback:
          {
            Object value = settings;
            if (pipeIdLen >= '\0') {
              if (flags == null) {
                if (value == null) {
                  break fallback;
                }
                value = settings;
              }
              Object[] taskArgs = CodeWithMeReflection.noArgs();
              Method taskMethod = CodeWithMeReflection.method(7039158695492350292L, key);
              try {
                value = taskMethod.invoke(value, taskArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Task task = (Task) value;
            if (task == null) {
              break fallback;
            }
            Object handler = CodeWithMeReflection.field(7117188101294399306L, key).get(this);
            Object handlerAgain = CodeWithMeReflection.field(7117188101294399306L, key).get(this);
            Object provider = CodeWithMeReflection.field(7040687969354387636L, key).get(handlerAgain);
            Object[] providerArgs = CodeWithMeReflection.args(providerKey);
            Method providerMethod = CodeWithMeReflection.method(7032826665838260311L, key);
            Object providerResult;
            try {
              providerResult = providerMethod.invoke(provider, providerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] adjustArgs = CodeWithMeReflection.args(adjustKey, providerResult, settings);
            Method adjustMethod = CodeWithMeReflection.method(7039980952733061538L, key);
            try {
              adjust = (SettingsAdjust) adjustMethod.invoke(handler, adjustArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            break resolved;
          }
          adjust = (SettingsAdjust) CodeWithMeReflection.field(7039729156337164889L, key).get(null);
        }
        Object checkResult = flags;
        if (spawnTryCount >= 0) {
          if (checkResult != null) {
            return;
          }
          Object[] checkArgs = CodeWithMeReflection.args(checkKey);
          Method checkMethod = CodeWithMeReflection.method(7041040556834543789L, key);
          try {
            checkResult = checkMethod.invoke(adjust, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if ((Boolean) checkResult) {
          break callSuper;
        }
        Application app = ApplicationManager.getApplication();
        Object[] laterArgs = CodeWithMeReflection.args((Runnable) this::runDeferred);
        Method laterMethod = CodeWithMeReflection.method(7050588039036411998L, key);
        try {
          laterMethod.invoke(app, laterArgs);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      super.scheduleStartup(guest, (short) superShort, (char) superChar, superInt);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean isEnabledFor(String transport, long key) {
    try {
      long firstKey = key ^ 0x6d9486381119L;
      long secondKey = key ^ 0x21cf599fe93aL;
      int[] flags = HandlerFactory.flags();
      Object[] firstArgs = CodeWithMeReflection.args(transport, firstKey);
      Method firstCheck = CodeWithMeReflection.method(1095348565879358590L, key);
      boolean result;
      try {
        result = (Boolean) firstCheck.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return result;
      }
      if (result) {
        return true;
      }
      Object[] secondArgs = CodeWithMeReflection.args(transport, secondKey);
      Method secondCheck = CodeWithMeReflection.method(1095368983028423002L, key);
      try {
        result = (Boolean) secondCheck.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return result;
      }
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean checkProperty(String name, long key) {
    try {
      Object[] args = CodeWithMeReflection.args(decodeString(731501670 + (char) -30311, 731501670 + 17325, (int) key),
        name);
      Method method = CodeWithMeReflection.method(2118810987114590902L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean checkFlag(String name, long key) {
    try {
      Object[] args = CodeWithMeReflection.args(decodeString(-197260350 - 26085, 197260350 + 9644, (int) key), name);
      Method method = CodeWithMeReflection.method(-1926191513062143339L, key);
      try {
        return (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void runDeferred() {
    try {
      long key = 107617465653518L;
      long sessionKey = key ^ 0x22b9b3828ed0L;
      long packedKey = key ^ 0x564c7e2d3fb7L;
      int packedShort = (int) (packedKey >>> 48);
      int packedChar = (int) (packedKey << 16 >>> 48);
      int packedInt = (int) (packedKey << 32 >>> 32);
      long applyKey = key ^ 0x3057df52997cL;
      Object handler = CodeWithMeReflection.field(-2596489496875719048L, key).get(this);
      Object[] sessionArgs = CodeWithMeReflection.args(sessionKey);
      Method sessionMethod = CodeWithMeReflection.method(-2817058819614788800L, key);
      Object sessionTarget;
      try {
        sessionTarget = sessionMethod.invoke(handler, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object handlerAgain = CodeWithMeReflection.field(-2596489496875719048L, key).get(this);
      Object provider = CodeWithMeReflection.field(-2844108693702268538L, key).get(handlerAgain);
      Object[] settingsArgs = CodeWithMeReflection.args((short) packedShort, (char) packedChar, packedInt);
      Method settingsMethod = CodeWithMeReflection.method(-2838726258560269985L, key);
      Object settings;
      try {
        settings = settingsMethod.invoke(provider, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.args(settings, applyKey, false,
        CodeWithMeReflection.field(-2596684591035112007L, key).getBoolean(this));
      Method applyMethod = CodeWithMeReflection.method(-2843467606126716043L, key);
      try {
        applyMethod.invoke(sessionTarget, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // String deobfuscation method responsible for encoded strings decoding.
  private static String decodeString(int indexSalt, int keySalt, int id) {
    int index = (indexSalt ^ id ^ 0x412c) & 0xffff;

    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();

      int r1 = chars[0] & 0xff;

      switch (r1) {
        case 0: r1 = 0x67; break;
        case 1: r1 = 0x89; break;
        case 2: r1 = (char) 0xb2; break;
        case 3: r1 = (char) 0x2d; break;
        case 4: r1 = (char) 0x65; break;
        case 5: r1 = (char) 0x5d; break;
        case 6: r1 = 0xc; break;
        case 7: r1 = (char) 0x80; break;
        case 8: r1 = (char) 0xb6; break;
        case 9: r1 = (char) 0xa8; break;
        case 10: r1 = (char) 0xc1; break;
        case 11: r1 = 0x1f; break;
        case 12: r1 = (char) 0xf; break;
        case 13: r1 = (char) 0x8b; break;
        case 14: r1 = (char) 0xf2; break;
        case 15: r1 = (char) 0xef; break;
        case 16: r1 = (char) 0xb1; break;
        case 17: r1 = 0x16; break;
        case 18: r1 = (char) 0x95; break;
        case 19: r1 = (char) 0x21; break;
        case 20: r1 = (char) 0x55; break;
        case 21: r1 = (char) 0xc4; break;
        case 22: r1 = (char) 0xb9; break;
        case 23: r1 = (char) 0xda; break;
        case 24: r1 = (char) 0xaf; break;
        case 25: r1 = (char) 0x66; break;
        case 26: r1 = (char) 0x5b; break;
        case 27: r1 = (char) 0x13; break;
        case 28: r1 = (char) 0x1a; break;
        case 29: r1 = (char) 0x73; break;
        case 30: r1 = (char) 0xd4; break;
        case 31: r1 = (char) 0xb8; break;
        case 32: r1 = (char) 0xc3; break;
        case 33: r1 = (char) 0x4a; break;
        case 34: r1 = (char) 0x60; break;
        case 35: r1 = (char) 0x17; break;
        case 36: r1 = (char) 0x88; break;
        case 37: r1 = (char) 0x26; break;
        case 38: r1 = (char) 0xd3; break;
        case 39: r1 = (char) 0xea; break;
        case 40: r1 = (char) 0x48; break;
        case 41: r1 = (char) 0x31; break;
        case 42: r1 = (char) 0x14; break;
        case 43: r1 = (char) 0xb5; break;
        case 44: r1 = (char) 0x64; break;
        case 45: r1 = (char) 0x6b; break;
        case 46: r1 = (char) 0x18; break;
        case 47: r1 = (char) 0xf5; break;
        case 48: r1 = (char) 0x72; break;
        case 49: r1 = (char) 0x70; break;
        case 50: r1 = (char) 0xac; break;
        case 51: r1 = (char) 0x41; break;
        case 52: r1 = (char) 0x5a; break;
        case 53: r1 = (char) 0x2c; break;
        case 54: r1 = (char) 0xf4; break;
        case 55: r1 = (char) 0xeb; break;
        case 56: r1 = (char) 0x7f; break;
        case 57: r1 = 0x7; break;
        case 58: r1 = (char) 0x44; break;
        case 59: r1 = (char) 0xf8; break;
        case 60: r1 = (char) 0xc6; break;
        case 61: r1 = (char) 0xbe; break;
        case 62: r1 = (char) 0x6f; break;
        case 63: r1 = (char) 0xbf; break;
        case 64: r1 = (char) 0xc5; break;
        case 65: r1 = (char) 0x3f; break;
        case 66: r1 = (char) 0xe1; break;
        case 67: r1 = (char) 0x74; break;
        case 68: r1 = (char) 0xcf; break;
        case 69: r1 = (char) 0x7b; break;
        case 70: r1 = (char) 0x52; break;
        case 71: r1 = (char) 0xab; break;
        case 72: r1 = (char) 0x11; break;
        case 73: r1 = (char) 0xe5; break;
        case 74: r1 = (char) 0x78; break;
        case 75: r1 = (char) 0x19; break;
        case 76: r1 = (char) 0x53; break;
        case 77: r1 = (char) 0x28; break;
        case 78: r1 = (char) 0x76; break;
        case 79: r1 = (char) 0xe4; break;
        case 80: r1 = (char) 0xc7; break;
        case 81: r1 = (char) 0x1d; break;
        case 82: r1 = (char) 0x7a; break;
        case 83: r1 = (char) 0x62; break;
        case 84: r1 = (char) 0x81; break;
        case 85: r1 = (char) 0x29; break;
        case 86: r1 = (char) 0x99; break;
        case 87: r1 = (char) 0x68; break;
        case 88: r1 = (char) 0x6c; break;
        case 89: r1 = (char) 0xfe; break;
        case 90: r1 = (char) 0xae; break;
        case 91: r1 = (char) 0x49; break;
        case 92: r1 = (char) 0x36; break;
        case 93: r1 = (char) 0xff; break;
        case 94: r1 = (char) 0x71; break;
        case 95: r1 = (char) 0x8f; break;
        case 96: r1 = (char) 0x27; break;
        case 97: r1 = (char) 0x7e; break;
        case 98: r1 = (char) 0xc9; break;
        case 99: r1 = (char) 0x38; break;
        case 100: r1 = (char) 0xf3; break;
        case 101: r1 = (char) 0x5e; break;
        case 102: r1 = 0xb; break;
        case 103: r1 = (char) 0xcc; break;
        case 104: r1 = (char) 0x56; break;
        case 105: r1 = (char) 0x35; break;
        case 106: r1 = (char) 0x61; break;
        case 107: r1 = (char) 0x9c; break;
        case 108: r1 = (char) 0xc2; break;
        case 109: r1 = (char) 0xdc; break;
        case 110: r1 = (char) 0x5c; break;
        case 111: r1 = (char) 0xbc; break;
        case 112: r1 = 0x1; break;
        case 113: r1 = (char) 0x4f; break;
        case 114: r1 = (char) 0xb3; break;
        case 115: r1 = 0x5; break;
        case 116: r1 = (char) 0xee; break;
        case 117: r1 = 0xa; break;
        case 118: r1 = (char) 0xa2; break;
        case 119: r1 = 0x10; break;
        case 120: r1 = (char) 0xdb; break;
        case 121: r1 = (char) 0xde; break;
        case 122: r1 = 0x4; break;
        case 123: r1 = (char) 0x87; break;
        case 124: r1 = (char) 0x92; break;
        case 125: r1 = (char) 0xd6; break;
        case 126: r1 = (char) 0x47; break;
        case 127: r1 = (char) 0x1e; break;
        case 128: r1 = 0x6; break;
        case 129: r1 = (char) 0xf6; break;
        case 130: r1 = (char) 0xd0; break;
        case 131: r1 = (char) 0x85; break;
        case 132: r1 = (char) 0xdf; break;
        case 133: r1 = (char) 0xf0; break;
        case 134: r1 = (char) 0x9f; break;
        case 135: r1 = (char) 0x58; break;
        case 136: r1 = (char) 0x46; break;
        case 137: r1 = (char) 0xe0; break;
        case 138: r1 = (char) 0x7d; break;
        case 139: r1 = (char) 0xa7; break;
        case 140: r1 = (char) 0x54; break;
        case 141: r1 = (char) 0x23; break;
        case 142: r1 = (char) 0x79; break;
        case 143: r1 = (char) 0xa1; break;
        case 144: r1 = (char) 0x30; break;
        case 145: r1 = 0x2; break;
        case 146: r1 = 0x1b; break;
        case 147: r1 = (char) 0xe8; break;
        case 148: r1 = (char) 0x9d; break;
        case 149: r1 = (char) 0xed; break;
        case 150: r1 = (char) 0x59; break;
        case 151: r1 = (char) 0xa4; break;
        case 152: r1 = (char) 0xa9; break;
        case 153: r1 = (char) 0xb0; break;
        case 154: r1 = (char) 0x90; break;
        case 155: r1 = 0x2e; break;
        case 156: r1 = (char) 0xd9; break;
        case 157: r1 = (char) 0x3e; break;
        case 158: r1 = 0xd; break;
        case 159: r1 = (char) 0xcb; break;
        case 160: r1 = 0x33; break;
        case 161: r1 = (char) 0xfa; break;
        case 162: r1 = 0x32; break;
        case 163: r1 = (char) 0xaa; break;
        case 164: r1 = 0xe; break;
        case 165: r1 = (char) 0xc8; break;
        case 166: r1 = (char) 0x6d; break;
        case 167: r1 = 0x2a; break;
        case 168: r1 = (char) 0xb4; break;
        case 169: r1 = (char) 0x5f; break;
        case 170: r1 = (char) 0x98; break;
        case 171: r1 = (char) 0xbb; break;
        case 172: r1 = (char) 0xd7; break;
        case 173: r1 = (char) 0xd5; break;
        case 174: r1 = (char) 0xa0; break;
        case 175: r1 = (char) 0xa5; break;
        case 176: r1 = 0x15; break;
        case 177: r1 = 0x24; break;
        case 178: r1 = 0x6e; break;
        case 179: r1 = (char) 0x9a; break;
        case 180: r1 = (char) 0x94; break;
        case 181: r1 = 0x3; break;
        case 182: r1 = (char) 0x9b; break;
        case 183: r1 = (char) 0x43; break;
        case 184: r1 = (char) 0x34; break;
        case 185: r1 = (char) 0xb7; break;
        case 186: r1 = (char) 0x8d; break;
        case 187: r1 = (char) 0x96; break;
        case 188: r1 = (char) 0xc0; break;
        case 189: r1 = (char) 0x4e; break;
        case 190: r1 = (char) 0x42; break;
        case 191: r1 = (char) 0x6a; break;
        case 192: r1 = (char) 0x3a; break;
        case 193: r1 = (char) 0x51; break;
        case 194: r1 = (char) 0x45; break;
        case 195: r1 = (char) 0x4d; break;
        case 196: r1 = (char) 0x84; break;
        case 197: r1 = (char) 0xf1; break;
        case 198: r1 = (char) 0xfb; break;
        case 199: r1 = (char) 0x91; break;
        case 200: r1 = (char) 0x93; break;
        case 201: r1 = (char) 0x69; break;
        case 202: r1 = (char) 0xd2; break;
        case 203: r1 = (char) 0xcd; break;
        case 204: r1 = (char) 0x57; break;
        case 205: r1 = (char) 0x9e; break;
        case 206: r1 = 0x25; break;
        case 207: r1 = (char) 0x83; break;
        case 208: r1 = (char) 0x50; break;
        case 209: r1 = 0x9; break;
        case 210: r1 = (char) 0xe6; break;
        case 211: r1 = (char) 0x4b; break;
        case 212: r1 = (char) 0xe2; break;
        case 213: r1 = (char) 0xce; break;
        case 214: r1 = 0x2f; break;
        case 215: r1 = 0x1c; break;
        case 216: r1 = (char) 0x77; break;
        case 217: r1 = (char) 0xba; break;
        case 218: r1 = (char) 0xfd; break;
        case 219: r1 = 0x22; break;
        case 220: r1 = 0x3b; break;
        case 221: r1 = 0x3d; break;
        case 222: r1 = 0; break;
        case 223: r1 = 0x8; break;
        case 224: r1 = (char) 0xd8; break;
        case 225: r1 = 0x39; break;
        case 226: r1 = 0x2b; break;
        case 227: r1 = (char) 0xf7; break;
        case 228: r1 = (char) 0xe9; break;
        case 229: r1 = (char) 0xdd; break;
        case 230: r1 = (char) 0xa3; break;
        case 231: r1 = (char) 0xfc; break;
        case 232: r1 = (char) 0x82; break;
        case 233: r1 = (char) 0xec; break;
        case 234: r1 = (char) 0xf9; break;
        case 235: r1 = (char) 0x7c; break;
        case 236: r1 = (char) 0xad; break;
        case 237: r1 = (char) 0x86; break;
        case 238: r1 = (char) 0xe3; break;
        case 239: r1 = (char) 0xd1; break;
        case 240: r1 = (char) 0x75; break;
        case 241: r1 = 0x37; break;
        case 242: r1 = (char) 0xe7; break;
        case 243: r1 = (char) 0x8a; break;
        case 244: r1 = (char) 0x97; break;
        case 245: r1 = (char) 0xa6; break;
        case 246: r1 = 0x12; break;
        case 247: r1 = 0x63; break;
        case 248: r1 = (char) 0x8e; break;
        case 249: r1 = (char) 0x8c; break;
        case 250: r1 = 0x4c; break;
        case 251: r1 = 0x20; break;
        case 252: r1 = (char) 0xca; break;
        case 253: r1 = 0x40; break;
        case 254: r1 = (char) 0x3c; break;
        default: r1 = (char) 0xbd; break;
      }

      int seed = r1;
      int mix = keySalt ^ id;
      r1 = (mix & 0xff) - seed;
      if (r1 < 0) r1 += 256;
      int r2 = ((mix & 0xffff) >>> 8) - seed;
      if (r2 < 0) r2 += 256;

      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if ((i % 2) != 0) {
          chars[i] = (char) (c ^ r2);
          r2 = r2 >>> 3 | (r2 << 5);
          r2 = (chars[i] ^ r2) & 0xff;
        } else {
          chars[i] = (char) (c ^ r1);
          r1 = r1 >>> 3 | (r1 << 5);
          r1 = (chars[i] ^ r1) & 0xff;
        }
      }

      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private final static String[] encodedStrings;
  private final static String[] decodedStrings; // entries are filled by decodeString

  // Unpacks the string table from two length-prefixed blobs
  static {
    String[] decoded = new String[7];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = ')';
    int position = -1;
    int blobKey = 61;
    boolean lastBlob = false;
    while (true) {
      position++;
      String encoded = blob.substring(position, position + chunkLength);
      char[] chars = encoded.toCharArray();
      int ci = 0;
      do {
        int k = ci % 7;
        char c1 = chars[ci];
        char c2 =
            k == 0 ? 'b' :
            k == 1 ? '2' :
            k == 2 ? '7' :
            k == 3 ? '\u0017' :
            k == 4 ? 'c' :
            k == 5 ? '*' :
            k == 6 ? '\u000f' :
            '\u0000';
        chars[ci] = (char) (c1 ^ (blobKey ^ c2));
        ci++;
      } while (ci < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0016';
      position = -1;
      blobKey = 50;
      lastBlob = true;
    }
    encodedStrings = decoded;
    decodedStrings = new String[7];
  }
}
