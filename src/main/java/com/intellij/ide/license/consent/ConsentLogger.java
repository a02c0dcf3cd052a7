package com.intellij.ide.license.consent;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.license.model.ActionSpec;
import com.intellij.ide.license.model.NotificationLevel;
import com.intellij.ide.license.model.NotificationSpec;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.licensing.core.Task;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.licensing.core.ValueHolder;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class ConsentLogger {
 private static String lookupKey;
 private static final String[] encodedStrings;
 private static final String[] decodedStrings;

 public static void applyFocusTraversalKeys(JTextArea area, long key) {
  try {
   Object[] forwardArgs = CodeWithMeReflection.packArgs(KeyStroke.getKeyStroke(decodeString(-135526380 + -(char) -24818, -135526380 + -(char) -29816, (int) key)));
   Method forwardMethod = CodeWithMeReflection.findMethod(8387121950557186797L, key);
   Set forwardKeys;
   try {
    forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);
   Object[] backwardArgs = CodeWithMeReflection.packArgs(KeyStroke.getKeyStroke(decodeString(-135526380 + -(char) -24819, -135526380 + -(char) -18171, (int) key)));
   Method backwardMethod = CodeWithMeReflection.findMethod(8387121950557186797L, key);
   Set backwardKeys;
   try {
    backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void notify(@NlsContexts.NotificationTitle String title,
                           @NlsContexts.NotificationContent String content,
                           NotificationType type, long key) {
  try {
   long parseKey = key ^ 0x3062a8156cc5L;
   long notifyKey = key ^ 0x5ec86a9802efL;
   long levelKey = key ^ 0x18a5a75c409dL;
   long titleKey = key ^ 0x6de3de1cdd93L;
   long contentKey = key ^ 0x210b82d74e2cL;
   long typeKey = key ^ 0x33e99a90552aL;
   int typeKeyHigh = (int) (typeKey >>> 48);
   int typeKeyMiddle = (int) (typeKey << 16 >>> 48);
   int typeKeyLow = (int) (typeKey << 32 >>> 32);
   String flag = getLookupKey();
   Object[] parseArgs = CodeWithMeReflection.packArgs(title, content, parseKey);
   Method parseMethod = CodeWithMeReflection.findMethod(-5427828315146109830L, key);
   NotificationSpec spec;
   try {
    spec = (NotificationSpec) parseMethod.invoke(null, parseArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   Object levelSource = spec;
   if (key >= 0L) {
    if (flag == null && levelSource == null) {
     // content could not be parsed: show it as a plain notification
     Object[] plainArgs = CodeWithMeReflection.packArgs(title, content, notifyKey, type,
       (Function<Notification, Notification>) notification -> notification);
     Method plainMethod = CodeWithMeReflection.findMethod(-5256783729663955030L, key);
     try {
      plainMethod.invoke(null, plainArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     if (flag == null) {
      return;
     }
    }
    Object[] levelArgs = CodeWithMeReflection.packArgs(levelKey);
    Method levelMethod = CodeWithMeReflection.findMethod(-5428334871815357767L, key);
    try {
     levelSource = levelMethod.invoke(levelSource, levelArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   NotificationLevel level = (NotificationLevel) levelSource;
   Object[] titleArgs = CodeWithMeReflection.packArgs(titleKey);
   Method titleMethod = CodeWithMeReflection.findMethod(-5427605297702429032L, key);
   String notificationTitle;
   try {
    notificationTitle = (String) titleMethod.invoke(spec, titleArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   Object[] contentArgs = CodeWithMeReflection.packArgs(contentKey);
   Method contentMethod = CodeWithMeReflection.findMethod(-5427668359879984314L, key);
   String notificationContent;
   try {
    notificationContent = (String) contentMethod.invoke(spec, contentArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   NotificationType notificationType;
   if (key >= 0L && flag == null && level == null) {
    notificationType = type;
   } else {
    Object typeSource = level;
    if (key >= 0L) {
     Object[] typeArgs = CodeWithMeReflection.packArgs((short) typeKeyHigh, (char) typeKeyMiddle, typeKeyLow);
     Method typeMethod = CodeWithMeReflection.findMethod(-5427432053990358065L, key);
     try {
      typeSource = typeMethod.invoke(typeSource, typeArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
    }
    notificationType = (NotificationType) typeSource;
   }
   Object[] notifyArgs = CodeWithMeReflection.packArgs(notificationTitle, notificationContent, notifyKey, notificationType, (Function<Notification, Notification>) notification -> {
    try {
     long lambdaKey = 85404833549374L;
     long actionsKey = lambdaKey ^ 0x38cd8ef05996L;
     long actionKey = lambdaKey ^ 0x335a2fba78aaL;
     int actionKeyHigh = (int) (actionKey >>> 48);
     int actionKeyMiddle = (int) (actionKey << 16 >>> 48);
     int actionKeyLow = (int) (actionKey << 32 >>> 32);
     String lambdaFlag = getLookupKey();
     Object[] actionsArgs = CodeWithMeReflection.packArgs(actionsKey);
     Method actionsMethod = CodeWithMeReflection.findMethod(1016857778696355096L, lambdaKey);
     Object actions;
     try {
      actions = actionsMethod.invoke(spec, actionsArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     Object[] iteratorArgs = CodeWithMeReflection.noArgs();
     Method iteratorMethod = CodeWithMeReflection.findMethod(964322694797553626L, lambdaKey);
     Iterator iterator;
     try {
      iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     while (true) {
      Object[] hasNextArgs = CodeWithMeReflection.noArgs();
      Method hasNextMethod = CodeWithMeReflection.findMethod(967054268452044063L, lambdaKey);
      boolean hasNext;
      try {
       hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (!hasNext) {
       break;
      }
      Object[] nextArgs = CodeWithMeReflection.noArgs();
      Method nextMethod = CodeWithMeReflection.findMethod(966156299265467669L, lambdaKey);
      Object next;
      try {
       next = nextMethod.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      ActionSpec actionSpec = (ActionSpec) next;
      try {
       Object[] createArgs = CodeWithMeReflection.packArgs((short) actionKeyHigh, (char) actionKeyMiddle, actionKeyLow);
       Method createMethod = CodeWithMeReflection.findMethod(1017066960347663537L, lambdaKey);
       NotificationAction action;
       try {
        action = (NotificationAction) createMethod.invoke(actionSpec, createArgs);
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
       Notification withAction = notification.addAction(action);
       if (lambdaFlag != null) {
        return withAction;
       }
      } catch (IllegalArgumentException e) {
       throw unwrap(e);
      }
     }
     return notification;
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   });
   Method notifyMethod = CodeWithMeReflection.findMethod(-5256783729663955030L, key);
   try {
    notifyMethod.invoke(null, notifyArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 private static NotificationSpec parseSpec(@NlsContexts.NotificationTitle String title, String xml, long key) {
  @NlsSafe String flag = getLookupKey();
  try {
   @NlsSafe Element root = JDOMUtil.load(xml);
   if (decodeString(-169866720 - 17649, 169866720 + 16831, (int) key).equals(root.getName())) {
    Namespace namespace = root.getNamespace();
    String headerText = root.getChildText(decodeString(-169866720 - 17650, 169866720 + 7379, (int) key), namespace);
    String bodyText;
    if (flag != null) {
     bodyText = headerText;
    } else {
     if (headerText == null) {
      return null;
     }
     bodyText = root.getChildText(decodeString(-169866720 - 17655, 169866720 + 30104, (int) key), namespace);
    }
    String levelText = root.getChildText(decodeString(-169866720 - 17656, 169866720 + 22393, (int) key), namespace);
    NotificationLevel level;
    levelFound:
    {
     boolean matches;
     String guard;
     secondCheck:
     {
      firstDone:
      {
       String candidate;
       firstCompare:
       {
        firstMiss:
        {
         matches = decodeString(-169866720 - 17653, -169866720 - 6909, (int) key).equals(levelText);
         guard = flag;
         if (key < 0L) {
          break secondCheck;
         }
         if (guard != null) {
          break firstDone;
         }
         if (!matches) {
          break firstMiss;
         }
         level = (NotificationLevel) CodeWithMeReflection.findField(-2851107131718845353L, key).get(null);
         candidate = flag;
         if (key <= 0L) {
          break firstCompare;
         }
         if (candidate == null) {
          break levelFound;
         }
        }
        candidate = decodeString(-169866720 - 17654, 169866720 + 25605, (int) key);
       }
       matches = candidate.equals(levelText);
      }
      guard = flag;
     }
     secondDone:
     {
      String candidate;
      secondCompare:
      {
       secondMiss:
       {
        if (guard != null) {
         break secondDone;
        }
        if (!matches) {
         break secondMiss;
        }
        level = (NotificationLevel) CodeWithMeReflection.findField(-2851335475034669425L, key).get(null);
        candidate = flag;
        if (key <= 0L) {
         break secondCompare;
        }
        if (candidate == null) {
         break levelFound;
        }
       }
       candidate = decodeString(-169866720 - 17659, -169866720 - 29426, (int) key);
      }
      matches = candidate.equals(levelText);
     }
     if (matches) {
      level = (NotificationLevel) CodeWithMeReflection.findField(-2851230117795794746L, key).get(null);
      if (flag == null) {
       break levelFound;
      }
     }
     level = null;
    }
    Element actionsElement = root.getChild(decodeString(-169866720 - 17660, -169866720 - 7789, (int) key), namespace);
    Object current = actionsElement;
    List actions;
    listReady:
    {
     if (key >= 0L) {
      if (current != null) {
       actions = new ArrayList<>();
       List children = actionsElement.getChildren(decodeString(-169866720 - 17657, 169866720 + 22268, (int) key), namespace);
       Object[] iteratorArgs = CodeWithMeReflection.noArgs();
       Method iteratorMethod = CodeWithMeReflection.findMethod(-2658559595572578895L, key);
       Iterator iterator;
       try {
        iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
       scan:
       while (true) {
        Object[] hasNextArgs = CodeWithMeReflection.noArgs();
        Method hasNextMethod = CodeWithMeReflection.findMethod(-2658941999045923987L, key);
        boolean hasNext;
        try {
         hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
         throw e.getTargetException();
        }
        boolean exhausted;
        if (hasNext) {
         Object[] nextArgs = CodeWithMeReflection.noArgs();
         Method nextMethod = CodeWithMeReflection.findMethod(-2658712693935787161L, key);
         try {
          current = nextMethod.invoke(iterator, nextArgs);
         } catch (InvocationTargetException e) {
          throw e.getTargetException();
         }
         exhausted = false;
        } else {
         exhausted = true;
        }
        while (true) {
         if (!exhausted) {
          Element item = (Element) current;
          String name = item.getChildText(decodeString(-169866720 - 17658, 169866720 + 29058, (int) key), namespace);
          String value;
          checked:
          {
           added:
           {
            value = flag;
            if (key > 0L) {
             if (value != null) {
              break listReady;
             }
             value = name;
            }
            if (flag == null) {
             if (key <= 0L) {
              break checked;
             }
             if (value == null) {
              break added;
             }
             value = item.getChildText(decodeString(-169866720 - 17663, 169866720 + 8217, (int) key), namespace);
            }
            String target = value;
            if (key <= 0L) {
             break checked;
            }
            if (value != null) {
             Object[] addArgs = CodeWithMeReflection.packArgs(new XmlActionSpec(name, target));
             Method addMethod = CodeWithMeReflection.findMethod(-2601997976838113860L, key);
             try {
              addMethod.invoke(actions, addArgs);
             } catch (InvocationTargetException e) {
              throw e.getTargetException();
             }
            }
           }
           value = flag;
          }
          if (value != null) {
           exhausted = true;
           continue;
          }
          break;
         }
         current = flag;
         if (key >= 0L) {
          if (current != null) {
           break scan;
          }
          break listReady;
         }
         exhausted = false;
        }
       }
      }
      Object[] emptyArgs = CodeWithMeReflection.noArgs();
      Method emptyMethod = CodeWithMeReflection.findMethod(-2598621658822287209L, key);
      try {
       current = emptyMethod.invoke(null, emptyArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
     }
     actions = (List) current;
    }
    return new XmlNotificationSpec(level, bodyText, title, headerText, actions);
   }
   return null;
  } catch (Throwable thrown) {
   return null;
  }
 }

 public static void notifyWithActions(short keyHigh, char keyMiddle, Task task, NotificationSpec spec, int keyLow) {
  try {
   long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
   long enabledKey = key ^ 0x5ba6e9006e6eL;
   long modeKey = key ^ 0x5d8a9e958be3L;
   int modeKeyHigh = (int) (modeKey >>> 48);
   int modeKeyMiddle = (int) (modeKey << 16 >>> 48);
   int modeKeyLow = (int) (modeKey << 32 >>> 32);
   long titleKey = key ^ 0x2cd5161989feL;
   long contentKey = key ^ 0x603d4ad21a41L;
   long levelKey = key ^ 0x59936f5914f0L;
   long typeKey = key ^ 0x72df52950147L;
   int typeKeyHigh = (int) (typeKey >>> 48);
   int typeKeyMiddle = (int) (typeKey << 16 >>> 48);
   int typeKeyLow = (int) (typeKey << 32 >>> 32);
   long notifyKey = key ^ 0x1ffea29d5682L;
   String flag = getLookupKey();
   Object title;
   resolved:
   {
    fallback:
    {
     showNotification:
     {
      int enabled;
      checked:
      {
       Object[] enabledArgs = CodeWithMeReflection.packArgs(enabledKey);
       Method enabledMethod = CodeWithMeReflection.findMethod(-2236202585949772843L, key);
       try {
        enabled = ((Boolean) enabledMethod.invoke(task, enabledArgs)).booleanValue() ? 1 : 0;
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
       if (flag != null) {
        break checked;
       }
       if (enabled == 0) {
        break showNotification;
       }
       title = spec;
       if (keyHigh < 0) {
        break resolved;
       }
       if (flag != null) {
        break fallback;
       }
       Object[] modeArgs = CodeWithMeReflection.packArgs((short) modeKeyHigh, (char) modeKeyMiddle, modeKeyLow);
       Method modeMethod = CodeWithMeReflection.findMethod(-2249665518698693544L, key);
       try {
        enabled = (Integer) modeMethod.invoke(title, modeArgs);
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
      }
      if (keyMiddle >= '\0') {
       if (enabled < 0) {
        break showNotification;
       }
       enabled = InProductNotificationDialog.enabled() ? 1 : 0;
      }
      if (enabled == 0) {
       break showNotification;
      }
      Application application = ApplicationManager.getApplication();
      Object[] laterArgs = CodeWithMeReflection.packArgs((Runnable) () -> {
       try {
        long lambdaKey = 82159530610767L;
        long dialogKey = lambdaKey ^ 0xb264af97948L;
        Object[] dialogArgs = CodeWithMeReflection.packArgs((short) (int) (dialogKey >>> 48), (char) (int) (dialogKey << 16 >>> 48), (int) (dialogKey << 32 >>> 32));
        Method dialogMethod = CodeWithMeReflection.findMethod(1327651002989940467L, lambdaKey);
        int dialogIntValue;
        try {
         dialogIntValue = (Integer) dialogMethod.invoke(spec, dialogArgs);
        } catch (InvocationTargetException e) {
         throw e.getTargetException();
        }
        Object[] timeArgs = CodeWithMeReflection.noArgs();
        Method timeMethod = CodeWithMeReflection.findMethod(1279970652769553550L, lambdaKey);
        long dialogLongValue;
        try {
         dialogLongValue = (Long) timeMethod.invoke(null, timeArgs);
        } catch (InvocationTargetException e) {
         throw e.getTargetException();
        }
        InProductNotificationDialog dialog = new InProductNotificationDialog(null, dialogIntValue, dialogLongValue);
        dialog.show();
        dialog.handleAction();
       } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
       }
      }, ModalityState.nonModal());
      Method laterMethod = CodeWithMeReflection.findMethod(-2055690422541542157L, key);
      try {
       laterMethod.invoke(application, laterArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (flag != null) {
       break showNotification;
      }
      return;
     }
     title = spec;
    }
    Object[] titleArgs = CodeWithMeReflection.packArgs(titleKey);
    Method titleMethod = CodeWithMeReflection.findMethod(-2251794815393051915L, key);
    try {
     title = titleMethod.invoke(title, titleArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   Object[] contentArgs = CodeWithMeReflection.packArgs(contentKey);
   Method contentMethod = CodeWithMeReflection.findMethod(-2251714786440204501L, key);
   Object content;
   try {
    content = contentMethod.invoke(spec, contentArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   Object[] levelArgs = CodeWithMeReflection.packArgs(levelKey);
   Method levelMethod = CodeWithMeReflection.findMethod(-2249566675041964332L, key);
   Object level;
   try {
    level = levelMethod.invoke(spec, levelArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   Object[] typeArgs = CodeWithMeReflection.packArgs((short) typeKeyHigh, (char) typeKeyMiddle, typeKeyLow);
   Method typeMethod = CodeWithMeReflection.findMethod(-2251621161511987294L, key);
   Object notificationType;
   try {
    notificationType = typeMethod.invoke(level, typeArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   Object[] notifyArgs = CodeWithMeReflection.packArgs(title, content, notifyKey, notificationType, (Function<Notification, Notification>) notification -> {
    try {
     long lambdaKey = 122626443301524L;
     long actionsKey = lambdaKey ^ 0x1ae663a3873cL;
     long actionKey = lambdaKey ^ 0x1171c2e9a600L;
     int actionKeyHigh = (int) (actionKey >>> 48);
     int actionKeyMiddle = (int) (actionKey << 16 >>> 48);
     int actionKeyLow = (int) (actionKey << 32 >>> 32);
     String lambdaFlag = getLookupKey();
     Object[] actionsArgs = CodeWithMeReflection.packArgs(actionsKey);
     Method actionsMethod = CodeWithMeReflection.findMethod(-3407332757408701518L, lambdaKey);
     Object actions;
     try {
      actions = actionsMethod.invoke(spec, actionsArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     Object[] iteratorArgs = CodeWithMeReflection.noArgs();
     Method iteratorMethod = CodeWithMeReflection.findMethod(-3185218895714537104L, lambdaKey);
     Iterator iterator;
     try {
      iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     while (true) {
      Object[] hasNextArgs = CodeWithMeReflection.noArgs();
      Method hasNextMethod = CodeWithMeReflection.findMethod(-3188116908460727371L, lambdaKey);
      boolean hasNext;
      try {
       hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (!hasNext) {
       break;
      }
      Object[] nextArgs = CodeWithMeReflection.noArgs();
      Method nextMethod = CodeWithMeReflection.findMethod(-3187888679239894081L, lambdaKey);
      Object next;
      try {
       next = nextMethod.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      ActionSpec actionSpec = (ActionSpec) next;
      try {
       Object[] createArgs = CodeWithMeReflection.packArgs((short) actionKeyHigh, (char) actionKeyMiddle, actionKeyLow);
       Method createMethod = CodeWithMeReflection.findMethod(-3407119177442602469L, lambdaKey);
       NotificationAction action;
       try {
        action = (NotificationAction) createMethod.invoke(actionSpec, createArgs);
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
       Notification withAction = notification.addAction(action);
       if (lambdaFlag != null) {
        return withAction;
       }
      } catch (IllegalArgumentException e) {
       throw unwrap(e);
      }
     }
     return notification;
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   });
   Method notifyMethod = CodeWithMeReflection.findMethod(-2062254753381418041L, key);
   try {
    notifyMethod.invoke(null, notifyArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void notifyCustomized(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
                                     long key, NotificationType type, Function function) {
  try {
   Object[] args = CodeWithMeReflection.packArgs(key ^ 0x3515d5a0c659L, (ApplicationListener) application -> {
    try {
     long lambdaKey = 69557336074786L;
     long expireKey = lambdaKey ^ 0x7cb71404ed11L;
     long notificationKey = lambdaKey ^ 0x7491c00806fdL;
     Object[] expireArgs = CodeWithMeReflection.packArgs((Predicate<Notification>) notification -> {
      try {
       long predicateKey = 139547322105225L;
       String predicateFlag = getLookupKey();
       boolean matches;
       mismatch:
       {
        Object[] typeArgs = CodeWithMeReflection.packArgs(type, notification.getType());
        Method typeMethod = CodeWithMeReflection.findMethod(4340836666892801004L, predicateKey);
        try {
         matches = (Boolean) typeMethod.invoke(null, typeArgs);
        } catch (InvocationTargetException e) {
         throw e.getTargetException();
        }
        if (predicateFlag == null) {
         if (!matches) {
          break mismatch;
         }
         Object[] titleArgs = CodeWithMeReflection.packArgs(title, notification.getTitle());
         Method titleMethod = CodeWithMeReflection.findMethod(4340836666892801004L, predicateKey);
         try {
          matches = (Boolean) titleMethod.invoke(null, titleArgs);
         } catch (InvocationTargetException e) {
          throw e.getTargetException();
         }
        }
        if (predicateFlag == null) {
         if (!matches) {
          break mismatch;
         }
         Object[] contentArgs = CodeWithMeReflection.packArgs(content, notification.getContent());
         Method contentMethod = CodeWithMeReflection.findMethod(4340836666892801004L, predicateKey);
         try {
          matches = (Boolean) contentMethod.invoke(null, contentArgs);
         } catch (InvocationTargetException e) {
          throw e.getTargetException();
         }
        }
        if (predicateFlag != null) {
         return matches;
        }
        if (matches) {
         return true;
        }
       }
       matches = false;
       return matches;
      } catch (Throwable thrown) {
       throw sneakyThrow(thrown);
      }
     }, expireKey);
     Method expireMethod = CodeWithMeReflection.findMethod(-1727471205863747975L, lambdaKey);
     try {
      expireMethod.invoke(null, expireArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     Object[] createArgs = CodeWithMeReflection.packArgs(new ManagedNotification(title, notificationKey, content, type));
     Method createMethod = CodeWithMeReflection.findMethod(-1472209291176037289L, lambdaKey);
     Object created;
     try {
      created = createMethod.invoke(function, createArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
     Notifications.Bus.notify((Notification) created);
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   });
   Method method = CodeWithMeReflection.findMethod(-5333130793659393723L, key);
   try {
    method.invoke(null, args);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void expireNotifications(Predicate predicate, long key) {
  try {
   ManagedNotification[] notifications = NotificationsManager.getNotificationsManager()
     .getNotificationsOfType(ManagedNotification.class, null);
   int length = notifications.length;
   String flag = getLookupKey();
   int index = 0;
   while (index < length) {
    ManagedNotification notification = notifications[index];
    String guard = flag;
    if (key >= 0L) {
     if (guard == null) {
      Object[] testArgs = CodeWithMeReflection.packArgs(notification);
      Method testMethod = CodeWithMeReflection.findMethod(477292456223804922L, key);
      boolean matches;
      try {
       matches = (Boolean) testMethod.invoke(predicate, testArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (matches) {
       notification.expire();
      }
      index++;
     }
     guard = flag;
    }
    if (guard != null) {
     break;
    }
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void subscribeOnAppReady(Consumer consumer, long key, Runnable runnable) {
  try {
   Object[] args = CodeWithMeReflection.packArgs(key ^ 0x6169a76d7f35L, new ConsumerReadyListener(consumer, runnable));
   Method method = CodeWithMeReflection.findMethod(905432092705398825L, key);
   try {
    method.invoke(null, args);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void invokeWhenAppReady(@NotNull long key, @NotNull ApplicationListener listener) {
  try {
   String flag = getLookupKey();
   if (key <= 0L) {
    return;
   }
   ApplicationListener target = listener;
   if (flag == null && target == null) {
    Object[] reportArgs = CodeWithMeReflection.packArgs(0);
    Method reportMethod = CodeWithMeReflection.findMethod(8078469332372517021L, key);
    try {
     reportMethod.invoke(null, reportArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   final ApplicationListener readyListener = target;
   SwingUtilities.invokeLater(() -> {
    try {
     long lambdaKey = 73590259583204L;
     long retryKey = lambdaKey ^ 0x48b332e7b5edL;
     long disposedKey = lambdaKey ^ 0xbdf257371d5L;
     String lambdaFlag = getLookupKey();
     Application application = ApplicationManager.getApplication();
     boolean occurred;
     decided:
     {
      ready:
      {
       if (lambdaFlag == null && application != null) {
        occurred = LoadingState.APP_READY.isOccurred();
        if (lambdaFlag != null) {
         break decided;
        }
        if (occurred) {
         break ready;
        }
       }
       // application not ready yet: try again later
       Object[] retryArgs = CodeWithMeReflection.packArgs(application == null ? 3000L : 100L, (Runnable) () -> {
        try {
         long retryLambdaKey = 3311784552823L;
         Object[] retryTaskArgs = CodeWithMeReflection.packArgs(retryLambdaKey ^ 0x35fdf74f9b48L, readyListener);
         Method retryTaskMethod = CodeWithMeReflection.findMethod(-1662416343417011116L, retryLambdaKey);
         try {
          retryTaskMethod.invoke(null, retryTaskArgs);
         } catch (InvocationTargetException e) {
          throw e.getTargetException();
         }
        } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
        }
       }, retryKey);
       Method retryMethod = CodeWithMeReflection.findMethod(774923733027737515L, lambdaKey);
       try {
        retryMethod.invoke(null, retryArgs);
       } catch (InvocationTargetException e) {
        throw e.getTargetException();
       }
       if (lambdaFlag == null) {
        return;
       }
      }
      occurred = application.isDisposed();
     }
     if (occurred) {
      Object[] disposedArgs = CodeWithMeReflection.packArgs(disposedKey);
      Method disposedMethod = CodeWithMeReflection.findMethod(775156874371580398L, lambdaKey);
      try {
       disposedMethod.invoke(readyListener, disposedArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (lambdaFlag == null) {
       return;
      }
     }
     Object[] readyArgs = CodeWithMeReflection.packArgs(application);
     Method readyMethod = CodeWithMeReflection.findMethod(663684776330629714L, lambdaKey);
     try {
      readyMethod.invoke(readyListener, readyArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   });
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void runInBackground(@NotNull long key, @NotNull Runnable runnable) {
  try {
   if (key > 0L && runnable == null) {
    Object[] reportArgs = CodeWithMeReflection.packArgs(1);
    Method reportMethod = CodeWithMeReflection.findMethod(5515351625699838987L, key);
    try {
     reportMethod.invoke(null, reportArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   notReady:
   {
    LoadingState state = LoadingState.APP_READY;
    if (key <= 0L) {
     return;
    }
    if (!state.isOccurred()) {
     break notReady;
    }
    Application application = ApplicationManager.getApplication();
    if (key < 0L) {
     return;
    }
    if (application == null) {
     break notReady;
    }
    ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
    Object[] executeArgs = CodeWithMeReflection.packArgs(runnable);
    Method executeMethod = CodeWithMeReflection.findMethod(5723046747937701755L, key);
    try {
     executeMethod.invoke(appExecutorService, executeArgs);
     return;
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   ScheduledExecutorService appScheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
   Object[] scheduleArgs = CodeWithMeReflection.packArgs((Runnable) () -> {
    try {
     long lambdaKey = 92683968963717L;
     Object[] retryArgs = CodeWithMeReflection.packArgs(lambdaKey ^ 0x68afd03caa2cL, runnable);
     Method retryMethod = CodeWithMeReflection.findMethod(-1835412990577503149L, lambdaKey);
     try {
      retryMethod.invoke(null, retryArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   }, 3000L, TimeUnit.MILLISECONDS);
   Method scheduleMethod = CodeWithMeReflection.findMethod(5748167708002937865L, key);
   try {
    scheduleMethod.invoke(appScheduledExecutorService, scheduleArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static void runAfterAppLoaded(@NotNull long key, @NotNull Runnable runnable) {
  try {
   long retryKey = key ^ 0x13ededab321cL;
   if (runnable == null) {
    Object[] reportArgs = CodeWithMeReflection.packArgs(2);
    Method reportMethod = CodeWithMeReflection.findMethod(-8271333229579629129L, key);
    try {
     reportMethod.invoke(null, reportArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   notReady:
   {
    Application application;
    found:
    {
     LoadingState state = LoadingState.APP_READY;
     if (key < 0L) {
      return;
     }
     if (!state.isOccurred()) {
      break notReady;
     }
     application = ApplicationManager.getApplication();
     if (key <= 0L) {
      break found;
     }
     if (application == null) {
      break notReady;
     }
     application = ApplicationManager.getApplication();
    }
    if (key >= 0L) {
     if (application.isDisposed()) {
      runnable.run();
      return;
     }
    }
    application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new RunnableLifecycleListener(runnable));
    return;
   }
   Object[] scheduleArgs = CodeWithMeReflection.packArgs(3000L, (Runnable) () -> {
    try {
     long lambdaKey = 16879486415230L;
     Object[] retryArgs = CodeWithMeReflection.packArgs(lambdaKey ^ 0x16eac1ce3e6bL, runnable);
     Method retryMethod = CodeWithMeReflection.findMethod(-5762329658272459086L, lambdaKey);
     try {
      retryMethod.invoke(null, retryArgs);
     } catch (InvocationTargetException e) {
      throw e.getTargetException();
     }
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   }, retryKey);
   Method scheduleMethod = CodeWithMeReflection.findMethod(-8273026369903933350L, key);
   try {
    scheduleMethod.invoke(null, scheduleArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static boolean invokeNonModal(Runnable runnable, long key) {
  try {
   Object[] args = CodeWithMeReflection.packArgs(runnable, ModalityState.nonModal(), key ^ 0x1c705653b732L);
   Method method = CodeWithMeReflection.findMethod(2599933666198630942L, key);
   try {
    return (Boolean) method.invoke(null, args);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 public static boolean invokeAndWaitIfAccepts(Runnable runnable, @NotNull ModalityState state, long key) {
  try {
   long holderKey = key ^ 0x2ddab6cdd1d4L;
   int holderKeyHigh = (int) (holderKey >>> 48);
   int holderKeyMiddle = (int) (holderKey << 16 >>> 48);
   int holderKeyLow = (int) (holderKey << 32 >>> 32);
   long resultKey = key ^ 0x600eee0d22dL;
   if (state == null) {
    Object[] reportArgs = CodeWithMeReflection.packArgs(3);
    Method reportMethod = CodeWithMeReflection.findMethod(-8014066261688741815L, key);
    try {
     reportMethod.invoke(null, reportArgs);
    } catch (InvocationTargetException e) {
     throw e.getTargetException();
    }
   }
   ValueHolder result = new ValueHolder<>((short) holderKeyHigh, (char) holderKeyMiddle, holderKeyLow, Boolean.TRUE);
   EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
    try {
     long lambdaKey = 117407376585913L;
     long setKey = lambdaKey ^ 0x466b687664acL;
     String lambdaFlag = getLookupKey();
     Application application = ApplicationManager.getApplication();
     if (application != null && !ModalityState.current().accepts(state)) {
      // the current modality does not allow running the task: report failure
      Object[] setArgs = CodeWithMeReflection.packArgs(setKey, Boolean.FALSE);
      Method setMethod = CodeWithMeReflection.findMethod(-5279154876668066440L, lambdaKey);
      try {
       setMethod.invoke(result, setArgs);
      } catch (InvocationTargetException e) {
       throw e.getTargetException();
      }
      if (lambdaFlag == null) {
       return;
      }
     }
     runnable.run();
    } catch (Throwable thrown) {
     throw sneakyThrow(thrown);
    }
   });
   Object[] getArgs = CodeWithMeReflection.packArgs(resultKey);
   Method getMethod = CodeWithMeReflection.findMethod(-8003283909428881622L, key);
   Object value;
   try {
    value = getMethod.invoke(result, getArgs);
   } catch (InvocationTargetException e) {
    throw e.getTargetException();
   }
   return (Boolean) value;
  } catch (Throwable thrown) {
   throw sneakyThrow(thrown);
  }
 }

 private static void throwIllegalArgument(int parameterIndex) {
  long key = 75050841046294L;
  String format = decodeString(582475080 + (char) -31438, 582475080 + 22267, (int) key);
  Object[] args = new Object[3];
  switch (parameterIndex) {
   case 3:
    args[0] = decodeString(582475080 + (char) -31440, 582475080 + 31421, (int) key);
    break;
   default:
    args[0] = decodeString(582475080 + (char) -31439, 582475080 + (char) -27277, (int) key);
    break;
  }
  args[1] = decodeString(582475080 + (char) -31457, -582475080 - 31947, (int) key);
  switch (parameterIndex) {
   case 1:
    args[2] = decodeString(582475080 + (char) -31459, -582475080 + -(char) -24435, (int) key);
    break;
   case 2:
    args[2] = decodeString(582475080 + (char) -31460, -582475080 - 9348, (int) key);
    break;
   case 3:
    args[2] = decodeString(582475080 + (char) -31461, -582475080 - 20830, (int) key);
    break;
   default:
    args[2] = decodeString(582475080 + (char) -31458, 582475080 + (char) -24782, (int) key);
    break;
  }
  throw new IllegalArgumentException(String.format(format, args));
 }

 public static void setLookupKey(String key) {
  ConsentLogger.lookupKey = key;
 }

 public static String getLookupKey() {
  return lookupKey;
 }

 private static Throwable unwrap(Throwable throwable) {
  return throwable;
 }

 private static String decodeString(int index, int off, int iv) {
  int slot = (index ^ iv ^ 8033) & 65535;
  if (decodedStrings[slot] == null) {
   char[] chars = encodedStrings[slot].toCharArray();
   int shift = 84;
   switch (chars[0] & 255) {
    case 0:
     shift = 78;
     break;
    case 2:
     shift = 193;
     break;
    case 1:
     shift = 68;
     break;
    case 3:
     shift = 100;
     break;
    case 4:
     shift = 156;
     break;
    case 5:
     shift = 165;
     break;
    case 6:
     shift = 164;
     break;
    case 7:
     shift = 246;
     break;
    case 8:
     shift = 51;
     break;
    case 9:
     shift = 170;
     break;
    case 10:
     shift = 82;
     break;
    case 11:
     shift = 183;
     break;
    case 12:
     shift = 4;
     break;
    case 13:
     shift = 168;
     break;
    case 14:
     shift = 15;
     break;
    case 15:
     shift = 201;
     break;
    case 16:
     shift = 88;
     break;
    case 17:
     shift = 99;
     break;
    case 18:
     shift = 178;
     break;
    case 19:
     shift = 66;
     break;
    case 20:
     shift = 166;
     break;
    case 21:
     shift = 177;
     break;
    case 22:
     shift = 181;
     break;
    case 23:
     shift = 251;
     break;
    case 24:
     shift = 23;
     break;
    case 25:
     shift = 206;
     break;
    case 26:
     shift = 218;
     break;
    case 27:
     shift = 122;
     break;
    case 28:
     shift = 137;
     break;
    case 29:
     shift = 103;
     break;
    case 30:
     shift = 174;
     break;
    case 31:
     shift = 129;
     break;
    case 32:
     shift = 244;
     break;
    case 33:
     shift = 26;
     break;
    case 34:
     shift = 85;
     break;
    case 35:
     shift = 138;
     break;
    case 36:
     shift = 173;
     break;
    case 37:
     shift = 45;
     break;
    case 38:
     shift = 28;
     break;
    case 39:
     shift = 10;
     break;
    case 40:
     shift = 233;
     break;
    case 41:
     shift = 30;
     break;
    case 42:
     shift = 1;
     break;
    case 43:
     shift = 101;
     break;
    case 44:
     shift = 131;
     break;
    case 45:
     shift = 188;
     break;
    case 46:
     shift = 29;
     break;
    case 47:
     shift = 247;
     break;
    case 48:
     shift = 239;
     break;
    case 49:
     shift = 63;
     break;
    case 50:
     shift = 65;
     break;
    case 51:
     shift = 132;
     break;
    case 52:
     shift = 159;
     break;
    case 53:
     shift = 37;
     break;
    case 54:
     shift = 176;
     break;
    case 55:
     shift = 80;
     break;
    case 56:
     shift = 144;
     break;
    case 57:
     shift = 237;
     break;
    case 58:
     shift = 18;
     break;
    case 59:
     shift = 112;
     break;
    case 60:
     shift = 108;
     break;
    case 61:
     shift = 248;
     break;
    case 62:
     shift = 157;
     break;
    case 63:
     shift = 213;
     break;
    case 64:
     shift = 59;
     break;
    case 65:
     shift = 20;
     break;
    case 66:
     shift = 125;
     break;
    case 67:
     shift = 219;
     break;
    case 68:
     shift = 60;
     break;
    case 69:
     shift = 148;
     break;
    case 70:
     shift = 149;
     break;
    case 71:
     shift = 221;
     break;
    case 72:
     shift = 217;
     break;
    case 73:
     shift = 238;
     break;
    case 74:
     shift = 116;
     break;
    case 75:
     shift = 77;
     break;
    case 76:
     shift = 169;
     break;
    case 77:
     shift = 153;
     break;
    case 78:
     shift = 192;
     break;
    case 79:
     shift = 16;
     break;
    case 80:
     shift = 236;
     break;
    case 81:
     shift = 205;
     break;
    case 82:
     shift = 211;
     break;
    case 83:
     shift = 186;
     break;
    case 84:
     shift = 154;
     break;
    case 85:
     shift = 134;
     break;
    case 86:
     shift = 115;
     break;
    case 87:
     shift = 6;
     break;
    case 88:
     shift = 226;
     break;
    case 89:
     shift = 142;
     break;
    case 90:
     shift = 9;
     break;
    case 91:
     shift = 109;
     break;
    case 92:
     shift = 34;
     break;
    case 93:
     shift = 97;
     break;
    case 94:
     shift = 240;
     break;
    case 95:
     shift = 223;
     break;
    case 96:
     shift = 105;
     break;
    case 97:
     shift = 162;
     break;
    case 98:
     shift = 44;
     break;
    case 99:
     shift = 118;
     break;
    case 100:
     shift = 54;
     break;
    case 101:
     shift = 52;
     break;
    case 102:
     shift = 136;
     break;
    case 103:
     shift = 25;
     break;
    case 104:
     shift = 202;
     break;
    case 105:
     shift = 158;
     break;
    case 106:
     shift = 70;
     break;
    case 107:
     shift = 255;
     break;
    case 108:
     shift = 32;
     break;
    case 109:
     shift = 214;
     break;
    case 110:
     shift = 130;
     break;
    case 111:
     shift = 12;
     break;
    case 112:
     shift = 36;
     break;
    case 113:
     shift = 195;
     break;
    case 114:
     shift = 43;
     break;
    case 115:
     shift = 190;
     break;
    case 116:
     shift = 95;
     break;
    case 117:
     shift = 121;
     break;
    case 118:
     shift = 209;
     break;
    case 119:
     shift = 139;
     break;
    case 120:
     shift = 83;
     break;
    case 121:
     shift = 187;
     break;
    case 122:
     shift = 191;
     break;
    case 123:
     shift = 33;
     break;
    case 124:
     shift = 111;
     break;
    case 125:
     shift = 249;
     break;
    case 126:
     shift = 89;
     break;
    case 127:
     shift = 140;
     break;
    case 128:
     shift = 252;
     break;
    case 129:
     shift = 62;
     break;
    case 130:
     shift = 123;
     break;
    case 131:
     shift = 171;
     break;
    case 132:
     shift = 228;
     break;
    case 133:
     shift = 229;
     break;
    case 134:
     shift = 196;
     break;
    case 135:
     shift = 235;
     break;
    case 136:
     shift = 167;
     break;
    case 137:
     shift = 91;
     break;
    case 138:
     shift = 46;
     break;
    case 139:
     shift = 161;
     break;
    case 140:
     shift = 117;
     break;
    case 141:
     shift = 198;
     break;
    case 142:
     shift = 7;
     break;
    case 143:
     shift = 8;
     break;
    case 144:
     shift = 104;
     break;
    case 145:
     shift = 232;
     break;
    case 146:
     shift = 135;
     break;
    case 147:
     shift = 27;
     break;
    case 148:
     shift = 126;
     break;
    case 149:
     shift = 208;
     break;
    case 150:
     shift = 199;
     break;
    case 151:
     shift = 231;
     break;
    case 152:
     shift = 38;
     break;
    case 153:
     shift = 67;
     break;
    case 154:
     shift = 106;
     break;
    case 155:
     shift = 31;
     break;
    case 156:
     shift = 204;
     break;
    case 157:
     shift = 194;
     break;
    case 158:
     shift = 14;
     break;
    case 159:
     shift = 146;
     break;
    case 160:
     shift = 73;
     break;
    case 161:
     shift = 172;
     break;
    case 162:
     shift = 207;
     break;
    case 163:
     shift = 150;
     break;
    case 164:
     shift = 3;
     break;
    case 165:
     shift = 87;
     break;
    case 166:
     shift = 21;
     break;
    case 167:
     shift = 76;
     break;
    case 168:
     shift = 119;
     break;
    case 169:
     shift = 41;
     break;
    case 170:
     shift = 64;
     break;
    case 171:
     shift = 50;
     break;
    case 172:
     shift = 203;
     break;
    case 173:
     shift = 17;
     break;
    case 174:
     shift = 75;
     break;
    case 175:
     shift = 189;
     break;
    case 176:
     shift = 185;
     break;
    case 177:
     shift = 210;
     break;
    case 178:
     shift = 35;
     break;
    case 179:
     shift = 72;
     break;
    case 180:
     shift = 48;
     break;
    case 181:
     shift = 216;
     break;
    case 182:
     shift = 2;
     break;
    case 183:
     shift = 90;
     break;
    case 184:
     shift = 58;
     break;
    case 185:
     shift = 184;
     break;
    case 186:
     shift = 40;
     break;
    case 187:
     shift = 141;
     break;
    case 188:
     shift = 227;
     break;
    case 189:
     shift = 113;
     break;
    case 190:
     shift = 253;
     break;
    case 191:
     shift = 13;
     break;
    case 192:
     shift = 133;
     break;
    case 193:
     shift = 5;
     break;
    case 194:
     shift = 92;
     break;
    case 195:
     shift = 243;
     break;
    case 196:
     shift = 42;
     break;
    case 197:
     shift = 53;
     break;
    case 198:
     shift = 200;
     break;
    case 199:
     shift = 220;
     break;
    case 200:
     shift = 147;
     break;
    case 201:
     shift = 102;
     break;
    case 202:
     shift = 81;
     break;
    case 203:
     shift = 234;
     break;
    case 204:
     shift = 124;
     break;
    case 205:
     shift = 56;
     break;
    case 206:
     shift = 74;
     break;
    case 207:
     shift = 145;
     break;
    case 208:
     shift = 120;
     break;
    case 209:
     shift = 250;
     break;
    case 210:
     shift = 222;
     break;
    case 211:
     shift = 160;
     break;
    case 212:
     shift = 19;
     break;
    case 213:
     shift = 175;
     break;
    case 214:
     shift = 69;
     break;
    case 215:
     shift = 197;
     break;
    case 216:
     shift = 155;
     break;
    case 217:
     shift = 151;
     break;
    case 218:
     shift = 128;
     break;
    case 219:
     shift = 241;
     break;
    case 220:
     shift = 152;
     break;
    case 221:
     shift = 110;
     break;
    case 222:
     shift = 49;
     break;
    case 223:
     shift = 71;
     break;
    case 224:
     shift = 224;
     break;
    case 225:
     shift = 39;
     break;
    case 226:
     shift = 0;
     break;
    case 227:
     shift = 24;
     break;
    case 228:
     shift = 254;
     break;
    case 229:
     shift = 180;
     break;
    case 230:
     shift = 179;
     break;
    case 231:
     shift = 212;
     break;
    case 232:
     shift = 61;
     break;
    case 233:
     shift = 107;
     break;
    case 234:
     shift = 242;
     break;
    case 235:
     shift = 86;
     break;
    case 236:
     shift = 79;
     break;
    case 237:
     shift = 163;
     break;
    case 238:
     shift = 215;
     break;
    case 239:
     shift = 230;
     break;
    case 240:
     shift = 47;
     break;
    case 241:
     shift = 96;
     break;
    case 242:
     shift = 11;
     break;
    case 243:
     shift = 57;
     break;
    case 244:
     shift = 245;
     break;
    case 245:
     shift = 114;
     break;
    case 246:
     shift = 22;
     break;
    case 247:
     shift = 143;
     break;
    case 248:
     shift = 55;
     break;
    case 249:
     shift = 93;
     break;
    case 250:
     shift = 182;
     break;
    case 251:
     shift = 127;
     break;
    case 252:
     shift = 98;
     break;
    case 253:
     shift = 94;
     break;
    case 254:
     shift = 225;
     break;
   }
   int mixed = off ^ iv;
   int evenKey = (mixed & 0xff) - shift;
   if (evenKey < 0) {
    evenKey += 256;
   }
   int oddKey = ((mixed & 0xffff) >>> 8) - shift;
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
   decodedStrings[slot] = new String(chars).intern();
  }
  return decodedStrings[slot];
 }

 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
 }

 // Decrypts the string table read by decodeString.
 static {
  String[] strings = new String[21];
  int count = 0;
  String data = "";
  int dataLength = "".length();
  setLookupKey(null);
  char chunkLength = '\u000b';
  int position = -1;
  int key = 34;
  boolean lastBlock = false;
  while (true) {
   position++;
   char[] chars = data.substring(position, position + chunkLength).toCharArray();
   int index = 0;
   do {
    int mask;
    switch (index % 7) {
     case 0:
      mask = 37;
      break;
     case 1:
      mask = 2;
      break;
     case 2:
      mask = 99;
      break;
     case 3:
      mask = 123;
      break;
     case 4:
      mask = 86;
      break;
     case 5:
      mask = 105;
      break;
     default:
      mask = 5;
      break;
    }
    chars[index] = (char) (chars[index] ^ (key ^ mask));
    index++;
   } while (index < chars.length);
   strings[count++] = new String(chars).intern();
   if ((position += chunkLength) < dataLength) {
    chunkLength = data.charAt(position);
    continue;
   }
   if (lastBlock) {
    break;
   }
   data = "";
   dataLength = "".length();
   chunkLength = '\u0018';
   position = -1;
   key = 53;
   lastBlock = true;
  }
  encodedStrings = strings;
  decodedStrings = new String[21];
 }
}
