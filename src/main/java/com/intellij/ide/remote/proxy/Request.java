package com.intellij.ide.remote.proxy;

// A request pending on a remote session proxy.
public interface Request {
}
