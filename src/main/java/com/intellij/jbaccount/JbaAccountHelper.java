package com.intellij.jbaccount;

import com.intellij.ide.license.ClientSession;
import com.intellij.ide.consent.AccountSession;
import com.intellij.ide.license.data.KeyedAsset;
import com.intellij.ide.license.data.LicenseHolder;
import com.intellij.ide.license.LicensedAsset;
import com.intellij.ide.license.StatusProbe;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.jba.oauth.OAuthProviderEntry;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountHelper {
  private static String flowToken;
  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Unpacks the encrypted string table.
  static {
    String[] strings = new String[23];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0006';
    setFlowToken((String) null);
    int offset = -1;
    l1: while (true) {
      int seed = 19;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int remaining = charCount;
        char[] buffer = chars;
        int seedCopy = seed;
        int needsDecode;
        if (charCount <= 1) {
          needsDecode = 0;
        }
        else {
          needsDecode = 1;
        }
        while (true) {
          if (needsDecode != 0) {
            int limit = remaining;
            char[] bufferCopy = buffer;
            int seedValue = seedCopy;
            remaining = limit;
            if (limit <= pos) {
              String decoded = new String(buffer).intern();
              int limitCopy = remaining;
              switch (currentStage) {
                case 0:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encryptedStrings = strings;
                  decryptedStrings = new String[23];
                  break l1;
                default:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue l1;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u001e';
                  offset = -1;
                  break;
              }
              seed = 94;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            needsDecode = 0;
            continue;
          }
          int mixSeed = seedCopy;
          char[] target = buffer;
          int targetIndex = pos;
          while (true) {
            char[] out = target;
            int outIndex = targetIndex;
            int mix = mixSeed;
            char current = target[targetIndex];
            int salt;
            switch (pos % 7) {
              case 0:
                salt = 116;
                break;
              case 1:
                salt = 66;
                break;
              case 2:
                salt = 40;
                break;
              case 3:
                salt = 4;
                break;
              case 4:
                salt = 11;
                break;
              case 5:
                salt = 47;
                break;
              default:
                salt = 67;
                break;
            }
            out[outIndex] = (char) (current ^ (mix ^ salt));
            pos++;
            if (seedCopy != 0) {
              needsDecode = 1;
              break;
            }
            mixSeed = seedCopy;
            target = buffer;
            targetIndex = seedCopy;
          }
        }
      }
    }
  }

  @Nullable
  public static JBAccountInfoService.JBAData toJbaData(@Nullable AccountSession session, long key) {
    try {
      long loginNameKey = key ^ 0x4aa7419a2487L;
      int loginNameKeyHigh = (int) (loginNameKey >>> 48);
      int loginNameKeyMid = (int) (loginNameKey << 16 >>> 48);
      int loginNameKeyLow = (int) (loginNameKey << 32 >>> 32);
      long emailKey = key ^ 0x7237d22aabc8L;
      long presentableNameKey = key ^ 0x669ba7cca8edL;
      String token = getFlowToken();
      AccountSession checkedSession;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedSession = session;
            if (token != null) {
              break l1;
            }
            if (checkedSession != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            return null;
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedSession = session;
      }
      Object[] idArgs = CodeWithMeReflection.noArguments();
      Method idGetter = CodeWithMeReflection.resolveMethod(1791034908582718306L, key);
      AccountSession receiver = checkedSession;
      String id;
      try {
        id = (String) idGetter.invoke(receiver, idArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        if (id == null) {
          return null;
        }
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
      Object[] loginNameArgs = CodeWithMeReflection.splitArguments((short) loginNameKeyHigh, (char) loginNameKeyMid, loginNameKeyLow);
      Method loginNameGetter = CodeWithMeReflection.resolveMethod(1800999254602818484L, key);
      String loginName;
      try {
        loginName = (String) loginNameGetter.invoke(session, loginNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] emailArgs = CodeWithMeReflection.longArguments(emailKey);
      Method emailGetter = CodeWithMeReflection.resolveMethod(1965052495245764352L, key);
      String email;
      try {
        email = (String) emailGetter.invoke(session, emailArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] presentableNameArgs = CodeWithMeReflection.longArguments(presentableNameKey);
      Method presentableNameGetter = CodeWithMeReflection.resolveMethod(1796611891931063045L, key);
      String presentableName;
      try {
        presentableName = (String) presentableNameGetter.invoke(session, presentableNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JBAData(id, loginName, email, presentableName);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList toLicenseList(@NotNull LicenseHolder holder, long key) {
    try {
      String token = getFlowToken();
      Object current;
      InvocationTargetException e;
      l1: {
        l2: {
          l3: {
            IllegalStateException e1;
            try {
              current = holder;
              if (key <= 0L) {
                break l1;
              }
              if (token != null) {
                break l2;
              }
              if (current != null) {
                break l3;
              }
            }
            catch (IllegalStateException e2) {
              try {
                throw passThrough(e2);
              }
              catch (IllegalStateException e3) {
                e1 = e3;
                throw passThrough(e1);
              }
            }
            try {
              Object[] args = CodeWithMeReflection.intArguments(0);
              Method nullReporter = CodeWithMeReflection.resolveMethod(3112101917338537174L, key);
              try {
                nullReporter.invoke(null, args);
                break l3;
              }
              catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
            throw passThrough(e1);
          }
          current = holder;
        }
        Object[] args = CodeWithMeReflection.noArguments();
        Method licensesGetter = CodeWithMeReflection.resolveMethod(3035775718720308400L, key);
        Object receiver = current;
        try {
          current = licensesGetter.invoke(receiver, args);
        }
        catch (InvocationTargetException e1) {
          e = e1;
          throw e.getTargetException();
        }
      }
      List licenses;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        licenses = (List) current;
      }
      catch (InvocationTargetException e1) {
        e = e1;
        throw e.getTargetException();
      }
      List converted = ContainerUtil.map(licenses, item -> convertLicense((LicensedAsset) item));
      return new JBAccountInfoService.LicenseListResult.LicenseList(converted);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense toJbaLicense(@NotNull LicensedAsset asset, long key) {
    try {
      long identifierKey = key ^ 0x316c1f9f61aaL;
      long codeKey = key ^ 0x448809e5e55L;
      int codeKeyHigh = (int) (codeKey >>> 48);
      int codeKeyMid = (int) (codeKey << 16 >>> 48);
      int codeKeyLow = (int) (codeKey << 32 >>> 32);
      long kindKey = key ^ 0x64bbdd54ae09L;
      long licenseeTypeKey = key ^ 0x37e128dca04L;
      long packKey = key ^ 0x4c8a3e95fcebL;
      long detailKey = key ^ 0x5dec0c927511L;
      long expiryKey = key ^ 0x62e5d04f97ebL;
      String token = getFlowToken();
      LicensedAsset checkedAsset;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedAsset = asset;
            if (token != null) {
              break l1;
            }
            if (checkedAsset != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(1);
            Method nullReporter = CodeWithMeReflection.resolveMethod(-4764979861311972807L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedAsset = asset;
      }
      Object[] identifierArgs = CodeWithMeReflection.longArguments(identifierKey);
      Method identifierGetter = CodeWithMeReflection.resolveMethod(-4887363300702241258L, key);
      LicensedAsset receiver = checkedAsset;
      String identifierValue;
      try {
        identifierValue = (String) identifierGetter.invoke(receiver, identifierArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String identifier = identifierValue;
      Object[] codeArgs = CodeWithMeReflection.splitArguments((short) codeKeyHigh, (char) codeKeyMid, codeKeyLow);
      Method codeGetter = CodeWithMeReflection.resolveMethod(-4632318012829084877L, key);
      String codeValue;
      try {
        codeValue = (String) codeGetter.invoke(asset, codeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String code = codeValue;
      Object[] kindArgs = CodeWithMeReflection.assetArguments(asset, kindKey);
      Method kindResolver = CodeWithMeReflection.resolveMethod(-4764880926756237835L, key);
      JBAccountInfoService.LicenseKind kindValue;
      try {
        kindValue = (JBAccountInfoService.LicenseKind) kindResolver.invoke(null, kindArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBAccountInfoService.LicenseKind kind = kindValue;
      Object[] licenseeTypeArgs = CodeWithMeReflection.assetArguments(asset, licenseeTypeKey);
      Method licenseeTypeResolver = CodeWithMeReflection.resolveMethod(-4764811693518929286L, key);
      JBAccountInfoService.LicenseeType licenseeTypeValue;
      try {
        licenseeTypeValue = (JBAccountInfoService.LicenseeType) licenseeTypeResolver.invoke(null, licenseeTypeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBAccountInfoService.LicenseeType licenseeType = licenseeTypeValue;
      Object[] packArgs = CodeWithMeReflection.assetArguments(asset, packKey);
      Method packResolver = CodeWithMeReflection.resolveMethod(-4765307214905969993L, key);
      JBAccountInfoService.LicensePack packValue;
      try {
        packValue = (JBAccountInfoService.LicensePack) packResolver.invoke(null, packArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBAccountInfoService.LicensePack pack = packValue;
      Object[] detailArgs = CodeWithMeReflection.longArguments(detailKey);
      Method detailGetter = CodeWithMeReflection.resolveMethod(-4618805380130500593L, key);
      String detailValue;
      try {
        detailValue = (String) detailGetter.invoke(asset, detailArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String detail = detailValue;
      Object[] expiryArgs = CodeWithMeReflection.longArguments(expiryKey);
      Method expiryGetter = CodeWithMeReflection.resolveMethod(-4867198576466522637L, key);
      Date expiryDate;
      try {
        expiryDate = (Date) expiryGetter.invoke(asset, expiryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Instant expiryValue;
      l3: {
        Date checkedDate;
        try {
          checkedDate = expiryDate;
          if (token == null) {
            if (checkedDate == null) {
              expiryValue = null;
              break l3;
            }
            checkedDate = expiryDate;
          }
        }
        catch (IllegalStateException e) {
          throw passThrough(e);
        }
        expiryValue = checkedDate.toInstant();
      }
      Instant expiry = expiryValue;
      try {
        JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(identifier, code, kind, licenseeType,
                                                                                      pack, detail, expiry);
        if (key > 0L && token != null) {
          ClientSession.process(new ClientSession[2]);
        }
        return license;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack resolveLicensePack(@NotNull LicensedAsset asset, long key) {
    try {
      long allProductsKey = key ^ 0x7fa1342fca6aL;
      long dotUltimateKey = key ^ 0x5bd95d23d038L;
      int dotUltimateKeyHigh = (int) (dotUltimateKey >>> 48);
      int dotUltimateKeyMid = (int) (dotUltimateKey << 16 >>> 48);
      int dotUltimateKeyLow = (int) (dotUltimateKey << 32 >>> 32);
      long studentKey = key ^ 0x2cab8da1d2e9L;
      String token = getFlowToken();
      LicensedAsset checkedAsset;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedAsset = asset;
            if (token != null) {
              break l1;
            }
            if (checkedAsset != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(2);
            Method nullReporter = CodeWithMeReflection.resolveMethod(4698424866608113362L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedAsset = asset;
      }
      JBAccountInfoService.LicensePack pack;
      l3: {
        boolean matches;
        String tokenCopy;
        IllegalStateException e;
        l4: {
          l5: {
            IllegalStateException e1;
            l6: {
              try {
                Object[] args = CodeWithMeReflection.longArguments(allProductsKey);
                Method check = CodeWithMeReflection.resolveMethod(4698897869679779570L, key);
                LicensedAsset receiver = checkedAsset;
                try {
                  matches = (Boolean) check.invoke(receiver, args);
                }
                catch (InvocationTargetException e2) {
                  throw e2.getTargetException();
                }
                tokenCopy = token;
                if (key <= 0L) {
                  break l4;
                }
                if (tokenCopy != null) {
                  break l5;
                }
                if (!matches) {
                  break l6;
                }
              }
              catch (IllegalStateException e2) {
                throw passThrough(e2);
              }
              pack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
              try {
                if (key < 0L || token == null) {
                  break l3;
                }
              }
              catch (IllegalStateException e2) {
                e1 = e2;
                throw passThrough(e1);
              }
            }
            try {
              Object[] args = CodeWithMeReflection.splitArguments((short) dotUltimateKeyHigh, (char) dotUltimateKeyMid, dotUltimateKeyLow);
              Method check = CodeWithMeReflection.resolveMethod(4698847884933470369L, key);
              try {
                matches = (Boolean) check.invoke(asset, args);
                break l5;
              }
              catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
            throw passThrough(e1);
          }
          try {
            tokenCopy = token;
          }
          catch (IllegalStateException e1) {
            e = e1;
            throw passThrough(e);
          }
        }
        l7: {
          IllegalStateException e1;
          l8: {
            try {
              if (tokenCopy != null) {
                break l7;
              }
              if (!matches) {
                break l8;
              }
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
            pack = JBAccountInfoService.LicensePack.DOTULTIMATE;
            try {
              if (key < 0L || token == null) {
                break l3;
              }
            }
            catch (IllegalStateException e2) {
              e1 = e2;
              throw passThrough(e1);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.longArguments(studentKey);
            Method check = CodeWithMeReflection.resolveMethod(4700185548130868399L, key);
            try {
              matches = (Boolean) check.invoke(asset, args);
              break l7;
            }
            catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          }
          catch (IllegalStateException e2) {
            e1 = e2;
          }
          throw passThrough(e1);
        }
        if (matches) {
          pack = JBAccountInfoService.LicensePack.STUDENT;
          if (key <= 0L || token == null) {
            break l3;
          }
        }
        pack = JBAccountInfoService.LicensePack.NONE;
      }
      try {
        JBAccountInfoService.LicensePack result = pack;
        if (key >= 0L && result == null) {
          Object[] args = CodeWithMeReflection.intArguments(3);
          Method nullReporter = CodeWithMeReflection.resolveMethod(4698424866608113362L, key);
          try {
            nullReporter.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType resolveLicenseeType(@NotNull LicensedAsset asset, long key) {
    try {
      long companyKey = key ^ 0x6cb37e543f0L;
      long individualKey = key ^ 0x35881320b031L;
      long individualAltKey = key ^ 0x72de12323902L;
      long studentKey = key ^ 0x59254ee5f8f7L;
      long classroomKey = key ^ 0x3553a959cbd1L;
      String token = getFlowToken();
      LicensedAsset checkedAsset;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedAsset = asset;
            if (token != null) {
              break l1;
            }
            if (checkedAsset != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(4);
            Method nullReporter = CodeWithMeReflection.resolveMethod(8636610449570385981L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedAsset = asset;
      }
      JBAccountInfoService.LicenseeType type;
      l3: {
        IllegalStateException e;
        IllegalStateException e1;
        l4: {
          boolean matches;
          String tokenCopy;
          l5: {
            l6: {
              IllegalStateException e2;
              l7: {
                try {
                  Object[] args = CodeWithMeReflection.longArguments(companyKey);
                  Method check = CodeWithMeReflection.resolveMethod(8634938161839118580L, key);
                  LicensedAsset receiver = checkedAsset;
                  try {
                    matches = (Boolean) check.invoke(receiver, args);
                  }
                  catch (InvocationTargetException e3) {
                    throw e3.getTargetException();
                  }
                  tokenCopy = token;
                  if (key < 0L) {
                    break l5;
                  }
                  if (tokenCopy != null) {
                    break l6;
                  }
                  if (!matches) {
                    break l7;
                  }
                }
                catch (IllegalStateException e3) {
                  throw passThrough(e3);
                }
                type = JBAccountInfoService.LicenseeType.COMPANY;
                try {
                  if (key <= 0L || token == null) {
                    break l3;
                  }
                }
                catch (IllegalStateException e3) {
                  e2 = e3;
                  throw passThrough(e2);
                }
              }
              try {
                Object[] args = CodeWithMeReflection.longArguments(individualKey);
                Method check = CodeWithMeReflection.resolveMethod(8634957492905750236L, key);
                try {
                  matches = (Boolean) check.invoke(asset, args);
                  break l6;
                }
                catch (InvocationTargetException e3) {
                  throw e3.getTargetException();
                }
              }
              catch (IllegalStateException e3) {
                e2 = e3;
              }
              throw passThrough(e2);
            }
            try {
              tokenCopy = token;
            }
            catch (IllegalStateException e2) {
              e = e2;
              break l4;
            }
          }
          IllegalStateException e2;
          l8: {
            l9: {
              IllegalStateException e3;
              l10: {
                l11: {
                  IllegalStateException e4;
                  l12: {
                    l13: {
                      try {
                        if (key <= 0L) {
                          break l12;
                        }
                        if (tokenCopy != null) {
                          break l13;
                        }
                        if (matches) {
                          break l11;
                        }
                      }
                      catch (IllegalStateException e5) {
                        e = e5;
                        break l4;
                      }
                      try {
                        Object[] args = CodeWithMeReflection.longArguments(individualAltKey);
                        Method check = CodeWithMeReflection.resolveMethod(8635041475914020683L, key);
                        try {
                          matches = (Boolean) check.invoke(asset, args);
                        }
                        catch (InvocationTargetException e5) {
                          throw e5.getTargetException();
                        }
                      }
                      catch (IllegalStateException e5) {
                        e1 = e5;
                        throw passThrough(e1);
                      }
                    }
                    try {
                      tokenCopy = token;
                    }
                    catch (IllegalStateException e5) {
                      e4 = e5;
                      throw passThrough(e4);
                    }
                  }
                  try {
                    if (key >= 0L) {
                      if (tokenCopy == null) {
                        if (matches) {
                          break l11;
                        }
                        break l10;
                      }
                      break l9;
                    }
                    break l8;
                  }
                  catch (IllegalStateException e5) {
                    e4 = e5;
                  }
                  throw passThrough(e4);
                }
                type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                try {
                  if (key <= 0L || token == null) {
                    break l3;
                  }
                }
                catch (IllegalStateException e4) {
                  e3 = e4;
                  throw passThrough(e3);
                }
              }
              try {
                Object[] args = CodeWithMeReflection.longArguments(studentKey);
                Method check = CodeWithMeReflection.resolveMethod(8634567041235901251L, key);
                try {
                  matches = (Boolean) check.invoke(asset, args);
                  break l9;
                }
                catch (InvocationTargetException e4) {
                  throw e4.getTargetException();
                }
              }
              catch (IllegalStateException e4) {
                e3 = e4;
              }
              throw passThrough(e3);
            }
            try {
              tokenCopy = token;
            }
            catch (IllegalStateException e3) {
              e2 = e3;
              throw passThrough(e2);
            }
          }
          l14: {
            IllegalStateException e3;
            l15: {
              try {
                if (tokenCopy != null) {
                  break l14;
                }
                if (!matches) {
                  break l15;
                }
              }
              catch (IllegalStateException e4) {
                e2 = e4;
                throw passThrough(e2);
              }
              type = JBAccountInfoService.LicenseeType.STUDENT;
              try {
                if (key <= 0L || token == null) {
                  break l3;
                }
              }
              catch (IllegalStateException e4) {
                e3 = e4;
                throw passThrough(e3);
              }
            }
            try {
              Object[] args = CodeWithMeReflection.longArguments(classroomKey);
              Method check = CodeWithMeReflection.resolveMethod(8634654231693613088L, key);
              try {
                matches = (Boolean) check.invoke(asset, args);
                break l14;
              }
              catch (InvocationTargetException e4) {
                throw e4.getTargetException();
              }
            }
            catch (IllegalStateException e4) {
              e3 = e4;
            }
            throw passThrough(e3);
          }
          if (matches) {
            type = JBAccountInfoService.LicenseeType.CLASSROOM;
            if (key <= 0L || token == null) {
              break l3;
            }
          }
          type = JBAccountInfoService.LicenseeType.UNKNOWN;
          break l3;
        }
        try {
          throw passThrough(e);
        }
        catch (IllegalStateException e2) {
          e1 = e2;
        }
        throw passThrough(e1);
      }
      try {
        JBAccountInfoService.LicenseeType result = type;
        if (key > 0L && result == null) {
          Object[] args = CodeWithMeReflection.intArguments(5);
          Method nullReporter = CodeWithMeReflection.resolveMethod(8636610449570385981L, key);
          try {
            nullReporter.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind resolveLicenseKind(@NotNull LicensedAsset asset, long key) {
    try {
      long sourceKey = key ^ 0x57613cf6ab1eL;
      long formatKey = key ^ 0x52249f5fd582L;
      int formatKeyHigh = (int) (formatKey >>> 48);
      int formatKeyMid = (int) (formatKey << 16 >>> 48);
      int formatKeyLow = (int) (formatKey << 32 >>> 32);
      String token = getFlowToken();
      LicensedAsset checkedAsset;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedAsset = asset;
            if (token != null) {
              break l1;
            }
            if (checkedAsset != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(6);
            Method nullReporter = CodeWithMeReflection.resolveMethod(1429330705800279088L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedAsset = asset;
      }
      String formattedValue;
      l3: {
        l4: {
          IllegalStateException e;
          try {
            if (token != null) {
              break l4;
            }
            if (!(checkedAsset instanceof KeyedAsset)) {
              formattedValue = "";
              break l3;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            checkedAsset = asset;
            break l4;
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        KeyedAsset keyedAsset = (KeyedAsset) checkedAsset;
        Object[] sourceArgs = CodeWithMeReflection.longArguments(sourceKey);
        Method sourceGetter = CodeWithMeReflection.resolveMethod(1227797401135080531L, key);
        Object source;
        try {
          source = sourceGetter.invoke(keyedAsset, sourceArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] formatArgs = CodeWithMeReflection.formattedArguments((short) formatKeyHigh, (char) formatKeyMid, new StatusProbe(), formatKeyLow);
        Method formatter = CodeWithMeReflection.resolveMethod(1228020276767903595L, key);
        Object formatted;
        try {
          formatted = formatter.invoke(source, formatArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        formattedValue = String.valueOf(formatted);
      }
      String text = formattedValue;
      boolean startsWith;
      l5: {
        l6: {
          IllegalStateException e;
          IllegalStateException e1;
          l7: {
            try {
              startsWith = text.startsWith(decrypt(-34340340 + -(char) -25666, 34340340 + (char) -24236, (int) key));
              if (key <= 0L || token != null) {
                break l5;
              }
              if (!startsWith) {
                break l6;
              }
            }
            catch (IllegalStateException e2) {
              try {
                throw passThrough(e2);
              }
              catch (IllegalStateException e3) {
                e = e3;
                break l7;
              }
            }
            try {
              JBAccountInfoService.LicenseKind kind;
              try {
                kind = JBAccountInfoService.LicenseKind.TRIAL;
                if (kind != null) {
                  return kind;
                }
              }
              catch (IllegalStateException e2) {
                e = e2;
                break l7;
              }
              Object[] args = CodeWithMeReflection.intArguments(7);
              Method nullReporter = CodeWithMeReflection.resolveMethod(1429330705800279088L, key);
              try {
                nullReporter.invoke(null, args);
                return kind;
              }
              catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
            }
            catch (IllegalStateException e2) {
              e1 = e2;
              throw passThrough(e1);
            }
          }
          try {
            throw passThrough(e);
          }
          catch (IllegalStateException e2) {
            e1 = e2;
          }
          throw passThrough(e1);
        }
        startsWith = text.startsWith(decrypt(-34340340 + -(char) -25667, 34340340 + (char) -3785, (int) key));
      }
      l8: {
        JBAccountInfoService.LicenseKind kind;
        IllegalStateException e;
        try {
          if (!startsWith) {
            break l8;
          }
          kind = JBAccountInfoService.LicenseKind.FREE;
          if (kind != null) {
            return kind;
          }
        }
        catch (IllegalStateException e1) {
          try {
            throw passThrough(e1);
          }
          catch (IllegalStateException e2) {
            e = e2;
            throw passThrough(e);
          }
        }
        try {
          Object[] args = CodeWithMeReflection.intArguments(8);
          Method nullReporter = CodeWithMeReflection.resolveMethod(1429330705800279088L, key);
          try {
            nullReporter.invoke(null, args);
            return kind;
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        catch (IllegalStateException e1) {
          e = e1;
        }
        throw passThrough(e);
      }
      try {
        JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.STANDARD;
        if (key >= 0L && kind == null) {
          Object[] args = CodeWithMeReflection.intArguments(9);
          Method nullReporter = CodeWithMeReflection.resolveMethod(1429330705800279088L, key);
          try {
            nullReporter.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return kind;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration getServiceConfiguration(long key) throws IOException {
    try {
      long primaryKey = key ^ 0x6efe0b8bb71fL;
      int primaryKeyHigh = (int) (primaryKey >>> 48);
      int primaryKeyMid = (int) (primaryKey << 16 >>> 48);
      int primaryKeyLow = (int) (primaryKey << 32 >>> 32);
      long secondaryKey = key ^ 0x56a03db9ed04L;
      long tertiaryKey = key ^ 0xef78ec1b7L;
      long providerSourceKey = key ^ 0x3ad70eb8dec8L;
      long providerListKey = key ^ 0x7b748066c1daL;
      int providerListKeyHigh = (int) (providerListKey >>> 48);
      int providerListKeyMid = (int) (providerListKey << 16 >>> 48);
      int providerListKeyLow = (int) (providerListKey << 32 >>> 32);
      Object[] primaryArgs = CodeWithMeReflection.splitArguments((short) primaryKeyHigh, (char) primaryKeyMid, primaryKeyLow);
      Method primaryGetter = CodeWithMeReflection.resolveMethod(6072753162314490985L, key);
      String primaryResult;
      try {
        primaryResult = (String) primaryGetter.invoke(null, primaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String primaryValue = primaryResult;
      Object[] secondaryArgs = CodeWithMeReflection.longArguments(secondaryKey);
      Method secondaryGetter = CodeWithMeReflection.resolveMethod(6163751096993393380L, key);
      String secondaryResult;
      try {
        secondaryResult = (String) secondaryGetter.invoke(null, secondaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String secondaryValue = secondaryResult;
      Object[] tertiaryArgs = CodeWithMeReflection.longArguments(tertiaryKey);
      Method tertiaryGetter = CodeWithMeReflection.resolveMethod(6087293530448834902L, key);
      String tertiaryResult;
      try {
        tertiaryResult = (String) tertiaryGetter.invoke(null, tertiaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String tertiaryValue = tertiaryResult;
      Object[] providerSourceArgs = CodeWithMeReflection.longArguments(providerSourceKey);
      Method providerSourceGetter = CodeWithMeReflection.resolveMethod(6157268635803264226L, key);
      Object providerSource;
      try {
        providerSource = providerSourceGetter.invoke(null, providerSourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providerListArgs = CodeWithMeReflection.splitArguments((short) providerListKeyHigh, (char) providerListKeyMid, providerListKeyLow);
      Method providerListGetter = CodeWithMeReflection.resolveMethod(6122729897769534124L, key);
      List providerEntries;
      try {
        providerEntries = (List) providerListGetter.invoke(providerSource, providerListArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List providers = ContainerUtil.map(providerEntries, entry -> toOAuthProvider((OAuthProviderEntry) entry));
      return new JBAccountInfoService.JbaServiceConfiguration(primaryValue, secondaryValue, tertiaryValue, providers);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull OAuthProviderEntry entry) {
    try {
      long key = 94195195480582L;
      long primaryKey = key ^ 0x5c0f065bb678L;
      long secondaryKey = key ^ 0x629c3dd46fcbL;
      long tertiaryKey = key ^ 0x2c5b403078eL;
      long quaternaryKey = key ^ 0x5fcc59f73e40L;
      String token = getFlowToken();
      OAuthProviderEntry checkedEntry;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedEntry = entry;
            if (token != null) {
              break l1;
            }
            if (checkedEntry != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(10);
            Method nullReporter = CodeWithMeReflection.resolveMethod(-8529768988185383354L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedEntry = entry;
      }
      Object[] primaryArgs = CodeWithMeReflection.longArguments(primaryKey);
      Method primaryGetter = CodeWithMeReflection.resolveMethod(-8572514329653493683L, key);
      OAuthProviderEntry receiver = checkedEntry;
      String primaryResult;
      try {
        primaryResult = (String) primaryGetter.invoke(receiver, primaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String primaryValue = primaryResult;
      Object[] secondaryArgs = CodeWithMeReflection.longArguments(secondaryKey);
      Method secondaryGetter = CodeWithMeReflection.resolveMethod(-8529878104568673401L, key);
      String secondaryResult;
      try {
        secondaryResult = (String) secondaryGetter.invoke(entry, secondaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String secondaryValue = secondaryResult;
      Object[] tertiaryArgs = CodeWithMeReflection.longArguments(tertiaryKey);
      Method tertiaryGetter = CodeWithMeReflection.resolveMethod(-8530807393247815080L, key);
      String tertiaryResult;
      try {
        tertiaryResult = (String) tertiaryGetter.invoke(entry, tertiaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String tertiaryValue = tertiaryResult;
      Object[] quaternaryArgs = CodeWithMeReflection.longArguments(quaternaryKey);
      Method quaternaryGetter = CodeWithMeReflection.resolveMethod(-8529951353822792011L, key);
      String quaternaryValue;
      try {
        quaternaryValue = (String) quaternaryGetter.invoke(entry, quaternaryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JbaOAuthProvider(primaryValue, secondaryValue, tertiaryValue, quaternaryValue);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Nullable
  private static String fetchOptionalString(long key) {
    try {
      long valueKey = key ^ 0x6cefe2adb4b6L;
      try {
        Object[] args = CodeWithMeReflection.longArguments(valueKey);
        Method valueGetter = CodeWithMeReflection.resolveMethod(-7655133642520162988L, key);
        try {
          return (String) valueGetter.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IOException e) {
        return null;
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static void notifyAuthStateChanged(@Nullable long key, @Nullable JBAccountInfoService.JBAData data) {
    try {
      String token = getFlowToken();
      Application application = ApplicationManager.getApplication();
      String tokenCopy = token;
      Object target;
      l1: {
        IllegalStateException e;
        try {
          target = application;
          if (tokenCopy != null) {
            break l1;
          }
          if (target == null) {
            return;
          }
        }
        catch (IllegalStateException e1) {
          try {
            throw passThrough(e1);
          }
          catch (IllegalStateException e2) {
            e = e2;
            throw passThrough(e);
          }
        }
        try {
          Object[] args = CodeWithMeReflection.noArguments();
          Method busGetter = CodeWithMeReflection.resolveMethod(-5193117697758105203L, key);
          MessageBus bus;
          try {
            bus = (MessageBus) busGetter.invoke(application, args);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          target = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
          break l1;
        }
        catch (IllegalStateException e1) {
          e = e1;
        }
        throw passThrough(e);
      }
      ((JBAccountInfoService.AuthStateListener) target).authStateChanged(data);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  public static ClientSession requireClientSession(long key) {
    try {
      long availabilityKey = key ^ 0x2283aa1aba90L;
      long sessionKey = key ^ 0x35d8d8a9a31L;
      try {
        Object[] args = CodeWithMeReflection.longArguments(availabilityKey);
        Method availabilityCheck = CodeWithMeReflection.resolveMethod(-3076061725955444025L, key);
        boolean available;
        try {
          available = (Boolean) availabilityCheck.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!available) {
          throw new IllegalStateException(decrypt(-1932758220 - -12153, -1932758220 - -13909, (int) key));
        }
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
      try {
        Object[] args = CodeWithMeReflection.longArguments(sessionKey);
        Method sessionGetter = CodeWithMeReflection.resolveMethod(-3034262615590813478L, key);
        ClientSession session;
        try {
          session = (ClientSession) sessionGetter.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && session == null) {
          Object[] nullArgs = CodeWithMeReflection.intArguments(11);
          Method nullReporter = CodeWithMeReflection.resolveMethod(-2938768243634507567L, key);
          try {
            nullReporter.invoke(null, nullArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return session;
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Accepts only letters, digits and underscores.
  public static void validateIdentifier(@NotNull String text, long key) {
    try {
      String token = getFlowToken();
      String checkedText;
      l1: {
        l2: {
          IllegalStateException e;
          try {
            checkedText = text;
            if (token != null) {
              break l1;
            }
            if (checkedText != null) {
              break l2;
            }
          }
          catch (IllegalStateException e1) {
            try {
              throw passThrough(e1);
            }
            catch (IllegalStateException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            Object[] args = CodeWithMeReflection.intArguments(12);
            Method nullReporter = CodeWithMeReflection.resolveMethod(7130660564027294995L, key);
            try {
              nullReporter.invoke(null, args);
              break l2;
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (IllegalStateException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        checkedText = text;
      }
      char[] chars = checkedText.toCharArray();
      int length = chars.length;
      int i = 0;
      while (i < length) {
        char c = chars[i];
        String tokenCopy;
        l4: {
          l5: {
            IllegalStateException e;
            IllegalStateException e1;
            l6: {
              try {
                tokenCopy = token;
                if (key <= 0L) {
                  break l4;
                }
                if (tokenCopy != null) {
                  break l5;
                }
              }
              catch (IllegalStateException e2) {
                try {
                  throw passThrough(e2);
                }
                catch (IllegalStateException e3) {
                  e = e3;
                  break l6;
                }
              }
              try {
                try {
                  if (c == '_' || Character.isLetterOrDigit(c)) {
                    i++;
                    break l5;
                  }
                }
                catch (IllegalStateException e2) {
                  e = e2;
                  break l6;
                }
                throw new IllegalArgumentException(decrypt(142604160 + 8174, 142604160 + 10706, (int) key) + text);
              }
              catch (IllegalStateException e2) {
                e1 = e2;
                throw passThrough(e1);
              }
            }
            try {
              throw passThrough(e);
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
            throw passThrough(e1);
          }
          tokenCopy = token;
        }
        if (tokenCopy != null) {
          break;
        }
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static JBAccountInfoService.JbaLicense convertLicense(LicensedAsset asset) {
    try {
      long key = 46356922640118L;
      Object[] args = CodeWithMeReflection.assetArguments(asset, key ^ 0x37c16f4f988fL);
      Method converter = CodeWithMeReflection.resolveMethod(2693110609298941005L, key);
      try {
        return (JBAccountInfoService.JbaLicense) converter.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds and throws the failure for a null argument or result, selected by index.
  private static void reportNullArgument(int index) {
    long key = 99769011648165L;
    String token = getFlowToken();
    String template;
    l1: {
      try {
        switch (index) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            break;
          default:
            template = decrypt(1216329600 + 2335, -1216329600 - 6821, (int) key);
            break l1;
        }
      }
      catch (IllegalStateException e) {
        throw passThrough(e);
      }
      template = decrypt(1216329600 + 2334, -1216329600 - 11232, (int) key);
    }
    int argCount;
    l3: {
      IllegalStateException e;
      try {
        argCount = index;
        if (token != null) {
          break l3;
        }
        switch (argCount) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            argCount = 2;
            break l3;
          default:
            break;
        }
      }
      catch (IllegalStateException e1) {
        try {
          throw passThrough(e1);
        }
        catch (IllegalStateException e2) {
          e = e2;
          throw passThrough(e);
        }
      }
      try {
        argCount = 3;
        break l3;
      }
      catch (IllegalStateException e1) {
        e = e1;
      }
      throw passThrough(e);
    }
    Object[] args;
    l5: {
      IllegalStateException e;
      l6: {
        IllegalStateException e1;
        l7: {
          l8: {
            IllegalStateException e2;
            l9: {
              l10: {
                IllegalStateException e3;
                l11: {
                  l12: {
                    IllegalStateException e4;
                    l13: {
                      try {
                        args = new Object[argCount];
                        if (token != null) {
                          break l5;
                        }
                        switch (index) {
                          case 1:
                          case 2:
                          case 4:
                          case 6:
                            break l12;
                          case 3:
                          case 5:
                          case 7:
                          case 8:
                          case 9:
                          case 11:
                            break l10;
                          case 10:
                            break l8;
                          case 12:
                            break l6;
                          default:
                            break;
                        }
                      }
                      catch (IllegalStateException e5) {
                        try {
                          throw passThrough(e5);
                        }
                        catch (IllegalStateException e6) {
                          e4 = e6;
                          break l13;
                        }
                      }
                      try {
                        try {
                          args[0] = decrypt(1216329600 + 2333, -1216329600 - -11955, (int) key);
                          if (token != null) {
                            break l12;
                          }
                          break l5;
                        }
                        catch (IllegalStateException e5) {
                          e4 = e5;
                        }
                      }
                      catch (IllegalStateException e5) {
                        e3 = e5;
                        break l11;
                      }
                    }
                    try {
                      throw passThrough(e4);
                    }
                    catch (IllegalStateException e5) {
                      e3 = e5;
                      break l11;
                    }
                  }
                  try {
                    try {
                      args[0] = decrypt(1216329600 + 2332, -1216329600 - -13792, (int) key);
                      if (token != null) {
                        break l10;
                      }
                      break l5;
                    }
                    catch (IllegalStateException e4) {
                      e3 = e4;
                    }
                  }
                  catch (IllegalStateException e4) {
                    e2 = e4;
                    break l9;
                  }
                }
                try {
                  throw passThrough(e3);
                }
                catch (IllegalStateException e4) {
                  e2 = e4;
                  break l9;
                }
              }
              try {
                try {
                  args[0] = decrypt(1216329600 + 2323, 1216329600 - 1462, (int) key);
                  if (token != null) {
                    break l8;
                  }
                  break l5;
                }
                catch (IllegalStateException e3) {
                  e2 = e3;
                }
              }
              catch (IllegalStateException e3) {
                e1 = e3;
                break l7;
              }
            }
            try {
              throw passThrough(e2);
            }
            catch (IllegalStateException e3) {
              e1 = e3;
              break l7;
            }
          }
          try {
            try {
              args[0] = decrypt(1216329600 + 2322, 1216329600 - 14078, (int) key);
              if (token != null) {
                break l6;
              }
              break l5;
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
          }
          catch (IllegalStateException e2) {
            e = e2;
            throw passThrough(e);
          }
        }
        try {
          throw passThrough(e1);
        }
        catch (IllegalStateException e2) {
          e = e2;
          throw passThrough(e);
        }
      }
      try {
        args[0] = decrypt(1216329600 + 2321, 1216329600 - 2666, (int) key);
        break l5;
      }
      catch (IllegalStateException e1) {
        e = e1;
      }
      throw passThrough(e);
    }
    l15: {
      IllegalStateException e;
      l16: {
        IllegalStateException e1;
        l17: {
          l18: {
            IllegalStateException e2;
            l19: {
              l20: {
                IllegalStateException e3;
                l21: {
                  try {
                    switch (index) {
                      case 3:
                        break;
                      case 5:
                        break l20;
                      case 7:
                      case 8:
                      case 9:
                        break l18;
                      case 11:
                        break l16;
                      default:
                        args[1] = decrypt(1216329600 + 2320, 1216329600 - 11345, (int) key);
                        if (token != null) {
                          break;
                        }
                        break l15;
                    }
                  }
                  catch (IllegalStateException e4) {
                    try {
                      throw passThrough(e4);
                    }
                    catch (IllegalStateException e5) {
                      e3 = e5;
                      break l21;
                    }
                  }
                  try {
                    try {
                      args[1] = decrypt(1216329600 + 2327, -1216329600 - 5223, (int) key);
                      if (token != null) {
                        break l20;
                      }
                      break l15;
                    }
                    catch (IllegalStateException e4) {
                      e3 = e4;
                    }
                  }
                  catch (IllegalStateException e4) {
                    e2 = e4;
                    break l19;
                  }
                }
                try {
                  throw passThrough(e3);
                }
                catch (IllegalStateException e4) {
                  e2 = e4;
                  break l19;
                }
              }
              try {
                try {
                  args[1] = decrypt(1216329600 + 2326, -1216329600 - -13994, (int) key);
                  if (token != null) {
                    break l18;
                  }
                  break l15;
                }
                catch (IllegalStateException e3) {
                  e2 = e3;
                }
              }
              catch (IllegalStateException e3) {
                e1 = e3;
                break l17;
              }
            }
            try {
              throw passThrough(e2);
            }
            catch (IllegalStateException e3) {
              e1 = e3;
              break l17;
            }
          }
          try {
            try {
              args[1] = decrypt(1216329600 + 2325, 1216329600 - 11874, (int) key);
              if (token != null) {
                break l16;
              }
              break l15;
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
          }
          catch (IllegalStateException e2) {
            e = e2;
            throw passThrough(e);
          }
        }
        try {
          throw passThrough(e1);
        }
        catch (IllegalStateException e2) {
          e = e2;
          throw passThrough(e);
        }
      }
      try {
        args[1] = decrypt(1216329600 + 2324, -1216329600 - 17707, (int) key);
        break l15;
      }
      catch (IllegalStateException e1) {
        e = e1;
      }
      throw passThrough(e);
    }
    l23: {
      IllegalStateException e;
      l24: {
        IllegalStateException e1;
        l25: {
          l26: {
            IllegalStateException e2;
            l27: {
              l28: {
                IllegalStateException e3;
                l29: {
                  l30: {
                    IllegalStateException e4;
                    l31: {
                      l32: {
                        IllegalStateException e5;
                        l33: {
                          l34: {
                            IllegalStateException e6;
                            l35: {
                              try {
                                switch (index) {
                                  case 1:
                                    break;
                                  case 2:
                                    break l34;
                                  case 3:
                                  case 5:
                                  case 7:
                                  case 8:
                                  case 9:
                                  case 11:
                                    break l32;
                                  case 4:
                                    break l30;
                                  case 6:
                                    break l28;
                                  case 10:
                                    break l26;
                                  case 12:
                                    break l24;
                                  default:
                                    args[2] = decrypt(1216329600 + 2315, 1216329600 + 7856,
                                                      (int) key);
                                    if (token != null) {
                                      break;
                                    }
                                    break l23;
                                }
                              }
                              catch (IllegalStateException e7) {
                                try {
                                  throw passThrough(e7);
                                }
                                catch (IllegalStateException e8) {
                                  e6 = e8;
                                  break l35;
                                }
                              }
                              try {
                                try {
                                  args[2] = decrypt(1216329600 + 2314, 1216329600 + 14698,
                                                    (int) key);
                                  if (token != null) {
                                    break l34;
                                  }
                                  break l23;
                                }
                                catch (IllegalStateException e7) {
                                  e6 = e7;
                                }
                              }
                              catch (IllegalStateException e7) {
                                e5 = e7;
                                break l33;
                              }
                            }
                            try {
                              throw passThrough(e6);
                            }
                            catch (IllegalStateException e7) {
                              e5 = e7;
                              break l33;
                            }
                          }
                          try {
                            try {
                              args[2] = decrypt(1216329600 + 2313, -1216329600 - 6961, (int) key);
                              if (token != null) {
                                break l32;
                              }
                              break l23;
                            }
                            catch (IllegalStateException e6) {
                              e5 = e6;
                            }
                          }
                          catch (IllegalStateException e6) {
                            e4 = e6;
                            break l31;
                          }
                        }
                        try {
                          throw passThrough(e5);
                        }
                        catch (IllegalStateException e6) {
                          e4 = e6;
                          break l31;
                        }
                      }
                      try {
                        try {
                          if (token != null) {
                            break l30;
                          }
                          break l23;
                        }
                        catch (IllegalStateException e5) {
                          e4 = e5;
                        }
                      }
                      catch (IllegalStateException e5) {
                        e3 = e5;
                        break l29;
                      }
                    }
                    try {
                      throw passThrough(e4);
                    }
                    catch (IllegalStateException e5) {
                      e3 = e5;
                      break l29;
                    }
                  }
                  try {
                    try {
                      args[2] = decrypt(1216329600 + 2312, -1216329600 - -5732, (int) key);
                      if (token != null) {
                        break l28;
                      }
                      break l23;
                    }
                    catch (IllegalStateException e4) {
                      e3 = e4;
                    }
                  }
                  catch (IllegalStateException e4) {
                    e2 = e4;
                    break l27;
                  }
                }
                try {
                  throw passThrough(e3);
                }
                catch (IllegalStateException e4) {
                  e2 = e4;
                  break l27;
                }
              }
              try {
                try {
                  args[2] = decrypt(1216329600 + 2319, 1216329600 + 683, (int) key);
                  if (token != null) {
                    break l26;
                  }
                  break l23;
                }
                catch (IllegalStateException e3) {
                  e2 = e3;
                }
              }
              catch (IllegalStateException e3) {
                e1 = e3;
                break l25;
              }
            }
            try {
              throw passThrough(e2);
            }
            catch (IllegalStateException e3) {
              e1 = e3;
              break l25;
            }
          }
          try {
            try {
              args[2] = decrypt(1216329600 + 2318, 1216329600 - 5284, (int) key);
              if (token != null) {
                break l24;
              }
              break l23;
            }
            catch (IllegalStateException e2) {
              e1 = e2;
            }
          }
          catch (IllegalStateException e2) {
            e = e2;
            throw passThrough(e);
          }
        }
        try {
          throw passThrough(e1);
        }
        catch (IllegalStateException e2) {
          e = e2;
          throw passThrough(e);
        }
      }
      try {
        args[2] = decrypt(1216329600 + 2317, 1216329600 - 10539, (int) key);
        break l23;
      }
      catch (IllegalStateException e1) {
        e = e1;
      }
      throw passThrough(e);
    }
    RuntimeException failure;
    l37: {
      String message;
      try {
        message = String.format(template, args);
        switch (index) {
          case 3:
          case 5:
          case 7:
          case 8:
          case 9:
          case 11:
            break;
          default:
            failure = new IllegalArgumentException(message);
            break l37;
        }
      }
      catch (IllegalStateException e1) {
        throw passThrough(e1);
      }
      failure = new IllegalStateException(message);
    }
    throw failure;
  }

  public static void setFlowToken(String token) {
    JbaAccountHelper.flowToken = token;
  }

  public static String getFlowToken() {
    return flowToken;
  }

  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decrypts an entry of the string table on first use and caches it.
  private static String decrypt(int id, int mix, int seed) {
    int slot = (id ^ seed ^ 0x763e) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int table;
      switch (chars[0] & 0xff) {
        case 0:
          table = 8;
          break;
        case 1:
          table = 149;
          break;
        case 2:
          table = 164;
          break;
        case 3:
          table = 42;
          break;
        case 4:
          table = 237;
          break;
        case 5:
          table = 64;
          break;
        case 6:
          table = 22;
          break;
        case 7:
          table = 255;
          break;
        case 8:
          table = 243;
          break;
        case 9:
          table = 156;
          break;
        case 10:
          table = 33;
          break;
        case 11:
          table = 125;
          break;
        case 12:
          table = 79;
          break;
        case 13:
          table = 82;
          break;
        case 14:
          table = 68;
          break;
        case 15:
          table = 173;
          break;
        case 16:
          table = 199;
          break;
        case 17:
          table = 46;
          break;
        case 18:
          table = 171;
          break;
        case 19:
          table = 124;
          break;
        case 20:
          table = 53;
          break;
        case 21:
          table = 154;
          break;
        case 22:
          table = 17;
          break;
        case 23:
          table = 43;
          break;
        case 24:
          table = 131;
          break;
        case 25:
          table = 252;
          break;
        case 26:
          table = 166;
          break;
        case 27:
          table = 36;
          break;
        case 28:
          table = 103;
          break;
        case 29:
          table = 19;
          break;
        case 30:
          table = 165;
          break;
        case 31:
          table = 232;
          break;
        case 32:
          table = 48;
          break;
        case 33:
          table = 180;
          break;
        case 34:
          table = 114;
          break;
        case 35:
          table = 189;
          break;
        case 36:
          table = 31;
          break;
        case 37:
          table = 54;
          break;
        case 38:
          table = 251;
          break;
        case 39:
          table = 4;
          break;
        case 40:
          table = 62;
          break;
        case 41:
          table = 74;
          break;
        case 42:
          table = 77;
          break;
        case 43:
          table = 112;
          break;
        case 44:
          table = 177;
          break;
        case 45:
          table = 201;
          break;
        case 46:
          table = 95;
          break;
        case 47:
          table = 9;
          break;
        case 48:
          table = 141;
          break;
        case 49:
          table = 218;
          break;
        case 50:
          table = 138;
          break;
        case 51:
          table = 246;
          break;
        case 52:
          table = 152;
          break;
        case 53:
          table = 13;
          break;
        case 54:
          table = 80;
          break;
        case 55:
          table = 27;
          break;
        case 56:
          table = 92;
          break;
        case 57:
          table = 186;
          break;
        case 58:
          table = 35;
          break;
        case 59:
          table = 37;
          break;
        case 60:
          table = 160;
          break;
        case 61:
          table = 129;
          break;
        case 62:
          table = 51;
          break;
        case 63:
          table = 96;
          break;
        case 64:
          table = 88;
          break;
        case 65:
          table = 23;
          break;
        case 66:
          table = 12;
          break;
        case 67:
          table = 169;
          break;
        case 68:
          table = 16;
          break;
        case 69:
          table = 106;
          break;
        case 70:
          table = 170;
          break;
        case 71:
          table = 230;
          break;
        case 72:
          table = 72;
          break;
        case 73:
          table = 30;
          break;
        case 74:
          table = 69;
          break;
        case 75:
          table = 67;
          break;
        case 76:
          table = 168;
          break;
        case 77:
          table = 102;
          break;
        case 78:
          table = 71;
          break;
        case 79:
          table = 52;
          break;
        case 80:
          table = 56;
          break;
        case 81:
          table = 101;
          break;
        case 82:
          table = 222;
          break;
        case 83:
          table = 14;
          break;
        case 84:
          table = 66;
          break;
        case 85:
          table = 221;
          break;
        case 86:
          table = 93;
          break;
        case 87:
          table = 161;
          break;
        case 88:
          table = 78;
          break;
        case 89:
          table = 185;
          break;
        case 90:
          table = 207;
          break;
        case 91:
          table = 228;
          break;
        case 92:
          table = 239;
          break;
        case 93:
          table = 144;
          break;
        case 94:
          table = 20;
          break;
        case 95:
          table = 119;
          break;
        case 96:
          table = 214;
          break;
        case 97:
          table = 192;
          break;
        case 98:
          table = 47;
          break;
        case 99:
          table = 111;
          break;
        case 100:
          table = 213;
          break;
        case 101:
          table = 157;
          break;
        case 102:
          table = 104;
          break;
        case 103:
          table = 202;
          break;
        case 104:
          table = 200;
          break;
        case 105:
          table = 231;
          break;
        case 106:
          table = 118;
          break;
        case 107:
          table = 89;
          break;
        case 108:
          table = 143;
          break;
        case 109:
          table = 126;
          break;
        case 110:
          table = 133;
          break;
        case 111:
          table = 86;
          break;
        case 112:
          table = 195;
          break;
        case 113:
          table = 113;
          break;
        case 114:
          table = 34;
          break;
        case 115:
          table = 146;
          break;
        case 116:
          table = 150;
          break;
        case 117:
          table = 175;
          break;
        case 118:
          table = 120;
          break;
        case 119:
          table = 137;
          break;
        case 120:
          table = 241;
          break;
        case 121:
          table = 100;
          break;
        case 122:
          table = 209;
          break;
        case 123:
          table = 28;
          break;
        case 124:
          table = 98;
          break;
        case 125:
          table = 110;
          break;
        case 126:
          table = 5;
          break;
        case 127:
          table = 128;
          break;
        case 128:
          table = 3;
          break;
        case 129:
          table = 1;
          break;
        case 130:
          table = 254;
          break;
        case 131:
          table = 25;
          break;
        case 132:
          table = 76;
          break;
        case 133:
          table = 134;
          break;
        case 134:
          table = 155;
          break;
        case 135:
          table = 10;
          break;
        case 136:
          table = 151;
          break;
        case 137:
          table = 32;
          break;
        case 138:
          table = 176;
          break;
        case 139:
          table = 132;
          break;
        case 140:
          table = 215;
          break;
        case 141:
          table = 2;
          break;
        case 142:
          table = 178;
          break;
        case 143:
          table = 73;
          break;
        case 144:
          table = 217;
          break;
        case 145:
          table = 11;
          break;
        case 146:
          table = 90;
          break;
        case 147:
          table = 45;
          break;
        case 148:
          table = 70;
          break;
        case 149:
          table = 219;
          break;
        case 150:
          table = 116;
          break;
        case 151:
          table = 211;
          break;
        case 152:
          table = 142;
          break;
        case 153:
          table = 216;
          break;
        case 154:
          table = 87;
          break;
        case 155:
          table = 153;
          break;
        case 156:
          table = 193;
          break;
        case 157:
          table = 148;
          break;
        case 158:
          table = 210;
          break;
        case 159:
          table = 58;
          break;
        case 160:
          table = 240;
          break;
        case 161:
          table = 162;
          break;
        case 162:
          table = 225;
          break;
        case 163:
          table = 57;
          break;
        case 164:
          table = 242;
          break;
        case 165:
          table = 91;
          break;
        case 166:
          table = 99;
          break;
        case 167:
          table = 223;
          break;
        case 168:
          table = 130;
          break;
        case 169:
          table = 121;
          break;
        case 170:
          table = 194;
          break;
        case 171:
          table = 127;
          break;
        case 172:
          table = 55;
          break;
        case 173:
          table = 24;
          break;
        case 174:
          table = 65;
          break;
        case 175:
          table = 107;
          break;
        case 176:
          table = 191;
          break;
        case 177:
          table = 122;
          break;
        case 178:
          table = 117;
          break;
        case 179:
          table = 49;
          break;
        case 180:
          table = 136;
          break;
        case 181:
          table = 212;
          break;
        case 182:
          table = 7;
          break;
        case 183:
          table = 81;
          break;
        case 184:
          table = 115;
          break;
        case 185:
          table = 190;
          break;
        case 186:
          table = 84;
          break;
        case 187:
          table = 220;
          break;
        case 188:
          table = 198;
          break;
        case 189:
          table = 174;
          break;
        case 190:
          table = 250;
          break;
        case 191:
          table = 226;
          break;
        case 192:
          table = 140;
          break;
        case 193:
          table = 135;
          break;
        case 194:
          table = 40;
          break;
        case 195:
          table = 196;
          break;
        case 196:
          table = 75;
          break;
        case 197:
          table = 61;
          break;
        case 198:
          table = 236;
          break;
        case 199:
          table = 184;
          break;
        case 200:
          table = 21;
          break;
        case 201:
          table = 147;
          break;
        case 202:
          table = 244;
          break;
        case 203:
          table = 183;
          break;
        case 204:
          table = 187;
          break;
        case 205:
          table = 83;
          break;
        case 206:
          table = 253;
          break;
        case 207:
          table = 167;
          break;
        case 208:
          table = 172;
          break;
        case 209:
          table = 206;
          break;
        case 210:
          table = 44;
          break;
        case 211:
          table = 60;
          break;
        case 212:
          table = 159;
          break;
        case 213:
          table = 235;
          break;
        case 214:
          table = 182;
          break;
        case 215:
          table = 163;
          break;
        case 216:
          table = 109;
          break;
        case 217:
          table = 145;
          break;
        case 218:
          table = 0;
          break;
        case 219:
          table = 108;
          break;
        case 220:
          table = 18;
          break;
        case 221:
          table = 208;
          break;
        case 222:
          table = 179;
          break;
        case 223:
          table = 248;
          break;
        case 224:
          table = 238;
          break;
        case 225:
          table = 233;
          break;
        case 226:
          table = 39;
          break;
        case 227:
          table = 26;
          break;
        case 228:
          table = 29;
          break;
        case 229:
          table = 245;
          break;
        case 230:
          table = 50;
          break;
        case 231:
          table = 205;
          break;
        case 232:
          table = 249;
          break;
        case 233:
          table = 97;
          break;
        case 234:
          table = 15;
          break;
        case 235:
          table = 139;
          break;
        case 236:
          table = 188;
          break;
        case 237:
          table = 94;
          break;
        case 238:
          table = 41;
          break;
        case 239:
          table = 105;
          break;
        case 240:
          table = 204;
          break;
        case 241:
          table = 247;
          break;
        case 242:
          table = 6;
          break;
        case 243:
          table = 38;
          break;
        case 244:
          table = 181;
          break;
        case 245:
          table = 224;
          break;
        case 246:
          table = 229;
          break;
        case 247:
          table = 63;
          break;
        case 248:
          table = 197;
          break;
        case 249:
          table = 203;
          break;
        case 250:
          table = 59;
          break;
        case 251:
          table = 234;
          break;
        case 252:
          table = 85;
          break;
        case 253:
          table = 158;
          break;
        case 254:
          table = 227;
          break;
        default:
          table = 123;
          break;
      }
      int base = table;
      int mixed;
      int evenKey = ((mixed = mix ^ seed) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int charIndex = index;
        char current = chars[charIndex];
        if (parity == 0) {
          chars[charIndex] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[charIndex] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decryptedStrings[slot] = new String(chars).intern();
    }
    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
