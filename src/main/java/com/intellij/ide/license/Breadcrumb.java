package com.intellij.ide.license;

import java.util.Date;

/**
 * The name and dates of a licence, checked against its handle.
 */
final class Breadcrumb {
  private final String name;
  private final Date issueDate;
  private final Date lastValidDate;
  private final boolean mistake;

  Breadcrumb(String name, Date issueDate, long key, Date lastValidDate, boolean mistake) {
    this.name = name;
    this.issueDate = issueDate;
    this.lastValidDate = lastValidDate;
    this.mistake = mistake;
  }
}
