/*
 * Drives the remote settings editor over an in-process backend. A page holding a backend checkbox
 * tracks modification, applies to the backend and resets from it. A page with only children shows
 * links to them in its own scroll pane. A page with neither shows default text. The helpers search
 * the editor's component tree.
 */
package com.jetbrains.thinclient.options

import com.intellij.idea.InProcessBackend
import com.intellij.idea.Main
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.ui.components.ActionLink
import java.awt.Component
import java.awt.Container
import javax.swing.JCheckBox
import javax.swing.JLabel
import javax.swing.JScrollPane
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientRemoteConfigurableTest {
  private val backend = InProcessBackend()
  /**
   * The plugin descriptor read here feeds both startApplication and openSession, so the
   * application is started before the session opens.
   */
  private val session = Main.readPluginXml().let { Main.startApplication(it); Main.openSession(backend, it, "demo").appSession }
  private val manager = ThinClientRemoteSettingsManager.getInstance(session)
  private val editor = manager.createSettingsEditor()

  private fun page(id: String) = manager.configurables.first { it.id == id }

  /**
   * Walks the tree depth first and lists every descendant, each parent ahead of its children.
   */
  private fun Container.all(): List<Component> = components.flatMap { listOf(it) + ((it as? Container)?.all() ?: emptyList()) }

  private inline fun <reified T : Component> Container.find(): List<T> = all().filterIsInstance<T>()

  @Test
  fun pageShowsBackendControlAndModifiedApplyResetReachTheStoredValue() {
    val page = page("editor.general")
    editor.select(page)
    // single() fails the test if the page shows no checkbox or more than one.
    val box = editor.find<JCheckBox>().single()
    assertTrue(box.isSelected)
    assertFalse(page.isModified())

    box.isSelected = false
    assertTrue(page.isModified())
    page.apply()
    assertFalse(backend.storedLineNumbers)
    assertFalse(page.isModified())

    box.isSelected = true
    // reset reads the stored value, which is false since the apply above, so it overrides the true
    // just set on the box.
    page.reset()
    assertFalse(box.isSelected)
    assertFalse(page.isModified())
  }

  @Test
  fun pageWithoutContentShowsChildLinksThatSelectTheChild() {
    editor.select(page("editor"))
    val link = editor.find<ActionLink>().single()
    assertEquals("General", link.text)
    // the page is not scrolled by the editor, so it scrolls its own links
    assertTrue(SwingUtilities.getAncestorOfClass(JScrollPane::class.java, link) != null)
    link.doClick()
    assertEquals(page("editor.general"), (editor as SettingsEditor).selectedConfigurable)
  }

  @Test
  fun pageWithoutContentOrChildrenShowsTheDefaultText() {
    editor.select(page("appearance"))
    assertTrue(editor.find<JLabel>().any { it.text == "No further information is available for this item" })
  }
}
