package com.intellij.ide.H.y;

public class HG extends com.intellij.ide.H.F {
}
