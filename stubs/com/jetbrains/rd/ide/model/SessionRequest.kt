// Stand-in for the host's protocol request for quick documentation at an editor offset.
package com.jetbrains.rd.ide.model

data class SessionRequest(val editorId: TextControlId, val offset: Int)
