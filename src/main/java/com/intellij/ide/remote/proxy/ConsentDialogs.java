/*
 * Shows consent dialogs for remote sessions, consent forms and EAP feedback, and runs consent
 * requests that resolve to a CompletableFuture. Almost every step resolves a Method or static
 * field through ReflectiveCalls from a long id and a key, invokes it, unwraps
 * InvocationTargetException, and rethrows any failure unchecked through sneakyThrow. Public entry
 * points derive per-call keys by XOR with constants, sometimes split into short, char and int
 * parts, and pass them on in argument lists that match the private helpers' parameter lists.
 * Dialogs are sized, coloured, titled and given a window listener in setUpDialog before callers
 * show them. Dialog titles come from decrypt, which reads the string tables filled by the static
 * initializer and caches each decoded string.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.client.PendingRequest;
import com.intellij.ide.remote.client.RequestKind;
import com.intellij.ide.remote.client.RequestResult;
import com.intellij.ide.remote.client.SessionClient;
import com.intellij.ide.remote.data.ResultPayload;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectiveCalls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members; it is used through its static methods.
 */
public final class ConsentDialogs {
  // Maps the first character of an encoded string to the seed of its decoding keys.
  private static final int[] STRING_KEY_TABLE = {
    203, 96, 47, 215, 19, 194, 199, 11, 46, 98, 114, 56, 182, 196, 175, 121,
    231, 97, 158, 174, 155, 14, 17, 89, 252, 15, 10, 145, 149, 173, 6, 144,
    23, 164, 250, 5, 152, 84, 75, 41, 18, 85, 70, 29, 249, 202, 21, 225,
    48, 43, 200, 44, 253, 141, 4, 179, 170, 61, 228, 88, 99, 221, 30, 255,
    191, 112, 135, 83, 62, 109, 240, 73, 110, 134, 237, 72, 169, 192, 90, 222,
    172, 208, 86, 243, 69, 13, 68, 254, 74, 148, 229, 54, 3, 123, 168, 136,
    87, 212, 125, 104, 95, 178, 220, 132, 107, 105, 205, 91, 35, 2, 20, 187,
    63, 217, 26, 165, 92, 176, 34, 131, 150, 183, 93, 64, 122, 49, 153, 190,
    166, 108, 163, 207, 184, 67, 251, 55, 248, 216, 129, 8, 60, 9, 151, 214,
    37, 154, 242, 33, 204, 244, 137, 142, 40, 71, 77, 126, 52, 157, 189, 181,
    138, 233, 143, 0, 188, 42, 180, 128, 226, 218, 57, 45, 246, 195, 59, 27,
    113, 139, 130, 16, 51, 79, 193, 206, 36, 197, 162, 146, 66, 235, 102, 81,
    76, 103, 209, 101, 177, 219, 238, 223, 236, 7, 50, 230, 227, 1, 100, 241,
    115, 159, 58, 22, 147, 106, 211, 161, 198, 120, 28, 160, 94, 116, 247, 186,
    239, 31, 224, 32, 140, 127, 167, 25, 201, 245, 213, 234, 39, 210, 80, 171,
    156, 185, 12, 133, 119, 24, 65, 82, 78, 117, 53, 118, 38, 232, 124, 111
  };

  /**
   * Filled once by the static initializer; decrypt reads entries by index.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Cache of decoded strings with the same indexing as ENCODED_STRINGS; slots stay null until
   * decrypt first decodes them.
   */
  private static final String[] DECODED_STRINGS;

  static {
    // Unpacks two batches of length-prefixed chunks, each chunk XOR-masked by position.
    int[] masks = {51, 76, 79, 97, 48, 55, 35};
    // Both batches write into this one array in order, so its 15 slots bound the total chunk count
    // and the indexes decrypt can use.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // The first chunk's length is set here because the packed string only carries a length
    // character before each later chunk.
    char chunkLength = '\u0012';
    // Starting at -1 makes the increment at the top of the loop land on 0 for the first chunk;
    // later the same increment steps past the length character just read.
    int offset = -1;
    int xorKey = 85;
    boolean lastBatch = false;
    while (true) {
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        // Each character is XORed with the batch key combined with a mask chosen by position mod
        // 7, so index 9 uses masks[2].
        chars[index] = (char) (chars[index] ^ (xorKey ^ masks[index % 7]));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      // Moves past the chunk just read; if data remains, the character at the new offset gives the
      // next chunk's length.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // The second batch sets this flag, so the loop stops after exactly two batches.
      if (lastBatch) {
        break;
      }
      // Switches to the second batch with its own first-chunk length and XOR key while keeping
      // count, so its strings follow the first batch's in the array.
      lastBatch = true;
      packed = "";
      packedLength = ""
        .length();
      chunkLength = '\u0014';
      offset = -1;
      xorKey = 7;
    }
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[15];
  }

  /**
   * Derives a call key from the given key, reads a static field reflectively, and passes client,
   * call key, field value and product name to a resolved static method; this argument shape
   * matches the (SessionClient, long, DialogOptions, String) overload.
   */
  public static void showSessionDialog(SessionClient client, @NotNull @NlsSafe String productName, long key) {
    try {
      long callKey = key ^ 0x25a94c422cffL;
      Object[] arguments = ReflectiveCalls.arguments(client, callKey,
        ReflectiveCalls.field(2212165027822659632L, key).get(null), productName);
      Method method = ReflectiveCalls.method(2212198431672517822L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        // Method.invoke wraps anything the target throws in InvocationTargetException; rethrowing
        // the target lets callers see the original exception.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave without a throws clause, and its return type
      // lets the statement be written as a throw.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Looks up a consent through a call whose argument matches findEapFeedbackConsent(long), builds
   * a dialog with arguments matching createConsentDialog, hides the splash and shows the dialog.
   */
  public static void showFeedbackConsentDialog(long key, @NotNull @NlsSafe String productName) {
    try {
      long consentKey = key ^ 0x409697539b5L;
      long dialogKey = key ^ 0x304dec8ce290L;
      Object[] arguments = ReflectiveCalls.arguments(consentKey);
      Method method = ReflectiveCalls.method(-9195786274344845080L, key);
      Consent consent;
      try {
        consent = (Consent) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object dialog = consent;
      // Only non-negative keys go through the null check and the dialog-building call; a missing
      // consent then ends the method without showing anything.
      if (key >= 0L) {
        if (dialog == null) {
          return;
        }
        Object[] dialogArguments = ReflectiveCalls.arguments(productName, dialogKey, consent);
        Method createDialog = ReflectiveCalls.method(-9195693699191777345L, key);
        try {
          dialog = createDialog.invoke(null, dialogArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // The startup splash is hidden before the dialog is shown.
      SplashManagerKt.hideSplash();
      wrapper.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fetches the product name from a resolved no-argument static method, then passes client, a
   * derived key, options and that name on in the shape of the overload that takes them in that
   * order.
   */
  public static void showSessionDialog(long key, SessionClient client, DialogOptions options) {
    try {
      long callKey = key ^ 0xa9633efb3e3L;
      Object[] noArguments = ReflectiveCalls.noArguments();
      Method method = ReflectiveCalls.method(-9105830372943558126L, key);
      Object productName;
      try {
        productName = method.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] arguments = ReflectiveCalls.arguments(client, callKey, options, productName);
      Method showDialog = ReflectiveCalls.method(-9101948570773627998L, key);
      try {
        showDialog.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void showSessionDialog(SessionClient client, long key, @NotNull DialogOptions options,
                                       @NotNull @NlsSafe String productName) {
    try {
      long dialogKey = key ^ 0x3f859865fa2dL;
      // Splits the derived key into its high 16 bits, next 16 bits and low 32 bits; for
      // 0x0001_0002_0000_0003 these are 1, 2 and 3.
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      // The argument order (client, short, options, char, int, productName) matches
      // createSessionDialog's parameter list.
      Object[] arguments = ReflectiveCalls.arguments(client, (short) dialogKeyHigh, options, (char) dialogKeyMiddle,
        dialogKeyLow, productName);
      Method method = ReflectiveCalls.method(3621521510947900982L, key);
      DialogWrapper wrapper;
      try {
        wrapper = (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SplashManagerKt.hideSplash();
      wrapper.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Gets the product name through a resolved no-argument call, then passes form, split key parts,
   * initial flag and message in the order of the split-key showFormDialog overload.
   */
  public static void showFormDialog(ConsentForm form, boolean initial, long key, @Nullable String message) {
    try {
      long dialogKey = key ^ 0x5e0dc118c269L;
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      short shortKey = (short) dialogKeyHigh;
      Object[] noArguments = ReflectiveCalls.noArguments();
      Method method = ReflectiveCalls.method(-2849955659726597183L, key);
      Object productName;
      try {
        productName = method.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] arguments = ReflectiveCalls.arguments(form, shortKey, initial, message, (char) dialogKeyMiddle,
        productName, dialogKeyLow);
      Method showDialog = ReflectiveCalls.method(-2846955843018736454L, key);
      try {
        showDialog.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates a dialog around the form, then runs a set-up call on the form itself with the initial
   * flag, message and a second split key, and only then shows the dialog.
   */
  public static void showFormDialog(ConsentForm form, short keyHigh, boolean initial, @Nullable String message,
                                    char keyMiddle, @NotNull @NlsSafe String productName, int keyLow) {
    try {
      // The call key arrives split into short, char and int parts.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x5af8d769bc42L;
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      long formKey = key ^ 0x71558e11f3d9L;
      int formKeyHigh = (int) (formKey >>> 48);
      int formKeyMiddle = (int) (formKey << 16 >>> 48);
      int formKeyLow = (int) (formKey << 32 >>> 32);
      // The argument shape (form, field value, productName, short, char, int) matches
      // createFormDialog's parameter list.
      Object[] arguments = ReflectiveCalls.arguments(form,
        ReflectiveCalls.field(1879585166686572167L, key).get(null), productName, (short) dialogKeyHigh,
        (char) dialogKeyMiddle, dialogKeyLow);
      Method method = ReflectiveCalls.method(1879810308769073325L, key);
      DialogWrapper wrapper;
      try {
        wrapper = (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] formArguments = ReflectiveCalls.arguments(initial, message, (short) formKeyHigh, (char) formKeyMiddle,
        formKeyLow);
      Method setUpForm = ReflectiveCalls.method(1879663155686303945L, key);
      try {
        // This call runs on the form instance, not statically, and comes after the dialog exists.
        setUpForm.invoke(form, formArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      wrapper.show();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a pending request by invoking a method on the client with the message, kind, a derived
   * key and the parameters, then hands a supplier that reads the request's result, together with
   * the application executor service, to a resolved static method whose CompletableFuture is
   * returned.
   */
  public static CompletableFuture requestConsent(@Nullable String message, SessionClient client, long key,
                                                 RequestKind kind, Map parameters) {
    try {
      Object[] arguments = ReflectiveCalls.arguments(message, kind, key ^ 0x7bfbb8ffc008L, parameters);
      Method method = ReflectiveCalls.method(5516328295426387521L, key);
      PendingRequest request;
      try {
        request = (PendingRequest) method.invoke(client, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] asyncArguments = ReflectiveCalls.arguments((Supplier<RequestResult>) () -> {
        try {
          // The lambda resolves its method with its own fixed key rather than the caller's key.
          long resultKey = 103371688977224L;
          Object[] noArguments = ReflectiveCalls.noArguments();
          Method getResult = ReflectiveCalls.method(2460603004713285728L, resultKey);
          Object result;
          try {
            result = getResult.invoke(request, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (RequestResult) result;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method asyncMethod = ReflectiveCalls.method(5761738645348566291L, key);
      try {
        return (CompletableFuture) asyncMethod.invoke(null, asyncArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Starts the consent flow with initial set to true and no message; the arguments match
   * openConsentForm's parameter list.
   */
  public static CompletableFuture requestConsent(SessionClient client, long key, @NotNull RequestKind kind,
                                                 @NotNull @NlsSafe String productName, Map parameters) {
    try {
      long formKey = key ^ 0x223c28c2c74fL;
      Object[] arguments = ReflectiveCalls.arguments(formKey, client, kind, true, null, productName, parameters);
      Method method = ReflectiveCalls.method(6676622430860040473L, key);
      try {
        return (CompletableFuture) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its future at once; the form work is queued on the Swing event thread with
   * invokeLater, so the future completes later through the FutureCompletion registered on the
   * form.
   */
  private static CompletableFuture openConsentForm(long key, SessionClient client, RequestKind kind, boolean initial,
                                                   @Nullable String message, @NotNull @NlsSafe String productName,
                                                   Map parameters) {
    CompletableFuture future = new CompletableFuture<>();
    SwingUtilities.invokeLater(() -> {
      try {
        long formKey = 17643730797440L;
        long completionKey = formKey ^ 0x54f87ab91234L;
        long listenerKey = formKey ^ 0x4aa9ee767562L;
        long dialogKey = formKey ^ 0x33cc634c9b83L;
        int dialogKeyHigh = (int) (dialogKey >>> 48);
        int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
        int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
        // A fresh form is built for each call from the client and request kind.
        SessionConsentForm form = new SessionConsentForm(client, kind);
        // The listener is attached before the dialog call, so the future is already linked to the
        // form while the dialog is open.
        Object[] listenerArguments = ReflectiveCalls.arguments(new FutureCompletion(future, completionKey), listenerKey);
        Method addListener = ReflectiveCalls.method(-9108646360384560189L, formKey);
        try {
          addListener.invoke(form, listenerArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Argument order matches the split-key showFormDialog overload.
        Object[] dialogArguments = ReflectiveCalls.arguments(form, (short) dialogKeyHigh, initial, message,
          (char) dialogKeyMiddle, productName, dialogKeyLow);
        Method showDialog = ReflectiveCalls.method(-9108537396404591280L, formKey);
        try {
          showDialog.invoke(null, dialogArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    });
    return future;
  }

  @NlsSafe
  private static String getVersionName() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Decides from a request result whether a consent form is needed; on the path with flags present
   * and a non-negative key it returns true when the result, its payload or the payload's text is
   * null, and otherwise returns a boolean computed by a method on the result called with a derived
   * key.
   */
  private static boolean requiresForm(RequestResult result, long key) {
    try {
      long argumentKey = key ^ 0x5cf9ca8c8439L;
      String[] flags = ExecutionFlags.get();
      Object value;
      if (flags == null) {
        value = result;
      } else {
        // A missing result always asks for the form when flags are present.
        if (result == null) {
          return true;
        }
        Object[] payloadArguments = ReflectiveCalls.noArguments();
        Method getPayload = ReflectiveCalls.method(6685515826233868360L, key);
        try {
          value = getPayload.invoke(result, payloadArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A null payload asks for the form before any text is read.
      if (key >= 0L && flags != null && value == null) {
        return true;
      }
      Object[] arguments;
      if (key == 0L && flags != null) {
        arguments = flags;
      } else {
        if (key >= 0L) {
          if (flags != null) {
            // The payload is fetched a second time here on this path before its text is read.
            Object[] repeatedArguments = ReflectiveCalls.noArguments();
            Method getPayload = ReflectiveCalls.method(6685515826233868360L, key);
            try {
              value = getPayload.invoke(result, repeatedArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          ResultPayload payload = (ResultPayload) value;
          Object[] textArguments = ReflectiveCalls.noArguments();
          Method getText = ReflectiveCalls.method(6864185692505369851L, key);
          try {
            value = getText.invoke(payload, textArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        String text = (String) value;
        // A payload without text also asks for the form; for example a payload whose text is "x"
        // falls through to the result's own check.
        if (text == null) {
          return true;
        }
        arguments = ReflectiveCalls.arguments(argumentKey);
      }
      Method check = ReflectiveCalls.method(6685571814002016936L, key);
      boolean matches;
      try {
        matches = (Boolean) check.invoke(result, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return matches;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  static Consent findEapFeedbackConsent(long key) {
    try {
      String[] flags = ExecutionFlags.get();
      List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
        .getFirst();
      Object[] noArguments = ReflectiveCalls.noArguments();
      Method iteratorMethod = ReflectiveCalls.method(-5001636645627833283L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(consents, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      if (key <= 0L || flags != null) {
        Object[] hasNextArguments = flags;
        if (key > 0L) {
          hasNextArguments = ReflectiveCalls.noArguments();
        }
        Method hasNext = ReflectiveCalls.method(-5001826224323540255L, key);
        boolean hasConsent;
        try {
          hasConsent = (Boolean) hasNext.invoke(iterator, hasNextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An empty list yields null, which showFeedbackConsentDialog treats as nothing to show.
        if (!hasConsent) {
          return null;
        }
        Object[] nextArguments = ReflectiveCalls.noArguments();
        Method next = ReflectiveCalls.method(-5001773783890734357L, key);
        try {
          // Only the first consent is taken; any later entries are ignored.
          value = next.invoke(iterator, nextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Consent) value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the long key from its parts, wraps the client in a new SessionConsentForm whose
   * request kind is read from a static field, and passes form, options, product name and a split
   * derived key in createFormDialog's parameter order.
   */
  private static DialogWrapper createSessionDialog(SessionClient client, short keyHigh, @NotNull DialogOptions options,
                                                   char keyMiddle, int keyLow, @NotNull @NlsSafe String productName) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x4a0ea2266e36L;
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      Object[] arguments = ReflectiveCalls.arguments(new SessionConsentForm(client,
          (RequestKind) ReflectiveCalls.field(-3813553943040408264L, key).get(null)),
        options, productName, (short) dialogKeyHigh, (char) dialogKeyMiddle, dialogKeyLow);
      Method method = ReflectiveCalls.method(-4007502788383499559L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Defers building the FormDialog to a supplier and passes that supplier with split key parts and
   * the product name in setUpDialog's parameter order.
   */
  private static DialogWrapper createFormDialog(ConsentForm form, DialogOptions options,
                                                @NotNull @NlsSafe String productName, short keyHigh, char keyMiddle,
                                                int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x3e9e827c6283L;
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      Supplier supplier = () -> {
        // The supplier derives its own fixed key and splits it into high, middle and low parts
        // like the enclosing method does.
        long formDialogKey = 0x75b4494ee37eL ^ 0x4bbe9c0fed39L;
        return new FormDialog((short) (int) (formDialogKey >>> 48), (char) (int) (formDialogKey << 16 >>> 48), form,
          options, (int) (formDialogKey << 32 >>> 32), productName);
      };
      Object[] arguments = ReflectiveCalls.arguments((short) dialogKeyHigh, (char) dialogKeyMiddle, productName,
        supplier, dialogKeyLow);
      Method method = ReflectiveCalls.method(-6460067977962769907L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Like createFormDialog, but the supplier builds a ConsentDialog for the given consent with a
   * key taken from two XORed constants.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String productName, long key, Consent consent) {
    try {
      long dialogKey = key ^ 0x65791447a627L;
      int dialogKeyHigh = (int) (dialogKey >>> 48);
      int dialogKeyMiddle = (int) (dialogKey << 16 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 32 >>> 32);
      Supplier supplier = () -> new ConsentDialog(0x39eea493efeaL ^ 0x352b96e515f8L, productName, consent);
      Object[] arguments = ReflectiveCalls.arguments((short) dialogKeyHigh, (char) dialogKeyMiddle, productName,
        supplier, dialogKeyLow);
      Method method = ReflectiveCalls.method(7132964592352556713L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Obtains the dialog from the supplier when flags are present, then applies the shared layout: a
   * fixed 600 by 500 size, theme background on the content panel and root pane, no resizing, a
   * localized title with the product name and a window listener; the caller still has to show it.
   */
  private static DialogWrapper setUpDialog(short keyHigh, char keyMiddle, @NotNull @NlsSafe String productName,
                                           @NotNull Supplier supplier, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      String[] flags = ExecutionFlags.get();
      Object dialog = supplier;
      if (flags != null) {
        Object[] noArguments = ReflectiveCalls.noArguments();
        Method get = ReflectiveCalls.method(-4088622347944493234L, key);
        try {
          dialog = get.invoke(supplier, noArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // Size and colours are set before the title and listener, and all happen before the caller's
      // show.
      wrapper.setSize(600, 500);
      wrapper.getContentPanel().setBackground(JBColor.background());
      wrapper.getRootPane().setBackground(JBColor.background());
      wrapper.setResizable(false);
      // The bundle key is decoded from the string table using the low 32 bits of the rebuilt key,
      // and the product name fills the message's placeholder.
      wrapper.setTitle(IdeBundle.message(decrypt(907528680 + 336, -907528680 - -11214, (int) key),
        new Object[]{productName}));
      wrapper.getWindow().addWindowListener(new DialogWindowListener(wrapper));
      return wrapper;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes a limit of 30000 milliseconds, as a long with TimeUnit, to a resolved method on the
   * request and returns its value as a RequestResult.
   */
  private static RequestResult awaitResult(PendingRequest request) {
    try {
      long key = 115254468142460L;
      Object[] arguments = ReflectiveCalls.arguments(30000L, TimeUnit.MILLISECONDS);
      Method method = ReflectiveCalls.method(-2012628899629070300L, key);
      Object result;
      try {
        result = method.invoke(request, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (RequestResult) result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * When flags are present and a check matching requiresForm says a form is needed, reads a
   * message from the result and reopens the form flow with initial set to false; otherwise returns
   * a future built from the result by a resolved static method.
   */
  private static CompletionStage handleResult(SessionClient client, RequestKind kind, String productName,
                                              Map parameters, RequestResult result) {
    try {
      long key = 45814735611668L;
      long checkKey = key ^ 0x1c476a38f9c6L;
      long formKey = key ^ 0x589d76623ee7L;
      String[] flags = ExecutionFlags.get();
      if (flags != null) {
        Object[] checkArguments = ReflectiveCalls.arguments(result, checkKey);
        Method check = ReflectiveCalls.method(-6557074042286163853L, key);
        boolean showForm;
        try {
          showForm = (Boolean) check.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (showForm) {
          Object[] noArguments = ReflectiveCalls.noArguments();
          Method getMessage = ReflectiveCalls.method(-6557226788536648736L, key);
          Object message;
          try {
            message = getMessage.invoke(result, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Unlike the first request, this pass carries the result's message into the form.
          Object[] formArguments = ReflectiveCalls.arguments(formKey, client, kind, false, message, productName,
            parameters);
          Method openForm = ReflectiveCalls.method(-6557141983889874767L, key);
          try {
            return (CompletableFuture) openForm.invoke(null, formArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] arguments = ReflectiveCalls.arguments(result);
      Method completed = ReflectiveCalls.method(-6555053107270881673L, key);
      try {
        return (CompletableFuture) completed.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Decodes one string from ENCODED_STRINGS on first use and caches it; the index comes from the
   * low 16 bits of id, key and a constant XORed together.
   */
  private static String decrypt(int id, int salt, int key) {
    int index = (id ^ key ^ 0xdfa) & 0xffff;
    // The cache is keyed by index only, so salt and key affect the text only on the first call for
    // each index.
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      // The low byte of the first encoded character selects the seed from the 256-entry table.
      int seed = STRING_KEY_TABLE[chars[0] & 0xff];
      int mixed = salt ^ key;
      // Even and odd positions use separate running keys taken from the low and second bytes of
      // salt XOR key, minus the seed, wrapped into 0..255; a low byte of 10 with seed 30 gives -20
      // and then 236.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each character the running key is rotated right by 3 within 8 bits and mixed
          // with the decoded character, so 1 becomes 32 before the XOR; this chains every
          // character to those before it at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable leaves unchanged and no
    // ClassCastException occurs; callers let T infer as RuntimeException, and the method never
    // returns.
    throw (T) thrown;
  }
}
