package com.intellij.ide.license.consent;

import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

/**
 * Hands the application to the given consumer once it is ready, then runs the given code.
 */
final class ConsumerReadyListener implements ApplicationListener {
  private final Consumer consumer;
  private final Runnable runnable;

  ConsumerReadyListener(Consumer consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }

  @Override
  public void applicationReady(Application application) {
    consumer.accept(application);
    runnable.run();
  }
}
