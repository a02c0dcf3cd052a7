/*
 * Builds an action node for a session and prepares IDE actions to run later. The constructor
 * assembles a root ActionPresentation with zero or one child ActionRunnable and stores it and the
 * Session on this node through methods resolved from ReflectionTable by numeric id and key. It
 * then binds a Session-to-name function taken from ActionState. The static helpers look up a
 * Runnable by id, turn an ActionManager action into a deferred performAction call once its data
 * context and enabled state pass, pick a project data context, and inspect or close the focused
 * dialog. Most methods send failures through sneakyThrow, and labels come from decodeString2,
 * which relies on the arrays the static initializer fills.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.ide.DataManager;
import com.intellij.ide.remoteproxy.Session;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.remoteproxy.access.NodeParent;
import com.intellij.ide.consent.ProjectAccessDialog;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;
import com.jetbrains.codeWithMe.model.ReflectionTable;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Node whose work is done in the constructor; the static helpers share only the string arrays and
 * logger filled by the static initializer, and most take a long key that they pass to
 * ReflectionTable with each lookup id.
 */
@SuppressWarnings("UnusedDeclaration")
class ActionDispatcher extends BaseNode implements ActionHandler {

  /**
   * Logger for this class; findRunnable logs through a Logger read from a static field instead.
   */
  private static final Logger LOGGER;
  /**
   * Twelve strings produced by the static initializer; decodeString2 decodes them a second time on
   * demand, using the first char of each to choose its key.
   */
  private static final String[] decodedStrings2;
  /**
   * Lazily filled results of decodeString2, one slot per entry of decodedStrings2; a null slot
   * means not yet decoded.
   */
  private static final String[] decodedCache;

  /**
   * Every step is a ReflectionTable lookup or call, and the order matters: the presentation and
   * session are stored on this node before the bind step. Any failure, including a checked one,
   * escapes through sneakyThrow after InvocationTargetException is unwrapped.
   */
  ActionDispatcher(@NotNull long key, @NotNull Session session, @NotNull ActionState actionState) {
    // The node's own key is the caller's key XORed with a constant, so one key yields distinct
    // values for each use.
    super(parentNode(key), key ^ 0x242bd6fa55d8L);
    try {
      // Each sub-key is the caller's key XORed with its own constant, giving separate arguments
      // for the Runnable lookup, the text lookups, the store calls and the bind call.
      long runnableKey = key ^ 0x61ce6615ccc3L;
      long messageKey = key ^ 0x22640e22e274L;
      // The message key is split into its top 16 bits, the 16 bits below them and the low 32 bits,
      // passed as short, char and int; 0x0001000200000003 splits into 1, 2 and 3, matching the
      // rebuild in getFocusedProjectContext.
      int messageHigh = (int) (messageKey >>> 48);
      int messageMiddle = (int) (messageKey << 16 >>> 48);
      int messageLow = (int) (messageKey << 32 >>> 32);
      long addKey = key ^ 0x7c904052cbe1L;
      long bindKey = key ^ 0x1c8b22891371L;
      // The optional Runnable is found by a static call with the sub-key and a decoded string; a
      // null result means the node gets no child entry.
      Object[] runnableArgs = ReflectionTable.args(runnableKey, decodeString2(-676059060 - -(char) -21621, -676059060 - -(char) -32637, (int) key));
      Method runnableLookup = ReflectionTable.method(-280388323822962730L, key);
      Runnable runnable;
      try {
        // Unwrapping InvocationTargetException lets the target's own exception reach sneakyThrow
        // rather than the reflective wrapper; the same pattern follows every invoke below.
        runnable = (Runnable) runnableLookup.invoke(null, runnableArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionRunnable runAction;
      if (runnable != null) {
        // The child's label comes from the same static lookup id as the title below, each given a
        // different decoded string, the split message key and an empty varargs array.
        Object[] runTextArgs = ReflectionTable.args(decodeString2(-676059060 - -(char) -21622, 676059060 - (char) -31727, (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[0]);
        Method runTextLookup = ReflectionTable.method(-103578784081362323L, key);
        String runText;
        try {
          runText = (String) runTextLookup.invoke(null, runTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The handler ignores its argument and, when triggered, first makes a fixed static call
        // and only then runs the Runnable; failures are rethrown unchecked because the lambda
        // cannot declare checked exceptions.
        runAction = new ActionRunnable(runText, __ -> {
          try {
            // This key is a constant rather than derived from the constructor's key, so the
            // preliminary call gets the same arguments every time.
            long actionKey = 5776625056091L;
            Object[] actionArgs = ReflectionTable.args(actionKey ^ 0x4aca8ecb5c1aL);
            Method actionCall = ReflectionTable.method(4227285831221784558L, actionKey);
            try {
              actionCall.invoke(null, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            runnable.run();
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        });
      } else {
        runAction = null;
      }
      // Children hold either the single run entry or nothing, so the root presentation never
      // carries a null element.
      ActionRunnable[] children = runAction != null ? new ActionRunnable[]{runAction} : new ActionRunnable[0];
      Object[] titleArgs = ReflectionTable.args(decodeString2(-676059060 - -(char) -21623, -676059060 - -24353, (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[0]);
      Method titleLookup = ReflectionTable.method(-103578784081362323L, key);
      String title;
      try {
        title = (String) titleLookup.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionPresentation rootPresentation = new ActionPresentation(title, false, children);
      // The same instance method is called twice on this node with a static field value and
      // addKey: first to store the root presentation, then the session.
      Object[] presentationArgs = ReflectionTable.args(ReflectionTable.field(-178775968148701847L, key).get(null), addKey, rootPresentation);
      Method setPresentation = ReflectionTable.method(-160726810786694523L, key);
      try {
        setPresentation.invoke(this, presentationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The field id used here is the one read again as bindSource below, so both steps refer to
      // the same slot.
      Object[] sessionArgs = ReflectionTable.args(ReflectionTable.field(-176084885230469975L, key).get(null), addKey, session);
      Method setSession = ReflectionTable.method(-160726810786694523L, key);
      try {
        setSession.invoke(this, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object bindTarget = ReflectionTable.field(-185287224847577860L, key).get(null);
      Object bindSource = ReflectionTable.field(-176084885230469975L, key).get(null);
      Object[] stateArgs = ReflectionTable.args(actionState);
      Method stateCall = ReflectionTable.method(-183376540635952567L, key);
      try {
        // A static call receives actionState alone before the bind step.
        stateCall.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The bind call on this node links the target and source fields with a function that maps
      // each Session to actionState.nameOf of it, so the name comes from the ActionState passed
      // in.
      Object[] bindArgs = ReflectionTable.args(bindTarget, bindKey, bindSource,
                                               (Function<Session, String>) it -> actionState.nameOf(it));
      Method bind = ReflectionTable.method(-186994997472444092L, key);
      try {
        bind.invoke(this, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      // Catching Throwable and rethrowing through sneakyThrow keeps the constructor free of throws
      // clauses while checked exceptions still reach the caller unchanged.
      throw sneakyThrow(e);
    }
  }

  // The parent node is read from a static field before the superclass is set up.
  private static NodeParent parentNode(long key) {
    try {
      // A failed read or a value of another type surfaces unchecked through sneakyThrow, which
      // matters because this runs inside the super call.
      return (NodeParent) ReflectionTable.field(-181189418248161835L, key).get(null);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns null when Backend.flag() is null and the focused dialog is not a ProjectAccessDialog;
   * otherwise it casts the focused dialog and returns, boxed, the boolean from an instance method
   * looked up in ReflectionTable and called on it with a derived key.
   */
  @Nullable
  private static Boolean checkFocusedDialog(long key) {
    try {
      long dialogKey = key ^ 0x75e28ba6b07aL;
      String focusedProject = Backend.flag();
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      if (focusedProject == null && !(dialog instanceof ProjectAccessDialog)) {
        return null;
      }
      ProjectAccessDialog accessDialog = (ProjectAccessDialog) dialog;
      Object[] dialogArgs = ReflectionTable.args(dialogKey);
      Method dialogCall = ReflectionTable.method(6542296998847001415L, key);
      boolean result;
      try {
        result = (boolean) dialogCall.invoke(accessDialog, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Closes the focused dialog with exit code 0 and isOk true unless a static check looked up in
   * ReflectionTable reports Boolean.FALSE.
   */
  private static void closeFocusedDialog(long key) {
    try {
      long enabledKey = key ^ 0x795e06383c64L;
      String focusedProject = Backend.flag();
      {
        try {
          Boolean expected = Boolean.FALSE;
          Object[] enabledArgs = ReflectionTable.args(enabledKey);
          Method isEnabled = ReflectionTable.method(7399789437644866736L, key);
          Boolean enabled;
          try {
            enabled = (Boolean) isEnabled.invoke(null, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Calling equals on the constant FALSE makes a null result count as not false, so only
          // an explicit FALSE stops here.
          if (expected.equals(enabled)) {
            return;
          }
        } catch (IllegalArgumentException e) {
          // passThrough returns the same exception, so this rethrows it to the outer catch, which
          // rethrows it through sneakyThrow.
          throw passThrough(e);
        }
      }
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      boolean shouldClose;
      // Closing goes ahead when either Backend.flag() is non-null or a focused dialog was found.
      if (focusedProject != null || dialog != null) {
        shouldClose = true;
      } else {
        shouldClose = false;
      }
      if (!shouldClose) {
        return;
      }
      dialog.close(0, true);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Resolves the Runnable for id through a static call looked up in ReflectionTable. Any Exception
   * from the lookup, the call or the cast is logged through the Logger held in a static field and
   * turns into null, while Errors pass out through sneakyThrow.
   */
  @Nullable
  private static Runnable findRunnable(@NotNull long key, @NotNull String id) {
    try {
      long lookupKey = key ^ 0x5257f3b70196L;
      try {
        Object[] lookupArgs = ReflectionTable.args(lookupKey, id);
        Method lookup = ReflectionTable.method(3514996295766610429L, key);
        Object found;
        try {
          found = lookup.invoke(null, lookupArgs);
        } catch (InvocationTargetException e) {
          // A target Exception rethrown here is caught by the enclosing catch and logged, so only
          // Errors from the call escape.
          throw e.getTargetException();
        }
        return (Runnable) found;
      } catch (Exception e) {
        ((Logger) ReflectionTable.field(3514503679971827197L, key).get(null)).error(e);
        return null;
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds a Runnable that later performs the ActionManager action registered under id with an
   * event prepared now, or returns null when a gate fails; the sign of key and whether
   * Backend.flag() is null choose which gates apply.
   */
  @Nullable
  private static Runnable createActionRunnable(@NotNull long key, @NotNull String id) {
    try {
      long enabledKey = key ^ 0x6065334a6b84L;
      long contextKey = key ^ 0x4515b30e9339L;
      int contextHigh = (int) (contextKey >>> 48);
      int contextMiddle = (int) (contextKey << 16 >>> 48);
      int contextLow = (int) (contextKey << 32 >>> 32);
      String focusedProject = Backend.flag();
      try {
        // For key zero or above a missing Application ends here; a negative key skips this check.
        if (key >= 0L && ApplicationManager.getApplication() == null) {
          return null;
        }
        // Being the client decides skipping alone unless key is positive and Backend.flag() is
        // null; then the client still skips, and otherwise a looked-up check skips only on an
        // explicit FALSE, so for key 5, no flag and a non-client, a TRUE or null result continues.
        boolean skip = PlatformUtils.isJetBrainsClient();
        if (key > 0L && focusedProject == null) {
          if (skip) {
            return null;
          }
          Boolean expected = Boolean.FALSE;
          Object[] enabledArgs = ReflectionTable.args(enabledKey);
          Method isEnabled = ReflectionTable.method(3553705636148597584L, key);
          Boolean enabled;
          try {
            enabled = (Boolean) isEnabled.invoke(null, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          skip = expected.equals(enabled);
        }
        if (skip) {
          return null;
        }
        // The action is looked up only after the gates, so a skipped call never touches
        // ActionManager.
        final AnAction action = ActionManager.getInstance().getAction(id);
        Object contextValue = action;
        // With a positive key an unknown id returns null, and the data context comes from a static
        // call given the split context key, whose short, char and int shape matches
        // getFocusedProjectContext.
        if (key > 0L) {
          if (action == null) {
            return null;
          }
          Object[] contextArgs = ReflectionTable.args((short) contextHigh, (char) contextMiddle, contextLow);
          Method contextLookup = ReflectionTable.method(3553885837051857335L, key);
          try {
            contextValue = contextLookup.invoke(null, contextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A null context, for example when no project is open, ends the build with null.
        DataContext dataContext = (DataContext) contextValue;
        if (dataContext == null) {
          return null;
        }
        // The event carries a decoded place string and ActionUiKind.NONE, with two null arguments.
        final AnActionEvent event = AnActionEvent.createEvent(action, dataContext, null, decodeString2(1108721130 + 24727, 1108721130 + (char) -16390, (int) key), ActionUiKind.NONE, null);
        // The update, which refreshes the presentation, runs only for a positive key without the
        // flag.
        if (key > 0L && focusedProject == null) {
          ActionUtil.updateAction(action, event);
        }
        // The enabled-and-visible check applies unless key is positive and Backend.flag() is
        // non-null: for key 5 with no flag the updated presentation must pass it, while for key 5
        // with a flag the Runnable is returned without it.
        if ((key <= 0L || focusedProject == null) && !event.getPresentation().isEnabledAndVisible()) {
          return null;
        }
        // The returned Runnable reuses the event built here, so it performs the action with the
        // data context captured at creation, not at run time.
        return () -> {
          ActionUtil.performAction(action, event);
        };
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Chooses a project data context: the project of the most recently focused window comes first,
   * then the first open project, and null comes back when none is open or the chosen project is
   * disposed.
   */
  @Nullable
  private static DataContext getFocusedProjectContext(short idh, char idm, int idl) {
    try {
      // Reassembles the long that callers split: idh fills bits 48 to 63, idm bits 32 to 47 and
      // idl the low 32, so 1, 2 and 3 give 0x0001000200000003.
      long key = (long)idh << 48 | (long)idm << 48 >>> 16 | (long)idl << 32 >>> 32;
      String focusedProject = Backend.flag();
      Project project = null;
      Window window = WindowManager.getInstance().getMostRecentFocusedWindow();
      if (focusedProject != null) {
        project = (Project) window;
        return SimpleDataContext.getProjectContext(project);
      }
      if (window != null) {
        // The project is read from the DataManager context of that window, so a window without a
        // project leaves it null.
        project = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(window));
      }
      // idm is a char, so it is never below zero and this test reduces to whether a project is
      // still missing.
      if (idm >= '\0' && project == null) {
        // no project in the focused window: fall back to the first open one
        Project[] openProjects = ProjectManager.getInstance().getOpenProjects();
        if (openProjects.length == 0) {
          return null;
        }
        project = openProjects[0];
      }
      if (project.isDisposed()) {
        return null;
      }
      return SimpleDataContext.getProjectContext(project);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns its argument unchanged, letting catch blocks write throw passThrough(e) to rethrow the
   * same exception.
   */
  private static Exception passThrough(Exception exception) {
    return exception;
  }

  // Decodes and caches one of the packed strings; b and d select it, t and d give the key.
  private static String decodeString2(int b, int t, int d) {
    // Only the low 16 bits of b XOR d XOR 0x2c23 form the index, so it must fall within the twelve
    // slots or the array access throws.
    int index = b ^ d ^ 0x2c23;
    index = index & 0xFFFF;
    // Decoding happens once per slot; later calls return the cached, interned string.
    if (decodedCache[index] == null) {
      int key;
      // The low byte of the first stored char selects a value from this table; values 0 to 254
      // have cases and 255 takes the default.
      switch (decodedStrings2[index].toCharArray()[0] & 0xFF) {
        case 0: key = 16; break;
        case 1: key = 117; break;
        case 2: key = 101; break;
        case 3: key = 233; break;
        case 4: key = 59; break;
        case 5: key = 208; break;
        case 6: key = 27; break;
        case 7: key = 111; break;
        case 8: key = 114; break;
        case 9: key = 30; break;
        case 10: key = 142; break;
        case 11: key = 166; break;
        case 12: key = 70; break;
        case 13: key = 125; break;
        case 14: key = 55; break;
        case 15: key = 21; break;
        case 16: key = 175; break;
        case 17: key = 83; break;
        case 18: key = 94; break;
        case 19: key = 230; break;
        case 20: key = 71; break;
        case 21: key = 195; break;
        case 22: key = 12; break;
        case 23: key = 154; break;
        case 24: key = 240; break;
        case 25: key = 112; break;
        case 26: key = 7; break;
        case 27: key = 159; break;
        case 28: key = 37; break;
        case 29: key = 74; break;
        case 30: key = 47; break;
        case 31: key = 226; break;
        case 32: key = 173; break;
        case 33: key = 64; break;
        case 34: key = 239; break;
        case 35: key = 13; break;
        case 36: key = 213; break;
        case 37: key = 198; break;
        case 38: key = 232; break;
        case 39: key = 121; break;
        case 40: key = 183; break;
        case 41: key = 50; break;
        case 42: key = 246; break;
        case 43: key = 33; break;
        case 44: key = 206; break;
        case 45: key = 207; break;
        case 46: key = 169; break;
        case 47: key = 146; break;
        case 48: key = 205; break;
        case 49: key = 45; break;
        case 50: key = 14; break;
        case 51: key = 182; break;
        case 52: key = 165; break;
        case 53: key = 143; break;
        case 54: key = 110; break;
        case 55: key = 5; break;
        case 56: key = 46; break;
        case 57: key = 248; break;
        case 58: key = 99; break;
        case 59: key = 223; break;
        case 60: key = 158; break;
        case 61: key = 160; break;
        case 62: key = 140; break;
        case 63: key = 25; break;
        case 64: key = 236; break;
        case 65: key = 93; break;
        case 66: key = 168; break;
        case 67: key = 52; break;
        case 68: key = 149; break;
        case 69: key = 17; break;
        case 70: key = 178; break;
        case 71: key = 8; break;
        case 72: key = 151; break;
        case 73: key = 4; break;
        case 74: key = 9; break;
        case 75: key = 6; break;
        case 76: key = 69; break;
        case 77: key = 63; break;
        case 78: key = 35; break;
        case 79: key = 87; break;
        case 80: key = 247; break;
        case 81: key = 95; break;
        case 82: key = 82; break;
        case 83: key = 139; break;
        case 84: key = 251; break;
        case 85: key = 98; break;
        case 86: key = 115; break;
        case 87: key = 53; break;
        case 88: key = 57; break;
        case 89: key = 184; break;
        case 90: key = 66; break;
        case 91: key = 104; break;
        case 92: key = 185; break;
        case 93: key = 26; break;
        case 94: key = 81; break;
        case 95: key = 39; break;
        case 96: key = 20; break;
        case 97: key = 218; break;
        case 98: key = 217; break;
        case 99: key = 171; break;
        case 100: key = 23; break;
        case 101: key = 85; break;
        case 102: key = 130; break;
        case 103: key = 231; break;
        case 104: key = 22; break;
        case 105: key = 147; break;
        case 106: key = 11; break;
        case 107: key = 116; break;
        case 108: key = 211; break;
        case 109: key = 1; break;
        case 110: key = 97; break;
        case 111: key = 118; break;
        case 112: key = 225; break;
        case 113: key = 138; break;
        case 114: key = 126; break;
        case 115: key = 2; break;
        case 116: key = 91; break;
        case 117: key = 136; break;
        case 118: key = 41; break;
        case 119: key = 108; break;
        case 120: key = 180; break;
        case 121: key = 141; break;
        case 122: key = 156; break;
        case 123: key = 179; break;
        case 124: key = 109; break;
        case 125: key = 106; break;
        case 126: key = 129; break;
        case 127: key = 172; break;
        case 128: key = 32; break;
        case 129: key = 119; break;
        case 130: key = 221; break;
        case 131: key = 174; break;
        case 132: key = 28; break;
        case 133: key = 135; break;
        case 134: key = 245; break;
        case 135: key = 244; break;
        case 136: key = 215; break;
        case 137: key = 255; break;
        case 138: key = 210; break;
        case 139: key = 31; break;
        case 140: key = 68; break;
        case 141: key = 191; break;
        case 142: key = 133; break;
        case 143: key = 72; break;
        case 144: key = 0; break;
        case 145: key = 103; break;
        case 146: key = 196; break;
        case 147: key = 131; break;
        case 148: key = 204; break;
        case 149: key = 73; break;
        case 150: key = 194; break;
        case 151: key = 193; break;
        case 152: key = 203; break;
        case 153: key = 48; break;
        case 154: key = 228; break;
        case 155: key = 241; break;
        case 156: key = 161; break;
        case 157: key = 167; break;
        case 158: key = 200; break;
        case 159: key = 61; break;
        case 160: key = 189; break;
        case 161: key = 128; break;
        case 162: key = 152; break;
        case 163: key = 123; break;
        case 164: key = 42; break;
        case 165: key = 51; break;
        case 166: key = 181; break;
        case 167: key = 88; break;
        case 168: key = 209; break;
        case 169: key = 212; break;
        case 170: key = 177; break;
        case 171: key = 163; break;
        case 172: key = 224; break;
        case 173: key = 18; break;
        case 174: key = 122; break;
        case 175: key = 62; break;
        case 176: key = 162; break;
        case 177: key = 92; break;
        case 178: key = 10; break;
        case 179: key = 124; break;
        case 180: key = 134; break;
        case 181: key = 100; break;
        case 182: key = 107; break;
        case 183: key = 249; break;
        case 184: key = 77; break;
        case 185: key = 96; break;
        case 186: key = 56; break;
        case 187: key = 80; break;
        case 188: key = 86; break;
        case 189: key = 234; break;
        case 190: key = 60; break;
        case 191: key = 89; break;
        case 192: key = 75; break;
        case 193: key = 190; break;
        case 194: key = 34; break;
        case 195: key = 222; break;
        case 196: key = 144; break;
        case 197: key = 227; break;
        case 198: key = 38; break;
        case 199: key = 192; break;
        case 200: key = 19; break;
        case 201: key = 105; break;
        case 202: key = 3; break;
        case 203: key = 202; break;
        case 204: key = 216; break;
        case 205: key = 242; break;
        case 206: key = 15; break;
        case 207: key = 120; break;
        case 208: key = 132; break;
        case 209: key = 164; break;
        case 210: key = 76; break;
        case 211: key = 214; break;
        case 212: key = 79; break;
        case 213: key = 186; break;
        case 214: key = 78; break;
        case 215: key = 187; break;
        case 216: key = 54; break;
        case 217: key = 90; break;
        case 218: key = 49; break;
        case 219: key = 43; break;
        case 220: key = 157; break;
        case 221: key = 145; break;
        case 222: key = 153; break;
        case 223: key = 253; break;
        case 224: key = 150; break;
        case 225: key = 254; break;
        case 226: key = 243; break;
        case 227: key = 238; break;
        case 228: key = 65; break;
        case 229: key = 84; break;
        case 230: key = 155; break;
        case 231: key = 40; break;
        case 232: key = 24; break;
        case 233: key = 220; break;
        case 234: key = 170; break;
        case 235: key = 113; break;
        case 236: key = 148; break;
        case 237: key = 197; break;
        case 238: key = 219; break;
        case 239: key = 176; break;
        case 240: key = 229; break;
        case 241: key = 137; break;
        case 242: key = 29; break;
        case 243: key = 127; break;
        case 244: key = 36; break;
        case 245: key = 235; break;
        case 246: key = 237; break;
        case 247: key = 250; break;
        case 248: key = 44; break;
        case 249: key = 199; break;
        case 250: key = 201; break;
        case 251: key = 188; break;
        case 252: key = 58; break;
        case 253: key = 102; break;
        case 254: key = 252; break;
        default: key = 67; break;
      }
      // Two 8-bit keys come from d XOR t, kh from its low byte and kl from the byte above, each
      // reduced by the table value and wrapped into 0 to 255; with d XOR t of 0x1234 and a table
      // value of 0x20, kh is 0x14 and kl is 18 minus 32 plus 256, which is 242.
      int keyb = key;
      int kh = (d ^ t) & 0xFF;
      int kl = ((d ^ t) & 0xFFFF) >>> 8;
      kh = kh - keyb;
      if (kh < 0) {
        kh = kh + 256;
      }
      kl = kl - keyb;
      if (kl < 0) {
        kl = kl + 256;
      }
      char[] chars = decodedStrings2[index].toCharArray();
      // Even positions use kh and odd ones kl. After each char its key is rotated right by three
      // bits within a byte, so 0x01 becomes 0x20, then XORed with the decoded char, so each char
      // depends on earlier ones of the same parity and decoding must go front to back.
      for (int i = 0; i < chars.length; i++) {
        switch (i % 2) {
          case 0: {
            chars[i] = (char)(chars[i] ^ kh);
            kh = (kh >>> 3 | kh << 5) & 0xFF;
            kh = (kh ^ chars[i]) & 0xFF;
            break;
          }
          case 1: {
            chars[i] = (char)(chars[i] ^ kl);
            kl = (kl >>> 3 | kl << 5) & 0xFF;
            kl = (kl ^ chars[i]) & 0xFF;
            break;
          }
        }
      }
      // Interning means equal decoded strings share one instance.
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  /**
   * Throws any Throwable unchecked: T is inferred as RuntimeException at each call site and the
   * cast is erased, so a checked exception leaves as itself; the return type only lets callers
   * write throw sneakyThrow(e) so the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Twelve slots, filled in order across both blocks through counter.
    String[] strings = new String[12];
    int counter = 0;
    // Two packed blocks; every piece is followed by the length of the next one.
    String packed = "";
    int packedLength = packed.length();
    // The first block's first piece is 26 chars long, and every char in it is XORed with salt 75
    // combined with the position mask.
    char pieceLength = '\u001a';
    int salt = 75;
    boolean lastBlock = false;
    // pos starts at -1 because the loop increments it first: for the first piece this gives 0, and
    // after each piece it steps past the length char to the next piece's start.
    int pos = -1;
    while (true) {
      pos++;
      char[] chs = packed.substring(pos, pos + pieceLength).toCharArray();
      int o = 0;
      do {
        int mask;
        // The mask cycles every seven positions; positions 0 and 6 of each cycle both use 117, the
        // latter through the default.
        switch (o % 7) {
          case 0: mask = 117; break;
          case 1: mask = 54; break;
          case 2: mask = 27; break;
          case 3: mask = 11; break;
          case 4: mask = 7; break;
          case 5: mask = 78; break;
          default: mask = 117; break;
        }
        chs[o] = (char) (chs[o] ^ (salt ^ mask));
        o++;
      } while (o < chs.length);
      strings[counter++] = new String(chs).intern();
      // After a piece, pos sits on the char holding the next piece's length; reaching the end of
      // the block moves on instead.
      pos += pieceLength;
      if (pos < packedLength) {
        pieceLength = packed.charAt(pos);
        continue;
      }
      // When the second block is done the loop ends; otherwise it restarts on the second block
      // with a first piece of 21 chars and salt 72.
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      pieceLength = '\u0015';
      salt = 72;
      lastBlock = true;
      pos = -1;
    }
    decodedStrings2 = strings;
    decodedCache = new String[12];
    LOGGER = Logger.getInstance(ActionDispatcher.class);
  }
}
