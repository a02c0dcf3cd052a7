/*
 * Stands in on the client for a settings page whose UI and state live on the backend, talking to
 * it through a ConfigurableModel. createComponent must run first: it returns a loading panel and
 * registers the model in the settings session, and until then requestContent and
 * requestTopComponent throw while isModified, apply and reset do nothing. Those two request
 * methods send an empty holder to the backend and install the Swing view built from its reply.
 * Everything is scoped to one nested lifetime, which disposeUIResources ends. Received components
 * go into a shared cache and are released only when they are neither cached nor shown.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import org.jetbrains.annotations.Contract

/**
 * Id, parent id, name, weight, project and cast checks all come from configurableInfo. Only the id
 * and parent id can be overridden.
 */
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable,
    Weighted,
    Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel,
    ConfigurableProjectProvider,
    ConfigurableMarkerProvider,
    Configurable.NoScroll,
    Configurable.NoMargin,
    Configurable.ClassCastChecker,
    SearchableConfigurable,
    RemoteConfigurableMarker {
  companion object {

    private val LOG = Logger.getInstance(ThinClientRemoteConfigurable::class.java)
  }

  // Lifetime associated with showing "this" Configurable item on the UI settings content panel.
  // Used for publishing Configurable Model member signals
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()

  private val mySwingComponentLifetime get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Null until createComponent. Every backend request and signal goes through this model.
   */
  private var myConfigurableModel: ConfigurableModel? = null


  // "Loading ..."  hidden panel
  private var myLoadingPanel: JBLoadingPanel? = null

  // Content. Set when the content is received from BE
  internal var myLoadingPanelContent: JComponent? = null
  /**
   * Kept up to date by the ancestor listener added in createComponent.
   * disposeContentComponentIfPossible reads it so content is never released while the panel is on
   * screen.
   */
  internal var isLoadingPanelVisible = false

  internal var myTopComponent: JComponent? = null
  private var isTopComponentPanelVisible = false
  /**
   * Built only for pages that provide a top component; for other pages it is null, and
   * getCenterComponent or a received top component throws.
   */
  private val myTopComponentPanel by lazy {
    if (isAvailable()) JPanel(BorderLayout()) else null
  }

  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  /**
   * Makes sure the controller subscriptions in tryToLinkRemoteTopComponentController are added
   * only once. It is cleared when the top component is released or the lifetime ends, so a later
   * controller model can be linked.
   */
  private var isRemoteTopComponentControllerLinked = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Taken from the per-session manager for this page's project; for an application-level page the
   * project is null.
   */
  internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  init {

    // Runs when disposeUIResources ends the definition, or when the manager's parent lifetime
    // ends. It drops this page's components from the cache and unlinks the controller.
    mySwingComponentLifetime.onTermination {
      // Make sure to remove components from direct transfer component cache
      LOG.trace("Swing parent is terminating, resetting remote configurable id: $id")
      myLoadingPanelContent?.let {
        directTransferComponentsCache.remove(it)
      }
      (myTopComponent)?.let {
        directTransferComponentsCache.remove(it)
      }
      isRemoteTopComponentControllerLinked = false
    }


  }

  /**
   * Changes only what getId reports. The model is still keyed and built with configurableInfo.id.
   */
  fun overrideId(newId: String) {
    overriddenId = newId
  }

  /**
   * Takes precedence over configurableInfo.parentId in getParentId.
   */
  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  override fun createComponent(): JComponent? {
    // Allows protocol messages to be pumped while the current modality, such as the settings
    // dialog, is active.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The panel's disposable is nested in the Swing lifetime, so the panel is disposed together
    // with the page.
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    myLoadingPanel = loadingPanel

    loadingPanel.name = "ThinClientConfigurable"

    // The panel keeps showing its loading state until setLoadedContent stops it.
    loadingPanel.startLoading()

    // Track whether the loading panel is currently shown
    loadingPanel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent?) {
        isLoadingPanelVisible = true
      }

      override fun ancestorRemoved(event: AncestorEvent?) {
        isLoadingPanelVisible = false
      }
    })

    if (isAvailable()) {
      myTopComponentPanel?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }

      })
    }

    val configurableModel = ConfigurableModel(configurableInfo.id)

    // Each change of isModified publishes an update request, so the settings editor queries this
    // page again and sees the new value.
    configurableModel.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }

    myConfigurableModel = configurableModel

    (settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel))
    return loadingPanel
  }

  /**
   * Does nothing while a content holder is already set. After disposeContentComponentIfPossible
   * clears it, the next call asks the backend again.
   */
  internal fun requestContent() {

    val model = myConfigurableModel ?: throw IllegalStateException()
    // Check if the content has already been requested
    if (model.contentComponent.value != null) {
      return
    }
    val content = ConfigurableComponent()
    // Only the first reply is handled. A backend control is turned into its Swing view, and an
    // empty reply gets the local placeholder built by createDefaultContent.
    content.content.adviseOnce(mySwingComponentLifetime) {
      val swingComponent = when (it) {
        is BeControlConfigurableComponentContent -> {

          // Content in the form of control has been received from BE
          it.beControl.getView(mySwingComponentLifetime)
        }

        is EmptyConfigurableComponentContent -> createDefaultContent()

        else -> throw IllegalStateException("Unknown content type received from BE: ${it::class.java}")
      }

      LOG.trace("Content has been sent over the wire for proxy configurable id: $id")

      // Registers the view in the cache together with the release callback for this page's
      // content.
      directTransferComponentsCache.putAsFirst(swingComponent) { disposeContentComponentIfPossible() }

      // The loading panel must still be associated at this point
      val loadingPanel = myLoadingPanel ?: throw IllegalStateException()
      setLoadedContent(loadingPanel, swingComponent)
    }

    // Set only after subscribing, so a reply that arrives at once is still caught.
    model.contentComponent.set(content)
  }

  /**
   * Follows the same request pattern as requestContent, but for the top component and its
   * controller model, which arrive separately.
   */
  internal fun requestTopComponent() {
    val topComponentModel = myConfigurableModel?.topComponentModel

    if (topComponentModel == null)
      throw IllegalStateException()


    if (topComponentModel.value != null) {
      return
    }

    val topComponent = TopComponentModel()

    topComponent.topComponent.adviseOnce(mySwingComponentLifetime) {
      myTopComponent = it.getView(mySwingComponentLifetime)

      LOG.trace("Top component has been sent over the wire for proxy configurable id: $id")

      // Registers the top component in the cache with its own release callback.
      directTransferComponentsCache.putAsFirst(myTopComponent as Any) { disposeTopComponentIfPossible() }

      // Add the received top component to the top component panel
      myTopComponentPanel?.let {
        it.add(myTopComponent as Component, BorderLayout.NORTH)
        it.revalidate()
      } ?: throw IllegalStateException("Top component has been received after the ThinClientSettings UI tree has been disposed")
    }

    // The controller model may arrive before or after getCenterComponent. Whichever comes second
    // performs the link.
    topComponent.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
      remoteTopComponentControllerModel = it
      tryToLinkRemoteTopComponentController()
    }

    topComponentModel.set(topComponent)
  }

  private fun setLoadedContent(loadingPanel: JBLoadingPanel, component: JComponent) {
    // Loading stops before the component is added, so the panel switches from the spinner to the
    // content.
    loadingPanel.stopLoading()
    myLoadingPanelContent = component
    loadingPanel.add(component, BorderLayout.CENTER)
    component.revalidate()
  }

  /**
   * Puts the panel back into the loading state, so a later requestContent shows the spinner until
   * new content arrives.
   */
  private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
    myLoadingPanelContent?.let { myLoadingPanel?.contentPanel?.remove(it) }
    myLoadingPanelContent = null
    loadingPanel.startLoading()
  }

  /**
   * With no children, shows a centred notice sized 800x600. Otherwise shows the description,
   * falling back to displayName, and one link for each ConfigurableChild, all inside a scroll pane
   * that never scrolls horizontally.
   */
  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel()
    panel.border = JBUI.Borders.empty(11, 16, 16, 16)
    val children = configurableInfo.children

    // If configurableInfo has no children, we show
    // the default information text.
    if (children.isNullOrEmpty()) {
      val text = "No further information is available for this item"
      val label = JLabel(text, SwingConstants.CENTER)
      panel.add("Center", label)
      panel.preferredSize = JBUI.size(800, 600)

      return panel
    } else {

      // Configurable item has children. Show FE proxy content with
      // links for children.
      val description = configurableInfo.description ?: configurableInfo.displayName

      panel.addToTop(JLabel(description))
      val linksPanel = JPanel()
      linksPanel.layout = BoxLayout(linksPanel, BoxLayout.Y_AXIS)
      linksPanel.add(Box.createVerticalStrut(10))


      panel.add(linksPanel, "Center")

      for (child in children) {
        if (child is ConfigurableChild) {
          val actionListener = ActionListener {
            // The child is looked up by id in this page's project at click time, not when the link
            // is built.
            val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, child.id)
            if (configurable == null) {
              LOG.warn("Can not select configurable with Id: '" + child.id + "'. Existing Ids: ")
              return@ActionListener
            }

            // The editor is found by walking up from the panel. Outside a SettingsEditor the click
            // does nothing.
            val editor = ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)
            editor?.select(configurable)
          }

          val link: ActionLink = ActionLink(child.displayName, actionListener)
          link.border = JBUI.Borders.empty(1, 17, 3, 1)
          linksPanel.add(link)
        }
      }


      val scrollPane = ScrollPaneFactory.createScrollPane(panel, true)
      scrollPane.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
      return scrollPane
    }
    return panel
  }

  /**
   * The request goes out, but the value returned is the last one received. When a new value
   * arrives, the subscription from createComponent asks the editor to call this method again.
   */
  override fun isModified(): Boolean {
    // Check the modification over the wire

    myConfigurableModel?.checkIsModified?.fire()

    return myConfigurableModel?.isModified?.value ?: return false
  }

  override fun apply() {
    // Returns without effect before createComponent has made a model.
    myConfigurableModel?.apply?.fire(Unit) ?: return
  }

  /**
   * A reset is sent only once content has arrived, so a page the user never opened is not reset on
   * the backend.
   */
  override fun reset() {

    val model = myConfigurableModel ?: return
    val component = model.getContentComponent().value

    // The server may have not provided content yet.
    component?.content?.valueOrNull?.let {
      model
    } ?: return

    // Call the reset on the BE
    model!!.reset?.fire(Unit)
  }

  override fun disposeUIResources() {
    // Ending the definition ends every subscription, runs the cleanup in init and drops the model
    // from the session map.
    mySwingComponentLifetimeDefinition.terminate()
  }

  @NlsContexts.ConfigurableName
  @Contract(pure = true)
  override fun getDisplayName(): String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    // A non-null child is wrapped together with this page in
    // ThinClientCompositeConfigurableWrapper. A null child returns this page unchanged.
    return configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) as HierarchicalConfigurable } ?: this
  }

  override fun isAvailable(): Boolean {
    // Also decides whether myTopComponentPanel is created.
    return configurableInfo.isTopComponentProvider
  }

  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    this.localTopComponentController = controller
    // Links the remote controller now if its model has already arrived.
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel ?: throw IllegalStateException()
  }

  private fun tryToLinkRemoteTopComponentController() {
    val controller = localTopComponentController
    val model = remoteTopComponentControllerModel
    // Both sides must be present. For example, if getCenterComponent comes first, linking waits
    // until the controller model arrives.
    if (controller == null || model == null) return
    if (isRemoteTopComponentControllerLinked) return


    isRemoteTopComponentControllerLinked = true

    model.topLeftComponent.advise(mySwingComponentLifetime) {
      // A null value clears the left component rather than leaving the old one in place.
      val bc = if (it != null)
        it.getView(mySwingComponentLifetime) else null
      controller.setLeftComponent(bc)
    }
    model.showProgress.advise(mySwingComponentLifetime) {
      controller.showProgress(it)
    }
    model.showProject.advise(mySwingComponentLifetime) {
      controller.showProject(it)
    }
  }

  /**
   * Returns early while the content is cached or visible. Otherwise it removes the content and
   * puts the panel back into loading. Clearing the backend holder releases the backend side and
   * lets requestContent fetch again.
   */
  internal fun disposeContentComponentIfPossible() {

    val content = myLoadingPanelContent ?: return
    // Only release content when it is neither in the cache nor visible
    if (content in directTransferComponentsCache) return
    if (isLoadingPanelVisible) return

    // Nobody is now using it (it is not currently visible) (removed from cache) and has to be disposed
    LOG.trace("Disposing proxy content for configurable id: $id")
    myLoadingPanel?.let { panel ->
      removeLoadedContent(panel)
    }
    // No longer sync with BE
    myLoadingPanelContent = null

    // Explicitly release the component on BE
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * Uses the same rules as disposeContentComponentIfPossible, applied to the top component and its
   * panel. Unlinking lets a newly received controller model be linked again.
   */
  internal fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return
    // Only release Top Component when it is neither in the cache nor visible
    if (topComponent in directTransferComponentsCache) return
    if (isTopComponentPanelVisible) return

    // Nobody is now using it (it is not currently visible) (removed from cache) and has to be disposed
    LOG.trace("Disposing top component for configurable id: $id")
    myTopComponent?.let { topComp ->
      myTopComponentPanel?.remove(topComp)
    }
    myTopComponent = null

    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int {
    return configurableInfo.weight
  }

  override fun isProjectLevel(): Boolean {
    // A page counts as project-level exactly when the backend gave it a project id.
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  private var markerText: String? = null
  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  /**
   * Matches the exact class name only, so subclasses and interfaces do not match. For example, a
   * className of "a.B" matches a type named "a.B" but not its superclass.
   */
  override fun <T : Any?> tryToCast(type: Class<T>): Boolean {
    val className = configurableInfo.className
    return className == type.name
  }
}
