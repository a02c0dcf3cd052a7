// Stand-in for the host's PasteProvider: what performs paste in a component.
package com.intellij.ide;

public interface PasteProvider {
}
