// Stand-in for the host's DynamicBundle: messages from a resource bundle; a key it lacks shows as !key!.
package com.intellij;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DynamicBundle {
  private final String pathToBundle;

  protected DynamicBundle(String pathToBundle) {
    this.pathToBundle = pathToBundle;
  }

  public String getMessage(String key, Object... params) {
    try {
      return MessageFormat.format(ResourceBundle.getBundle(pathToBundle).getString(key), params);
    }
    catch (MissingResourceException e) {
      return "!" + key + "!";
    }
  }
}
