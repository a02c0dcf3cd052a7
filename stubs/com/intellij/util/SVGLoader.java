// Stand-in for the host's SVGLoader: renders an SVG image.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Unlike the IntelliJ Platform's renderer, the scale is ignored and ImageIO reads the data, though
 * the JDK's ImageIO has no SVG reader.
 */
public final class SVGLoader {
  private SVGLoader() {
  }

  public static Image load(URL url, float scale) throws IOException {
    return ImageIO.read(url);
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    return ImageIO.read(stream);
  }
}
