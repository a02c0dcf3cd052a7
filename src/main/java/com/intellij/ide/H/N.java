package com.intellij.ide.H;

public class N {
}
