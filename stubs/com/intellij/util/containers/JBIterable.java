// Stand-in for the host's JBIterable: a lazy iterable with chained filtering.
package com.intellij.util.containers;

import com.intellij.openapi.util.Condition;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * filter collects every match as soon as iteration begins, unlike the IntelliJ Platform's
 * JBIterable, which filters lazily element by element.
 */
public abstract class JBIterable<E> implements Iterable<E> {
  public static <E> JBIterable<E> from(Iterable<? extends E> iterable) {
    return new JBIterable<>() {
      @Override
      @SuppressWarnings("unchecked")
      public Iterator<E> iterator() {
        return (Iterator<E>)iterable.iterator();
      }
    };
  }

  public final JBIterable<E> skip(int count) {
    JBIterable<E> source = this;
    return new JBIterable<>() {
      @Override
      public Iterator<E> iterator() {
        Iterator<E> iterator = source.iterator();
        for (int i = 0; i < count && iterator.hasNext(); i++) iterator.next();
        return iterator;
      }
    };
  }

  public final JBIterable<E> filter(Condition<? super E> condition) {
    JBIterable<E> source = this;
    return new JBIterable<>() {
      @Override
      public Iterator<E> iterator() {
        List<E> result = new ArrayList<>();
        for (E e : source) if (condition.value(e)) result.add(e);
        return result.iterator();
      }
    };
  }

  public final E find(Condition<? super E> condition) {
    for (E e : this) if (condition.value(e)) return e;
    return null;
  }

  public final E first() {
    Iterator<E> iterator = iterator();
    return iterator.hasNext() ? iterator.next() : null;
  }
}
