/*
 * Asks the editor documentation provider for targets on the in-process backend and checks the HTML
 * they compute and links resolved through the backend. It also checks the null results for an
 * editor without documentation and for a target whose lifetime has ended.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.idea.InProcessBackend
import com.intellij.idea.Main
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDocumentationTargetTest {
  private val project = Main.readPluginXml().let { Main.startApplication(it); Main.openSession(InProcessBackend(), it, "demo").project }
  private val provider = project.getService(ThinClientEditorDocumentationTargetProvider::class.java)
  private val editorId = TextControlId("Main.kt")

  /**
   * Unwraps the asynchronous result by running its supplier to completion; a null from the
   * supplier gives null html.
   */
  private fun html(target: DocumentationTarget): String? = runBlocking {
    ((target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier() as DocumentationResult.Documentation?)?.html
  }

  @Test
  fun documentationAtOffsetIsTheBackendsAndItsLinkResolves() {
    val target = provider.documentationTarget(editorId, 5) // "greet"
    val html = html(target)!!
    assertTrue(html.contains("<b>greet</b>"), html)

    // A link carrying the backend's prefix yields a new target whose own documentation is that of
    // the linked element.
    val resolved = runBlocking { target.resolveLink(InProcessBackend.LINK_PREFIX + "name") } as LinkResolveResult.ResolvedTarget
    assertTrue(html(resolved.target)!!.contains("<b>name</b>"))
    // a link that the backend cannot resolve leads nowhere, not back to the same element
    assertNull(runBlocking { target.resolveLink(InProcessBackend.LINK_PREFIX + "missing") })
  }

  @Test
  fun noDocumentationWhereTheBackendHasNoneOrTheLifetimeHasEnded() {
    assertNull(html(provider.documentationTarget(TextControlId("Other.kt"), 0)))
    // A definition terminated before use stands for an ended lifetime; a target built on it must
    // produce no documentation.
    val ended = LifetimeDefinition().apply { terminate() }
    assertNull(html(ThinClientDocumentationTarget(provider, editorId, 5, ended)))
  }
}
