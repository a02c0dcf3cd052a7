package com.intellij.ide.remoteproxy;

// Holds the panels of the steps.
public interface StepContainer {
}
