// Stand-in for the host's protocol model of a response header.
package com.jetbrains.rd.ide.model

class RdCefHeader(val name: String, val value: String)
