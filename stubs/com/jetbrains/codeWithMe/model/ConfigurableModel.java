// Stand-in for the host's protocol model of one settings page that the frontend shows: its state and the signals it sends the backend.
package com.jetbrains.codeWithMe.model;

import com.jetbrains.rd.util.reactive.Property;
import com.jetbrains.rd.util.reactive.Signal;
import kotlin.Unit;

public final class ConfigurableModel {
  private final String id;
  private final Property<Boolean> isModified = new Property<>(false);
  private final Signal<Unit> checkIsModified = new Signal<>();
  private final Signal<Unit> apply = new Signal<>();
  private final Signal<Unit> reset = new Signal<>();
  private final Property<ConfigurableComponent> contentComponent = new Property<>(null);
  private final Property<TopComponentModel> topComponentModel = new Property<>(null);

  public ConfigurableModel(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public Property<Boolean> isModified() {
    return isModified;
  }

  public Signal<Unit> getCheckIsModified() {
    return checkIsModified;
  }

  public Signal<Unit> getApply() {
    return apply;
  }

  public Signal<Unit> getReset() {
    return reset;
  }

  public Property<ConfigurableComponent> getContentComponent() {
    return contentComponent;
  }

  public Property<TopComponentModel> getTopComponentModel() {
    return topComponentModel;
  }
}
