package com.intellij.ide.H;

public class V {
}
