// Stand-in for the host's main toolbar header colours.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import java.awt.Color
import javax.swing.JComponent

/** The background of a main toolbar button in the given pop state. */
fun getHeaderBackgroundColor(component: JComponent, state: Int): Color = component.background.darker()
