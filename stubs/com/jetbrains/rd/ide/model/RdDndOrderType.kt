// Stand-in for the host's protocol enum of where a drop goes relative to its target node.
package com.jetbrains.rd.ide.model

enum class RdDndOrderType { None }
