// Stand-in for the host's protocol model of one project-view node.
package com.jetbrains.rd.ide.model

class RdProjectViewNode(val id: Int, val name: String, val dndTargetType: RdDndTargetType?)
