package com.intellij.ide.license;

/**
 * The build and client information of a session, for the given client id and level.
 */
final class BuildInfoImpl implements BuildInfoSource {
  private final Session context;
  private final String clientId;
  private final int level;

  BuildInfoImpl(Session context, long key, String clientId, int level) {
    this.context = context;
    this.clientId = clientId;
    this.level = level;
  }
}
