// Stand-in for the host's CutProvider: what performs cut in a component.
package com.intellij.ide;

public interface CutProvider {
}
