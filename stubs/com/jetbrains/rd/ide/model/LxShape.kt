// Stand-in for the host's protocol model LxShape: a path as its segment types, their coordinates and its winding rule.
package com.jetbrains.rd.ide.model

class LxShape(val segmentTypes: IntArray, val coordinates: DoubleArray, val windingRule: Int)
