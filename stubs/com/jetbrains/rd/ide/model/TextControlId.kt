// Stand-in for the host's protocol id of an editor.
package com.jetbrains.rd.ide.model

data class TextControlId(val id: String)
