package com.intellij.ide.H.Y;

public class x {
}
