// Stand-in for the host's protocol icon: a named icon resource.
package com.jetbrains.ide.model.uiautomation

class IconModel(val path: String)
