// Stand-in for the host's HiDPIImage: an image drawn at a scale, wrapping the image it was made from.
package com.intellij.ui.icons;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class HiDPIImage extends BufferedImage {
  private final Image delegate;

  public HiDPIImage(Image delegate, int width, int height, int type) {
    super(width, height, type);
    this.delegate = delegate;
  }

  public Image getDelegate() {
    return delegate;
  }
}
