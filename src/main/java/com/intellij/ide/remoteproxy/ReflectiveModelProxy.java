/*
 * Implements ComponentHolder for a RemoteModel, where almost every field read and method call is
 * resolved at run time through CodeWithMeReflection from a pair of long keys. Each reflective call
 * unwraps InvocationTargetException so the callee's own throwable propagates, and every method
 * sends throwables through sneakyThrow so none needs a throws clause. subscribe, setValue and
 * getValue act on per-ActionContext state reached through keyed fields. subscribePair, mapValue
 * and combineValues build on them with consumers that call back into this object using argument
 * lists shaped like those methods. Static state holds a handlers array and string tables filled by
 * the static initializer and read lazily through decryptString.
 */
package com.intellij.ide.remoteproxy;

import com.intellij.ide.client.ClientSession;
import com.intellij.ide.client.model.RemoteModel;
import com.intellij.openapi.util.Pair;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Each instance holds one RemoteModel and two maps keyed by ActionContext; the handlers array and
 * both string tables are static and shared by every instance.
 */
public class ReflectiveModelProxy implements ComponentHolder {

  /**
   * Assigned once by the constructor, and only after the null check has passed.
   */
  private final @NotNull RemoteModel model;
  /**
   * Map from a context to its consumer list, created empty in the constructor; HashMap adds no
   * synchronization of its own.
   */
  private final Map<ActionContext<?>, List<Consumer<?>>> consumerMap;
  /**
   * Map from a context to its boxed value, also created empty in the constructor.
   */
  private final Map<ActionContext<?>, ValueBox<?>> valueMap;

  /**
   * For a null model throwArgumentError(0) runs before any field is set, and every path through
   * that method ends in an exception, so no instance is returned with a null model.
   */
  public ReflectiveModelProxy(@NotNull RemoteModel model, long id) {
    if (model == null) {
      throwArgumentError(0);
    }
    consumerMap = new HashMap<>();
    valueMap = new HashMap<>();
    this.model = model;
  }

  /**
   * Reads a RemoteModel with field.get(this) from a field found by key and id, so that field must
   * be declared on this object's class. When id is positive and the field holds null, a static
   * method (hence the null receiver) is called with CodeWithMeReflection.args(1); its return value
   * is discarded, so the value returned is still the one read before that call.
   */
  @Override
  public @NotNull RemoteModel findModel(long id) {
    try {
      Field field = CodeWithMeReflection.field(-3466435770941424821L, id);
      RemoteModel model = (RemoteModel) field.get(this);
      if (id > 0 && model == null) {
        Object[] args1 = CodeWithMeReflection.args(1);
        Method method = CodeWithMeReflection.findMethod(-3466401969758561935L, id);
        try {
          method.invoke(null, args1);
        }
        catch (InvocationTargetException e) {
          // Method.invoke wraps anything the callee throws in InvocationTargetException;
          // rethrowing getTargetException gives callers the original exception type, and the same
          // step follows every reflective call in this class.
          throw e.getTargetException();
        }
      }
      return model;
    }
    catch (Throwable t) {
      // sneakyThrow never returns normally; writing throw in front of it tells the compiler this
      // branch ends, so no return value is needed after the catch.
      throw sneakyThrow(t);
    }
  }

  /**
   * Works in three reflective steps: obtain the context's consumer list from a keyed field, pass
   * consumer to a keyed method on that list, then, if the context has a boxed value, pass its
   * current value to consumer. The returned Subscription calls another keyed method on that same
   * list with the same consumer.
   */
  @Override
  public Subscription subscribe(long id, ActionContext actionContext, Consumer consumer) {
    try {
      Field field1 = CodeWithMeReflection.field(-3671054830860224820L, id);
      Object object1 = field1.get(this);
      // The factory ignores its context argument and returns a new CopyOnWriteArrayList on each
      // call; such a list can be iterated while elements are added or removed without
      // ConcurrentModificationException.
      Object[] args2 = CodeWithMeReflection.args(actionContext, (Function<ActionContext, List>) v -> new CopyOnWriteArrayList<>());
      Method method1 = CodeWithMeReflection.findMethod(-3671318172258074055L, id);
      Object invoke;
      try {
        invoke = method1.invoke(object1, args2);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The keyed call's result is used as a raw List; a result of another type fails here with
      // ClassCastException.
      List consumers = (List) invoke;
      Object[] args = CodeWithMeReflection.args(consumer);
      Method method = CodeWithMeReflection.findMethod(-3481115398777511441L, id);
      try {
        method.invoke(consumers, args);
      }
      catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }

      Field field = CodeWithMeReflection.field(-3671507275478796791L, id);
      Object object = field.get(this);
      Object[] args1 = CodeWithMeReflection.args(actionContext);
      Method method2 = CodeWithMeReflection.findMethod(-3495818536176905346L, id);
      // valueBox may be null, which the check below treats as no value yet, so the consumer is not
      // called at subscribe time.
      ValueBox valueBox;
      try {
        valueBox = (ValueBox) method2.invoke(object, args1);
      }
      catch (InvocationTargetException e1) {
        Throwable targetException = e1.getTargetException();
        throw targetException;
      }

      // The immediate call needs both a non-negative id and a non-null box: id -1 skips it even
      // when a box exists, while id 0 with a box reads the box's keyed field and hands that value
      // to a keyed method on consumer.
      if (id >= 0) {
        if (valueBox != null) {
          Field field2 = CodeWithMeReflection.field(-3671440821745159094L, id);
          Object currentValue = field2.get(valueBox);
          Object[] args3 = CodeWithMeReflection.args(currentValue);
          Method method3 = CodeWithMeReflection.findMethod(-3500565009786637835L, id);
          try {
            method3.invoke(consumer, args3);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      }

      // The lambda captures the consumers list object fetched above, so it acts on that exact list
      // even if the context is later mapped to another list. Its key pair is fixed and does not
      // depend on id.
      return () -> {
        try {
          Object[] args7 = CodeWithMeReflection.args(consumer);
          Method method4 = CodeWithMeReflection.findMethod(-6102827740994462335L, 77632799615301L);
          try {
            method4.invoke(consumers, args7);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Subscribes one consumer per context and gives consumer a Pair whose first element always comes
   * from firstContext and second from secondContext, whichever side changed. Both registrations
   * use firstId XOR a constant, and the returned Subscription cancels both.
   */
  @Override
  public Subscription subscribePair(ActionContext firstContext, long firstId, ActionContext secondContext, Consumer consumer) {
    try {
      long id = firstId ^ 0x731dc79e065fL;

      // sec is registered on firstContext below, so value is the first side; it fetches the second
      // side's current value and builds Pair(value, otherValue).
      Consumer<Object> sec = (value) -> {
        try {
          long key = 54334874761651L;
          long packed = key ^ 0xb5a3675f847L;
          // packed is split to match getValue(short, ActionContext, char, int): bits 48-63 as
          // short, bits 32-47 as char and bits 0-31 as int. For packed 0x0001000200000003 this
          // gives 1, 2 and 3, and getValue's first line rebuilds the same long from them.
          Object[] args4 = CodeWithMeReflection.args((short) (int) (packed >>> 48), secondContext,
                                                     (char) (int) (packed << 16 >>> 48), (int) (packed << 32 >>> 32));
          Method method4 = CodeWithMeReflection.findMethod(-4900957353743911371L, key);
          Object otherValue;
          try {
            otherValue = method4.invoke(this, args4);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args5 = CodeWithMeReflection.args(new Pair<>(value, otherValue));
          Method method5 = CodeWithMeReflection.findMethod(-5132012450446047655L, key);
          try {
            method5.invoke(consumer, args5);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // fir is registered on secondContext below, so value is the second side; Pair(otherValue,
      // value) keeps the first context's value in the first slot.
      Consumer<Object> fir = (value) -> {
        try {
          long key = 89341479673078L;
          long packed = key ^ 0x6b718bb59d02L;
          Object[] args4 = CodeWithMeReflection.args((short) (int) (packed >>> 48), firstContext,
                                                     (char) (int) (packed << 16 >>> 48), (int) (packed << 32 >>> 32));
          Method method4 = CodeWithMeReflection.findMethod(-2397835387083877520L, key);
          Object otherValue;
          try {
            otherValue = method4.invoke(this, args4);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args5 = CodeWithMeReflection.args(new Pair<>(otherValue, value));
          Method method5 = CodeWithMeReflection.findMethod(-2485408692774083812L, key);
          try {
            method5.invoke(consumer, args5);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // args has the (long, ActionContext, Consumer) shape of subscribe; both registrations use
      // the same key pair and the same XORed id, differing only in context and consumer.
      Object[] args2 = CodeWithMeReflection.args(id, firstContext, sec);
      Method method1 = CodeWithMeReflection.findMethod(-3888704557409099114L, firstId);
      Subscription one;
      try {
        one = (Subscription) method1.invoke(this, args2);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args3 = CodeWithMeReflection.args(id, secondContext, fir);
      Method method = CodeWithMeReflection.findMethod(-3888704557409099114L, firstId);
      Subscription two;
      try {
        two = (Subscription) method.invoke(this, args3);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Cancels one before two with the same no-argument keyed method; if cancelling one throws,
      // the exception leaves the lambda before two is touched.
      return () -> {
        try {
          long key = 23141946586743L;
          Object[] args7 = CodeWithMeReflection.noArgs();
          Method method2 = CodeWithMeReflection.findMethod(8458338469582167295L, key);
          try {
            method2.invoke(one, args7);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args6 = CodeWithMeReflection.noArgs();
          Method method3 = CodeWithMeReflection.findMethod(8458338469582167295L, key);
          try {
            method3.invoke(two, args6);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Wraps newValue in a new ValueBox and passes it with the context to a keyed method on a keyed
   * field, keeping the box that call returns. With no current ActionContext, a keyed comparison of
   * that box's field value against newValue can end the call early; otherwise a listener list for
   * the context is obtained and each element is given newValue.
   */
  @Override
  public void setValue(ActionContext actionContext, long id, Object newValue) {
    try {
      String current = ActionContext.current();
      Field field = CodeWithMeReflection.field(3964878726542724099L, id);
      Object object = field.get(this);
      Object[] args = CodeWithMeReflection.args(actionContext, new ValueBox(newValue));
      Method method = CodeWithMeReflection.findMethod(3838143073316879238L, id);
      ValueBox valueBox1;
      try {
        valueBox1 = (ValueBox) method.invoke(object, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object list;
      if (current != null) {
        list = valueBox1;
      }
      else {
        // A null box from the store step skips the comparison, and the code goes straight to
        // fetching listeners.
        if (valueBox1 != null) {
          Field field1 = CodeWithMeReflection.field(3964952876882923072L, id);
          Object previousValue = field1.get(valueBox1);
          Object[] args1 = CodeWithMeReflection.args(previousValue, newValue);
          Method method1 = CodeWithMeReflection.findMethod(3864608142693554800L, id);
          boolean b;
          try {
            // The static keyed method receives the earlier field value and newValue; its result is
            // unboxed, so it must be a non-null Boolean, and true ends setValue with no listener
            // called.
            b = (Boolean) method1.invoke(null, args1);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (b) {
            return;
          }
        }

        Field field2 = CodeWithMeReflection.field(3965402639392296134L, id);
        Object listenerMap = field2.get(this);
        Object[] args4 = CodeWithMeReflection.noArgs();
        Method method4 = CodeWithMeReflection.findMethod(3870460871494536910L, id);
        Object defaultListeners;
        try {
          // A static no-argument method supplies a default that is passed with the context to a
          // keyed method on the listener field's object; that call's result is the list iterated
          // below.
          defaultListeners = method4.invoke(null, args4);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args2 = CodeWithMeReflection.args(actionContext, defaultListeners);
        Method method2 = CodeWithMeReflection.findMethod(3965002606858611459L, id);
        try {
          list = method2.invoke(listenerMap, args2);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      final List<Consumer<Object>> eventList = (List<Consumer<Object>>) list;
      // Listeners receive newValue in list order; a throwable from one leaves through sneakyThrow,
      // and the remaining listeners in the list are not called.
      eventList.forEach((Consumer<Object> eachCons) -> {
        try {
          Object[] args7 = CodeWithMeReflection.args(newValue);
          Method method6 = CodeWithMeReflection.findMethod(4766818859393154233L, 132800529449811L);
          try {
            method6.invoke(eachCons, args7);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds a long key from its three parts, then runs a chain of four keyed calls where each
   * result is the input or receiver of the next: a box lookup by context, a static call on that
   * box, a call given a ValueBox::get function, and a final call with
   * CodeWithMeReflection.args(null).
   */
  @Override
  public Object getValue(short id, ActionContext remoteContext, char i, int j) {
    try {
      // Inverse of the split in subscribePair and combineValues: short 1, char 2 and int 3 give
      // 0x0001000200000003. Shifting the int left 32 then right 32 with >>> clears its sign
      // extension, and the char, moved to bit 48 and then right by 16 with >>>, lands on bits
      // 32-47.
      long prop = (long)id << 48 | (long)i << 48 >>> 16 | (long)j << 32 >>> 32;
      Field field1 = CodeWithMeReflection.field(4820883196422814178L, prop);
      Object object = field1.get(this);
      Object[] args = CodeWithMeReflection.args(remoteContext);
      Method method2 = CodeWithMeReflection.findMethod(4654263216175553685L, prop);
      ValueBox v;
      try {
        // v may be null; it is handed unchanged to the static call that follows.
        v = (ValueBox) method2.invoke(object, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args1 = CodeWithMeReflection.args(v);
      Method method1 = CodeWithMeReflection.findMethod(4873832063810813849L, prop);
      Object operate;
      try {
        operate = method1.invoke(null, args1);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A method reference to ValueBox.get, passed to the keyed call as data rather than called
      // here.
      Function<ValueBox<Object>, Object> getFun = ValueBox::get;
      Object[] args2 = CodeWithMeReflection.args(getFun);
      Method method = CodeWithMeReflection.findMethod(4873896361039011701L, prop);
      Object get;
      try {
        get = method.invoke(operate, args2);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args3 = CodeWithMeReflection.args(null);
      Method method3 = CodeWithMeReflection.findMethod(4818877635744479589L, prop);
      try {
        return method3.invoke(get, args3);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Registers, through a call shaped like subscribe(long, ActionContext, Consumer), a consumer on
   * actionContext that applies function to each value and writes the result into targetContext
   * through a call shaped like setValue(ActionContext, long, Object). The Subscription returned is
   * the one produced by that registration.
   */
  @Override
  public Subscription mapValue(ActionContext targetContext, long id, ActionContext actionContext, Function function) {
    try {
      // The registration id is id XOR a constant, computed once here; the consumer's own keys are
      // fixed constants and do not depend on id.
      Object[] args5 = CodeWithMeReflection.args(id ^ 0x5bbf551c229aL, actionContext, (Consumer<Object>) value -> {
        try {
          long key = 138913978395862L;
          long valueKey = key ^ 0x67eff9b018c3L;
          Object[] args1 = CodeWithMeReflection.args(value);
          Method method1 = CodeWithMeReflection.findMethod(3271276235018531491L, key);
          Object newValue;
          try {
            // function is reached reflectively; anything it throws is unwrapped and rethrown, so
            // the write into targetContext is skipped for that value.
            newValue = method1.invoke(function, args1);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args2 = CodeWithMeReflection.args(targetContext, valueKey, newValue);
          Method method2 = CodeWithMeReflection.findMethod(3379635610612378023L, key);
          try {
            method2.invoke(this, args2);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method method = CodeWithMeReflection.findMethod(-1239154636163512749L, id);
      try {
        return (Subscription) method.invoke(this, args5);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Works like subscribePair, but instead of a Pair it computes function(value from context1,
   * value from context2) whenever either context delivers a value, then writes the result into
   * targetContext through a setValue-shaped call. Both registrations use id XOR a constant, and
   * the returned Subscription cancels both.
   */
  @Override
  public Subscription combineValues(ActionContext targetContext, ActionContext context1, ActionContext context2, BiFunction function, long id) {
    try {
      long targetMapProp = id ^ 0x2071f415a9a4L;

      // first is registered on context1 below; it reads context2's current value through a
      // getValue-shaped call and passes (value, otherValue) to function, so context1's value is
      // the first argument.
      Consumer<Object> first = value -> {
        try {
          long key = 37453131904670L;
          long packed = key ^ 0x1820d802376aL;
          // high, middle and low take bits 48-63, 32-47 and 0-31 of packed, the same split used in
          // subscribePair.
          int high = (int) (packed >>> 48);
          int middle = (int) (packed << 16 >>> 48);
          int low = (int) (packed << 32 >>> 32);
          long valueKey = key ^ 0x3ba8ab79428bL;
          Object[] args2 = CodeWithMeReflection.args((short) high, context2, (char) middle, low);
          Method method2 = CodeWithMeReflection.findMethod(8417612782282127640L, key);
          Object otherValue;
          try {
            otherValue = method2.invoke(this, args2);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args5 = CodeWithMeReflection.args(value, otherValue);
          Method method5 = CodeWithMeReflection.findMethod(8469658121380055255L, key);
          Object targetValue;
          try {
            targetValue = method5.invoke(function, args5);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args6 = CodeWithMeReflection.args(targetContext, valueKey, targetValue);
          Method method6 = CodeWithMeReflection.findMethod(8407865266918585327L, key);
          try {
            method6.invoke(this, args6);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      // second is registered on context2, so it passes (otherValue, value) to keep context1's
      // value as the first argument.
      Consumer<Object> second = value -> {
        try {
          long key = 66280109724102L;
          long packed = key ^ 0x678eef81032L;
          int high = (int) (packed >>> 48);
          int middle = (int) (packed << 16 >>> 48);
          int low = (int) (packed << 32 >>> 32);
          long valueKey = key ^ 0x25f09d8365d3L;
          Object[] args2 = CodeWithMeReflection.args((short) high, context1, (char) middle, low);
          Method method2 = CodeWithMeReflection.findMethod(6019413166982471232L, key);
          Object otherValue;
          try {
            otherValue = method2.invoke(this, args2);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args4 = CodeWithMeReflection.args(otherValue, value);
          Method method4 = CodeWithMeReflection.findMethod(5967933026555293583L, key);
          Object targetValue;
          try {
            targetValue = method4.invoke(function, args4);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args6 = CodeWithMeReflection.args(targetContext, valueKey, targetValue);
          Method method6 = CodeWithMeReflection.findMethod(6050202034487743671L, key);
          try {
            method6.invoke(this, args6);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };

      Object[] args = CodeWithMeReflection.args(targetMapProp, context1, first);
      Method method = CodeWithMeReflection.findMethod(7346453611103882605L, id);
      Subscription firstSubscription;
      try {
        firstSubscription = (Subscription) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args1 = CodeWithMeReflection.args(targetMapProp, context2, second);
      Method method1 = CodeWithMeReflection.findMethod(7346453611103882605L, id);
      Subscription secondSubscription;
      try {
        secondSubscription = (Subscription) method1.invoke(this, args1);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Cancels firstSubscription then secondSubscription with the same no-argument keyed method;
      // a throwable from the first leaves before the second is touched.
      return () -> {
        try {
          long key = 131623233382538L;
          Object[] args6 = CodeWithMeReflection.noArgs();
          Method method5 = CodeWithMeReflection.findMethod(-1468335382299426302L, key);
          try {
            method5.invoke(firstSubscription, args6);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] args3 = CodeWithMeReflection.noArgs();
          Method method2 = CodeWithMeReflection.findMethod(-1468335382299426302L, key);
          try {
            method2.invoke(secondSubscription, args3);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Replaces the static array shared by every instance; the reference itself is stored, so later
   * writes into the caller's array are seen through getHandlers.
   */
  public static void setHandlers(ClientSession[] handlers) {
    ReflectiveModelProxy.handlers = handlers;
  }

  /**
   * Returns the stored array itself rather than a copy, so callers can change its elements.
   */
  public static ClientSession[] getHandlers() {
    return handlers;
  }

  /**
   * Builds a formatted message from strings obtained through decryptString and ends by throwing on
   * every path: IllegalStateException when i is 1 and IllegalArgumentException for any other i.
   * The argument count depends on i and on whether ActionContext.current() returns null; with no
   * current context, i equal to 1 fills two slots and any other i fills three.
   */
  private static void throwArgumentError(int i) {
    // The (int) cast keeps only the low 32 bits of prop, and that value is the key for every
    // decryptString call below.
    long prop = 45791619317069L;
    String current = ActionContext.current();
    String message;
    switch (i) {
      case 1:
        message = decryptString(-1321972020 - 24074, 1321972020 + (char) -14690, (int) prop);
        break;
      default:
        message = decryptString(-1321972020 - 24073, 1321972020 + (char) -27526, (int) prop);
        break;
    }
    Object[] args1;
    if (current != null) {
      args1 = new Object[i];
    }
    else {
      args1 = new Object[i == 1 ? 2 : 3];
      switch (i) {
        case 1:
          args1[0] = decryptString(-1321972020 - 24076, -1321972020 + -(char) -13757, (int) prop);
          break;
        default:
          args1[0] = decryptString(-1321972020 - 24075, 1321972020 + (char) -24975, (int) prop);
          break;
      }
    }
    switch (i) {
      case 1:
        args1[1] = decryptString(-1321972020 - 24070, -1321972020 + -(char) -20314, (int) prop);
        break;
      default:
        args1[1] = decryptString(-1321972020 - 24069, 1321972020 + 21077, (int) prop);
        if (current != null) {
          args1[1] = decryptString(-1321972020 - 24070, -1321972020 + -(char) -20314, (int) prop);
        }
        break;
    }
    if (i != 1) {
      args1[2] = decryptString(-1321972020 - 24071, 1321972020 + (char) -25651, (int) prop);
    }
    // String.format fills the message's placeholders from args1 in order.
    String text = String.format(message, args1);
    switch (i) {
      case 1:
        throw new IllegalStateException(text);
      default:
        throw new IllegalArgumentException(text);
    }
  }

  // Decodes the encoded string in the given slot once and caches the result.
  private static String decryptString(int index, int seed, int key) {
    // The slot is the low 16 bits of index XOR key XOR a constant and indexes both string tables;
    // the cache entry for a slot is filled on its first request and returned directly on later
    // ones.
    int slot = (index ^ key ^ 0xd8e) & 0xffff;
    if (reflectionDecodeTable2[slot] == null) {
      char[] chars = reflectionDecodeTable[slot].toCharArray();
      int shift;
      // The low byte of the entry's first character selects a shift from this table of cases 0 to
      // 254, with the default covering 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 238; break;
        case 1: shift = 75; break;
        case 2: shift = 178; break;
        case 3: shift = 214; break;
        case 4: shift = 118; break;
        case 5: shift = 159; break;
        case 6: shift = 128; break;
        case 7: shift = 59; break;
        case 8: shift = 233; break;
        case 9: shift = 145; break;
        case 10: shift = 208; break;
        case 11: shift = 220; break;
        case 12: shift = 47; break;
        case 13: shift = 44; break;
        case 14: shift = 32; break;
        case 15: shift = 89; break;
        case 16: shift = 21; break;
        case 17: shift = 70; break;
        case 18: shift = 147; break;
        case 19: shift = 64; break;
        case 20: shift = 141; break;
        case 21: shift = 42; break;
        case 22: shift = 57; break;
        case 23: shift = 27; break;
        case 24: shift = 143; break;
        case 25: shift = 161; break;
        case 26: shift = 38; break;
        case 27: shift = 175; break;
        case 28: shift = 252; break;
        case 29: shift = 144; break;
        case 30: shift = 191; break;
        case 31: shift = 0; break;
        case 32: shift = 217; break;
        case 33: shift = 63; break;
        case 34: shift = 60; break;
        case 35: shift = 170; break;
        case 36: shift = 146; break;
        case 37: shift = 155; break;
        case 38: shift = 183; break;
        case 39: shift = 247; break;
        case 40: shift = 136; break;
        case 41: shift = 76; break;
        case 42: shift = 96; break;
        case 43: shift = 207; break;
        case 44: shift = 166; break;
        case 45: shift = 81; break;
        case 46: shift = 200; break;
        case 47: shift = 176; break;
        case 48: shift = 230; break;
        case 49: shift = 236; break;
        case 50: shift = 19; break;
        case 51: shift = 132; break;
        case 52: shift = 192; break;
        case 53: shift = 246; break;
        case 54: shift = 229; break;
        case 55: shift = 193; break;
        case 56: shift = 129; break;
        case 57: shift = 25; break;
        case 58: shift = 61; break;
        case 59: shift = 199; break;
        case 60: shift = 222; break;
        case 61: shift = 180; break;
        case 62: shift = 48; break;
        case 63: shift = 138; break;
        case 64: shift = 36; break;
        case 65: shift = 37; break;
        case 66: shift = 102; break;
        case 67: shift = 71; break;
        case 68: shift = 152; break;
        case 69: shift = 131; break;
        case 70: shift = 15; break;
        case 71: shift = 66; break;
        case 72: shift = 13; break;
        case 73: shift = 68; break;
        case 74: shift = 5; break;
        case 75: shift = 197; break;
        case 76: shift = 115; break;
        case 77: shift = 99; break;
        case 78: shift = 213; break;
        case 79: shift = 219; break;
        case 80: shift = 100; break;
        case 81: shift = 211; break;
        case 82: shift = 218; break;
        case 83: shift = 125; break;
        case 84: shift = 250; break;
        case 85: shift = 205; break;
        case 86: shift = 119; break;
        case 87: shift = 245; break;
        case 88: shift = 4; break;
        case 89: shift = 209; break;
        case 90: shift = 188; break;
        case 91: shift = 116; break;
        case 92: shift = 30; break;
        case 93: shift = 40; break;
        case 94: shift = 232; break;
        case 95: shift = 72; break;
        case 96: shift = 212; break;
        case 97: shift = 130; break;
        case 98: shift = 54; break;
        case 99: shift = 226; break;
        case 100: shift = 93; break;
        case 101: shift = 122; break;
        case 102: shift = 142; break;
        case 103: shift = 22; break;
        case 104: shift = 243; break;
        case 105: shift = 104; break;
        case 106: shift = 150; break;
        case 107: shift = 109; break;
        case 108: shift = 168; break;
        case 109: shift = 151; break;
        case 110: shift = 241; break;
        case 111: shift = 202; break;
        case 112: shift = 182; break;
        case 113: shift = 149; break;
        case 114: shift = 43; break;
        case 115: shift = 231; break;
        case 116: shift = 79; break;
        case 117: shift = 254; break;
        case 118: shift = 173; break;
        case 119: shift = 9; break;
        case 120: shift = 172; break;
        case 121: shift = 225; break;
        case 122: shift = 194; break;
        case 123: shift = 248; break;
        case 124: shift = 169; break;
        case 125: shift = 113; break;
        case 126: shift = 227; break;
        case 127: shift = 1; break;
        case 128: shift = 157; break;
        case 129: shift = 55; break;
        case 130: shift = 137; break;
        case 131: shift = 85; break;
        case 132: shift = 221; break;
        case 133: shift = 177; break;
        case 134: shift = 139; break;
        case 135: shift = 94; break;
        case 136: shift = 204; break;
        case 137: shift = 203; break;
        case 138: shift = 206; break;
        case 139: shift = 80; break;
        case 140: shift = 165; break;
        case 141: shift = 106; break;
        case 142: shift = 108; break;
        case 143: shift = 83; break;
        case 144: shift = 31; break;
        case 145: shift = 123; break;
        case 146: shift = 171; break;
        case 147: shift = 2; break;
        case 148: shift = 18; break;
        case 149: shift = 112; break;
        case 150: shift = 97; break;
        case 151: shift = 39; break;
        case 152: shift = 190; break;
        case 153: shift = 58; break;
        case 154: shift = 124; break;
        case 155: shift = 84; break;
        case 156: shift = 7; break;
        case 157: shift = 20; break;
        case 158: shift = 6; break;
        case 159: shift = 127; break;
        case 160: shift = 23; break;
        case 161: shift = 33; break;
        case 162: shift = 228; break;
        case 163: shift = 189; break;
        case 164: shift = 69; break;
        case 165: shift = 234; break;
        case 166: shift = 121; break;
        case 167: shift = 224; break;
        case 168: shift = 223; break;
        case 169: shift = 249; break;
        case 170: shift = 215; break;
        case 171: shift = 158; break;
        case 172: shift = 67; break;
        case 173: shift = 162; break;
        case 174: shift = 90; break;
        case 175: shift = 88; break;
        case 176: shift = 186; break;
        case 177: shift = 110; break;
        case 178: shift = 240; break;
        case 179: shift = 29; break;
        case 180: shift = 160; break;
        case 181: shift = 244; break;
        case 182: shift = 87; break;
        case 183: shift = 77; break;
        case 184: shift = 156; break;
        case 185: shift = 210; break;
        case 186: shift = 174; break;
        case 187: shift = 103; break;
        case 188: shift = 10; break;
        case 189: shift = 35; break;
        case 190: shift = 179; break;
        case 191: shift = 62; break;
        case 192: shift = 46; break;
        case 193: shift = 163; break;
        case 194: shift = 95; break;
        case 195: shift = 242; break;
        case 196: shift = 195; break;
        case 197: shift = 24; break;
        case 198: shift = 185; break;
        case 199: shift = 34; break;
        case 200: shift = 120; break;
        case 201: shift = 134; break;
        case 202: shift = 184; break;
        case 203: shift = 50; break;
        case 204: shift = 235; break;
        case 205: shift = 74; break;
        case 206: shift = 73; break;
        case 207: shift = 49; break;
        case 208: shift = 237; break;
        case 209: shift = 114; break;
        case 210: shift = 253; break;
        case 211: shift = 12; break;
        case 212: shift = 51; break;
        case 213: shift = 135; break;
        case 214: shift = 26; break;
        case 215: shift = 167; break;
        case 216: shift = 126; break;
        case 217: shift = 140; break;
        case 218: shift = 133; break;
        case 219: shift = 198; break;
        case 220: shift = 52; break;
        case 221: shift = 8; break;
        case 222: shift = 101; break;
        case 223: shift = 16; break;
        case 224: shift = 65; break;
        case 225: shift = 111; break;
        case 226: shift = 78; break;
        case 227: shift = 92; break;
        case 228: shift = 14; break;
        case 229: shift = 187; break;
        case 230: shift = 117; break;
        case 231: shift = 251; break;
        case 232: shift = 255; break;
        case 233: shift = 154; break;
        case 234: shift = 45; break;
        case 235: shift = 239; break;
        case 236: shift = 53; break;
        case 237: shift = 91; break;
        case 238: shift = 3; break;
        case 239: shift = 11; break;
        case 240: shift = 107; break;
        case 241: shift = 196; break;
        case 242: shift = 98; break;
        case 243: shift = 148; break;
        case 244: shift = 164; break;
        case 245: shift = 216; break;
        case 246: shift = 82; break;
        case 247: shift = 17; break;
        case 248: shift = 56; break;
        case 249: shift = 41; break;
        case 250: shift = 153; break;
        case 251: shift = 28; break;
        case 252: shift = 105; break;
        case 253: shift = 201; break;
        case 254: shift = 86; break;
        default: shift = 181; break;
      }
      // Two running keys come from seed XOR key: its low byte minus shift and its second byte
      // minus shift, each brought back into 0-255 by adding 256 when negative. For example, a low
      // byte of 10 with a shift of 20 gives -10, stored as 246.
      int mix = seed ^ key;
      int evenKey = (mix & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use evenKey and odd positions oddKey; after each character, its key is
      // rotated right by 3 within 8 bits and XORed with the character just produced, so each
      // result depends on every earlier character of the same parity. Rotating 1 this way gives
      // 32.
      for (int pos = 0; pos < chars.length; pos++) {
        char ch = chars[pos];
        if (pos % 2 == 0) {
          chars[pos] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        }
        else {
          chars[pos] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // intern() returns the canonical instance for equal content; storing it in
      // reflectionDecodeTable2 is what lets later calls for this slot skip the loop.
      reflectionDecodeTable2[slot] = new String(chars).intern();
    }
    return reflectionDecodeTable2[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as RuntimeException at each call site, so checked
    // throwables pass without a throws clause; the declared return type only lets callers write
    // throw in front of the call.
    throw (T) thrown;
  }

  /**
   * Shared by every instance; assigned only through setHandlers, first from the static
   * initializer.
   */
  private static ClientSession[] handlers;

  /**
   * Source strings indexed by slot in decryptString, assigned once by the static initializer.
   */
  private static final String[] reflectionDecodeTable;
  /**
   * Cache parallel to reflectionDecodeTable with 7 entries, each null until decryptString fills
   * it.
   */
  private static final String[] reflectionDecodeTable2;

  // Unpacks the two blocks of length-prefixed encoded strings.
  static {
    // Holds up to seven chunk results, stored in the order the chunks are read.
    String[] decoded = new String[7];
    ClientSession[] sessions = new ClientSession[5];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '>';
    // handlers is set to a five-element array whose entries are all null, before any string work
    // starts.
    setHandlers(sessions);
    int key = 35;
    boolean lastBlock = false;
    // offset starts at -1 because each pass begins with offset++, which steps over the length
    // character in front of a chunk; the first chunk's length comes from the initial chunkLength
    // instead.
    int offset = -1;
    while (true) {
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int pos = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the position within the chunk, and each character is
        // XORed with key ^ mask, so positions 0 and 7 receive the same change.
        switch (pos % 7) {
          case 0:
            mask = 54;
            break;
          case 1:
            mask = 51;
            break;
          case 2:
            mask = 110;
            break;
          case 3:
            mask = 51;
            break;
          case 4:
            mask = 125;
            break;
          case 5:
            mask = 31;
            break;
          default:
            mask = 48;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        pos++;
      }
      while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      // offset moves to the character just after the chunk, which holds the next chunk's length;
      // if that lies inside the block the loop continues, and the next offset++ steps past it.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // After the first block runs out, the state is reset for the second block with its own first
      // length and key; lastBlock makes the end of that second block stop the loop.
      packed = "";
      packedLength = "".length();
      chunkLength = '\t';
      offset = -1;
      key = 2;
      lastBlock = true;
    }
    // The filled array becomes the source table, and an empty cache of the same size, 7, is
    // created.
    reflectionDecodeTable = decoded;
    reflectionDecodeTable2 = new String[7];
  }

}
