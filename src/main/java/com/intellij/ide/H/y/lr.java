package com.intellij.ide.H.y;

public class lr extends com.intellij.l.l.H {
}
