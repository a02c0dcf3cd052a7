package com.intellij.jbaccount.model;

public class Task {
}
