// Stand-in for the host's protocol enum of what a project-view drop does.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy, Move }
