// Stand-in for the host's protocol model LxStateChange: a change of the graphics state before a draw command.
package com.jetbrains.rd.ide.model

abstract class LxStateChange
