// Stand-in for the host's ProjectManager: the open projects.
package com.intellij.openapi.project;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();
  private final Project defaultProject = new ProjectImpl("Default");
  private final List<Project> projects = new CopyOnWriteArrayList<>();

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project getDefaultProject() {
    return defaultProject;
  }

  public Project[] getOpenProjects() {
    return projects.toArray(new Project[0]);
  }

  public void addOpenProject(Project project) {
    projects.add(project);
  }
}
