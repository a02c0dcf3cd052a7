/*
 * Runs a randomized, multi-round test on a BigInteger and reports the outcome as a PrimeResult
 * built by one of three reflectively resolved static factories. A static initializer first
 * XOR-decodes a small string table and resolves three constants. decodeString later turns table
 * entries into exception messages on demand and caches them. generateProbablePrime validates its
 * inputs, takes two early exits and derives helper values from maxValue. It then runs up to
 * certainty rounds, each drawing a value from the caller's SecureRandom and repeating a reflected
 * two-argument step whose results are compared with reflected fields. Each reflected member is
 * looked up by a numeric id paired with methodId or a fixed key, and shortcutFlag and the sign of
 * methodId steer many branches.
 */
package com.jetbrains.crypto.primes;

import com.intellij.ide.session.ClientSession;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Declared abstract and holding only static state and methods, so callers reach everything through
 * the class itself rather than through instances.
 */
public abstract class PrimeUtils {
  /**
   * Assigned exactly once, at the very end of the static initializer, from a reflected static call
   * given the long argument 1. Its two siblings get 2 and 3 the same way, and none of the three is
   * reassigned afterwards.
   */
  private static final BigInteger constantOne;
  /**
   * Filled by the same reflected static call as the field above, this time with the long argument
   * 2, and only after the string table has been published.
   */
  private static final BigInteger constantTwo;
  /**
   * The last of the three constants, filled with the long argument 3. Its assignment is
   * immediately followed by the break that ends the static initializer.
   */
  private static final BigInteger constantThree;

  // Builds the encoded string table and resolves the three BigInteger constants reflectively.
  static {
    // Any throwable raised while decoding or resolving is caught at the bottom and rethrown
    // unchanged through sneakyThrow. That makes a failure here a failure of class initialization.
    try {
      // Fixed lookup key paired with the id when resolving the three constants. Unlike every
      // lookup in generateProbablePrime, these do not depend on a caller-supplied methodId.
      long key = 39369485205341L;
      // Holds every decoded chunk from both encoded blocks in order. With four slots, the two
      // blocks together must contain at most four chunks, or decoded[count++] runs past the end of
      // the array.
      String[] decoded = new String[4];
      int count = 0;
      // First encoded block. After its first chunk, each chunk is preceded by one char whose code
      // is that chunk's length. The first chunk's length comes from chunkLength instead.
      String data = "";
      int dataLength = ""
          .length();
      // Length of the first chunk of the first block. The tab character has code 9, so that chunk
      // is nine chars long.
      char chunkLength = '\t';
      // Starts at -1 because each pass pre-increments position before slicing. For later chunks
      // that increment steps over the length char that precedes them.
      int position = -1;
      // One iteration per chunk of the first block. Jumping back to this label resets salt to 60
      // and stage to -1, so every first-block chunk is decoded with salt 60 and stored through the
      // default branch of the switch below.
      readChunks: while (true) {
        int salt = 60;
        position++;
        // Slices exactly chunkLength chars starting just after the length char. For example, a
        // chunk at 25 with length 7 covers positions 25 through 31, and the next length char then
        // sits at 32.
        String chunk = data.substring(position, position + chunkLength);
        // Selects how a finished chunk is handled. -1 marks the first block and 0 marks the
        // second, and the value is copied into mode at the top of the inner loop.
        int stage = -1;
        // Re-entered once per chunk of the second block. The break at the end of the decoding
        // state machine returns here with stage 0, salt 4 and the next chunk already sliced.
        while (true) {
          int mode = stage;
          int previousMode = stage;
          // toCharArray returns a fresh array, so decoding in place changes only this copy and
          // never the substring it came from.
          char[] source = chunk.toCharArray();
          int sourceLength = source.length;
          int index = 0;
          int limit = sourceLength;
          char[] buffer = source;
          int xorSalt = salt;
          int decoding;
          // A chunk of at most one char starts in the transform state, so its single char is XORed
          // before the end check. Longer chunks start in the check state, and both orders visit
          // each index exactly once.
          if (sourceLength <= 1) {
            decoding = 0;
          } else {
            decoding = 1;
          }
          // Two-state machine. When decoding is nonzero it tests whether index has reached limit;
          // when it is zero it transforms the char at index. Each transform sets decoding back to
          // 1, so check and transform alternate.
          while (true) {
            if (decoding != 0) {
              int currentLimit = limit;
              char[] currentBuffer = buffer;
              int currentSalt = xorSalt;
              limit = currentLimit;
              // Reached once all limit chars have been transformed. The buffer now holds the
              // decoded chunk and is turned into a String.
              if (currentLimit <= index) {
                // Interning makes repeated equal decoded strings share one instance across the
                // JVM's string pool.
                String text = new String(buffer).intern();
                int finalLimit = limit;
                switch (mode) {
                  // Second-block handling. The chunk is stored, and if data remains the next
                  // length char is read and the switch is left so that salt 4 and stage 0 are
                  // applied to the next chunk. Otherwise the table is published and the constants
                  // are resolved.
                  case 0:
                    {
                      decoded[count++] = text;
                      // position first skips the chunk just decoded and then points at the next
                      // length char. For example, after a 24-char chunk starting at 0, position
                      // becomes 24 and charAt(24) gives the next length.
                      if ((position += chunkLength) < dataLength) {
                        chunkLength = data.charAt(position);
                        break;
                      }
                      // Publishes the decoded table for decodeString. The parallel cache gets the
                      // same length, four, so any strIndex that decodeString computes must be 0 to
                      // 3.
                      encodedStrings = decoded;
                      decodedStrings = new String[4];
                      // Packs the single long argument 1 for the reflective call below; only this
                      // number differs between the three constant resolutions.
                      Object[] oneArgs = CodeWithMeReflection.args(1L);
                      // The same static method is resolved three times with the same id and key.
                      // Each result is cast to BigInteger, so the call must return that type or a
                      // ClassCastException escapes.
                      Method oneMethod = CodeWithMeReflection.method(4343289234562441169L, key);
                      BigInteger one;
                      try {
                        // The receiver is null because a static method is invoked. An
                        // InvocationTargetException is unwrapped next so that the real cause
                        // reaches the outer catch.
                        one = (BigInteger) oneMethod.invoke(null, oneArgs);
                      } catch (InvocationTargetException e) {
                        // Throwing the target rather than the reflection wrapper keeps the
                        // underlying exception type and message. The outer catch rethrows it as
                        // is.
                        throw e.getTargetException();
                      }
                      constantOne = one;
                      Object[] twoArgs = CodeWithMeReflection.args(2L);
                      Method twoMethod = CodeWithMeReflection.method(4343289234562441169L, key);
                      BigInteger two;
                      try {
                        two = (BigInteger) twoMethod.invoke(null, twoArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      constantTwo = two;
                      Object[] threeArgs = CodeWithMeReflection.args(3L);
                      Method threeMethod = CodeWithMeReflection.method(4343289234562441169L, key);
                      BigInteger three;
                      try {
                        three = (BigInteger) threeMethod.invoke(null, threeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      constantThree = three;
                      // Leaves both loops at once. This label break is the only normal way out of
                      // the static initializer.
                      break readChunks;
                    }
                  // First-block handling, reached while stage is -1. Once the first block runs out
                  // of data, this branch switches over to the second block.
                  default:
                    decoded[count++] = text;
                    if ((position += chunkLength) < dataLength) {
                      chunkLength = data.charAt(position);
                      // Goes back to the top of the outer loop, which resets salt to 60 and stage
                      // to -1 and skips the length char before slicing the next first-block chunk.
                      continue readChunks;
                    }
                    // Switches to the second encoded block. Its first chunk's length is fixed at
                    // 24 (char code 0x18), and position restarts at -1 so the pre-increment lands
                    // on 0.
                    data = "";
                    dataLength = ""
                        .length();
                    chunkLength = '\u0018';
                    position = -1;
                    break;
                }
                // Every second-block chunk is decoded with salt 4, in contrast with 60 for the
                // first block.
                salt = 4;
                position++;
                chunk = data.substring(position, position + chunkLength);
                // Marks the chunk about to be decoded as belonging to the second block. Mode picks
                // this value up when the inner loop restarts.
                stage = 0;
                // Breaks out of the state machine to the enclosing loop, which starts decoding the
                // freshly sliced chunk from index 0 with a new buffer.
                break;
              }
              // More chars remain, so the state machine switches to transform the char at index on
              // the next pass.
              decoding = 0;
              continue;
            }
            // Captures the salt for this transform step. Salt is always 60 or 4 here, so the loop
            // below performs one XOR and then hands control back.
            int step = xorSalt;
            char[] target = buffer;
            int offset = index;
            while (true) {
              char[] array = target;
              int slot = offset;
              int mask = step;
              char ch = target[offset];
              int rotation;
              // The XOR mask cycles through seven fixed values by position. For example, at index
              // 3 with salt 60 the mask is 60 ^ 30 = 34, and at index 0 with salt 4 it is 4 ^ 109
              // = 105.
              switch (index % 7) {
                case 0:
                  rotation = 109;
                  break;
                case 1:
                  rotation = 10;
                  break;
                case 2:
                  rotation = 19;
                  break;
                case 3:
                  rotation = 30;
                  break;
                case 4:
                  rotation = 15;
                  break;
                case 5:
                  rotation = 8;
                  break;
                default:
                  rotation = 121;
                  break;
              }
              // Writes the decoded char back into the same buffer. The String built later
              // therefore sees every position transformed exactly once.
              array[slot] = (char) (ch ^ (mask ^ rotation));
              index++;
              // Always taken because the salt is nonzero. Control returns to the end check with
              // index already advanced.
              if (xorSalt != 0) {
                decoding = 1;
                break;
              }
              step = xorSalt;
              target = buffer;
              offset = xorSalt;
            }
          }
        }
      }
    } catch (Throwable t) {
      // sneakyThrow rethrows the original throwable without wrapping it. Because this happens
      // inside a static initializer, the JVM reports an exception that is not an Error as an
      // ExceptionInInitializerError.
      throw sneakyThrow(t);
    }
  }

  // Validates the arguments, then runs the randomized rounds; every arithmetic step is resolved reflectively.
  public static PrimeResult generateProbablePrime(BigInteger maxValue, long methodId, SecureRandom random, int certainty) throws Throwable {
    // Derived value handed to the validation call; only the XOR with a fixed constant separates it
    // from methodId.
    long maskedMethodId = methodId ^ 0x45fed0307316L;
    // Derived value handed to every per-round draw. It is computed once per call, so all rounds of
    // one call share it.
    long maskedRandomKey = methodId ^ 0x7398e6eceb5cL;
    // Read once per call. Every later branch on shortcutFlag sees this snapshot, even if the
    // underlying setting changes mid-call.
    int shortcutFlag = PrimeResult.isShortcutEnabled() ? 1 : 0;
    try {
      // The message keys are fixed sums plus (int) methodId. The low 32 bits of methodId therefore
      // feed both the table slot and the XOR keys in decodeString, and the message is decoded
      // before the validation call runs.
      Object[] checkArgs = CodeWithMeReflection.args(maxValue, maskedMethodId, decodeString(-1624743720 - 9551, 1624743720 + 13284, (int) methodId));
      // Reflective validation call. Its argument list of a BigInteger, a long and a String has the
      // same shape as checkArgument's parameters, and any exception it throws is unwrapped and
      // propagates.
      Method checkMethod = CodeWithMeReflection.method(7349593303207117418L, methodId);
      try {
        checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Checked after the validation call, so problems with maxValue are reported before a missing
      // random source.
      if (random == null) {
        throw new IllegalArgumentException(decodeString(-1624743720 - 9552, 1624743720 + 19801, (int) methodId));
      }
    } catch (IllegalArgumentException e) {
      // asRuntimeException returns its argument, so this rethrows the same
      // IllegalArgumentException with its original stack trace.
      throw asRuntimeException(e);
    }
    BigInteger value;
    afterBitTest: {
      int number;
      afterSizeCheck: {
        int expected;
        compareSize: {
          validCount: {
            IllegalArgumentException error;
            try {
              // number starts as certainty and expected as 1. Both may be replaced below,
              // depending on which labeled block is left.
              number = certainty;
              expected = 1;
              // With a negative methodId or shortcutFlag set, the certainty check and the size
              // query are both skipped. Control goes straight to the equality test with number
              // equal to certainty and expected equal to 1.
              if (methodId < 0L || shortcutFlag != 0) {
                break compareSize;
              }
              // certainty must be at least 1 on the normal path. For example, certainty 0 falls
              // through to the IllegalArgumentException below, while 1 or more moves on to the
              // size query.
              if (number >= expected) {
                break validCount;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw asRuntimeException(e);
              } catch (IllegalArgumentException inner) {
                error = inner;
                throw asRuntimeException(error);
              }
            }
            try {
              // The exception is built, caught and rethrown through the identity helper, so
              // callers receive a plain IllegalArgumentException carrying the decoded message.
              throw new IllegalArgumentException(decodeString(-1624743720 - 9549, -1624743720 - 250, (int) methodId));
            } catch (IllegalArgumentException e) {
              error = e;
            }
            throw asRuntimeException(error);
          }
          try {
            Object[] sizeArgs = CodeWithMeReflection.noArgs();
            Method sizeMethod = CodeWithMeReflection.method(7181221573745514607L, methodId);
            try {
              // Reflected no-argument instance query on maxValue that yields an int. That int is
              // compared against expected below or passed to the zero test.
              number = (Integer) sizeMethod.invoke(maxValue, sizeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // On the normal path (non-negative methodId, shortcut off) expected ends as 2. With
            // shortcutFlag set, control jumps past the equality test to the zero test carrying
            // this int. With a negative methodId, expected stays equal to shortcutFlag.
            expected = shortcutFlag;
            if (methodId >= 0L) {
              if (expected != 0) {
                break afterSizeCheck;
              }
              expected = 2;
            }
          } catch (IllegalArgumentException e) {
            throw asRuntimeException(e);
          }
        }
        try {
          // Early exit. When the query result equals expected (2 on the normal path), the same
          // no-argument factory used after all rounds pass is returned and no random values are
          // drawn.
          if (number == expected) {
            Object[] resultArgs = CodeWithMeReflection.noArgs();
            Method resultMethod = CodeWithMeReflection.method(7349809565459819918L, methodId);
            try {
              return (PrimeResult) resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw asRuntimeException(e);
        }
        try {
          value = maxValue;
          // Argument for the boolean query. On the normal path it is forced to 0; with
          // shortcutFlag set and a non-negative methodId the query is skipped and maxValue goes
          // straight to the round setup.
          int bitIndex = shortcutFlag;
          if (methodId >= 0L) {
            if (bitIndex != 0) {
              break afterBitTest;
            }
            bitIndex = 0;
          }
          Object[] testArgs = CodeWithMeReflection.args(bitIndex);
          Method testMethod = CodeWithMeReflection.method(7180867886739514928L, methodId);
          BigInteger tested = value;
          try {
            // Reflected boolean query on maxValue with the int argument, mapped to 1 for true and
            // 0 for false so the zero test below can use it.
            number = ((Boolean) testMethod.invoke(tested, testArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          throw asRuntimeException(e);
        }
      }
      try {
        // A zero result (false on the normal path) returns early from a one-argument factory,
        // which receives the value of a reflected static field.
        if (number == 0) {
          Object[] factorArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7349777815760205404L, methodId).get(null));
          Method factorMethod = CodeWithMeReflection.method(7313960814326608970L, methodId);
          try {
            return (PrimeResult) factorMethod.invoke(null, factorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asRuntimeException(e);
      }
      // The round setup below always starts from maxValue, whichever labeled path led here.
      value = maxValue;
    }
    // The value under test. It is the modulus-like second argument of every two-argument step and
    // the argument of every one-argument reduction in the rounds below.
    BigInteger candidate = value;
    // derived is maxValue combined with one reflected static field through a reflected instance
    // method. The same method, with the other field, produces bound.
    Object[] derivedArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId).get(null));
    Method derivedMethod = CodeWithMeReflection.method(7224095603297030694L, methodId);
    BigInteger derivedResult;
    try {
      derivedResult = (BigInteger) derivedMethod.invoke(maxValue, derivedArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    BigInteger derived = derivedResult;
    // Same reflected method as for derived but with the other static field. bound is then handed
    // to every per-round draw as its upper argument.
    Object[] boundArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7349777815760205404L, methodId).get(null));
    Method boundMethod = CodeWithMeReflection.method(7224095603297030694L, methodId);
    BigInteger boundResult;
    try {
      boundResult = (BigInteger) boundMethod.invoke(maxValue, boundArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    BigInteger bound = boundResult;
    // Reflected int query on derived. count caps the inner step loop at count - 1 repeats and is
    // also the argument used to build scaled.
    Object[] countArgs = CodeWithMeReflection.noArgs();
    Method countMethod = CodeWithMeReflection.method(7314122010322192776L, methodId);
    int countResult;
    try {
      countResult = (Integer) countMethod.invoke(derived, countArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    int count = countResult;
    Object[] scaleArgs = CodeWithMeReflection.args(count);
    Method scaleMethod = CodeWithMeReflection.method(7181053691986582577L, methodId);
    BigInteger scaled;
    int round;
    try {
      // scaled is derived transformed by count. It serves as the exponent-like first argument of
      // the first step when the drawn value compares low enough.
      scaled = (BigInteger) scaleMethod.invoke(derived, scaleArgs);
      round = 0;
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    InvocationTargetException failure;
    // One pass per round. round increases only when a round exits through the nextRound label, and
    // rounds continue until certainty passes have been made or a failing verdict is returned.
    rounds: while (true) {
      Object drawn = null;
      int finished;
      if (round < certainty) {
        // Each round draws a fresh value through a static reflected call given a static field,
        // bound, the caller's SecureRandom and maskedRandomKey. The result is kept as Object until
        // cast.
        Object[] drawArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7349777815760205404L, methodId).get(null), bound, random, maskedRandomKey);
        Method drawMethod = CodeWithMeReflection.method(7224305122276996410L, methodId);
        try {
          drawn = drawMethod.invoke(null, drawArgs);
        } catch (InvocationTargetException e) {
          // A failing draw stops all rounds. Its cause is thrown after the loop instead of being
          // unwrapped here.
          failure = e;
          break;
        }
        finished = 0;
      } else {
        // round has reached certainty, so every round has passed and the result below is produced.
        finished = 1;
      }
      while (true) {
        if (finished != 0) {
          // All rounds passed. On a non-negative methodId, the no-argument factory's result is
          // returned, the same one used for the early exit on the size query.
          Object[] resultArgs = CodeWithMeReflection.noArgs();
          Method resultMethod = CodeWithMeReflection.method(7349809565459819918L, methodId);
          try {
            drawn = (PrimeResult) resultMethod.invoke(null, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (methodId >= 0L) {
            return (PrimeResult) drawn;
          }
          finished = 0;
          continue;
        }
        BigInteger base;
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          // The drawn value must be a BigInteger; otherwise a ClassCastException escapes the
          // method.
          base = (BigInteger) drawn;
        } catch (InvocationTargetException e) {
          failure = e;
          break;
        }
        BigInteger witness = base;
        Object[] reduceArgs = CodeWithMeReflection.args(candidate);
        Method reduceMethod = CodeWithMeReflection.method(7314053950990021525L, methodId);
        BigInteger reduced;
        try {
          // Reflected one-argument reduction of the drawn value against candidate. Its result is
          // either used as is or, when the comparison below is positive, returned directly through
          // the one-argument factory.
          reduced = (BigInteger) reduceMethod.invoke(witness, reduceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger current;
        powered: {
          BigInteger operand;
          withOperand: {
            useScaled: {
              IllegalArgumentException pending;
              try {
                current = reduced;
                // With a non-positive methodId the comparison and the step are skipped, and
                // accumulated becomes the reduced value as is.
                if (methodId <= 0L) {
                  break powered;
                }
                // Loads the reflected static field that later serves both as the equality target
                // for a passing round and as the comparison bound.
                operand = (BigInteger) CodeWithMeReflection.field(7313914054441237628L, methodId).get(null);
                // With shortcutFlag set, the comparison is skipped and the step runs on the
                // reduced value with that field as its first argument.
                if (shortcutFlag != 0) {
                  break withOperand;
                }
                Object[] compareArgs = CodeWithMeReflection.args(operand);
                Method compareMethod = CodeWithMeReflection.method(7180986208133951291L, methodId);
                BigInteger receiver = current;
                int comparison;
                try {
                  // Reflected int comparison of the reduced value with the field. A result of zero
                  // or less continues the round, and a positive result ends the whole call.
                  comparison = (Integer) compareMethod.invoke(receiver, compareArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Continue case. The step then runs on the raw witness, not the reduced value,
                // with scaled as its first argument.
                if (comparison <= 0) {
                  break useScaled;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw asRuntimeException(e);
                } catch (IllegalArgumentException inner) {
                  pending = inner;
                  throw asRuntimeException(pending);
                }
              }
              try {
                Object[] factorArgs = CodeWithMeReflection.args(reduced);
                Method factorMethod = CodeWithMeReflection.method(7313960814326608970L, methodId);
                try {
                  // A positive comparison returns the one-argument factory applied to the reduced
                  // value, so no further rounds run.
                  return (PrimeResult) factorMethod.invoke(null, factorArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                pending = e;
              }
              throw asRuntimeException(pending);
            }
            // Resets the receiver to the drawn witness and the first argument to scaled before the
            // shared two-argument step below.
            current = witness;
            operand = scaled;
          }
          Object[] powerArgs = CodeWithMeReflection.args(operand, candidate);
          Method powerMethod = CodeWithMeReflection.method(7181388455248337961L, methodId);
          BigInteger receiver = current;
          try {
            // Reflected two-argument step: receiver combined with operand under candidate. The
            // same method is reused with a static field as the first argument for every later step
            // in the round.
            current = (BigInteger) powerMethod.invoke(receiver, powerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Running value of the round. The following checks and each repeat of the inner loop
        // replace it.
        BigInteger accumulated = current;
        int flag;
        roundEnd: {
          flagged: {
            nextRound: {
              IllegalArgumentException pending;
              IllegalArgumentException followUp;
              failed: {
                try {
                  flag = shortcutFlag;
                  // A negative methodId skips all checks and re-enters the rounds loop without
                  // counting this round.
                  if (methodId < 0L) {
                    break roundEnd;
                  }
                  if (flag != 0) {
                    break flagged;
                  }
                  BigInteger receiver = accumulated;
                  Object[] equalsArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId).get(null));
                  Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                  boolean matches;
                  try {
                    // An accumulated value equal to the field from the comparison ends the round
                    // as passed and increments round.
                    matches = (Boolean) equalsMethod.invoke(receiver, equalsArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (matches) {
                    break nextRound;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw asRuntimeException(e);
                  } catch (IllegalArgumentException inner) {
                    pending = inner;
                    break failed;
                  }
                }
                int matchesDerived;
                firstTestDone: {
                  try {
                    try {
                      BigInteger receiver = accumulated;
                      Object[] equalsArgs = CodeWithMeReflection.args(derived);
                      Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                      try {
                        // The second immediate pass condition is that accumulated equals derived.
                        // It only ends the round when methodId is positive and shortcutFlag is
                        // off.
                        matchesDerived = ((Boolean) equalsMethod.invoke(receiver, equalsArgs)).booleanValue()
                            ? 1 : 0;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (shortcutFlag != 0) {
                        break firstTestDone;
                      }
                    } catch (IllegalArgumentException e) {
                      pending = e;
                      break failed;
                    }
                    if (matchesDerived != 0 && methodId > 0L) {
                      break nextRound;
                    }
                  } catch (IllegalArgumentException e) {
                    followUp = e;
                    throw asRuntimeException(followUp);
                  }
                  // On the normal path this clears the derived match before the step loop, so
                  // sawMatch starts at 0 there.
                  matchesDerived = 0;
                }
                // sawMatch records whether any step reached derived. previous tracks the last
                // value that did not equal the field, and step counts repeats from 1 up to count -
                // 1.
                int sawMatch = matchesDerived;
                BigInteger previous = accumulated;
                int step = 1;
                while (true) {
                  int loopDone;
                  // Each repeat applies the shared two-argument step to accumulated with the other
                  // static field as its first argument. For count 3, at most two repeats run.
                  if (step < count) {
                    BigInteger before = accumulated;
                    Object[] powerArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7349777815760205404L, methodId).get(null), candidate);
                    Method powerMethod = CodeWithMeReflection.method(7181388455248337961L, methodId);
                    try {
                      accumulated = (BigInteger) powerMethod.invoke(before, powerArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    loopDone = 0;
                  } else {
                    // No repeats remain. The handling after the step loop then decides whether
                    // this round passed.
                    loopDone = 1;
                  }
                  while (true) {
                    IllegalArgumentException stepError;
                    IllegalArgumentException stepFollowUp;
                    stepFailed: {
                      int stepResult;
                      int stepFlag;
                      checkStep: {
                        resumeStep: {
                          if (loopDone == 0) {
                            advanced: {
                              BigInteger latest;
                              keepLatest: {
                                evaluate: {
                                  IllegalArgumentException evaluateError;
                                  try {
                                    BigInteger stepTarget = accumulated;
                                    Object[] equalsArgs = CodeWithMeReflection.args(derived);
                                    Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                                    try {
                                      // After every repeat, accumulated is first compared with
                                      // derived. A match sets sawMatch and stops the step loop.
                                      stepResult = ((Boolean) equalsMethod.invoke(stepTarget,
                                          equalsArgs)).booleanValue() ? 1 : 0;
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                    stepFlag = shortcutFlag;
                                    if (methodId <= 0L) {
                                      // A non-positive methodId skips straight to the final field
                                      // checks with the current comparison result.
                                      break checkStep;
                                    }
                                    if (stepFlag != 0) {
                                      break resumeStep;
                                    }
                                    if (shortcutFlag != 0) {
                                      break evaluate;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    try {
                                      throw asRuntimeException(e);
                                    } catch (IllegalArgumentException inner) {
                                      evaluateError = inner;
                                      throw asRuntimeException(evaluateError);
                                    }
                                  }
                                  notMatched: {
                                    try {
                                      // No derived match, so the loop goes on to the equality
                                      // check against the field.
                                      if (stepResult == 0) {
                                        break notMatched;
                                      }
                                    } catch (IllegalArgumentException e) {
                                      evaluateError = e;
                                      throw asRuntimeException(evaluateError);
                                    }
                                    // A derived match passes the round. On the normal path the
                                    // loop ends here and sawMatch later carries the pass.
                                    sawMatch = 1;
                                    try {
                                      int sessionCount = shortcutFlag;
                                      if (methodId >= 0L) {
                                        if (sessionCount == 0) {
                                          loopDone = 1;
                                          continue;
                                        }
                                        sessionCount = 4;
                                        // Reached only with shortcutFlag set, and then with an
                                        // array of four null entries. The call in the other branch
                                        // runs only for a negative methodId and gets an array
                                        // whose length equals shortcutFlag, 0 or 1.
                                        ClientSession.initialize(new ClientSession[sessionCount]);
                                      } else {
                                        ClientSession.initialize(new ClientSession[sessionCount]);
                                      }
                                    } catch (IllegalArgumentException e) {
                                      throw asRuntimeException(e);
                                    }
                                  }
                                  try {
                                    if (methodId >= 0L) {
                                      latest = accumulated;
                                      if (shortcutFlag == 0) {
                                        Object[] equalsArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId)
                                            .get(null));
                                        Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                                        BigInteger stepTarget = latest;
                                        try {
                                          // Checks whether the new accumulated equals the same
                                          // field the round compared against at its start.
                                          stepResult = ((Boolean) equalsMethod.invoke(stepTarget,
                                              equalsArgs)).booleanValue() ? 1 : 0;
                                          break evaluate;
                                        } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                        }
                                      }
                                      break keepLatest;
                                    }
                                    break advanced;
                                  } catch (IllegalArgumentException e) {
                                    throw asRuntimeException(e);
                                  }
                                }
                                // A field match ends the step loop without setting sawMatch, so
                                // the round goes on to the failure handling below.
                                if (stepResult != 0) {
                                  loopDone = 1;
                                  continue;
                                }
                                // No match of either kind, so the current value becomes previous
                                // and the next repeat begins.
                                latest = accumulated;
                              }
                              previous = latest;
                              // Advances the repeat counter. When it reaches count, the next pass
                              // marks the loop finished.
                              step++;
                            }
                            if (shortcutFlag != 0) {
                              loopDone = 1;
                              continue;
                            }
                            // Leaves the inner dispatch loop so the outer step loop can apply the
                            // next repeat or mark completion.
                            break;
                          }
                          if (methodId <= 0L) {
                            loopDone = 0;
                            continue;
                          }
                          // After the step loop, stepResult is replaced by sawMatch, so a derived
                          // match found at any repeat passes the round.
                          stepResult = sawMatch;
                        }
                        try {
                          stepFlag = shortcutFlag;
                        } catch (IllegalArgumentException e) {
                          stepError = e;
                          break stepFailed;
                        }
                      }
                      IllegalArgumentException nestedError;
                      flagRead: {
                        readFlag: {
                          try {
                            if (methodId <= 0L) {
                              break flagRead;
                            }
                            if (stepFlag != 0) {
                              break readFlag;
                            }
                            if (stepResult != 0) {
                              // A derived match during the repeats ends the round as passed.
                              break nextRound;
                            }
                          } catch (IllegalArgumentException e) {
                            stepError = e;
                            break stepFailed;
                          }
                          try {
                            BigInteger stepTarget = accumulated;
                            Object[] equalsArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId).get(null));
                            Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                            try {
                              // Without a derived match, the final accumulated value is tested
                              // against the field to choose between the two failing verdicts.
                              stepResult = ((Boolean) equalsMethod.invoke(stepTarget, equalsArgs))
                                  .booleanValue() ? 1 : 0;
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          } catch (IllegalArgumentException e) {
                            stepFollowUp = e;
                            throw asRuntimeException(stepFollowUp);
                          }
                        }
                        try {
                          stepFlag = shortcutFlag;
                        } catch (IllegalArgumentException e) {
                          nestedError = e;
                          throw asRuntimeException(nestedError);
                        }
                      }
                      Object outcome;
                      InvocationTargetException outcomeFailure;
                      resultReady: {
                        wrapReduced: {
                          compareReduced: {
                            alreadyMatched: {
                              try {
                                if (stepFlag != 0) {
                                  break compareReduced;
                                }
                                if (stepResult != 0) {
                                  break alreadyMatched;
                                }
                              } catch (IllegalArgumentException e) {
                                nestedError = e;
                                throw asRuntimeException(nestedError);
                              }
                              // When the field was not reached, one more step is applied. previous
                              // ends as accumulated if that step hits the field, or as the new
                              // value otherwise.
                              previous = accumulated;
                              BigInteger before = accumulated;
                              Object[] powerArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7349777815760205404L, methodId).get(null),
                                  candidate);
                              Method powerMethod = CodeWithMeReflection.method(7181388455248337961L, methodId);
                              BigInteger next;
                              try {
                                next = (BigInteger) powerMethod.invoke(before, powerArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              try {
                                Object[] equalsArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId)
                                    .get(null));
                                Method equalsMethod = CodeWithMeReflection.method(7180614496672040127L, methodId);
                                try {
                                  stepResult = ((Boolean) equalsMethod.invoke(next,
                                      equalsArgs)).booleanValue() ? 1 : 0;
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                                if (shortcutFlag != 0) {
                                  break compareReduced;
                                }
                                if (stepResult == 0) {
                                  previous = next;
                                }
                              } catch (IllegalArgumentException e) {
                                throw asRuntimeException(e);
                              }
                            }
                            // previous is combined with the field through the same method that
                            // built derived and bound, then reduced against candidate.
                            BigInteger factorBase = previous;
                            Object[] differenceArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId).get(null));
                            Method differenceMethod = CodeWithMeReflection.method(7224095603297030694L, methodId);
                            Object difference;
                            try {
                              difference = differenceMethod.invoke(factorBase, differenceArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            Object[] combineArgs = CodeWithMeReflection.args(candidate);
                            Method combineMethod = CodeWithMeReflection.method(7314053950990021525L, methodId);
                            try {
                              reduced = (BigInteger) combineMethod.invoke(difference, combineArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            try {
                              outcome = reduced;
                              if (methodId < 0L) {
                                break resultReady;
                              }
                              if (shortcutFlag != 0) {
                                break wrapReduced;
                              }
                              Object[] compareArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(7313914054441237628L, methodId).get(null));
                              Method compareMethod = CodeWithMeReflection.method(7180986208133951291L, methodId);
                              Object comparedValue = outcome;
                              try {
                                // Int comparison of the reduced difference with the field,
                                // choosing between the two failing factories.
                                stepResult = (Integer) compareMethod.invoke(comparedValue, compareArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                            } catch (IllegalArgumentException e) {
                              throw asRuntimeException(e);
                            }
                          }
                          // A comparison of zero or less returns the no-argument factory reserved
                          // for this outcome, which ends the whole call.
                          if (stepResult <= 0) {
                            Object[] compositeArgs = CodeWithMeReflection.noArgs();
                            Method compositeMethod = CodeWithMeReflection.method(7314239150676138609L, methodId);
                            try {
                              return (PrimeResult) compositeMethod.invoke(null, compositeArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                          }
                          outcome = reduced;
                        }
                        // A positive comparison, or the shortcut path, hands the reduced
                        // difference to the one-argument factory, and its result becomes the
                        // return value.
                        Object[] factorArgs = CodeWithMeReflection.args(outcome);
                        Method factorMethod = CodeWithMeReflection.method(7313960814326608970L, methodId);
                        try {
                          outcome = factorMethod.invoke(null, factorArgs);
                        } catch (InvocationTargetException e) {
                          outcomeFailure = e;
                          throw outcomeFailure.getTargetException();
                        }
                      }
                      try {
                        if (false) {
                          throw (InvocationTargetException) null;
                        }
                        // Returns the one-argument factory's result as the method's result. No
                        // further rounds run.
                        return (PrimeResult) outcome;
                      } catch (InvocationTargetException e) {
                        outcomeFailure = e;
                      }
                      throw outcomeFailure.getTargetException();
                    }
                    try {
                      // Error path for IllegalArgumentExceptions caught in the step checks. It
                      // rethrows the same instance through the identity helper.
                      throw asRuntimeException(stepError);
                    } catch (IllegalArgumentException e) {
                      stepFollowUp = e;
                    }
                    throw asRuntimeException(stepFollowUp);
                  }
                }
              }
              try {
                // Error path for IllegalArgumentExceptions caught in the round's first checks. As
                // elsewhere, the original instance reaches the caller.
                throw asRuntimeException(pending);
              } catch (IllegalArgumentException e) {
                followUp = e;
              }
              throw asRuntimeException(followUp);
            }
            // Counted only for rounds that pass. A round that fails returns from inside the loop
            // instead.
            round++;
          }
          flag = shortcutFlag;
        }
        // On the normal path the next round starts, drawing a fresh value. With shortcutFlag set,
        // the inner loop is re-entered in its finished state and the result is returned.
        if (flag == 0) {
          continue rounds;
        }
        finished = 1;
      }
      break;
    }
    // Reached only after a failing draw. The draw's real cause is thrown instead of the reflection
    // wrapper.
    throw failure.getTargetException();
  }

  /**
   * Validates maxValue for the reflected check. With validation enabled and a positive methodId,
   * it rejects null, a first int query below 1 and a second int query below 2, returning normally
   * otherwise. Rejections throw IllegalArgumentException carrying message plus a decoded suffix.
   */
  private static void checkArgument(BigInteger maxValue, long methodId, String message) throws Throwable {
    // Read on every call, so the setting can differ between calls.
    boolean validate = PrimeResult.isValidationEnabled();
    IllegalArgumentException error;
    invalid: {
      IllegalArgumentException caught;
      IllegalArgumentException rethrown;
      wrapped: {
        InvocationTargetException failure;
        invokeFailed: {
          Object result;
          signKnown: {
            try {
              result = maxValue;
              // A non-positive methodId skips the null check and the first query, and the
              // unchanged maxValue is then cast to Integer below.
              if (methodId <= 0L) {
                break signKnown;
              }
              if (validate) {
                // A null maxValue is rejected only when validation is enabled. Otherwise the
                // reflected query below is invoked on null.
                if (result == null) {
                  break invalid;
                }
                result = maxValue;
              }
            } catch (IllegalArgumentException ex) {
              throw asRuntimeException(ex);
            }
            try {
              Object[] signArgs = CodeWithMeReflection.noArgs();
              Method signMethod = CodeWithMeReflection.method(1705061091523667226L, methodId);
              Object receiver = result;
              try {
                // Reflected no-argument int query on maxValue. Its result must be at least 1.
                result = signMethod.invoke(receiver, signArgs);
              } catch (InvocationTargetException ex) {
                // The reflected call's failure is stored and its cause thrown later, so callers
                // see the original exception.
                failure = ex;
                break invokeFailed;
              }
            } catch (IllegalArgumentException ex) {
              caught = ex;
              break wrapped;
            }
          }
          int actual;
          int minimum;
          lengthChecked: {
            try {
              try {
                if (false) {
                  throw (InvocationTargetException) null;
                }
                actual = (Integer) result;
              } catch (InvocationTargetException ex) {
                failure = ex;
                break invokeFailed;
              }
              // First bound is 1. For example, a query result of 0 or -1 is rejected. With
              // validation off, or a non-positive methodId, only this bound is applied.
              minimum = 1;
              if (methodId <= 0L || !validate) {
                break lengthChecked;
              }
              // With validation on, a result below 1 is rejected before the second query runs.
              if (actual < minimum) {
                break invalid;
              }
            } catch (IllegalArgumentException ex) {
              caught = ex;
              break wrapped;
            }
            try {
              Object[] lengthArgs = CodeWithMeReflection.noArgs();
              Method lengthMethod = CodeWithMeReflection.method(1206567810466671481L, methodId);
              try {
                // Second reflected no-argument int query on maxValue. It raises the required
                // minimum to 2.
                actual = (Integer) lengthMethod.invoke(maxValue, lengthArgs);
                minimum = 2;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
              throw asRuntimeException(rethrown);
            }
          }
          try {
            // Shared final test. With minimum 2, a result of 1 throws, while 2 or more returns
            // normally.
            if (actual < minimum) {
              break invalid;
            }
            return;
          } catch (IllegalArgumentException ex) {
            error = ex;
            throw asRuntimeException(error);
          }
        }
        try {
          // Rethrows the underlying cause of a failed reflective call. It is caught here only if
          // it is an IllegalArgumentException, and then rethrown as is.
          throw failure.getTargetException();
        } catch (IllegalArgumentException ex) {
          caught = ex;
        }
      }
      try {
        throw asRuntimeException(caught);
      } catch (IllegalArgumentException ex) {
        rethrown = ex;
      }
      throw asRuntimeException(rethrown);
    }
    try {
      // Builds the message as the caller's text followed by a decoded suffix keyed by methodId. A
      // null message appears as the text "null", as Java string concatenation does.
      throw new IllegalArgumentException("" + message + decodeString(1326952680 + (char) -26700, -1326952680 - 20742, (int) methodId));
    } catch (IllegalArgumentException ex) {
      error = ex;
    }
    throw asRuntimeException(error);
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int keyMain, int keyBitIndex1, int keyBitIndex2) {
    // Starts as the mask for the table index and is then reused as the per-string offset chosen by
    // the switch.
    int c = 23369;

    // The slot depends on keyMain and keyBitIndex2 only. For example, if keyMain ^ 23369 is 5 and
    // keyBitIndex2 is 7, strIndex is 2. It must end up between 0 and 3 to fit the four-entry
    // tables.
    int strIndex = (keyMain ^ c) ^ keyBitIndex2;
    strIndex &= 65535;
    // Each slot is decoded at most once per cached entry. Later calls with the same slot return
    // the cached string, whatever the two other keys are.
    if (decodedStrings[strIndex] == null) {
      char[] val;

      // The low byte of the first encoded char picks an offset from a 256-way table. Cases cover 0
      // to 254 and the default covers 255, because the mask limits the selector to that range.
      switch (encodedStrings[strIndex].toCharArray()[0] & 255) {
        case 0:
          // Every case takes a fresh char array, so XOR-decoding in place never changes the
          // encoded table entry.
          val = encodedStrings[strIndex].toCharArray();
          c = 29;
          break;
        case 1:
          val = encodedStrings[strIndex].toCharArray();
          c = 8;
          break;
        case 2:
          val = encodedStrings[strIndex].toCharArray();
          c = 162;
          break;
        case 3:
          val = encodedStrings[strIndex].toCharArray();
          c = 30;
          break;
        case 4:
          val = encodedStrings[strIndex].toCharArray();
          c = 224;
          break;
        case 5:
          val = encodedStrings[strIndex].toCharArray();
          c = 223;
          break;
        case 6:
          val = encodedStrings[strIndex].toCharArray();
          c = 249;
          break;
        case 7:
          val = encodedStrings[strIndex].toCharArray();
          c = 227;
          break;
        case 8:
          val = encodedStrings[strIndex].toCharArray();
          c = 22;
          break;
        case 9:
          val = encodedStrings[strIndex].toCharArray();
          c = 50;
          break;
        case 10:
          val = encodedStrings[strIndex].toCharArray();
          c = 111;
          break;
        case 11:
          val = encodedStrings[strIndex].toCharArray();
          c = 77;
          break;
        case 12:
          val = encodedStrings[strIndex].toCharArray();
          c = 166;
          break;
        case 13:
          val = encodedStrings[strIndex].toCharArray();
          c = 237;
          break;
        case 14:
          val = encodedStrings[strIndex].toCharArray();
          c = 105;
          break;
        case 15:
          val = encodedStrings[strIndex].toCharArray();
          c = 55;
          break;
        case 16:
          val = encodedStrings[strIndex].toCharArray();
          c = 63;
          break;
        case 17:
          val = encodedStrings[strIndex].toCharArray();
          c = 156;
          break;
        case 18:
          val = encodedStrings[strIndex].toCharArray();
          c = 183;
          break;
        case 19:
          val = encodedStrings[strIndex].toCharArray();
          c = 38;
          break;
        case 20:
          val = encodedStrings[strIndex].toCharArray();
          c = 67;
          break;
        case 21:
          val = encodedStrings[strIndex].toCharArray();
          c = 245;
          break;
        case 22:
          val = encodedStrings[strIndex].toCharArray();
          c = 230;
          break;
        case 23:
          val = encodedStrings[strIndex].toCharArray();
          c = 46;
          break;
        case 24:
          val = encodedStrings[strIndex].toCharArray();
          c = 174;
          break;
        case 25:
          val = encodedStrings[strIndex].toCharArray();
          c = 21;
          break;
        case 26:
          val = encodedStrings[strIndex].toCharArray();
          c = 132;
          break;
        case 27:
          val = encodedStrings[strIndex].toCharArray();
          c = 122;
          break;
        case 28:
          val = encodedStrings[strIndex].toCharArray();
          c = 52;
          break;
        case 29:
          val = encodedStrings[strIndex].toCharArray();
          c = 4;
          break;
        case 30:
          val = encodedStrings[strIndex].toCharArray();
          c = 65;
          break;
        case 31:
          val = encodedStrings[strIndex].toCharArray();
          c = 97;
          break;
        case 32:
          val = encodedStrings[strIndex].toCharArray();
          c = 19;
          break;
        case 33:
          val = encodedStrings[strIndex].toCharArray();
          c = 120;
          break;
        case 34:
          val = encodedStrings[strIndex].toCharArray();
          c = 241;
          break;
        case 35:
          val = encodedStrings[strIndex].toCharArray();
          c = 239;
          break;
        case 36:
          val = encodedStrings[strIndex].toCharArray();
          c = 197;
          break;
        case 37:
          val = encodedStrings[strIndex].toCharArray();
          c = 206;
          break;
        case 38:
          val = encodedStrings[strIndex].toCharArray();
          c = 76;
          break;
        case 39:
          val = encodedStrings[strIndex].toCharArray();
          c = 60;
          break;
        case 40:
          val = encodedStrings[strIndex].toCharArray();
          c = 217;
          break;
        case 41:
          val = encodedStrings[strIndex].toCharArray();
          c = 62;
          break;
        case 42:
          val = encodedStrings[strIndex].toCharArray();
          c = 36;
          break;
        case 43:
          val = encodedStrings[strIndex].toCharArray();
          c = 189;
          break;
        case 44:
          val = encodedStrings[strIndex].toCharArray();
          c = 187;
          break;
        case 45:
          val = encodedStrings[strIndex].toCharArray();
          c = 133;
          break;
        case 46:
          val = encodedStrings[strIndex].toCharArray();
          c = 173;
          break;
        case 47:
          val = encodedStrings[strIndex].toCharArray();
          c = 199;
          break;
        case 48:
          val = encodedStrings[strIndex].toCharArray();
          c = 212;
          break;
        case 49:
          val = encodedStrings[strIndex].toCharArray();
          c = 190;
          break;
        case 50:
          val = encodedStrings[strIndex].toCharArray();
          c = 9;
          break;
        case 51:
          val = encodedStrings[strIndex].toCharArray();
          c = 195;
          break;
        case 52:
          val = encodedStrings[strIndex].toCharArray();
          c = 163;
          break;
        case 53:
          val = encodedStrings[strIndex].toCharArray();
          c = 146;
          break;
        case 54:
          val = encodedStrings[strIndex].toCharArray();
          c = 103;
          break;
        case 55:
          val = encodedStrings[strIndex].toCharArray();
          c = 232;
          break;
        case 56:
          val = encodedStrings[strIndex].toCharArray();
          c = 131;
          break;
        case 57:
          val = encodedStrings[strIndex].toCharArray();
          c = 74;
          break;
        case 58:
          val = encodedStrings[strIndex].toCharArray();
          c = 102;
          break;
        case 59:
          val = encodedStrings[strIndex].toCharArray();
          c = 253;
          break;
        case 60:
          val = encodedStrings[strIndex].toCharArray();
          c = 218;
          break;
        case 61:
          val = encodedStrings[strIndex].toCharArray();
          c = 37;
          break;
        case 62:
          val = encodedStrings[strIndex].toCharArray();
          c = 160;
          break;
        case 63:
          val = encodedStrings[strIndex].toCharArray();
          c = 188;
          break;
        case 64:
          val = encodedStrings[strIndex].toCharArray();
          c = 171;
          break;
        case 65:
          val = encodedStrings[strIndex].toCharArray();
          c = 80;
          break;
        case 66:
          val = encodedStrings[strIndex].toCharArray();
          c = 115;
          break;
        case 67:
          val = encodedStrings[strIndex].toCharArray();
          c = 209;
          break;
        case 68:
          val = encodedStrings[strIndex].toCharArray();
          c = 158;
          break;
        case 69:
          val = encodedStrings[strIndex].toCharArray();
          c = 142;
          break;
        case 70:
          val = encodedStrings[strIndex].toCharArray();
          c = 185;
          break;
        case 71:
          val = encodedStrings[strIndex].toCharArray();
          c = 182;
          break;
        case 72:
          val = encodedStrings[strIndex].toCharArray();
          c = 184;
          break;
        case 73:
          val = encodedStrings[strIndex].toCharArray();
          c = 24;
          break;
        case 74:
          val = encodedStrings[strIndex].toCharArray();
          c = 200;
          break;
        case 75:
          val = encodedStrings[strIndex].toCharArray();
          c = 51;
          break;
        case 76:
          val = encodedStrings[strIndex].toCharArray();
          c = 149;
          break;
        case 77:
          val = encodedStrings[strIndex].toCharArray();
          c = 220;
          break;
        case 78:
          val = encodedStrings[strIndex].toCharArray();
          c = 91;
          break;
        case 79:
          val = encodedStrings[strIndex].toCharArray();
          c = 152;
          break;
        case 80:
          val = encodedStrings[strIndex].toCharArray();
          c = 18;
          break;
        case 81:
          val = encodedStrings[strIndex].toCharArray();
          c = 252;
          break;
        case 82:
          val = encodedStrings[strIndex].toCharArray();
          c = 147;
          break;
        case 83:
          val = encodedStrings[strIndex].toCharArray();
          c = 127;
          break;
        case 84:
          val = encodedStrings[strIndex].toCharArray();
          c = 34;
          break;
        case 85:
          val = encodedStrings[strIndex].toCharArray();
          c = 70;
          break;
        case 86:
          val = encodedStrings[strIndex].toCharArray();
          c = 41;
          break;
        case 87:
          val = encodedStrings[strIndex].toCharArray();
          c = 93;
          break;
        case 88:
          val = encodedStrings[strIndex].toCharArray();
          c = 129;
          break;
        case 89:
          val = encodedStrings[strIndex].toCharArray();
          c = 134;
          break;
        case 90:
          val = encodedStrings[strIndex].toCharArray();
          c = 140;
          break;
        case 91:
          val = encodedStrings[strIndex].toCharArray();
          c = 233;
          break;
        case 92:
          val = encodedStrings[strIndex].toCharArray();
          c = 186;
          break;
        case 93:
          val = encodedStrings[strIndex].toCharArray();
          c = 35;
          break;
        case 94:
          val = encodedStrings[strIndex].toCharArray();
          c = 45;
          break;
        case 95:
          val = encodedStrings[strIndex].toCharArray();
          c = 69;
          break;
        case 96:
          val = encodedStrings[strIndex].toCharArray();
          c = 121;
          break;
        case 97:
          val = encodedStrings[strIndex].toCharArray();
          c = 72;
          break;
        case 98:
          val = encodedStrings[strIndex].toCharArray();
          c = 25;
          break;
        case 99:
          val = encodedStrings[strIndex].toCharArray();
          c = 176;
          break;
        case 100:
          val = encodedStrings[strIndex].toCharArray();
          c = 177;
          break;
        case 101:
          val = encodedStrings[strIndex].toCharArray();
          c = 229;
          break;
        case 102:
          val = encodedStrings[strIndex].toCharArray();
          c = 210;
          break;
        case 103:
          val = encodedStrings[strIndex].toCharArray();
          c = 179;
          break;
        case 104:
          val = encodedStrings[strIndex].toCharArray();
          c = 143;
          break;
        case 105:
          val = encodedStrings[strIndex].toCharArray();
          c = 99;
          break;
        case 106:
          val = encodedStrings[strIndex].toCharArray();
          c = 13;
          break;
        case 107:
          val = encodedStrings[strIndex].toCharArray();
          c = 78;
          break;
        case 108:
          val = encodedStrings[strIndex].toCharArray();
          c = 71;
          break;
        case 109:
          val = encodedStrings[strIndex].toCharArray();
          c = 136;
          break;
        case 110:
          val = encodedStrings[strIndex].toCharArray();
          c = 213;
          break;
        case 111:
          val = encodedStrings[strIndex].toCharArray();
          c = 57;
          break;
        case 112:
          val = encodedStrings[strIndex].toCharArray();
          c = 44;
          break;
        case 113:
          val = encodedStrings[strIndex].toCharArray();
          c = 96;
          break;
        case 114:
          val = encodedStrings[strIndex].toCharArray();
          c = 28;
          break;
        case 115:
          val = encodedStrings[strIndex].toCharArray();
          c = 137;
          break;
        case 116:
          val = encodedStrings[strIndex].toCharArray();
          c = 247;
          break;
        case 117:
          val = encodedStrings[strIndex].toCharArray();
          c = 27;
          break;
        case 118:
          val = encodedStrings[strIndex].toCharArray();
          c = 39;
          break;
        case 119:
          val = encodedStrings[strIndex].toCharArray();
          c = 202;
          break;
        case 120:
          val = encodedStrings[strIndex].toCharArray();
          c = 68;
          break;
        case 121:
          val = encodedStrings[strIndex].toCharArray();
          c = 211;
          break;
        case 122:
          val = encodedStrings[strIndex].toCharArray();
          c = 207;
          break;
        case 123:
          val = encodedStrings[strIndex].toCharArray();
          c = 235;
          break;
        case 124:
          val = encodedStrings[strIndex].toCharArray();
          c = 117;
          break;
        case 125:
          val = encodedStrings[strIndex].toCharArray();
          c = 54;
          break;
        case 126:
          val = encodedStrings[strIndex].toCharArray();
          c = 56;
          break;
        case 127:
          val = encodedStrings[strIndex].toCharArray();
          c = 58;
          break;
        case 128:
          val = encodedStrings[strIndex].toCharArray();
          c = 135;
          break;
        case 129:
          val = encodedStrings[strIndex].toCharArray();
          c = 153;
          break;
        case 130:
          val = encodedStrings[strIndex].toCharArray();
          c = 92;
          break;
        case 131:
          val = encodedStrings[strIndex].toCharArray();
          c = 126;
          break;
        case 132:
          val = encodedStrings[strIndex].toCharArray();
          c = 104;
          break;
        case 133:
          val = encodedStrings[strIndex].toCharArray();
          c = 82;
          break;
        case 134:
          val = encodedStrings[strIndex].toCharArray();
          c = 32;
          break;
        case 135:
          val = encodedStrings[strIndex].toCharArray();
          c = 124;
          break;
        case 136:
          val = encodedStrings[strIndex].toCharArray();
          c = 3;
          break;
        case 137:
          val = encodedStrings[strIndex].toCharArray();
          c = 164;
          break;
        case 138:
          val = encodedStrings[strIndex].toCharArray();
          c = 101;
          break;
        case 139:
          val = encodedStrings[strIndex].toCharArray();
          c = 116;
          break;
        case 140:
          val = encodedStrings[strIndex].toCharArray();
          c = 79;
          break;
        case 141:
          val = encodedStrings[strIndex].toCharArray();
          c = 89;
          break;
        case 142:
          val = encodedStrings[strIndex].toCharArray();
          c = 53;
          break;
        case 143:
          val = encodedStrings[strIndex].toCharArray();
          c = 61;
          break;
        case 144:
          val = encodedStrings[strIndex].toCharArray();
          c = 144;
          break;
        case 145:
          val = encodedStrings[strIndex].toCharArray();
          c = 243;
          break;
        case 146:
          val = encodedStrings[strIndex].toCharArray();
          c = 43;
          break;
        case 147:
          val = encodedStrings[strIndex].toCharArray();
          c = 194;
          break;
        case 148:
          val = encodedStrings[strIndex].toCharArray();
          c = 155;
          break;
        case 149:
          val = encodedStrings[strIndex].toCharArray();
          c = 112;
          break;
        case 150:
          val = encodedStrings[strIndex].toCharArray();
          c = 6;
          break;
        case 151:
          val = encodedStrings[strIndex].toCharArray();
          c = 203;
          break;
        case 152:
          val = encodedStrings[strIndex].toCharArray();
          c = 100;
          break;
        case 153:
          val = encodedStrings[strIndex].toCharArray();
          c = 0;
          break;
        case 154:
          val = encodedStrings[strIndex].toCharArray();
          c = 214;
          break;
        case 155:
          val = encodedStrings[strIndex].toCharArray();
          c = 165;
          break;
        case 156:
          val = encodedStrings[strIndex].toCharArray();
          c = 15;
          break;
        case 157:
          val = encodedStrings[strIndex].toCharArray();
          c = 242;
          break;
        case 158:
          val = encodedStrings[strIndex].toCharArray();
          c = 236;
          break;
        case 159:
          val = encodedStrings[strIndex].toCharArray();
          c = 246;
          break;
        case 160:
          val = encodedStrings[strIndex].toCharArray();
          c = 114;
          break;
        case 161:
          val = encodedStrings[strIndex].toCharArray();
          c = 250;
          break;
        case 162:
          val = encodedStrings[strIndex].toCharArray();
          c = 85;
          break;
        case 163:
          val = encodedStrings[strIndex].toCharArray();
          c = 12;
          break;
        case 164:
          val = encodedStrings[strIndex].toCharArray();
          c = 148;
          break;
        case 165:
          val = encodedStrings[strIndex].toCharArray();
          c = 66;
          break;
        case 166:
          val = encodedStrings[strIndex].toCharArray();
          c = 181;
          break;
        case 167:
          val = encodedStrings[strIndex].toCharArray();
          c = 151;
          break;
        case 168:
          val = encodedStrings[strIndex].toCharArray();
          c = 48;
          break;
        case 169:
          val = encodedStrings[strIndex].toCharArray();
          c = 26;
          break;
        case 170:
          val = encodedStrings[strIndex].toCharArray();
          c = 168;
          break;
        case 171:
          val = encodedStrings[strIndex].toCharArray();
          c = 240;
          break;
        case 172:
          val = encodedStrings[strIndex].toCharArray();
          c = 73;
          break;
        case 173:
          val = encodedStrings[strIndex].toCharArray();
          c = 49;
          break;
        case 174:
          val = encodedStrings[strIndex].toCharArray();
          c = 154;
          break;
        case 175:
          val = encodedStrings[strIndex].toCharArray();
          c = 141;
          break;
        case 176:
          val = encodedStrings[strIndex].toCharArray();
          c = 64;
          break;
        case 177:
          val = encodedStrings[strIndex].toCharArray();
          c = 192;
          break;
        case 178:
          val = encodedStrings[strIndex].toCharArray();
          c = 33;
          break;
        case 179:
          val = encodedStrings[strIndex].toCharArray();
          c = 98;
          break;
        case 180:
          val = encodedStrings[strIndex].toCharArray();
          c = 159;
          break;
        case 181:
          val = encodedStrings[strIndex].toCharArray();
          c = 87;
          break;
        case 182:
          val = encodedStrings[strIndex].toCharArray();
          c = 196;
          break;
        case 183:
          val = encodedStrings[strIndex].toCharArray();
          c = 167;
          break;
        case 184:
          val = encodedStrings[strIndex].toCharArray();
          c = 113;
          break;
        case 185:
          val = encodedStrings[strIndex].toCharArray();
          c = 139;
          break;
        case 186:
          val = encodedStrings[strIndex].toCharArray();
          c = 40;
          break;
        case 187:
          val = encodedStrings[strIndex].toCharArray();
          c = 123;
          break;
        case 188:
          val = encodedStrings[strIndex].toCharArray();
          c = 59;
          break;
        case 189:
          val = encodedStrings[strIndex].toCharArray();
          c = 226;
          break;
        case 190:
          val = encodedStrings[strIndex].toCharArray();
          c = 175;
          break;
        case 191:
          val = encodedStrings[strIndex].toCharArray();
          c = 169;
          break;
        case 192:
          val = encodedStrings[strIndex].toCharArray();
          c = 180;
          break;
        case 193:
          val = encodedStrings[strIndex].toCharArray();
          c = 222;
          break;
        case 194:
          val = encodedStrings[strIndex].toCharArray();
          c = 145;
          break;
        case 195:
          val = encodedStrings[strIndex].toCharArray();
          c = 47;
          break;
        case 196:
          val = encodedStrings[strIndex].toCharArray();
          c = 219;
          break;
        case 197:
          val = encodedStrings[strIndex].toCharArray();
          c = 208;
          break;
        case 198:
          val = encodedStrings[strIndex].toCharArray();
          c = 84;
          break;
        case 199:
          val = encodedStrings[strIndex].toCharArray();
          c = 161;
          break;
        case 200:
          val = encodedStrings[strIndex].toCharArray();
          c = 125;
          break;
        case 201:
          val = encodedStrings[strIndex].toCharArray();
          c = 16;
          break;
        case 202:
          val = encodedStrings[strIndex].toCharArray();
          c = 198;
          break;
        case 203:
          val = encodedStrings[strIndex].toCharArray();
          c = 42;
          break;
        case 204:
          val = encodedStrings[strIndex].toCharArray();
          c = 110;
          break;
        case 205:
          val = encodedStrings[strIndex].toCharArray();
          c = 90;
          break;
        case 206:
          val = encodedStrings[strIndex].toCharArray();
          c = 119;
          break;
        case 207:
          val = encodedStrings[strIndex].toCharArray();
          c = 5;
          break;
        case 208:
          val = encodedStrings[strIndex].toCharArray();
          c = 234;
          break;
        case 209:
          val = encodedStrings[strIndex].toCharArray();
          c = 191;
          break;
        case 210:
          val = encodedStrings[strIndex].toCharArray();
          c = 138;
          break;
        case 211:
          val = encodedStrings[strIndex].toCharArray();
          c = 17;
          break;
        case 212:
          val = encodedStrings[strIndex].toCharArray();
          c = 86;
          break;
        case 213:
          val = encodedStrings[strIndex].toCharArray();
          c = 118;
          break;
        case 214:
          val = encodedStrings[strIndex].toCharArray();
          c = 201;
          break;
        case 215:
          val = encodedStrings[strIndex].toCharArray();
          c = 215;
          break;
        case 216:
          val = encodedStrings[strIndex].toCharArray();
          c = 23;
          break;
        case 217:
          val = encodedStrings[strIndex].toCharArray();
          c = 75;
          break;
        case 218:
          val = encodedStrings[strIndex].toCharArray();
          c = 109;
          break;
        case 219:
          val = encodedStrings[strIndex].toCharArray();
          c = 254;
          break;
        case 220:
          val = encodedStrings[strIndex].toCharArray();
          c = 11;
          break;
        case 221:
          val = encodedStrings[strIndex].toCharArray();
          c = 231;
          break;
        case 222:
          val = encodedStrings[strIndex].toCharArray();
          c = 128;
          break;
        case 223:
          val = encodedStrings[strIndex].toCharArray();
          c = 2;
          break;
        case 224:
          val = encodedStrings[strIndex].toCharArray();
          c = 248;
          break;
        case 225:
          val = encodedStrings[strIndex].toCharArray();
          c = 205;
          break;
        case 226:
          val = encodedStrings[strIndex].toCharArray();
          c = 255;
          break;
        case 227:
          val = encodedStrings[strIndex].toCharArray();
          c = 251;
          break;
        case 228:
          val = encodedStrings[strIndex].toCharArray();
          c = 88;
          break;
        case 229:
          val = encodedStrings[strIndex].toCharArray();
          c = 178;
          break;
        case 230:
          val = encodedStrings[strIndex].toCharArray();
          c = 106;
          break;
        case 231:
          val = encodedStrings[strIndex].toCharArray();
          c = 20;
          break;
        case 232:
          val = encodedStrings[strIndex].toCharArray();
          c = 83;
          break;
        case 233:
          val = encodedStrings[strIndex].toCharArray();
          c = 7;
          break;
        case 234:
          val = encodedStrings[strIndex].toCharArray();
          c = 238;
          break;
        case 235:
          val = encodedStrings[strIndex].toCharArray();
          c = 225;
          break;
        case 236:
          val = encodedStrings[strIndex].toCharArray();
          c = 193;
          break;
        case 237:
          val = encodedStrings[strIndex].toCharArray();
          c = 95;
          break;
        case 238:
          val = encodedStrings[strIndex].toCharArray();
          c = 107;
          break;
        case 239:
          val = encodedStrings[strIndex].toCharArray();
          c = 130;
          break;
        case 240:
          val = encodedStrings[strIndex].toCharArray();
          c = 157;
          break;
        case 241:
          val = encodedStrings[strIndex].toCharArray();
          c = 94;
          break;
        case 242:
          val = encodedStrings[strIndex].toCharArray();
          c = 172;
          break;
        case 243:
          val = encodedStrings[strIndex].toCharArray();
          c = 10;
          break;
        case 244:
          val = encodedStrings[strIndex].toCharArray();
          c = 1;
          break;
        case 245:
          val = encodedStrings[strIndex].toCharArray();
          c = 150;
          break;
        case 246:
          val = encodedStrings[strIndex].toCharArray();
          c = 204;
          break;
        case 247:
          val = encodedStrings[strIndex].toCharArray();
          c = 216;
          break;
        case 248:
          val = encodedStrings[strIndex].toCharArray();
          c = 31;
          break;
        case 249:
          val = encodedStrings[strIndex].toCharArray();
          c = 108;
          break;
        case 250:
          val = encodedStrings[strIndex].toCharArray();
          c = 170;
          break;
        case 251:
          val = encodedStrings[strIndex].toCharArray();
          c = 81;
          break;
        case 252:
          val = encodedStrings[strIndex].toCharArray();
          c = 228;
          break;
        case 253:
          val = encodedStrings[strIndex].toCharArray();
          c = 244;
          break;
        case 254:
          val = encodedStrings[strIndex].toCharArray();
          c = 14;
          break;
        default:
          val = encodedStrings[strIndex].toCharArray();
          c = 221;
          break;
      }

      // Both key bytes come from keyBitIndex1 ^ keyBitIndex2. For example, 0x1234 gives a low byte
      // of 52 and a high byte of 18.
      int lowByte = (keyBitIndex1 ^ keyBitIndex2) & 255;
      int highByte = ((keyBitIndex1 ^ keyBitIndex2) & '\uffff');
      highByte >>>= 8;
      // Subtracts the offset modulo 256. For example, with offset 29 the low byte 52 gives 23, and
      // the high byte 18 gives -11 + 256 = 245.
      int evenKey = lowByte - c;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = highByte - c;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each key evolves only from the chars
      // at its own parity.
      for(int i = 0; i < val.length; ++i) {
        if (i % 2 == 0) {
          val[i] = (char)(val[i] ^ evenKey);
          // The key rotates right by three bits within a byte and then mixes in the decoded char.
          // For example, key 243 rotates to 126, and after decoding 'a' (97) it becomes 126 ^ 97 =
          // 31.
          evenKey = ((evenKey >>> 3) | (evenKey << 5)) ^ val[i];
          evenKey &= 255;
        } else {
          val[i] = (char)(val[i] ^ oddKey);
          // Odd positions follow the same rotate-and-mix rule with their own key, so a change in
          // one parity's key never affects the other parity.
          oddKey = ((oddKey >>> 3) | (oddKey << 5)) ^ val[i];
          oddKey &= 255;
        }
      }
      // The decoded result is interned and cached in the slot, so later calls skip the decode.
      decodedStrings[strIndex] = new String(val).intern();
    }
    // Returns the cached instance. Repeated calls for one slot return the same String object.
    return decodedStrings[strIndex];
  }

  /**
   * Returns its argument unchanged. Callers write throw asRuntimeException(e), so the original
   * exception and its stack trace propagate.
   */
  private static IllegalArgumentException asRuntimeException(IllegalArgumentException e) {
    return e;
  }

  /**
   * Throws the given throwable cast to a type parameter. Because generic casts are erased, the
   * original throwable, checked or not, is thrown unchanged without being declared. The
   * RuntimeException return type lets callers write throw sneakyThrow(t), and the method never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Decoded chunks published by the static initializer; decodeString reads the first char of each
   * entry to pick its per-string offset.
   */
  private static final String[] encodedStrings;
  /**
   * Per-slot cache of decoded messages, empty until first use. It has the same length as the
   * table, and each slot is filled at most once by decodeString.
   */
  private static final String[] decodedStrings;
}
