package com.intellij.common.task;

public class Task {
}
