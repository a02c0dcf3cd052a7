/*
 * Shows quick documentation in the thin client by asking the host, through the protocol model, for
 * a documentation session at an editor offset. A target either receives a lifetime, session and
 * element info from its constructor or starts its own session lazily, the first time documentation
 * or a link needs it. The session's initial info feeds both the HTML description and the
 * presentation's location. Resolving a link fetches new info within the same session and wraps it
 * in a new target that reuses that session, lifetime and position.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import java.awt.Color
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
  /**
   * The lazy session request below runs in this scope, on the IO dispatcher.
   */
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Read from the provider only on first access and only when no lifetime was passed in, so later
   * reads of lifetime get the same value.
   */
  private val newLifetime by lazy { provider.nextLifetime }
  val lifetime get() = initialLifetime ?: newLifetime

  /**
   * Stays null until the session request below finishes with a non-null session.
   */
  private var computedQuickDocInfo: QuickDocElementInfo? = null

  // Started on first await; remembers the session's initial info for the presentation
  private val quickDocSessionAsync = scope.async(start = CoroutineStart.LAZY) {
    val quickDocSession = provider.project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.startSuspending(lifetime, SessionRequest(editorId, offset))
    computedQuickDocInfo = quickDocSession?.initialInfo
    quickDocSession
  }

  /**
   * The pointer is the target itself, so dereferencing keeps an already started session and its
   * info.
   */
  override fun createPointer(): Pointer<out DocumentationTarget> {
    return this
  }

  override fun dereference(): ThinClientDocumentationTarget {
    return this
  }

  /**
   * Targets built by resolveLink pass their session in, so they never start a request of their
   * own. Concurrent callers all await the same deferred, so at most one request is sent.
   */
  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    if (lifetime.isNotAlive) return null
    initialSession?.let { return it }
    return quickDocSessionAsync.await()
  }

  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? {
    initialElementInfo?.let { return it }
    return tryGetOrCreateQuickDocSession()?.initialInfo
  }

  override fun computePresentation(): TargetPresentation {
    return object : TargetPresentation {
      override val backgroundColor: Color?
        get() = null
      override val icon: Icon?
        get() = null
      override val presentableText: String
        get() = PlatformFrontendSplitBundle.message("")
      override val presentableTextAttributes: TextAttributes?
        get() = null
      override val containerText: String?
        get() = null
      override val containerTextAttributes: TextAttributes?
        get() = null

      /**
       * Before documentation or a link has awaited the session, a target without initial info
       * shows no location.
       */
      override val locationText: String?
        get() = (initialElementInfo ?: computedQuickDocInfo)?.locationText
      override val locationIcon: Icon?
        get() = (initialElementInfo ?: computedQuickDocInfo)?.locationIcon?.fromModel()
    }
  }

  /**
   * Yields null documentation when the lifetime has ended, there is no session, the info has no
   * description, or highlighting returns null.
   */
  override fun computeDocumentation(): DocumentationResult {
    return DocumentationResult.asyncDocumentation {
      DocumentationResult.documentation(RichTextHtmlUtils.highlightAttributedParts(tryGetOrCreateQuickDocElementInfo()?.descriptionHtml ?: return@asyncDocumentation null) ?: return@asyncDocumentation null)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val info = session.fetchInfoByLink.startSuspending(lifetime, url) ?: return null
    return LinkResolveResult.resolvedTarget(ThinClientDocumentationTarget(provider, editorId, offset, lifetime, session, info))
  }
}
