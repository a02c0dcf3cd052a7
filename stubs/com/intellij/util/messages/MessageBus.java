// Stand-in for the host's message bus.
package com.intellij.util.messages;

public interface MessageBus {
  <L> L syncPublisher(Topic<L> topic);
}
