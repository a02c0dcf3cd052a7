/*
 * Bridges a Swing panel and its remote LxPanel model in both directions. Minimum, maximum and
 * preferred size and the cursor flow from the model into the panel, while the panel's size, screen
 * position, visibility and graphics configuration are written back into the model. Local
 * components listed by the model are bound through extension binders, added to the panel and kept
 * in step with their bounds and visibility until their own lifetime ends. Size writes pass through
 * a merging queue whose delay is read from the registry, so a burst of resize events becomes one
 * write run on the EDT. Painting is delegated to a LuxRenderer, and every value received from or
 * sent to the model is reported to the registered signal listeners.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.wire.data.entity.EntityStatistics
import com.intellij.platform.split.connection.wire.stats.StatsGranularity
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel

import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent

import javax.swing.SwingUtilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All subscriptions made in init, and the renderer, are tied to the given lifetime, so terminating
 * it detaches the adapter from both the panel model and the registry.
 */
internal class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {
  private val logger = logger<LuxFrontendPanelAdapter>()
  /**
   * Second logger whose name is a decoded prefix followed by the class name. When its trace level
   * is on, each method that writes to the model also logs a Throwable, so the call stack behind
   * every write is recorded.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(-1411623900 - 5281, 1411623900 - 6945, 71844801305989L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

  /**
   * Read twice: once as the queue's initial merging span, and again on each updateSizeForModel
   * call, where a value of 0 makes size writes bypass the queue.
   */
  private val resizingTimespan = Registry.get(decodeString(-1411623900 - 5283, 1411623900 + 979, 71844801305989L.toInt()))
  /**
   * Merges ResizeUpdate instances queued within the registry-defined timespan. It is created
   * active, and its span follows later registry changes through the listener registered in init.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(-1411623900 - 5284, 1411623900 + 5787, 71844801305989L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)
  /**
   * Iterated directly by the notify methods, so a listener must not add or remove entries while a
   * notification is running.
   */
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = ArrayList<LuxFrontendPanel.LuxComponentSignalListener>()
  /**
   * Stays null until enableStatisticsGathering succeeds; only this class can assign it.
   */
  var statisticsData: EntityStatistics? = null
    private set

  init {
    // Each minimum size from the model is traced, reported to listeners, converted to AWT and
    // applied, then revalidated so the parent layout honours it.
    model.minimumSize.advise(lifetime) {
      logger.trace { decodeString(1519756650 - 48879, 1519625580 + 60338, 107972702536806L.toInt()) + it + decodeString(1519756650 - 48886, 1519756650 - 50396, 107972702536806L.toInt()) + model.location }
      notifyListenersReceived(decodeString(1519756650 - 48934, -1519756650 + 60996, 107972702536806L.toInt()), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }

    model.maximumSize.advise(lifetime) {
      logger.trace { decodeString(-344845170 + 54445, 344845170 - 42978, 50693154179867L.toInt()) + it + decodeString(-344845170 + 54395, -344845170 + 56165, 50693154179867L.toInt()) + model.location }
      notifyListenersReceived(decodeString(-344845170 + 54444, 344845170 - 37023, 50693154179867L.toInt()), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }

    // Unlike the other size properties, a preferred size change also repaints the panel and, for
    // window models, resizes the enclosing Swing window.
    model.preferredSize.advise(lifetime) {
      logger.trace { decodeString(1286320980 + 18974, 1286320980 - 622, 87382395952980L.toInt()) + it + decodeString(1286320980 + 18930, 1286320980 + 18536, 87382395952980L.toInt()) + model.location }
      notifyListenersReceived(decodeString(1286320980 + 18975, -1286320980 - 7499, 87382395952980L.toInt()), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      if (model !is LxWindow) return@advise
      // make sure swing window fits new preferred size also
      val window = SwingUtilities.windowForComponent(panel)
      // pack() sizes the window to the new preferred size; the bounds are then clamped to the
      // screen and applied, so a large preferred size cannot push the window off screen.
      if (window != null) {
        window.pack()
        val windowRect = window.bounds
        ScreenUtil.fitToScreen(windowRect)
        window.bounds = windowRect
      }
    }

    model.cursor.advise(lifetime) {
      notifyListenersReceived(decodeString(1509402120 - 50846, -1509402120 + 44601, 74682400685390L.toInt()), it)
      UIUtil.setCursor(panel, it.fromLx())
    }

    // Panel resize and hierarchy events are handed to dedicated listener classes that share the
    // panel and, for the parent listener, this lifetime.
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))
    // The listener is registered with a disposable nested in the lifetime, so it is removed when
    // the adapter's lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.mergingTimeSpan = value.asInteger()
      }
    }, lifetime.createNestedDisposable())

    // Each local component entry is bound under its own nested lifetime, which ends when the entry
    // leaves the map; the entry id is not used.
    model.localComponents.view(lifetime) { lf, id, lcModel -> bindLocalComponent(lf, lcModel) }
    // Only hierarchy events that flip the SHOWING state matter here, and only the transition to
    // showing refreshes the renderer.
    panel.addHierarchyListener {
      if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() == 0L) return@addHierarchyListener
      if (!panel.isShowing) return@addHierarchyListener
      updateRenderer()
    }

    // A new value that is not a GraphicsConfiguration, such as null, is ignored. Otherwise its
    // converted form is stored in the model, which in turn triggers the renderer refresh
    // subscribed further down.
    panel.addPropertyChangeListener(decodeString(-1411623900 - 5269, -1411623900 - 19759, 71844801305989L.toInt())) { e ->
      val gc = (e.newValue as? GraphicsConfiguration) ?: return@addPropertyChangeListener
      // This local shadows the model field, which is why the LxPanel is reached through this.model
      // in the next lines.
      val model = gc.toModel()
      logger.trace { decodeString(230158920 - 5630, -230158920 - -28483, 44878343421538L.toInt()) + this.model + decodeString(230158920 - 5629, 230158920 - 26754, 44878343421538L.toInt()) + model }
      this.model.graphicsConfiguration.set(model)
    }

    // On a display change the panel's current configuration is re-read on the EDT. A panel that
    // has no configuration yet is skipped.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        val gc = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val model = gc.toModel()
        logger.trace { decodeString(1941539910 - 49694, -1941539910 + 40454, 24886981994502L.toInt()) + this.model + decodeString(1941539910 - 49693, -1941539910 + 52842, 24886981994502L.toInt()) + model }
        this.model.graphicsConfiguration.set(model)
      }
    }

    // Both the panel's property listener and the display listener end here, so any configuration
    // change, whatever its source, refreshes the renderer.
    this.model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Resolved on every access instead of being cached in a field.
   */
  private val clientService
    get() = LuxClientService.getInstance()

  private fun notifyListenersReceived(type: String, data: Any?) {
    for (listener in signalListeners) listener.signalReceived(type, data)
  }

  private fun notifyListenersSent(type: String, data: Any?) {
    for (listener in signalListeners) listener.signalSent(type, data)
  }

  /**
   * The listener is added under the given lifetime and removed from the renderer when that
   * lifetime ends.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Listeners are told about the component before a binder is looked up. The first binder whose
   * accept returns true wins, and if none matches, the method returns without adding anything to
   * the panel.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    logger.trace { decodeString(261091440 - 23179, -261091440 - -14538, 69664630634476L.toInt()) + lcModel::class.simpleName + decodeString(261091440 - 23182, -261091440 - -19883, 69664630634476L.toInt()) + model.location }
    notifyListenersReceived(decodeString(261091440 - 23181, -261091440 - -21928, 69664630634476L.toInt()), lcModel)
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) } ?: return
    val component = binder.bind(lifetime, lcModel, panel)

    // Bounds arrive in model coordinates, are converted and set directly on the component, then
    // revalidated.
    lcModel.bounds.advise(lifetime) { bounds ->
      logger.trace { decodeString(918669630 - 52555, 918538560 + 47714, 68677445655006L.toInt()) + bounds + decodeString(918669630 - 52594, 918669630 - 52232, 68677445655006L.toInt()) + lcModel.location }
      notifyListenersReceived(decodeString(918669630 - 52562, 918538560 + 47834, 68677445655006L.toInt()) + lcModel.location + decodeString(918669630 - 52561, 918538560 + 49783, 68677445655006L.toInt()), bounds)
      component.bounds = bounds.fromLx()
      component.revalidate()
    }

    lcModel.visible.advise(lifetime) { visible ->
      logger.trace { decodeString(-1159838430 - 11556, -1159838430 - -3864, 59591511406030L.toInt()) + visible + decodeString(-1159838430 - 11590, -1159838430 - 13308, 59591511406030L.toInt()) + lcModel.location }
      notifyListenersReceived(decodeString(-1159838430 - 11555, 1159838430 - 11803, 59591511406030L.toInt()) + lcModel.location + decodeString(-1159838430 - 11562, 1159838430 + 221, 59591511406030L.toInt()), visible)
      component.isVisible = visible
    }

    // The component is added only if the lifetime is still alive and is removed from the panel
    // when that lifetime terminates.
    lifetime.bracketIfAlive(
      { panel.add(component) },
      { panel.remove(component) },
    )
  }

  /**
   * Every instance is built with a fresh identity object, and canEat lets a newly queued
   * ResizeUpdate absorb any pending one, so at most one runs per merge window. It reads the panel
   * size only when it runs, so the write always carries the latest size.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT { doUpdateSizeForModel() }
    }

    override fun canEat(update: Update) = update is ResizeUpdate
  }

  /**
   * When made visible, the renderer is refreshed before the model flag is set.
   */
  fun setVisible(v: Boolean) {
    logger.trace { decodeString(1018020690 - 10010, 1018020690 + 6027, 29735076625972L.toInt()) + model.visible.valueOrNull + decodeString(1018020690 - 10009, -1018020690 - -645, 29735076625972L.toInt()) + v + decodeString(1018020690 - 10028, 1018020690 - 10358, 29735076625972L.toInt()) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    notifyListenersSent(decodeString(1018020690 - 10027, 1018020690 - 15884, 29735076625972L.toInt()), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * Reads false while the model has no visibility value yet.
   */
  val isVisible: Boolean
    get() = model.visible.valueOrDefault(false)

  /**
   * Fails with IllegalArgumentException unless wire statistics exist and are gathered per entity.
   * The statistics are then looked up by this model's rdid.
   */
  fun enableStatisticsGathering() {
    require(clientService.wireStats?.granularity() == StatsGranularity.PerEntity) {
      decodeString(-162788940 + 55417, 162788940 - 42449, 51608164270141L.toInt())
    }
    statisticsData = clientService.wireStats!!.entityStatistics(model.rdid)
  }

  /**
   * Reads the panel's on-screen location, which AWT only provides while the panel is showing, and
   * sends it to listeners and the model.
   */
  fun updatePositionForModel() {
    val position = panel.locationOnScreen
    notifyListenersSent(decodeString(367913490 + 22230, 367913490 + 37744, 9152943235833L.toInt()), position.toLx())
    logger.trace { decodeString(367913490 + 22237, 367913490 + 36115, 9152943235833L.toInt()) + model.position.valueOrNull + decodeString(367913490 + 22236, 367913490 + 38262, 9152943235833L.toInt()) + position.toLx() + decodeString(367913490 + 22233, 367913490 + 23551, 9152943235833L.toInt()) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.position.set(position.toLx())
  }

  /**
   * Nothing happens when the panel size already equals the model size. The first size is written
   * at once. Later ones are merged when the timespan is non-zero: with a 300 ms timespan, three
   * resize events 100 ms apart leave a single pending ResizeUpdate. A frontend-laid-out panel that
   * is still hidden is made visible first.
   */
  fun updateSizeForModel() {
    panel.size.toLx().takeIf { it != model.size.valueOrNull } ?: return
    val firstValue = model.size.valueOrNull == null
    val beFrontend = model.layoutSource == LuxLayoutSource.Frontend
    if (beFrontend && !isVisible) setVisible(true)

    if (firstValue || resizingTimespan.asInteger() == 0) doUpdateSizeForModel()
    else resizingQueue.queue(ResizeUpdate())
  }

  /**
   * Sizes of 1 pixel or less in either dimension are dropped; for example, 1x600 during a collapse
   * never reaches the model.
   */
  private fun doUpdateSizeForModel() {
    val size = panel.size
    if (size.width <= 1 || size.height <= 1) return // event too small
    notifyListenersSent(decodeString(1860669720 - 50246, 1860538650 + 64234, 25209023672007L.toInt()), size.toLx())
    logger.trace { decodeString(1860669720 - 50235, 1860669720 - 62238, 25209023672007L.toInt()) + model.size.valueOrNull + decodeString(1860669720 - 50248, 1860669720 - 40290, 25209023672007L.toInt()) + size.toLx() + decodeString(1860669720 - 50243, 1860669720 - 50921, 25209023672007L.toInt()) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.size.set(size.toLx())
  }

  /**
   * Does nothing once the lifetime has terminated, so late Swing events cannot touch a disposed
   * renderer.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  /**
   * The Graphics passed in must be a Graphics2D, otherwise the cast throws ClassCastException.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs on the EDT under ModalityState.any(), so queued size writes still run while a modal
   * dialog is open. The job belongs to the lifetime's coroutine scope and ends with it.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job =
    lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }

  /**
   * Listeners see the request before the model call is started. The optional callback runs only on
   * success: a registry flag chooses between deferring it with invokeLater and calling it directly
   * from the result handler.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decodeString(1489741620 - 41482, 1489741620 - 40178, 8402445756211L.toInt()), null)
    logger.trace { decodeString(1489741620 - 41479, 1489741620 - 37145, 8402445756211L.toInt()) + model.location }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      logger.trace { decodeString(1880068080 - 31140, 1880068080 - 31704, 137754366145659L.toInt()) + model.location }
      if (repaintFinishCb != null) {
        if (Registry.`is`(decodeString(1880068080 - 31137, -1880068080 - -14005, 137754366145659L.toInt()))) {
          SwingUtilities.invokeLater {
            repaintFinishCb()
          }
        } else {
          repaintFinishCb()
        }
      }
    }
  }

  /**
   * Delegated to the renderer on each read.
   */
  internal val bitmapSizeInBytes: Long
    get() = renderer.bitmapSizeInBytes

  /**
   * Combines the class name, a decoded separator and the panel's luxId.
   */
  override fun toString(): String {
    return "${this::class.simpleName}${decodeString(-1548067770 + 43395, 1548067770 - 49759, 45731263768534L.toInt())}${panel.luxId}"
  }

  /**
   * Both arrays have 55 slots. The encoded array is filled once in init, and the decoded array
   * fills lazily as decodeString is called.
   */
  companion object {
    // Encoded string constants of this class and the cache of their decoded forms.
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Walks the data in chunks, each of which after the first is prefixed by its length. Every
     * character is XORed with the block key combined with a mask chosen by its position modulo 7,
     * and then interned. Two blocks are processed in turn, each with its own initial chunk length
     * and key.
     */
    init {
      val strings = arrayOfNulls<String>(55)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var chunkKey = 10
      var position = -1
      var lastBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (chunkKey xor chunkMask(index % 7))).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // each following entry is prefixed by its length
          chunkLength = data[position].code
          continue
        }
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 29
        chunkKey = 45
        position = -1
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(55)
    }

    /**
     * Masks cycle every seven characters because the caller passes index % 7.
     */
    private fun chunkMask(index: Int): Int = when (index) {
      0 -> 53
      1 -> 41
      2 -> 83
      3 -> 96
      4 -> 51
      5 -> 97
      else -> 13
    }

    /**
     * Maps a character's low byte to the offset subtracted from both decoding keys; 255 falls
     * through to the else branch.
     */
    private fun keyOffset(value: Int): Int = when (value) {
      0 -> 254; 1 -> 162; 2 -> 212; 3 -> 135; 4 -> 53; 5 -> 131; 6 -> 195; 7 -> 21
      8 -> 210; 9 -> 133; 10 -> 136; 11 -> 34; 12 -> 234; 13 -> 233; 14 -> 18; 15 -> 200
      16 -> 33; 17 -> 62; 18 -> 83; 19 -> 145; 20 -> 231; 21 -> 91; 22 -> 227; 23 -> 219
      24 -> 217; 25 -> 176; 26 -> 3; 27 -> 26; 28 -> 48; 29 -> 169; 30 -> 2; 31 -> 158
      32 -> 204; 33 -> 206; 34 -> 250; 35 -> 141; 36 -> 166; 37 -> 185; 38 -> 137; 39 -> 209
      40 -> 60; 41 -> 156; 42 -> 220; 43 -> 92; 44 -> 190; 45 -> 153; 46 -> 125; 47 -> 50
      48 -> 86; 49 -> 78; 50 -> 28; 51 -> 222; 52 -> 172; 53 -> 223; 54 -> 113; 55 -> 40
      56 -> 118; 57 -> 251; 58 -> 25; 59 -> 35; 60 -> 163; 61 -> 181; 62 -> 14; 63 -> 65
      64 -> 45; 65 -> 87; 66 -> 128; 67 -> 168; 68 -> 188; 69 -> 194; 70 -> 73; 71 -> 81
      72 -> 107; 73 -> 117; 74 -> 236; 75 -> 68; 76 -> 174; 77 -> 189; 78 -> 9; 79 -> 244
      80 -> 55; 81 -> 20; 82 -> 96; 83 -> 142; 84 -> 13; 85 -> 164; 86 -> 97; 87 -> 214
      88 -> 38; 89 -> 182; 90 -> 180; 91 -> 71; 92 -> 243; 93 -> 6; 94 -> 39; 95 -> 221
      96 -> 11; 97 -> 22; 98 -> 74; 99 -> 130; 100 -> 248; 101 -> 110; 102 -> 105; 103 -> 211
      104 -> 41; 105 -> 184; 106 -> 116; 107 -> 132; 108 -> 149; 109 -> 252; 110 -> 100; 111 -> 147
      112 -> 143; 113 -> 241; 114 -> 0; 115 -> 46; 116 -> 175; 117 -> 77; 118 -> 183; 119 -> 94
      120 -> 44; 121 -> 202; 122 -> 31; 123 -> 32; 124 -> 76; 125 -> 140; 126 -> 95; 127 -> 36
      128 -> 93; 129 -> 138; 130 -> 67; 131 -> 213; 132 -> 47; 133 -> 161; 134 -> 12; 135 -> 111
      136 -> 237; 137 -> 154; 138 -> 224; 139 -> 249; 140 -> 126; 141 -> 171; 142 -> 103; 143 -> 139
      144 -> 179; 145 -> 239; 146 -> 27; 147 -> 124; 148 -> 90; 149 -> 85; 150 -> 15; 151 -> 30
      152 -> 197; 153 -> 187; 154 -> 134; 155 -> 115; 156 -> 246; 157 -> 159; 158 -> 119; 159 -> 201
      160 -> 245; 161 -> 98; 162 -> 43; 163 -> 70; 164 -> 122; 165 -> 102; 166 -> 69; 167 -> 79
      168 -> 99; 169 -> 120; 170 -> 208; 171 -> 193; 172 -> 253; 173 -> 51; 174 -> 191; 175 -> 177
      176 -> 230; 177 -> 106; 178 -> 8; 179 -> 82; 180 -> 152; 181 -> 155; 182 -> 89; 183 -> 29
      184 -> 165; 185 -> 109; 186 -> 144; 187 -> 173; 188 -> 216; 189 -> 104; 190 -> 88; 191 -> 108
      192 -> 229; 193 -> 4; 194 -> 59; 195 -> 146; 196 -> 66; 197 -> 17; 198 -> 7; 199 -> 52
      200 -> 226; 201 -> 75; 202 -> 58; 203 -> 203; 204 -> 199; 205 -> 19; 206 -> 64; 207 -> 84
      208 -> 129; 209 -> 148; 210 -> 207; 211 -> 218; 212 -> 72; 213 -> 178; 214 -> 240; 215 -> 151
      216 -> 24; 217 -> 196; 218 -> 198; 219 -> 80; 220 -> 114; 221 -> 37; 222 -> 23; 223 -> 242
      224 -> 5; 225 -> 247; 226 -> 61; 227 -> 232; 228 -> 235; 229 -> 112; 230 -> 170; 231 -> 49
      232 -> 228; 233 -> 57; 234 -> 192; 235 -> 150; 236 -> 1; 237 -> 63; 238 -> 160; 239 -> 54
      240 -> 123; 241 -> 157; 242 -> 167; 243 -> 101; 244 -> 238; 245 -> 255; 246 -> 205; 247 -> 215
      248 -> 121; 249 -> 42; 250 -> 10; 251 -> 186; 252 -> 56; 253 -> 225; 254 -> 127; else -> 16
    }

    // Decodes the string constant selected by index and seed, caching the result.
    private fun decodeString(index: Int, keyBits: Int, seed: Int): String {
      // The slot comes from index, seed and a constant, masked to 16 bits. It has to land within
      // the 55 slots or the array access throws.
      val slot = (index xor seed xor 0x6202) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val offset = keyOffset(chars[0].code and 0xff)
        // The low byte of the mixed value seeds the key for even positions and the second byte
        // seeds the key for odd positions. Each has the offset subtracted and wraps back into
        // 0..255.
        val mixed = keyBits xor seed
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Characters alternate between the two keys. After each character, its key is rotated
        // right by 3 within 8 bits and XORed with the decoded character, so each character depends
        // on the previous one of the same parity; for example, a key of 1 rotates to 32 before the
        // XOR.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // The decoded form is interned and cached, so each slot is decoded only once and later
        // calls return the cached string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
