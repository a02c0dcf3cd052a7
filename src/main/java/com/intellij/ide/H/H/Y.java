package com.intellij.ide.H.H;

public class Y {
}
