// Stand-in for the host's BeControl: the protocol model of a backend-described UI control.
package com.jetbrains.ide.model.uiautomation;

public abstract class BeControl {
}
