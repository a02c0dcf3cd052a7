// Stand-in for the host's protocol model of a request to open project-view nodes in the editor.
package com.jetbrains.rd.ide.model

class RdProjectViewNavigation(val ids: List<Int>, val focus: Boolean, val newSplitter: Boolean)
