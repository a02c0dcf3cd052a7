/*
 * Runs one consent step. perform drives a series of dialogs and backend queries in which each
 * operation is a Method returned by CodeWithMeReflection.findMethod for a numeric id and invoked
 * with an argument array built by CodeWithMeReflection.args. Per-call long values come from the
 * incoming key XORed with fixed constants, and some are split into short, char and int parts that
 * createFrame and showConfirmation put back together. The ConsentLogger lookup key and the sign of
 * key pick branches throughout. Each reflective call unwraps InvocationTargetException to its
 * target, and each method sends any Throwable through rethrow; user-visible texts come from
 * decodeString, which decodes and caches entries of a table built in the static initializer.
 */
package com.intellij.ide.sessions.consent;

import com.intellij.ide.sessions.Channel;
import com.intellij.ide.sessions.ClientSession;
import com.intellij.ide.sessions.Session;
import com.intellij.ide.license.consent.ConsentLogger;
import com.intellij.ide.sessionevents.ConsentLevel;
import com.intellij.jbaccount.model.Task;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Implements ConsentStep with a single instance method, perform; every other member is a static
 * helper, and the class as a whole is marked for removal.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class ConsentEnabledHandler implements ConsentStep {
  @Override
  public void perform(Backend backend, long key) {
    try {
      // Each derived key is key XOR its own constant, so every reflective call gets a distinct
      // long that follows key. The same derived value is reused wherever an operation repeats; for
      // example, closeKey goes with every close of the notice dialog and handledKey with both
      // handled queries.
      long clientSessionKey = key ^ 0x38ec85a06a69L;
      long noticeDialogKey = key ^ 0x6796fdfd6d28L;
      long enabledKey = key ^ 0x4f68e3da4c71L;
      long closeKey = key ^ 0x7129fd874534L;
      long fallbackKey = key ^ 0x788126a893b8L;
      long frameKey = key ^ 0x150f0aad5c09L;
      // frameKey is split into its top 16 bits, bits 32 to 47 and its low 32 bits. For frameKey
      // 0x0001000200000003 that gives 1, 2 and 3, and createFrame joins the parts back in the same
      // layout.
      int frameKeyHigh = (int) (frameKey >>> 48);
      int frameKeyMiddle = (int) (frameKey << 16 >>> 48);
      int frameKeyLow = (int) (frameKey << 32 >>> 32);
      long showKey = key ^ 0xd8d6843735fL;
      long handledKey = key ^ 0x37ad316e5adL;
      long resultKey = key ^ 0x4e2fee39247bL;
      long sessionKey = key ^ 0x58a9fe8f8bf9L;
      long messageCheckKey = key ^ 0x7e5efd839efbL;
      long messageDialogKey = key ^ 0x60ff366c60f7L;
      // Read once and used by later branches: most checks act only while it is null, it decides
      // how showMessage is computed, and it is what sessionObject is set to inside the consent
      // branch.
      String lookupKey = ConsentLogger.getLookupKey();
      // Static call whose only argument is clientSessionKey; its result is cast to ClientSession
      // and later receives the enabled query.
      Object[] args = CodeWithMeReflection.args(clientSessionKey);
      // Each lookup in perform passes findMethod the unmodified key together with the id, while
      // the derived keys travel only inside the argument arrays.
      Method method = CodeWithMeReflection.findMethod(2719076360795238530L, key);
      ClientSession clientSession;
      try {
        clientSession = (ClientSession) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        // Throws the target method's own exception in place of the reflection wrapper; the outer
        // catch then passes it on unchanged through rethrow.
        throw e.getTargetException();
      }
      // The argument layout (long, Backend) is the one createWindow takes; the NoticeDialog
      // returned here receives the closeKey call on several paths below.
      args = CodeWithMeReflection.args(noticeDialogKey, backend);
      method = CodeWithMeReflection.findMethod(2816225126130927351L, key);
      NoticeDialog noticeDialog;
      try {
        noticeDialog = (NoticeDialog) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean enabled;
      try {
        args = CodeWithMeReflection.args(enabledKey);
        method = CodeWithMeReflection.findMethod(2684324126759322229L, key);
        try {
          // Casting to Boolean and unboxing throws NullPointerException if the target returns
          // null, and ClassCastException if it returns anything other than a Boolean.
          enabled = (Boolean) method.invoke(clientSession, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Only with a null lookupKey: a true answer from the client session closes the notice
        // dialog and ends perform at once, and a false answer is replaced by a second static query
        // with fallbackKey. With a non-null lookupKey the client-session answer is kept as it is.
        if (lookupKey == null) {
          if (enabled) {
            args = CodeWithMeReflection.args(closeKey);
            method = CodeWithMeReflection.findMethod(2816267708163518157L, key);
            try {
              method.invoke(noticeDialog, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return;
          }
          args = CodeWithMeReflection.args(fallbackKey);
          method = CodeWithMeReflection.findMethod(2843127752701766053L, key);
          try {
            enabled = (Boolean) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalStateException _ex) {
        throw unwrap(_ex);
      }
      // Ends as null, lookupKey or the value read from backend, depending on the branch taken,
      // before the cast to Session further down.
      Object sessionObject = null;
      // the session is read from the backend unless a negative key skips it
      boolean resolveSession = true;
      // The consent dialog branch runs only while enabled is still true after the checks above.
      if (enabled) {
        // The argument layout (short, Backend, char, int) matches createFrame's parameter list,
        // and the three parts are the frameKey split made above.
        args = CodeWithMeReflection.args((short) frameKeyHigh, backend, (char) frameKeyMiddle, frameKeyLow);
        method = CodeWithMeReflection.findMethod(2816345674155974461L, key);
        ConsentDialog consentDialog;
        try {
          consentDialog = (ConsentDialog) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // resultObject starts as the dialog itself and is replaced by the dialog's result query
        // only while requestResult stays true.
        Object resultObject = consentDialog;
        boolean requestResult = true;
        try {
          args = CodeWithMeReflection.args(showKey);
          method = CodeWithMeReflection.findMethod(2816382063895357833L, key);
          try {
            // Invoked on consentDialog with showKey before the handled check and the exit code are
            // read, so both see the state after this call.
            method.invoke(consentDialog, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Static query with (Backend, long) arguments and handledKey. The identical call is
          // repeated after this branch, so the showMessage decision gets its own fresh answer.
          args = CodeWithMeReflection.args(backend, handledKey);
          method = CodeWithMeReflection.findMethod(2815917639409070921L, key);
          boolean handled;
          try {
            handled = (Boolean) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With a null lookupKey: handled ends perform; otherwise a key of zero or below skips
          // the result query, and for a positive key an exit code of 3 ends perform. With a
          // non-null lookupKey none of this applies, and the result is always queried.
          if (lookupKey == null) {
            if (handled) {
              return;
            }
            if (key <= 0L) {
              requestResult = false;
            }
            else if (consentDialog.getExitCode() == 3) {
              return;
            }
          }
        }
        catch (IllegalStateException _ex) {
          throw unwrap(_ex);
        }
        if (requestResult) {
          args = CodeWithMeReflection.args(resultKey);
          method = CodeWithMeReflection.findMethod(2815981155343156735L, key);
          try {
            resultObject = method.invoke(consentDialog, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The cast is checked here on whichever object resultObject holds; a null result passes as
        // null and skips the recording below.
        ActionResult result = (ActionResult) resultObject;
        // sessionObject is set to lookupKey both before and after the recording block, so the key
        // >= 0 test below sees lookupKey whatever happens inside.
        sessionObject = lookupKey;
        if (key > 0L) {
          // Recording runs only for a positive key with a null lookupKey. A null result skips the
          // recording, but the notice dialog is still closed.
          if (sessionObject == null && key > 0L) {
            if (result != null) {
              try {
                // Reads the current session from backend with sessionKey, the same operation the
                // later session lookup uses, wraps it through a static call, maps it to a
                // SessionEntry through noticeDialog and passes the result to that entry.
                args = CodeWithMeReflection.args(sessionKey);
                method = CodeWithMeReflection.findMethod(2796781447139860328L, key);
                Object currentSession;
                try {
                  currentSession = method.invoke(backend, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                args = CodeWithMeReflection.args(currentSession);
                method = CodeWithMeReflection.findMethod(2782742760722094756L, key);
                Object optionalSession;
                try {
                  optionalSession = method.invoke(null, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The Function forwards each Session to a method on noticeDialog with a key fixed
                // in its own body rather than taken from key. Checked exceptions leave the
                // Function through rethrow, since Function.apply declares none.
                args = CodeWithMeReflection.args((Function<Session, SessionEntry>) item -> {
                  try {
                    long lambdaKey = 30030155038573L;
                    Object[] lambdaArgs = CodeWithMeReflection.args(item, lambdaKey ^ 0x7b7943420c59L);
                    Method lambdaMethod = CodeWithMeReflection.findMethod(4373234116126397560L, lambdaKey);
                    try {
                      return (SessionEntry) lambdaMethod.invoke(noticeDialog, lambdaArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  catch (Throwable cause) {
                    throw rethrow(cause);
                  }
                });
                // Applies the mapping function to optionalSession; the object it returns then
                // receives the Consumer built next.
                method = CodeWithMeReflection.findMethod(2782823620420303432L, key);
                Object optionalEntry;
                try {
                  optionalEntry = method.invoke(optionalSession, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // The Consumer passes its own fixed-key value together with the captured result to
                // a method on the SessionEntry. result is never reassigned after its declaration,
                // which the lambda capture requires.
                args = CodeWithMeReflection.args((Consumer<SessionEntry>) entry -> {
                  try {
                    long lambdaKey = 56764285798254L;
                    Object[] lambdaArgs = CodeWithMeReflection.args(lambdaKey ^ 0xa259ae213ccL, result);
                    Method lambdaMethod = CodeWithMeReflection.findMethod(4950479036947550937L, lambdaKey);
                    try {
                      lambdaMethod.invoke(entry, lambdaArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  catch (Throwable cause) {
                    throw rethrow(cause);
                  }
                });
                method = CodeWithMeReflection.findMethod(2782930872677198884L, key);
                try {
                  method.invoke(optionalEntry, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (IllegalStateException _ex) {
                throw unwrap(_ex);
              }
            }
            // Closes the notice dialog with the same id and closeKey used for every other close in
            // perform.
            args = CodeWithMeReflection.args(closeKey);
            method = CodeWithMeReflection.findMethod(2816267708163518157L, key);
            try {
              method.invoke(noticeDialog, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          sessionObject = lookupKey;
        }
        // For key >= 0, a null sessionObject ends perform here. A negative key instead clears
        // resolveSession and leaves sessionObject as set above.
        if (key >= 0L) {
          if (sessionObject == null) {
            return;
          }
        }
        else {
          resolveSession = false;
        }
      }
      // Runs when enabled was false or when the consent branch left resolveSession true; the value
      // fetched with sessionKey replaces whatever sessionObject held.
      if (resolveSession) {
        args = CodeWithMeReflection.args(sessionKey);
        method = CodeWithMeReflection.findMethod(2796781447139860328L, key);
        try {
          sessionObject = method.invoke(backend, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Session session = (Session) sessionObject;
      boolean showMessage;
      try {
        // Repeats the handled query after the consent branch. With a non-null lookupKey,
        // showMessage equals handled. Otherwise handled suppresses the message, and an unhandled
        // state defers to a static check of the session with messageCheckKey.
        args = CodeWithMeReflection.args(backend, handledKey);
        method = CodeWithMeReflection.findMethod(2815917639409070921L, key);
        boolean handled;
        try {
          handled = (Boolean) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (lookupKey != null) {
          showMessage = handled;
        }
        else if (handled) {
          showMessage = false;
        }
        else {
          args = CodeWithMeReflection.args(messageCheckKey, session);
          method = CodeWithMeReflection.findMethod(2843777383296582939L, key);
          try {
            showMessage = (Boolean) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalStateException _ex) {
        throw unwrap(_ex);
      }
      if (showMessage) {
        // The message text comes from backend for this session and is shown in a
        // ConsentMessageDialog built with messageDialogKey. That show call happens before the
        // final close of the notice dialog.
        args = CodeWithMeReflection.args(session);
        method = CodeWithMeReflection.findMethod(2808922027230234670L, key);
        String message;
        try {
          message = (String) method.invoke(backend, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        new ConsentMessageDialog(message, messageDialogKey).show();
      }
      // Final close of the notice dialog on the path that runs to the end of perform.
      args = CodeWithMeReflection.args(closeKey);
      method = CodeWithMeReflection.findMethod(2816267708163518157L, key);
      try {
        method.invoke(noticeDialog, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable cause) {
      // Any Throwable, checked or not, leaves perform through rethrow, so perform needs no throws
      // clause despite the reflective calls.
      throw rethrow(cause);
    }
  }

  /**
   * Builds a chain from a value read from backend: a static wrapping call, then three calls to one
   * method id, each given a Function (Session to Channel through backend, Channel to Task, Task to
   * Boolean), and a last call given Boolean false whose result is returned as the answer.
   */
  private static boolean checkEligible(Backend backend, long key) {
    try {
      Object[] args = CodeWithMeReflection.args(key ^ 0x5bd32d996e54L);
      Method method = CodeWithMeReflection.findMethod(-4360282054781666619L, key);
      Object session;
      try {
        session = method.invoke(backend, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args(session);
      method = CodeWithMeReflection.findMethod(-4381075863580983543L, key);
      Object optionalSession;
      try {
        optionalSession = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each lambda in this method uses a key fixed in its own body, so its lookup does not depend
      // on checkEligible's key argument. Failures leave through rethrow.
      args = CodeWithMeReflection.args((Function<Session, Channel>) item -> {
        try {
          long lambdaKey = 86313448595066L;
          Object[] lambdaArgs = CodeWithMeReflection.args(lambdaKey ^ 0x502481b56b4bL, item);
          Method lambdaMethod = CodeWithMeReflection.findMethod(6656374377243455480L, lambdaKey);
          try {
            return (Channel) lambdaMethod.invoke(backend, lambdaArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable cause) {
          throw rethrow(cause);
        }
      });
      method = CodeWithMeReflection.findMethod(-4380999492160118811L, key);
      Object optionalChannel;
      try {
        optionalChannel = method.invoke(optionalSession, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = CodeWithMeReflection.args((Function<Channel, Task>) channel -> {
        try {
          long lambdaKey = 105541509474675L;
          Object[] lambdaArgs = CodeWithMeReflection.args(lambdaKey ^ 0x881952d033cL);
          Method lambdaMethod = CodeWithMeReflection.findMethod(7496639143804404473L, lambdaKey);
          try {
            return (Task) lambdaMethod.invoke(channel, lambdaArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable cause) {
          throw rethrow(cause);
        }
      });
      method = CodeWithMeReflection.findMethod(-4380999492160118811L, key);
      Object optionalTask;
      try {
        optionalTask = method.invoke(optionalChannel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Task's flag is negated while lookupKey is null and returned unchanged otherwise. For
      // example, a true flag yields false with a null lookupKey and true with a non-null one.
      args = CodeWithMeReflection.args((Function<Task, Boolean>) task -> {
        try {
          long lambdaKey = 25303853226398L;
          long flagKey = lambdaKey ^ 0x2af99f580f4bL;
          String lookupKey = ConsentLogger.getLookupKey();
          boolean flag;
          try {
            Object[] lambdaArgs = CodeWithMeReflection.args(flagKey);
            Method lambdaMethod = CodeWithMeReflection.findMethod(-2817779491755868400L, lambdaKey);
            try {
              flag = (Boolean) lambdaMethod.invoke(task, lambdaArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (lookupKey == null) {
              flag = !flag;
            }
          }
          catch (IllegalStateException _ex) {
            throw unwrap(_ex);
          }
          return flag;
        }
        catch (Throwable cause) {
          throw rethrow(cause);
        }
      });
      method = CodeWithMeReflection.findMethod(-4380999492160118811L, key);
      Object optionalFlag;
      try {
        optionalFlag = method.invoke(optionalTask, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean false is the only argument of the last call. Its result is cast to Boolean and
      // unboxed on return, so a null result would throw NullPointerException.
      args = CodeWithMeReflection.args(Boolean.valueOf(false));
      method = CodeWithMeReflection.findMethod(-4436035277022938635L, key);
      Object result;
      try {
        result = method.invoke(optionalFlag, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Joins the three parts into one long, XORs it with a constant and splits the outcome again for
   * the ConsentDialog constructor. The dialog is then packed, widened, made modal and fixed in
   * size.
   */
  private static ConsentDialog createFrame(short high, Backend backend, char middle, int low) {
    // high goes to bits 48 to 63; middle is shifted to the top and back down 16 so it lands in
    // bits 32 to 47; low is shifted left and then logically right by 32 to clear its sign
    // extension. High 1, middle 2 and low 3 give 0x0001000200000003 before the XOR.
    long key = (((long) high << 48) | ((((long) middle << 48) >>> 16)) | (((long) low << 32) >>> 32)) ^ 0x40dab05e1baaL;
    short high2 = (short) (key >>> 48);
    char middle2 = (char) (key << 16 >>> 48);
    int low2 = (int) (key << 32 >>> 32);
    ConsentDialog frame = new ConsentDialog(high2, middle2, low2, backend);

    // pack computes the preferred size first. The width is then raised to at least 670 unscaled
    // pixels and the packed height is kept, so a packed width of 500 becomes 670 while 900 stays
    // 900.
    frame.pack();
    final Dimension size = frame.getSize();
    int width = Math.max(size.width, 670);
    int height = size.height;
    frame.setSize(width, height);
    frame.setModal(true);
    frame.setResizable(false);
    return frame;
  }

  /**
   * Creates a modal NoticeDialog, sets its title from a static lookup and sizes it. A negative key
   * returns the packed dialog before any size is set. With a null lookupKey it gets the enlarged
   * size and a minimum size; otherwise the width goes to a further static call.
   */
  private static @NotNull NoticeDialog createWindow(long key, Backend backend) {
    try {
      long dialogKey = key ^ 0x294aec028e08L;
      long titleKey = key ^ 0x756a08d5461L;
      int titleKeyHigh = (int) (titleKey >>> 48);
      int titleKeyMiddle = (int) (titleKey << 16 >>> 48);
      int titleKeyLow = (int) (titleKey << 32 >>> 32);
      NoticeDialog window = new NoticeDialog(dialogKey, backend);
      window.setModal(true);
      // The title lookup receives a decoded string first, then the three parts of titleKey and an
      // empty Object array. decodeString gets the low 32 bits of key as its key argument.
      Object[] args = CodeWithMeReflection.args(decodeString(2031847140 - 26443, -2031847140 - -32638, (int) key),
        (short) titleKeyHigh, (char) titleKeyMiddle, titleKeyLow, new Object[0]);
      Method method = CodeWithMeReflection.findMethod(5225625375404455032L, key);
      String title;
      try {
        title = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      window.setTitle(title);
      window.pack();
      // The preferred size after pack is raised to at least 800 by 540 scaled through JBUI.scale;
      // at scale factor 1 a preferred 900 by 400 becomes 900 by 540.
      Dimension size = window.getPreferredSize();
      String lookupKey = ConsentLogger.getLookupKey();
      size.width = Math.max(JBUI.scale(800), size.width);
      size.height = Math.max(JBUI.scale(540), size.height);
      int width;
      try {
        if (key < 0L) {
          return window;
        }
        width = size.width;
        if (lookupKey == null) {
          window.setSize(width, size.height);
          // JBDimension applies the same UI scaling to the 800 by 540 minimum, so it matches the
          // lower bound used for the size just set.
          window.getWindow().setMinimumSize(new JBDimension(800, 540));
          if (window != null) {
            return window;
          }
          width = 0;
        }
      }
      catch (IllegalStateException _ex) {
        throw unwrap(_ex);
      }
      // Reached only with a non-negative key and a non-null lookupKey; the enlarged preferred
      // width goes to a static call, and the window is returned without setSize.
      args = CodeWithMeReflection.args(width);
      method = CodeWithMeReflection.findMethod(5348786259978865414L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return window;
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Fetches a title through a static call given backend and the three parts of titleKey. For a
   * positive key, a null title triggers one more static call with the int 1. The title is returned
   * either way, null included.
   */
  static @Nls @NotNull String resolveTitle(Backend backend, long key) {
    try {
      long titleKey = key ^ 0x20dbb296cb53L;
      int titleKeyHigh = (int) (titleKey >>> 48);
      int titleKeyMiddle = (int) (titleKey << 16 >>> 48);
      int titleKeyLow = (int) (titleKey << 32 >>> 32);
      String title;
      try {
        Object[] args = CodeWithMeReflection.args(backend, (short) titleKeyHigh, (char) titleKeyMiddle, titleKeyLow);
        Method method = CodeWithMeReflection.findMethod(8884378052929052454L, key);
        try {
          title = (String) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A key of zero or below skips the extra call even when the title is null.
        if (key > 0L && title == null) {
          args = CodeWithMeReflection.args(1);
          method = CodeWithMeReflection.findMethod(8859318777705397198L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalStateException _ex) {
        throw unwrap(_ex);
      }
      return title;
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Rebuilds a key from its parts in the layout createFrame uses, but without a final XOR. It then
   * fetches four texts through one lookup method and shows a message dialog, returning true only
   * when the dialog's returned value equals the yes text.
   */
  private static boolean showConfirmation(short high, char middle, Component parent, int low) {
    try {
      long key = ((long) high << 48) | ((((long) middle << 48) >>> 16)) | (((long) low << 32) >>> 32);
      long textKey = key ^ 0x5aecbed48541L;
      int textKeyHigh = (int) (textKey >>> 48);
      int textKeyMiddle = (int) (textKey << 16 >>> 48);
      int textKeyLow = (int) (textKey << 32 >>> 32);
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();

      String message;
      // The four lookups share the method id and the titleKey parts; only the decodeString
      // arguments, and so the chosen table entry, differ between them.
      Object[] args = CodeWithMeReflection.args(decodeString(1732483260 - (char) -13820, -1732352190 + -(char) -2571, (int) key),
        (short) textKeyHigh, (char) textKeyMiddle, textKeyLow, new Object[0]);
      Method method = CodeWithMeReflection.findMethod(-7375353378451872424L, key);
      try {
        message = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String title;
      args = CodeWithMeReflection.args(decodeString(1732483260 - (char) -13823, 1732352190 + (char) -5598, (int) key),
        (short) textKeyHigh, (char) textKeyMiddle, textKeyLow, new Object[]{});
      method = CodeWithMeReflection.findMethod(-7375353378451872424L, key);
      try {
        title = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String yesText;
      args = CodeWithMeReflection.args(decodeString(1732483260 - (char) -13822, -1732483260 - -(char) -15235, (int) key),
        (short) textKeyHigh, (char) textKeyMiddle, textKeyLow, new Object[0]);
      method = CodeWithMeReflection.findMethod(-7375353378451872424L, key);
      try {
        yesText = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String noText;
      args = CodeWithMeReflection.args(decodeString(1732483260 - (char) -13825, 1732483260 - (char) -16104, (int) key),
        (short) textKeyHigh, (char) textKeyMiddle, textKeyLow, new Object[0]);
      method = CodeWithMeReflection.findMethod(-7375353378451872424L, key);
      try {
        noText = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Buttons are listed with the no text first and the yes text second. Any returned value
      // other than yesText, null included, gives false, because equals is called on yesText.
      return yesText.equals(new MessageDialogBuilder.Message(title, message)
        .buttons(new String[]{noText, yesText})
        .show(null, parent));
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Single static call with backend and a key-derived long. Its result is cast to ConsentLevel, so
   * a null result passes through as null.
   */
  static ConsentLevel findService(Backend backend, long key) {
    try {
      Object[] args = CodeWithMeReflection.args(backend, key ^ 0x6fe7114b1853L);
      Method method = CodeWithMeReflection.findMethod(4244497883386634602L, key);
      try {
        return (ConsentLevel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Single static call with a derived key and backend, in that order; nothing is returned, and any
   * failure leaves through rethrow.
   */
  static void runAction(long key, Backend backend) {
    try {
      Object[] args = CodeWithMeReflection.args(key ^ 0x50b55b4f9bd6L, backend);
      Method method = CodeWithMeReflection.findMethod(8923544137234608913L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Same shape as runAction, but with its own XOR constant and method id; its own parameters come
   * in the order backend, key.
   */
  static void invokeAction(Backend backend, long key) {
    try {
      Object[] args = CodeWithMeReflection.args(key ^ 0x694d1164ef10L, backend);
      Method method = CodeWithMeReflection.findMethod(-2846166317407802554L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  /**
   * Never returns normally. It builds a format string and a first argument through decodeString,
   * picks the second argument by kind (1 or any other value) only while lookupKey is null, and
   * otherwise leaves it null, then throws IllegalStateException with the formatted text.
   */
  private static void throwFormattedError(int kind) {
    long key = 128127551929231L;
    String lookupKey = ConsentLogger.getLookupKey();
    String format;
    Object[] formatArgs;
    try {
      // key is a constant here, so the decoded texts depend only on the id and salt values passed
      // to decodeString.
      format = decodeString(87554760 - 19670, 87554760 - 18116, (int) key);
      formatArgs = new Object[2];
      formatArgs[0] = decodeString(87554760 - 19671, 87554760 - 12250, (int) key);
      if (lookupKey == null) {
        switch (kind) {
          case 1:
            formatArgs[1] = decodeString(87554760 - 19657, -87554760 - -21937, (int) key);
            break;
          default:
            formatArgs[1] = decodeString(87554760 - 19672, -87554760 - -24002, (int) key);
            break;
        }
      }
    }
    catch (IllegalStateException _ex) {
      throw unwrap(_ex);
    }
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged. Callers write throw unwrap(ex), so the original
   * IllegalStateException and its stack trace propagate.
   */
  private static IllegalStateException unwrap(IllegalStateException ex) {
    return ex;
  }

  /**
   * Holds the nine entries built by the static initializer; decodeString reads entries by index
   * and never writes to this array.
   */
  private static final String[] encodedStrings;

  /**
   * Cache parallel to encodedStrings. An entry stays null until decodeString first decodes that
   * index and then holds the interned result.
   */
  private static final String[] decodedStrings;

  // unpacks the two string blocks into the encoded string table
  static {
    String[] strings = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Each block starts with the chunk length given here. After a chunk, the char at the next
    // offset gives the next chunk's length, and offset++ on the following pass steps over that
    // length char.
    char chunkLength = '\u0015';
    int offset = -1;
    int salt = 123;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int mask;
        // Every char is XORed with salt combined with a mask that repeats every seven positions,
        // so position 7 uses the same mask as position 0.
        switch (index % 7) {
          case 0:
            mask = 110;
            break;
          case 1:
            mask = 106;
            break;
          case 2:
            mask = 33;
            break;
          case 3:
            mask = 70;
            break;
          case 4:
            mask = 11;
            break;
          case 5:
            mask = 123;
            break;
          default:
            mask = 11;
            break;
        }
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
      }
      // count advances once per chunk, and the array has room for nine chunks across both blocks
      // together.
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // When the first block is used up, the loop loads the second block with its own starting
      // length and salt. lastBlock makes the next exhaustion end the loop.
      if (lastBlock) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0013';
      offset = -1;
      salt = 42;
      lastBlock = true;
    }
    encodedStrings = strings;
    // Sized like the table, so any index valid in encodedStrings is also valid in the cache.
    decodedStrings = new String[9];
  }

  // decodes the table entry selected by id and key once and caches it
  private static String decodeString(int id, int salt, int key) {
    // The index is id XOR key XOR a constant, masked to 16 bits, so callers choose an entry
    // through the pair id and key. The result must land below nine, or the array access throws.
    int index = (id ^ key ^ 0x5678) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded char selects shift from a fixed table covering 0 to 254;
      // the default covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 100; break;
        case 1: shift = 211; break;
        case 2: shift = 5; break;
        case 3: shift = 153; break;
        case 4: shift = 192; break;
        case 5: shift = 68; break;
        case 6: shift = 144; break;
        case 7: shift = 10; break;
        case 8: shift = 166; break;
        case 9: shift = 90; break;
        case 10: shift = 245; break;
        case 11: shift = 101; break;
        case 12: shift = 185; break;
        case 13: shift = 111; break;
        case 14: shift = 86; break;
        case 15: shift = 40; break;
        case 16: shift = 33; break;
        case 17: shift = 1; break;
        case 18: shift = 9; break;
        case 19: shift = 4; break;
        case 20: shift = 8; break;
        case 21: shift = 104; break;
        case 22: shift = 159; break;
        case 23: shift = 219; break;
        case 24: shift = 107; break;
        case 25: shift = 46; break;
        case 26: shift = 38; break;
        case 27: shift = 225; break;
        case 28: shift = 168; break;
        case 29: shift = 117; break;
        case 30: shift = 39; break;
        case 31: shift = 134; break;
        case 32: shift = 98; break;
        case 33: shift = 22; break;
        case 34: shift = 172; break;
        case 35: shift = 191; break;
        case 36: shift = 76; break;
        case 37: shift = 130; break;
        case 38: shift = 34; break;
        case 39: shift = 157; break;
        case 40: shift = 181; break;
        case 41: shift = 45; break;
        case 42: shift = 237; break;
        case 43: shift = 88; break;
        case 44: shift = 220; break;
        case 45: shift = 240; break;
        case 46: shift = 17; break;
        case 47: shift = 129; break;
        case 48: shift = 244; break;
        case 49: shift = 255; break;
        case 50: shift = 230; break;
        case 51: shift = 229; break;
        case 52: shift = 118; break;
        case 53: shift = 209; break;
        case 54: shift = 79; break;
        case 55: shift = 152; break;
        case 56: shift = 150; break;
        case 57: shift = 93; break;
        case 58: shift = 155; break;
        case 59: shift = 165; break;
        case 60: shift = 91; break;
        case 61: shift = 232; break;
        case 62: shift = 217; break;
        case 63: shift = 54; break;
        case 64: shift = 186; break;
        case 65: shift = 143; break;
        case 66: shift = 106; break;
        case 67: shift = 96; break;
        case 68: shift = 21; break;
        case 69: shift = 15; break;
        case 70: shift = 162; break;
        case 71: shift = 141; break;
        case 72: shift = 2; break;
        case 73: shift = 190; break;
        case 74: shift = 110; break;
        case 75: shift = 151; break;
        case 76: shift = 69; break;
        case 77: shift = 42; break;
        case 78: shift = 197; break;
        case 79: shift = 124; break;
        case 80: shift = 83; break;
        case 81: shift = 250; break;
        case 82: shift = 29; break;
        case 83: shift = 223; break;
        case 84: shift = 32; break;
        case 85: shift = 146; break;
        case 86: shift = 50; break;
        case 87: shift = 123; break;
        case 88: shift = 201; break;
        case 89: shift = 247; break;
        case 90: shift = 115; break;
        case 91: shift = 202; break;
        case 92: shift = 131; break;
        case 93: shift = 62; break;
        case 94: shift = 105; break;
        case 95: shift = 95; break;
        case 96: shift = 55; break;
        case 97: shift = 228; break;
        case 98: shift = 145; break;
        case 99: shift = 74; break;
        case 100: shift = 122; break;
        case 101: shift = 24; break;
        case 102: shift = 57; break;
        case 103: shift = 170; break;
        case 104: shift = 80; break;
        case 105: shift = 85; break;
        case 106: shift = 78; break;
        case 107: shift = 70; break;
        case 108: shift = 158; break;
        case 109: shift = 3; break;
        case 110: shift = 97; break;
        case 111: shift = 43; break;
        case 112: shift = 31; break;
        case 113: shift = 148; break;
        case 114: shift = 183; break;
        case 115: shift = 224; break;
        case 116: shift = 254; break;
        case 117: shift = 26; break;
        case 118: shift = 196; break;
        case 119: shift = 204; break;
        case 120: shift = 239; break;
        case 121: shift = 149; break;
        case 122: shift = 160; break;
        case 123: shift = 194; break;
        case 124: shift = 182; break;
        case 125: shift = 206; break;
        case 126: shift = 114; break;
        case 127: shift = 222; break;
        case 128: shift = 113; break;
        case 129: shift = 127; break;
        case 130: shift = 241; break;
        case 131: shift = 20; break;
        case 132: shift = 161; break;
        case 133: shift = 180; break;
        case 134: shift = 128; break;
        case 135: shift = 81; break;
        case 136: shift = 61; break;
        case 137: shift = 188; break;
        case 138: shift = 77; break;
        case 139: shift = 193; break;
        case 140: shift = 136; break;
        case 141: shift = 108; break;
        case 142: shift = 72; break;
        case 143: shift = 116; break;
        case 144: shift = 200; break;
        case 145: shift = 238; break;
        case 146: shift = 242; break;
        case 147: shift = 216; break;
        case 148: shift = 121; break;
        case 149: shift = 210; break;
        case 150: shift = 215; break;
        case 151: shift = 103; break;
        case 152: shift = 207; break;
        case 153: shift = 47; break;
        case 154: shift = 28; break;
        case 155: shift = 178; break;
        case 156: shift = 65; break;
        case 157: shift = 52; break;
        case 158: shift = 84; break;
        case 159: shift = 67; break;
        case 160: shift = 231; break;
        case 161: shift = 132; break;
        case 162: shift = 49; break;
        case 163: shift = 252; break;
        case 164: shift = 174; break;
        case 165: shift = 63; break;
        case 166: shift = 120; break;
        case 167: shift = 14; break;
        case 168: shift = 11; break;
        case 169: shift = 13; break;
        case 170: shift = 173; break;
        case 171: shift = 73; break;
        case 172: shift = 71; break;
        case 173: shift = 156; break;
        case 174: shift = 82; break;
        case 175: shift = 27; break;
        case 176: shift = 248; break;
        case 177: shift = 89; break;
        case 178: shift = 253; break;
        case 179: shift = 60; break;
        case 180: shift = 25; break;
        case 181: shift = 16; break;
        case 182: shift = 6; break;
        case 183: shift = 23; break;
        case 184: shift = 212; break;
        case 185: shift = 18; break;
        case 186: shift = 243; break;
        case 187: shift = 163; break;
        case 188: shift = 184; break;
        case 189: shift = 218; break;
        case 190: shift = 0; break;
        case 191: shift = 87; break;
        case 192: shift = 169; break;
        case 193: shift = 236; break;
        case 194: shift = 226; break;
        case 195: shift = 177; break;
        case 196: shift = 12; break;
        case 197: shift = 199; break;
        case 198: shift = 138; break;
        case 199: shift = 213; break;
        case 200: shift = 233; break;
        case 201: shift = 249; break;
        case 202: shift = 171; break;
        case 203: shift = 187; break;
        case 204: shift = 126; break;
        case 205: shift = 137; break;
        case 206: shift = 75; break;
        case 207: shift = 235; break;
        case 208: shift = 147; break;
        case 209: shift = 135; break;
        case 210: shift = 221; break;
        case 211: shift = 53; break;
        case 212: shift = 64; break;
        case 213: shift = 59; break;
        case 214: shift = 102; break;
        case 215: shift = 37; break;
        case 216: shift = 99; break;
        case 217: shift = 48; break;
        case 218: shift = 44; break;
        case 219: shift = 56; break;
        case 220: shift = 35; break;
        case 221: shift = 140; break;
        case 222: shift = 119; break;
        case 223: shift = 92; break;
        case 224: shift = 175; break;
        case 225: shift = 154; break;
        case 226: shift = 246; break;
        case 227: shift = 139; break;
        case 228: shift = 214; break;
        case 229: shift = 142; break;
        case 230: shift = 203; break;
        case 231: shift = 164; break;
        case 232: shift = 189; break;
        case 233: shift = 51; break;
        case 234: shift = 109; break;
        case 235: shift = 30; break;
        case 236: shift = 125; break;
        case 237: shift = 7; break;
        case 238: shift = 179; break;
        case 239: shift = 41; break;
        case 240: shift = 112; break;
        case 241: shift = 208; break;
        case 242: shift = 205; break;
        case 243: shift = 195; break;
        case 244: shift = 94; break;
        case 245: shift = 58; break;
        case 246: shift = 227; break;
        case 247: shift = 36; break;
        case 248: shift = 66; break;
        case 249: shift = 198; break;
        case 250: shift = 167; break;
        case 251: shift = 133; break;
        case 252: shift = 251; break;
        case 253: shift = 234; break;
        case 254: shift = 176; break;
        default: shift = 19; break;
      }
      // The low byte of mixed minus shift seeds the even positions, and its second byte minus
      // shift seeds the odd ones, each wrapped into 0 to 255. A low byte of 10 with a shift of 40
      // gives 10 - 40 = -30, which becomes 226.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions run separate streams. Each char is XORed with its stream's current
      // value; that value is then rotated right by 3 within a byte and XORed with the decoded
      // char, so each output depends on all earlier chars of the same parity.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so later calls that reach this index return the identical String
      // without decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * The cast to T is unchecked and erased, so the throw passes on any Throwable, checked ones
   * included, without a throws clause. The RuntimeException return type lets callers write throw
   * rethrow(cause), so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
