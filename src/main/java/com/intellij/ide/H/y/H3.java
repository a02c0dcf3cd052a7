package com.intellij.ide.H.y;

public class H3 extends com.intellij.l.l.H {
}
