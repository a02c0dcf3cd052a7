// Stand-in for the host's rd printToString: the printed form of a model value.
package com.jetbrains.rd.util.string

fun printToString(value: Any?): String = value.toString()
