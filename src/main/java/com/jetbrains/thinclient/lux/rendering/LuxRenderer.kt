/*
 * Receives batches of remote draw operations from an LxGraphics model, replays them onto an
 * off-screen buffer, and paints that buffer into the panel. Batches that arrive before a buffer
 * exists are held back and replayed when doRecreateBitmap creates the first buffer. Later batches
 * are applied directly or through the Swing event queue, depending on a registry flag. Each
 * operation first folds its state changes into one shared LuxGraphicsState, pushes that state onto
 * a fresh Graphics2D and then dispatches its command by type; text may be rescaled to fit the
 * rectangle sent with the command. Buffer rebuilds are merged through a MergingUpdateQueue, and
 * the companion holds string tables that are decoded lazily and cached.
 */
package com.jetbrains.thinclient.lux.rendering

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.impl.view.FontLayoutService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.icons.HiDPIImage
import com.intellij.util.ui.FontInfo
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.codeWithMe.model.ReflectiveCalls
import com.jetbrains.rd.ide.model.LxAliasingStateChange
import com.jetbrains.rd.ide.model.LxBackgroundColorStateChange
import com.jetbrains.rd.ide.model.LxClearStateCommand
import com.jetbrains.rd.ide.model.LxClipStateChange
import com.jetbrains.rd.ide.model.LxColorPaint
import com.jetbrains.rd.ide.model.LxCompositeStateChange
import com.jetbrains.rd.ide.model.LxCopyAreaCommand
import com.jetbrains.rd.ide.model.LxDrawCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphShapeCommand
import com.jetbrains.rd.ide.model.LxDrawGlyphTextCommand
import com.jetbrains.rd.ide.model.LxDrawImageCommand
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawShapeCommand
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxFillShapeCommand
import com.jetbrains.rd.ide.model.LxFontStateChange
import com.jetbrains.rd.ide.model.LxGradientPaint
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.ide.model.LxImage
import com.jetbrains.rd.ide.model.LxLinearGradientPaint
import com.jetbrains.rd.ide.model.LxPaint
import com.jetbrains.rd.ide.model.LxPaintStateChange
import com.jetbrains.rd.ide.model.LxRadialGradientPaint
import com.jetbrains.rd.ide.model.LxStateChange
import com.jetbrains.rd.ide.model.LxStrokeStateChange
import com.jetbrains.rd.ide.model.LxTexturePaint
import com.jetbrains.rd.ide.model.LxTransformStateChange
import com.jetbrains.rd.platform.codeWithMe.lux.LuxTransform
import com.jetbrains.rd.platform.codeWithMe.lux.XorCompositeStub
import com.jetbrains.rd.platform.codeWithMe.lux.awt.LuxGraphicsState
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxDouble
import com.jetbrains.rd.platform.codeWithMe.lux.metricsAreSyncedFor
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.platform.colors.toColor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.statistic.LuxRendererStatistics
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import java.awt.GradientPaint
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.LinearGradientPaint
import java.awt.MultipleGradientPaint
import java.awt.Paint
import java.awt.RadialGradientPaint
import java.awt.RenderingHints
import java.awt.TexturePaint
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import java.lang.reflect.InvocationTargetException
import javax.swing.SwingUtilities
import kotlin.math.abs

/**
 * Shared by the class and its companion; debug and trace messages are built in lambdas, so their
 * strings are only decoded when that level is enabled.
 */
private val logger = Logger.getInstance(LuxRenderer::class.java)

/**
 * Renders for one panel. Everything it registers ends with the given lifetime, and on termination
 * the buffer is disposed and the image cache entries for the panel's luxId are cleared.
 */
class LuxRenderer(
  val lifetime: Lifetime,
  val component: LuxFrontendPanel,
  model: LxGraphics,
) {
  // The buffer implementation is chosen once, at construction, by useVolatileBuffer; changing it
  // later needs a new renderer.
  private val bufferManager: LuxBufferManager = if (useVolatileBuffer()) {
    LuxVolatileImageBufferManager(component)
  }
  else {
    LuxBufferedImageBufferManager(component)
  }
  // State changes arrive as deltas, so this object carries values across operations and batches,
  // and the order in which changes are applied matters; only LxClearStateCommand resets it.
  private val state = LuxGraphicsState()

  private val statistics = LuxRendererStatistics()
  // Holds operations received while no buffer exists; only the first successful buffer creation in
  // doRecreateBitmap drains it.
  private val drawOperationsBuffer = mutableListOf<LxDrawOperation>()
  // Notified after a buffer is created, after each operation is applied to the buffer, and after
  // the buffer is painted; the list is iterated on every callback.
  val listeners = mutableListOf<LuxRendererListener>()
  // Ends with the lifetime and owns the registry listener and the update queue, so both stop
  // together.
  private val disposable = lifetime.createNestedDisposable(
    decodeString(-1316336010 - 27360, 1316336010 + 42903, 126034498944935L.toInt()))
  // The registry value is used as the merging delay of the queue in milliseconds; zero makes
  // queueRecreateBitmap rebuild synchronously.
  private val updateBitmapTimespan = Registry.get(
    decodeString(-1316336010 - 27365, -1316336010 - 24034, 126034498944935L.toInt()))
  // Created active and not tied to whether a particular component is showing, so queued rebuilds
  // run whenever the delay expires.
  private val updateBitmapQueue = MergingUpdateQueue(
    decodeString(-1316336010 - 27366, -1316336010 - 40428, 126034498944935L.toInt()),
    updateBitmapTimespan.asInteger(), true,
    MergingUpdateQueue.ANY_COMPONENT, disposable
  )
  // Keeps draw from painting the buffer until a non-empty batch has arrived, so a buffer with no
  // content applied is never shown.
  private var noDrawCommandReceivedYet = true

  val bitmapSizeInBytes: Long
    get() = bufferManager.getBufferSizeInBytes()

  init {
    // Keeps the queue delay in step with the registry value after construction; the listener is
    // removed with the disposable.
    updateBitmapTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateBitmapQueue.mergingTimeSpan = value.asInteger()
      }
    }, disposable)

    // Every batch pushed by the model goes to initLambda, and the subscription ends with the
    // lifetime.
    model.drawOperations.advise(lifetime, ::initLambda)
    // The buffer is released first, then the cached images keyed by this panel's luxId.
    lifetime.onTermination {
      bufferManager.dispose()
      luxService.getImageCache().clear(component.luxId)
    }
  }

  // The first buffer is created at once so that held-back operations can be replayed without
  // delay; rebuilds of an existing buffer go through the merging queue.
  fun updateRenderer() {
    if (!bufferManager.hasBuffer()) {
      doRecreateBitmap()
    }
    else {
      queueRecreateBitmap()
    }
  }

  // a zero timespan recreates the bitmap synchronously
  private fun queueRecreateBitmap() {
    if (updateBitmapTimespan.asInteger() == 0) {
      doRecreateBitmap()
    }
    else {
      // canEat lets any BitmapUpdate absorb another, so a burst of calls leaves at most one
      // rebuild pending.
      updateBitmapQueue.queue(BitmapUpdate())
    }
  }

  private fun doRecreateBitmap() {
    // Captured before recreation: true means an old buffer existed. Operations held back are
    // replayed only onto the very first buffer, never onto a replacement.
    val redrawBitmap = bufferManager.hasBuffer()
    // When recreation fails, nothing else happens: no replay, no listener callback and no repaint
    // request.
    if (!bufferManager.recreateBuffer()) return

    // operations received while there was no buffer are replayed onto the first created one
    if (!redrawBitmap && drawOperationsBuffer.isNotEmpty()) {
      processDrawOperations(drawOperationsBuffer)
      drawOperationsBuffer.clear()
    }
    listeners.forEach { listener ->
      listener.afterBitmapBufferCreated()
    }
    // After every successful recreation, including the first, the panel model's requestRepaint
    // call is started.
    component.model.requestRepaint.start(lifetime, Unit)
  }

  // Each call yields a new Graphics2D from the buffer that the caller must dispose. UISettings
  // antialiasing is applied first and shape antialiasing is then forced on. It fails with an error
  // when the manager returns null, so callers must make sure a buffer exists, as initLambda does.
  private fun getGraphics(): Graphics2D =
    bufferManager.createGraphics()?.apply {
      UISettings.setupAntialiasing(this)
      setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    } ?: error(decodeString(-2027783970 - 9165, -2027783970 - 23653, 30646858828069L.toInt()))

  private fun processDrawOperations(operations: List<LxDrawOperation>) {
    val seed = 78027836711844L.toInt()
    logger.trace {
      decodeString(1165867650 - 15089, 1165867650 - 43515, seed) + operations.size +
      decodeString(1165867650 - 15076, -1165867650 + 30536, seed)
    }
    // Runs any pending rebuild now, so that this batch is drawn onto the buffer that stays, not
    // onto one that a queued update replaces right after.
    updateBitmapQueue.flush()
    getGraphics().apply {
      try {
        operations.forEachIndexed { index, drawOperation ->
          var updateClip = index == 0
          drawOperation.stateChanges.forEach {
            state.applyChange(it)
            updateClip = updateClip || it is LxClipStateChange || it is LxTransformStateChange
          }
          // Every attribute other than the clip is pushed again for each operation, so state
          // changes take effect on the next command.
          state.applyToGraphics(this, updateClip)
          drawCommand(drawOperation.command, this)
          listeners.forEach { listener ->
            listener.afterDrawOperationAppliedOnBuffer(drawOperation)
          }
        }
        // Statistics and the component repaint happen once per batch, not once per operation.
        statistics.gatherStatistics(operations)
        component.repaint()
      }
      finally {
        // Disposes the graphics even if a command or a state change throws midway through the
        // batch.
        dispose()
      }
    }
  }

  private fun drawCommand(cmd: LxDrawCommand, graphics: Graphics2D) {
    // LxClearStateCommand only resets the shared state; the reset graphics values reach the buffer
    // at the next operation's applyToGraphics. Unknown command types are logged rather than
    // thrown, so the rest of the batch still draws.
    when (cmd) {
      is LxDrawShapeCommand -> drawLxShape(cmd, graphics)

      is LxFillShapeCommand -> fillLxShape(cmd, graphics)

      is LxDrawImageCommand -> drawLxImage(cmd, graphics)

      is LxDrawTextCommand -> drawLxText(cmd, graphics)

      is LxDrawGlyphCommand -> drawLxGlyph(cmd, graphics)

      is LxCopyAreaCommand -> copyLxArea(cmd, graphics)

      is LxClearStateCommand -> state.clear()
      else -> {
        logger.error(decodeString(-1264170150 + 54762, 1264039080 + 63177, 40096550567295L.toInt()) + cmd)
      }
    }
  }

  private fun drawLxShape(cmd: LxDrawShapeCommand, graphics: Graphics2D) {
    graphics.draw(cmd.shape.fromLx())
  }

  private fun fillLxShape(cmd: LxFillShapeCommand, graphics: Graphics2D) {
    graphics.fill(cmd.shape.fromLx())
  }

  private fun drawLxGlyph(cmd: LxDrawGlyphCommand, graphics: Graphics2D) {
    // A shape glyph is filled as a shape. A text glyph is laid out by FontLayoutService with its
    // RTL flag, using a fallback font when needed, and drawn at the command's position. Any other
    // LxDrawGlyphCommand subtype draws nothing.
    if (cmd is LxDrawGlyphShapeCommand) {
      graphics.fill(cmd.shape.fromLx())
    }
    else if (cmd is LxDrawGlyphTextCommand) {
      val fontService = FontLayoutService.getInstance()
      val frc = graphics.fontRenderContext
      val chars = cmd.text.toCharArray()
      val font = UIUtil.getFontWithFallbackIfNeeded(cmd.font.fromLx(), chars)
      val glyphVector = fontService.layoutGlyphVector(font, frc!!, chars, 0, chars.size, cmd.isRtl)
      graphics.drawGlyphVector(glyphVector, cmd.x, cmd.y)
    }
  }

  private fun copyLxArea(cmd: LxCopyAreaCommand, graphics: Graphics2D) {
    val src = cmd.source
    // The source rectangle and the offsets are interpreted in the graphics' current user space,
    // which applyToGraphics has just set.
    graphics.copyArea(src.x, src.y, src.width, src.height, cmd.dx, cmd.dy)
  }

  private fun drawLxText(cmd: LxDrawTextCommand, graphics: Graphics2D) {
    // The statically resolved method is called reflectively with two packed arguments. Its string
    // result maps to true, false or null, and a wrapped exception is unwrapped so the callee's own
    // exception propagates.
    withFontFallback(graphics, cmd.text) {
      val seed = 83572281734314L
      val arguments = ReflectiveCalls.packArguments(
        decodeString(808046550 + 39142, 808046550 + 28540, seed.toInt()),
        decodeString(808046550 + 39143, -808046550 - 32480, seed.toInt()),
      )
      val method = ReflectiveCalls.resolveMethod(8433387370673565087L, seed)
      val metricsAware = try {
        method.invoke(null, *arguments) as String?
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
      val useJbrMetrics = when (metricsAware) {
        decodeString(808046550 + 39144, -808046550 - 15590, seed.toInt()) -> true
        decodeString(808046550 + 39145, 808046550 + 14899, seed.toInt()) -> false
        else -> null
      }
      val targetTextRect = Rectangle2D.Float(cmd.x, cmd.y, cmd.width, cmd.height)
      // Plain drawString is used when the result is null or when the stretch check finds the
      // measured size within tolerance. Otherwise the unattended host session, if any, is told
      // about the mis-sized text, and the mapped flag becomes shouldStretch for the transformed
      // draw.
      if (useJbrMetrics == null || adjustTextTransform(graphics, cmd.text, targetTextRect, shouldStretch = true) == null) {
        graphics.drawString(cmd.text, cmd.x, cmd.y)
      }
      else {
        ThinClientUnattendedHostControlHost.getInstance().session.value?.onMisSizedTextRendering(graphics)
        // Monospaced text whose metrics are not expected to match is drawn one character per equal
        // cell, so each glyph keeps the column width sent with the command.
        if (incorrectMetricsExpected(cmd.text) && FontInfo.isMonospaced(graphics.font)) {
          drawMonospacedTextWithTransform(graphics, cmd.text, targetTextRect)
        }
        else {
          drawTextWithTransform(graphics, cmd.text, targetTextRect, useJbrMetrics)
        }
      }
    }
  }

  // Only the first character decides, so text must be non-empty here.
  private fun incorrectMetricsExpected(text: String): Boolean {
    val metricsAreSyncedForContentRoot = metricsAreSyncedFor(text[0])
    return !metricsAreSyncedForContentRoot
  }

  private fun withFontFallback(graphics: Graphics2D, text: String, drawCommand: () -> Unit) {
    val currentFont = graphics.font
    // canDisplayUpTo returns -1 when every character is displayable. Otherwise a fallback font is
    // set for the duration of drawCommand and the original font is put back afterwards.
    if (currentFont.canDisplayUpTo(text) == -1) {
      drawCommand()
    }
    else {
      val fontWithFallback = UIUtil.getFontWithFallback(currentFont)
      graphics.font = fontWithFallback
      drawCommand()
      graphics.font = currentFont
    }
  }

  private fun drawMonospacedTextWithTransform(
    graphics: Graphics2D,
    text: String,
    targetArea: Rectangle2D,
  ) {
    // Splits the target width evenly. For example, "abc" with width 30 at x 5 yields cells 10 wide
    // starting at 5, 15 and 25, each drawn with stretching.
    var currentX = targetArea.x
    val charWidth = targetArea.width / text.length
    text.forEach { char ->
      val charTextRect = Rectangle2D.Double(
        currentX,
        targetArea.y,
        charWidth,
        targetArea.height,
      )
      drawTextWithTransform(graphics, char.toString(), charTextRect, true)
      currentX += charWidth
    }
  }

  private fun drawTextWithTransform(
    graphics: Graphics2D,
    text: String,
    targetArea: Rectangle2D,
    shouldStretch: Boolean,
  ) {
    val seed = 46355036620677L.toInt()
    // Draws through a child graphics translated to the target origin and then scaled, so the scale
    // is applied about the baseline point and does not leak into the shared graphics. When no
    // scale is needed, the text is drawn plainly at the target point.
    adjustTextTransform(graphics, text, targetArea, shouldStretch)?.let { (scaleX, scaleY) ->
      logger.debug {
        decodeString(-545382270 - 17609, 545382270 + 31595, seed) + text +
        decodeString(-545382270 - 17610, 545382270 + 28823, seed) + graphics.font
      }
      (graphics.create() as Graphics2D).apply {
        translate(targetArea.x, targetArea.y)
        scale(scaleX, scaleY)
        drawString(text, 0, 0)
        dispose()
      }
      return
    }

    graphics.drawString(text, targetArea.x.toFloat(), targetArea.y.toFloat())
  }

  // Returns x and y scale factors to apply to the text, or null when none are needed. The width
  // and height of the measured string bounds are compared with the target rectangle.
  private fun adjustTextTransform(
    graphics: Graphics2D,
    text: String,
    targetArea: Rectangle2D,
    shouldStretch: Boolean,
  ): Pair<Double, Double>? {
    val seed = 134041186402018L
    val fontMetrics = graphics.fontMetrics
    val textBounds = fontMetrics.getStringBounds(text, graphics)
    val actualWidth = textBounds.width
    val actualHeight = textBounds.height

    val targetWidth = targetArea.width
    val targetHeight = targetArea.height

    val widthTolerance = 0.3
    val heightTolerance = 0.1

    val xDiff = actualWidth - targetWidth
    val yDiff = actualHeight - targetHeight

    // Tolerances are 0.3 in width and 0.1 in height. For example, a target of 100 wide with a
    // measured 100.2 passes, while a measured 102 does not. This check runs before the validity
    // checks, so a target matching zero-size bounds also returns here.
    if (abs(xDiff) <= widthTolerance && abs(yDiff) <= heightTolerance) return null

    // Negative width or non-positive height is logged as an error and no scale is returned. A zero
    // width with a positive height is only logged at debug level.
    if (actualWidth < 0.0 || actualHeight <= 0.0) {
      logger.error(
        decodeString(-447997260 + 51213, -447997260 + 48824, seed.toInt()) + actualWidth +
        decodeString(-447997260 + 51214, -447997260 + 39875, seed.toInt()) + actualHeight +
        decodeString(-447997260 + 51215, -447997260 + 47020, seed.toInt()) + text +
        decodeString(-447997260 + 51216, -447997260 + 43144, seed.toInt()) + fontMetrics.font +
        decodeString(-447997260 + 51217, -447997260 + 32478, seed.toInt()) + fontMetrics.fontRenderContext.transform
      )
      return null
    }

    if (actualWidth == 0.0) {
      logger.debug { decodeString(-447997260 + 51218, 447997260 - 45784, seed.toInt()) + text }
      return null
    }

    // Same reflective pattern as in drawLxText. The result goes through Boolean.parseBoolean, so a
    // null result or any value other than "true", ignoring case, leaves the warning off.
    val arguments = ReflectiveCalls.packArguments(
      decodeString(-447997260 + 51219, -447997260 + 34802, seed.toInt()),
      decodeString(-447997260 + 51220, -447997260 + 49151, seed.toInt()),
    )
    val method = ReflectiveCalls.resolveMethod(-53659691873081385L, seed)
    val warningSetting = try {
      method.invoke(null, *arguments) as String?
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    if (java.lang.Boolean.parseBoolean(warningSetting)) {
      logger.warn(
        decodeString(-447997260 + 51221, -447997260 + 53601, seed.toInt()) + text +
        decodeString(-447997260 + 51222, -447997260 + 50377, seed.toInt()) + state.font?.name +
        decodeString(-447997260 + 51223, 447997260 - 37023, seed.toInt()) + xDiff +
        decodeString(-447997260 + 51224, -447997260 + 56338, seed.toInt()) + yDiff +
        decodeString(-447997260 + 51225, -447997260 + 42714, seed.toInt()) + targetWidth +
        decodeString(-447997260 + 51224, -447997260 + 56338, seed.toInt()) + targetHeight +
        decodeString(-447997260 + 51226, -447997260 + 57513, seed.toInt()) + actualWidth +
        decodeString(-447997260 + 51224, -447997260 + 56338, seed.toInt()) + actualHeight
      )
    }

    if (shouldStretch) {
      // Stretching can grow or shrink each axis. For example, a target of 100 by 16 with a
      // measured 102 by 16 gives about 0.98 by 1.0.
      return Pair(targetWidth / actualWidth, targetHeight / actualHeight)
    }

    // Without stretching, text is only ever shrunk. For example, a target of 100 by 16 with a
    // measured 110 by 14 gives about 0.909 by 1.0, because 16/14 is capped at 1. A measured 90 by
    // 14 yields null, because neither axis overflows.
    if (xDiff > 0 || yDiff > 0) {
      val scaleX = (targetWidth / actualWidth).coerceAtMost(1.0)
      val scaleY = (targetHeight / actualHeight).coerceAtMost(1.0)
      return Pair(scaleX, scaleY)
    }
    return null
  }

  private fun drawLxImage(cmd: LxDrawImageCommand, graphics: Graphics2D) {
    // An image missing from the cache is skipped silently. The command's transform is applied on a
    // child graphics, so it never reaches the shared state.
    val image = cmd.image.fromLx() ?: return

    (graphics.create() as Graphics2D).apply {
      transform(cmd.transform.fromLx())
      UIUtil.drawImage(this, image, cmd.dst.fromLx(), null, null)
      dispose()
    }
  }

  // Looks the image up in the service cache by panel luxId, and returns null when it is absent.
  private fun LxImage.fromLx(): BufferedImage? = luxService.getImageCache().getCachedImage(component.luxId, this)

  fun draw(g: Graphics2D) {
    // Paints nothing until the first non-empty batch. Listeners run after the buffer has been
    // painted onto the target graphics.
    if (noDrawCommandReceivedYet) return
    bufferManager.draw(g)
    listeners.forEach { listener ->
      listener.afterBitmapBufferDrawn(g)
    }
  }

  private fun LuxGraphicsState.applyToGraphics(graphics: Graphics2D, updateClip: Boolean) {
    graphics.color = foregroundColor
    graphics.background = backgroundColor
    graphics.transform = transform
    if (updateClip) {
      // The clip is assigned after the transform, and Graphics2D interprets it in user space.
      // Mapping userClip through the inverse transform keeps it at the same device-space location,
      // which is why a transform change needs the clip recomputed.
      graphics.clip = LuxTransform.transformShape(userClip, transform.createInverse())
    }
    graphics.font = font
    graphics.setRenderingHint(
      RenderingHints.KEY_FRACTIONALMETRICS,
      fractionalMetricsAwtHint(fractionalMetrics),
    )
    graphics.setRenderingHint(
      RenderingHints.KEY_TEXT_ANTIALIASING,
      textAliasing.toAwtHint(),
    )
    val composite = composite
    // The stub is turned into XOR mode with its color; every other composite is set directly.
    if (composite is XorCompositeStub) {
      graphics.setXORMode(composite.color)
    }
    else {
      graphics.composite = composite
    }
    graphics.stroke = stroke
    // Set last because setting the color also replaces the paint, so the paint from state wins
    // over the foreground color.
    graphics.paint = paint
  }

  private fun LuxGraphicsState.applyChange(change: LxStateChange) {
    // Mutates the shared state. The transform is updated in place on the existing object, and a
    // null clip shape clears the clip. A paint that converts to null leaves the previous paint in
    // effect. An unknown change type throws, which aborts the rest of the batch.
    when (change) {
      is LxTransformStateChange -> transform.setTransform(change.transform.fromLx())
      is LxClipStateChange -> userClip = change.shape?.fromLx()
      is LxBackgroundColorStateChange -> backgroundColor = change.color.toColor()
      is LxPaintStateChange -> change.paint.fromLx()?.let { paint = it }
      is LxStrokeStateChange -> stroke = change.strokeShape.fromLx()
      is LxCompositeStateChange -> composite = change.fromLx()
      is LxFontStateChange -> font = change.font.fromLx()
      is LxAliasingStateChange -> {
        fractionalMetrics = change.fractionalMetrics
        textAliasing = change.textAliasing
      }

      else -> error(decodeString(614980440 - 20559, 614980440 + 6942, 97096940623643L.toInt()) + change)
    }
  }

  private fun LxPaint.fromLx(): Paint? {
    // Cycle mode and color space are used as ordinals into the AWT enums, so out-of-range values
    // throw. Fractions and colors are passed through as the parallel arrays the AWT gradients
    // expect.
    return when (this) {
      is LxColorPaint -> color.toColor()
      is LxGradientPaint -> GradientPaint(point1.fromLxDouble(), color1.toColor(), point2.fromLxDouble(), color2.toColor(), isCyclic)
      is LxRadialGradientPaint -> RadialGradientPaint(
        centerPoint.fromLxDouble(), radius,
        focusPoint.fromLxDouble(),
        fractions,
        colors.map { it.toColor() }.toTypedArray(),
        MultipleGradientPaint.CycleMethod.entries[cycleMode],
        MultipleGradientPaint.ColorSpaceType.entries[colorSpace], transform.fromLx(),
      )
      is LxLinearGradientPaint -> LinearGradientPaint(
        startPoint.fromLxDouble(), endPoint.fromLxDouble(),
        fractions,
        colors.map { it.toColor() }.toTypedArray(),
        MultipleGradientPaint.CycleMethod.entries[cycleMode],
        MultipleGradientPaint.ColorSpaceType.entries[colorSpace], transform.fromLx()
      )
      is LxTexturePaint -> {
        // Returning null here keeps the previous paint, through applyChange.
        val cachedImage = image.fromLx() ?: return null
        // a HiDPI image is replaced by its buffered delegate when it has one
        val textureImage = (cachedImage as? HiDPIImage)?.delegate as? BufferedImage ?: cachedImage

        // The anchor rectangle fixes where one copy of the texture tile sits in user space.
        TexturePaint(textureImage, Rectangle2D.Double(anchor.x, anchor.y, anchor.width, anchor.height))
      }
      else -> error(decodeString(-893766330 + 52317, -893766330 + 55302, 70921901252016L.toInt()) + this)
    }
  }

  private fun initLambda(it: List<LxDrawOperation>) {
    // Empty batches are ignored entirely and do not even clear noDrawCommandReceivedYet.
    if (it.isEmpty()) return
    noDrawCommandReceivedYet = false

    // With no buffer yet, the batch is appended to the pending list, and no repaint is triggered
    // until doRecreateBitmap replays it.
    if (!bufferManager.hasBuffer()) {
      drawOperationsBuffer.addAll(it)
      return
    }

    // The registry flag chooses between deferring the batch to the Swing event queue and drawing
    // it on the calling thread.
    if (Registry.`is`(decodeString(132380700 + 21301, 132380700 + 10475, 95399945983808L.toInt()))) {
      SwingUtilities.invokeLater { processDrawOperations(it) }
    }
    else {
      processDrawOperations(it)
    }
  }

  // Every instance can absorb any other BitmapUpdate, so the queue never holds more than one, and
  // running it rebuilds the bitmap once.
  private inner class BitmapUpdate : Update(Any()) {
    override fun run() {
      doRecreateBitmap()
    }

    override fun canEat(update: Update): Boolean {
      return update is BitmapUpdate
    }
  }

  companion object {
    /**
     * Filled by two unpackChunks passes into one 40-slot table, and the second pass starts at the
     * slot count returned by the first. decodedStrings is the matching cache.
     */
    private val packedStrings = arrayOfNulls<String>(40).also { strings ->
      val count = unpackChunks("", 8, 82, strings, 0, ::rendererChunkKey)
      unpackChunks("", 4, 80, strings, count, ::rendererChunkKey)
    }
    private val decodedStrings = arrayOfNulls<String>(40)

    private val packedCompanionStrings = arrayOfNulls<String>(2).also { strings ->
      unpackChunks("", 65, 3, strings, 0, ::companionChunkKey)
    }
    private val decodedCompanionStrings = arrayOfNulls<String>(2)

    /**
     * Looked up on every access rather than stored.
     */
    private val luxService: LuxClientService
      get() = LuxClientService.getInstance()

    private fun useVolatileBuffer(): Boolean {
      val seed = 75169517256785L.toInt()
      // On Windows without image acceleration, the result is false whatever the registry says.
      // Everywhere else, the registry flag alone decides.
      if (SystemInfo.isWindows) {
        val isAccelerated = GraphicsEnvironment.getLocalGraphicsEnvironment()
          .defaultScreenDevice.defaultConfiguration.imageCapabilities.isAccelerated
        logger.debug { decodeCompanionString(-1000326240 - 21094, 1000326240 + 31032, seed) + isAccelerated }
        if (!isAccelerated) return false
      }
      return Registry.`is`(decodeCompanionString(-1000326240 - 21093, -1000326240 - 39923, seed))
    }

    // splits a packed table of length-prefixed chunks and unmasks every chunk
    private fun unpackChunks(
      packed: String,
      firstLength: Int,
      mask: Int,
      target: Array<String?>,
      start: Int,
      key: (Int) -> Int,
    ): Int {
      // Each chunk is unmasked character by character with mask xor key(index % 7). The character
      // after a chunk holds the length of the next chunk. The return value is the next free slot,
      // which lets a second call continue filling the same table.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (mask xor key(index % 7))).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) return count
        length = packed[position].code
        position++
      }
    }

    /**
     * Called only with index % 7, so positions 0 to 5 have their own values and position 6 uses
     * the else branch.
     */
    private fun rendererChunkKey(index: Int): Int = when (index) {
      0 -> 27; 1 -> 94; 2 -> 91; 3 -> 31; 4 -> 64; 5 -> 74
      else -> 22
    }

    private fun companionChunkKey(index: Int): Int = when (index) {
      0 -> 63; 1 -> 67; 2 -> 82; 3 -> 47; 4 -> 127; 5 -> 74
      else -> 61
    }

    /**
     * Both decoders share decode and differ only in their table, cache, constant mask and shift
     * lookup.
     */
    private fun decodeString(id: Int, salt: Int, seed: Int): String =
      decode(id, salt, seed, 0x1c32, packedStrings, decodedStrings, ::rendererShift)

    private fun decodeCompanionString(id: Int, salt: Int, seed: Int): String =
      decode(id, salt, seed, 0x296b, packedCompanionStrings, decodedCompanionStrings, ::companionShift)

    // decodes a table entry once with a rolling xor key and caches the result
    private fun decode(
      id: Int,
      salt: Int,
      seed: Int,
      mask: Int,
      packed: Array<String?>,
      cache: Array<String?>,
      shiftFor: (Int) -> Int,
    ): String {
      // The slot comes from id, seed and mask, keeping the low 16 bits, and must fall within the
      // table size. A cached entry returns early, so each slot is decoded at most once.
      val index = (id xor seed xor mask) and 0xffff
      cache[index]?.let { return it }
      val chars = packed[index]!!.toCharArray()
      // The first character's low byte selects a shift through the lookup. The low byte and the
      // second byte of salt xor seed, each reduced by the shift and wrapped into 0..255, seed two
      // keys. One key serves even positions and the other serves odd positions.
      val shift = shiftFor(chars[0].code and 0xff)
      val mixed = salt xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Each key rotates right by three within eight bits and absorbs the decoded character,
          // so every character depends on the ones decoded before it at the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls for the same slot return the same instance.
      val decoded = String(chars).intern()
      cache[index] = decoded
      return decoded
    }

    /**
     * Maps a byte value to the shift used by decode; values outside the listed cases fall to else.
     */
    private fun rendererShift(value: Int): Int = when (value) {
      0 -> 143; 1 -> 246; 2 -> 134; 3 -> 208; 4 -> 17; 5 -> 125; 6 -> 176; 7 -> 203
      8 -> 226; 9 -> 44; 10 -> 97; 11 -> 168; 12 -> 124; 13 -> 20; 14 -> 23; 15 -> 69
      16 -> 227; 17 -> 112; 18 -> 207; 19 -> 144; 20 -> 21; 21 -> 117; 22 -> 222; 23 -> 163
      24 -> 179; 25 -> 43; 26 -> 56; 27 -> 237; 28 -> 181; 29 -> 197; 30 -> 47; 31 -> 80
      32 -> 229; 33 -> 202; 34 -> 137; 35 -> 14; 36 -> 70; 37 -> 160; 38 -> 126; 39 -> 133
      40 -> 86; 41 -> 67; 42 -> 110; 43 -> 111; 44 -> 140; 45 -> 11; 46 -> 5; 47 -> 205
      48 -> 119; 49 -> 166; 50 -> 88; 51 -> 248; 52 -> 101; 53 -> 196; 54 -> 32; 55 -> 132
      56 -> 72; 57 -> 75; 58 -> 15; 59 -> 175; 60 -> 118; 61 -> 255; 62 -> 7; 63 -> 186
      64 -> 151; 65 -> 95; 66 -> 63; 67 -> 159; 68 -> 173; 69 -> 84; 70 -> 224; 71 -> 225
      72 -> 60; 73 -> 18; 74 -> 152; 75 -> 107; 76 -> 245; 77 -> 6; 78 -> 1; 79 -> 180
      80 -> 113; 81 -> 250; 82 -> 155; 83 -> 22; 84 -> 98; 85 -> 236; 86 -> 232; 87 -> 59
      88 -> 217; 89 -> 244; 90 -> 2; 91 -> 170; 92 -> 221; 93 -> 171; 94 -> 103; 95 -> 120
      96 -> 58; 97 -> 128; 98 -> 214; 99 -> 16; 100 -> 211; 101 -> 55; 102 -> 28; 103 -> 249
      104 -> 165; 105 -> 218; 106 -> 94; 107 -> 49; 108 -> 194; 109 -> 247; 110 -> 216; 111 -> 198
      112 -> 251; 113 -> 135; 114 -> 100; 115 -> 199; 116 -> 209; 117 -> 131; 118 -> 102; 119 -> 215
      120 -> 57; 121 -> 78; 122 -> 53; 123 -> 38; 124 -> 228; 125 -> 254; 126 -> 129; 127 -> 10
      128 -> 138; 129 -> 161; 130 -> 104; 131 -> 188; 132 -> 193; 133 -> 212; 134 -> 219; 135 -> 64
      136 -> 167; 137 -> 61; 138 -> 184; 139 -> 223; 140 -> 204; 141 -> 79; 142 -> 136; 143 -> 116
      144 -> 13; 145 -> 36; 146 -> 35; 147 -> 45; 148 -> 239; 149 -> 178; 150 -> 240; 151 -> 73
      152 -> 139; 153 -> 164; 154 -> 25; 155 -> 213; 156 -> 189; 157 -> 122; 158 -> 33; 159 -> 121
      160 -> 206; 161 -> 191; 162 -> 40; 163 -> 99; 164 -> 74; 165 -> 66; 166 -> 27; 167 -> 31
      168 -> 241; 169 -> 46; 170 -> 147; 171 -> 77; 172 -> 234; 173 -> 3; 174 -> 238; 175 -> 174
      176 -> 41; 177 -> 177; 178 -> 96; 179 -> 9; 180 -> 153; 181 -> 162; 182 -> 39; 183 -> 71
      184 -> 34; 185 -> 231; 186 -> 42; 187 -> 183; 188 -> 169; 189 -> 253; 190 -> 233; 191 -> 0
      192 -> 62; 193 -> 172; 194 -> 89; 195 -> 48; 196 -> 156; 197 -> 24; 198 -> 65; 199 -> 142
      200 -> 54; 201 -> 146; 202 -> 37; 203 -> 29; 204 -> 148; 205 -> 19; 206 -> 130; 207 -> 243
      208 -> 83; 209 -> 92; 210 -> 52; 211 -> 106; 212 -> 105; 213 -> 190; 214 -> 149; 215 -> 187
      216 -> 127; 217 -> 109; 218 -> 210; 219 -> 230; 220 -> 252; 221 -> 195; 222 -> 150; 223 -> 145
      224 -> 158; 225 -> 200; 226 -> 182; 227 -> 81; 228 -> 85; 229 -> 12; 230 -> 108; 231 -> 114
      232 -> 192; 233 -> 185; 234 -> 220; 235 -> 115; 236 -> 154; 237 -> 91; 238 -> 76; 239 -> 123
      240 -> 93; 241 -> 201; 242 -> 90; 243 -> 157; 244 -> 87; 245 -> 30; 246 -> 4; 247 -> 242
      248 -> 235; 249 -> 141; 250 -> 68; 251 -> 50; 252 -> 26; 253 -> 51; 254 -> 8
      else -> 82
    }

    /**
     * The lookup used by decodeCompanionString, read in the same way as rendererShift.
     */
    private fun companionShift(value: Int): Int = when (value) {
      0 -> 121; 1 -> 177; 2 -> 136; 3 -> 219; 4 -> 180; 5 -> 231; 6 -> 24; 7 -> 11
      8 -> 161; 9 -> 175; 10 -> 168; 11 -> 27; 12 -> 8; 13 -> 173; 14 -> 9; 15 -> 76
      16 -> 106; 17 -> 189; 18 -> 141; 19 -> 58; 20 -> 223; 21 -> 7; 22 -> 86; 23 -> 162
      24 -> 29; 25 -> 241; 26 -> 232; 27 -> 102; 28 -> 149; 29 -> 249; 30 -> 41; 31 -> 54
      32 -> 103; 33 -> 125; 34 -> 36; 35 -> 47; 36 -> 207; 37 -> 203; 38 -> 155; 39 -> 170
      40 -> 17; 41 -> 204; 42 -> 95; 43 -> 127; 44 -> 208; 45 -> 139; 46 -> 150; 47 -> 198
      48 -> 6; 49 -> 212; 50 -> 226; 51 -> 5; 52 -> 48; 53 -> 114; 54 -> 165; 55 -> 105
      56 -> 163; 57 -> 174; 58 -> 35; 59 -> 31; 60 -> 34; 61 -> 40; 62 -> 59; 63 -> 69
      64 -> 88; 65 -> 253; 66 -> 14; 67 -> 246; 68 -> 196; 69 -> 126; 70 -> 142; 71 -> 123
      72 -> 49; 73 -> 205; 74 -> 70; 75 -> 94; 76 -> 132; 77 -> 82; 78 -> 210; 79 -> 195
      80 -> 68; 81 -> 101; 82 -> 99; 83 -> 111; 84 -> 21; 85 -> 154; 86 -> 147; 87 -> 3
      88 -> 200; 89 -> 206; 90 -> 183; 91 -> 254; 92 -> 65; 93 -> 63; 94 -> 243; 95 -> 77
      96 -> 30; 97 -> 115; 98 -> 187; 99 -> 66; 100 -> 199; 101 -> 62; 102 -> 134; 103 -> 245
      104 -> 237; 105 -> 137; 106 -> 32; 107 -> 217; 108 -> 110; 109 -> 240; 110 -> 118; 111 -> 120
      112 -> 158; 113 -> 55; 114 -> 130; 115 -> 89; 116 -> 248; 117 -> 227; 118 -> 4; 119 -> 216
      120 -> 67; 121 -> 1; 122 -> 83; 123 -> 209; 124 -> 133; 125 -> 211; 126 -> 23; 127 -> 197
      128 -> 100; 129 -> 10; 130 -> 107; 131 -> 213; 132 -> 91; 133 -> 188; 134 -> 202; 135 -> 44
      136 -> 109; 137 -> 171; 138 -> 20; 139 -> 12; 140 -> 236; 141 -> 98; 142 -> 167; 143 -> 251
      144 -> 233; 145 -> 143; 146 -> 52; 147 -> 43; 148 -> 104; 149 -> 16; 150 -> 166; 151 -> 97
      152 -> 235; 153 -> 222; 154 -> 178; 155 -> 38; 156 -> 87; 157 -> 172; 158 -> 50; 159 -> 72
      160 -> 228; 161 -> 181; 162 -> 60; 163 -> 108; 164 -> 146; 165 -> 215; 166 -> 255; 167 -> 190
      168 -> 0; 169 -> 53; 170 -> 25; 171 -> 75; 172 -> 185; 173 -> 247; 174 -> 179; 175 -> 117
      176 -> 78; 177 -> 15; 178 -> 129; 179 -> 116; 180 -> 64; 181 -> 144; 182 -> 92; 183 -> 13
      184 -> 169; 185 -> 79; 186 -> 153; 187 -> 151; 188 -> 37; 189 -> 93; 190 -> 160; 191 -> 184
      192 -> 239; 193 -> 140; 194 -> 192; 195 -> 61; 196 -> 138; 197 -> 18; 198 -> 26; 199 -> 176
      200 -> 51; 201 -> 71; 202 -> 191; 203 -> 122; 204 -> 148; 205 -> 46; 206 -> 224; 207 -> 234
      208 -> 56; 209 -> 194; 210 -> 90; 211 -> 145; 212 -> 112; 213 -> 128; 214 -> 84; 215 -> 252
      216 -> 33; 217 -> 220; 218 -> 218; 219 -> 159; 220 -> 242; 221 -> 156; 222 -> 57; 223 -> 164
      224 -> 244; 225 -> 152; 226 -> 229; 227 -> 73; 228 -> 119; 229 -> 135; 230 -> 19; 231 -> 39
      232 -> 2; 233 -> 131; 234 -> 186; 235 -> 193; 236 -> 81; 237 -> 221; 238 -> 28; 239 -> 80
      240 -> 225; 241 -> 74; 242 -> 157; 243 -> 42; 244 -> 45; 245 -> 250; 246 -> 182; 247 -> 214
      248 -> 85; 249 -> 96; 250 -> 113; 251 -> 201; 252 -> 230; 253 -> 124; 254 -> 238
      else -> 22
    }
  }
}
