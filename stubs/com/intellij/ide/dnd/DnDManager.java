// Stand-in for the host's DnDManager: the drag sources and drop targets of the components.
package com.intellij.ide.dnd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.JComponent;

public class DnDManager {
  private static final DnDManager INSTANCE = new DnDManager();

  private final Map<JComponent, DnDSource> sources = new ConcurrentHashMap<>();
  private final Map<JComponent, DnDTarget> targets = new ConcurrentHashMap<>();

  public static DnDManager getInstance() {
    return INSTANCE;
  }

  public void registerSource(DnDSource source, JComponent component) {
    sources.put(component, source);
  }

  public void registerTarget(DnDTarget target, JComponent component) {
    targets.put(component, target);
  }
}
