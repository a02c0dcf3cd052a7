package com.intellij.ide.remote.proxy;

import com.intellij.ide.license.Connection;

// The component a remote session proxy shows for an established connection.
public class ProxyComponent {
  private final RemoteSessionProxy owner;
  private final Connection connection;
  private final boolean clientBeIdea;
  private final String vmOptions;

  public ProxyComponent(RemoteSessionProxy owner, Connection connection, boolean clientBeIdea, String vmOptions, long key) {
    this.owner = owner;
    this.connection = connection;
    this.clientBeIdea = clientBeIdea;
    this.vmOptions = vmOptions;
  }
}
