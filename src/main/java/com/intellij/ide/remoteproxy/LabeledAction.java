/*
 * A single-method interface whose perform returns an untyped CompletionStage.
 */
package com.intellij.ide.remoteproxy;

import java.util.concurrent.CompletionStage;

public interface LabeledAction {
  CompletionStage perform();
}
