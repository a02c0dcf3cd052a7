/*
 * Builds a dialog that asks the user how to answer an SSH authentication request from another
 * process, showing that process's pid and executable. The form offers a choice between the local
 * agent and a specified key file, an access-type combo box, and a link that shows or hides the
 * process tree or command line. Form fields are bound to AuthDialogState through the Kotlin UI
 * DSL, so bound values reach the state only when applyChangesToState calls apply on the inner
 * panel. One observable flag, commandLineVisible, drives both the link text and the visibility and
 * height of the details pane. Every UI string is fetched from the bundle by a key that
 * decodeString produces and caches per slot.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBRadioButton
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo
) : DialogBuilder() {
  /**
   * Starts false, so the details pane is hidden until the link is clicked. Both the link text and
   * the pane's visibility listen to this flag.
   */
  private val commandLineVisible = AtomicProperty(false)
  /**
   * The inner DSL panel that owns the bindings. The dialog displays a wrapper around it, so apply
   * has to be called on this reference and not on the wrapper.
   */
  private val dialogPanel: DialogPanel

  init {
    // The first element goes into the dialog and the second is kept for applyChangesToState.
    val (panel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
    this.dialogPanel = dialogPanel

    setCenterPanel(panel)

    // The cancel label, OK label and title all come from bundle keys produced by decodeString.
    addCancelAction().setText(PlatformFrontendSplitBundle.message(decodeString(1010942910 + (-15168).toChar().code, -1011073980 - -(-9725).toChar().code, 30574861172552L.toInt())))
    addOkAction().setText(PlatformFrontendSplitBundle.message(decodeString(1010942910 + (-15173).toChar().code, -1011073980 - -(-7221).toChar().code, 30574861172552L.toInt())))
    setTitle(PlatformFrontendSplitBundle.message(decodeString(1010942910 + (-15174).toChar().code, 1011073980 - (-13211).toChar().code, 30574861172552L.toInt())))
  }

  /**
   * Copies the current key path, forwarding type and access type from the controls into
   * authDialogState. Until this runs, edits in the dialog leave the state untouched.
   */
  fun applyChangesToState() {
    dialogPanel.apply()
  }

  /**
   * Lays out the DSL form above a hidden text area holding the process details, and wraps both in
   * a BorderLayout panel. Returns that wrapper together with the DSL panel, because only the DSL
   * panel can apply the bindings.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private fun createAuthRequestPanel(
    authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo
  ): Pair<JPanel, DialogPanel> {
    val panel = panel {
      row {
        label(PlatformFrontendSplitBundle.message(decodeString(1898417880 + 14548, 1898417880 + 1543, 5718998020246L.toInt())))
      }
      panel {
        // A zero vertical gap keeps the pid and executable rows close together under the heading.
        val spacingConfiguration = object : IntelliJSpacingConfiguration() {
          override val verticalComponentGap: Int = 0
        }
        customizeSpacingConfiguration(spacingConfiguration) {
          row {
            comment(PlatformFrontendSplitBundle.message(decodeString(522445020 - 12877, 522445020 - 8260, 117990819109289L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(PlatformFrontendSplitBundle.message(decodeString(-421390050 - -21675, -421390050 - 859, 114177831983848L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }
      // The radio buttons inside this group are tied to connectionParams.forwardingType by the
      // bind call at the end of the group, with each button carrying its own enum value.
      buttonsGroup("") {
        row {
          radioButton(PlatformFrontendSplitBundle.message(decodeString(-1062715560 - 2015, -1062715560 - 8429, 58365373284442L.toInt())), ForwardingType.LocalAgent)
            .gap(RightGap.SMALL)
          icon(AllIcons.General.ContextHelp).applyToComponent {
            toolTipText = PlatformFrontendSplitBundle.message(decodeString(-632543820 - -(-14599).toChar().code, 632543820 - (-14982).toChar().code, 53631889136513L.toInt()))
          }
        }
        row {
          // Declared before assignment so the onChanged lambda below can refer to this radio cell.
          lateinit var keyRadioButton: Cell<JBRadioButton>
          keyRadioButton = radioButton(
            PlatformFrontendSplitBundle.message(decodeString(-746312580 + -(-8556).toChar().code, 746312580 + (-5540).toChar().code, 129442470755015L.toInt())),
            ForwardingType.SpecifiedKey
          )
            .gap(RightGap.SMALL)

          val cell = textFieldWithBrowseButton(
            PlatformFrontendSplitBundle.message(decodeString(-746312580 + -(-8557).toChar().code, 746443650 - (-2646).toChar().code, 129442470755015L.toInt()))
          )
            .align(AlignX.FILL)
            .onChanged {
              // Editing or browsing a key path selects the specified-key option, so the user does
              // not also have to click the radio button.
              keyRadioButton.selected(true)
            }
            .validationOnApply { field ->
              if (authDialogState.connectionParams.forwardingType != ForwardingType.SpecifiedKey) null
              else validateKeyPathInput(field.text, authDialogState.connectionParams.autodetectedKeyPath)
            }
            .bindText(authDialogState.connectionParams::keyPath)

          // Hands the key-path cell to watchKeyPath on the IO dispatcher. The coroutine lives in
          // the scope passed to the dialog, not in the dialog itself.
          coroutineScope.launch(Dispatchers.IO) {
            authDialogState.watchKeyPath(cell)
          }
        }
      }.bind(authDialogState.connectionParams::forwardingType.toMutableProperty(), ForwardingType::class.java)
      // The combo box lists every ProvideAccessType entry and binds the chosen one to
      // authDialogState.accessType through a nullable property.
      row(PlatformFrontendSplitBundle.message(decodeString(1371516480 - 12308, -1371516480 - -(-30785).toChar().code, 80911517403412L.toInt()))) {
        comboBox(ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem(authDialogState::accessType.toNullableProperty())
      }.topGap(TopGap.SMALL)
      row {
        // getLinkText is read once here, while the flag is false. The afterChange listener then
        // relabels the link on each toggle.
        link(getLinkText()) {
          commandLineVisible.set(!commandLineVisible.get())
        }.applyToComponent {
          commandLineVisible.afterChange {
            text = getLinkText()
          }
        }
      }
    }

    val wrapperPanel = JPanel(BorderLayout())
    // The DSL form and the details pane are placed in the BorderLayout with constraint strings
    // obtained from decodeString.
    wrapperPanel.add(panel, decodeString(1401531510 + 10374, -1401531510 - 14373, 64298553861071L.toInt()))

    // Without a process tree, the single full command line wraps at word boundaries and gets no
    // horizontal scrollbar. A process tree keeps its lines unwrapped and scrolls horizontally when
    // needed.
    val lineWrap = requesterProcess.processTree == null
    val commandLineDetails = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine).apply {
      this.lineWrap = lineWrap
      this.wrapStyleWord = lineWrap
      // Five rows sets the pane's preferred height, which is how much the dialog grows when the
      // pane is shown.
      this.rows = 5
      isEditable = false
    }
    val commandLineScrollPane = ScrollPaneFactory.createScrollPane(commandLineDetails, true).apply {
      this.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
      this.horizontalScrollBarPolicy = if (lineWrap) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
    }

    // Does nothing until the pane sits in a window that is showing. Otherwise it sets the pane's
    // visibility, revalidates, and resizes the window to its new preferred height while keeping
    // the width. Hiding the pane therefore shrinks the dialog back by roughly the pane's height.
    fun updateDialogPreferredSize(visible: Boolean) {
      val dialog = SwingUtilities.windowForComponent(commandLineScrollPane) ?: return
      if (!dialog.isShowing) {
        return
      }

      commandLineScrollPane.isVisible = visible
      commandLineScrollPane.revalidate()

      dialog.revalidate()

      val newDialogPrefHeight = dialog.preferredSize.height
      dialog.setSize(dialog.width, newDialogPrefHeight)
    }
    // Sets the initial visibility directly, because afterChange fires only on later changes and
    // the resize helper returns early before the dialog is shown.
    commandLineScrollPane.isVisible = commandLineVisible.get()
    commandLineVisible.afterChange {
      updateDialogPreferredSize(it)
    }

    wrapperPanel.add(commandLineScrollPane, decodeString(1401531510 + 10364, 1401531510 + 15639, 64298553861071L.toInt()))
    // A height of -1 leaves the minimum height unconstrained and sets only a 450-pixel minimum
    // width.
    wrapperPanel.setMinimumSize(Dimension(450, -1))

    return Pair(wrapperPanel, panel)
  }

  /**
   * Returns null (accepted) in two cases: the field is empty and the auto-detected key path
   * exists, or the typed path exists as given. Files.exists is checked without following any rule
   * about file type, so an existing directory also passes. Any other input, such as a typo in the
   * file name, yields an error ValidationInfo.
   */
  private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
    if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
      return null
    }
    if (Files.exists(Path.of(text))) {
      return null
    }

    return ValidationInfo(PlatformFrontendSplitBundle.message(decodeString(1094958780 + 11141, -1094958780 - -9525, 2751979085183L.toInt())))
  }

  /**
   * Picks one of two bundle labels according to whether the details pane is currently visible.
   */
  private fun getLinkText(): String {
    return if (commandLineVisible.get()) {
      PlatformFrontendSplitBundle.message(decodeString(-122026170 - -15668, -122026170 - -20989, 38556043441007L.toInt()))
    } else {
      PlatformFrontendSplitBundle.message(decodeString(-122026170 - -15669, -122026170 - -19171, 38556043441007L.toInt()))
    }
  }

  companion object {
    /**
     * encodedStrings is filled once in the companion init. decodedStrings starts empty and fills
     * one slot at a time as decodeString is called.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Substitution table picking the key offset from the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      156, 17, 183, 73, 152, 167, 70, 132, 247, 151,
      169, 138, 114, 32, 175, 206, 117, 103, 125, 30,
      194, 160, 99, 24, 180, 101, 16, 40, 164, 250,
      11, 96, 136, 37, 85, 75, 65, 193, 128, 207,
      190, 62, 185, 197, 163, 34, 203, 135, 140, 27,
      31, 223, 146, 61, 158, 213, 200, 93, 188, 118,
      84, 51, 172, 129, 155, 122, 224, 102, 211, 120,
      83, 26, 217, 5, 165, 59, 94, 48, 77, 19,
      148, 95, 173, 192, 36, 63, 124, 7, 166, 28,
      35, 249, 168, 178, 38, 111, 235, 234, 53, 202,
      108, 195, 97, 58, 245, 149, 10, 0, 1, 92,
      143, 221, 74, 9, 49, 2, 181, 127, 130, 227,
      119, 189, 69, 244, 228, 87, 182, 86, 137, 81,
      82, 239, 209, 218, 116, 56, 57, 13, 21, 39,
      18, 14, 44, 68, 23, 201, 80, 225, 219, 46,
      255, 50, 248, 123, 91, 131, 47, 177, 98, 78,
      242, 216, 20, 110, 170, 107, 12, 88, 174, 222,
      236, 215, 241, 71, 191, 64, 205, 150, 134, 159,
      139, 45, 113, 105, 238, 42, 237, 157, 198, 251,
      60, 246, 252, 79, 4, 145, 104, 115, 243, 54,
      6, 212, 89, 121, 162, 25, 199, 153, 112, 220,
      29, 3, 22, 229, 144, 254, 231, 66, 208, 33,
      76, 176, 100, 253, 214, 72, 184, 43, 232, 90,
      226, 109, 171, 8, 142, 196, 154, 147, 133, 186,
      161, 67, 141, 210, 240, 187, 41, 55, 204, 106,
      179, 233, 15, 126, 52, 230
    )

    init {
      // Unpacks two blobs of length-prefixed, XOR-masked segments into the string table
      val table = arrayOfNulls<String>(35)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var segmentLength = 14
      var position = -1
      var blobKey = 111
      var secondBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + segmentLength).toCharArray()
        var j = 0
        do {
          val mask = when (j % 7) {
            0 -> 69
            1 -> 108
            2 -> 75
            3 -> 63
            4 -> 34
            5 -> 33
            else -> 20
          }
          chars[j] = (chars[j].code xor (blobKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        table[count++] = String(chars).intern()
        position += segmentLength
        if (position < blobLength) {
          segmentLength = blob[position].code
          continue
        }
        if (secondBlob) {
          break
        }
        blob = ""
        blobLength = blob.length
        segmentLength = 57
        position = -1
        blobKey = 104
        secondBlob = true
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(35)
    }

    /**
     * Derives a slot from the low 16 bits of index xor key xor a fixed mask, so every caller's
     * arguments must land in 0..34. The encoded entry is decoded once and its interned result is
     * cached. Each later call with the same slot returns the cached string without decoding again.
     */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xffffb735L.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character picks the offset from the 256-entry table.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even positions start from the low byte of seed xor key, and odd positions from its
        // second byte, each minus the offset. For example, a low byte of 10 with offset 30 gives
        // -20, which wraps to 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and is then mixed with the decoded
            // character. For example, 236 (11101100) rotates to 157 (10011101) before the xor.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
