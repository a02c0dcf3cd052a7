// Stand-in for the host's IdeaPluginDescriptor: the descriptor of a loaded plug-in.
package com.intellij.ide.plugins;

public interface IdeaPluginDescriptor {
  String getProductCode();
}
