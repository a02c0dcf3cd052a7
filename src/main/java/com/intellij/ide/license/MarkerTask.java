package com.intellij.ide.license;

import com.intellij.account.tasks.Task;

/**
 * A task that decides for itself whether it is accepted; its members are reached by numeric id.
 */
class MarkerTask extends Task {
}
