// Stand-in for the host's MessageBusConnection: subscriptions that end when the connection is disposed.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import java.util.ArrayList;
import java.util.List;

public final class MessageBusConnection implements Disposable {
  private final MessageBus bus;
  private final List<Object[]> subscriptions = new ArrayList<>();

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  public <L> void subscribe(Topic<L> topic, L handler) {
    bus.add(topic, handler);
    subscriptions.add(new Object[]{topic, handler});
  }

  @Override
  public void dispose() {
    for (Object[] s : subscriptions) bus.remove((Topic<?>)s[0], s[1]);
    subscriptions.clear();
  }
}
