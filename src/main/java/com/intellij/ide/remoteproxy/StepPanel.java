package com.intellij.ide.remoteproxy;

// A panel of a step, shown in a step container.
public interface StepPanel {
}
