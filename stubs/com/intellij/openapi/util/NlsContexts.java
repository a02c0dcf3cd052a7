// Stand-in for the host's localisation-context annotations.
package com.intellij.openapi.util;

public final class NlsContexts {
  public @interface DetailedDescription {
  }
}
