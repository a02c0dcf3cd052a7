// Stand-in for the host's ClientAppSession: the application side of one client's session, with its own services.
package com.intellij.openapi.client;

import com.intellij.openapi.components.ComponentManager;

public interface ClientAppSession extends ComponentManager {
}
