package com.intellij.ide.H.y;

public class Hk extends com.intellij.ide.H.F {
}
