// Stand-in for the host's rd RdId: the id of an entity of the protocol.
package com.jetbrains.rd.framework

data class RdId(val hash: Long)
