package com.intellij.ide.remoteproxy;

public interface ClientSession extends ComponentHolder {
}
