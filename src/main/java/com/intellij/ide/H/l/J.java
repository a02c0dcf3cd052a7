package com.intellij.ide.H.l;

public class J {
}
