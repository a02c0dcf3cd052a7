/*
 * An empty generic marker interface that declares no methods to implement.
 */
package com.intellij.ide.remoteproxy;

public interface CardEvent<T> {
}
