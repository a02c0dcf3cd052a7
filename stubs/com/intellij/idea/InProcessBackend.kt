// Stand-in for the remote side of a client session (the backend), in process: it answers the settings and quick
// documentation models of the protocol from the pages, stored values and text it holds.
package com.intellij.idea

import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.remoteSettingsSession
import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property

class InProcessBackend {
  val lifetime = LifetimeDefinition()
  val protocol = Protocol("in-process backend", lifetime)

  /** The stored setting behind the control page; the control edits [editedLineNumbers] until it is applied. */
  var storedLineNumbers = true
    private set
  private val editedLineNumbers = Property(storedLineNumbers)

  /** The editors' texts that quick documentation reads. */
  val documents = mapOf(TextControlId("Main.kt") to "fun greet(name: String) = println(message(name))")

  init {
    val settings = protocol.remoteSettingsSession
    settings.configurables += ConfigurableInfo("editor", "Editor", "Editor settings", null,
                                               listOf(ConfigurableChild("editor.general", "General")), false, 0, null, "EditorConfigurable")
    settings.configurables += ConfigurableInfo("editor.general", "General", null, "editor", null, false, 1, null, "GeneralConfigurable")
    settings.configurables += ConfigurableInfo("appearance", "Appearance", null, null, null, false, 2, null, "AppearanceConfigurable")

    settings.configurablesModels.view(lifetime) { pageLifetime, id, model ->
      model.contentComponent.advise(pageLifetime) { component -> component?.content?.set(contentOf(id)) }
      model.checkIsModified.advise(pageLifetime) { model.isModified.set(editedLineNumbers.value != storedLineNumbers) }
      model.apply.advise(pageLifetime) {
        storedLineNumbers = editedLineNumbers.value
        model.isModified.set(false)
      }
      model.reset.advise(pageLifetime) {
        editedLineNumbers.set(storedLineNumbers)
        model.isModified.set(false)
      }
    }

    protocol.quickDocHostModel.startQuickDocSession.set { _, request ->
      val text = documents[request.editorId] ?: return@set null
      val word = wordAt(text, request.offset) ?: return@set null
      QuickDocSession(infoFor(text, word)).also { session ->
        session.fetchInfoByLink.set { _, link -> wordFromLink(link)?.takeIf { it in words(text) }?.let { infoFor(text, it) } }
      }
    }
  }

  private fun contentOf(id: String): ConfigurableComponentContent = when (id) {
    "editor.general" -> BeControlConfigurableComponentContent(BeCheckbox("Show line numbers", editedLineNumbers))
    else -> EmptyConfigurableComponentContent()
  }

  private fun words(text: String) = Regex("\\w+").findAll(text).map { it.value }.toList()

  private fun wordAt(text: String, offset: Int): String? =
    Regex("\\w+").findAll(text).firstOrNull { offset in it.range.first..it.range.last + 1 }?.value

  private fun wordFromLink(link: String): String? = link.removePrefix(LINK_PREFIX).takeIf { link.startsWith(LINK_PREFIX) }

  /** Documentation of a word: where it is used, with a link to the word that follows it. */
  private fun infoFor(text: String, word: String): QuickDocElementInfo {
    val all = words(text)
    val next = all.getOrNull(all.indexOf(word) + 1)
    val link = next?.let { " Next: <a href=\"$LINK_PREFIX$it\">$it</a>" } ?: ""
    val html = "<html><body><b>$word</b>: ${all.count { it == word }} use(s) in this file.$link</body></html>"
    return QuickDocElementInfo(html, "Main.kt", null)
  }

  companion object {
    const val LINK_PREFIX = "psi_element://"
  }
}
