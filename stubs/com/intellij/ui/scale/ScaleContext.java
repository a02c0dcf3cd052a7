// Stand-in for the host's ScaleContext: the scale of a component.
package com.intellij.ui.scale;

import java.awt.Component;

public final class ScaleContext {
  private ScaleContext() {
  }

  public static ScaleContext create() {
    return new ScaleContext();
  }

  /** The stand-in draws at scale 1 whatever the component, so the component is not kept. */
  public static ScaleContext create(Component component) {
    return new ScaleContext();
  }
}
