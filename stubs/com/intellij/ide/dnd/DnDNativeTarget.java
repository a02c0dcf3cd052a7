// Stand-in for the host's DnDNativeTarget: a target that also takes drops from outside the IDE.
package com.intellij.ide.dnd;

import java.awt.datatransfer.Transferable;

public interface DnDNativeTarget extends DnDTarget {
  interface EventInfo {
    Transferable getTransferable();
  }
}
