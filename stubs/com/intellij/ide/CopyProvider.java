// Stand-in for the host's CopyProvider: what performs copy in a component.
package com.intellij.ide;

public interface CopyProvider {
}
