package com.intellij.ide.remoteproxy;

// One option entry of a settings step.
public class OptionItem2 {
}
