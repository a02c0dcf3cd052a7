package com.intellij.ide.remoteproxy;

public interface DismissibleStep extends ComponentHolder {
}
