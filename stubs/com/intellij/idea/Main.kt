// Stand-in for the host's start: starts the application, loads this plug-in's descriptor, creates what it registers,
// opens a client session on the in-process backend, then shows the remote settings and quick documentation.
package com.intellij.idea

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ServiceContainer
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.ProjectImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.client.FrontendProjectSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.options.ThinClientRemoteSettingsManager
import com.jetbrains.thinclient.quickDoc.ThinClientDocumentationTarget
import com.jetbrains.thinclient.quickDoc.ThinClientEditorDocumentationTargetProvider
import java.awt.BorderLayout
import java.awt.GraphicsEnvironment
import javax.swing.JEditorPane
import javax.swing.JFrame
import javax.swing.JScrollPane
import javax.swing.JSplitPane
import javax.swing.SwingUtilities
import javax.swing.event.HyperlinkEvent
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element

/** One class that plugin.xml registers, under the extension kind (element name) and namespace it is listed with. */
class Registration(
  val kind: String,
  val namespace: String,
  val className: String,
  val client: Boolean,
  val topic: String?,
  val serviceInterface: String?,
)

object Main {
  fun readPluginXml(): List<Registration> {
    val stream = Main::class.java.getResourceAsStream("/META-INF/plugin.xml") ?: error("META-INF/plugin.xml is missing")
    val root = stream.use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it).documentElement }
    val result = ArrayList<Registration>()
    for (section in root.childElements()) {
      for (element in section.childElements()) {
        val className = listOf("serviceImplementation", "implementation", "implementationClass", "instance", "class")
                          .map { element.getAttribute(it) }.firstOrNull { it.isNotEmpty() } ?: continue
        result += Registration(element.tagName, section.getAttribute("defaultExtensionNs"), className, element.hasAttribute("client"),
                               element.getAttribute("topic").ifEmpty { null },
                               element.getAttribute("serviceInterface").ifEmpty { null })
      }
    }
    return result
  }

  private fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

  /**
   * Creates an instance through the container, or by its constructor that takes a coroutine scope or none; a failure is
   * reported and skipped.
   */
  private fun create(registration: Registration, container: ServiceContainer?): Any? = try {
    val type = Class.forName(registration.className)
    if (container != null) {
      val serviceType = registration.serviceInterface?.let { Class.forName(it) } ?: type
      container.register(serviceType, type)
      container.getService(serviceType)
    }
    else {
      val withScope = type.declaredConstructors.firstOrNull { it.parameterTypes.singleOrNull() == CoroutineScope::class.java }
      if (withScope != null) withScope.also { it.isAccessible = true }.newInstance(CoroutineScope(SupervisorJob()))
      else type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    }
  }
  catch (t: Throwable) {
    val cause = generateSequence(t) { it.cause }.joinToString(" <- ") { "${it::class.java.name}: ${it.message}" }
    println("Failed to load ${registration.className} (${registration.kind}): $cause")
    null
  }

  /** Starts the application and creates the application-level classes that plugin.xml registers. */
  fun startApplication(registrations: List<Registration>): Application {
    val application = Application()
    ApplicationManager.setApplication(application)
    for (registration in registrations) {
      when {
        registration.client || registration.kind == "projectService" -> Unit
        registration.kind == "applicationService" -> create(registration, application.serviceContainer)
        registration.kind == "listener" -> create(registration, null)?.let { subscribe(application, registration, it) }
        else -> create(registration, null)?.let {
          ExtensionPointName<Any>("${registration.namespace}.${registration.kind}").registerExtension(it)
        }
      }
    }
    return application
  }

  private fun subscribe(application: Application, registration: Registration, listener: Any) {
    val topicField = Class.forName(registration.topic).fields.firstOrNull { it.type == Topic::class.java }
    @Suppress("UNCHECKED_CAST")
    val topic = topicField?.get(null) as Topic<Any>? ?: return println("No topic for listener ${registration.className}")
    application.messageBus.connect().subscribe(topic, listener)
  }

  /** Opens a client session on the backend and a project in it, creating the per-session and project classes. */
  fun openSession(backend: InProcessBackend, registrations: List<Registration>, projectName: String): FrontendProjectSession {
    val session = FrontendAppSession(backend.protocol, backend.lifetime)
    registrations.filter { it.client }.forEach { create(it, session.serviceContainer) }
    ApplicationManager.getApplication().messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(backend.lifetime, session)
    val project = ProjectImpl(projectName)
    ProjectManager.getInstance().addOpenProject(project)
    val projectSession = FrontendProjectSession(project, session)
    registrations.filter { it.kind == "projectService" }.forEach { create(it, project.serviceContainer) }
    return projectSession
  }

  private suspend fun documentationHtml(target: DocumentationTarget): String? =
    ((target.computeDocumentation() as DocumentationResult.AsyncDocumentation).supplier() as DocumentationResult.Documentation?)?.html

  /** Follows a clicked link as the host's documentation view does: the shown target resolves it, and its documentation replaces the shown one. */
  private fun followLinks(pane: JEditorPane, initial: ThinClientDocumentationTarget) {
    var shown = initial
    pane.addHyperlinkListener { event ->
      if (event.eventType != HyperlinkEvent.EventType.ACTIVATED) return@addHyperlinkListener
      val from = shown
      CoroutineScope(Dispatchers.IO).launch {
        val target = (from.resolveLink(event.description) as LinkResolveResult.ResolvedTarget?)?.target ?: return@launch
        val html = documentationHtml(target) ?: return@launch
        SwingUtilities.invokeLater {
          shown = target as ThinClientDocumentationTarget
          pane.text = html
        }
      }
    }
  }

  @JvmStatic
  fun main(args: Array<String>) {
    val registrations = readPluginXml()
    startApplication(registrations)
    val backend = InProcessBackend()
    val projectSession = openSession(backend, registrations, "demo")
    val session = projectSession.appSession

    val editorId = TextControlId("Main.kt")
    val offset = args.firstOrNull()?.toInt() ?: 6
    val provider = projectSession.project.getService(ThinClientEditorDocumentationTargetProvider::class.java)
    val target = provider.documentationTarget(editorId, offset)
    val html = runBlocking { documentationHtml(target) }
    println("Quick documentation at $editorId:$offset: $html")

    if (GraphicsEnvironment.isHeadless()) return
    SwingUtilities.invokeLater {
      val editor = ThinClientRemoteSettingsManager.getInstance(session).createSettingsEditor()
      val docPane = JEditorPane("text/html", html ?: "")
      docPane.isEditable = false
      followLinks(docPane, target)
      val frame = JFrame("Remote settings and quick documentation")
      frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
      frame.contentPane.add(JSplitPane(JSplitPane.VERTICAL_SPLIT, editor, JScrollPane(docPane)).apply { resizeWeight = 0.7 }, BorderLayout.CENTER)
      frame.setSize(800, 500)
      frame.isVisible = true
      editor.select(ThinClientRemoteSettingsManager.getInstance(session).configurables.first { it.id == "editor.general" })
    }
  }
}
