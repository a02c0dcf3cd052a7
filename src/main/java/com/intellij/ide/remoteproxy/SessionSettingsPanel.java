package com.intellij.ide.remoteproxy;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.ClientSession;
import com.intellij.ide.remote.Session;
import com.intellij.ide.remote.consent.ActionContext;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.consent.LinkTextProvider;
import com.intellij.ide.remote.proxy.CardType;
import com.intellij.ide.remote.proxy.ComponentHolder;
import com.intellij.openapi.util.Pair;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SessionSettingsPanel extends AbstractTipsController implements DismissibleStep {
  private static final @NotNull Backend<@NotNull Boolean> PRIMARY_FLAG;
  private static final @NotNull Backend<@NotNull Boolean> SECONDARY_FLAG;

  private @Nullable StepPanel panelModel;

  SessionSettingsPanel(
    @NotNull ClientSession clientSession,
    @NotNull Session session,
    @NotNull ActionState actionState,
    @NotNull ComponentHolder componentHolder,
    @NotNull long key,
    @NotNull ActionContext actionContext
  ) {
    long superKey = key ^ 0x3c3dca393188L;
    long initKey = key ^ 0x10da6ed2a10cL;
    if (clientSession == null)
      fail(0);
    if (session == null)
      fail(1);
    if (actionState == null)
      fail(2);
    if (componentHolder == null)
      fail(3);
    if (actionContext == null)
      fail(4);
    super(clientSession, superKey, session, actionState, componentHolder, actionContext);
    try {
      Object[] initArgs = CodeWithMeReflection.args(initKey);
      Method initMethod = CodeWithMeReflection.method(3542884287768585944L, key);
      try {
        initMethod.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void init(long key) {
    try {
      long flagKey = key ^ 0x36db164fa7ddL;
      long ownerKey = key ^ 0x4bb9cd83b81bL;
      int ownerKeyHigh = (int) (ownerKey >>> 48);
      int ownerKeyMid = (int) (ownerKey << 16 >>> 48);
      int ownerKeyLow = (int) (ownerKey << 32 >>> 32);
      long messageKey = key ^ 0x682f583f8e48L;
      int messageKeyHigh = (int) (messageKey >>> 48);
      int messageKeyMid = (int) (messageKey << 16 >>> 48);
      int messageKeyLow = (int) (messageKey << 32 >>> 32);
      long linkItemKey = key ^ 0x20396f82aabaL;
      long bindKey = key ^ 0x56c074947f4dL;
      long cardBindKey = key ^ 0x2d0ed59df473L;
      long panelListenerKey = key ^ 0xd7f21885dd7L;
      long pairListenerKey = key ^ 0x7e62e6165b88L;
      Object[] firstFlagArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7967144525351948329L,
        key).get(null), flagKey, Boolean.valueOf(false));
      Method setFirstFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setFirstFlag.invoke(this, firstFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondFlagArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-8060119008746062857L,
        key).get(null), flagKey, Boolean.valueOf(false));
      Method setSecondFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setSecondFlag.invoke(this, secondFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdFlagArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-8060098408564375262L,
        key).get(null), flagKey, Boolean.valueOf(false));
      Method setThirdFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setThirdFlag.invoke(this, thirdFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fourthFlag = CodeWithMeReflection.field(-7967327953929975533L, key).get(null);
      Object[] valueArgs = CodeWithMeReflection.emptyArgs();
      Method valueFactory = CodeWithMeReflection.method(-7922103015909010506L, key);
      Object initialValue;
      try {
        initialValue = valueFactory.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fourthFlagArgs = CodeWithMeReflection.args(fourthFlag, flagKey, initialValue);
      Method setFourthFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setFourthFlag.invoke(this, fourthFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object owner = CodeWithMeReflection.field(-7946380966927702463L, key).get(this);
      Object[] ownerArgs = CodeWithMeReflection.args((short) ownerKeyHigh, (char) ownerKeyMid, ownerKeyLow);
      Method ownerLookup = CodeWithMeReflection.method(-8061389981554024504L, key);
      Object entries;
      try {
        entries = ownerLookup.invoke(owner, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] entryStreamArgs = CodeWithMeReflection.args(entries);
      Method entryStreamLookup = CodeWithMeReflection.method(-7953566797805982299L, key);
      Object entryStream;
      try {
        entryStream = entryStreamLookup.invoke(null, entryStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = CodeWithMeReflection.args((Function<LinkTextProvider, String>) LinkTextProvider::getText);
      Method mapLookup = CodeWithMeReflection.method(-7953467195039134391L, key);
      Object mappedTexts;
      try {
        mappedTexts = mapLookup.invoke(entryStream, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] defaultArgs = CodeWithMeReflection.args("");
      Method defaultLookup = CodeWithMeReflection.method(-8008522743204320423L, key);
      Object linkValue;
      try {
        linkValue = defaultLookup.invoke(mappedTexts, defaultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String linkTarget = (String) linkValue;
      Object linkFlag = CodeWithMeReflection.field(-7971166849568347201L, key).get(null);
      Object[] messageArgs = CodeWithMeReflection.args(decryptString(-2119532970 + -(char) -6723,
        -2119532970 + -(char) -5455, (int) key), (short) messageKeyHigh, (char) messageKeyMid, messageKeyLow, new Object[0]);
      Method messageLookup = CodeWithMeReflection.method(-7877840360040485295L, key);
      String linkText;
      try {
        linkText = (String) messageLookup.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkFlagArgs = CodeWithMeReflection.args(linkFlag, flagKey,
        new ExternalLinkItem(linkText, AllIcons.Ide.External_link_arrow, linkTarget, linkItemKey));
      Method setLinkFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setLinkFlag.invoke(this, linkFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object listFlag = CodeWithMeReflection.field(-7967433407917815052L, key).get(null);
      Object[] listArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7988768709649008270L,
        key).get(null), CodeWithMeReflection.field(-7988695486133032133L, key).get(null),
        CodeWithMeReflection.field(-7988614341188700138L, key).get(null),
        CodeWithMeReflection.field(-7988603652705227301L, key).get(null));
      Method listFactory = CodeWithMeReflection.method(-8042514377615078167L, key);
      Object listValue;
      try {
        listValue = listFactory.invoke(null, listArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listFlagArgs = CodeWithMeReflection.args(listFlag, flagKey, listValue);
      Method setListFlag = CodeWithMeReflection.method(-7928391867271473479L, key);
      try {
        setListFlag.invoke(this, listFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] bindArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7967060652404009080L,
        key).get(null), bindKey, CodeWithMeReflection.field(-7967327953929975533L, key).get(null),
        (Function<Set, Boolean>) set -> {
          try {
            long lambdaKey = 90753661980123L;
            String token = Backend.flowToken();
            boolean result;
            try {
              Object[] checkArgs = CodeWithMeReflection.emptyArgs();
              Method checkLookup = CodeWithMeReflection.method(-3700503591248405122L, lambdaKey);
              try {
                result = (Boolean) checkLookup.invoke(set, checkArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (token == null) {
                result = !result;
              }
            } catch (IllegalArgumentException ex) {
              throw unwrap(ex);
            }
            return result;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
      Method bindLookup = CodeWithMeReflection.method(-7972528846094455432L, key);
      try {
        bindLookup.invoke(this, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cardBindArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7967144525351948329L,
        key).get(null), CodeWithMeReflection.field(-7947160205745600392L, key).get(null),
        CodeWithMeReflection.field(-7967327953929975533L, key).get(null),
        (BiFunction<CardEvent, Set, Boolean>) (event, values) -> {
          try {
            long lambdaKey = 41367629290585L;
            long typeKey = lambdaKey ^ 0x12dcee2e2268L;
            int typeKeyHigh = (int) (typeKey >>> 48);
            int typeKeyMid = (int) (typeKey << 16 >>> 48);
            int typeKeyLow = (int) (typeKey << 32 >>> 32);
            long fallbackKey = lambdaKey ^ 0x3f62e602d7e1L;
            String token = Backend.flowToken();
            boolean result;
            decided: {
              rejected: {
                Object current;
                try {
                  current = event;
                  if (token == null) {
                    if (current == null) {
                      break rejected;
                    }
                    current = event;
                  }
                } catch (IllegalArgumentException ex) {
                  throw unwrap(ex);
                }
                typeResolved: {
                  IllegalArgumentException failure;
                  try {
                    if (token != null) {
                      break typeResolved;
                    }
                    Object[] typeArgs = CodeWithMeReflection.args((short) typeKeyHigh, (char) typeKeyMid, typeKeyLow);
                    Method typeCheck = CodeWithMeReflection.method(6784898096236801990L, lambdaKey);
                    Object target = current;
                    boolean skip;
                    try {
                      skip = (Boolean) typeCheck.invoke(target, typeArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    if (skip) {
                      break rejected;
                    }
                  } catch (IllegalArgumentException caught) {
                    try {
                      throw unwrap(caught);
                    } catch (IllegalArgumentException rethrown) {
                      failure = rethrown;
                      throw unwrap(failure);
                    }
                  }
                  try {
                    Object[] readArgs = CodeWithMeReflection.args(fallbackKey);
                    Method readLookup = CodeWithMeReflection.method(6784999437309514397L, lambdaKey);
                    try {
                      current = readLookup.invoke(event, readArgs);
                      break typeResolved;
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  } catch (IllegalArgumentException caught) {
                    failure = caught;
                  }
                  throw unwrap(failure);
                }
                IllegalArgumentException failure;
                try {
                  if (current != (CardType) CodeWithMeReflection.field(6781326820682365464L,
                    lambdaKey).get(null)) {
                    break rejected;
                  }
                  Object[] sizeArgs = CodeWithMeReflection.emptyArgs();
                  Method sizeLookup = CodeWithMeReflection.method(6712435485660499196L, lambdaKey);
                  try {
                    result = (Boolean) sizeLookup.invoke(values, sizeArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  if (token != null) {
                    break decided;
                  }
                } catch (IllegalArgumentException caught) {
                  try {
                    throw unwrap(caught);
                  } catch (IllegalArgumentException rethrown) {
                    failure = rethrown;
                    throw unwrap(failure);
                  }
                }
                try {
                  if (result) {
                    break rejected;
                  }
                  result = true;
                  break decided;
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                }
                throw unwrap(failure);
              }
              result = false;
            }
            return result;
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }, cardBindKey);
      Method cardBindLookup = CodeWithMeReflection.method(-7971944378679235611L, key);
      try {
        cardBindLookup.invoke(this, cardBindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] panelListenerArgs = CodeWithMeReflection.args(panelListenerKey,
        CodeWithMeReflection.field(-7979855137269910162L, key).get(null), (Consumer<StepContainer>) container -> {
          try {
            long containerKey = 8668530476331L;
            long listenKey = containerKey ^ 0x25feec8fcb34L;
            String token = Backend.flowToken();
            StepContainer target;
            try {
              target = container;
              if (token == null) {
                if (target == null) {
                  return;
                }
                target = container;
              }
            } catch (IllegalArgumentException ex) {
              throw unwrap(ex);
            }
            Object[] listenArgs = CodeWithMeReflection.args(listenKey,
              CodeWithMeReflection.field(552069046699650467L, containerKey).get(null),
              (Consumer<StepPanel>) panel -> {
                try {
                  long attachKey = 45016207580130L;
                  long dismissKey = attachKey ^ 0x38e585fa7201L;
                  int dismissKeyHigh = (int) (dismissKey >>> 48);
                  int dismissKeyMid = (int) (dismissKey << 16 >>> 48);
                  int dismissKeyLow = (int) (dismissKey << 32 >>> 32);
                  long showKey = attachKey ^ 0x5b96e61c384fL;
                  int showKeyHigh = (int) (showKey >>> 48);
                  int showKeyMid = (int) (showKey << 16 >>> 48);
                  int showKeyLow = (int) (showKey << 32 >>> 32);
                  String panelToken = Backend.flowToken();
                  attached: {
                    IllegalArgumentException failure;
                    showPanel: {
                      dismissed: {
                        IllegalArgumentException stepFailure;
                        try {
                          if (panelToken != null) {
                            break dismissed;
                          }
                          if (!(panel instanceof DismissibleStep)) {
                            break showPanel;
                          }
                        } catch (IllegalArgumentException caught) {
                          try {
                            throw unwrap(caught);
                          } catch (IllegalArgumentException rethrown) {
                            stepFailure = rethrown;
                            throw unwrap(stepFailure);
                          }
                        }
                        try {
                          Object[] stepArgs = CodeWithMeReflection.args((short) dismissKeyHigh, (char) dismissKeyMid,
                            dismissKeyLow);
                          Method stepLookup = CodeWithMeReflection.method(-2878617645080577843L,
                            attachKey);
                          try {
                            stepLookup.invoke(this, stepArgs);
                            break dismissed;
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                        } catch (IllegalArgumentException caught) {
                          stepFailure = caught;
                        }
                        throw unwrap(stepFailure);
                      }
                      try {
                        if (panelToken == null) {
                          break attached;
                        }
                      } catch (IllegalArgumentException caught) {
                        failure = caught;
                        throw unwrap(failure);
                      }
                    }
                    try {
                      Object[] stepArgs = CodeWithMeReflection.args((short) showKeyHigh, (char) showKeyMid, showKeyLow);
                      Method stepLookup = CodeWithMeReflection.method(-2878573844009517283L, attachKey);
                      try {
                        stepLookup.invoke(this, stepArgs);
                        break attached;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (IllegalArgumentException caught) {
                      failure = caught;
                    }
                    throw unwrap(failure);
                  }
                  CodeWithMeReflection.field(-2878060772278158264L, attachKey).set(this, panel);
                } catch (Throwable undeclared) {
                  throw rethrow(undeclared);
                }
              });
            Method listenLookup = CodeWithMeReflection.method(525897816158753924L, containerKey);
            StepContainer receiver = target;
            try {
              listenLookup.invoke(receiver, listenArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
      Method panelListenerLookup = CodeWithMeReflection.method(-7962094021887231714L, key);
      try {
        panelListenerLookup.invoke(this, panelListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pairListenerArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-7967144525351948329L,
        key).get(null), pairListenerKey, CodeWithMeReflection.field(-8060119008746062857L, key).get(null),
        (Consumer<Pair>) pair -> {
          try {
            long stateKey = 72643766377136L;
            long checkKey = stateKey ^ 0x7821557e9b44L;
            int checkKeyHigh = (int) (checkKey >>> 48);
            int checkKeyMid = (int) (checkKey << 16 >>> 48);
            int checkKeyLow = (int) (checkKey << 32 >>> 32);
            long updateKey = stateKey ^ 0x3d5f9ca4ba3fL;
            String token = Backend.flowToken();
            boolean enabled;
            read: {
              IllegalArgumentException failure;
              try {
                enabled = (Boolean) pair.getFirst();
                if (token != null) {
                  break read;
                }
                if (!enabled) {
                  return;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw unwrap(caught);
                } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw unwrap(failure);
                }
              }
              try {
                enabled = (Boolean) pair.getSecond();
                break read;
              } catch (IllegalArgumentException caught) {
                failure = caught;
              }
              throw unwrap(failure);
            }
            SessionSettingsPanel self;
            selfReady: {
              checked: {
                IllegalArgumentException failure;
                IllegalArgumentException checkFailure;
                failed: {
                  try {
                    if (token != null) {
                      break checked;
                    }
                    if (!enabled) {
                      return;
                    }
                  } catch (IllegalArgumentException caught) {
                    try {
                      throw unwrap(caught);
                    } catch (IllegalArgumentException rethrown) {
                      failure = rethrown;
                      break failed;
                    }
                  }
                  try {
                    try {
                      self = this;
                      if (token != null) {
                        break selfReady;
                      }
                    } catch (IllegalArgumentException caught) {
                      failure = caught;
                      break failed;
                    }
                    Object[] checkArgs = CodeWithMeReflection.args((short) checkKeyHigh,
                      CodeWithMeReflection.field(-2784163270542620582L, stateKey).get(null),
                      (char) checkKeyMid, checkKeyLow);
                    Method checkLookup = CodeWithMeReflection.method(-2810459216416205514L, stateKey);
                    SessionSettingsPanel checkReceiver = self;
                    Object checkResult;
                    try {
                      checkResult = checkLookup.invoke(checkReceiver, checkArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    enabled = (Boolean) checkResult;
                    break checked;
                  } catch (IllegalArgumentException caught) {
                    checkFailure = caught;
                    throw unwrap(checkFailure);
                  }
                }
                try {
                  throw unwrap(failure);
                } catch (IllegalArgumentException caught) {
                  checkFailure = caught;
                }
                throw unwrap(checkFailure);
              }
              if (!enabled) {
                return;
              }
              self = this;
            }
            Object[] updateArgs = CodeWithMeReflection.args(updateKey);
            Method updateLookup = CodeWithMeReflection.method(-2783678931029163546L, stateKey);
            SessionSettingsPanel updateReceiver = self;
            try {
              updateLookup.invoke(updateReceiver, updateArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        });
      Method pairListenerLookup = CodeWithMeReflection.method(-7956087572312621707L, key);
      try {
        pairListenerLookup.invoke(this, pairListenerArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void applyState(short keyHigh, char keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long flagKey = key ^ 0x9ac35139df6L;
      long cardKey = key ^ 0x2a244668e817L;
      int cardKeyHigh = (int) (cardKey >>> 48);
      int cardKeyMid = (int) (cardKey << 16 >>> 48);
      int cardKeyLow = (int) (cardKey << 32 >>> 32);
      long typeKey = key ^ 0xae9e22e225bL;
      String token = Backend.flowToken();
      boolean isSettings = CodeWithMeReflection.field(-6192966135967265207L, key).get(this) instanceof SettingsState;
      String marker = token;
      SessionSettingsPanel self;
      Backend flag;
      flagChosen: {
        settingsHandled: {
          IllegalArgumentException failure;
          try {
            self = this;
            flag = (Backend) CodeWithMeReflection.field(-6192457988489839863L, key).get(null);
            if (marker != null) {
              break flagChosen;
            }
            Object[] setArgs = CodeWithMeReflection.args(flag, flagKey, Boolean.valueOf(true));
            Method setLookup = CodeWithMeReflection.method(-6065347123431592814L, key);
            SessionSettingsPanel receiver = self;
            try {
              setLookup.invoke(receiver, setArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (isSettings) {
              break settingsHandled;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw unwrap(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw unwrap(failure);
            }
          }
          try {
            Object extraFlag = CodeWithMeReflection.field(-6105365935820180680L, key).get(null);
            Object[] valueArgs = CodeWithMeReflection.emptyArgs();
            Method valueFactory = CodeWithMeReflection.method(-6330875593874380387L, key);
            Object value;
            try {
              value = valueFactory.invoke(null, valueArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] extraArgs = CodeWithMeReflection.args(extraFlag, flagKey, value);
            Method setExtra = CodeWithMeReflection.method(-6065347123431592814L, key);
            try {
              setExtra.invoke(this, extraArgs);
              break settingsHandled;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw unwrap(failure);
        }
        self = this;
        flag = (Backend) CodeWithMeReflection.field(-6080637327603535277L, key).get(null);
      }
      Backend chosenFlag = flag;
      Object[] cardArgs = CodeWithMeReflection.args((short) cardKeyHigh, chosenFlag, (char) cardKeyMid, cardKeyLow);
      Method cardLookup = CodeWithMeReflection.method(-6076362780483754395L, key);
      SessionSettingsPanel cardReceiver = self;
      Object cardResult;
      try {
        cardResult = cardLookup.invoke(cardReceiver, cardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CardEvent event = (CardEvent) cardResult;
      boolean matches;
      matched: {
        notMatched: {
          Object actual;
          Object expected;
          IllegalArgumentException failure;
          compare: {
            typeLoaded: {
              IllegalArgumentException typeFailure;
              try {
                actual = event;
                expected = marker;
                if (keyLow > 0) {
                  break compare;
                }
                if (expected != null) {
                  break typeLoaded;
                }
                if (actual == null) {
                  break notMatched;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw unwrap(caught);
                } catch (IllegalArgumentException rethrown) {
                  typeFailure = rethrown;
                  throw unwrap(typeFailure);
                }
              }
              try {
                Object[] typeArgs = CodeWithMeReflection.args(typeKey);
                Method typeLookup = CodeWithMeReflection.method(-6083487330564053209L, key);
                try {
                  actual = typeLookup.invoke(event, typeArgs);
                  break typeLoaded;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException caught) {
                typeFailure = caught;
              }
              throw unwrap(typeFailure);
            }
            try {
              expected = CodeWithMeReflection.field(-6078125174246010974L, key).get(null);
            } catch (IllegalArgumentException caught) {
              failure = caught;
              throw unwrap(failure);
            }
          }
          try {
            if (actual == (CardType) expected) {
              matches = true;
              break matched;
            }
            break notMatched;
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw unwrap(failure);
        }
        matches = false;
      }
      boolean isMatch = matches;
      Backend resultFlag;
      boolean flagValue;
      try {
        resultFlag = (Backend) CodeWithMeReflection.field(-6192578128765976100L, key).get(null);
        flagValue = isMatch;
        if (marker == null) {
          flagValue = !flagValue;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] resultArgs = CodeWithMeReflection.args(resultFlag, flagKey, Boolean.valueOf(flagValue));
      Method setResult = CodeWithMeReflection.method(-6065347123431592814L, key);
      try {
        setResult.invoke(this, resultArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private void resetState(short keyHigh, char keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      Object[] resetArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-2287376471470231225L,
        key).get(null), key ^ 0x6adf56f5d7b8L, Boolean.valueOf(false));
      Method resetLookup = CodeWithMeReflection.method(-2189332580308195620L, key);
      try {
        resetLookup.invoke(this, resetArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void setEntries(@NotNull OptionItem2 tab, boolean hideTabs, short keyHigh, char keyMid, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long tabsKey = key ^ 0x32f80364151eL;
      int tabsKeyHigh = (int) (tabsKey >>> 48);
      int tabsKeyMid = (int) (tabsKey << 16 >>> 48);
      int tabsKeyLow = (int) (tabsKey << 32 >>> 32);
      long storeKey = key ^ 0x1170701f60ffL;
      String token = Backend.flowToken();
      try {
        if (tab == null) {
          Object[] failArgs = CodeWithMeReflection.args(5);
          Method failLookup = CodeWithMeReflection.method(6271113452691090357L, key);
          try {
            failLookup.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] tabsArgs = CodeWithMeReflection.args((short) tabsKeyHigh,
        CodeWithMeReflection.field(6218480267290873393L, key).get(null), (char) tabsKeyMid, tabsKeyLow);
      Method tabsLookup = CodeWithMeReflection.method(6243524976655244140L, key);
      Object currentTabs;
      try {
        currentTabs = tabsLookup.invoke(this, tabsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet<OptionItem2> hiddenTabList = new HashSet<>((Collection<? extends OptionItem2>) currentTabs);
      updated: {
        IllegalArgumentException failure;
        removeTab: {
          IllegalArgumentException addFailure;
          addFailed: {
            try {
              if (token != null) {
                break updated;
              }
              if (!hideTabs) {
                break removeTab;
              }
            } catch (IllegalArgumentException caught) {
              try {
                throw unwrap(caught);
              } catch (IllegalArgumentException rethrown) {
                addFailure = rethrown;
                break addFailed;
              }
            }
            try {
              try {
                Object[] addArgs = CodeWithMeReflection.args(tab);
                Method addLookup = CodeWithMeReflection.method(6271125378860559638L, key);
                try {
                  addLookup.invoke(hiddenTabList, addArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (keyLow <= 0) {
                  if (token != null) {
                    break removeTab;
                  }
                  break updated;
                }
                return;
              } catch (IllegalArgumentException caught) {
                addFailure = caught;
              }
            } catch (IllegalArgumentException caught) {
              failure = caught;
              throw unwrap(failure);
            }
          }
          try {
            throw unwrap(addFailure);
          } catch (IllegalArgumentException caught) {
            failure = caught;
            throw unwrap(failure);
          }
        }
        try {
          Object[] removeArgs = CodeWithMeReflection.args(tab);
          Method removeLookup = CodeWithMeReflection.method(6271222029546365999L, key);
          try {
            ((Boolean) removeLookup.invoke(hiddenTabList, removeArgs)).booleanValue();
            break updated;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        throw unwrap(failure);
      }
      Object[] storeArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(6218480267290873393L,
        key).get(null), storeKey, hiddenTabList);
      Method storeLookup = CodeWithMeReflection.method(6258479769405411739L, key);
      try {
        storeLookup.invoke(this, storeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void onClose(long key) {
    try {
      long containerKey = key ^ 0x325139c6f5d4L;
      long closeKey = key ^ 0x5d6a85d651a7L;
      String token = Backend.flowToken();
      Object[] lookupArgs = CodeWithMeReflection.args(containerKey, this);
      Method containerLookup = CodeWithMeReflection.method(7161016405873346446L, key);
      StepContainer container;
      String marker;
      try {
        container = (StepContainer) containerLookup.invoke(null, lookupArgs);
        marker = token;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      StepContainer target;
      try {
        target = container;
        if (key < 0L) {
          return;
        }
        if (marker == null) {
          if (target == null) {
            return;
          }
          target = container;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] closeArgs = CodeWithMeReflection.args(closeKey);
      Method closeLookup = CodeWithMeReflection.method(7161276651535772638L, key);
      StepContainer receiver = target;
      try {
        closeLookup.invoke(receiver, closeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static final String[] strings;
  private static final String[] decodedStrings;

  private static void fail(int methodId) {
    long key = 53981580139123L;
    String token = Backend.flowToken();
    String format;
    Object[] formatArgs;
    formatted: {
      IllegalArgumentException failure;
      caseFive: {
        IllegalArgumentException failureFive;
        rethrowFive: {
          caseFour: {
            IllegalArgumentException failureFour;
            rethrowFour: {
              caseThree: {
                IllegalArgumentException failureThree;
                rethrowThree: {
                  caseTwo: {
                    IllegalArgumentException failureTwo;
                    rethrowTwo: {
                      caseOne: {
                        IllegalArgumentException failureOne;
                        rethrowOne: {
                          try {
                            format = decryptString(-1863815400 - -8715, -1863815400 - -11118, (int) key);
                            formatArgs = new Object[3];
                            if (token != null) {
                              break formatted;
                            }
                            switch (methodId) {
                              case 1:
                                break caseOne;
                              case 2:
                                break caseTwo;
                              case 3:
                                break caseThree;
                              case 4:
                                break caseFour;
                              case 5:
                                break caseFive;
                              default:
                                break;
                            }
                          } catch (IllegalArgumentException caught) {
                            try {
                              throw unwrap(caught);
                            } catch (IllegalArgumentException rethrown) {
                              failureOne = rethrown;
                              break rethrowOne;
                            }
                          }
                          try {
                            try {
                              formatArgs[0] = decryptString(-1863815400 - -8712, 1863815400 - 27009, (int) key);
                              if (token != null) {
                                break caseOne;
                              }
                              break formatted;
                            } catch (IllegalArgumentException caught) {
                              failureOne = caught;
                            }
                          } catch (IllegalArgumentException caught) {
                            failureTwo = caught;
                            break rethrowTwo;
                          }
                        }
                        try {
                          throw unwrap(failureOne);
                        } catch (IllegalArgumentException caught) {
                          failureTwo = caught;
                          break rethrowTwo;
                        }
                      }
                      try {
                        try {
                          formatArgs[0] = decryptString(-1863815400 - -8713, 1863815400 - 22413, (int) key);
                          if (token != null) {
                            break caseTwo;
                          }
                          break formatted;
                        } catch (IllegalArgumentException caught) {
                          failureTwo = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        failureThree = caught;
                        break rethrowThree;
                      }
                    }
                    try {
                      throw unwrap(failureTwo);
                    } catch (IllegalArgumentException caught) {
                      failureThree = caught;
                      break rethrowThree;
                    }
                  }
                  try {
                    try {
                      formatArgs[0] = decryptString(-1863815400 - -8718, 1863815400 - (char) -28670, (int) key);
                      if (token != null) {
                        break caseThree;
                      }
                      break formatted;
                    } catch (IllegalArgumentException caught) {
                      failureThree = caught;
                    }
                  } catch (IllegalArgumentException caught) {
                    failureFour = caught;
                    break rethrowFour;
                  }
                }
                try {
                  throw unwrap(failureThree);
                } catch (IllegalArgumentException caught) {
                  failureFour = caught;
                  break rethrowFour;
                }
              }
              try {
                try {
                  formatArgs[0] = decryptString(-1863815400 - -8719, -1863815400 - -10034, (int) key);
                  if (token != null) {
                    break caseFour;
                  }
                  break formatted;
                } catch (IllegalArgumentException caught) {
                  failureFour = caught;
                }
              } catch (IllegalArgumentException caught) {
                failureFive = caught;
                break rethrowFive;
              }
            }
            try {
              throw unwrap(failureFour);
            } catch (IllegalArgumentException caught) {
              failureFive = caught;
              break rethrowFive;
            }
          }
          try {
            try {
              formatArgs[0] = decryptString(-1863815400 - -8716, 1863815400 - 29693, (int) key);
              if (token != null) {
                break caseFive;
              }
              break formatted;
            } catch (IllegalArgumentException caught) {
              failureFive = caught;
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
            throw unwrap(failure);
          }
        }
        try {
          throw unwrap(failureFive);
        } catch (IllegalArgumentException caught) {
          failure = caught;
          throw unwrap(failure);
        }
      }
      try {
        formatArgs[0] = decryptString(-1863815400 - -8717, -1863815400 - -(char) -32495, (int) key);
        break formatted;
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw unwrap(failure);
    }
    argsFilled: {
      IllegalArgumentException argFailure;
      lastCase: {
        IllegalArgumentException lastFailure;
        rethrowLast: {
          try {
            formatArgs[1] = decryptString(-1863815400 - -8722, -1863815400 - -15714, (int) key);
            if (token != null) {
              break argsFilled;
            }
            switch (methodId) {
              case 5:
                break lastCase;
              default:
                break;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw unwrap(caught);
            } catch (IllegalArgumentException rethrown) {
              lastFailure = rethrown;
              break rethrowLast;
            }
          }
          try {
            try {
              formatArgs[2] = decryptString(-1863815400 - -8723, -1863815400 - -(char) -32656, (int) key);
              if (token != null) {
                break lastCase;
              }
              break argsFilled;
            } catch (IllegalArgumentException caught) {
              lastFailure = caught;
            }
          } catch (IllegalArgumentException caught) {
            argFailure = caught;
            throw unwrap(argFailure);
          }
        }
        try {
          throw unwrap(lastFailure);
        } catch (IllegalArgumentException caught) {
          argFailure = caught;
          throw unwrap(argFailure);
        }
      }
      try {
        formatArgs[2] = decryptString(-1863815400 - -8720, -1863815400 - -23030, (int) key);
        break argsFilled;
      } catch (IllegalArgumentException caught) {
        argFailure = caught;
      }
      throw unwrap(argFailure);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException var) {
    return var;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String decryptString(int id, int seed, int key) {
    int index = (id ^ key ^ 0xb51) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = strings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 55;
          break;
        case 1:
          shift = 63;
          break;
        case 2:
          shift = 200;
          break;
        case 3:
          shift = 203;
          break;
        case 4:
          shift = 59;
          break;
        case 5:
          shift = 199;
          break;
        case 6:
          shift = 83;
          break;
        case 7:
          shift = 255;
          break;
        case 8:
          shift = 126;
          break;
        case 9:
          shift = 246;
          break;
        case 10:
          shift = 238;
          break;
        case 11:
          shift = 14;
          break;
        case 12:
          shift = 213;
          break;
        case 13:
          shift = 244;
          break;
        case 14:
          shift = 170;
          break;
        case 15:
          shift = 174;
          break;
        case 16:
          shift = 60;
          break;
        case 17:
          shift = 29;
          break;
        case 18:
          shift = 171;
          break;
        case 19:
          shift = 7;
          break;
        case 20:
          shift = 3;
          break;
        case 21:
          shift = 110;
          break;
        case 22:
          shift = 68;
          break;
        case 23:
          shift = 80;
          break;
        case 24:
          shift = 215;
          break;
        case 25:
          shift = 128;
          break;
        case 26:
          shift = 181;
          break;
        case 27:
          shift = 240;
          break;
        case 28:
          shift = 189;
          break;
        case 29:
          shift = 191;
          break;
        case 30:
          shift = 117;
          break;
        case 31:
          shift = 164;
          break;
        case 32:
          shift = 162;
          break;
        case 33:
          shift = 149;
          break;
        case 34:
          shift = 187;
          break;
        case 35:
          shift = 224;
          break;
        case 36:
          shift = 121;
          break;
        case 37:
          shift = 204;
          break;
        case 38:
          shift = 190;
          break;
        case 39:
          shift = 147;
          break;
        case 40:
          shift = 208;
          break;
        case 41:
          shift = 180;
          break;
        case 42:
          shift = 131;
          break;
        case 43:
          shift = 41;
          break;
        case 44:
          shift = 188;
          break;
        case 45:
          shift = 30;
          break;
        case 46:
          shift = 132;
          break;
        case 47:
          shift = 69;
          break;
        case 48:
          shift = 40;
          break;
        case 49:
          shift = 165;
          break;
        case 50:
          shift = 28;
          break;
        case 51:
          shift = 97;
          break;
        case 52:
          shift = 254;
          break;
        case 53:
          shift = 169;
          break;
        case 54:
          shift = 75;
          break;
        case 55:
          shift = 231;
          break;
        case 56:
          shift = 31;
          break;
        case 57:
          shift = 129;
          break;
        case 58:
          shift = 99;
          break;
        case 59:
          shift = 53;
          break;
        case 60:
          shift = 177;
          break;
        case 61:
          shift = 185;
          break;
        case 62:
          shift = 4;
          break;
        case 63:
          shift = 125;
          break;
        case 64:
          shift = 35;
          break;
        case 65:
          shift = 242;
          break;
        case 66:
          shift = 253;
          break;
        case 67:
          shift = 148;
          break;
        case 68:
          shift = 201;
          break;
        case 69:
          shift = 198;
          break;
        case 70:
          shift = 209;
          break;
        case 71:
          shift = 206;
          break;
        case 72:
          shift = 140;
          break;
        case 73:
          shift = 94;
          break;
        case 74:
          shift = 17;
          break;
        case 75:
          shift = 93;
          break;
        case 76:
          shift = 33;
          break;
        case 77:
          shift = 143;
          break;
        case 78:
          shift = 222;
          break;
        case 79:
          shift = 194;
          break;
        case 80:
          shift = 150;
          break;
        case 81:
          shift = 62;
          break;
        case 82:
          shift = 13;
          break;
        case 83:
          shift = 25;
          break;
        case 84:
          shift = 103;
          break;
        case 85:
          shift = 157;
          break;
        case 86:
          shift = 8;
          break;
        case 87:
          shift = 56;
          break;
        case 88:
          shift = 123;
          break;
        case 89:
          shift = 18;
          break;
        case 90:
          shift = 19;
          break;
        case 91:
          shift = 85;
          break;
        case 92:
          shift = 176;
          break;
        case 93:
          shift = 182;
          break;
        case 94:
          shift = 236;
          break;
        case 95:
          shift = 71;
          break;
        case 96:
          shift = 218;
          break;
        case 97:
          shift = 73;
          break;
        case 98:
          shift = 247;
          break;
        case 99:
          shift = 167;
          break;
        case 100:
          shift = 137;
          break;
        case 101:
          shift = 10;
          break;
        case 102:
          shift = 47;
          break;
        case 103:
          shift = 229;
          break;
        case 104:
          shift = 118;
          break;
        case 105:
          shift = 166;
          break;
        case 106:
          shift = 237;
          break;
        case 107:
          shift = 109;
          break;
        case 108:
          shift = 12;
          break;
        case 109:
          shift = 193;
          break;
        case 110:
          shift = 116;
          break;
        case 111:
          shift = 95;
          break;
        case 112:
          shift = 223;
          break;
        case 113:
          shift = 64;
          break;
        case 114:
          shift = 119;
          break;
        case 115:
          shift = 214;
          break;
        case 116:
          shift = 37;
          break;
        case 117:
          shift = 113;
          break;
        case 118:
          shift = 179;
          break;
        case 119:
          shift = 15;
          break;
        case 120:
          shift = 43;
          break;
        case 121:
          shift = 101;
          break;
        case 122:
          shift = 130;
          break;
        case 123:
          shift = 65;
          break;
        case 124:
          shift = 183;
          break;
        case 125:
          shift = 141;
          break;
        case 126:
          shift = 207;
          break;
        case 127:
          shift = 120;
          break;
        case 128:
          shift = 48;
          break;
        case 129:
          shift = 100;
          break;
        case 130:
          shift = 82;
          break;
        case 131:
          shift = 232;
          break;
        case 132:
          shift = 104;
          break;
        case 133:
          shift = 230;
          break;
        case 134:
          shift = 67;
          break;
        case 135:
          shift = 144;
          break;
        case 136:
          shift = 22;
          break;
        case 137:
          shift = 23;
          break;
        case 138:
          shift = 78;
          break;
        case 139:
          shift = 86;
          break;
        case 140:
          shift = 138;
          break;
        case 141:
          shift = 184;
          break;
        case 142:
          shift = 136;
          break;
        case 143:
          shift = 98;
          break;
        case 144:
          shift = 39;
          break;
        case 145:
          shift = 161;
          break;
        case 146:
          shift = 112;
          break;
        case 147:
          shift = 16;
          break;
        case 148:
          shift = 127;
          break;
        case 149:
          shift = 122;
          break;
        case 150:
          shift = 21;
          break;
        case 151:
          shift = 227;
          break;
        case 152:
          shift = 114;
          break;
        case 153:
          shift = 66;
          break;
        case 154:
          shift = 46;
          break;
        case 155:
          shift = 106;
          break;
        case 156:
          shift = 202;
          break;
        case 157:
          shift = 245;
          break;
        case 158:
          shift = 239;
          break;
        case 159:
          shift = 36;
          break;
        case 160:
          shift = 159;
          break;
        case 161:
          shift = 158;
          break;
        case 162:
          shift = 226;
          break;
        case 163:
          shift = 57;
          break;
        case 164:
          shift = 178;
          break;
        case 165:
          shift = 195;
          break;
        case 166:
          shift = 234;
          break;
        case 167:
          shift = 90;
          break;
        case 168:
          shift = 70;
          break;
        case 169:
          shift = 212;
          break;
        case 170:
          shift = 139;
          break;
        case 171:
          shift = 142;
          break;
        case 172:
          shift = 52;
          break;
        case 173:
          shift = 96;
          break;
        case 174:
          shift = 235;
          break;
        case 175:
          shift = 27;
          break;
        case 176:
          shift = 91;
          break;
        case 177:
          shift = 205;
          break;
        case 178:
          shift = 51;
          break;
        case 179:
          shift = 251;
          break;
        case 180:
          shift = 133;
          break;
        case 181:
          shift = 26;
          break;
        case 182:
          shift = 58;
          break;
        case 183:
          shift = 20;
          break;
        case 184:
          shift = 243;
          break;
        case 185:
          shift = 72;
          break;
        case 186:
          shift = 76;
          break;
        case 187:
          shift = 32;
          break;
        case 188:
          shift = 145;
          break;
        case 189:
          shift = 249;
          break;
        case 190:
          shift = 44;
          break;
        case 191:
          shift = 115;
          break;
        case 192:
          shift = 233;
          break;
        case 193:
          shift = 89;
          break;
        case 194:
          shift = 54;
          break;
        case 195:
          shift = 2;
          break;
        case 196:
          shift = 225;
          break;
        case 197:
          shift = 5;
          break;
        case 198:
          shift = 217;
          break;
        case 199:
          shift = 168;
          break;
        case 200:
          shift = 197;
          break;
        case 201:
          shift = 1;
          break;
        case 202:
          shift = 155;
          break;
        case 203:
          shift = 152;
          break;
        case 204:
          shift = 107;
          break;
        case 205:
          shift = 252;
          break;
        case 206:
          shift = 153;
          break;
        case 207:
          shift = 248;
          break;
        case 208:
          shift = 9;
          break;
        case 209:
          shift = 220;
          break;
        case 210:
          shift = 11;
          break;
        case 211:
          shift = 45;
          break;
        case 212:
          shift = 61;
          break;
        case 213:
          shift = 146;
          break;
        case 214:
          shift = 77;
          break;
        case 215:
          shift = 34;
          break;
        case 216:
          shift = 192;
          break;
        case 217:
          shift = 134;
          break;
        case 218:
          shift = 79;
          break;
        case 219:
          shift = 6;
          break;
        case 220:
          shift = 102;
          break;
        case 221:
          shift = 154;
          break;
        case 222:
          shift = 87;
          break;
        case 223:
          shift = 81;
          break;
        case 224:
          shift = 42;
          break;
        case 225:
          shift = 105;
          break;
        case 226:
          shift = 135;
          break;
        case 227:
          shift = 151;
          break;
        case 228:
          shift = 210;
          break;
        case 229:
          shift = 175;
          break;
        case 230:
          shift = 88;
          break;
        case 231:
          shift = 173;
          break;
        case 232:
          shift = 92;
          break;
        case 233:
          shift = 0;
          break;
        case 234:
          shift = 84;
          break;
        case 235:
          shift = 49;
          break;
        case 236:
          shift = 74;
          break;
        case 237:
          shift = 156;
          break;
        case 238:
          shift = 124;
          break;
        case 239:
          shift = 160;
          break;
        case 240:
          shift = 186;
          break;
        case 241:
          shift = 108;
          break;
        case 242:
          shift = 172;
          break;
        case 243:
          shift = 216;
          break;
        case 244:
          shift = 228;
          break;
        case 245:
          shift = 24;
          break;
        case 246:
          shift = 211;
          break;
        case 247:
          shift = 221;
          break;
        case 248:
          shift = 250;
          break;
        case 249:
          shift = 196;
          break;
        case 250:
          shift = 219;
          break;
        case 251:
          shift = 241;
          break;
        case 252:
          shift = 38;
          break;
        case 253:
          shift = 50;
          break;
        case 254:
          shift = 163;
          break;
        default:
          shift = 111;
          break;
      }
      int offset = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int slot = pos;
        char ch = chars[slot];
        if (parity == 0) {
          chars[slot] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[slot] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Unpacks the encoded string table and creates the flag keys.
  static {
    String[] parts = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char partLength = '\u0019';
    int position = -1;
    reading: while (true) {
      int seed = 83;
      position++;
      String part = packed.substring(position, position + partLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        int unusedMode = mode;
        char[] chars = part.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= pos) {
              String value = new String(buffer).intern();
              int limitSnapshot = limit;
              switch (currentMode) {
                case 0:
                  parts[count++] = value;
                  if ((position += partLength) < packedLength) {
                    partLength = packed.charAt(position);
                    break;
                  }
                  strings = parts;
                  decodedStrings = new String[11];
                  PRIMARY_FLAG = new Backend<>();
                  SECONDARY_FLAG = new Backend<>();
                  break reading;
                default:
                  parts[count++] = value;
                  if ((position += partLength) < packedLength) {
                    partLength = packed.charAt(position);
                    continue reading;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  partLength = '\u0006';
                  position = -1;
                  break;
              }
              seed = 2;
              position++;
              part = packed.substring(position, position + partLength);
              mode = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int keyMask = mask;
          char[] target = buffer;
          int targetPos = pos;
          while (true) {
            char[] out = target;
            int outPos = targetPos;
            int outMask = keyMask;
            char ch = target[targetPos];
            int salt;
            switch (pos % 7) {
              case 0:
                salt = 19;
                break;
              case 1:
                salt = 4;
                break;
              case 2:
                salt = 85;
                break;
              case 3:
                salt = 104;
                break;
              case 4:
                salt = 44;
                break;
              case 5:
                salt = 94;
                break;
              default:
                salt = 69;
                break;
            }
            out[outPos] = (char) (ch ^ (outMask ^ salt));
            pos++;
            if (mask != 0) {
              pending = 1;
              break;
            }
            keyMask = mask;
            target = buffer;
            targetPos = mask;
          }
        }
      }
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
