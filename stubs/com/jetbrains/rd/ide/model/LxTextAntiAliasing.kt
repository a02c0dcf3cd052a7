// Stand-in for the host's protocol model of a text antialiasing mode of the remote rendering.
package com.jetbrains.rd.ide.model

enum class LxTextAntiAliasing {
  Default,
  Off,
  On,
  Gasp,
  LcdHrgb,
  LcdHbgr,
  LcdVrgb,
  LcdVbgr,
}
