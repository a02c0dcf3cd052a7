package com.intellij.ide.H.H;

public class e {
}
