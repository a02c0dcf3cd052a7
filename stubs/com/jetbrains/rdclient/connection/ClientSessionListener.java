// Stand-in for the host's client-session listener: told when a client session to the backend is set up.
package com.jetbrains.rdclient.connection;

import com.intellij.openapi.client.ClientAppSession;
import com.intellij.util.messages.Topic;
import com.jetbrains.rd.util.lifetime.Lifetime;

public interface ClientSessionListener {
  Topic<ClientSessionListener> TOPIC = new Topic<>("client session", ClientSessionListener.class);

  default void appSessionInitialized(Lifetime lifetime, ClientAppSession session) {
  }
}
