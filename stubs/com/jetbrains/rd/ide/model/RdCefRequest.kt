// Stand-in for the host's protocol model of an embedded-browser request.
package com.jetbrains.rd.ide.model

class RdCefRequest(val url: String, val method: String)
