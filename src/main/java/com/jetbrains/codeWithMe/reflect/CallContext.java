package com.jetbrains.codeWithMe.reflect;

// A call context: an entry a session is attached with, shown with its icon.
public class CallContext {
}
