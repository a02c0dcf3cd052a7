// Stand-in for the host's protocol model LxImage: an image of the remote rendering, by id, with its encoded bytes.
package com.jetbrains.rd.ide.model

class LxImage(val id: Long, val data: ByteArray)
