// Stand-in for the host's LafManager: the manager of the look and feel.
package com.intellij.ide.ui;

public abstract class LafManager {
}
