package com.intellij.ide.H;

public class G extends Exception {
}
