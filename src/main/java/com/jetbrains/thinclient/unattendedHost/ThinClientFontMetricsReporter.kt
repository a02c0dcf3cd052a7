/*
 * Measures font glyph advances and sends them to a remote control session so the far side can size
 * text the same way. captureMetrics measures one font under one scale and pair of hints.
 * getTextRenderingProperties builds the full set for the UI, editor and monospaced fonts at every
 * distinct monitor scale. initialize publishes that set whenever the monitor scales,
 * look-and-feel, colour scheme or either of two registry values change. onMisSizedTextRendering
 * collects keys seen during painting, and on a later EDT turn sendMetricsIfNotYet sends only those
 * missing from sentMetricsKeys, a set that each full publish resets. Every literal text comes from
 * the companion's string table through decryptString.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt
import sun.java2d.SunGraphicsEnvironment

/**
 * Implements the base reporter's two entry points, initialize and onMisSizedTextRendering, and
 * keeps the measuring and sending logic private.
 */
internal class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

  /**
   * JBR accessor that supplies the getMetrics and codePointWidth calls, which are the only
   * measuring primitives captureMetrics uses.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  /**
   * Only screenDevices is read from this environment, by updateMonitorScales.
   */
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

  // Distinct scale factors of all screen devices, sorted.
  private val monitorScales: Property<List<Double>> = Property(emptyList())

  /**
   * Collects the horizontal scale of each screen's default transform. For example, two screens at
   * 1.0 and one at 2.0 give [1.0, 2.0]. Assigning the property triggers updateFontMetrics through
   * the advise in initialize.
   */
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  // 110% of the UI font size, rounded to a whole size.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = (baseUiFontSize * 1.1f).roundToInt().toFloat()

  /**
   * Returns six (size, style) pairs that are not deduplicated. For a base size of 13 they are 14
   * plain, 13 bold, 13 plain, 12 plain, 11 plain and 9 plain.
   */
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
    aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
    baseUiFontSize to Font.BOLD,
    baseUiFontSize to Font.PLAIN,
    (baseUiFontSize - 1) to Font.PLAIN,
    (baseUiFontSize - 2) to Font.PLAIN,
    (baseUiFontSize - 4) to Font.PLAIN
  )

  /**
   * Produces one FontMetrics entry for one font under one render context. Only the transform's
   * scaleX goes into the key, so callers pass uniform scale transforms.
   */
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any,
  ): FontMetrics {
    // The transform and both hints must match the ones the remote side renders with, because
    // widths vary with scale, antialiasing and fractional metrics.
    val frc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)

    val metricsForAdvances = fontMetricsAccessor.getMetrics(font, frc)
    // For editor fonts the fallback-capable variant is used, so the CJK and Korean glyphs below
    // can be measured even if the editor font lacks them. Other types measure those glyphs with
    // the font itself.
    val metricsForFallbackAdvances = fontMetricsAccessor.getMetrics(
      if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font, frc)

    // Gives 128 widths whose index equals the code point, taken from the plain font without
    // fallback.
    val characterAdvances = (0..127).map { fontMetricsAccessor.codePointWidth(metricsForAdvances, it) }

    // Only one CJK width and one Korean width are recorded.
    val cjkCharacterAdvance = fontMetricsAccessor.run {
      codePointWidth(metricsForFallbackAdvances, '\u4E00'.code) // 'One' -- a CJK character
    }
    val koreanCharacterAdvance = fontMetricsAccessor.run {
      codePointWidth(metricsForFallbackAdvances, '\uAC00'.code) // 'Ga' -- a Korean syllable
    }

    // The key stores the hints in the session model's form, converting antialiasing to its mode
    // and fractional metrics to a boolean, so it can later be compared with keys built from a
    // Graphics2D.
    return FontMetrics(
      FontMetricsKey(
        fontType = fontType,
        style = fontStyle,
        fontSize = fontSize,
        monitorScale = transform.scaleX.toFloat(),
        antiAliasing = antialiasingHint.textAntiAliasingHintToLx(),
        fractionalMetrics = fractionalMetricsHint.fractionalMetricsEnabled(),
      ),
      CharacterAdvances(
        characterAdvances.toFloatArray(),
        cjkCharacterAdvance,
        koreanCharacterAdvance,
      )
    )
  }

  /**
   * Reads the current UI and editor hints, then measures three font groups. Each group becomes an
   * empty list when the installed font's name or family differs from the expected table string.
   * The result lists UI metrics first, then editor, then monospaced.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // This value is passed as the key to every decryptString call in this method; together with
    // the first argument it selects the table slot.
    val stringKey = 62368037813392L.toInt()
    val antiAliasingUI = AntialiasingType.getKeyForCurrentScope(false)
    val fractionalAwtHintUI = AppUIUtil.getAdjustedFractionalMetricsValue()
    val antiAliasingEditor = AntialiasingType.getKeyForCurrentScope(true)
    val fractionalAwtHintEditor = UISettings.getEditorFractionalMetricsHint()
    val scales = monitorScales.value

    // The !! throws if no antialiasing key exists for the current scope.
    val antiAliasingModeUI = antiAliasingUI!!.textAntiAliasingHintToLx()
    val fractionalMetricsUI = fractionalAwtHintUI.fractionalMetricsEnabled()
    val antiAliasingModeEditor = antiAliasingEditor!!.textAntiAliasingHintToLx()
    val fractionalMetricsEditor = fractionalAwtHintEditor.fractionalMetricsEnabled()
    // Logs the resolved UI and editor modes and the monitor scale list.
    logger.info(decryptString(817745730 - (-22579).toChar().code, -817745730 - -27023, stringKey) + antiAliasingModeUI
                + decryptString(817745730 - (-22576).toChar().code, 817745730 - 21181, stringKey) + fractionalMetricsUI
                + decryptString(817745730 - (-22577).toChar().code, -817745730 - -(-20435).toChar().code, stringKey) + antiAliasingModeEditor
                + decryptString(817745730 - (-22574).toChar().code, 817745730 - (-25947).toChar().code, stringKey) + fractionalMetricsEditor
                + decryptString(817745730 - (-22575).toChar().code, -817745730 - -(-16948).toChar().code, stringKey) + scales)

    // Captures the metrics for every monitor scale, plus variants mixing the UI and editor hints where they differ.
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      // Filled per scale with one to three entries.
      val result = ArrayList<FontMetrics>()
      for (scale in scales) {
        // The same factor is used on both axes, matching the monitorScale stored from scaleX.
        val transform = AffineTransform.getScaleInstance(scale, scale)
        // The this. qualifier calls the seven-argument member captureMetrics, not this local
        // four-argument function.
        result.add(this.captureMetrics(
          fontType, font, fontStyle, fontSize, transform,
          (if (fontType == FontType.Editor) antiAliasingEditor else antiAliasingUI)!!,
          if (fontType == FontType.Editor) fractionalAwtHintEditor else fractionalAwtHintUI,
        ))
        // && binds tighter than ||. UI fonts get an extra entry when the fractional hints differ.
        // Editor fonts get one when either hint differs. Monospaced fonts never do. The extra
        // entry uses the UI antialiasing and the opposite scope's fractional hint, except that
        // editor fonts take the UI fractional hint.
        if (fontType != FontType.Monospaced && fractionalAwtHintEditor != fractionalAwtHintUI ||
            fontType == FontType.Editor && antiAliasingEditor != antiAliasingUI) {
          result.add(this.captureMetrics(
            fontType, font, fontStyle, fontSize, transform,
            antiAliasingUI!!,
            if (fontType == FontType.Editor) fractionalAwtHintUI else fractionalAwtHintEditor,
          ))
        }
        // Only editor fonts can reach three entries per scale, and only when both hints differ.
        // This adds the UI antialiasing combined with the editor fractional hint.
        if (fontType == FontType.Editor && antiAliasingEditor != antiAliasingUI && fractionalAwtHintEditor != fractionalAwtHintUI) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, antiAliasingUI!!, fractionalAwtHintEditor))
        }
      }
      // Holds scales.size times one to three entries, and is empty when no scales are known.
      return result
    }

    // The font is looked up by a table key and must carry the table's expected name before any UI
    // metrics are measured.
    val uiFont = UIManager.getFont(decryptString(817745730 - (-22588).toChar().code, -817745730 - -(-25317).toChar().code, stringKey))

    val typicalUiFontMetrics = if (uiFont.name != decryptString(817745730 - (-22589).toChar().code, 817745730 - 30729, stringKey)) {
      logger.info(decryptString(817745730 - (-22584).toChar().code, 817745730 - (-21408).toChar().code, stringKey))
      emptyList()
    }
    else {
      // Each of the six variants derives style and size from the UI font and is measured at every
      // scale.
      typicallyUsedFontVariants(uiFont.size2D)
        .flatMap { (size, style) -> captureMetrics(FontType.UI, uiFont.deriveFont(style, size), style, size) }
        .also {
          // Logs the font name and the distinct sizes that were captured.
          logger.info(decryptString(817745730 - (-22586).toChar().code, 817745730 - 23578, stringKey) + uiFont.name
                      + decryptString(817745730 - (-22587).toChar().code, -817745730 - -(-15502).toChar().code, stringKey)
                      + it.map { fontMetrics -> fontMetrics.key.fontSize }.distinct())
        }
    }

    // Editor metrics follow the global colour scheme's font preferences.
    val currentScheme = EditorColorsManager.getInstance().globalScheme

    val typicalEditorFont = currentScheme.fontPreferences
    val editorFontFamily = typicalEditorFont.fontFamily

    // Editor metrics are produced only for one expected family; any other family logs a message
    // and yields none.
    val typicalEditorFontMetrics = if (editorFontFamily != decryptString(817745730 - (-22583).toChar().code, -817745730 - -24510, stringKey)) {
      logger.info(decryptString(817745730 - (-22563).toChar().code, 817745730 - 29394, stringKey))
      emptyList()
    }
    else {
      // The set removes equal sizes. For example, editor 13, UI 13 and the derived 14 give {13,
      // 14}.
      val fontSizes = setOf(
        typicalEditorFont.getSize2D(editorFontFamily),
        uiFont.size2D,
        aiPanelDefaultFontSize(uiFont.size2D)
      )
      val regularSubFamily = typicalEditorFont.regularSubFamily
      val boldSubFamily = typicalEditorFont.boldSubFamily
      // Each size is measured in four styles at every scale.
      fontSizes.flatMap { fontSize ->
        // Styles 0..3: plain, bold, italic, bold italic.
        (0..3).flatMap { style ->
          captureMetrics(
            FontType.Editor,
            FontFamilyService.getFont(editorFontFamily, regularSubFamily, boldSubFamily, style, fontSize),
            style,
            fontSize
          )
        }
      }.also {
        logger.info(decryptString(817745730 - (-22565).toChar().code, 817745730 - 22572, stringKey) + editorFontFamily
                    + decryptString(817745730 - (-22562).toChar().code, 817745730 - (-13628).toChar().code, stringKey) + fontSizes)
      }
    }

    // The monospaced font is measured only at its own size and in the plain style.
    val monospacedFont = UIManager.getFont(decryptString(817745730 - (-22560).toChar().code, 817745730 - (-24120).toChar().code, stringKey))
    val monospacedFontSize = monospacedFont.size2D

    // A mismatched name logs a message and skips monospaced metrics.
    val monospaceFontMetrics = if (monospacedFont.name != decryptString(817745730 - (-22561).toChar().code, 817745730 - (-20784).toChar().code, stringKey)) {
      logger.info(decryptString(817745730 - (-22559).toChar().code, -817745730 - -(-23225).toChar().code, stringKey))
      emptyList()
    }
    else {
      val metrics = captureMetrics(FontType.Monospaced, monospacedFont, Font.PLAIN, monospacedFontSize)
      logger.info(decryptString(817745730 - (-22558).toChar().code, -817745730 - -(-31728).toChar().code, stringKey) + monospacedFontSize)
      metrics
    }

    // The order matters only for readability of the payload; sentMetricsKeys is filled from all of
    // it.
    val metricsCache = listOf(
      typicalUiFontMetrics,
      typicalEditorFontMetrics,
      monospaceFontMetrics
    ).flatten()

    // Hints are sent alongside the metrics so the receiver knows which mode each scope uses.
    return RemoteTextRenderingProperties(
      antiAliasingModeUI,
      fractionalMetricsUI,
      antiAliasingModeEditor,
      fractionalMetricsEditor,
      metricsCache
    )
  }

  /**
   * Every listener is tied to the given lifetime or to a disposable nested in it, so all of them
   * stop when the session lifetime ends.
   */
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 83331229749928L.toInt()
    val disposable = lifetime.createNestedDisposable()
    // Display changes can arrive on any thread; the scale refresh is moved onto the EDT.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }

    // Fills monitorScales before any publish reads it; with an empty list the capture loops would
    // return no metrics.
    updateMonitorScales()

    // Publishes fresh text rendering properties and remembers their metrics as already sent.
    fun updateFontMetrics() {
      // Publishing is gated by a registry flag whose default is false. While it is off, neither
      // the session nor sentMetricsKeys changes.
      if (Registry.`is`(decryptString(-1934986410 - -(-3275).toChar().code, 1934986410 - (-5646).toChar().code, 64323790273863L.toInt()), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        // Clearing before refilling keeps sentMetricsKeys equal to exactly the latest published
        // set, which sendMetricsIfNotYet relies on to skip duplicates.
        sentMetricsKeys.clear()
        textRenderingProperties.fontMetrics.forEach { sentMetricsKeys.add(it.key) }
      }
    }

    // Each new scale list republishes the full set.
    monitorScales.advise(lifetime) { updateFontMetrics() }

    // The bus connection closes with the nested disposable.
    val connection = ApplicationManager.getApplication().messageBus.connect(disposable)

    // A look-and-feel change can swap UI fonts and hints, so the set is rebuilt.
    connection.subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics() })
    // A colour scheme change can swap the editor family or size.
    connection.subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics() })

    // Registry callbacks are routed to the EDT before rebuilding.
    Registry.get(decryptString(274329510 - (-6572).toChar().code, -274329510 - -(-26151).toChar().code, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics() }
      }
    }, disposable)
    // A second registry value triggers the same EDT rebuild.
    Registry.get(decryptString(274329510 - (-6573).toChar().code, -274329510 - -31635, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics() }
      }
    }, disposable)
  }

  /**
   * Holds keys waiting for the next EDT turn; it is emptied after each batch is sent.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * Holds keys whose metrics the session already has, either from a full publish or from
   * sendMetricsIfNotYet.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()

  /**
   * Called when painted text size disagrees. It turns the graphics state into a key and queues it,
   * unless the registry gate is off or the font family is not one of the three expected ones.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 101673290569434L.toInt()
    if (!Registry.`is`(decryptString(-1470212190 - 19071, -1470212190 - -3844, stringKey), false)) {
      return
    }

    val font = g.font
    // Without a family there is no key to build.
    val family = font.family ?: return

    val fontType = when (family) {
      decryptString(-1470212190 - 19078, -1470212190 - 1436, stringKey) -> FontType.UI
      decryptString(-1470212190 - 19076, -1470212190 - -9465, stringKey) -> FontType.Editor
      decryptString(-1470212190 - 19077, -1470212190 - 21524, stringKey) -> FontType.Monospaced
      else -> return // Nothing to do for other font families.
    }

    // The key uses the same fields as captureMetrics, taken from the graphics font, device
    // transform and rendering hints.
    val metricsKey = FontMetricsKey(
      fontType = fontType,
      style = font.style,
      fontSize = font.size2D,
      monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      antiAliasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      fractionalMetrics = (g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS)).fractionalMetricsEnabled(),
    )

    // Only the first newly scheduled key queues the send; later keys join that batch.
    val wasEmpty = scheduledMetricsKeys.isEmpty()
    // add returns false for duplicates. If keys A and B arrive before the queued task runs, A
    // schedules it and B only joins the set; the task sends both.
    if (scheduledMetricsKeys.add(metricsKey) && wasEmpty) {
      // The live set is handed over; mapping and firing finish before the clear, so keys added
      // meanwhile on the EDT cannot be lost.
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Rebuilds and measures each unsent key and fires all new metrics in one event. Keys already
   * sent are logged at debug level and dropped.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 34169494445467L.toInt()
    session.additionalFontMetrics.fire(keys.mapNotNull { key ->
      if (sentMetricsKeys.add(key)) {
        val font = when (key.fontType) {
          // The UI font takes its style and size from the key rather than from the font's current
          // ones.
          FontType.UI -> UIManager.getFont(decryptString(-1265349780 - 17684, 1265349780 + 14490, stringKey)).deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            // The family name comes from the table, and the sub-families come from the current
            // scheme.
            val typicalEditorFont = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(
              decryptString(-1265349780 - 17677, -1265349780 - -11374, stringKey),
              typicalEditorFont.regularSubFamily,
              typicalEditorFont.boldSubFamily,
              key.style,
              key.fontSize
            )
          }
          FontType.Monospaced -> UIManager.getFont(decryptString(-1265349780 - 17681, -1265349780 - 10979, stringKey)).deriveFont(key.style, key.fontSize)
        }
        // The key stores a single scale, applied on both axes.
        val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
        val antiAliasingHint = key.antiAliasing.toAwtHint()
        val fractionalMetrics = key.fractionalMetrics.fractionalMetricsAwtHint()
        captureMetrics(key.fontType, font, key.style, key.fontSize, transform, antiAliasingHint, fractionalMetrics).also {
          // Logs each key as its metrics are produced.
          logger.info(decryptString(-1265349780 - 17682, 1265349780 - 7755, stringKey) + key)
        }
      }
      else {
        logger.debug {
          decryptString(-1265349780 - 17687, -1265349780 - -9074, stringKey) + key +
          decryptString(-1265349780 - 17688, -1265349780 - -10619, stringKey)
        }
        // Drops the key from the mapped list.
        return@mapNotNull null
      }
    }.takeIf { it.isNotEmpty() } ?: return)
  }

  /**
   * Stores encoded strings and decodes each one by slot on demand.
   */
  private companion object {
    // Per-position XOR masks of the string table.
    private val STRING_MASKS = intArrayOf(9, 21, 113, 102, 91, 82, 76)

    // Maps the first character of an encoded string to the base of its key.
    private val KEY_SUBSTITUTION = intArrayOf(
      196, 53, 8, 214, 144, 30, 173, 193, 135, 132, 165, 2, 220, 62, 247, 181,
      77, 120, 243, 158, 102, 210, 232, 131, 105, 216, 183, 7, 51, 15, 148, 192,
      127, 93, 4, 78, 252, 150, 157, 12, 3, 124, 46, 239, 99, 58, 250, 36,
      63, 43, 224, 212, 45, 26, 149, 172, 56, 34, 130, 215, 70, 134, 203, 211,
      59, 202, 171, 191, 74, 185, 126, 251, 219, 37, 79, 254, 85, 229, 18, 123,
      125, 190, 11, 182, 29, 96, 44, 213, 23, 110, 90, 87, 147, 155, 25, 55,
      73, 188, 242, 161, 180, 238, 178, 156, 20, 6, 175, 221, 65, 248, 225, 24,
      69, 136, 154, 167, 138, 64, 189, 84, 168, 164, 38, 60, 208, 241, 112, 19,
      222, 244, 47, 166, 163, 28, 100, 72, 91, 169, 194, 128, 133, 240, 170, 233,
      83, 177, 115, 14, 159, 13, 82, 80, 10, 107, 176, 114, 153, 245, 32, 197,
      206, 95, 118, 39, 200, 101, 16, 66, 31, 68, 129, 108, 236, 143, 40, 0,
      116, 21, 209, 237, 71, 98, 92, 49, 162, 119, 145, 122, 255, 174, 205, 5,
      137, 42, 207, 61, 88, 231, 22, 111, 113, 67, 50, 104, 97, 52, 227, 195,
      235, 198, 121, 234, 187, 253, 1, 9, 199, 201, 204, 146, 152, 141, 226, 103,
      94, 35, 48, 54, 139, 86, 218, 41, 76, 117, 17, 249, 184, 228, 81, 140,
      217, 223, 246, 75, 57, 151, 89, 109, 33, 27, 186, 142, 230, 179, 160, 106
    )

    /**
     * Filled once by init with 45 slots.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Caches decoded strings per slot, starting with all null.
     */
    private val decryptedStrings: Array<String?>

    // Splits the two encoded blocks into length-prefixed segments and unmasks each one.
    init {
      // Holds the segments of both blocks in reading order.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var data = ""
      var length = data.length
      // The first segment's length and key are fixed here; each later length is read from the
      // character just before its segment.
      var segmentLength = 'F'.code
      var segmentKey = 34
      var position = -1
      var inSecondBlock = false
      while (true) {
        // Steps past the length character. Starting at -1 makes the first segment begin at 0.
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the block key mixed with a mask that repeats every seven
          // positions.
          chars[j] = (chars[j].code xor (segmentKey xor STRING_MASKS[j % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        // When more data remains, the next character gives the following segment's length.
        if (position < length) {
          segmentLength = data[position].code
          continue
        }
        // The second block is the last one.
        if (inSecondBlock) {
          break
        }
        // Switches to the second block, which has its own key and starting length.
        data = ""
        length = data.length
        segmentLength = 2
        segmentKey = 59
        position = -1
        inSecondBlock = true
      }
      // Publishes the split segments.
      encryptedStrings = strings
      // Decoding is deferred until first use.
      decryptedStrings = arrayOfNulls(45)
    }

    // Decodes a table string on first use and caches it.
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // Slots are selected by index, key and a constant, folded to 16 bits.
      val slot = (index xor key xor 0x1be6) and 0xffff
      if (decryptedStrings[slot] == null) {
        // The !! throws if the slot was never filled by init.
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character picks a base from the substitution table.
        val substitution = KEY_SUBSTITUTION[chars[0].code and 0xff]
        val mixedSeed = seed xor key
        // The low byte of the mixed seed minus the base wraps into 0 to 255. For example, 10 minus
        // 30 gives -20, which becomes 236.
        var evenKey = (mixedSeed and 0xff) - substitution
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key uses the seed's second byte in the same way.
        var oddKey = ((mixedSeed and 0xffff) ushr 8) - substitution
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          // Even and odd positions use separate running keys.
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each character the key is rotated right by three bits within eight bits and
            // XORed with the decoded character. For example, key 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            // The odd key is updated in the same way, so each output character depends on the
            // earlier ones of its parity.
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Caches the result so later calls skip the loop.
        decryptedStrings[slot] = String(chars).intern()
      }
      // Returns the cached string, which is non-null here.
      return decryptedStrings[slot]!!
    }
  }
}
