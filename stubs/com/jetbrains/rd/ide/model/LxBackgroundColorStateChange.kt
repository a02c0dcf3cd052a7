// Stand-in for the host's protocol model LxBackgroundColorStateChange: the background colour set.
package com.jetbrains.rd.ide.model

class LxBackgroundColorStateChange(val color: LxColor) : LxStateChange()
