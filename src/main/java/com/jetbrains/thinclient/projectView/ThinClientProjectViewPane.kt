/*
 * Supplies a project view pane for a thin client, whose tree contents, id, title, icon, popup
 * actions and drag-and-drop setting all come from a binding's model. A ThinClientTreeModel built
 * from the binding is wrapped in an AsyncTreeModel, and that async model feeds the tree that
 * createComponent builds lazily. Selection, refresh and presentation updates go through the async
 * model and are then applied to the tree model, each scheduled with runOrInvokeLater. The tree is
 * published through treeProperty and cleared on dispose, and a small string table in the companion
 * supplies the tree name, popup place, registry key and debug text.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.EditSourceOnDoubleClickHandler
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

/**
 * Pane registered with the platform project view; implementing ProjectViewPaneWithAsyncSelect lets
 * selection run through promises instead of blocking.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) :
  AbstractProjectViewPane(binding.project),
  AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {

  override fun getId(): String = binding.model.id

  override fun getWeight(): Int = binding.model.weight

  override fun getTitle(): String = binding.model.name

  /**
   * Falls back to the standard project tool window icon when the model sends no icon.
   */
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject

  /**
   * Every view option the platform can offer (manual order, compact directories, sorting, modules
   * and the rest) is turned off, so none of those toggles apply to this pane.
   */
  override fun supportsManualOrder(): Boolean = false

  override fun supportsAbbreviatePackageNames(): Boolean = false

  override fun supportsCompactDirectories(): Boolean = false

  override fun supportsFlattenModules(): Boolean = false

  override fun supportsHideEmptyMiddlePackages(): Boolean = false

  override fun supportsShowExcludedFiles(): Boolean = false

  override fun supportsShowLibraryContents(): Boolean = false

  override fun supportsShowModules(): Boolean = false

  override fun supportsFoldersAlwaysOnTop(): Boolean = false

  override fun supportsSortByType(): Boolean = false

  override fun supportsSortByTime(): Boolean = false

  /**
   * Builds the tree only on the first call; later calls reuse it and just refresh the scroll
   * pane's look and feel.
   */
  override fun createComponent(): JComponent {
    // myTree is the base class's field, so a null check there is what keeps the handlers below
    // from being installed twice.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree's name is the pane id followed by a suffix taken from the string table.
      myTree.name = id + decryptString(-1811125260 + 16425, -1811125260 + 25264, 36483936062746L.toInt())

      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      val tree = myTree
      // Double-clicking a node runs the platform's edit-source behaviour on the clicked path.
      object : EditSourceOnDoubleClickHandler.TreeMouseListener(tree) {}.installOn(myTree)

      // Both calls need myTree to be already set: the handlers register shortcuts on it and
      // enableDnD turns dragging on for it.
      initTreeHandlers()
      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Listeners of treeProperty learn about the tree only once it is fully set up.
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {})

      // RestoreSelectionListener keeps a selection in place when the async model replaces the
      // selected nodes.
      myTree.addTreeSelectionListener(RestoreSelectionListener())

      // The popup menu's action group comes from the binding model, and its place name comes from
      // the string table.
      PopupHandler.installPopupMenu(getTree(), binding.model.popupActionGroup,
                                    decryptString(-1811125260 + 16422, 1811125260 - 18523, 36483936062746L.toInt()))
    }

    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      // On a repeat call the existing panel is re-styled instead of being wrapped again, so the
      // pane keeps a single scroll pane.
      SwingUtilities.updateComponentTreeUI(myPanel)
    }

    return myPanel!!
  }

  /**
   * Clears the published tree before the base class disposes it, so treeProperty listeners never
   * hold a disposed tree.
   */
  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  private val myTreeModel = ThinClientTreeModel(binding)

  /**
   * The async wrapper loads children away from the EDT; passing this pane as the parent disposable
   * ties its lifetime to the pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  private var myPanel: JComponent? = null

  val model = myTreeModel

  val selectInTarget = ThinClientProjectViewSelectInTarget(this)

  /**
   * Holds the live tree, or null before createComponent and after dispose.
   */
  val treeProperty = Property<JTree?>(null)

  private fun initTreeHandlers() {
    // Escape is enabled only while something is marked for cut; it drops the mark and invalidates
    // the model so the nodes redraw without it.
    object : DumbAwareAction() {
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }

      override fun getActionUpdateThread() = ActionUpdateThread.EDT
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, getTree())

    // Enter sends the navigatable ids of the event to the binding and requests focus, and is
    // disabled when there are none.
    object : DumbAwareAction() {
      override fun actionPerformed(e: AnActionEvent) = binding.navigate(e.navigatableIDs, focus = true)
      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = e.navigatableIDs.isNotEmpty()
      }

      override fun getActionUpdateThread() = ActionUpdateThread.EDT
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, getTree())
  }

  /**
   * Hands the same ThinClientCopyPasteProvider object out for delete, copy, cut and paste, along
   * with the current selection.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider

    val selectedNodes = selectedNodes
    val selectedVirtualFiles = selectedVirtualFiles
    // SELECTED_ITEM is null unless exactly one node is selected, while SELECTED_ITEMS always gets
    // the full array.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes

    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    // The file array key is left null rather than empty when no selected node has a file.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtualFiles.takeIf { it.isNotEmpty() }

    // Opening in a right split always reports true and delegates to the binding with newSplitter
    // set.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true
      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(e.navigatableIDs, focus = true, newSplitter = true)
        return true
      }
    }
  }

  /**
   * Drag-and-drop is skipped in headless mode, when the model disables it, or when the registry
   * flag from the string table is off.
   */
  protected override fun enableDnD() {
    if (application.isHeadlessEnvironment) return
    if (!binding.model.dndEnabled) return

    if (Registry.`is`(decryptString(1654103400 + 44029, -1654103400 - 42019, 67793417955439L.toInt()))) {
      myTree.isDragEnabled = true
      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)
      val dndManager = DnDManager.getInstance();
      dndManager.registerSource(source, myTree);
      dndManager.registerTarget(target, myTree);
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * restoreExpandedPaths is ignored; every full update only invalidates the model.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  /**
   * Rejected before the tree exists, otherwise invalidates the model and reports DONE at once,
   * without waiting for the reload.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()

    return ActionCallback.DONE
  }

  /**
   * Gathers every path the async model already has, passing false so that no unloaded children are
   * fetched, then refreshes just their presentation.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val paths = mutableListOf<TreePath>()
      myAsyncTreeModel.accept(TreeVisitor { path ->
        paths.add(path)
        TreeVisitor.Action.CONTINUE
      }, false).onSuccess {
        // Passing false as the second argument keeps the structure untouched; only labels and
        // icons are recomputed.
        myTreeModel.refresh(paths, false)
      }
    }
  }

  /**
   * Refreshes only the single path the visitor stops at; a visitor that finds nothing leaves the
   * model untouched.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess { path ->
        if (path != null) {
          myTreeModel.refresh(listOf(path), structure)
        }
      }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Selects by node id first; a non-node element or a null id yields a cancelled promise, which
   * goes to onError and falls back to the file.
   */
  fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    ((element as? ThinClientProjectViewNode)?.id?.let { id ->
      select(id, requestFocus)
    } ?: Promises.cancelledPromise())
      .onSuccess {
        callback.setDone()
      }
      .onError {
        // With a file, the select-in target decides the outcome; without one, the callback is
        // rejected.
        if (file != null) {
          selectInTarget.selectIn(myProject, file, requestFocus).onSuccess {
            callback.setDone()
          }.onError {
            callback.setRejected()
          }
        }
        else {
          callback.setRejected()
        }
      }
    return callback
  }

  /**
   * The visitor walks the binding model looking for the node with this id.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled) {
      LOG.debug(decryptString(-1089322770 + 176, 1089322770 + 5193, 22328445657224L.toInt()) + id +
                decryptString(-1089322770 + 177, -1089322770 - 3728, 22328445657224L.toInt()) + requestFocus, null)
    }
    return select(visitor, requestFocus)
  }

  /**
   * promiseMakeVisible expands parents as needed; the path is selected, and focus requested, only
   * when the visitor found a node.
   */
  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    return TreeUtil.promiseMakeVisible(tree, visitor).onSuccess { path ->
      if (path != null) {
        TreeUtil.selectPath(tree, path)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
    }
  }

  /**
   * Collects the selected tree nodes of any AbstractTreeNode type.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Nodes that are not ThinClientProjectViewNode, or that have no file, are dropped, so the array
   * can be shorter than the selection.
   */
  private val selectedVirtualFiles: Array<VirtualFile>
    get() = selectedNodes.mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()

  /**
   * Holds the encoded string table and decodes entries on demand.
   */
  private companion object {
    /** Masks applied per character while unpacking the string table. */
    private val UNPACK_MASKS = intArrayOf(6, 73, 112, 79, 64, 19, 38)

    /** Key offsets selected by the first character of a packed entry. */
    private val KEY_OFFSETS = intArrayOf(
      170, 83, 206, 8, 101, 197, 43, 17, 155, 177, 146, 218, 26, 247, 41, 222,
      219, 153, 248, 54, 9, 212, 30, 103, 203, 84, 229, 4, 236, 213, 7, 238,
      34, 90, 154, 87, 126, 58, 237, 81, 220, 102, 48, 191, 141, 135, 235, 209,
      73, 145, 151, 253, 133, 189, 225, 196, 193, 201, 75, 136, 198, 56, 2, 44,
      46, 204, 251, 39, 119, 120, 186, 182, 246, 243, 147, 129, 123, 36, 18, 249,
      88, 150, 37, 53, 91, 148, 72, 59, 139, 15, 214, 29, 175, 171, 1, 255,
      80, 138, 109, 122, 176, 217, 142, 94, 71, 35, 93, 40, 24, 216, 156, 152,
      169, 164, 74, 137, 167, 22, 144, 116, 131, 42, 82, 106, 98, 111, 19, 105,
      227, 60, 234, 202, 5, 100, 66, 27, 86, 12, 200, 45, 121, 174, 192, 63,
      178, 185, 158, 208, 233, 89, 110, 32, 232, 78, 181, 104, 95, 207, 113, 224,
      254, 240, 230, 85, 242, 188, 0, 221, 125, 127, 231, 172, 10, 205, 117, 97,
      215, 244, 190, 228, 67, 115, 69, 11, 107, 3, 114, 61, 179, 166, 163, 112,
      92, 132, 124, 162, 223, 239, 13, 180, 76, 184, 108, 16, 52, 70, 130, 194,
      68, 245, 57, 21, 159, 252, 118, 25, 250, 128, 50, 160, 140, 49, 65, 210,
      211, 47, 161, 183, 62, 241, 55, 168, 134, 23, 33, 165, 199, 20, 149, 79,
      143, 187, 64, 173, 38, 77, 28, 6, 157, 96, 51, 14, 195, 31, 99, 226
    )

    // Both arrays have 25 slots and are indexed alike; decryptedStrings caches each entry after
    // its first decode.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Unpacks two length-prefixed blobs into the table of encrypted entries.
      val strings = arrayOfNulls<String>(25)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // The first segment of each blob has a fixed length; every later segment takes its length
      // from the character just before it.
      var segmentLength = 7
      var offset = -1
      var key = 86
      var lastBlob = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the blob key combined with a mask chosen by its position
          // modulo 7.
          chars[index] = (chars[index].code xor (key xor UNPACK_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        offset += segmentLength
        // The character at offset is a length prefix, not data, which is why offset is advanced
        // once more at the top of the loop.
        if (offset < blobLength) {
          segmentLength = blob[offset].code
          continue
        }
        // After the first blob the loop switches to the second blob with a new key and first
        // length, then stops when that blob is used up too.
        if (lastBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 4
        offset = -1
        key = 47
        lastBlob = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(25)
    }

    // Maps the selector and seed to a table slot, decodes that slot once and caches it, so
    // repeated calls return the same interned string.
    private fun decryptString(selector: Int, keyBits: Int, seed: Int): String {
      // The seed cancels part of the selector; in the calls above the constant parts of selector
      // and seed are shared, so different small added numbers lead to different slots.
      val index = (selector xor seed xor 0x2104) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first encoded character's low byte picks an offset from KEY_OFFSETS that is
        // subtracted from both starting keys.
        val offset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = keyBits xor seed
        var evenKey = (mixed and 0xff) - offset
        // Keeps the key in 0..255; for example, a low byte of 10 with offset 15 gives -5, which
        // becomes 251.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Characters at even positions use one rolling key and characters at odd positions use the
        // other, each taken from one byte of keyBits xor seed.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Rotates the 8-bit key right by three bits and mixes in the decoded character, so
            // each key depends on every earlier character at its parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interning lets the decoded string be shared and compared by reference like a literal.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
