// Stand-in for the host's AnActionResult: whether an action was performed, or the error it failed with.
package com.intellij.openapi.actionSystem;

public final class AnActionResult {
  public static final AnActionResult PERFORMED = new AnActionResult(null);

  private final Throwable failure;

  private AnActionResult(Throwable failure) {
    this.failure = failure;
  }

  public static AnActionResult failed(Throwable failure) {
    return new AnActionResult(failure);
  }

  public boolean isPerformed() {
    return failure == null;
  }
}
