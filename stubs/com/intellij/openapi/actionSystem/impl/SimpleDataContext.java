// Stand-in for the host's SimpleDataContext: a data context over a map.
package com.intellij.openapi.actionSystem.impl;

import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.project.Project;

import java.util.Map;

public final class SimpleDataContext implements DataContext {
  private final Map<String, Object> data;

  private SimpleDataContext(Map<String, Object> data) {
    this.data = data;
  }

  public static DataContext getProjectContext(Project project) {
    return new SimpleDataContext(Map.of(CommonDataKeys.PROJECT.getName(), project));
  }

  @Override
  public Object getData(String dataId) {
    return data.get(dataId);
  }
}
