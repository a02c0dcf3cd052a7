// Stand-in for the host's DnDAction: what a drop does with what is dragged.
package com.intellij.ide.dnd;

public enum DnDAction {
  COPY, MOVE, LINK
}
