// Stand-in for the host's MergingUpdateQueue: collects updates, drops the ones a newer one eats, and runs them on the
// event thread once the merging time span has passed.
package com.intellij.util.ui.update;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.Timer;

public class MergingUpdateQueue implements Disposable {
  public static final JComponent ANY_COMPONENT = new JComponent() {
  };

  private final String name;
  private final List<Update> pending = new ArrayList<>();
  private final Timer timer;
  private boolean active;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this(name, mergingTimeSpan, isActive, modalityStateComponent, null);
  }

  /**
   * The stub ignores modalityStateComponent, which the host's queue uses to stay active only while
   * that component is showing.
   */
  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent,
                            Disposable parent) {
    this.name = name;
    this.active = isActive;
    this.timer = new Timer(mergingTimeSpan, e -> flush());
    this.timer.setRepeats(false);
    if (parent != null) Disposer.register(parent, this);
  }

  public int getMergingTimeSpan() {
    return timer.getInitialDelay();
  }

  public void setMergingTimeSpan(int timeSpan) {
    timer.setInitialDelay(timeSpan);
    timer.setDelay(timeSpan);
  }

  /**
   * Updates with equal identities are not merged here, unlike in the host's queue, and only canEat
   * drops an update.
   */
  public void queue(Update update) {
    synchronized (pending) {
      for (Update old : pending) {
        if (old.canEat(update)) return;
      }
      pending.removeIf(update::canEat);
      pending.add(update);
    }
    if (active) timer.restart();
  }

  public void flush() {
    List<Update> toRun;
    synchronized (pending) {
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Update update : toRun) update.run();
  }

  @Override
  public void dispose() {
    active = false;
    timer.stop();
    synchronized (pending) {
      pending.clear();
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
