package com.intellij.ide.H.v;

public class U {
}
