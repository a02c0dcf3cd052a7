package com.intellij.ide.H.y;

public class Ha extends com.intellij.l.l.H {
}
