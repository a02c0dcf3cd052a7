package com.intellij.ide.H.y;

import com.intellij.ide.H.G;
import com.intellij.ide.H.z;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.p;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** @noinspection UseOfObsoleteDateTimeApi*/
public final class yp implements lY {
  private final @NotNull z Y;
  private final String H;
  private final String l;
  private final Date P;
  private final Date v;
  private final String y;

  private static final Logger e;
  private static final String[] a;
  private static final String[] b;

  static {
    // Unpacks the encoded string table: length-prefixed segments, the first block XORed with key 11, the second with key 94
    long key = 84288821990217L;
    String[] decoded = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char segmentLength = '\u0004';
    int segmentKey = 11;
    boolean lastBlock = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask = switch (index % 7) {
          case 0 -> 7;
          case 1 -> 122;
          case 2 -> 9;
          case 3 -> 102;
          case 4 -> 108;
          case 5 -> 22;
          default -> 103;
        };
        chars[index] = (char)(chars[index] ^ (segmentKey ^ mask));
        index++;
      }
      while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += segmentLength) < packedLength) {
        segmentLength = packed.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      segmentLength = '\u0017';
      segmentKey = 94;
      lastBlock = true;
      position = -1;
    }
    a = decoded;
    b = new String[20];
    e = Logger.getInstance(a(88865460 - (char) -7352, 88865460 - (char) -18846, (int) key));
  }

  public yp(@NotNull final z session,
            final Date timestamp,
            final Date expiry,
            @Nullable final String label,
            final @NonNls long codeWithMeKey,
            final @NonNls String filename,
            final @NonNls String checksum
  ) {
    this.Y = session;
    this.H = filename;
    this.l = checksum;
    this.P = timestamp;
    this.v = expiry;
    this.y = label;
  }

  @Override
  public boolean H(final long codeWithMeKey) {
    try {
      return new File((String)p.c(8805273881476936176L, codeWithMeKey)
        .get(this)).exists();
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public boolean l(final short codeWithMeKey, final char codeWithMeKey1, final int codeWithMeKey2) {
    try {
      String filepath = (String)p.c(-3365318016401630583L,
                                    (long)codeWithMeKey << 48 | (long)codeWithMeKey1 <<
                                                                48 >>> 16 |
                                    (long)codeWithMeKey2 << 32 >>> 32).get(this);
      return FileUtil.delete(new File(filepath));
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void l(final long codeWithMeKey, final com.intellij.l.l.H task) throws yP {
    try {
      long codeWithMeKey3 = codeWithMeKey ^ 0x2bba19534da6L;
      long codeWithMeKey4 = codeWithMeKey ^ 0x431ee376aeb0L;
      long codeWithMeKey5 = codeWithMeKey ^ 0x177f1bb6a797L;
      long codeWithMeKey6 = codeWithMeKey ^ 0x2cd9c8a79d44L;
      int[] codeWithMeKey7 = n.l_16();
      try {
        try (OutputStream fileOutputStream = new BufferedOutputStream(
          new FileOutputStream(
            (String)p.c(1557909433872899676L, codeWithMeKey)
              .get(this)))) {
          // two 0xFF marker bytes precede the record
          fileOutputStream.write(0xFF);
          fileOutputStream.write(0xFF);
          boolean fromICLocks = task instanceof H3;
          if (codeWithMeKey7 == null) {
            if (fromICLocks) {
              H3 marker = (H3)task;
              String markerUserName;
              try {
                markerUserName = (String)p.d(1683940808764986236L, codeWithMeKey)
                  .invoke(marker, p.a(codeWithMeKey3));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              String userNameField =
                a(706205160 - (char) -15519, 706205160 - 29691, (int) codeWithMeKey) + markerUserName;
              try {
                p.d(1556297838817227536L, codeWithMeKey)
                  .invoke(null, p.a(fileOutputStream, userNameField, codeWithMeKey4));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (codeWithMeKey7 == null) {
                return;
              }
            }
            fromICLocks = task instanceof Ha;
          }
          if (codeWithMeKey > 0 && codeWithMeKey7 == null) {
            if (fromICLocks) {
              try {
                p.d(1556297838817227536L, codeWithMeKey).invoke(null, p.a(fileOutputStream,
                                                                          a(706205160 - (char) -15518, 706205160 - (char) -31801, (int) codeWithMeKey),
                                                                          codeWithMeKey4));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object userNameCacheObject;
              try {
                userNameCacheObject = p.d(1550502168239573763L, codeWithMeKey).invoke(null, p.d());
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              byte[] data;
              try {
                data = (byte[])p.d(1556391979331857321L, codeWithMeKey).invoke(null, p.a((Ha)task, codeWithMeKey5));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object s;
              try {
                s = p.d(1557881334249376501L, codeWithMeKey)
                  .invoke(userNameCacheObject, p.a(data));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              try {
                p.d(1556297838817227536L, codeWithMeKey)
                  .invoke(null, p.a(fileOutputStream, s, codeWithMeKey4));
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }

              if (codeWithMeKey7 == null) {
                return;
              }
            }
            fromICLocks = task instanceof lr;
          }
          if (fromICLocks) {
            try {
              p.d(1556297838817227536L, codeWithMeKey).invoke(null, p.a(fileOutputStream,
                                                                        a(706205160 - (char) -15517, 706205160 - (char) -12568, (int) codeWithMeKey),
                                                                        codeWithMeKey4));
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            Object textLinesObject;
            try {
              textLinesObject = p.d(1480262428931599299L, codeWithMeKey).invoke(task, p.a(codeWithMeKey6));
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            try {
              p.d(1556297838817227536L, codeWithMeKey)
                .invoke(null, p.a(fileOutputStream, textLinesObject, codeWithMeKey4));
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        }
      }
      catch (Throwable throwable) {
        ((Logger)p.c(1557280965991847146L, codeWithMeKey).get(null))
          .info(a(706205160 - (char) -15516, -706205160 - -26628, (int) codeWithMeKey) + throwable.getMessage());
        throw new yF(this, throwable);
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static byte[] l(final Ha licensedAsset, final long codeWithMeKey) throws IOException {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x388c91985116L;
      int codeWithMeKeyA = (int)(codeWithMeKey2 >>> 48);
      int codeWithMeKeyB = (int)(codeWithMeKey2 << 16 >>> 48);
      int codeWithMeKeyC = (int)(codeWithMeKey2 << 32 >>> 32);

      long codeWithMeKey3 = codeWithMeKey ^ 0x6dac3c6b18c0L;

      long codeWithMeKey4 = codeWithMeKey ^ 0x578651077fc8L;
      int codeWithMeKey5 = (int)(codeWithMeKey4 >>> 48);
      int codeWithMeKey6 = (int)(codeWithMeKey4 << 16 >>> 48);
      int codeWithMeKey7 = (int)(codeWithMeKey4 << 32 >>> 32);
      int[] codeWithMeKey8 = n.l_16();
      String text;
      String text1;
      String attributesText;
      final ByteArrayOutputStream bout = new ByteArrayOutputStream();
      try (DataOutputStream dos = new DataOutputStream(bout)) {
        try {
          text = (String)p.d(-5695488324837581712L, codeWithMeKey)
            .invoke(licensedAsset, p.a((short)codeWithMeKeyA, (char)codeWithMeKeyB, codeWithMeKeyC));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        dos.writeUTF(text);
        try {
          text1 = (String)p.d(-5695421800308220048L, codeWithMeKey)
            .invoke(licensedAsset, p.a(codeWithMeKey3));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        if (codeWithMeKey8 == null) {
          text1 = text1 != null ? text1 : "";
        }
        dos.writeUTF(text1);

        Object licensingFacadeListObject;
        try {
          licensingFacadeListObject = p.d(-5698693279962974504L, codeWithMeKey)
            .invoke(licensedAsset, p.a((short)codeWithMeKey5, (char)codeWithMeKey6, codeWithMeKey7));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        try {
          attributesText = (String)p.d(-5616358088009733361L, codeWithMeKey)
            .invoke(licensingFacadeListObject, p.d());
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        if (codeWithMeKey8 == null) {
          attributesText = attributesText != null ? attributesText : "";
        }
        dos.writeUTF(attributesText);
      }
      return bout.toByteArray();
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Nullable
  private com.intellij.l.l.H l(final long codeWithMeKey, final String s) {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x7dc137a39069L;
      long codeWithMeKey3 = codeWithMeKey ^ 0x446b2e64fca6L;
      int[] codeWithMeKey4 = n.l_16();
      boolean startsWith = s.startsWith(a(1530766530 + (char) -1158, -1530766530 + -(char) -2317, (int) codeWithMeKey));
      if (codeWithMeKey4 == null) {
        if (startsWith) {
          try {
            return (Ha)p.d(-6401973901367873223L, codeWithMeKey)
              .invoke(this,
                      p.a(codeWithMeKey2,
                          s.substring(a(1530766530 + (char) -1158,
                                        -1530766530 + -(char) -2317,
                                        (int) codeWithMeKey).length()),
                          p.c(-6402078796312995768L, codeWithMeKey).get(this),
                          p.c(-6402020779741393168L, codeWithMeKey).get(this)));
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        startsWith = s.startsWith(a(1530766530 + (char) -1157, -1530766530 + -(char) -7690, (int) codeWithMeKey));
      }
      if (startsWith) {
        try {
          return (HF)p.d(-6401867228849493329L, codeWithMeKey)
            .invoke(this,
                    p.a(s.substring(a(1530766530 + (char) -1157,
                                      -1530766530 + -(char) -7690,
                                      (int) codeWithMeKey)
                                      .length()),
                        p.c(-6402078796312995768L, codeWithMeKey).get(this),
                        codeWithMeKey3,
                        p.c(-6402020779741393168L, codeWithMeKey).get(this)));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      return null;
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Writes each char low byte first.
  private static void l(final OutputStream outputStream, final String str, final long codeWithMeKey)
    throws IOException {
    int[] codeWithMeKey2 = n.l_16();
    char c;
    for (int i = 0; i < str.length(); ++i) {
      c = str.charAt(i);
      final byte low = (byte)(c & 0xFF);
      final byte high = (byte)(c >> 8 & 0xFF);
      outputStream.write(low);
      outputStream.write(high);

      if (codeWithMeKey2 != null) {
        return;
      }
    }
  }

  @Override
  @Nullable
  public com.intellij.l.l.H l_3(final long codeWithMeKey) {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x6e7e7f31ae7eL;
      long codeWithMeKey4 = codeWithMeKey ^ 0x63b9fc5b1f9L;
      try {
        Object filelock;
        try {
          filelock = p.d(1646446800269146456L, codeWithMeKey)
            .invoke(this, p.a(codeWithMeKey2));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        try {
          return (com.intellij.l.l.H)p.d(1648279247063208508L, codeWithMeKey)
            .invoke(this, p.a(codeWithMeKey4, filelock));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      catch (FileNotFoundException ignored) {
        return null;
      }
      catch (Throwable throwable) {
        ((Logger)p.c(1646769820597213100L, codeWithMeKey).get(null)).info(throwable.getMessage());
        return null;
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public @Nullable H3 l(final long codeWithMeKey) {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x3f39e145ddabL;
      long codeWithMeKey3 = codeWithMeKey ^ 0x5d0490df8121L;
      int codeWithMeKeyA = (int)(codeWithMeKey3 >>> 48);
      int codeWithMeKeyB = (int)(codeWithMeKey3 << 16 >>> 48);
      int codeWithMeKeyC = (int)(codeWithMeKey3 << 32 >>> 32);

      long codeWithMeKey4 = codeWithMeKey ^ 0x73eb7a83b90L;

      long codeWithMeKey5 = codeWithMeKey ^ 0xc9a084b9042L;
      int codeWithMeKeyD = (int)(codeWithMeKey5 >>> 48);
      int codeWithMeKeyE = (int)(codeWithMeKey5 << 16 >>> 48);
      int codeWithMeKeyF = (int)(codeWithMeKey5 << 32 >>> 32);
      int[] codeWithMeKey6 = n.l_16();

      String value;

      try {
        Object filelock;
        try {
          filelock = p.d(7281207769853233805L, codeWithMeKey)
            .invoke(this, p.a(codeWithMeKey2));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        try {
          return (H3)p.d(7281427445327129387L, codeWithMeKey)
            .invoke(
              null,
              p.a((short)codeWithMeKeyA, filelock, (char)codeWithMeKeyB, codeWithMeKeyC));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      catch (IOException ignored) {
        // the stored data could not be read: fall back to the lookups below
      }
      catch (Throwable ignored) {
        return null;
      }

      try {
        value =
          (String)p.d(7281586669056467544L, codeWithMeKey)
            .invoke(
              null,
              p.a(p.c(7281385760233867626L, codeWithMeKey)
                    .get(this),
                  codeWithMeKey4));
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      if (codeWithMeKey6 == null && value == null) {
        try {
          value =
            (String)p.d(7281586669056467544L, codeWithMeKey)
              .invoke(null, p.a(EnvironmentUtil.getValue(a(1519363440 - 17246,
                                                           -1519363440 - -(char) -24367,
                                                           (int) codeWithMeKey)), codeWithMeKey4));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        if (codeWithMeKey6 == null && value == null) {
          Object keyValue;
          try {
            keyValue =
              (Object)p.d(7466212353179549451L, codeWithMeKey)
                .invoke(null, p.a(a(1519363440 - 17245, -1519363440 - -29035, (int) codeWithMeKey), null));
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          try {
            value = (String)p.d(7281586669056467544L, codeWithMeKey)
              .invoke(null, p.a(keyValue, codeWithMeKey4));
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }

      String text = value;

      try {
        return
          (H3)p.d(7281530125551658441L, codeWithMeKey)
            .invoke(null, p.a((short)codeWithMeKeyD, text, (char)codeWithMeKeyE, codeWithMeKeyF));
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static String l(final String s, final long codeWithMeKey) {
    int[] codeWithMeKey3 = n.l_16();
    String normalizedString = codeWithMeKey3 != null ? s : s != null ? s.strip() : null;
    return normalizedString == null || codeWithMeKey3 != null ? normalizedString :
           StringUtilRt.startsWithIgnoreCase(normalizedString, a(-316140840 + -(char) -18100,
                                                                 316140840 + (char) -13260,
                                                                 (int) codeWithMeKey)) ||
           StringUtilRt.startsWithIgnoreCase(normalizedString,
                                             a(-316140840 + -(char) -18101,
                                               316140840 + (char) -6669,
                                               (int) codeWithMeKey)) ? normalizedString : null;
  }

  @Nullable
  private static H3 l(final short codeWithMeKey, final String s, final char codeWithMeKey2,
                      final int codeWithMeKey3) {
    try {
      long codeWithMeKey4 = (long)codeWithMeKey << 48 | (long)codeWithMeKey2 << 48 >>> 16 |
                            (long)codeWithMeKey3 << 32 >>> 32;
      long codeWithMeKey5 = codeWithMeKey4 ^ 0x519e98941163L;
      int codeWithMeKeyA = (int)(codeWithMeKey5 >>> 48);
      int codeWithMeKeyB = (int)(codeWithMeKey5 << 16 >>> 48);
      int codeWithMeKeyC = (int)(codeWithMeKey5 << 32 >>> 32);
      int[] codeWithMeKey6 = n.l_16();

      StringTokenizer lineTokenizer =
        new StringTokenizer(s, a(-900713040 - -(char) -21105, 900713040 - 27299, (int) codeWithMeKey4));
      if (codeWithMeKey6 == null) {
        boolean hasMoreTokens;
        try {
          hasMoreTokens = (Boolean)p.d(-2006018188441533353L, codeWithMeKey4).invoke(lineTokenizer, p.d());
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (!hasMoreTokens) {
          return null;
        }
      }
      String token;
      try {
        token = (String)p.d(-2005961986935615335L, codeWithMeKey4).invoke(lineTokenizer, p.d());
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (codeWithMeKey3 <= 0 && codeWithMeKey6 == null) {
        if (token == null) {
          return null;
        }
      }
      int textStartIndex = -900713040 - -(char) -21106;

      // without a positive count the token must carry the prefix, which is cut off
      if (codeWithMeKey3 <= 0) {
        String prefix = a(textStartIndex, 900713040 - (char) -27559, (int) codeWithMeKey4);
        if (codeWithMeKey6 == null && !token.startsWith(prefix)) {
          return null;
        }
        token = token.substring(prefix.length());
        textStartIndex = (short)codeWithMeKeyA;
      }

      try {
        return
          (H3)p.d(-2005108894588705560L, codeWithMeKey4)
            .invoke(null, p.a((short)textStartIndex, token, (char)codeWithMeKeyB, codeWithMeKeyC));
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private String l_4(final long codeWithMeKey) throws IOException {
    try {
      int[] codeWithMeKey2 = n.l_16();
      try (final BufferedInputStream inputStream = new BufferedInputStream(
        new FileInputStream(
          (String)p.c(-5142044029254934496L, codeWithMeKey)
            .get(this)))) {
        // skip the two marker bytes
        inputStream.read();
        inputStream.read();

        final StringBuilder sb = new StringBuilder();
        int low;
        while ((low = inputStream.read()) != -1) {
          final int high = inputStream.read();
          if (codeWithMeKey > 0 && codeWithMeKey2 == null) {
            if (high == -1) {
              break;
            }
            sb.append((char)((high << 8) + low));
          }
          if (codeWithMeKey2 != null) {
            break;
          }
        }
        return sb.toString();
      }
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private HF l(final String licenseID, final Date issuedOn, final long codeWithMeKey,
               final Date millibedOn) {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x7fb5e235312bL;
      long codeWithMeKey3 = codeWithMeKey ^ 0x5ecfc98e5a7eL;
      long codeWithMeKey4 = codeWithMeKey ^ 0x5de8ada98fb9L;
      int codeWithMeKeyA = (int)(codeWithMeKey4 >>> 48);
      int codeWithMeKeyB = (int)(codeWithMeKey4 << 16 >>> 48);
      int codeWithMeKeyC = (int)(codeWithMeKey4 << 32 >>> 32);
      int[] codeWithMeKey6 = n.l_16();

      try {
        Object protectionDomainObject = p.c(6594883180992446226L, codeWithMeKey)
          .get(this);
        String licensePlanList;
        try {
          licensePlanList =
            (String)p.d(6467417250801054517L, codeWithMeKey)
              .invoke(protectionDomainObject, p.a(codeWithMeKey2));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        return new HF(licenseID, licensePlanList, issuedOn, millibedOn, codeWithMeKey3);
      }
      catch (G e) {
        String licensePlanList;
        try {
          licensePlanList =
            (String)p.d(6417027755066492552L, codeWithMeKey)
              .invoke(e, p.a((short)codeWithMeKeyA, (char)codeWithMeKeyB, codeWithMeKeyC));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        StringBuilder sb = new StringBuilder(e.getMessage());
        if (codeWithMeKey6 != null) {
          return null;
        }
        // the logger is only resolved for a non-negative key
        Object logger = licensePlanList;
        if (codeWithMeKey >= 0) {
          if (licensePlanList != null) {
            sb.append(a(1968802470 + (char) -11796, -1968802470 + -(char) -23454, (int) codeWithMeKey)).append(licensePlanList);
          }
          logger = p.c(6594890800732478195L, codeWithMeKey).get(null);
        }
        ((Logger)logger).info(sb.toString());
      }
      return null;
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private Ha l(final long codeWithMeKey, String alts, final Date purchasedOn, final Date mintedOn) {
    try {
      long codeWithMeKey2 = codeWithMeKey ^ 0x8e2af7821a9L;
      long codeWithMeKey3 = codeWithMeKey ^ 0x6442b46ee376L;
      int codeWithMeKeyA = (int)(codeWithMeKey3 >>> 48);
      int codeWithMeKeyB = (int)(codeWithMeKey3 << 16 >>> 48);
      int codeWithMeKeyC = (int)(codeWithMeKey3 << 32 >>> 32);
      int[] codeWithMeKey5 = n.l_16();
      try {
        Object instanceObject;
        try {
          instanceObject = p.d(3941935150655715583L, codeWithMeKey)
            .invoke(null, p.d());
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        byte[] serializedBytes;
        try {
          serializedBytes =
            (byte[])p.d(3983834768035586105L, codeWithMeKey)
              .invoke(instanceObject, p.a(alts));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        try (DataInputStream dina = new DataInputStream(new ByteArrayInputStream(serializedBytes))) {
          final String name = dina.readUTF();
          final String licensee = dina.readUTF();
          final String validity = dina.readUTF();
          Ha licensedAsset;
          try {
            licensedAsset =
              (Ha)p.d(3946608192907126719L, codeWithMeKey)
                .invoke(null, p.a(licensee,
                                  name,
                                  p.c(3984140743702205405L, codeWithMeKey)
                                    .get(this),
                                  purchasedOn,
                                  codeWithMeKey2,
                                  mintedOn,
                                  new EncodedAsset(validity)));
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          return licensedAsset;
        }
      }
      catch (G e) {
        try {
          alts =
            (String)p.d(3873910506092292679L, codeWithMeKey)
              .invoke(e, p.a((short)codeWithMeKeyA, (char)codeWithMeKeyB, codeWithMeKeyC));
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        final StringBuilder sb = new StringBuilder(e.getMessage());
        if (codeWithMeKey5 != null) {
          return null;
        }
        // the logger is only resolved for a non-negative key
        Object logger = alts;
        if (codeWithMeKey >= 0) {
          if (alts != null) {
            sb.append(a(1822266210 - 25350, 1822266210 - 19487, (int) codeWithMeKey)).append(alts);
          }
          logger = p.c(3984273450345821756L, codeWithMeKey).get(null);
        }
        ((Logger)logger).info(sb.toString());
      }
      catch (Throwable ignored) {
        ((Logger)p.c(3984273450345821756L, codeWithMeKey).get(null))
          .info(a(1822266210 - 25347, -1822266210 - -7156, (int) codeWithMeKey));
      }
      return null;
    }
    catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /** @noinspection unchecked*/
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }

  // Decodes table entry on first use and caches it.
  private static String a(int codeWithMeKey1, int codeWithMeKey2, int codeWithMeKey3) {
    int fileKey = (codeWithMeKey1 ^ codeWithMeKey3 ^ 0x42a) & 0xffff;
    int xorKey;
    if (b[fileKey] == null) {
      char[] chars = a[fileKey].toCharArray();
      xorKey = switch (chars[0] & 0xff) {
        case 0 -> 251;
        case 1 -> 108;
        case 2 -> 96;
        case 3 -> 167;
        case 4 -> 59;
        case 5 -> 183;
        case 6 -> 58;
        case 7 -> 242;
        case 8 -> 191;
        case 9 -> 182;
        case 10 -> 54;
        case 11 -> 202;
        case 12 -> 152;
        case 13 -> 11;
        case 14 -> 171;
        case 15 -> 7;
        case 16 -> 88;
        case 17 -> 175;
        case 18 -> 75;
        case 19 -> 51;
        case 20 -> 222;
        case 21 -> 69;
        case 22 -> 162;
        case 23 -> 188;
        case 24 -> 77;
        case 25 -> 24;
        case 26 -> 101;
        case 27 -> 147;
        case 28 -> 80;
        case 29 -> 81;
        case 30 -> 50;
        case 31 -> 172;
        case 32 -> 55;
        case 33 -> 25;
        case 34 -> 168;
        case 35 -> 9;
        case 36 -> 43;
        case 37 -> 109;
        case 38 -> 72;
        case 39 -> 228;
        case 40 -> 142;
        case 41 -> 144;
        case 42 -> 238;
        case 43 -> 129;
        case 44 -> 250;
        case 45 -> 67;
        case 46 -> 156;
        case 47 -> 34;
        case 48 -> 5;
        case 49 -> 104;
        case 50 -> 26;
        case 51 -> 52;
        case 52 -> 127;
        case 53 -> 170;
        case 54 -> 165;
        case 55 -> 22;
        case 56 -> 176;
        case 57 -> 79;
        case 58 -> 97;
        case 59 -> 154;
        case 60 -> 84;
        case 61 -> 114;
        case 62 -> 225;
        case 63 -> 47;
        case 64 -> 244;
        case 65 -> 174;
        case 66 -> 209;
        case 67 -> 216;
        case 68 -> 94;
        case 69 -> 150;
        case 70 -> 173;
        case 71 -> 187;
        case 72 -> 246;
        case 73 -> 20;
        case 74 -> 98;
        case 75 -> 199;
        case 76 -> 14;
        case 77 -> 82;
        case 78 -> 62;
        case 79 -> 215;
        case 80 -> 15;
        case 81 -> 192;
        case 82 -> 92;
        case 83 -> 78;
        case 84 -> 38;
        case 85 -> 146;
        case 86 -> 151;
        case 87 -> 139;
        case 88 -> 73;
        case 89 -> 56;
        case 90 -> 76;
        case 91 -> 4;
        case 92 -> 10;
        case 93 -> 212;
        case 94 -> 193;
        case 95 -> 105;
        case 96 -> 137;
        case 97 -> 145;
        case 98 -> 177;
        case 99 -> 158;
        case 100 -> 236;
        case 101 -> 13;
        case 102 -> 113;
        case 103 -> 71;
        case 104 -> 223;
        case 105 -> 30;
        case 106 -> 200;
        case 107 -> 3;
        case 108 -> 196;
        case 109 -> 70;
        case 110 -> 18;
        case 111 -> 63;
        case 112 -> 220;
        case 113 -> 169;
        case 114 -> 235;
        case 115 -> 64;
        case 116 -> 124;
        case 117 -> 122;
        case 118 -> 237;
        case 119 -> 197;
        case 120 -> 249;
        case 121 -> 89;
        case 122 -> 227;
        case 123 -> 115;
        case 124 -> 143;
        case 125 -> 149;
        case 126 -> 17;
        case 127 -> 83;
        case 128 -> 157;
        case 129 -> 185;
        case 130 -> 136;
        case 131 -> 206;
        case 132 -> 90;
        case 133 -> 210;
        case 134 -> 103;
        case 135 -> 85;
        case 136 -> 240;
        case 137 -> 239;
        case 138 -> 218;
        case 139 -> 12;
        case 140 -> 74;
        case 141 -> 118;
        case 142 -> 39;
        case 143 -> 133;
        case 144 -> 208;
        case 145 -> 33;
        case 146 -> 230;
        case 147 -> 41;
        case 148 -> 116;
        case 149 -> 28;
        case 150 -> 214;
        case 151 -> 203;
        case 152 -> 245;
        case 153 -> 138;
        case 154 -> 190;
        case 155 -> 179;
        case 156 -> 226;
        case 157 -> 110;
        case 158 -> 128;
        case 159 -> 201;
        case 160 -> 46;
        case 161 -> 102;
        case 162 -> 123;
        case 163 -> 213;
        case 164 -> 130;
        case 165 -> 65;
        case 166 -> 99;
        case 167 -> 68;
        case 168 -> 40;
        case 169 -> 224;
        case 170 -> 140;
        case 171 -> 166;
        case 172 -> 86;
        case 173 -> 32;
        case 174 -> 8;
        case 175 -> 207;
        case 176 -> 231;
        case 177 -> 121;
        case 178 -> 219;
        case 179 -> 234;
        case 180 -> 194;
        case 181 -> 36;
        case 182 -> 252;
        case 183 -> 181;
        case 184 -> 255;
        case 185 -> 93;
        case 186 -> 37;
        case 187 -> 229;
        case 188 -> 53;
        case 189 -> 248;
        case 190 -> 134;
        case 191 -> 184;
        case 192 -> 186;
        case 193 -> 106;
        case 194 -> 0;
        case 195 -> 247;
        case 196 -> 29;
        case 197 -> 204;
        case 198 -> 254;
        case 199 -> 232;
        case 200 -> 153;
        case 201 -> 48;
        case 202 -> 119;
        case 203 -> 221;
        case 204 -> 49;
        case 205 -> 66;
        case 206 -> 117;
        case 207 -> 155;
        case 208 -> 6;
        case 209 -> 112;
        case 210 -> 35;
        case 211 -> 131;
        case 212 -> 180;
        case 213 -> 2;
        case 214 -> 189;
        case 215 -> 45;
        case 216 -> 211;
        case 217 -> 198;
        case 218 -> 100;
        case 219 -> 135;
        case 220 -> 205;
        case 221 -> 159;
        case 222 -> 1;
        case 223 -> 243;
        case 224 -> 178;
        case 225 -> 253;
        case 226 -> 31;
        case 227 -> 27;
        case 228 -> 161;
        case 229 -> 233;
        case 230 -> 91;
        case 231 -> 107;
        case 232 -> 95;
        case 233 -> 61;
        case 234 -> 141;
        case 235 -> 60;
        case 236 -> 163;
        case 237 -> 126;
        case 238 -> 241;
        case 239 -> 148;
        case 240 -> 44;
        case 241 -> 23;
        case 242 -> 21;
        case 243 -> 217;
        case 244 -> 132;
        case 245 -> 160;
        case 246 -> 87;
        case 247 -> 164;
        case 248 -> 57;
        case 249 -> 125;
        case 250 -> 120;
        case 251 -> 19;
        case 252 -> 195;
        case 253 -> 16;
        case 254 -> 42;
        default -> 111;
      };
      int keyA = (xorKey >= 0 ? codeWithMeKey2 : codeWithMeKey2) ^ codeWithMeKey3;
      int keyB = keyA & 0xFF;
      keyB -= xorKey;
      if (keyB < 0) {
        keyB += 0x100;
      }
      int keyC = keyA & 0xFFFF;
      keyC >>>= 8;
      keyC -= xorKey;
      if (keyC < 0) {
        keyC += 0x100;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(keyB ^ chars[i]);
          keyB = (chars[i] ^ (keyB >>> 3 | keyB << 5)) & 0xFF;
        } else {
          chars[i] = (char)(keyC ^ chars[i]);
          keyC = (chars[i] ^ (keyC >>> 3 | keyC << 5)) & 0xFF;
        }
      }
      b[fileKey] = new String(chars).intern();
    }
    return b[fileKey];
  }
}
