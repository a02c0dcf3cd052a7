/*
 * Extends Task without adding fields or methods, so it behaves exactly as a Task.
 */
package com.intellij.ide.licensing.data;

import com.intellij.jbaccount.model.Task;

public class AcceptedLicense extends Task {
}
