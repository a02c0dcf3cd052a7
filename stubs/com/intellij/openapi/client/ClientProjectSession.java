// Stand-in for the host's ClientProjectSession: one client's session on one project.
package com.intellij.openapi.client;

import com.intellij.openapi.project.Project;

public interface ClientProjectSession {
  Project getProject();

  ClientAppSession getAppSession();
}
