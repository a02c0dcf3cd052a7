package com.intellij.ide.license.consent;

public interface StepContext {
}
