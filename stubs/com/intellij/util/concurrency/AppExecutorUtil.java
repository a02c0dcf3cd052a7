// Stand-in for the host's AppExecutorUtil: the application-wide pooled executors.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppExecutorUtil {
  private static final ExecutorService APP_EXECUTOR = Executors.newCachedThreadPool(daemonThreads("ApplicationImpl pooled thread"));

  private static final ScheduledExecutorService APP_SCHEDULED_EXECUTOR =
    Executors.newSingleThreadScheduledExecutor(daemonThreads("ApplicationImpl scheduled thread"));

  private AppExecutorUtil() {
  }

  private static ThreadFactory daemonThreads(String name) {
    return runnable -> {
      Thread thread = new Thread(runnable, name);
      thread.setDaemon(true);
      return thread;
    };
  }

  public static ExecutorService getAppExecutorService() {
    return APP_EXECUTOR;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return APP_SCHEDULED_EXECUTOR;
  }
}
