// Stand-in for the host's protocol enum of how a project-view node takes drops.
package com.jetbrains.rd.ide.model

enum class RdDndTargetType { Default }
