// Stand-in for the host's protocol model LxAliasingStateChange: the fractional metrics and text antialiasing set.
package com.jetbrains.rd.ide.model

class LxAliasingStateChange(val fractionalMetrics: Boolean, val textAliasing: LxTextAntiAliasing) : LxStateChange()
