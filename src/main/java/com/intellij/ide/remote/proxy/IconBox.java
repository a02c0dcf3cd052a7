package com.intellij.ide.remote.proxy;

import com.intellij.ui.components.JBBox;

// The box the icons of a consent panel are laid out in.
class IconBox extends JBBox {
  IconBox(int axis) {
    super(axis);
  }
}
