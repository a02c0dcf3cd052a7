package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.intellij.ide.license.ConnectionException;
import com.intellij.licensing.core.AbstractLicense;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;

public final class TrialLicense extends AbstractLicense implements ArchiveRecord {
  private final @NotNull String productKey;
  private final @NotNull String userName;
  private final @NotNull Date lastValidDate;
  private final @NotNull Date issueDate;
  private final Handle session;

  public TrialLicense(@NotNull String productKey, @NotNull String userName,
                      @NotNull Date issueDate,
                      Date trialEndDate,
                      long cwmLicUid
  )
    throws ConnectionException {
    try {
      long handleKey = cwmLicUid ^ 0x7e8af5fda06bL;
      long queryKey = cwmLicUid ^ 0x131fde78c738L;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      long errorKey = cwmLicUid ^ 0x1af747a03e16L;
      long parseKey = cwmLicUid ^ 0x6e33627a488dL;
      long charKey = cwmLicUid ^ 0x3b9a44294a2aL;
      long inputKey = cwmLicUid ^ 0x773338be5841L;
      int inputHigh = (int)(inputKey >>> 48);
      int inputMid = (int)(inputKey << 16 >>> 48);
      int inputLow = (int)(inputKey << 32 >>> 32);
      long verifyKey = cwmLicUid ^ 0x3a0bcff44cffL;
      int[] state = FlowGuard.state();

      this.productKey = productKey;
      this.userName = userName;
      this.issueDate = issueDate;
      this.lastValidDate = trialEndDate;

      Object[] args = CodeWithMeReflection.noArgs();
      Method method = CodeWithMeReflection.method(257875597746627347L, cwmLicUid);
      long seed;
      try {
        seed = (Long)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Random random = new Random(seed);
      args = CodeWithMeReflection.noArgs();
      method = CodeWithMeReflection.method(112316953055753500L, cwmLicUid);
      boolean coin;
      try {
        coin = (Boolean)method.invoke(random, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean rejected = coin;
      if (cwmLicUid >= 0L && state == null && rejected) {
        // The product key converted by the looked-up function must not be valid on its own
        args = CodeWithMeReflection.args(null, new Class[]{},
                                         CodeWithMeReflection.field(112421511042934919L, cwmLicUid).get(null));
        method = CodeWithMeReflection.method(8454158131778837L, cwmLicUid);
        Object factory;
        try {
          factory = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Function function = Function.class.cast(factory);
        args = CodeWithMeReflection.args(productKey);
        method = CodeWithMeReflection.method(250422949641116863L, cwmLicUid);
        Object converted;
        try {
          converted = method.invoke(function, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Handle convertedHandle = new Handle(converted, handleKey);
        args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new InfoHolderA(), queryLow);
        method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
        Object valid;
        try {
          valid = method.invoke(convertedHandle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        rejected = Boolean.TRUE.equals(valid);
      }
      if (rejected) {
        throw new ConnectionException(errorKey, "");
      }

      Handle handle = new Handle(productKey, handleKey);
      InfoHolderA infoHolderA = new InfoHolderA();
      args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, infoHolderA, queryLow);
      method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
      Object code;
      try {
        code = method.invoke(handle, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        if (code != Boolean.TRUE) {
          throw new ConnectionException(errorKey, "");
        }
        args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new CodeQuery(), queryLow);
        method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
        try {
          code = method.invoke(handle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = CodeWithMeReflection.args(parseKey, String.valueOf(code));
      method = CodeWithMeReflection.method(112489563791822040L, cwmLicUid);
      Object parsed;
      try {
        parsed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args(charKey, parsed);
      method = CodeWithMeReflection.method(112537776755374882L, cwmLicUid);
      char typeCode;
      try {
        typeCode = (Character)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int check = "".charAt(0);
      if (cwmLicUid >= 0L && state == null) {
        if (check != typeCode) {
          if ("".charAt(0) != typeCode) {
            throw new ConnectionException(errorKey, "");
          }
          args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new SignedQuery(), queryLow);
          method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
          Object signed;
          try {
            signed = method.invoke(handle, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!Boolean.TRUE.equals(signed)) {
            throw new ConnectionException(errorKey, "");
          }
          args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new SignatureQuery(), queryLow);
          method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
          Object signature;
          try {
            signature = method.invoke(handle, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String signatureText = String.valueOf(signature);
          if (!signatureText.startsWith(decryptString(-1126939860 - 8469, -1126939860 - -9884, (int)cwmLicUid))) {
            throw new ConnectionException(errorKey, "");
          }
          // The signed part runs from the end of the prefix up to the next ':'
          int end = signatureText.indexOf(58, decryptString(-1126939860 - 8470, 1126939860 + 14118, (int)cwmLicUid).length());
          if (end <= decryptString(-1126939860 - 8470, 1126939860 + 14118, (int)cwmLicUid).length()) {
            throw new ConnectionException(errorKey, "");
          }
          args = CodeWithMeReflection.noArgs();
          method = CodeWithMeReflection.method(111519956932057170L, cwmLicUid);
          Object decoder;
          try {
            decoder = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = CodeWithMeReflection.args(signatureText.substring(
            decryptString(-1126939860 - 8470, 1126939860 + 14118, (int)cwmLicUid).length(), end).getBytes(StandardCharsets.UTF_8));
          method = CodeWithMeReflection.method(262834532841809040L, cwmLicUid);
          byte[] data;
          try {
            data = (byte[])method.invoke(decoder, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SignatureInput input = new SignatureInput((short)inputHigh, this, data, (char)inputMid, inputLow);
          args = CodeWithMeReflection.noArgs();
          method = CodeWithMeReflection.method(111537153964805730L, cwmLicUid);
          String publicData;
          try {
            publicData = (String)method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = CodeWithMeReflection.args(verifyKey, input, publicData.getBytes(StandardCharsets.UTF_8));
          method = CodeWithMeReflection.method(111652839298060736L, cwmLicUid);
          boolean verified;
          try {
            verified = (Boolean)method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (cwmLicUid > 0L && !verified) {
            throw new ConnectionException(errorKey, "");
          }
        }
        check = coin ? 1 : 0;
      }

      if (state != null) {
        if (check != 0) {
          throw new ConnectionException(errorKey, "");
        }
      }
      else if (check == 0) {
        args = CodeWithMeReflection.args(null, new Class[]{},
                                         CodeWithMeReflection.field(112421511042934919L, cwmLicUid).get(null));
        method = CodeWithMeReflection.method(8454158131778837L, cwmLicUid);
        Object factory;
        try {
          factory = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Function function = Function.class.cast(factory);
        args = CodeWithMeReflection.args(productKey);
        method = CodeWithMeReflection.method(250422949641116863L, cwmLicUid);
        Object converted;
        try {
          converted = method.invoke(function, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Handle convertedHandle = new Handle(converted, handleKey);
        args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new InfoHolderA(), queryLow);
        method = CodeWithMeReflection.method(265867221058543057L, cwmLicUid);
        Object valid;
        try {
          valid = method.invoke(convertedHandle, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (Boolean.TRUE.equals(valid)) {
          throw new ConnectionException(errorKey, "");
        }
      }
      session = handle;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public @NotNull String getProductKey(long cwmLicUid) {
    try {
      String value = (String)CodeWithMeReflection.field(-8601469221792267145L, cwmLicUid).get(this);
      if (cwmLicUid >= 0L && value == null) {
        Object[] args = CodeWithMeReflection.args(3);
        Method method = CodeWithMeReflection.method(-8601442979664125014L, cwmLicUid);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public @NotNull Handle getSession(long cwmLicUid) {
    try {
      Handle value = (Handle)CodeWithMeReflection.field(-5176630023033503016L, cwmLicUid).get(this);
      if (cwmLicUid >= 0L && value == null) {
        Object[] args = CodeWithMeReflection.args(4);
        Method method = CodeWithMeReflection.method(-5177242267208740051L, cwmLicUid);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public @NotNull String getUserName(long cwmLicUid) {
    try {
      String value = (String)CodeWithMeReflection.field(-5445824091974007242L, cwmLicUid).get(this);
      if (cwmLicUid > 0L && value == null) {
        Object[] args = CodeWithMeReflection.args(5);
        Method method = CodeWithMeReflection.method(-5445741550006591641L, cwmLicUid);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public @NotNull Date getExpiryDate(short arr,
                                     char _val,
                                     int credits) {
    try {
      // Reassembles the key from its three parts
      long cwmLicUid = (long)arr << 48 | (long)_val << 48 >>> 16 | (long)credits << 32 >>> 32;
      Date value = (Date)CodeWithMeReflection.field(-8346757893457321035L, cwmLicUid).get(this);
      if (value == null) {
        Object[] args = CodeWithMeReflection.args(6);
        Method method = CodeWithMeReflection.method(-8348040112839809234L, cwmLicUid);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isLifetime(long cwmLicUid) {
    try {
      Object[] args = CodeWithMeReflection.args(true, cwmLicUid ^ 0x19b9901ae9aaL);
      Method method = CodeWithMeReflection.method(-3054528236099458219L, cwmLicUid);
      try {
        return (Boolean)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean checkLicense(boolean mistake, long cwmLicUid) {
    try {
      long nameKey = cwmLicUid ^ 0x610e62ce885bL;
      long breadcrumbKey = cwmLicUid ^ 0x325dba16d168L;
      long queryKey = cwmLicUid ^ 0xf34eec0fa8dL;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      int[] state = FlowGuard.state();
      Object target = CodeWithMeReflection.field(4339746120539227849L, cwmLicUid).get(this);
      Object[] args = CodeWithMeReflection.args(nameKey);
      Method method = CodeWithMeReflection.method(4339320851519792717L, cwmLicUid);
      String name;
      try {
        name = (String)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Breadcrumb breadcrumb = new Breadcrumb(name, (Date)CodeWithMeReflection.field(4339255296451564455L, cwmLicUid).get(this),
                                             breadcrumbKey,
                                             (Date)CodeWithMeReflection.field(4339377811550109813L, cwmLicUid).get(this),
                                             mistake);
      args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, breadcrumb, queryLow);
      method = CodeWithMeReflection.method(4469137630195703908L, cwmLicUid);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = Boolean.TRUE.equals(result);
      if (state == null) {
        matches = !matches;
      }
      return matches;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public Date computeExpiry(long cwmLicUid) {
    try {
      long nameKey = cwmLicUid ^ 0x3a401e4a9eb6L;
      long expiryKey = cwmLicUid ^ 0x70ce878ff3beL;
      long queryKey = cwmLicUid ^ 0x547a9244ec60L;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      Object target = CodeWithMeReflection.field(3086297618244620324L, cwmLicUid).get(this);
      Object[] args = CodeWithMeReflection.args(nameKey);
      Method method = CodeWithMeReflection.method(3086379839608615072L, cwmLicUid);
      String name;
      try {
        name = (String)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new ExpiryQuery(expiryKey, name), queryLow);
      method = CodeWithMeReflection.method(2947829919207487113L, cwmLicUid);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Date)result;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public String getHash(long cwmLicUid) {
    try {
      Object[] args = CodeWithMeReflection.args(cwmLicUid ^ 0x5c4b095025acL);
      Method method = CodeWithMeReflection.method(-4025869496838132806L, cwmLicUid);
      try {
        return (String)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  private char licenseTypeCode(long cwmLicUid) {
    try {
      long sessionKey = cwmLicUid ^ 0x7994e7af8d0bL;
      long queryKey = cwmLicUid ^ 0x7cd14406f397L;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      long parseKey = cwmLicUid ^ 0x1fdf8047c22L;
      long charKey = cwmLicUid ^ 0x70f5852b2c6eL;
      Object[] args = CodeWithMeReflection.args(sessionKey);
      Method method = CodeWithMeReflection.method(3847995211002080188L, cwmLicUid);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new CodeQuery(), queryLow);
      method = CodeWithMeReflection.method(3972143100106860926L, cwmLicUid);
      Object code;
      try {
        code = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args(parseKey, String.valueOf(code));
      method = CodeWithMeReflection.method(3828283326787893367L, cwmLicUid);
      Object parsed;
      try {
        parsed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args(charKey, parsed);
      method = CodeWithMeReflection.method(3828799131916488730L, cwmLicUid);
      try {
        return (Character)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isEapFlag(long cwmLicUid) {
    try {
      long typeKey = cwmLicUid ^ 0x10155a65baefL;
      int[] state = FlowGuard.state();
      Object[] args = CodeWithMeReflection.args(typeKey);
      Method method = CodeWithMeReflection.method(-8087340827006450222L, cwmLicUid);
      char c;
      try {
        c = (Character)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        c = c == 'E' ? '\u0001' : '\0';
      }
      return (c & 1) != 0;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isFreeFlag(long cwmLicUid) {
    try {
      long typeKey = cwmLicUid ^ 0x3bee06b27b1aL;
      int[] state = FlowGuard.state();
      Object[] args = CodeWithMeReflection.args(typeKey);
      Method method = CodeWithMeReflection.method(5635926895059239975L, cwmLicUid);
      char c;
      try {
        c = (Character)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        c = c == 'F' ? '\u0001' : '\0';
      }
      return (c & 1) != 0;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isActive(long cwmLicUid) {
    try {
      long queryKey = cwmLicUid ^ 0x717adc0441eL;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      Object target = CodeWithMeReflection.field(-9031150767853111206L, cwmLicUid).get(this);
      Object[] args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new StatusQuery(), queryLow);
      Method method = CodeWithMeReflection.method(-9180982718494286089L, cwmLicUid);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return Boolean.TRUE.equals(result);
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isOffline(long cwmLicUid) {
    try {
      long typeKey = cwmLicUid ^ 0x7cb807a0f229L;
      int[] state = FlowGuard.state();
      Object[] args = CodeWithMeReflection.args(typeKey);
      Method method = CodeWithMeReflection.method(-4105713923355767532L, cwmLicUid);
      char c;
      try {
        c = (Character)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        c = c == 'P' ? '\u0001' : '\0';
      }
      return (c & 1) != 0;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isLifetimeFlag(long cwmLicUid) {
    try {
      long typeKey = cwmLicUid ^ 0x7c63bdd989c9L;
      int[] state = FlowGuard.state();
      Object[] args = CodeWithMeReflection.args(typeKey);
      Method method = CodeWithMeReflection.method(-4835297910801795340L, cwmLicUid);
      char c;
      try {
        c = (Character)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        c = c == 'L' ? '\u0001' : '\0';
      }
      return (c & 1) != 0;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public boolean isOpenSource(long cwmLicUid) {
    try {
      long typeKey = cwmLicUid ^ 0x429de8d23f9fL;
      int[] state = FlowGuard.state();
      Object[] args = CodeWithMeReflection.args(typeKey);
      Method method = CodeWithMeReflection.method(771149994160013474L, cwmLicUid);
      char c;
      try {
        c = (Character)method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        c = c == 'O' ? '\u0001' : '\0';
      }
      return (c & 1) != 0;
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  @Override
  public int getSeatCount(long cwmLicUid) {
    return 0;
  }

  @Override
  public Date getIssueDateOrNow(long cwmLicUid) {
    try {
      long queryKey = cwmLicUid ^ 0x140e4a9c0440L;
      int queryHigh = (int)(queryKey >>> 48);
      int queryMid = (int)(queryKey << 16 >>> 48);
      int queryLow = (int)(queryKey << 32 >>> 32);
      long parseKey = cwmLicUid ^ 0x74ff13dda8b2L;
      int[] state = FlowGuard.state();
      Object target = CodeWithMeReflection.field(-4398614820400515068L, cwmLicUid).get(this);
      Object[] args = CodeWithMeReflection.args((short)queryHigh, (char)queryMid, new CodeQuery(), queryLow);
      Method method = CodeWithMeReflection.method(-4555237342168113495L, cwmLicUid);
      Object code;
      try {
        code = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args(parseKey, String.valueOf(code));
      method = CodeWithMeReflection.method(-4397180091609252242L, cwmLicUid);
      Date date;
      try {
        date = (Date)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state != null) {
        return date;
      }
      return date != null ? date : new Date();
    } catch (Throwable e) {
      throw __error__(e);
    }
  }

  private static void throwError(int code) {
    long key = 85248599665718L;
    int[] state = FlowGuard.state();
    boolean stateError = code >= 3 && code <= 6;
    String format = stateError
                    ? decryptString(2088731520 + (char)-30360, -2088731520 + -(char)-6473, (int)key)
                    : decryptString(2088731520 + (char)-30359, 2088731520 + (char)-25995, (int)key);
    Object[] args = new Object[state != null ? code : stateError ? 2 : 3];
    if (state == null) {
      switch (code) {
        case 1:
          args[0] = decryptString(2088731520 + (char)-30354, 2088731520 + (char)-21285, (int)key);
          break;
        case 2:
          args[0] = decryptString(2088731520 + (char)-30355, -2088731520 + -(char)-21833, (int)key);
          break;
        case 3:
        case 4:
        case 5:
        case 6:
          args[0] = decryptString(2088731520 + (char)-30356, -2088731520 + -(char)-31432, (int)key);
          break;
        default:
          args[0] = decryptString(2088731520 + (char)-30353, 2088731520 + (char)-28640, (int)key);
          break;
      }
    }
    // Without a flow state each case sets its own value; otherwise the following cases overwrite it
    switch (code) {
      default:
        args[1] = decryptString(2088731520 + (char)-30365, 2088731520 + (char)-3545, (int)key);
        if (state == null) {
          break;
        }
      case 3:
        args[1] = decryptString(2088731520 + (char)-30366, 2088731520 + (char)-15619, (int)key);
        if (state == null) {
          break;
        }
      case 4:
        args[1] = decryptString(2088731520 + (char)-30367, -2088731520 + -(char)-2921, (int)key);
        if (state == null) {
          break;
        }
      case 5:
        args[1] = decryptString(2088731520 + (char)-30368, 2088731520 + (char)-15026, (int)key);
        if (state == null) {
          break;
        }
      case 6:
        args[1] = decryptString(2088731520 + (char)-30361, 2088731520 + (char)-27493, (int)key);
    }
    if (!stateError) {
      args[2] = decryptString(2088731520 + (char)-30362, 2088731520 + (char)-32570, (int)key);
    }
    String msg = String.format(format, args);
    if (stateError) {
      throw new IllegalStateException(msg);
    }
    throw new IllegalArgumentException(msg);
  }

  // Decodes the string selected by the keys once and caches it
  private static java.lang.String decryptString(int key1, int key2, int key3) {
    int idx = 8413 ^ key1 ^ key3;
    idx &= 0xFFFF;

    var arrayRef = decodedStrings;
    if (arrayRef[idx] == null) {
      var dataRef = encodedStrings[idx].toCharArray();

      int ki = Integer.MIN_VALUE;
      switch (dataRef[0] & 255) {
        case 0: ki = 44;
          break;
        case 1: ki = 158;
          break;
        case 2: ki = 49;
          break;
        case 3: ki = 17;
          break;
        case 4: ki = 15;
          break;
        case 5: ki = 83;
          break;
        case 6: ki = 193;
          break;
        case 7: ki = 235;
          break;
        case 8: ki = 194;
          break;
        case 9: ki = 232;
          break;
        case 10: ki = 102;
          break;
        case 11: ki = 198;
          break;
        case 12: ki = 129;
          break;
        case 13: ki = 165;
          break;
        case 14: ki = 25;
          break;
        case 15: ki = 20;
          break;
        case 16: ki = 2;
          break;
        case 17: ki = 62;
          break;
        case 18: ki = 39;
          break;
        case 19: ki = 54;
          break;
        case 20: ki = 196;
          break;
        case 21: ki = 242;
          break;
        case 22: ki = 73;
          break;
        case 23: ki = 228;
          break;
        case 24: ki = 84;
          break;
        case 25: ki = 11;
          break;
        case 26: ki = 169;
          break;
        case 27: ki = 19;
          break;
        case 28: ki = 234;
          break;
        case 29: ki = 141;
          break;
        case 30: ki = 78;
          break;
        case 31: ki = 175;
          break;
        case 32: ki = 95;
          break;
        case 33: ki = 123;
          break;
        case 34: ki = 96;
          break;
        case 35: ki = 32;
          break;
        case 36: ki = 187;
          break;
        case 37: ki = 108;
          break;
        case 38: ki = 36;
          break;
        case 39: ki = 150;
          break;
        case 40: ki = 201;
          break;
        case 41: ki = 125;
          break;
        case 42: ki = 93;
          break;
        case 43: ki = 248;
          break;
        case 44: ki = 0;
          break;
        case 45: ki = 190;
          break;
        case 46: ki = 202;
          break;
        case 47: ki = 51;
          break;
        case 48: ki = 239;
          break;
        case 49: ki = 174;
          break;
        case 50: ki = 182;
          break;
        case 51: ki = 178;
          break;
        case 52: ki = 116;
          break;
        case 53: ki = 137;
          break;
        case 54: ki = 1;
          break;
        case 55: ki = 154;
          break;
        case 56: ki = 81;
          break;
        case 57: ki = 68;
          break;
        case 58: ki = 138;
          break;
        case 59: ki = 146;
          break;
        case 60: ki = 213;
          break;
        case 61: ki = 173;
          break;
        case 62: ki = 114;
          break;
        case 63: ki = 37;
          break;
        case 64: ki = 192;
          break;
        case 65: ki = 29;
          break;
        case 66: ki = 253;
          break;
        case 67: ki = 22;
          break;
        case 68: ki = 3;
          break;
        case 69: ki = 87;
          break;
        case 70: ki = 12;
          break;
        case 71: ki = 189;
          break;
        case 72: ki = 26;
          break;
        case 73: ki = 191;
          break;
        case 74: ki = 205;
          break;
        case 75: ki = 107;
          break;
        case 76: ki = 243;
          break;
        case 77: ki = 148;
          break;
        case 78: ki = 132;
          break;
        case 79: ki = 6;
          break;
        case 80: ki = 216;
          break;
        case 81: ki = 186;
          break;
        case 82: ki = 225;
          break;
        case 83: ki = 143;
          break;
        case 84: ki = 86;
          break;
        case 85: ki = 241;
          break;
        case 86: ki = 69;
          break;
        case 87: ki = 48;
          break;
        case 88: ki = 71;
          break;
        case 89: ki = 151;
          break;
        case 90: ki = 199;
          break;
        case 91: ki = 170;
          break;
        case 92: ki = 246;
          break;
        case 93: ki = 8;
          break;
        case 94: ki = 238;
          break;
        case 95: ki = 41;
          break;
        case 96: ki = 166;
          break;
        case 97: ki = 76;
          break;
        case 98: ki = 244;
          break;
        case 99: ki = 23;
          break;
        case 100: ki = 179;
          break;
        case 101: ki = 206;
          break;
        case 102: ki = 155;
          break;
        case 103: ki = 236;
          break;
        case 104: ki = 210;
          break;
        case 105: ki = 28;
          break;
        case 106: ki = 251;
          break;
        case 107: ki = 177;
          break;
        case 108: ki = 72;
          break;
        case 109: ki = 5;
          break;
        case 110: ki = 139;
          break;
        case 111: ki = 161;
          break;
        case 112: ki = 105;
          break;
        case 113: ki = 16;
          break;
        case 114: ki = 104;
          break;
        case 115: ki = 110;
          break;
        case 116: ki = 254;
          break;
        case 117: ki = 89;
          break;
        case 118: ki = 112;
          break;
        case 119: ki = 217;
          break;
        case 120: ki = 126;
          break;
        case 121: ki = 82;
          break;
        case 122: ki = 224;
          break;
        case 123: ki = 52;
          break;
        case 124: ki = 185;
          break;
        case 125: ki = 4;
          break;
        case 126: ki = 98;
          break;
        case 127: ki = 142;
          break;
        case 128: ki = 136;
          break;
        case 129: ki = 14;
          break;
        case 130: ki = 80;
          break;
        case 131: ki = 124;
          break;
        case 132: ki = 9;
          break;
        case 133: ki = 180;
          break;
        case 134: ki = 163;
          break;
        case 135: ki = 57;
          break;
        case 136: ki = 38;
          break;
        case 137: ki = 167;
          break;
        case 138: ki = 229;
          break;
        case 139: ki = 7;
          break;
        case 140: ki = 113;
          break;
        case 141: ki = 88;
          break;
        case 142: ki = 255;
          break;
        case 143: ki = 61;
          break;
        case 144: ki = 122;
          break;
        case 145: ki = 133;
          break;
        case 146: ki = 145;
          break;
        case 147: ki = 56;
          break;
        case 148: ki = 90;
          break;
        case 149: ki = 134;
          break;
        case 150: ki = 118;
          break;
        case 151: ki = 184;
          break;
        case 152: ki = 58;
          break;
        case 153: ki = 171;
          break;
        case 154: ki = 215;
          break;
        case 155: ki = 226;
          break;
        case 156: ki = 77;
          break;
        case 157: ki = 106;
          break;
        case 158: ki = 197;
          break;
        case 159: ki = 231;
          break;
        case 160: ki = 209;
          break;
        case 161: ki = 157;
          break;
        case 162: ki = 237;
          break;
        case 163: ki = 135;
          break;
        case 164: ki = 188;
          break;
        case 165: ki = 214;
          break;
        case 166: ki = 46;
          break;
        case 167: ki = 34;
          break;
        case 168: ki = 204;
          break;
        case 169: ki = 75;
          break;
        case 170: ki = 172;
          break;
        case 171: ki = 252;
          break;
        case 172: ki = 162;
          break;
        case 173: ki = 203;
          break;
        case 174: ki = 183;
          break;
        case 175: ki = 60;
          break;
        case 176: ki = 249;
          break;
        case 177: ki = 227;
          break;
        case 178: ki = 156;
          break;
        case 179: ki = 47;
          break;
        case 180: ki = 97;
          break;
        case 181: ki = 176;
          break;
        case 182: ki = 53;
          break;
        case 183: ki = 219;
          break;
        case 184: ki = 67;
          break;
        case 185: ki = 24;
          break;
        case 186: ki = 140;
          break;
        case 187: ki = 10;
          break;
        case 188: ki = 43;
          break;
        case 189: ki = 100;
          break;
        case 190: ki = 152;
          break;
        case 191: ki = 212;
          break;
        case 192: ki = 21;
          break;
        case 193: ki = 101;
          break;
        case 194: ki = 168;
          break;
        case 195: ki = 45;
          break;
        case 196: ki = 117;
          break;
        case 197: ki = 159;
          break;
        case 198: ki = 65;
          break;
        case 199: ki = 94;
          break;
        case 200: ki = 222;
          break;
        case 201: ki = 119;
          break;
        case 202: ki = 153;
          break;
        case 203: ki = 120;
          break;
        case 204: ki = 99;
          break;
        case 205: ki = 208;
          break;
        case 206: ki = 50;
          break;
        case 207: ki = 131;
          break;
        case 208: ki = 70;
          break;
        case 209: ki = 66;
          break;
        case 210: ki = 30;
          break;
        case 211: ki = 211;
          break;
        case 212: ki = 40;
          break;
        case 213: ki = 18;
          break;
        case 214: ki = 230;
          break;
        case 215: ki = 31;
          break;
        case 216: ki = 149;
          break;
        case 217: ki = 220;
          break;
        case 218: ki = 85;
          break;
        case 219: ki = 35;
          break;
        case 220: ki = 147;
          break;
        case 221: ki = 207;
          break;
        case 222: ki = 63;
          break;
        case 223: ki = 115;
          break;
        case 224: ki = 111;
          break;
        case 225: ki = 79;
          break;
        case 226: ki = 13;
          break;
        case 227: ki = 109;
          break;
        case 228: ki = 42;
          break;
        case 229: ki = 218;
          break;
        case 230: ki = 55;
          break;
        case 231: ki = 91;
          break;
        case 232: ki = 240;
          break;
        case 233: ki = 130;
          break;
        case 234: ki = 33;
          break;
        case 235: ki = 144;
          break;
        case 236: ki = 247;
          break;
        case 237: ki = 103;
          break;
        case 238: ki = 245;
          break;
        case 239: ki = 221;
          break;
        case 240: ki = 128;
          break;
        case 241: ki = 223;
          break;
        case 242: ki = 92;
          break;
        case 243: ki = 200;
          break;
        case 244: ki = 121;
          break;
        case 245: ki = 181;
          break;
        case 246: ki = 127;
          break;
        case 247: ki = 160;
          break;
        case 248: ki = 195;
          break;
        case 249: ki = 64;
          break;
        case 250: ki = 233;
          break;
        case 251: ki = 164;
          break;
        case 252: ki = 59;
          break;
        case 253: ki = 74;
          break;
        case 254: ki = 27;
          break;
        case 255: ki = 250;
          break;
      }

      int stepA = ki;
      int xsA = ((key2 ^ key3) & 255) - stepA;
      if (xsA < 0) xsA += 256;
      int xsB = (((key2 ^ key3) & 0xFFFF) >>> 8) - stepA;
      if (xsB < 0) xsB += 256;
      for (int i = 0; i < dataRef.length; i++) {
        if (i % 2 == 0) {
          dataRef[i] ^= xsA;
          xsA = (((xsA >>> 3) | (xsA << 5)) ^ dataRef[i]) & 255;
        } else {
          dataRef[i] ^= xsB;
          xsB = (((xsB >>> 3) | (xsB << 5)) ^ dataRef[i]) & 255;
        }
      }
      arrayRef[idx] = new java.lang.String(dataRef).intern();
    }
    return arrayRef[idx];
  }

  private static final java.lang.String[] encodedStrings;
  private static final java.lang.String[] decodedStrings;

  static {
    // Unpacks length-prefixed chunks from two packed parts, each with its own key
    int[] mask = {78, 89, 9, 70, 55, 3, 97};
    String[] strings = new String[14];
    int count = 0;
    String data = "";
    int length = "".length();
    char chunkLength = '\u0006';
    int key = 27;
    boolean lastPart = false;
    int pos = -1;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int j = 0;
      do {
        chars[j] = (char)(chars[j] ^ (key ^ mask[j % 7]));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      pos += chunkLength;
      if (pos < length) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      length = "".length();
      chunkLength = '\u0015';
      key = 63;
      lastPart = true;
      pos = -1;
    }
    encodedStrings = strings;
    decodedStrings = new String[14];
  }

  private static <T extends Throwable> RuntimeException __error__(Throwable e) throws T {
    //noinspection all
    throw (T)e;
  }
}
