// Stand-in for the host's protocol model of an embedded-browser frame.
package com.jetbrains.rd.ide.model

class RdCefFrame(val id: String)
