package com.intellij.ide.H.Y;

public interface lU {
}
