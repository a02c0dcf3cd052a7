/*
 * Shows a clickable toolbar item made of an icon, a status label and a host-name label, all kept
 * in sync with an action's `Presentation`. The constructor copies the presentation's current
 * values into the labels. A property-change listener then routes later text, tooltip, icon and
 * status changes to the matching child. Mouse events update the rollover and pressed flags, which
 * drive `getPopState`, the painted background and, on release, `performAction`. A companion object
 * holds a string table that is built once and decoded entry by entry on demand.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

/**
 * `presentation` is the source of the labels' text, icon, tooltip and status, and is also passed
 * into every action event; `place` goes into the event and the click statistics.
 */
internal class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {

  /**
   * Records whether `hostLabel` is currently a child, so `updateShowState` never adds it twice or
   * removes it when absent; `backgroundColor` also reads it to suppress the hover fill while the
   * label is hidden.
   */
  private var _shouldShow : Boolean = true

  val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * The console icon is only an initial value; the init block replaces it with `presentation.icon`
   * straight away.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  /**
   * Like the other two child labels, it re-offers its mouse events to the panel through
   * `fixHoveringOnMainToolbar`.
   */
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val statusLabel = object: StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  /**
   * Used only under the classic UI, both for painting the background and for refreshing in
   * `updateUI`.
   */
  private val look: ActionButtonLook = ActionButtonLook.SYSTEM_LOOK

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()
    // Under the new UI the empty border is replaced by one with a 3-pixel top inset.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    background = JBColor.PanelBackground
    isFocusable = ScreenReader.isActive() // when screen reader is on, we allow focus on this item
    // Enabling mouse events lets `processMouseEvent` run on this panel even though no mouse
    // listener is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // A null presentation text leaves the host label unchanged; the `text` setter writes to
    // `hostLabel`.
    presentation.text?.let { text = it }
    iconLabel.icon = presentation.icon
    // The initial status comes from a client property, and its two components are passed to the
    // status label.
    val statusLabelUpdate = presentation.getClientProperty<StatusLabelUpdate>(UnattendedHostMenuLabelAction.STATUS_KEY)
    if (statusLabelUpdate != null) {
      val (kind, message) = statusLabelUpdate
      statusLabel.updateStatus(kind, message)
    }

    // Each branch casts the new value with `as?`, so a value of an unexpected type is ignored. The
    // tooltip branch is the exception: it passes a null value through, which clears the tooltip.
    presentation.addPropertyChangeListener { e ->
      val stringKey = 25619904955542L.toInt()
      when (e.propertyName) {
        // Each property name is looked up in the string table on every event, but after the first
        // lookup `decodeString` returns the cached string.
        decodeString(425060010 - 9027, 425060010 - 26248, stringKey) -> (e.newValue as? String)?.let { text = it }
        decodeString(425060010 - 9028, -425060010 - 2772, stringKey) -> tooltipText = e.newValue as? String
        decodeString(425060010 - 9029, 425060010 - 16306, stringKey) -> (e.newValue as? Icon)?.let { obj -> iconLabel.icon = obj }
        // The status key is matched by its `toString()` form, because `propertyName` is a plain
        // string.
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> (e.newValue as? StatusLabelUpdate)?.let {(kind, message) ->  statusLabel.updateStatus(kind,message)}
      }
    }
    // During construction `myRollover` is still false, so the pop state is not PUSHED or POPPED.
    // The getter therefore returns the named theme color.
    background = backgroundColor

    // The order of these calls sets the left-to-right order of the children in the X-axis box
    // layout.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  /**
   * Does nothing unless `place` equals one particular decoded string. Otherwise it re-sends the
   * child's event to this panel's `processMouseEvent`, so hover and press over any label count as
   * hover and press over the whole item.
   */
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(1714395600 - 7517, -1714395600 + 23464, 117172717173640L.toInt())) {
      return
    }
    // forward the child's mouse event so the whole dropdown tracks hovering
    processMouseEvent(e)
  }

  /**
   * Repeated calls with the same value change nothing. When the host label is re-added, `add`
   * appends it, so it again becomes the last child.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (! _shouldShow) {
        add(hostLabel)
      }
    } else {
      if(_shouldShow) {
        remove(hostLabel)
      }
    }
    _shouldShow = shouldShow
  }
  /**
   * Both the getter and the setter go through `hostLabel`; the panel keeps no text of its own.
   */
  private var text: String
    get() = hostLabel.text
    set(value) {
      hostLabel.text = value
    }

  /**
   * The setter does not write the label's tooltip; it goes through `updateToolTipText`, which
   * works on the panel itself.
   */
  private var tooltipText: String?
    get() = hostLabel.toolTipText
    set(value) {
      updateToolTipText(value)
    }

  /**
   * The classic UI delegates all background painting to `look`; the new UI paints a rounded fill,
   * and only while the item is hovered or pressed.
   */
  override fun paintComponent(g: Graphics) {
    if (!ExperimentalUI.isNewUI()) {
      look.paintBackground(g, this)
      return
    }
    paintBackgroundNewUi(g)
  }

  private fun paintBackgroundNewUi(g: Graphics) {
    // In the NORMAL state nothing is painted, so the non-opaque panel shows the header behind it.
    if (getPopState() == ActionButtonComponent.NORMAL) {
      return
    }

    val r = Rectangle(size)
    // `backgroundColor` is null while hovered with the host label hidden, and then painting stops
    // here.
    val backgroundColor: Color = this.backgroundColor?:return

    // A copy of the graphics context is used so the rendering hints do not leak to other painting;
    // it is disposed in `finally` even if filling throws.
    val g2d = (g.create() as Graphics2D)
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      // The theme's hover arc is used as both the horizontal and the vertical corner diameter.
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().getFloat()
      g2d.color = backgroundColor
      g2d.fill(RoundRectangle2D.Float(r.x.toFloat(), r.y.toFloat(), r.width.toFloat(), r.height.toFloat(), arc, arc))
    }
    finally {
      g2d.dispose()
    }
  }

  /**
   * Under the classic UI this refreshes only `look` and skips the panel's own look-and-feel
   * update.
   */
  override fun updateUI() {
    if (!ExperimentalUI.isNewUI()) {
      // the look is not yet assigned while the superclass constructor runs
      if (look != null) {
        look.updateUI()
      }
      return
    }
    super.updateUI()
  }

  /**
   * When the IDE help tooltip is enabled, any previous help tooltip is disposed first, and a new
   * one is installed only for a non-empty description; a null or empty description therefore
   * leaves no tooltip. When it is disabled, a plain Swing tooltip is set on the panel.
   */
  private fun updateToolTipText(description: @Nls String?) {
    // show only AWT tooltips while the IDE help tooltip is disabled
    if (UISettings.isIdeHelpTooltipEnabled) {
      HelpTooltip.dispose(this)
    }
    else {
      setToolTipText(description)
      return
    }

    if (!description.isNullOrEmpty()) {
      HelpTooltip()
        .setDescription(description)
        .installOn(this)
    }
  }

  /**
   * Returns true for events with the META modifier or for any button other than the left one, so
   * those clicks neither press nor trigger the item.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    if (e.isMetaDown) {
      return true
    }
    return e.button != MouseEvent.BUTTON1
  }

  /**
   * Builds a toolbar `AnActionEvent` from this component's data context and returns early if the
   * panel is disabled. It then runs the action inside the action manager's callbacks. Only if the
   * action actually ran does it record the click and ask the enclosing toolbar to refresh its
   * actions asynchronously.
   */
  private fun performAction(e: MouseEvent) {
    val dataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(
      dataContext, presentation, place, ActionUiKind.TOOLBAR, e
    )
    if (!isEnabled) {
      return
    }

    val manager = event.actionManager as ActionManagerEx
    val result = manager.performWithActionCallbacks(action, event) { actionPerformed(event) }
    if (!result.isPerformed) {
      return
    }

    // The statistics entry is written only when the event's input event is a mouse event.
    val performed = event.inputEvent is MouseEvent
    if (performed) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }

    ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
  }

  /**
   * Hides any help tooltip before the action runs, so the tooltip does not stay over a popup the
   * action may open.
   */
  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  /**
   * Works as a small state machine. For example, a left press while the pointer is over the item
   * sets `myMouseDown`, and the state becomes PUSHED; a release while `myRollover` is still true
   * then runs the action. If the pointer leaves first, MOUSE_EXITED clears `myRollover`, and the
   * release only resets the pressed flag. Enter and exit are tracked even when the item is
   * disabled.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) {
      return
    }
    val skipPress = checkSkipPressForEvent(e)
    if (e.id == MouseEvent.MOUSE_PRESSED) {
      if (skipPress || !isEnabled) {
        return
      }
      myMouseDown = true
      repaint()
    }
    else if (e.id == MouseEvent.MOUSE_RELEASED) {
      if (skipPress || !isEnabled) {
        return
      }
      myMouseDown = false
      if (myRollover) {
        performAction(e)
      }
      repaint()
    }
    else if (e.id == MouseEvent.MOUSE_ENTERED) {
      myRollover = true
      repaint()
    }
    else if (e.id == MouseEvent.MOUSE_EXITED) {
      myRollover = false
      repaint()
    }
  }

  /**
   * Keeps the width the box layout computes but fixes the height to the toolbar's default minimum
   * button height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Set on MOUSE_ENTERED and cleared on MOUSE_EXITED; together with `myMouseDown` it selects the
   * pop state.
   */
  private var myRollover: Boolean = false
  private var myMouseDown: Boolean = false

  /**
   * Checked in priority order: hovered and pressed gives PUSHED, hovered alone gives POPPED, focus
   * gives SELECTED, and anything else gives NORMAL. A disabled item can only be SELECTED or
   * NORMAL.
   */
  override fun getPopState(): Int {
    return if (myRollover && myMouseDown && isEnabled) ActionButtonComponent.PUSHED
    else if (myRollover && isEnabled) ActionButtonComponent.POPPED
    else if (isFocusOwner) ActionButtonComponent.SELECTED
    else ActionButtonComponent.NORMAL
  }

  /**
   * While hovered or pressed, returns the header color for that state, or null if the host label
   * is hidden. In every other state it returns the named color for a decoded key, with the
   * foreground color as the fallback.
   */
  private val backgroundColor: Color?
    get() {
      when (getPopState()) {
        ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> {
          if (!_shouldShow) return null
          return getHeaderBackgroundColor(this, getPopState())
        }
        else -> return JBColor.namedColor(decodeString(-1419921805, -1419935471, 18402514956677L.toInt()), JBColor.foreground())
      }
    }

  /**
   * Holds a 15-entry table of packed strings and a cache of the same size for their decoded forms.
   */
  companion object {

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Mask j % 7 is used for character j of a chunk, so the masks repeat every seven characters.
      val masks = intArrayOf(46, 102, 62, 127, 63, 9, 23)
      val table = arrayOfNulls<String>(15)
      var count = 0
      // two packed parts, each a first chunk followed by length-prefixed chunks
      var packed = ""
      // State for the first packed part: key 54, a first chunk of 6 characters, and reading from
      // position 0.
      var key = 54
      var chunkLength = 6
      var pos = 0
      var lastPart = false
      while (true) {
        // Each character is XORed with the part's key combined with the positional mask; the
        // result becomes one table entry.
        val chars = packed.substring(pos, pos + chunkLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor masks[j % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        pos += chunkLength
        // After each chunk, the next character holds the length of the following chunk, so every
        // chunk after the first in a part is length-prefixed.
        if (pos < packed.length) {
          chunkLength = packed[pos].code
          pos++
        } else if (lastPart) {
          break
        } else {
          lastPart = true
          packed = ""
          key = 36
          chunkLength = 11
          pos = 0
        }
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(15)
    }

    // decodes an entry of the string table once and caches it
    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      val STRING_INDEX_MASK = 0xFFFF
      val index = (selector xor salt xor (0x47FD)) and STRING_INDEX_MASK
      if (decodedStrings[index] == null) {
        val buf = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character selects a shift from this lookup table;
        // values outside 0–254 select 134.
        val shift = when (buf[0].code and 0xFF) {
                  0 -> 3
                  1 -> 34
                  2 -> 77
                  3 -> 164
                  4 -> 44
                  5 -> 241
                  6 -> 106
                  7 -> 203
                  8 -> 93
                  9 -> 87
                  10 -> 67
                  11 -> 30
                  12 -> 230
                  13 -> 64
                  14 -> 21
                  15 -> 57
                  16 -> 81
                  17 -> 233
                  18 -> 22
                  19 -> 204
                  20 -> 18
                  21 -> 234
                  22 -> 78
                  23 -> 252
                  24 -> 29
                  25 -> 187
                  26 -> 31
                  27 -> 89
                  28 -> 251
                  29 -> 191
                  30 -> 33
                  31 -> 182
                  32 -> 92
                  33 -> 232
                  34 -> 173
                  35 -> 0
                  36 -> 74
                  37 -> 128
                  38 -> 66
                  39 -> 148
                  40 -> 250
                  41 -> 13
                  42 -> 139
                  43 -> 32
                  44 -> 71
                  45 -> 116
                  46 -> 205
                  47 -> 69
                  48 -> 150
                  49 -> 154
                  50 -> 171
                  51 -> 85
                  52 -> 135
                  53 -> 26
                  54 -> 7
                  55 -> 227
                  56 -> 108
                  57 -> 27
                  58 -> 248
                  59 -> 40
                  60 -> 60
                  61 -> 158
                  62 -> 110
                  63 -> 163
                  64 -> 197
                  65 -> 162
                  66 -> 107
                  67 -> 50
                  68 -> 76
                  69 -> 136
                  70 -> 94
                  71 -> 37
                  72 -> 101
                  73 -> 218
                  74 -> 41
                  75 -> 10
                  76 -> 224
                  77 -> 159
                  78 -> 112
                  79 -> 176
                  80 -> 142
                  81 -> 153
                  82 -> 8
                  83 -> 228
                  84 -> 43
                  85 -> 220
                  86 -> 121
                  87 -> 39
                  88 -> 192
                  89 -> 95
                  90 -> 236
                  91 -> 17
                  92 -> 73
                  93 -> 238
                  94 -> 219
                  95 -> 1
                  96 -> 38
                  97 -> 194
                  98 -> 130
                  99 -> 58
                  100 -> 52
                  101 -> 214
                  102 -> 6
                  103 -> 61
                  104 -> 118
                  105 -> 138
                  106 -> 184
                  107 -> 5
                  108 -> 47
                  109 -> 90
                  110 -> 196
                  111 -> 48
                  112 -> 141
                  113 -> 140
                  114 -> 75
                  115 -> 170
                  116 -> 211
                  117 -> 126
                  118 -> 165
                  119 -> 113
                  120 -> 23
                  121 -> 209
                  122 -> 244
                  123 -> 12
                  124 -> 174
                  125 -> 147
                  126 -> 155
                  127 -> 146
                  128 -> 117
                  129 -> 88
                  130 -> 104
                  131 -> 14
                  132 -> 245
                  133 -> 100
                  134 -> 157
                  135 -> 68
                  136 -> 180
                  137 -> 114
                  138 -> 115
                  139 -> 193
                  140 -> 208
                  141 -> 15
                  142 -> 129
                  143 -> 102
                  144 -> 122
                  145 -> 97
                  146 -> 25
                  147 -> 210
                  148 -> 62
                  149 -> 103
                  150 -> 70
                  151 -> 143
                  152 -> 179
                  153 -> 84
                  154 -> 190
                  155 -> 255
                  156 -> 246
                  157 -> 123
                  158 -> 166
                  159 -> 49
                  160 -> 45
                  161 -> 36
                  162 -> 213
                  163 -> 20
                  164 -> 80
                  165 -> 46
                  166 -> 216
                  167 -> 221
                  168 -> 201
                  169 -> 186
                  170 -> 175
                  171 -> 195
                  172 -> 35
                  173 -> 160
                  174 -> 167
                  175 -> 2
                  176 -> 172
                  177 -> 86
                  178 -> 169
                  179 -> 105
                  180 -> 161
                  181 -> 4
                  182 -> 91
                  183 -> 119
                  184 -> 226
                  185 -> 133
                  186 -> 231
                  187 -> 125
                  188 -> 254
                  189 -> 83
                  190 -> 132
                  191 -> 188
                  192 -> 9
                  193 -> 124
                  194 -> 199
                  195 -> 51
                  196 -> 16
                  197 -> 177
                  198 -> 11
                  199 -> 181
                  200 -> 145
                  201 -> 82
                  202 -> 54
                  203 -> 235
                  204 -> 222
                  205 -> 19
                  206 -> 28
                  207 -> 212
                  208 -> 127
                  209 -> 63
                  210 -> 206
                  211 -> 137
                  212 -> 96
                  213 -> 131
                  214 -> 144
                  215 -> 202
                  216 -> 243
                  217 -> 56
                  218 -> 207
                  219 -> 99
                  220 -> 249
                  221 -> 229
                  222 -> 242
                  223 -> 79
                  224 -> 200
                  225 -> 253
                  226 -> 183
                  227 -> 247
                  228 -> 198
                  229 -> 149
                  230 -> 152
                  231 -> 24
                  232 -> 239
                  233 -> 240
                  234 -> 55
                  235 -> 98
                  236 -> 189
                  237 -> 178
                  238 -> 42
                  239 -> 59
                  240 -> 65
                  241 -> 215
                  242 -> 168
                  243 -> 156
                  244 -> 225
                  245 -> 111
                  246 -> 120
                  247 -> 151
                  248 -> 109
                  249 -> 72
                  250 -> 217
                  251 -> 223
                  252 -> 53
                  253 -> 237
                  254 -> 185
                  else -> 134
                }
        // The low byte of `seed xor salt` seeds the key for even positions, and the second byte
        // seeds the key for odd positions. Both are reduced by the shift.
        val key = seed xor salt
        var r = (key and 0xFF) - shift
        // Wraps into 0–255; for example, a low byte of 10 with a shift of 30 gives -20, which
        // becomes 236.
        if (r < 0) {
          r += 256
        }
        var g = ((key and STRING_INDEX_MASK) ushr 8) - shift
        if (g < 0) {
          g += 256
        }
        for (j in buf.indices) {
          if (j % 2 == 0) {
            buf[j] = (buf[j].code xor r).toChar()
            // Rotates the key right by 3 bits within a byte, then mixes in the decoded character.
            // For example, r = 9 gives (1 or 288) and 0xff = 33 before the XOR.
            r = (((r ushr 3) or (r shl 5)) xor buf[j].code) and 0xff
          } else {
            buf[j] = (buf[j].code xor g).toChar()
            g = (((g ushr 3) or (g shl 5)) xor buf[j].code) and 0xff
          }
        }
        // Interning lets the decoded property names share one instance with equal string
        // constants.
        decodedStrings[index] = String(buf).intern()
      }
      return decodedStrings[index]!!
    }

  }
}
