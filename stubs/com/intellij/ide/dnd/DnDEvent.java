// Stand-in for the host's DnDEvent: a drag over or a drop on a target.
package com.intellij.ide.dnd;

import java.awt.Point;

public interface DnDEvent {
  Object getAttachedObject();

  DnDAction getAction();

  Point getPoint();
}
