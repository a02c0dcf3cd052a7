package com.intellij.ide.H.Y.H;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.H.Y.lr;
import com.intellij.ide.H.y.HG;
import com.intellij.ide.H.y.Ha;
import com.intellij.ide.H.y.Hk;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class L {
  private static final Logger e;
  private final List<Consumer<String>> Y;
  @NotNull
  private final com.intellij.ide.H.Y.x P;
  @NotNull
  private final com.intellij.ide.H.l.F v;
  @NotNull
  private final com.intellij.ide.H.H.Y y;
  @NotNull
  private final Runnable H;
  @Nullable
  private com.intellij.ide.H.Y.lH l;
  private static final String[] a;
  private static final String[] b;

  // Unpacks the encrypted string table read by a(int, int, int).
  static {
    long key = 131859072791100L;
    String[] decoded = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0018';
    int offset = -1;
    nextChunk:
    while (true) {
      int seed = 21;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] target = chars;
        int mask = seed;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] targetCopy = target;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= index) {
              String value = new String(target).intern();
              int limitValue = limit;
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  a = decoded;
                  b = new String[20];
                  e = Logger.getInstance(a(-718132530 + -(char) -25525, -718132530 - 26341, (int) key));
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue nextChunk;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u000f';
                  offset = -1;
                  break;
              }
              seed = 64;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorBase = mask;
          char[] buffer = target;
          int position = index;
          while (true) {
            char[] out = buffer;
            int outIndex = position;
            int base = xorBase;
            char current = buffer[position];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 21;
                break;
              case 1:
                salt = 8;
                break;
              case 2:
                salt = 73;
                break;
              case 3:
                salt = 26;
                break;
              case 4:
                salt = 37;
                break;
              case 5:
                salt = 78;
                break;
              default:
                salt = 98;
                break;
            }
            out[outIndex] = (char) (current ^ (base ^ salt));
            index++;
            if (mask != 0) {
              decoding = 1;
              break;
            }
            xorBase = mask;
            buffer = target;
            position = mask;
          }
        }
      }
    }
  }

  public L(@NotNull com.intellij.ide.H.Y.x source, @NotNull long key, @NotNull com.intellij.ide.H.H.Y events,
           @NotNull Runnable runnable) {
    try {
      long sourceKey = key ^ 0x7034dff5779dL;
      if (source == null) {
        l(0);
      }
      if (events == null) {
        l(1);
      }
      if (runnable == null) {
        l(2);
      }
      Y = new ArrayList<>();
      P = source;
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.p.a(sourceKey);
      Method sourceGetter = com.jetbrains.codeWithMe.model.p.d(-7904289419240555641L, key);
      com.intellij.ide.H.y.ld descriptor;
      try {
        descriptor = (com.intellij.ide.H.y.ld) sourceGetter.invoke(source, sourceArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      v = new com.intellij.ide.H.l.p(descriptor,
          (com.intellij.ide.H.y.v) com.jetbrains.codeWithMe.model.p.c(-7904762411093505132L, key).get(null));
      H = runnable;
      this.y = events;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Nullable
  public com.intellij.ide.H.Y.lH l(long key) {
    try {
      return (com.intellij.ide.H.Y.lH) com.jetbrains.codeWithMe.model.p.c(-8803938847991600178L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NlsSafe
  @NotNull
  public String l_3(long key) {
    try {
      try {
        String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        if (key >= 0L && fullApplicationName == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(3);
          Method fail = com.jetbrains.codeWithMe.model.p.d(7978610659443733897L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        return fullApplicationName;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  public String H(long key) {
    try {
      try {
        String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
        if (key > 0L && versionName == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.p.a(4);
          Method fail = com.jetbrains.codeWithMe.model.p.d(-5348635136292344075L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        return versionName;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public List l(short keyHigh, char keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long messageKey = key ^ 0x60e3b660e83L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMiddle = (int) (messageKey << 16 >>> 48);
      int messageKeyLow = (int) (messageKey << 32 >>> 32);
      long nameKey = key ^ 0x62f532ea564L;
      long stateKey = key ^ 0x3e679899bc33L;
      long checkKey = key ^ 0x2d46afb8217fL;
      Object[] firstArgs = com.jetbrains.codeWithMe.model.p.a(a(-487580400 - -4773, 487580400 - 17639, (int) key),
          (short) messageKeyHigh, (char) messageKeyMiddle, messageKeyLow, new Object[0]);
      Method firstMessage = com.jetbrains.codeWithMe.model.p.d(1326072386332962458L, key);
      String firstTitle;
      try {
        firstTitle = (String) firstMessage.invoke(null, firstArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      AbstractAction firstAction = new lz(this, firstTitle);
      String guard = x.l();
      Object[] secondArgs = com.jetbrains.codeWithMe.model.p.a(a(-487580400 - -4772, 487580400 - 12259, (int) key),
          (short) messageKeyHigh, (char) messageKeyMiddle, messageKeyLow, new Object[0]);
      Method secondMessage = com.jetbrains.codeWithMe.model.p.d(1326072386332962458L, key);
      String secondTitle;
      try {
        secondTitle = (String) secondMessage.invoke(null, secondArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      z secondAction = new z(this, secondTitle);
      String thirdMessageKey = a(-487580400 - -4775, 487580400 - 9472, (int) key);
      Object[] thirdParams = new Object[1];
      Object[] nameArgs = com.jetbrains.codeWithMe.model.p.a(nameKey);
      Method nameGetter = com.jetbrains.codeWithMe.model.p.d(1197614806155173509L, key);
      String name;
      try {
        name = (String) nameGetter.invoke(this, nameArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      thirdParams[0] = name;
      Object[] thirdArgs = com.jetbrains.codeWithMe.model.p.a(thirdMessageKey, (short) messageKeyHigh,
          (char) messageKeyMiddle, messageKeyLow, thirdParams);
      Method thirdMessage = com.jetbrains.codeWithMe.model.p.d(1326072386332962458L, key);
      String thirdTitle;
      try {
        thirdTitle = (String) thirdMessage.invoke(null, thirdArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      AbstractAction thirdAction = new V(this, thirdTitle);
      Object stateOwner = com.jetbrains.codeWithMe.model.p.c(1197597738605874960L, key).get(this);
      Object[] stateArgs = com.jetbrains.codeWithMe.model.p.a(stateKey);
      Method stateGetter = com.jetbrains.codeWithMe.model.p.d(1232384473089878178L, key);
      com.intellij.ide.H.z state;
      String guardCopy;
      try {
        state = (com.intellij.ide.H.z) stateGetter.invoke(stateOwner, stateArgs);
        guardCopy = guard;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      int actionCount;
      sized:
      {
        defaultSize:
        {
          markFirst:
          {
            IllegalArgumentException checkFailure;
            IllegalArgumentException markFailure;
            checkFailed:
            {
              IllegalArgumentException lookupFailure;
              lookupFailed:
              {
                try {
                  if (guardCopy != null) {
                    break defaultSize;
                  }
                  if (state == null) {
                    break markFirst;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw a(ex);
                  } catch (IllegalArgumentException rethrown) {
                    lookupFailure = rethrown;
                    break lookupFailed;
                  }
                }
                try {
                  try {
                    Object[] checkArgs = com.jetbrains.codeWithMe.model.p.a(checkKey);
                    Method check = com.jetbrains.codeWithMe.model.p.d(1286624154912698496L, key);
                    try {
                      actionCount = ((Boolean) check.invoke(state, checkArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException invocation) {
                      throw invocation.getTargetException();
                    }
                    if (guardCopy != null) {
                      break sized;
                    }
                  } catch (IllegalArgumentException ex) {
                    lookupFailure = ex;
                    break lookupFailed;
                  }
                  if (actionCount == 0) {
                    break markFirst;
                  }
                } catch (IllegalArgumentException ex) {
                  checkFailure = ex;
                  break checkFailed;
                }
                try {
                  thirdAction.putValue(a(-487580400 - -4774, 487580400 - 20178, (int) key), true);
                  Object[] emptyListArgs = com.jetbrains.codeWithMe.model.p.a(new Action[]{});
                  Method emptyListOf = com.jetbrains.codeWithMe.model.p.d(1229184994670985819L, key);
                  try {
                    return (List) emptyListOf.invoke(null, emptyListArgs);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                } catch (IllegalArgumentException ex) {
                  markFailure = ex;
                  throw a(markFailure);
                }
              }
              try {
                throw a(lookupFailure);
              } catch (IllegalArgumentException ex) {
                checkFailure = ex;
              }
            }
            try {
              throw a(checkFailure);
            } catch (IllegalArgumentException ex) {
              markFailure = ex;
            }
            throw a(markFailure);
          }
          firstAction.putValue(a(-487580400 - -4769, -487580400 - -7962, (int) key), true);
        }
        actionCount = 2;
      }
      Action[] actions = new Action[actionCount];
      actions[0] = firstAction;
      actions[1] = secondAction;
      Object[] listArgs = com.jetbrains.codeWithMe.model.p.a(actions);
      Method listOf = com.jetbrains.codeWithMe.model.p.d(1229184994670985819L, key);
      try {
        return (List) listOf.invoke(null, listArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void l_4(long key) {
    try {
      long recordKey = key ^ 0x1b4c634da781L;
      long serviceKey = key ^ 0x314d0a72d691L;
      long locatorKey = key ^ 0x6d741c79cfefL;
      long targetKey = key ^ 0x5108715d3701L;
      long urlKey = key ^ 0x63b401632e61L;
      int urlKeyHigh = (int) (urlKey >>> 48);
      int urlKeyMiddle = (int) (urlKey << 16 >>> 48);
      int urlKeyLow = (int) (urlKey << 32 >>> 32);
      Object recorder = com.jetbrains.codeWithMe.model.p.c(-7237120052559601737L, key).get(this);
      Object[] recordArgs = com.jetbrains.codeWithMe.model.p.a(recordKey,
          com.jetbrains.codeWithMe.model.p.c(-7237219704858087157L, key).get(null),
          com.jetbrains.codeWithMe.model.p.c(-7236743024708478826L, key).get(null));
      Method record = com.jetbrains.codeWithMe.model.p.d(-7237169226217603503L, key);
      try {
        record.invoke(recorder, recordArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] serviceArgs = com.jetbrains.codeWithMe.model.p.a(serviceKey);
      Method serviceGetter = com.jetbrains.codeWithMe.model.p.d(-7402774111869596550L, key);
      Object service;
      try {
        service = serviceGetter.invoke(null, serviceArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] locatorArgs = com.jetbrains.codeWithMe.model.p.a(locatorKey);
      Method locatorGetter = com.jetbrains.codeWithMe.model.p.d(-7370894070393903133L, key);
      com.intellij.ide.H.V locatorValue;
      try {
        locatorValue = (com.intellij.ide.H.V) locatorGetter.invoke(service, locatorArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      com.intellij.ide.H.V locator = locatorValue;
      Object targetOwner = com.jetbrains.codeWithMe.model.p.c(-7229166203658402782L, key).get(this);
      Object[] targetArgs = com.jetbrains.codeWithMe.model.p.a(targetKey);
      Method targetGetter = com.jetbrains.codeWithMe.model.p.d(-7338580090852334704L, key);
      Object target;
      try {
        target = targetGetter.invoke(targetOwner, targetArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] urlArgs = com.jetbrains.codeWithMe.model.p.a((short) urlKeyHigh, target, (char) urlKeyMiddle,
          urlKeyLow, false);
      Method urlBuilder = com.jetbrains.codeWithMe.model.p.d(-7370647939375494073L, key);
      String url;
      try {
        url = (String) urlBuilder.invoke(locator, urlArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void l(Runnable before, long key, Runnable after) {
    try {
      long recordKey = key ^ 0x1634a91bae0eL;
      long taskKey = key ^ 0x5f4eea3e29ecL;
      Object recorder = com.jetbrains.codeWithMe.model.p.c(-2350423673255994554L, key).get(this);
      Object[] recordArgs = com.jetbrains.codeWithMe.model.p.a(recordKey);
      Method record = com.jetbrains.codeWithMe.model.p.d(-2350061591635730734L, key);
      try {
        record.invoke(recorder, recordArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      before.run();
      Object[] taskArgs = com.jetbrains.codeWithMe.model.p.a((Callable<o>) () -> {
        try {
          long lambdaKey = 110799368678397L;
          long loadKey = lambdaKey ^ 0x7a694175f1ceL;
          Object[] loadArgs = com.jetbrains.codeWithMe.model.p.a((short) (int) (loadKey >>> 48),
              (char) (int) (loadKey << 16 >>> 48), (int) (loadKey << 32 >>> 32));
          Method load = com.jetbrains.codeWithMe.model.p.d(-1702750538524090320L, lambdaKey);
          try {
            return (o) load.invoke(this, loadArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, taskKey, (Consumer<o>) result -> {
        try {
          long lambdaKey = 42504358232614L;
          long messageKey = lambdaKey ^ 0x61e488ba9fa6L;
          int messageKeyHigh = (int) (messageKey >>> 48);
          int messageKeyMiddle = (int) (messageKey << 16 >>> 48);
          int messageKeyLow = (int) (messageKey << 32 >>> 32);
          long notifyKey = lambdaKey ^ 0x24ea2c778d7dL;
          int notifyKeyHigh = (int) (notifyKey >>> 48);
          int notifyKeyMiddle = (int) (notifyKey << 16 >>> 48);
          int notifyKeyLow = (int) (notifyKey << 32 >>> 32);
          long settingsKey = lambdaKey ^ 0x598d2b452d16L;
          long applyKey = lambdaKey ^ 0x4a5e3e943ed0L;
          int applyKeyHigh = (int) (applyKey >>> 48);
          int applyKeyMiddle = (int) (applyKey << 16 >>> 48);
          int applyKeyLow = (int) (applyKey << 32 >>> 32);
          long refreshKey = lambdaKey ^ 0x4618485edc8cL;
          long finishKey = lambdaKey ^ 0x79196719e21aL;
          int finishKeyHigh = (int) (finishKey >>> 48);
          int finishKeyMiddle = (int) (finishKey << 16 >>> 48);
          int finishKeyLow = (int) (finishKey << 32 >>> 32);
          String guard = x.l();
          loaded:
          {
            Exception failure;
            try {
              if (guard != null) {
                return;
              }
              try {
                if ((com.intellij.l.l.H) com.jetbrains.codeWithMe.model.p.c(-9099004218388045121L, lambdaKey)
                    .get(result) == null) {
                  ((Logger) com.jetbrains.codeWithMe.model.p.c(-9099135995499763398L, lambdaKey).get(null))
                      .error(a(1361948370 - (char) -4037, 1361817300 + (char) -1670, (int) lambdaKey));
                  Object[] messageArgs = com.jetbrains.codeWithMe.model.p.a(a(1361948370 - (char) -4038,
                      -1361817300 + -(char) -4599, (int) lambdaKey), (short) messageKeyHigh,
                      (char) messageKeyMiddle, messageKeyLow, new Object[0]);
                  Method message = com.jetbrains.codeWithMe.model.p.d(-8988551376237215809L, lambdaKey);
                  Object text;
                  try {
                    text = message.invoke(null, messageArgs);
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                  Object[] notifyArgs = com.jetbrains.codeWithMe.model.p.a(text, (short) notifyKeyHigh,
                      (char) notifyKeyMiddle, notifyKeyLow,
                      com.jetbrains.codeWithMe.model.p.c(-9099309588123918075L, lambdaKey).get(null));
                  Method notifier = com.jetbrains.codeWithMe.model.p.d(-9099085073466646162L, lambdaKey);
                  try {
                    notifier.invoke(this, notifyArgs);
                    return;
                  } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                  }
                }
                break loaded;
              } catch (Exception ex) {
                failure = ex;
              }
            } catch (Exception ex) {
              try {
                throw a(ex);
              } catch (Exception rethrown) {
                failure = rethrown;
              }
            }
            throw a(failure);
          }
          try {
            Object tracker = com.jetbrains.codeWithMe.model.p.c(-9098433264066585035L, lambdaKey).get(this);
            Object settingsOwner = com.jetbrains.codeWithMe.model.p.c(-9098433264066585035L, lambdaKey).get(this);
            Object[] settingsArgs = com.jetbrains.codeWithMe.model.p.a(settingsKey);
            Method settingsGetter = com.jetbrains.codeWithMe.model.p.d(-9205594253816350329L, lambdaKey);
            Object settings;
            try {
              settings = settingsGetter.invoke(settingsOwner, settingsArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            Object[] applyArgs = com.jetbrains.codeWithMe.model.p.a((short) applyKeyHigh, settings,
                (char) applyKeyMiddle,
                com.jetbrains.codeWithMe.model.p.c(-9113548617217515254L, lambdaKey).get(result), applyKeyLow);
            Method apply = com.jetbrains.codeWithMe.model.p.d(-8941757842529304825L, lambdaKey);
            try {
              apply.invoke(tracker, applyArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            ((Runnable) com.jetbrains.codeWithMe.model.p.c(-9113487918579334493L, lambdaKey).get(this)).run();
            Object[] refreshArgs = com.jetbrains.codeWithMe.model.p.a(refreshKey);
            Method refresh = com.jetbrains.codeWithMe.model.p.d(-9113391136582107148L, lambdaKey);
            try {
              refresh.invoke(this, refreshArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            Object finishOwner = com.jetbrains.codeWithMe.model.p.c(-9098433264066585035L, lambdaKey).get(this);
            Object[] finishArgs = com.jetbrains.codeWithMe.model.p.a(false, (short) finishKeyHigh,
                (char) finishKeyMiddle, finishKeyLow);
            Method finish = com.jetbrains.codeWithMe.model.p.d(-9099194339570111490L, lambdaKey);
            try {
              finish.invoke(finishOwner, finishArgs);
              return;
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Exception problem) {
            ((Logger) com.jetbrains.codeWithMe.model.p.c(-9099135995499763398L, lambdaKey).get(null)).error(problem);
            Object[] notifyArgs = com.jetbrains.codeWithMe.model.p.a(problem.getMessage(), (short) notifyKeyHigh,
                (char) notifyKeyMiddle, notifyKeyLow,
                com.jetbrains.codeWithMe.model.p.c(-9099309588123918075L, lambdaKey).get(null));
            Method notifier = com.jetbrains.codeWithMe.model.p.d(-9099085073466646162L, lambdaKey);
            try {
              notifier.invoke(this, notifyArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } finally {
            after.run();
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }, (Consumer<Exception>) error -> {
        try {
          long lambdaKey = 89623649393484L;
          long textKey = lambdaKey ^ 0x6accf93acc41L;
          int textKeyHigh = (int) (textKey >>> 48);
          int textKeyMiddle = (int) (textKey << 16 >>> 48);
          int textKeyLow = (int) (textKey << 32 >>> 32);
          long notifyKey = lambdaKey ^ 0x53c15c921417L;
          int notifyKeyHigh = (int) (notifyKey >>> 48);
          int notifyKeyMiddle = (int) (notifyKey << 16 >>> 48);
          int notifyKeyLow = (int) (notifyKey << 32 >>> 32);
          String guard = x.l();
          ((Logger) com.jetbrains.codeWithMe.model.p.c(1788798963493744720L, lambdaKey).get(null)).error(error);
          String guardCopy = guard;
          String message = error.getMessage();
          boolean flag;
          classified:
          {
            plainMessage:
            {
              try {
                flag = error instanceof com.intellij.ide.H.G;
                if (guardCopy != null) {
                  break classified;
                }
                if (!flag) {
                  break plainMessage;
                }
              } catch (IllegalArgumentException ex) {
                throw a(ex);
              }
              com.intellij.ide.H.G failure = (com.intellij.ide.H.G) error;
              try {
                Object[] textArgs = com.jetbrains.codeWithMe.model.p.a((short) textKeyHigh, (char) textKeyMiddle,
                    textKeyLow);
                Method textGetter = com.jetbrains.codeWithMe.model.p.d(1942717864597046640L, lambdaKey);
                String text;
                try {
                  text = (String) textGetter.invoke(failure, textArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                flag = StringUtil.isEmpty(text);
                if (guardCopy != null) {
                  break classified;
                }
                if (flag) {
                  break plainMessage;
                }
              } catch (IllegalArgumentException ex) {
                throw a(ex);
              }
              Object[] textArgs = com.jetbrains.codeWithMe.model.p.a((short) textKeyHigh, (char) textKeyMiddle,
                  textKeyLow);
              Method textGetter = com.jetbrains.codeWithMe.model.p.d(1942717864597046640L, lambdaKey);
              try {
                message = (String) textGetter.invoke(failure, textArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            }
            flag = error instanceof E;
          }
          com.intellij.ide.H.H.e event;
          chosen:
          {
            try {
              if (flag) {
                event = (com.intellij.ide.H.H.e) com.jetbrains.codeWithMe.model.p.c(1796268795316416064L,
                    lambdaKey).get(null);
                break chosen;
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
            event = (com.intellij.ide.H.H.e) com.jetbrains.codeWithMe.model.p.c(1788691051112101999L, lambdaKey)
                .get(null);
          }
          com.intellij.ide.H.H.e eventCopy = event;
          Object[] notifyArgs = com.jetbrains.codeWithMe.model.p.a(message, (short) notifyKeyHigh,
              (char) notifyKeyMiddle, notifyKeyLow, eventCopy);
          Method notifier = com.jetbrains.codeWithMe.model.p.d(1789047800283248644L, lambdaKey);
          try {
            notifier.invoke(this, notifyArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          after.run();
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method runTask = com.jetbrains.codeWithMe.model.p.d(-2349970837312468713L, key);
      try {
        runTask.invoke(null, taskArgs);
        return;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void H_3(long key) {
    try {
      long clientKey = key ^ 0x7fd01834100aL;
      long optionsKey = key ^ 0x4aeea93c457aL;
      long numberKey = key ^ 0x4b0dd44e0e1dL;
      long stateKey = key ^ 0x1f95631bf19aL;
      long stateTextKey = key ^ 0x79a28e1d3735L;
      long holderKey = key ^ 0x15585a336df4L;
      long detailKey = key ^ 0x532dd216ec29L;
      long urlsKey = key ^ 0x23e90e3f0974L;
      long builderKey = key ^ 0x1fbb74d0f80cL;
      int builderKeyHigh = (int) (builderKey >>> 48);
      int builderKeyMiddle = (int) (builderKey << 16 >>> 48);
      int builderKeyLow = (int) (builderKey << 32 >>> 32);
      long reportKey = key ^ 0x4ff8812353b7L;
      int reportKeyHigh = (int) (reportKey >>> 48);
      int reportKeyMiddle = (int) (reportKey << 16 >>> 48);
      int reportKeyLow = (int) (reportKey << 32 >>> 32);
      String guard = x.l();
      Object[] clientArgs = com.jetbrains.codeWithMe.model.p.a(clientKey);
      Method clientGetter = com.jetbrains.codeWithMe.model.p.d(6908344496296610529L, key);
      com.intellij.ide.H.U clientValue;
      try {
        clientValue = (com.intellij.ide.H.U) clientGetter.invoke(null, clientArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      com.intellij.ide.H.U client = clientValue;
      Object[] optionsArgs = com.jetbrains.codeWithMe.model.p.a(optionsKey);
      Method optionsGetter = com.jetbrains.codeWithMe.model.p.d(6908105627412438105L, key);
      Object options;
      try {
        options = optionsGetter.invoke(client, optionsArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] numberArgs = com.jetbrains.codeWithMe.model.p.a(numberKey);
      Method numberGetter = com.jetbrains.codeWithMe.model.p.d(6849599913745015456L, key);
      int number;
      try {
        number = (Integer) numberGetter.invoke(options, numberArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      String numberText = Integer.toString(number);
      Object stateOwner = com.jetbrains.codeWithMe.model.p.c(6717005863680754361L, key).get(this);
      Object[] stateArgs = com.jetbrains.codeWithMe.model.p.a(stateKey);
      Method stateGetter = com.jetbrains.codeWithMe.model.p.d(6679804532936467723L, key);
      com.intellij.ide.H.z state;
      String guardCopy;
      try {
        state = (com.intellij.ide.H.z) stateGetter.invoke(stateOwner, stateArgs);
        guardCopy = guard;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      String stateText;
      resolved:
      {
        Object current;
        InvocationTargetException invocationFailure;
        converted:
        {
          present:
          {
            checked:
            {
              IllegalArgumentException failure;
              try {
                current = state;
                if (key < 0L) {
                  break converted;
                }
                if (guardCopy != null) {
                  break present;
                }
                if (current != null) {
                  break checked;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw a(failure);
                }
              }
              try {
                stateText = null;
                break resolved;
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
              throw a(failure);
            }
            current = state;
          }
          Object[] stateTextArgs = com.jetbrains.codeWithMe.model.p.a(stateTextKey);
          Method stateTextGetter = com.jetbrains.codeWithMe.model.p.d(6908213613548467499L, key);
          Object target = current;
          try {
            current = stateTextGetter.invoke(target, stateTextArgs);
          } catch (InvocationTargetException ex) {
            invocationFailure = ex;
            throw invocationFailure.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          stateText = (String) current;
          break resolved;
        } catch (InvocationTargetException ex) {
          invocationFailure = ex;
        }
        throw invocationFailure.getTargetException();
      }
      String stateTextCopy = stateText;
      Object holderOwner = com.jetbrains.codeWithMe.model.p.c(6716080698606247748L, key).get(this);
      Object[] holderArgs = com.jetbrains.codeWithMe.model.p.a(holderKey);
      Method holderGetter = com.jetbrains.codeWithMe.model.p.d(6666901840298780128L, key);
      Object holder;
      try {
        holder = holderGetter.invoke(holderOwner, holderArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] detailArgs = com.jetbrains.codeWithMe.model.p.a(detailKey);
      Method detailGetter = com.jetbrains.codeWithMe.model.p.d(6675572488612749537L, key);
      String detailValue;
      try {
        detailValue = (String) detailGetter.invoke(holder, detailArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      String detail = detailValue;
      Object[] urlsArgs = com.jetbrains.codeWithMe.model.p.a(urlsKey);
      Method urlsGetter = com.jetbrains.codeWithMe.model.p.d(6858450585786884472L, key);
      Object urls;
      try {
        urls = urlsGetter.invoke(client, urlsArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] builderArgs = com.jetbrains.codeWithMe.model.p.a((short) builderKeyHigh, (char) builderKeyMiddle,
          builderKeyLow);
      Method builderGetter = com.jetbrains.codeWithMe.model.p.d(6670065532124403719L, key);
      Object builder;
      try {
        builder = builderGetter.invoke(urls, builderArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] reportArgs = com.jetbrains.codeWithMe.model.p.a(stateTextCopy, (short) reportKeyHigh, numberText,
          (char) reportKeyMiddle, reportKeyLow, detail);
      Method report = com.jetbrains.codeWithMe.model.p.d(6699826517226726606L, key);
      String reportUrl;
      try {
        reportUrl = (String) report.invoke(builder, reportArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      String url;
      try {
        url = reportUrl;
        if (guardCopy == null) {
          if (url == null) {
            return;
          }
          url = reportUrl;
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void l(long key, JComponent component) {
    try {
      long recordKey = key ^ 0x72d59d14f026L;
      Object recorder = com.jetbrains.codeWithMe.model.p.c(-7625543258747629045L, key).get(this);
      Object[] recordArgs = com.jetbrains.codeWithMe.model.p.a(recordKey,
          com.jetbrains.codeWithMe.model.p.c(-7625704207884682057L, key).get(null));
      Method record = com.jetbrains.codeWithMe.model.p.d(-7624865223144465398L, key);
      try {
        record.invoke(recorder, recordArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      HttpConfigurable.editConfigurable(component);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void l(Consumer listener, long key) {
    try {
      Object listeners = com.jetbrains.codeWithMe.model.p.c(-584614962196677792L, key).get(this);
      Object[] addArgs = com.jetbrains.codeWithMe.model.p.a(listener);
      Method add = com.jetbrains.codeWithMe.model.p.d(-733595486153581682L, key);
      try {
        add.invoke(listeners, addArgs);
        return;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private o l_5(short keyHigh, char keyMiddle, int keyLow) throws com.intellij.ide.H.G {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long modeKey = key ^ 0x4089040a09b3L;
      int modeKeyHigh = (int) (modeKey >>> 48);
      int modeKeyMiddle = (int) (modeKey << 16 >>> 48);
      int modeKeyLow = (int) (modeKey << 32 >>> 32);
      long workerKey = key ^ 0x353e7e2871c5L;
      long messageKey = key ^ 0x59e0e5e107b3L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMiddle = (int) (messageKey << 16 >>> 48);
      int messageKeyLow = (int) (messageKey << 32 >>> 32);
      long errorKey = key ^ 0x342f5b70d222L;
      int errorKeyHigh = (int) (errorKey >>> 48);
      int errorKeyMiddle = (int) (errorKey << 16 >>> 48);
      int errorKeyLow = (int) (errorKey << 32 >>> 32);
      long assetKey = key ^ 0x6b447f36296dL;
      long sessionKey = key ^ 0x38c893e06014L;
      long activationKey = key ^ 0x2e7398100f1dL;
      long resultKey = key ^ 0x4bb091e40276L;
      long handlerKey = key ^ 0x87db2906205L;
      long credentialsKey = key ^ 0x38583eeef67dL;
      long selectKey = key ^ 0x552706e55225L;
      int selectKeyHigh = (int) (selectKey >>> 48);
      int selectKeyMiddle = (int) (selectKey << 16 >>> 48);
      int selectKeyLow = (int) (selectKey << 32 >>> 32);
      String guard = x.l();
      L self;
      handlerPath:
      {
        otherMode:
        {
          try {
            self = this;
            if (guard != null) {
              break handlerPath;
            }
            Object modeOwner = com.jetbrains.codeWithMe.model.p.c(1850189807553944541L, key).get(self);
            Object[] modeArgs = com.jetbrains.codeWithMe.model.p.a((short) modeKeyHigh, (char) modeKeyMiddle,
                modeKeyLow);
            Method modeGetter = com.jetbrains.codeWithMe.model.p.d(1764527043331049042L, key);
            com.intellij.ide.H.l.J mode;
            try {
              mode = (com.intellij.ide.H.l.J) modeGetter.invoke(modeOwner, modeArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            if (mode != (com.intellij.ide.H.l.J) com.jetbrains.codeWithMe.model.p.c(1762640163935599730L, key)
                .get(null)) {
              break otherMode;
            }
          } catch (com.intellij.ide.H.G failure) {
            throw a(failure);
          }
          Object[] workerArgs = com.jetbrains.codeWithMe.model.p.a(com.jetbrains.codeWithMe.model.p.c(1850670632525432352L,
              key).get(this), workerKey);
          Method workerLookup = com.jetbrains.codeWithMe.model.p.d(1850214396598465945L, key);
          Hk worker;
          try {
            worker = (Hk) workerLookup.invoke(null, workerArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          try {
            if (worker == null) {
              Object[] messageArgs = com.jetbrains.codeWithMe.model.p.a(a(1014481800 - (char) -25336,
                  1014481800 - (char) -20601, (int) key), (short) messageKeyHigh, (char) messageKeyMiddle,
                  messageKeyLow, new Object[0]);
              Method message = com.jetbrains.codeWithMe.model.p.d(1970175448941045674L, key);
              String text;
              try {
                text = (String) message.invoke(null, messageArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              throw new E((short) errorKeyHigh, (char) errorKeyMiddle, text, errorKeyLow);
            }
          } catch (com.intellij.ide.H.G failure) {
            throw a(failure);
          }
          Object assetOwner = com.jetbrains.codeWithMe.model.p.c(1850189807553944541L, key).get(this);
          Object[] assetArgs = com.jetbrains.codeWithMe.model.p.a(assetKey);
          Method assetGetter = com.jetbrains.codeWithMe.model.p.d(1737520818397471097L, key);
          lr asset;
          try {
            asset = (lr) assetGetter.invoke(assetOwner, assetArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          com.intellij.ide.H.y.V context = (com.intellij.ide.H.y.V) com.jetbrains.codeWithMe.model.p.c(1991697369975230408L,
              key).get(null);
          Object[] listenersArgs = com.jetbrains.codeWithMe.model.p.d();
          Method listenersGetter = com.jetbrains.codeWithMe.model.p.d(1986268525885006056L, key);
          List listeners;
          try {
            listeners = (List) listenersGetter.invoke(null, listenersArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] activationArgs = com.jetbrains.codeWithMe.model.p.a(activationKey,
              new com.intellij.ide.H.y.e(sessionKey, asset, context, listeners));
          Method activate = com.jetbrains.codeWithMe.model.p.d(1991244902387548048L, key);
          try {
            activate.invoke(worker, activationArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] resultArgs = com.jetbrains.codeWithMe.model.p.a(resultKey);
          Method resultGetter = com.jetbrains.codeWithMe.model.p.d(1991349464190038287L, key);
          Ha result;
          try {
            result = (Ha) resultGetter.invoke(worker, resultArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          return new o(worker, result);
        }
        self = this;
      }
      Object[] handlerArgs = com.jetbrains.codeWithMe.model.p.a(handlerKey,
          com.jetbrains.codeWithMe.model.p.c(1850670632525432352L, key).get(self));
      Method handlerLookup = com.jetbrains.codeWithMe.model.p.d(1850321312899835544L, key);
      HG handler;
      try {
        handler = (HG) handlerLookup.invoke(null, handlerArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object current;
      InvocationTargetException invocationFailure;
      loaded:
      {
        selected:
        {
          found:
          {
            com.intellij.ide.H.G failure;
            try {
              if (false) {
                throw (com.intellij.ide.H.G) null;
              }
              current = handler;
              if (keyMiddle < '\0') {
                break loaded;
              }
              if (guard != null) {
                break selected;
              }
              if (current != null) {
                break found;
              }
            } catch (com.intellij.ide.H.G ex) {
              try {
                throw a(ex);
              } catch (com.intellij.ide.H.G rethrown) {
                failure = rethrown;
                throw a(failure);
              }
            }
            try {
              Object[] messageArgs = com.jetbrains.codeWithMe.model.p.a(a(1014481800 - (char) -25339,
                  1014481800 - 20726, (int) key), (short) messageKeyHigh, (char) messageKeyMiddle, messageKeyLow,
                  new Object[0]);
              Method message = com.jetbrains.codeWithMe.model.p.d(1970175448941045674L, key);
              String text;
              try {
                text = (String) message.invoke(null, messageArgs);
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
              throw new E((short) errorKeyHigh, (char) errorKeyMiddle, text, errorKeyLow);
            } catch (com.intellij.ide.H.G ex) {
              failure = ex;
            }
            throw a(failure);
          }
          Object[] credentialsArgs = com.jetbrains.codeWithMe.model.p.a(credentialsKey);
          Method credentialsGetter = com.jetbrains.codeWithMe.model.p.d(1999542422769044605L, key);
          Object credentials;
          try {
            credentials = credentialsGetter.invoke(handler, credentialsArgs);
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
          Object[] selectArgs = com.jetbrains.codeWithMe.model.p.a(credentials, (short) selectKeyHigh,
              (char) selectKeyMiddle, selectKeyLow);
          Method select = com.jetbrains.codeWithMe.model.p.d(1999068025621809903L, key);
          try {
            select.invoke(handler, selectArgs);
            current = handler;
          } catch (InvocationTargetException invocation) {
            throw invocation.getTargetException();
          }
        }
        Object[] currentArgs = com.jetbrains.codeWithMe.model.p.d();
        Method currentGetter = com.jetbrains.codeWithMe.model.p.d(1999502747526655378L, key);
        Object target = current;
        try {
          current = currentGetter.invoke(target, currentArgs);
        } catch (InvocationTargetException ex) {
          invocationFailure = ex;
          throw invocationFailure.getTargetException();
        }
      }
      com.intellij.l.l.H state;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        state = (com.intellij.l.l.H) current;
      } catch (InvocationTargetException ex) {
        invocationFailure = ex;
        throw invocationFailure.getTargetException();
      }
      return new o(handler, state);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private void l(String message, short keyHigh, char keyMiddle, int keyLow, com.intellij.ide.H.H.e event) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long recordKey = key ^ 0x33d5001fdf9fL;
      Object recorder = com.jetbrains.codeWithMe.model.p.c(935264143428782301L, key).get(this);
      Object[] recordArgs = com.jetbrains.codeWithMe.model.p.a(recordKey, event);
      Method record = com.jetbrains.codeWithMe.model.p.d(934636332166475924L, key);
      try {
        record.invoke(recorder, recordArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      ((List) com.jetbrains.codeWithMe.model.p.c(920439267184640069L, key).get(this))
          .forEach((Consumer<Consumer>) listener -> {
            try {
              long lambdaKey = 96969819773348L;
              Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(message);
              Method accept = com.jetbrains.codeWithMe.model.p.d(6399620047102928462L, lambdaKey);
              try {
                accept.invoke(listener, acceptArgs);
                return;
              } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow$(thrown);
            }
          });
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static Hk l(com.intellij.ide.H.Y.x source, long key) {
    try {
      long sessionKey = key ^ 0x54b73836c4c6L;
      long containerKey = key ^ 0x28fb7dc9ba00L;
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.p.a(sessionKey);
      Method sessionGetter = com.jetbrains.codeWithMe.model.p.d(7633361635022065751L, key);
      Object session;
      try {
        session = sessionGetter.invoke(source, sessionArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] containerArgs = com.jetbrains.codeWithMe.model.p.a(session, containerKey);
      Method containerGetter = com.jetbrains.codeWithMe.model.p.d(7628966916145525298L, key);
      Object container;
      try {
        container = containerGetter.invoke(source, containerArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] streamArgs = com.jetbrains.codeWithMe.model.p.d();
      Method streamGetter = com.jetbrains.codeWithMe.model.p.d(7647260513743232076L, key);
      Object stream;
      try {
        stream = streamGetter.invoke(container, streamArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] filterArgs = com.jetbrains.codeWithMe.model.p.a((Predicate<com.intellij.ide.H.F>) feature -> feature instanceof Hk);
      Method filter = com.jetbrains.codeWithMe.model.p.d(7647173591233217156L, key);
      Object filtered;
      try {
        filtered = filter.invoke(stream, filterArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.p.a((Function<com.intellij.ide.H.F, Hk>) feature -> (Hk) feature);
      Method map = com.jetbrains.codeWithMe.model.p.d(7652110089272255538L, key);
      Object mapped;
      try {
        mapped = map.invoke(filtered, mapArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] findArgs = com.jetbrains.codeWithMe.model.p.d();
      Method find = com.jetbrains.codeWithMe.model.p.d(7524212695533171337L, key);
      Object found;
      try {
        found = find.invoke(mapped, findArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] orElseArgs = com.jetbrains.codeWithMe.model.p.a(null);
      Method orElse = com.jetbrains.codeWithMe.model.p.d(7557609787121046375L, key);
      Object value;
      try {
        value = orElse.invoke(found, orElseArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      return (Hk) value;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static HG l(long key, com.intellij.ide.H.Y.x source) {
    try {
      long sessionKey = key ^ 0x69f4f48ed706L;
      long containerKey = key ^ 0x15b8b171a9c0L;
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.p.a(sessionKey);
      Method sessionGetter = com.jetbrains.codeWithMe.model.p.d(8804282964166689687L, key);
      Object session;
      try {
        session = sessionGetter.invoke(source, sessionArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] containerArgs = com.jetbrains.codeWithMe.model.p.a(session, containerKey);
      Method containerGetter = com.jetbrains.codeWithMe.model.p.d(8799952025840755186L, key);
      Object container;
      try {
        container = containerGetter.invoke(source, containerArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] streamArgs = com.jetbrains.codeWithMe.model.p.d();
      Method streamGetter = com.jetbrains.codeWithMe.model.p.d(8782225605047439244L, key);
      Object stream;
      try {
        stream = streamGetter.invoke(container, streamArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] filterArgs = com.jetbrains.codeWithMe.model.p.a((Predicate<com.intellij.ide.H.F>) feature -> feature instanceof HG);
      Method filter = com.jetbrains.codeWithMe.model.p.d(8782030950005231940L, key);
      Object filtered;
      try {
        filtered = filter.invoke(stream, filterArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.p.a((Function<com.intellij.ide.H.F, HG>) feature -> (HG) feature);
      Method map = com.jetbrains.codeWithMe.model.p.d(8787082346881447922L, key);
      Object mapped;
      try {
        mapped = map.invoke(filtered, mapArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] findArgs = com.jetbrains.codeWithMe.model.p.d();
      Method find = com.jetbrains.codeWithMe.model.p.d(8911324964029014345L, key);
      Object found;
      try {
        found = find.invoke(mapped, findArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      Object[] orElseArgs = com.jetbrains.codeWithMe.model.p.a(null);
      Method orElse = com.jetbrains.codeWithMe.model.p.d(8872719417585533095L, key);
      Object value;
      try {
        value = orElse.invoke(found, orElseArgs);
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
      return (HG) value;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static void l(Callable task, long key, Consumer onSuccess, Consumer onFailure) {
    try {
      Application application = ApplicationManager.getApplication();
      Object[] runArgs = com.jetbrains.codeWithMe.model.p.a((Runnable) () -> {
        try {
          long lambdaKey = 103652604168316L;
          try {
            Object[] callArgs = com.jetbrains.codeWithMe.model.p.d();
            Method call = com.jetbrains.codeWithMe.model.p.d(-3756058642056394967L, lambdaKey);
            Object result;
            try {
              result = (Object) call.invoke(task, callArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            SwingUtilities.invokeLater(() -> {
              try {
                long deliverKey = 104556628583801L;
                Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(result);
                Method accept = com.jetbrains.codeWithMe.model.p.d(-6625635487806383469L, deliverKey);
                try {
                  accept.invoke(onSuccess, acceptArgs);
                  return;
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              } catch (Throwable thrown) {
                throw rethrow$(thrown);
              }
            });
          } catch (Exception failure) {
            SwingUtilities.invokeLater(() -> {
              try {
                long deliverKey = 3403770068715L;
                Object[] acceptArgs = com.jetbrains.codeWithMe.model.p.a(failure);
                Method accept = com.jetbrains.codeWithMe.model.p.d(9196174172527640833L, deliverKey);
                try {
                  accept.invoke(onFailure, acceptArgs);
                  return;
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              } catch (Throwable thrown) {
                throw rethrow$(thrown);
              }
            });
          }
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      });
      Method execute = com.jetbrains.codeWithMe.model.p.d(-607567442319320103L, key);
      try {
        execute.invoke(application, runArgs);
        return;
      } catch (InvocationTargetException invocation) {
        throw invocation.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Fails on a null @NotNull argument (indices 0-2) or a null @NotNull result (3, 4).
  private static void l(int index) {
    try {
      long key = 91552103926894L;
      String guard = x.l();
      String pattern;
      patternChosen:
      {
        try {
          switch (index) {
            case 3:
            case 4:
              break;
            default:
              pattern = a(581033310 + 21364, 581033310 + 13986, (int) key);
              break patternChosen;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        pattern = a(581033310 + 21365, -581033310 - 10937, (int) key);
      }
      int argCount;
      countChosen:
      {
        IllegalArgumentException failure;
        try {
          argCount = index;
          if (guard != null) {
            break countChosen;
          }
          switch (argCount) {
            case 3:
            case 4:
              argCount = 2;
              break countChosen;
            default:
              break;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw a(ex);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw a(failure);
          }
        }
        try {
          argCount = 3;
          break countChosen;
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw a(failure);
      }
      Object[] formatArgs;
      firstArgSet:
      {
        IllegalArgumentException lastFailure;
        caseThreeOrFour:
        {
          IllegalArgumentException thirdFailure;
          caseTwoFailed:
          {
            caseTwo:
            {
              IllegalArgumentException secondFailure;
              caseOneFailed:
              {
                caseOne:
                {
                  IllegalArgumentException firstFailure;
                  defaultFailed:
                  {
                    try {
                      formatArgs = new Object[argCount];
                      if (guard != null) {
                        break firstArgSet;
                      }
                      switch (index) {
                        case 1:
                          break caseOne;
                        case 2:
                          break caseTwo;
                        case 3:
                        case 4:
                          break caseThreeOrFour;
                        default:
                          break;
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw a(ex);
                      } catch (IllegalArgumentException rethrown) {
                        firstFailure = rethrown;
                        break defaultFailed;
                      }
                    }
                    try {
                      try {
                        formatArgs[0] = a(581033310 + 21366, -581033310 - 27967, (int) key);
                        if (guard != null) {
                          break caseOne;
                        }
                        break firstArgSet;
                      } catch (IllegalArgumentException ex) {
                        firstFailure = ex;
                      }
                    } catch (IllegalArgumentException ex) {
                      secondFailure = ex;
                      break caseOneFailed;
                    }
                  }
                  try {
                    throw a(firstFailure);
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                    break caseOneFailed;
                  }
                }
                try {
                  try {
                    formatArgs[0] = a(581033310 + 21367, 581033310 + (char) -29697, (int) key);
                    if (guard != null) {
                      break caseTwo;
                    }
                    break firstArgSet;
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                  }
                } catch (IllegalArgumentException ex) {
                  thirdFailure = ex;
                  break caseTwoFailed;
                }
              }
              try {
                throw a(secondFailure);
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
                break caseTwoFailed;
              }
            }
            try {
              try {
                formatArgs[0] = a(581033310 + 21368, -581033310 - 32425, (int) key);
                if (guard != null) {
                  break caseThreeOrFour;
                }
                break firstArgSet;
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
              }
            } catch (IllegalArgumentException ex) {
              lastFailure = ex;
              throw a(lastFailure);
            }
          }
          try {
            throw a(thirdFailure);
          } catch (IllegalArgumentException ex) {
            lastFailure = ex;
            throw a(lastFailure);
          }
        }
        try {
          formatArgs[0] = a(581033310 + 21369, 581033310 + 23205, (int) key);
          break firstArgSet;
        } catch (IllegalArgumentException ex) {
          lastFailure = ex;
        }
        throw a(lastFailure);
      }
      secondArgSet:
      {
        IllegalArgumentException lastFailure;
        caseFour:
        {
          IllegalArgumentException failure;
          secondArgFailed:
          {
            try {
              switch (index) {
                case 3:
                  break;
                case 4:
                  break caseFour;
                default:
                  formatArgs[1] = a(581033310 + 21354, -581033310 + -(char) -28578, (int) key);
                  if (guard != null) {
                    break;
                  }
                  break secondArgSet;
              }
            } catch (IllegalArgumentException ex) {
              try {
                throw a(ex);
              } catch (IllegalArgumentException rethrown) {
                failure = rethrown;
                break secondArgFailed;
              }
            }
            try {
              try {
                formatArgs[1] = a(581033310 + 21355, -581033310 - 23400, (int) key);
                if (guard != null) {
                  break caseFour;
                }
                break secondArgSet;
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
            } catch (IllegalArgumentException ex) {
              lastFailure = ex;
              throw a(lastFailure);
            }
          }
          try {
            throw a(failure);
          } catch (IllegalArgumentException ex) {
            lastFailure = ex;
            throw a(lastFailure);
          }
        }
        try {
          formatArgs[1] = a(581033310 + 21356, 581033310 + 9134, (int) key);
          break secondArgSet;
        } catch (IllegalArgumentException ex) {
          lastFailure = ex;
        }
        throw a(lastFailure);
      }
      try {
        switch (index) {
          case 3:
          case 4:
            break;
          default:
            formatArgs[2] = a(581033310 + 21357, -581033310 - 29392, (int) key);
            break;
        }
      } catch (IllegalArgumentException ex) {
        try {
          throw a(ex);
        } catch (IllegalArgumentException rethrown) {
          throw a(rethrown);
        }
      }
      RuntimeException error;
      errorBuilt:
      {
        String message;
        try {
          message = String.format(pattern, formatArgs);
          switch (index) {
            case 3:
            case 4:
              break;
            default:
              error = new IllegalArgumentException(message);
              break errorBuilt;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        error = new IllegalStateException(message);
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static Exception a(Exception exception) {
    return exception;
  }

  // Decrypts the table entry selected by the keys and caches the result.
  private static String a(int indexKey, int cipherKey, int seed) {
    int index = (indexKey ^ seed ^ 0x3cb6) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 83; break;
        case 1: shift = 63; break;
        case 2: shift = 2; break;
        case 3: shift = 60; break;
        case 4: shift = 251; break;
        case 5: shift = 213; break;
        case 6: shift = 196; break;
        case 7: shift = 35; break;
        case 8: shift = 226; break;
        case 9: shift = 192; break;
        case 10: shift = 176; break;
        case 11: shift = 209; break;
        case 12: shift = 129; break;
        case 13: shift = 57; break;
        case 14: shift = 172; break;
        case 15: shift = 149; break;
        case 16: shift = 66; break;
        case 17: shift = 173; break;
        case 18: shift = 142; break;
        case 19: shift = 27; break;
        case 20: shift = 26; break;
        case 21: shift = 223; break;
        case 22: shift = 72; break;
        case 23: shift = 151; break;
        case 24: shift = 156; break;
        case 25: shift = 20; break;
        case 26: shift = 219; break;
        case 27: shift = 249; break;
        case 28: shift = 201; break;
        case 29: shift = 164; break;
        case 30: shift = 147; break;
        case 31: shift = 84; break;
        case 32: shift = 82; break;
        case 33: shift = 9; break;
        case 34: shift = 181; break;
        case 35: shift = 45; break;
        case 36: shift = 166; break;
        case 37: shift = 140; break;
        case 38: shift = 12; break;
        case 39: shift = 224; break;
        case 40: shift = 198; break;
        case 41: shift = 77; break;
        case 42: shift = 144; break;
        case 43: shift = 161; break;
        case 44: shift = 8; break;
        case 45: shift = 135; break;
        case 46: shift = 119; break;
        case 47: shift = 103; break;
        case 48: shift = 15; break;
        case 49: shift = 90; break;
        case 50: shift = 21; break;
        case 51: shift = 200; break;
        case 52: shift = 150; break;
        case 53: shift = 18; break;
        case 54: shift = 95; break;
        case 55: shift = 199; break;
        case 56: shift = 108; break;
        case 57: shift = 40; break;
        case 58: shift = 71; break;
        case 59: shift = 177; break;
        case 60: shift = 241; break;
        case 61: shift = 28; break;
        case 62: shift = 137; break;
        case 63: shift = 24; break;
        case 64: shift = 34; break;
        case 65: shift = 114; break;
        case 66: shift = 17; break;
        case 67: shift = 0; break;
        case 68: shift = 10; break;
        case 69: shift = 245; break;
        case 70: shift = 6; break;
        case 71: shift = 54; break;
        case 72: shift = 47; break;
        case 73: shift = 31; break;
        case 74: shift = 230; break;
        case 75: shift = 99; break;
        case 76: shift = 248; break;
        case 77: shift = 22; break;
        case 78: shift = 87; break;
        case 79: shift = 246; break;
        case 80: shift = 91; break;
        case 81: shift = 25; break;
        case 82: shift = 165; break;
        case 83: shift = 234; break;
        case 84: shift = 171; break;
        case 85: shift = 65; break;
        case 86: shift = 13; break;
        case 87: shift = 74; break;
        case 88: shift = 11; break;
        case 89: shift = 98; break;
        case 90: shift = 96; break;
        case 91: shift = 50; break;
        case 92: shift = 188; break;
        case 93: shift = 183; break;
        case 94: shift = 194; break;
        case 95: shift = 155; break;
        case 96: shift = 206; break;
        case 97: shift = 32; break;
        case 98: shift = 38; break;
        case 99: shift = 212; break;
        case 100: shift = 124; break;
        case 101: shift = 143; break;
        case 102: shift = 73; break;
        case 103: shift = 170; break;
        case 104: shift = 19; break;
        case 105: shift = 244; break;
        case 106: shift = 139; break;
        case 107: shift = 190; break;
        case 108: shift = 78; break;
        case 109: shift = 101; break;
        case 110: shift = 187; break;
        case 111: shift = 228; break;
        case 112: shift = 121; break;
        case 113: shift = 58; break;
        case 114: shift = 160; break;
        case 115: shift = 242; break;
        case 116: shift = 112; break;
        case 117: shift = 186; break;
        case 118: shift = 250; break;
        case 119: shift = 167; break;
        case 120: shift = 3; break;
        case 121: shift = 163; break;
        case 122: shift = 42; break;
        case 123: shift = 41; break;
        case 124: shift = 191; break;
        case 125: shift = 205; break;
        case 126: shift = 217; break;
        case 127: shift = 169; break;
        case 128: shift = 89; break;
        case 129: shift = 255; break;
        case 130: shift = 237; break;
        case 131: shift = 239; break;
        case 132: shift = 113; break;
        case 133: shift = 75; break;
        case 134: shift = 236; break;
        case 135: shift = 62; break;
        case 136: shift = 52; break;
        case 137: shift = 111; break;
        case 138: shift = 215; break;
        case 139: shift = 208; break;
        case 140: shift = 48; break;
        case 141: shift = 94; break;
        case 142: shift = 105; break;
        case 143: shift = 39; break;
        case 144: shift = 30; break;
        case 145: shift = 126; break;
        case 146: shift = 64; break;
        case 147: shift = 130; break;
        case 148: shift = 46; break;
        case 149: shift = 232; break;
        case 150: shift = 222; break;
        case 151: shift = 100; break;
        case 152: shift = 193; break;
        case 153: shift = 76; break;
        case 154: shift = 70; break;
        case 155: shift = 29; break;
        case 156: shift = 133; break;
        case 157: shift = 93; break;
        case 158: shift = 115; break;
        case 159: shift = 128; break;
        case 160: shift = 44; break;
        case 161: shift = 233; break;
        case 162: shift = 159; break;
        case 163: shift = 216; break;
        case 164: shift = 225; break;
        case 165: shift = 134; break;
        case 166: shift = 153; break;
        case 167: shift = 231; break;
        case 168: shift = 174; break;
        case 169: shift = 148; break;
        case 170: shift = 157; break;
        case 171: shift = 238; break;
        case 172: shift = 51; break;
        case 173: shift = 88; break;
        case 174: shift = 185; break;
        case 175: shift = 23; break;
        case 176: shift = 36; break;
        case 177: shift = 67; break;
        case 178: shift = 243; break;
        case 179: shift = 102; break;
        case 180: shift = 106; break;
        case 181: shift = 168; break;
        case 182: shift = 145; break;
        case 183: shift = 79; break;
        case 184: shift = 218; break;
        case 185: shift = 227; break;
        case 186: shift = 116; break;
        case 187: shift = 197; break;
        case 188: shift = 85; break;
        case 189: shift = 158; break;
        case 190: shift = 16; break;
        case 191: shift = 162; break;
        case 192: shift = 203; break;
        case 193: shift = 118; break;
        case 194: shift = 49; break;
        case 195: shift = 207; break;
        case 196: shift = 152; break;
        case 197: shift = 33; break;
        case 198: shift = 37; break;
        case 199: shift = 68; break;
        case 200: shift = 240; break;
        case 201: shift = 92; break;
        case 202: shift = 43; break;
        case 203: shift = 214; break;
        case 204: shift = 195; break;
        case 205: shift = 253; break;
        case 206: shift = 4; break;
        case 207: shift = 122; break;
        case 208: shift = 138; break;
        case 209: shift = 117; break;
        case 210: shift = 184; break;
        case 211: shift = 1; break;
        case 212: shift = 69; break;
        case 213: shift = 210; break;
        case 214: shift = 107; break;
        case 215: shift = 180; break;
        case 216: shift = 14; break;
        case 217: shift = 120; break;
        case 218: shift = 235; break;
        case 219: shift = 55; break;
        case 220: shift = 61; break;
        case 221: shift = 202; break;
        case 222: shift = 178; break;
        case 223: shift = 53; break;
        case 224: shift = 175; break;
        case 225: shift = 110; break;
        case 226: shift = 179; break;
        case 227: shift = 86; break;
        case 228: shift = 109; break;
        case 229: shift = 125; break;
        case 230: shift = 146; break;
        case 231: shift = 127; break;
        case 232: shift = 204; break;
        case 233: shift = 211; break;
        case 234: shift = 5; break;
        case 235: shift = 229; break;
        case 236: shift = 7; break;
        case 237: shift = 247; break;
        case 238: shift = 131; break;
        case 239: shift = 154; break;
        case 240: shift = 252; break;
        case 241: shift = 132; break;
        case 242: shift = 59; break;
        case 243: shift = 141; break;
        case 244: shift = 254; break;
        case 245: shift = 136; break;
        case 246: shift = 220; break;
        case 247: shift = 182; break;
        case 248: shift = 104; break;
        case 249: shift = 123; break;
        case 250: shift = 80; break;
        case 251: shift = 189; break;
        case 252: shift = 56; break;
        case 253: shift = 81; break;
        case 254: shift = 97; break;
        default: shift = 221; break;
      }
      int offset = shift;
      int combined;
      int evenKey = ((combined = cipherKey ^ seed) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int slot = position;
        char current = chars[slot];
        if (parity == 0) {
          chars[slot] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[slot] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
