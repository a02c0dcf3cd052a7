// Stand-in for the host's protocol model LxTransformStateChange: the transform set.
package com.jetbrains.rd.ide.model

class LxTransformStateChange(val transform: LxAffineTransform) : LxStateChange()
