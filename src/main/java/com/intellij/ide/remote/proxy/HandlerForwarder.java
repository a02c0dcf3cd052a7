package com.intellij.ide.remote.proxy;

import com.intellij.ide.license.Channel;

// Forwards the handler of a channel to its remote session proxy.
public class HandlerForwarder extends SessionHandler {
  private final RemoteSessionProxy owner;
  private final Channel channel;

  public HandlerForwarder(RemoteSessionProxy owner, Channel channel) {
    this.owner = owner;
    this.channel = channel;
  }
}
