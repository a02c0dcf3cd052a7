// Stand-in for the host's DeleteProvider: what performs delete in a component.
package com.intellij.ide;

public interface DeleteProvider {
}
