// Stand-in for the host's protocol model LxColor: a colour as ARGB.
package com.jetbrains.rd.ide.model

class LxColor(val argb: Int)
