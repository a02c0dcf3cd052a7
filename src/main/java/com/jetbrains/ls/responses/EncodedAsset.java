package com.jetbrains.ls.responses;

/**
 * An encoded asset of a licence server response; its members are reached by numeric id.
 */
public class EncodedAsset {
  private final String value;

  public EncodedAsset(String value) {
    this.value = value;
  }
}
