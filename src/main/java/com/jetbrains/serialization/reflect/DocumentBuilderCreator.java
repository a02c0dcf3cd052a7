/*
 * Supplies a new DOM document builder, made by the default factory, on each call.
 */
package com.jetbrains.serialization.reflect;

import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Makes the document builders that the serializer's holder leases out.
 */
public class DocumentBuilderCreator implements Supplier<DocumentBuilder> {
  @Override
  public DocumentBuilder get() {
    try {
      return DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder();
    }
    catch (ParserConfigurationException ex) {
      // Supplier.get declares no checked exceptions, so the configuration failure is rethrown
      // wrapped in an unchecked one.
      throw new IllegalStateException(ex);
    }
  }
}
