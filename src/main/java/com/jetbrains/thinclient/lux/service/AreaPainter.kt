/*
 * Collects the on-screen regions of two kinds of controls, Lux panels and Be controls, into `Area`
 * shapes in `drawComponent` coordinates, then fills them with translucent colors read from the
 * registry. A caller passes components with their ancestors to `handleComponent`, then calls
 * `paint` once. Trees, tables and lists that are not inside a control have their cell renderers
 * inspected through `handleRenderersIfNeeded` and `handleRenderer`. Registry keys and a client
 * property key come from `decodeString`, which decodes entries of a string table unpacked once in
 * the companion's initializer and caches them.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Accumulates shapes across calls, so one instance serves one painting pass over one `Graphics2D`.
 */
private class AreaPainter(val drawComponent: java.awt.Component, val g: Graphics2D) {
  /**
   * Union of Be regions, with Lux controls nested in them cut out.
   */
  private val beControlShape = Area()
  private val luxControlShape = Area()
  /**
   * Rectangle outlines of Lux controls nested inside Be controls, drawn opaque in `paint`.
   */
  private val beControlLine = GeneralPath()

  /**
   * The first element of `parents` is skipped before searching for the nearest Lux or Be ancestor.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // nearest enclosing Lux or Be control
    val parent = parents.skip(1).find { it.isLuxControl() || it.isBeControl() }
    // A control nested in one of its own kind adds nothing, since the outer one's area already
    // covers it.
    if (component.isBeControl() && parent?.isBeControl() == true) return
    if (component.isLuxControl() && parent?.isLuxControl() == true) return
    if (component.isBeControl()) {
      val bounds = component.visibleBounds(drawComponent)
      beControlShape.add(Area(bounds))
      if (parent?.isLuxControl() == true) {
        // This cut only survives if the enclosing Lux area was added earlier, so components must
        // be visited parents first; a later `add` would cover the hole again.
        luxControlShape.subtract(Area(bounds))
      }
      return
    }
    if (component.isLuxControl()) {
      val bounds = component.visibleBounds(drawComponent)
      luxControlShape.add(Area(bounds))
      if (parent?.isBeControl() == true) {
        beControlLine.append(bounds, false)
        beControlShape.subtract(Area(bounds))
      }
      return
    }
    // A plain component inside a Lux panel is punched out of both shapes, leaving it
    // unhighlighted.
    if (parent?.isLuxControl() == true) {
      val bounds = component.visibleBounds(drawComponent)
      luxControlShape.subtract(Area(bounds))
      beControlShape.subtract(Area(bounds))
      return
    }
    // Anything under a Be control is already covered, so renderers are only inspected elsewhere.
    if (parent?.isBeControl() != true) {
      handleRenderersIfNeeded(component)
    }
  }

  fun handleRenderersIfNeeded(component: JComponent) {
    // When this flag is false, only the first row is rendered, and `handleRenderer` then paints
    // the whole component based on it.
    val preciseHighlighting = Registry.get(decodeString(-405337656, 405314149, 40454702278483L.toInt())).asBoolean()
    (component as? JTree)?.run {
      for (row in 0 until rowCount) {
        val treePath = getPathForRow(row)
        val node = treePath.lastPathComponent
        // Each row is rendered unselected, collapsed, as a leaf and unfocused; setting the bounds
        // to the row bounds places it in tree coordinates for `handleRenderer`.
        val rendererComponent = cellRenderer.getTreeCellRendererComponent(
          this, node, false, false, true,
          row, false
        )
        rendererComponent.bounds = getRowBounds(row)
        handleRenderer(component, rendererComponent, node, preciseHighlighting)
        if (!preciseHighlighting) break
      }
      return
    }
    (component as? JTable)?.run {
      for (row in 0 until rowCount) {
        for (col in 0 until columnCount) {
          val data = getValueAt(row, col)
          val rendererComponent = getCellRenderer(row, col).getTableCellRendererComponent(
            this, data, false, false, row, col
          )
          rendererComponent.bounds = getCellRect(row, col, false)
          handleRenderer(component, rendererComponent, data, preciseHighlighting)
        }
        // The break comes after all columns, so in the coarse mode every cell of row 0 is still
        // checked.
        if (!preciseHighlighting) break
      }
      return
    }
    (component as? JList<*>)?.run {
      for (row in 0 until model.size) {
        val data = model.getElementAt(row)
        @Suppress("UNCHECKED_CAST")
        val renderer = cellRenderer as ListCellRenderer<Any?>
        val rendererComponent = renderer.getListCellRendererComponent(
          this, data, row, false, false
        )
        rendererComponent.bounds = getCellBounds(row, row)
        handleRenderer(component, rendererComponent, data, preciseHighlighting)
        if (!preciseHighlighting) break
      }
    }
  }

  fun handleRenderer(component: JComponent, rendererComponent: java.awt.Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // A lazy, pre-order sequence of visible Lux or Be components within the renderer.
    val iterable = UIUtil.uiTraverser(rendererComponent)
      .preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { it.isLuxControl() || it.isBeControl() }
    // Rows whose value is a `BeControl` model object skip the per-control pass and fall to the
    // whole-component branch.
    if (preciseHighlighting && !nodeValue.isBeControlData()) {
      // Renderers are not in the live hierarchy, so their children need layout before their bounds
      // mean anything.
      UIUtil.layoutRecursively(rendererComponent)
      val visibleRect = rendererComponent.bounds.intersection(component.visibleRect)
      if (visibleRect.isEmpty) return
      for (control in iterable) {
        val whereToPut = when {
          control.isBeControl() -> beControlShape
          control.isLuxControl() -> luxControlShape
          else -> continue
        }
        // The control's rectangle is clipped to the renderer's own size; empty results are
        // skipped.
        val controlVisibleRect = SwingUtilities.convertRectangle(control, control.bounds, rendererComponent)
          .intersection(java.awt.Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        val bounds = when {
          controlVisibleRect.isEmpty -> continue
          else -> {
            // Offsetting by the renderer's position, set from the row or cell bounds, turns
            // renderer coordinates into the component's, which are then converted to
            // `drawComponent` coordinates.
            controlVisibleRect.x = controlVisibleRect.x + rendererComponent.x
            controlVisibleRect.y = controlVisibleRect.y + rendererComponent.y
            SwingUtilities.convertRectangle(component, controlVisibleRect, drawComponent)
          }
        }
        whereToPut.add(Area(bounds))
      }
    }
    else {
      val bounds = component.visibleBounds(drawComponent)
      // `first()` yields null for an empty sequence; the nullable-receiver checks then return
      // false, so only `BeControl` data still paints.
      val control = iterable.first()
      // Priority is Be control, then Be data, then Lux; for example, a list whose first renderer
      // holds a Lux panel gets its whole visible area painted in the Lux color.
      when {
        control.isBeControl() -> beControlShape.add(Area(bounds))
        nodeValue.isBeControlData() -> beControlShape.add(Area(bounds))
        control.isLuxControl() -> luxControlShape.add(Area(bounds))
      }
    }
  }

  private fun JComponent.visibleBounds(drawComponent: java.awt.Component): Rectangle =
    SwingUtilities.convertRectangle(this, visibleRect, drawComponent)

  fun paint() {
    val luxColor = getColor(Registry.get(decodeString(293775452, 293765946, 140470906586826L.toInt())),
                            Registry.get(decodeString(293775455, -293795725, 140470906586826L.toInt())))
    val beColor = getColor(Registry.get(decodeString(293775454, 293774162, 140470906586826L.toInt())),
                           Registry.get(decodeString(293775449, 293779717, 140470906586826L.toInt())))
    // Lux is filled first, so Be color lies on top where the shapes overlap.
    if (!luxControlShape.isEmpty) {
      g.color = luxColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beColor
      g.fill(beControlShape)
    }
    // The outline uses the Be color at full alpha so nested Lux boundaries stand out over the
    // fill.
    g.color = UIUtil.toAlpha(beColor, 255)
    g.draw(beControlLine)
  }

  private fun java.awt.Component?.isBeControl(): Boolean =
    if (this is JComponent && getClientProperty(decodeString(-883290455, 883282636, 69377490001979L.toInt())) != null) {
      true
    }
    else {
      this is BeControlsAccessibleJPanel
    }

  private fun java.awt.Component?.isLuxControl(): Boolean =
    this is LuxFrontendPanel

  private fun Any?.isBeControlData(): Boolean =
    this is BeControl

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color =
    UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())

  companion object {
    // keys applied by character position while unpacking the string table
    private val CHUNK_KEYS = intArrayOf(89, 34, 28, 67, 92, 97, 92)

    // key chosen by the first character of a string table entry
    private val BYTE_KEYS = intArrayOf(
      77, 17, 121, 84, 220, 71, 32, 223, 120, 172, 43, 227, 142, 122, 36, 254,
      13, 34, 135, 218, 12, 169, 20, 119, 116, 196, 168, 215, 25, 48, 236, 170,
      46, 68, 252, 24, 148, 40, 190, 250, 89, 155, 35, 166, 1, 209, 59, 233,
      126, 194, 98, 123, 103, 247, 165, 55, 130, 139, 228, 81, 105, 7, 152, 141,
      144, 70, 208, 69, 95, 27, 88, 206, 255, 203, 87, 154, 106, 56, 97, 82,
      147, 174, 150, 241, 226, 167, 6, 157, 99, 246, 185, 217, 231, 115, 238, 92,
      76, 213, 205, 86, 61, 178, 186, 221, 114, 219, 16, 188, 104, 249, 164, 128,
      124, 132, 78, 19, 28, 49, 39, 210, 171, 109, 160, 243, 151, 118, 52, 117,
      137, 240, 41, 187, 57, 133, 195, 180, 216, 184, 235, 94, 161, 176, 14, 9,
      58, 207, 125, 8, 199, 127, 111, 72, 189, 175, 42, 138, 183, 156, 96, 149,
      107, 211, 229, 45, 225, 244, 198, 18, 158, 64, 60, 63, 191, 23, 129, 140,
      201, 110, 143, 73, 38, 197, 179, 222, 90, 177, 230, 4, 37, 202, 91, 74,
      134, 80, 66, 232, 3, 100, 200, 67, 101, 50, 234, 65, 136, 253, 163, 15,
      193, 10, 102, 108, 31, 162, 0, 173, 93, 131, 251, 30, 159, 75, 248, 54,
      33, 85, 242, 182, 79, 83, 192, 212, 62, 181, 2, 22, 11, 44, 224, 29,
      237, 5, 153, 204, 146, 113, 21, 239, 145, 26, 214, 53, 51, 47, 112, 245
    )

    // Encoded entries filled once in `init`; `decodedStrings` caches their decoded forms at
    // matching indices.
    private val packedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(15)
      val count = unpackStrings("", 13, 22, strings, 0)
      // The second call starts at the count returned by the first, so its entries follow on in the
      // same array.
      unpackStrings("", 17, 84, strings, count)
      packedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // Splits length-prefixed chunks out of the data and stores them from the start index on
    private fun unpackStrings(data: String, firstLength: Int, salt: Int, target: Array<String?>, start: Int): Int {
      // Each chunk's characters are XORed with `salt` xor a `CHUNK_KEYS` value chosen by position
      // modulo 7; after a chunk, the next character gives the next chunk's length, and the
      // returned count is the next free index.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = data.substring(offset, offset + length).toCharArray()
        var position = 0
        do {
          chars[position] = (chars[position].code xor (salt xor CHUNK_KEYS[position % 7])).toChar()
          position++
        }
        while (position < chars.size)
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= data.length) return count
        length = data[offset].code
        offset++
      }
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // The index is the low 16 bits of `selector ^ salt ^ 0xffffae9f` and must fall within the 15
      // table slots.
      val index = (selector xor salt xor 0xffffae9f.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = packedStrings[index]!!.toCharArray()
        val key = BYTE_KEYS[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Even and odd positions get separate keys from the low and second bytes of `seed ^ salt`,
        // minus `key`, wrapped into 0..255; for example, low byte 16 with key 77 gives 16 - 77 =
        // -61, then 195.
        var evenKey = (mixed and 0xff) - key
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - key
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by 3 within a byte, then XORed with the decoded character;
            // for example, 195 (11000011) rotates to 120 (01111000).
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
