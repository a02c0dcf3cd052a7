package com.intellij.ide.H.y;

public class v {
}
