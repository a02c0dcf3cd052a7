/*
 * Drives a streaming Jackson parser over a JSON byte array and routes each token to handlers that
 * are located at run time by numeric identifiers, so the parse steps never call each other
 * directly. Several methods pack a short, a char and an int into one 64-bit key, XOR it with
 * per-call constants, split the result into new short, char and int arguments, and invoke the
 * reflectively found method. One ParseContext is shared by every reader of a parse and is asked,
 * through reflective calls, whether to enter each container and whether to accept each scalar and
 * container end. A rejection throws ParseSignal, which parseObject catches, returning the context
 * with what was read before it. Messages for unexpected tokens start with a prefix from a lazily
 * decoded string table.
 */
package com.intellij.ide.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.ApiStatus;

/**
 * Streams Jackson tokens and hands fields, objects and arrays to reflectively resolved handlers.
 */
@ApiStatus.Internal
public final class JsonReflectiveReader {

  /**
   * Parses JSON bytes for the given type through a reflectively resolved method.
   */
  public static Object invoke(
    byte[] bytes,
    TypeDescriptor context,
    long frames
  ) throws Throwable {
    // The key is split into a short (bits 48 to 63), a char (bits 32 to 47) and an int (bits 0 to
    // 31); for example 0x0001_0002_00000003 yields short 1, char 2 and int 3.
    long argumentKey = frames ^ 0x42580cb5cbL;
    // The order of these values must match the parameter order of the method resolved next, so
    // reordering either side breaks the call.
    Object[] arguments = CodeWithMeReflection.buildArgs(bytes, (short) (int) (argumentKey >>> 48), context, (char) (int) (argumentKey << 16 >>> 48), (int) (argumentKey << 32 >>> 32), null);
    // The method is looked up on every call from a fixed identifier plus the caller's key; this
    // class keeps no reference to it between calls.
    Method target = CodeWithMeReflection.findMethod(-4591021350985362820L, frames);
    try {
      // A null receiver works only when the resolved method is static; its return value is passed
      // back unchanged.
      return target.invoke(null, arguments);
    } catch (InvocationTargetException e) {
      // Unwrapping makes callers see the exception the target threw instead of the reflection
      // wrapper; every reflective call in this class follows this pattern.
      throw e.getTargetException();
    }
  }

  /**
   * Parses JSON bytes into a {@link ReflectedValue} and returns one of its fields as a string.
   */
  public static Object invokeWithString(
    byte[] string,
    short instance,
    TypeDescriptor frameOffset,
    char frame,
    int offset,
    String loader
  ) throws Throwable {
    // Packs the parts into one key: the short fills bits 48 to 63, the char bits 32 to 47, and the
    // int bits 0 to 31, with << 32 >>> 32 clearing the int's sign extension. For example instance
    // 1, frame 2 and offset -1 give 0x0001_0002_FFFFFFFF.
    long frames = (long) instance << 48 | (long) frame << 48 >>> 16 | (long) offset << 32 >>> 32;
    // Each XOR constant gives a separate key, so the ReflectedValue constructor and the parse call
    // each receive their own short, char and int triple.
    long valueKey = frames ^ 0x3abd775f9867L;
    long argumentKey = frames ^ 0x626c6a82f64dL;
    // The ReflectedValue built here is one argument of the parse call, and that call's result is
    // cast back to ReflectedValue below.
    Object[] arguments = CodeWithMeReflection.buildArgs((short) (int) (argumentKey >>> 48), string, new ReflectedValue(loader, frameOffset, (short) (int) (valueKey >>> 48), (char) (int) (valueKey << 16 >>> 48), (int) (valueKey << 32 >>> 32)), (char) (int) (argumentKey << 16 >>> 48), (int) (argumentKey << 32 >>> 32));
    Method target = CodeWithMeReflection.findMethod(8237708603856740385L, frames);
    Object result;
    try {
      result = target.invoke(null, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The cast throws ClassCastException if the target returns anything other than a
    // ReflectedValue or null.
    ReflectedValue reflectedValue = (ReflectedValue) result;
    // The field is resolved by identifier and read from the returned object; the String cast fails
    // if the field holds another type.
    return (String) CodeWithMeReflection.findField(8237737565071481314L, frames)
      .get(reflectedValue);
  }

  /**
   * Parses JSON bytes into a {@link HandlerChain} built from the given descriptors and returns its result.
   */
  public static Object invokeVarargs(
    short novaDescriptor,
    char tagp,
    int seed,
    byte[] objectBuffer,
    TypeDescriptor markerContext,
    TypeDescriptor... markerInfo
  ) throws Throwable {
    // Packs the three parts the same way as invokeWithString.
    long frames = (long) novaDescriptor << 48 | (long) tagp << 48 >>> 16 | (long) seed << 32 >>> 32;
    // chainKey feeds the HandlerChain constructor, argumentKey the parse call, and resultKey the
    // second call on the returned chain.
    long chainKey = frames ^ 0x45ee31093ff2L;
    long argumentKey = frames ^ 0x5c9b61c50b2cL;
    long resultKey = frames ^ 0x58cb28a7e233L;
    // markerInfo goes to the HandlerChain constructor as given; when called with no trailing
    // descriptors it is an empty array.
    Object[] arguments = CodeWithMeReflection.buildArgs((short) (int) (argumentKey >>> 48), objectBuffer, new HandlerChain(markerInfo, (short) (int) (chainKey >>> 48), (char) (int) (chainKey << 16 >>> 48), markerContext, (int) (chainKey << 32 >>> 32)), (char) (int) (argumentKey << 16 >>> 48), (int) (argumentKey << 32 >>> 32));
    Method target = CodeWithMeReflection.findMethod(-8128145603390038720L, frames);
    Object result;
    try {
      result = target.invoke(null, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // The second reflective call below uses this returned chain as its receiver.
    HandlerChain reflectedValue = (HandlerChain) result;
    // Unlike the other calls, this one passes the whole 64-bit resultKey instead of splitting it
    // into short, char and int.
    Object[] resultArguments = CodeWithMeReflection.buildArgs(resultKey);
    Method resultMethod = CodeWithMeReflection.findMethod(-8127953746039645715L, frames);
    try {
      // Invoked on the chain instance, so the resolved method must be an instance method that
      // HandlerChain has.
      return resultMethod.invoke(reflectedValue, resultArguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Parses the bytes and feeds the top-level value to the given context.
   */
  private static ParseContext parseObject(
    short readSnapshot,
    byte[] object,
    ParseContext method,
    char cacheBuffer,
    int trace
  ) throws Throwable {
    // Packs the parts into one key as the public methods do; argumentKey is split again for the
    // reader call below.
    long frames = (long) readSnapshot << 48 | (long) cacheBuffer << 48 >>> 16 | (long) trace << 32 >>> 32;
    long argumentKey = frames ^ 0x139416d53c7bL;
    // indexTable is read once and tested in the branches below; the parse body runs only when it
    // returns null.
    int[] server = AbstractRemoteSession.indexTable();
    try {
      // A new JsonFactory and parser are created for every call, reading the whole byte array.
      JsonParser expectedParser = new JsonFactory().createParser(object);
      try {
        // nextToken moves to the first token; for input with no tokens it returns null, nothing is
        // dispatched, and the context comes back unchanged.
        if (server == null && expectedParser.nextToken() != null) {
          // The argument order matches readObject's parameters (short, name, parser, char,
          // context, int), with null as the name, since the top-level value has no field name.
          Object[] arguments = CodeWithMeReflection.buildArgs((short) (int) (argumentKey >>> 48), null, expectedParser, (char) (int) (argumentKey << 16 >>> 48), method, (int) (argumentKey << 32 >>> 32));
          Method target = CodeWithMeReflection.findMethod(-8926251276077757217L, frames);
          try {
            target.invoke(null, arguments);
          } catch (InvocationTargetException invocationFailure) {
            throw invocationFailure.getTargetException();
          }
        }
      } catch (Throwable e) {
        // On failure the parser is closed only when trace is not positive, and an error from close
        // is attached to the original as suppressed, so the original is what propagates.
        if (trace <= 0 && (server != null || expectedParser != null)) {
          try {
            expectedParser.close();
          } catch (Throwable throwable) {
            e.addSuppressed(throwable);
          }
        }
        // The original throwable is rethrown; a ParseSignal thrown here is then caught by the
        // outer handler, other throwables leave the method.
        throw e;
      }
      // On normal completion the parser is closed here, releasing its input.
      if (server != null || expectedParser != null) {
        expectedParser.close();
      }
    } catch (ParseSignal ex) {
      // a handler rejected a value; keep what was read so far
    }
    // The context passed in is returned, holding whatever the callbacks stored, whether the parse
    // finished or stopped on a ParseSignal.
    return method;
  }

  /**
   * Reads an object value, dispatching its fields and its end to callbacks.
   */
  private static void readObject(
    short token,
    String requiredKey,
    JsonParser parser,
    char name,
    ParseContext value,
    int dump
  ) throws IOException {
    try {
      // Packs the parts into one key; the four XOR constants below derive keys for the start
      // callback, the field loop, the end callback and error reporting.
      long javaIoSerializable = (long) token << 48 | (long) name << 48 >>> 16 | (long) dump << 32 >>> 32;
      long flag = javaIoSerializable ^ 0x659b174747ecL;
      long spiedInt = javaIoSerializable ^ 0x296bd84ef9f2L;
      long okResult = javaIoSerializable ^ 0x7412c28904fcL;
      long reportKey = javaIoSerializable ^ 0x14d6f2aec194L;
      int[] server = AbstractRemoteSession.indexTable();
      JsonToken responses = parser.currentToken();
      // Only a START_OBJECT token enters the object path; any other token falls through to the
      // report at the end of the method.
      if (server == null && responses == JsonToken.START_OBJECT) {
        // The start callback receives its key and the field name (null for the top-level value)
        // and decides whether to read the fields or skip the object.
        Object[] arguments = CodeWithMeReflection.buildArgs(flag, requiredKey);
        Method target = CodeWithMeReflection.findMethod(-5159509464036793269L, javaIoSerializable);
        boolean descend;
        try {
          // Unboxing throws NullPointerException if the callback returns null.
          descend = (Boolean) target.invoke(value, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (descend) {
          // Moving past START_OBJECT leaves the parser on the first FIELD_NAME, or on END_OBJECT
          // for {}, where the field loop starts. The argument order matches readFields (parser,
          // context, key).
          parser.nextToken();
          Object[] fieldArguments = CodeWithMeReflection.buildArgs(parser, value, spiedInt);
          Method fieldReader = CodeWithMeReflection.findMethod(-5159313664510910757L, javaIoSerializable);
          try {
            fieldReader.invoke(null, fieldArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // skipChildren leaves the parser on the matching END_OBJECT, so both branches reach the
          // same position for the check below.
          parser.skipChildren();
        }
        responses = parser.currentToken();
        // End handling runs only when dump is not positive; otherwise the method returns without
        // calling the end callback or moving past END_OBJECT.
        if (dump <= 0) {
          if (responses == JsonToken.END_OBJECT) {
            Object[] endArguments = CodeWithMeReflection.buildArgs((short) (int) (okResult >>> 48), requiredKey, (char) (int) (okResult << 16 >>> 48), (int) (okResult << 32 >>> 32));
            Method endHandler = CodeWithMeReflection.findMethod(-5159424216441192058L, javaIoSerializable);
            boolean accepted;
            try {
              accepted = (Boolean) endHandler.invoke(value, endArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A false from the end callback stops the whole parse through ParseSignal, which
            // parseObject catches.
            if (!accepted) {
              throw new ParseSignal();
            }
            // Moving past END_OBJECT hands the caller the token after this object, which the field
            // and array loops read next.
            parser.nextToken();
            return;
          }
          // Reached when the token after the fields is not END_OBJECT; the values match
          // reportToken's parameters (token, short, char, int).
          Object[] reportArguments = CodeWithMeReflection.buildArgs(responses, (short) (int) (reportKey >>> 48), (char) (int) (reportKey << 16 >>> 48), (int) (reportKey << 32 >>> 32));
          Method reporter = CodeWithMeReflection.findMethod(-5159186947482050143L, javaIoSerializable);
          try {
            reporter.invoke(null, reportArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }
      // Tokens other than START_OBJECT are reported the same way, with the same key.
      Object[] reportArguments = CodeWithMeReflection.buildArgs(responses, (short) (int) (reportKey >>> 48), (char) (int) (reportKey << 16 >>> 48), (int) (reportKey << 32 >>> 32));
      Method reporter = CodeWithMeReflection.findMethod(-5159186947482050143L, javaIoSerializable);
      try {
        reporter.invoke(null, reportArguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables from the targets leave a method that declares only
      // IOException, without wrapping them.
      throw rethrow(undeclared);
    }
  }

  /**
   * Iterates the fields of the currently-open object.
   */
  private static void readFields(
    JsonParser end,
    ParseContext parser,
    long method
  ) throws IOException {
    try {
      // retryManager is the key given to each field's value reader, and handlerContext is split
      // for error reports.
      long retryManager = method ^ 0xd1216ad1f80L;
      long handlerContext = method ^ 0x3dbd2ae03866L;
      int[] server = AbstractRemoteSession.indexTable();
      // Each pass handles one FIELD_NAME and its value; the value reader leaves the parser on the
      // next token, so currentToken is read afresh each time.
      do {
        JsonToken invalidate = end.currentToken();
        if (invalidate == JsonToken.FIELD_NAME) {
          // The name is taken before nextToken moves the parser onto the field's value.
          String defer = end.currentName();
          end.nextToken();
          // The argument order matches readValue's parameters (name, parser, key, context).
          Object[] fieldArguments = CodeWithMeReflection.buildArgs(defer, end, retryManager, parser);
          Method valueReader = CodeWithMeReflection.findMethod(4725585471738639910L, method);
          try {
            valueReader.invoke(null, fieldArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With a positive key and a non-null table the method returns after a single field.
          if (method > 0L && server != null) {
            return;
          }
          continue;
        }
        // For tokens other than FIELD_NAME, the key's sign and the table choose which closing
        // tokens end the loop: while the table is null END_OBJECT ends it on both paths, and on
        // the second path END_ARRAY also ends it for a positive key.
        if (method < 0L || server != null) {
          if (invalidate == JsonToken.END_OBJECT && server == null) {
            return;
          }
        } else {
          if (invalidate == JsonToken.END_OBJECT) {
            return;
          }
          if (method <= 0L) {
            continue;
          }
          if (invalidate == JsonToken.END_ARRAY) {
            return;
          }
        }
        // Any other token is reported with handlerContext split into short, char and int.
        Object[] reportArguments = CodeWithMeReflection.buildArgs(invalidate, (short) (int) (handlerContext >>> 48), (char) (int) (handlerContext << 16 >>> 48), (int) (handlerContext << 32 >>> 32));
        Method reporter = CodeWithMeReflection.findMethod(4725625820994787411L, method);
        try {
          reporter.invoke(null, reportArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (server == null);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Dispatches a field's value to the scalar, object or array handler.
   */
  private static void readValue(
    String skipContent,
    JsonParser fieldName,
    long extractValue,
    ParseContext missingKey
  ) throws IOException {
    try {
      // resourceProvider goes to the scalar callback, defer is split for the object reader, and
      // servers is passed whole to the array reader.
      long resourceProvider = extractValue ^ 0x78ddcb423a2aL;
      long defer = extractValue ^ 0x2479cee3e672L;
      long servers = extractValue ^ 0x1a4623851937L;
      int[] server = AbstractRemoteSession.indexTable();
      JsonToken filter = fieldName.currentToken();
      // Scalar tokens (strings, numbers, booleans, null) go to the scalar callback with the field
      // name and the token text; for a JSON null, getText gives "null".
      if (server == null && filter.isScalarValue()) {
        Object[] scalarArguments = CodeWithMeReflection.buildArgs(skipContent, resourceProvider, fieldName.getText());
        Method scalarHandler = CodeWithMeReflection.findMethod(6779970573828546641L, extractValue);
        boolean accepted;
        try {
          accepted = (Boolean) scalarHandler.invoke(missingKey, scalarArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A rejected scalar stops the whole parse through ParseSignal.
        if (!accepted) {
          throw new ParseSignal();
        }
        // Moving past the scalar leaves the parser on the next field name or closing token for the
        // caller's loop.
        fieldName.nextToken();
        return;
      }
      // expected selects which token the array branch accepts: START_ARRAY on the non-negative-key
      // path once the object test has failed, START_OBJECT in other cases.
      JsonToken expected = JsonToken.START_OBJECT;
      if (extractValue >= 0L && server == null) {
        if (filter == JsonToken.START_OBJECT) {
          // The argument order matches readObject's parameters (short, field name, parser, char,
          // context, int).
          Object[] objectArguments = CodeWithMeReflection.buildArgs((short) (int) (defer >>> 48), skipContent, fieldName, (char) (int) (defer << 16 >>> 48), missingKey, (int) (defer << 32 >>> 32));
          Method objectReader = CodeWithMeReflection.findMethod(6779784599480620758L, extractValue);
          try {
            objectReader.invoke(null, objectArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        expected = JsonToken.START_ARRAY;
      }
      if (filter == expected) {
        // The argument order matches readArray (key, name, parser, context). readArray XORs its
        // key with the same constant for each element, so with key K here the element reader gets
        // K ^ C ^ C = K back.
        Object[] arrayArguments = CodeWithMeReflection.buildArgs(servers, skipContent, fieldName, missingKey);
        Method arrayReader = CodeWithMeReflection.findMethod(6779898430522650727L, extractValue);
        try {
          arrayReader.invoke(null, arrayArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a null table the method ends after the array; otherwise it goes on to the failure
        // call.
        if (server == null) {
          return;
        }
      }
      // The remaining token's enum name is appended to a prefix from decodeString, which is given
      // the key's low 32 bits as its index.
      String tokenName = filter.name();
      Object[] failureArguments = CodeWithMeReflection.buildArgs(decodeString(277475190 - (char) -6356, -277475190 - -32065, (int) extractValue)
        + tokenName);
      Method failure = CodeWithMeReflection.findMethod(6780152057276586973L, extractValue);
      try {
        failure.invoke(null, failureArguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Consumes an array, calling callbacks per element.
   */
  private static void readArray(
    long context,
    String readContent,
    JsonParser postRequest,
    ParseContext streamContext
  ) throws IOException {
    try {
      // trySubscribe goes whole to the element reader, resourceObservable to the start callback,
      // marketingUserIds to the end callback, and historicalContactUrlPrefix is split for error
      // reports.
      long resourceObservable = context ^ 0x58b1484106a2L;
      long trySubscribe = context ^ 0x1a4623851937L;
      long marketingUserIds = context ^ 0x724a34d4f8cfL;
      long historicalContactUrlPrefix = context ^ 0x2ae91fc83ed1L;
      int[] server = AbstractRemoteSession.indexTable();
      JsonToken items = postRequest.currentToken();
      // Only START_ARRAY enters the array path; any other token is reported at the end of the
      // method.
      if (server == null && items == JsonToken.START_ARRAY) {
        // The start callback receives its key and the array's field name and decides whether to
        // read the elements or skip the whole array.
        Object[] startArguments = CodeWithMeReflection.buildArgs(resourceObservable, readContent);
        Method startHandler = CodeWithMeReflection.findMethod(5125797418374858046L, context);
        boolean descend;
        try {
          descend = (Boolean) startHandler.invoke(streamContext, startArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (descend) {
          postRequest.nextToken();
          // Each element goes to the value reader, which moves the parser past that element; the
          // loop stops on this array's END_ARRAY.
          while (postRequest.currentToken() != JsonToken.END_ARRAY) {
            // Elements get a null name because array entries have none; the argument order matches
            // readValue (name, parser, key, context).
            Object[] elementArguments = CodeWithMeReflection.buildArgs(null, postRequest, trySubscribe, streamContext);
            Method elementReader = CodeWithMeReflection.findMethod(5126136132560646289L, context);
            try {
              elementReader.invoke(null, elementArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } else {
          // skipChildren leaves the parser on the matching END_ARRAY, where the element loop also
          // stops.
          postRequest.skipChildren();
        }
        items = postRequest.currentToken();
        // End handling runs only for a non-negative key; otherwise the method returns still on the
        // closing token.
        if (context >= 0L) {
          if (items == JsonToken.END_ARRAY) {
            Object[] endArguments = CodeWithMeReflection.buildArgs(marketingUserIds, readContent);
            Method endHandler = CodeWithMeReflection.findMethod(5125715058940964146L, context);
            boolean accepted;
            try {
              accepted = (Boolean) endHandler.invoke(streamContext, endArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // A false from the end callback stops the whole parse through ParseSignal.
            if (!accepted) {
              throw new ParseSignal();
            }
            // Moving past END_ARRAY hands the caller the token after the array.
            postRequest.nextToken();
            return;
          }
          // Reached when the token after the elements is not END_ARRAY; it is reported with the
          // split parts of its key.
          Object[] reportArguments = CodeWithMeReflection.buildArgs(items, (short) (int) (historicalContactUrlPrefix >>> 48), (char) (int) (historicalContactUrlPrefix << 16 >>> 48), (int) (historicalContactUrlPrefix << 32 >>> 32));
          Method reporter = CodeWithMeReflection.findMethod(5126183731289579236L, context);
          try {
            reporter.invoke(null, reportArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      }
      // Tokens other than START_ARRAY are reported the same way.
      Object[] reportArguments = CodeWithMeReflection.buildArgs(items, (short) (int) (historicalContactUrlPrefix >>> 48), (char) (int) (historicalContactUrlPrefix << 16 >>> 48), (int) (historicalContactUrlPrefix << 32 >>> 32));
      Method reporter = CodeWithMeReflection.findMethod(5126183731289579236L, context);
      try {
        reporter.invoke(null, reportArguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reports an unexpected token through a reflectively resolved handler.
   */
  private static void reportToken(
    JsonToken token,
    short ghostCallback,
    char response,
    int identifierValue
  ) throws IOException {
    try {
      // Rebuilds the 64-bit key from its parts; its low 32 bits, which equal identifierValue,
      // become decodeString's index argument.
      long callback = (long) ghostCallback << 48 | (long) response << 48 >>> 16 | (long) identifierValue << 32 >>> 32;
      String tokenName = token.name();
      // The message is the table prefix followed by the token's enum name, such as END_ARRAY.
      Object[] arguments = CodeWithMeReflection.buildArgs(decodeString(751031100 + 23665, 751031100 + 17383, (int) callback) + tokenName);
      // The resolved handler receives only the message and is called with a null receiver.
      Method target = CodeWithMeReflection.findMethod(8787016487909456955L, callback);
      try {
        target.invoke(null, arguments);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /** Throws a parse failure with the given message. */
  private static void fail(String field) throws IOException {
    throw new ParseFailure(field);
  }

  /**
   * The unchecked cast to the inferred type parameter lets any throwable, checked or not, be
   * thrown from a method that does not declare it; callers write "throw rethrow(x)" so the
   * compiler sees that their method ends there, though no RuntimeException is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable problem) throws T {
      throw (T) problem;
  }

  /**
   * Holds the stored form of each entry, indexed by slot; it is filled once in the static
   * initializer.
   */
  private static final String[] stringTable;

  /**
   * Holds the decoded string for each slot, filled by decodeString on first use; it has two slots,
   * as the table has.
   */
  private static final String[] stringCache;

  static {
    // decode the packed string table
    String[] decoded = new String[2];
    // count is the next free index in decoded.
    int count = 0;
    String data = "";
    int len = data.length();
    // Segments are length-prefixed: the first is 17 characters long, and each later length is the
    // character just before its segment. idx starts at -1, so the first increment lands on 0 and
    // later increments step over each length character.
    char segment = 17;
    int idx = -1;
    while (true) {
      idx++;
      char[] chars = data.substring(idx, idx + segment).toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int mask;
        // Each character is XORed with 14 ^ mask, and the mask cycles through seven values by
        // position within its segment.
        switch (j % 7) {
          case 0: mask = 43; break;
          case 1: mask = 46; break;
          case 2: mask = 6; break;
          case 3: mask = 9; break;
          case 4: mask = 71; break;
          case 5: mask = 115; break;
          default: mask = 115; break;
        }
        chars[j] = (char) (chars[j] ^ (14 ^ mask));
      }
      // intern makes equal strings share one instance.
      decoded[count++] = new String(chars).intern();
      if ((idx += segment) < len) {
        segment = data.charAt(idx);
        continue;
      }
      break;
    }
    stringTable = decoded;
    // The cache starts empty; entries are filled the first time a slot is asked for.
    stringCache = new String[2];
  }

  private static String decodeString(int key, int value, int idx) {
    // The slot is the low 16 bits of key ^ idx ^ 0x52d4; a slot outside the table throws
    // ArrayIndexOutOfBoundsException.
    int slot = (key ^ idx ^ 0x52d4) & 0xffff;
    // Each slot is decoded once; later calls return the cached string.
    if (stringCache[slot] == null) {
      char[] data = stringTable[slot].toCharArray();
      int k;
      // The low byte of the first stored character selects k from a fixed table with one case for
      // each byte value from 0 to 254, and 255 takes the default.
      switch (data[0] & 0xff) {
        case 0: k = 57; break;
        case 1: k = 212; break;
        case 2: k = 47; break;
        case 3: k = 126; break;
        case 4: k = 70; break;
        case 5: k = 59; break;
        case 6: k = 125; break;
        case 7: k = 81; break;
        case 8: k = 118; break;
        case 9: k = 76; break;
        case 10: k = 188; break;
        case 11: k = 207; break;
        case 12: k = 49; break;
        case 13: k = 73; break;
        case 14: k = 239; break;
        case 15: k = 182; break;
        case 16: k = 120; break;
        case 17: k = 11; break;
        case 18: k = 235; break;
        case 19: k = 3; break;
        case 20: k = 178; break;
        case 21: k = 124; break;
        case 22: k = 196; break;
        case 23: k = 234; break;
        case 24: k = 167; break;
        case 25: k = 53; break;
        case 26: k = 113; break;
        case 27: k = 24; break;
        case 28: k = 226; break;
        case 29: k = 181; break;
        case 30: k = 0; break;
        case 31: k = 35; break;
        case 32: k = 82; break;
        case 33: k = 98; break;
        case 34: k = 110; break;
        case 35: k = 149; break;
        case 36: k = 140; break;
        case 37: k = 228; break;
        case 38: k = 86; break;
        case 39: k = 34; break;
        case 40: k = 21; break;
        case 41: k = 13; break;
        case 42: k = 36; break;
        case 43: k = 60; break;
        case 44: k = 255; break;
        case 45: k = 179; break;
        case 46: k = 187; break;
        case 47: k = 200; break;
        case 48: k = 122; break;
        case 49: k = 30; break;
        case 50: k = 249; break;
        case 51: k = 240; break;
        case 52: k = 51; break;
        case 53: k = 56; break;
        case 54: k = 33; break;
        case 55: k = 38; break;
        case 56: k = 142; break;
        case 57: k = 147; break;
        case 58: k = 206; break;
        case 59: k = 219; break;
        case 60: k = 39; break;
        case 61: k = 176; break;
        case 62: k = 229; break;
        case 63: k = 152; break;
        case 64: k = 26; break;
        case 65: k = 220; break;
        case 66: k = 2; break;
        case 67: k = 195; break;
        case 68: k = 67; break;
        case 69: k = 198; break;
        case 70: k = 223; break;
        case 71: k = 184; break;
        case 72: k = 65; break;
        case 73: k = 191; break;
        case 74: k = 156; break;
        case 75: k = 233; break;
        case 76: k = 32; break;
        case 77: k = 115; break;
        case 78: k = 155; break;
        case 79: k = 183; break;
        case 80: k = 85; break;
        case 81: k = 160; break;
        case 82: k = 42; break;
        case 83: k = 78; break;
        case 84: k = 221; break;
        case 85: k = 15; break;
        case 86: k = 218; break;
        case 87: k = 102; break;
        case 88: k = 37; break;
        case 89: k = 105; break;
        case 90: k = 199; break;
        case 91: k = 217; break;
        case 92: k = 79; break;
        case 93: k = 16; break;
        case 94: k = 1; break;
        case 95: k = 93; break;
        case 96: k = 237; break;
        case 97: k = 83; break;
        case 98: k = 104; break;
        case 99: k = 71; break;
        case 100: k = 151; break;
        case 101: k = 28; break;
        case 102: k = 185; break;
        case 103: k = 27; break;
        case 104: k = 194; break;
        case 105: k = 17; break;
        case 106: k = 80; break;
        case 107: k = 20; break;
        case 108: k = 107; break;
        case 109: k = 54; break;
        case 110: k = 172; break;
        case 111: k = 197; break;
        case 112: k = 108; break;
        case 113: k = 165; break;
        case 114: k = 4; break;
        case 115: k = 177; break;
        case 116: k = 121; break;
        case 117: k = 230; break;
        case 118: k = 29; break;
        case 119: k = 94; break;
        case 120: k = 244; break;
        case 121: k = 123; break;
        case 122: k = 87; break;
        case 123: k = 119; break;
        case 124: k = 101; break;
        case 125: k = 210; break;
        case 126: k = 243; break;
        case 127: k = 144; break;
        case 128: k = 74; break;
        case 129: k = 9; break;
        case 130: k = 103; break;
        case 131: k = 69; break;
        case 132: k = 100; break;
        case 133: k = 245; break;
        case 134: k = 164; break;
        case 135: k = 192; break;
        case 136: k = 138; break;
        case 137: k = 190; break;
        case 138: k = 128; break;
        case 139: k = 40; break;
        case 140: k = 14; break;
        case 141: k = 92; break;
        case 142: k = 157; break;
        case 143: k = 25; break;
        case 144: k = 106; break;
        case 145: k = 208; break;
        case 146: k = 168; break;
        case 147: k = 159; break;
        case 148: k = 227; break;
        case 149: k = 248; break;
        case 150: k = 77; break;
        case 151: k = 135; break;
        case 152: k = 169; break;
        case 153: k = 111; break;
        case 154: k = 254; break;
        case 155: k = 161; break;
        case 156: k = 112; break;
        case 157: k = 8; break;
        case 158: k = 216; break;
        case 159: k = 232; break;
        case 160: k = 209; break;
        case 161: k = 117; break;
        case 162: k = 137; break;
        case 163: k = 136; break;
        case 164: k = 55; break;
        case 165: k = 171; break;
        case 166: k = 23; break;
        case 167: k = 139; break;
        case 168: k = 63; break;
        case 169: k = 31; break;
        case 170: k = 44; break;
        case 171: k = 64; break;
        case 172: k = 251; break;
        case 173: k = 46; break;
        case 174: k = 242; break;
        case 175: k = 154; break;
        case 176: k = 162; break;
        case 177: k = 52; break;
        case 178: k = 203; break;
        case 179: k = 61; break;
        case 180: k = 7; break;
        case 181: k = 97; break;
        case 182: k = 213; break;
        case 183: k = 141; break;
        case 184: k = 204; break;
        case 185: k = 134; break;
        case 186: k = 170; break;
        case 187: k = 241; break;
        case 188: k = 211; break;
        case 189: k = 189; break;
        case 190: k = 19; break;
        case 191: k = 252; break;
        case 192: k = 127; break;
        case 193: k = 72; break;
        case 194: k = 50; break;
        case 195: k = 131; break;
        case 196: k = 201; break;
        case 197: k = 146; break;
        case 198: k = 41; break;
        case 199: k = 75; break;
        case 200: k = 84; break;
        case 201: k = 158; break;
        case 202: k = 130; break;
        case 203: k = 66; break;
        case 204: k = 250; break;
        case 205: k = 132; break;
        case 206: k = 95; break;
        case 207: k = 253; break;
        case 208: k = 5; break;
        case 209: k = 148; break;
        case 210: k = 186; break;
        case 211: k = 99; break;
        case 212: k = 231; break;
        case 213: k = 214; break;
        case 214: k = 10; break;
        case 215: k = 205; break;
        case 216: k = 96; break;
        case 217: k = 90; break;
        case 218: k = 62; break;
        case 219: k = 236; break;
        case 220: k = 133; break;
        case 221: k = 173; break;
        case 222: k = 116; break;
        case 223: k = 88; break;
        case 224: k = 166; break;
        case 225: k = 225; break;
        case 226: k = 6; break;
        case 227: k = 18; break;
        case 228: k = 109; break;
        case 229: k = 22; break;
        case 230: k = 202; break;
        case 231: k = 238; break;
        case 232: k = 145; break;
        case 233: k = 12; break;
        case 234: k = 180; break;
        case 235: k = 224; break;
        case 236: k = 193; break;
        case 237: k = 114; break;
        case 238: k = 163; break;
        case 239: k = 129; break;
        case 240: k = 89; break;
        case 241: k = 48; break;
        case 242: k = 143; break;
        case 243: k = 222; break;
        case 244: k = 45; break;
        case 245: k = 153; break;
        case 246: k = 150; break;
        case 247: k = 91; break;
        case 248: k = 215; break;
        case 249: k = 246; break;
        case 250: k = 175; break;
        case 251: k = 247; break;
        case 252: k = 68; break;
        case 253: k = 174; break;
        case 254: k = 43; break;
        default: k = 58; break;
      }
      // Two running keys start from mix = value ^ idx: v from its low byte and x from its second
      // byte, each minus k and wrapped into 0 to 255. For example a low byte of 10 with k = 57
      // gives -47, which wraps to 209.
      int mix = value ^ idx;
      int v = (mix & 0xff) - k;
      if (v < 0) v += 256;
      int x = ((mix & 0xffff) >>> 8) - k;
      if (x < 0) x += 256;
      // Even positions use v and odd positions use x. After each character is XORed, its key
      // becomes that result XOR the key rotated left by 5 within 8 bits, so each character depends
      // on those before it at the same parity. Only the low byte changes, as v and x stay within 0
      // to 255.
      for (int p = 0; p < data.length; p++) {
        if (p % 2 == 0) {
          data[p] ^= v;
          v = (data[p] ^ ((v << 5) | (v >>> 3))) & 0xff;
        } else {
          data[p] ^= x;
          x = (data[p] ^ ((x << 5) | (x >>> 3))) & 0xff;
        }
      }
      // The result is interned and stored in its slot, so every later call for this slot returns
      // the same instance.
      stringCache[slot] = new String(data).intern();
    }
    return stringCache[slot];
  }
}
