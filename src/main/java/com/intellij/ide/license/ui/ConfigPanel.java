/*
 * Builds a Swing panel for a DismissibleStep model. The panel stacks an HTML description, a
 * labeled wrapper around an item taken from the model, a bold-titled column with one checkbox per
 * option, and a card that holds a bottom panel and a button, all laid out with GroupLayout. Almost
 * every call to a collaborator looks up a Method or Field through CodeWithMeReflection by a
 * numeric id and a seed, invokes it, and rethrows the target of any InvocationTargetException.
 * Each method derives its own keys by XOR-ing its seed with constants. User-facing text comes from
 * decryptString, which decodes entries of a static table filled in the class initializer and
 * caches them. Listeners subscribed on the model set button and card state, and checkbox clicks
 * report the option and its new state back to the model.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.license.LicenseBundle;
import com.intellij.ide.consent.LabeledWrapper;
import com.intellij.ide.remoteproxy.CardOwner;
import com.intellij.ide.remoteproxy.DismissibleStep;
import com.intellij.ide.remoteproxy.ItemModel;
import com.intellij.ide.remoteproxy.OptionItem2;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

class ConfigPanel extends BasePanel<DismissibleStep> {
  /**
   * Returns its argument unchanged, so "throw unwrap$(e)" rethrows the very same
   * IllegalArgumentException object with its original stack trace.
   */
  private static IllegalArgumentException unwrap$(IllegalArgumentException $ex) {
    return $ex;
  }
  /**
   * The cast to the type variable T erases to Throwable, so the compiler checks nothing here, and
   * a checked Throwable can escape methods and lambdas that declare none. Because the declared
   * return type is RuntimeException, callers can write "throw rethrow$(x)" and the compiler treats
   * the statement as ending the block.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable $ex) throws T {
    throw (T)$ex;
  }
  /**
   * Holds the 18 encoded entries produced by the static initializer. Each slot is decoded at most
   * once by decryptString, and the decoded form lives in stringCache at the same index.
   */
  private static final String[] stringTable;
  /**
   * Starts with all entries null; decryptString fills a slot the first time that slot is
   * requested.
   */
  private static final String[] stringCache;
  static {
    // Decodes the two data blocks into the string table used by decryptString
    String[] table = new String[18];
    // Counts the entries written so far. It ends at the number of chunks decoded across both
    // blocks, and table has room for 18.
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Length of the first chunk. Every later chunk length is read from the char that sits just
    // before that chunk in data.
    char chunkLength = '\u001f';
    // Starts at -1 because the loop increments position before reading. That same increment later
    // steps over each length char.
    int position = -1;
    // Per-block key that is mixed into every char's mask. The second block switches to its own
    // value.
    int blockKey = 59;
    boolean lastBlock = false;
    while (true) {
      position++;
      // Copies exactly chunkLength chars starting at position. The chunk lengths stored in data
      // must therefore stay inside the string.
      char[] charBuf = data.substring(position, position + chunkLength).toCharArray();
      int q = 0;
      do {
        int target;
        // The mask repeats every 7 chars: q = 0 and q = 7 both use case 0, and q = 8 uses case 1.
        // Each value is XOR-ed with blockKey before it is applied.
        switch (q % 7) {
          case 0:
            target = 42;
            break;
          case 1:
            target = 11;
            break;
          case 2:
            target = 91;
            break;
          case 3:
            target = 127;
            break;
          case 4:
            target = 25;
            break;
          case 5:
            target = 91;
            break;
          default:
            target = 88;
            break;
        }
        // XOR undoes itself, so applying the same per-position mask to the decoded text would give
        // back the stored chunk.
        charBuf[q] = (char)(charBuf[q] ^ (blockKey ^ target));
        q++;
      } while (q < charBuf.length);
      // Interning lets equal decoded strings share one instance across the JVM.
      table[count++] = new String(charBuf).intern();
      // Moves past the chunk just read. If data has chars left, the char at the new position is
      // the next chunk's length, and the increment at the top of the loop skips over it.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Set only after switching to the second block, so the loop decodes exactly two blocks and
      // then stops.
      if (lastBlock) {
        break;
      }
      // Resets the chunk state for the second block, which has its own first chunk length and
      // block key, and reuses the same 7-step mask cycle.
      data = "";
      dataLength = data.length();
      chunkLength = '\u0015';
      position = -1;
      blockKey = 63;
      lastBlock = true;
    }
    stringTable = table;
    // Same size as the table, so every slot that decryptString can read from stringTable also has
    // a cache entry.
    stringCache = new String[18];
  }

  /**
   * The seed is split into keys for the title lookup and for the superclass. The title key is cut
   * into its top 16 bits (titleShort), the next 16 bits (titleChar) and its low 32 bits
   * (titleInt). For example, the key 0x0001_0002_00000003 gives 1, 2 and 3.
   */
  ConfigPanel(@NotNull DismissibleStep model, long seed) {
    long titleKey = seed ^ 0x6b8af5958469L;
    int titleShort = (int) (titleKey >>> 48);
    int titleChar = (int) (titleKey << 16 >>> 48);
    int titleInt = (int) (titleKey << 32 >>> 32);
    long superKey = seed ^ 0x5105aa1e7139L;
    // Tag 0 falls to the default branches of throwError, so a null model fails with an
    // IllegalArgumentException before BasePanel is constructed.
    if (model == null) {
      throwError(0);
    }
    // The bundle key is decoded from the low 32 bits of the seed, and the three key parts are
    // passed along with an empty argument array. superKey is handed to BasePanel unchanged.
    super(model, LicenseBundle.message(decryptString(738448380 - 19106, 738448380 + 2817, (int) seed), (short) titleShort, (char) titleChar, titleInt, new Object[0]), superKey);
  }

  @Override @NotNull
  JPanel buildPanel(long seed) {
    try {
      long panelKey = seed ^ 0x5db3213c2476L;
      long messageKey = seed ^ 0x256665093fbfL;
      int messageShort = (int) (messageKey >>> 48);
      int messageChar = (int) (messageKey << 16 >>> 48);
      int messageInt = (int) (messageKey << 32 >>> 32);
      long wrapperKey = seed ^ 0x45527494689eL;
      long checkBoxesKey = seed ^ 0x32dabb8ab98aL;
      long buttonKey = seed ^ 0x374c53ebe176L;
      long bottomKey = seed ^ 0x5890bd4a92a9L;
      long cardKey = seed ^ 0x6ad67b5008cL;
      long listenerKey = seed ^ 0x40361cbeec20L;
      long registerKey = seed ^ 0x2844eed7332dL;
      Object[] panelArgs = CodeWithMeReflection.packArgs(panelKey);
      // Invoked with a null receiver, so the id resolves to a static method; its result must be
      // castable to JBPanel.
      Method panelMethod = CodeWithMeReflection.findMethod(2352325261590065603L, seed);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrows the exception that the reflected method threw, not the reflection wrapper. The
        // outer catch of Throwable then passes it through rethrow$, so callers see the original
        // exception type.
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The pane is switched to an HTML editor kit that uses the default style sheet, so the
      // description text is rendered as styled HTML rather than plain text.
      JEditorPane description = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet defaultStyleSheet = StyleSheetUtil.getDefaultStyleSheet();
      description.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(defaultStyleSheet).build());
      Object[] descriptionArgs = CodeWithMeReflection.packArgs(decryptString(-1130478750 - -(char) -4309, 1130347680 + (char) -1030, (int) seed), (short) messageShort, (char) messageChar, messageInt, new Object[0]);
      // The same method id serves the description, the button text and both card texts. Only the
      // decoded key differs between these calls; the three split message parts stay the same.
      Method descriptionMethod = CodeWithMeReflection.findMethod(2547635131187437478L, seed);
      String descriptionText;
      try {
        descriptionText = (String) descriptionMethod.invoke(null, descriptionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      description.setText(descriptionText);
      // Reads a field of this panel by id and casts it to DismissibleStep. The same field id is
      // read again later and cast to CardOwner, so the object stored there must implement both
      // types.
      Object[] wrapperArgs = CodeWithMeReflection.packArgs((DismissibleStep) CodeWithMeReflection.findField(2353107642735244581L, seed).get(this), wrapperKey);
      Method wrapperMethod = CodeWithMeReflection.findMethod(2348465519146346182L, seed);
      JComponent wrapper;
      try {
        wrapper = (JComponent) wrapperMethod.invoke(null, wrapperArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxesArgs = CodeWithMeReflection.packArgs(checkBoxesKey);
      Method checkBoxesMethod = CodeWithMeReflection.findMethod(2348411025476280602L, seed);
      JComponent checkBoxes;
      try {
        // Invoked on this rather than null, so the id resolves to an instance method that takes
        // only the key and must return a JComponent.
        checkBoxes = (JComponent) checkBoxesMethod.invoke(this, checkBoxesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonTextArgs = CodeWithMeReflection.packArgs(decryptString(-1130478750 - -(char) -4308, -1130347680 + -(char) -8006, (int) seed), (short) messageShort, (char) messageChar, messageInt, new Object[0]);
      Method buttonTextMethod = CodeWithMeReflection.findMethod(2547635131187437478L, seed);
      Object buttonText;
      try {
        buttonText = buttonTextMethod.invoke(null, buttonTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button factory receives the decoded text, its key, and a value read from a field of
      // this panel.
      Object[] buttonArgs = CodeWithMeReflection.packArgs(buttonText, buttonKey, CodeWithMeReflection.findField(2352455002675065712L, seed).get(this));
      Method buttonMethod = CodeWithMeReflection.findMethod(2350223298914445146L, seed);
      JButton button;
      try {
        button = (JButton) buttonMethod.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Passes an empty JComponent array. Any contents of the bottom panel therefore come from the
      // factory itself, not from this call.
      Object[] bottomArgs = CodeWithMeReflection.packArgs(bottomKey, new JComponent[] { });
      Method bottomMethod = CodeWithMeReflection.findMethod(2348825001842822792L, seed);
      JComponent bottomPanel;
      try {
        bottomPanel = (JComponent) bottomMethod.invoke(null, bottomArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // JBUI.Borders scales the 18-pixel top inset for the current screen scale, keeping the gap
      // above the bottom panel proportional on HiDPI displays.
      bottomPanel.setBorder(JBUI.Borders.emptyTop(18));
      // This cast fails with ClassCastException if the shared model field holds a DismissibleStep
      // that is not a CardOwner.
      CardOwner cardOwner = (CardOwner) CodeWithMeReflection.findField(2353107642735244581L, seed).get(this);
      Object[] primaryTextArgs = CodeWithMeReflection.packArgs(decryptString(-1130478750 - -(char) -4307, 1130347680 + (char) -3624, (int) seed), (short) messageShort, (char) messageChar, messageInt, new Object[0]);
      Method primaryTextMethod = CodeWithMeReflection.findMethod(2547635131187437478L, seed);
      Object primaryText;
      try {
        primaryText = primaryTextMethod.invoke(null, primaryTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondaryTextArgs = CodeWithMeReflection.packArgs(decryptString(-1130478750 - -(char) -4314, -1130478750 - -(char) -2314, (int) seed), (short) messageShort, (char) messageChar, messageInt, new Object[0]);
      Method secondaryTextMethod = CodeWithMeReflection.findMethod(2547635131187437478L, seed);
      Object secondaryText;
      try {
        secondaryText = secondaryTextMethod.invoke(null, secondaryTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Arguments are passed in the order the reflected card method expects: owner, bottom panel,
      // primary text, true, secondary text, true, null, key, false. Reordering them breaks the
      // lookup or the call.
      Object[] cardArgs = CodeWithMeReflection.packArgs(cardOwner, bottomPanel, primaryText, true, secondaryText, true, null, cardKey, false);
      Method cardMethod = CodeWithMeReflection.findMethod(2352238241477845381L, seed);
      CardPanel card;
      try {
        card = (CardPanel) cardMethod.invoke(this, cardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        DismissibleStep model = (DismissibleStep) CodeWithMeReflection.findField(2353107642735244581L, seed).get(this);
        // Subscribes on the model with the listener key, a static field and a Consumer<Boolean>.
        // The lambda uses its own fixed seed, so its lookups do not depend on buildPanel's seed.
        // Each notification fetches a Preference from the card and forwards the boolean to it.
        Object[] preferenceListenerArgs = CodeWithMeReflection.packArgs(listenerKey, CodeWithMeReflection.findField(2348659939637012095L, seed).get(null), (Consumer<Boolean>) enabled -> {
          try {
            long lambdaSeed = 81788054651379L;
            Object[] preferenceArgs = CodeWithMeReflection.packArgs(lambdaSeed ^ 0xec37b343898L);
            Method preferenceMethod = CodeWithMeReflection.findMethod(-4364322437265941948L, lambdaSeed);
            Object preferenceValue;
            try {
              preferenceValue = preferenceMethod.invoke(card, preferenceArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            // The value returned by the reflected call on card must be a Preference, or this cast
            // throws.
            Preference preference = (Preference) preferenceValue;
            Object[] valueArgs = CodeWithMeReflection.packArgs(enabled.booleanValue());
            Method valueMethod = CodeWithMeReflection.findMethod(-4370119082627993881L, lambdaSeed);
            try {
              valueMethod.invoke(preference, valueArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            // Consumer.accept declares no checked exceptions, so failures inside the lambda leave
            // through rethrow$ unchanged.
            throw rethrow$(undeclared);
          }
        });
        Method subscribeMethod = CodeWithMeReflection.findMethod(2330674998164517776L, seed);
        try {
          subscribeMethod.invoke(model, preferenceListenerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        DismissibleStep buttonModel = (DismissibleStep) CodeWithMeReflection.findField(2353107642735244581L, seed).get(this);
        // A second subscription on the same model, with a different static field, that enables or
        // disables the button with each boolean it receives.
        Object[] buttonListenerArgs = CodeWithMeReflection.packArgs(listenerKey, CodeWithMeReflection.findField(2348707526545268256L, seed).get(null), (Consumer<Boolean>) enabled -> button.setEnabled(enabled));
        Method buttonSubscribeMethod = CodeWithMeReflection.findMethod(2330674998164517776L, seed);
        try {
          buttonSubscribeMethod.invoke(buttonModel, buttonListenerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Clicking the button invokes a method on the model read from this panel's field, passing
        // only a key derived from the lambda's fixed seed.
        button.addActionListener(event -> {
          try {
            long lambdaSeed = 3251076387910L;
            long actionKey = lambdaSeed ^ 0x7dbade07b4c9L;
            DismissibleStep actionModel = (DismissibleStep) CodeWithMeReflection.findField(-2963779560553692324L, lambdaSeed).get(this);
            Object[] actionArgs = CodeWithMeReflection.packArgs(actionKey);
            Method actionMethod = CodeWithMeReflection.findMethod(-2959093599058613485L, lambdaSeed);
            try {
              actionMethod.invoke(actionModel, actionArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        });
        // Hands the button, together with a key, to an instance method of this panel.
        Object[] registerArgs = CodeWithMeReflection.packArgs(registerKey, button);
        Method registerMethod = CodeWithMeReflection.findMethod(2348851724874861915L, seed);
        try {
          registerMethod.invoke(this, registerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A LEADING parallel group left-aligns all four components in one column.
        horizontalGroup.addComponent(description).addComponent(wrapper).addComponent(checkBoxes).addComponent(card);
        // In the vertical sizes, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE, so the
        // description and card never grow taller than their preferred height. The scaled 26 and 8
        // gaps separate the sections. The trailing gap of 0, 0, 32767 takes up all spare height,
        // which keeps the stack packed at the top.
        verticalGroup.addComponent(description, -1, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(wrapper).addGap(JBUI.scale(26)).addComponent(checkBoxes).addGap(JBUI.scale(8))
          .addComponent(card, -1, -1, -2).addGap(0, 0, 32767);
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        // Installed after both groups are set, so the panel lays out with the finished groups.
        panel.setLayout(layout);
        if (seed > 0L && panel == null) {
          Object[] errorArgs = CodeWithMeReflection.packArgs(1);
          Method errorMethod = CodeWithMeReflection.findMethod(2349001644888184542L, seed);
          try {
            errorMethod.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      }
      catch (IllegalArgumentException e) {
        throw unwrap$(e);
      }
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @NotNull
  private JComponent buildCheckBoxes(long seed) {
    try {
      long panelKey = seed ^ 0x6f699ab69dfcL;
      long messageKey = seed ^ 0x17bcde838635L;
      int messageShort = (int) (messageKey >>> 48);
      int messageChar = (int) (messageKey << 16 >>> 48);
      int messageInt = (int) (messageKey << 32 >>> 32);
      long optionsKey = seed ^ 0x6ac0e388da41L;
      int optionsShort = (int) (optionsKey >>> 48);
      int optionsChar = (int) (optionsKey << 16 >>> 48);
      int optionsInt = (int) (optionsKey << 32 >>> 32);
      Object[] panelArgs = CodeWithMeReflection.packArgs(panelKey);
      Method panelMethod = CodeWithMeReflection.findMethod(-7408683594663966647L, seed);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read once, so every loop test below uses the same value throughout this call.
      int layoutFlag = FeatureFlags.layoutFlag();
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      Object[] titleArgs = CodeWithMeReflection.packArgs(decryptString(118880490 - 28135, -118880490 - -1012, (int) seed), (short) messageShort, (char) messageChar, messageInt, new Object[0]);
      Method titleMethod = CodeWithMeReflection.findMethod(-7290986407610210772L, seed);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(title);
      // JBFont.regular().asBold() keeps the platform's regular size and family and changes only
      // the weight.
      label.setFont(JBFont.regular().asBold());
      DismissibleStep model = (DismissibleStep) CodeWithMeReflection.findField(-7409028086840750929L, seed).get(this);
      // The options call receives the key split into short, char and int parts, around a static
      // field, and is invoked on the model.
      Object[] optionsArgs = CodeWithMeReflection.packArgs((short) optionsShort, CodeWithMeReflection.findField(-7417285560181030263L, seed).get(null), (char) optionsChar, optionsInt);
      Method optionsMethod = CodeWithMeReflection.findMethod(-7362938986672016053L, seed);
      Object options;
      try {
        options = optionsMethod.invoke(model, optionsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result must be a Collection. ContainerUtil.map keeps the iteration order, so boxes
      // appear in the same order as the options, and each one is built through toCheckBox.
      List checkboxes = ContainerUtil.map((Collection) options, option -> toCheckBox((OptionItem2) option));
      horizontalGroup.addComponent(label);
      Object[] iteratorArgs = CodeWithMeReflection.emptyArgs();
      Method iteratorMethod = CodeWithMeReflection.findMethod(-7285738344099941304L, seed);
      Iterator iterator;
      try {
        // Invoked on the checkbox list with no arguments; the result must be an Iterator.
        iterator = (Iterator) iteratorMethod.invoke(checkboxes, iteratorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The seed and layoutFlag branches are fixed at runtime; the usual path adds every box horizontally, then the label
      Object iteratorSource;
      while (true) {
        Object[] hasNextArgs = CodeWithMeReflection.emptyArgs();
        Method hasNextMethod = CodeWithMeReflection.findMethod(-7286621993811940716L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // On the path described above, each box is added to the horizontal group while the
        // iterator yields. When the iterator runs out, the label goes first into the vertical
        // group.
        if (hasNext) {
          Object[] nextArgs = CodeWithMeReflection.emptyArgs();
          Method nextMethod = CodeWithMeReflection.findMethod(-7285866153679195490L, seed);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JCheckBox cb = (JCheckBox) next;
          iteratorSource = horizontalGroup.addComponent(cb);
          if (seed <= 0L) {
            break;
          }
          if (layoutFlag != 0) {
            continue;
          }
        }
        else {
          verticalGroup.addComponent(label);
        }
        // Obtains a fresh iterator from the same list, using the same method id as the first one,
        // so the second pass walks the boxes again from the first.
        Object[] restartArgs = CodeWithMeReflection.emptyArgs();
        Method restartMethod = CodeWithMeReflection.findMethod(-7285738344099941304L, seed);
        try {
          iteratorSource = restartMethod.invoke(checkboxes, restartArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        break;
      }
      // After the normal exit from the first loop, iteratorSource holds the fresh iterator
      // obtained by the restart.
      Iterator boxes = (Iterator) iteratorSource;
      while (true) {
        Object[] hasNextArgs = CodeWithMeReflection.emptyArgs();
        Method hasNextMethod = CodeWithMeReflection.findMethod(-7286621993811940716L, seed);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(boxes, hasNextArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (hasNext) {
          Object[] nextArgs = CodeWithMeReflection.emptyArgs();
          Method nextMethod = CodeWithMeReflection.findMethod(-7285866153679195490L, seed);
          Object next;
          try {
            next = nextMethod.invoke(boxes, nextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JCheckBox cb = (JCheckBox) next;
          // The related gap comes before every box, including the first, which separates the first
          // box from the label above it.
          verticalGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
          verticalGroup.addComponent(cb);
          if (seed >= 0L && layoutFlag != 0) {
            continue;
          }
          break;
        }
        // Reached only once the second pass finds no more boxes, so the layout is installed after
        // every box has been added to the vertical group.
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        panel.setLayout(layout);
        break;
      }
      if (seed >= 0L && panel == null) {
        Object[] errorArgs = CodeWithMeReflection.packArgs(2);
        Method errorMethod = CodeWithMeReflection.findMethod(-7416471640322281644L, seed);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @NotNull
  private JCheckBox createCheckBox(@NotNull long seed, @NotNull OptionItem2 option) {
    try {
      long checkBoxKey = seed ^ 0x476875f85a4fL;
      long selectionKey = seed ^ 0x1c226bee8747L;
      int selectionShort = (int) (selectionKey >>> 48);
      int selectionChar = (int) (selectionKey << 16 >>> 48);
      int selectionInt = (int) (selectionKey << 32 >>> 32);
      int checkFlag = FeatureFlags.checkFlag();
      // When checkFlag is 0, a null option triggers the reflected error method with code 3 before
      // anything is created.
      if (checkFlag == 0 && option == null) {
        Object[] errorArgs = CodeWithMeReflection.packArgs(3);
        Method errorMethod = CodeWithMeReflection.findMethod(-4317526298731564462L, seed);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The value returned by this no-argument method on option is passed to the checkbox factory
      // below together with checkBoxKey.
      Object[] nameArgs = CodeWithMeReflection.emptyArgs();
      Method nameMethod = CodeWithMeReflection.findMethod(-4317322224995111807L, seed);
      Object displayName;
      try {
        displayName = nameMethod.invoke(option, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = CodeWithMeReflection.packArgs(checkBoxKey, displayName);
      Method checkBoxMethod = CodeWithMeReflection.findMethod(-4317398570558156975L, seed);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      DismissibleStep model = (DismissibleStep) CodeWithMeReflection.findField(-4311159978886868567L, seed).get(this);
      // The set lookup on the model uses the key split into short, char and int parts around a
      // static field, the same pattern as the option lookup in buildCheckBoxes.
      Object[] selectionArgs = CodeWithMeReflection.packArgs((short) selectionShort, CodeWithMeReflection.findField(-4317452303315723160L, seed).get(null), (char) selectionChar, selectionInt);
      Method selectionMethod = CodeWithMeReflection.findMethod(-4262691260933052339L, seed);
      Object selectedOptions;
      try {
        selectedOptions = selectionMethod.invoke(model, selectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Set selected = (Set) selectedOptions;
      Object[] containsArgs = CodeWithMeReflection.packArgs(option);
      Method containsMethod = CodeWithMeReflection.findMethod(-4075725553408928304L, seed);
      boolean contained;
      try {
        // Takes the Boolean result of a one-argument method on the set, called with option.
        contained = (Boolean) containsMethod.invoke(selected, containsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int errorCode;
      if (checkFlag == 0) {
        // Sets the initial state before the listener is attached, so this setSelected call does
        // not go back to the model.
        checkBox.setSelected(contained);
        // The lambda reads checkBox.isSelected() when the event fires, so the model receives the
        // state after the click together with the same option instance. Its fixed seed keeps these
        // lookups independent of createCheckBox's seed.
        checkBox.addActionListener(event -> {
          try {
            long lambdaSeed = 11923951855675L;
            long listenerKey = lambdaSeed ^ 0x210a5137cd1L;
            int listenerShort = (int) (listenerKey >>> 48);
            int listenerChar = (int) (listenerKey << 16 >>> 48);
            int listenerInt = (int) (listenerKey << 32 >>> 32);
            DismissibleStep listenerModel = (DismissibleStep) CodeWithMeReflection.findField(3072442435973463841L, lambdaSeed).get(this);
            Object[] listenerArgs = CodeWithMeReflection.packArgs(option, checkBox.isSelected(), (short) listenerShort, (char) listenerChar, listenerInt);
            Method listenerMethod = CodeWithMeReflection.findMethod(3068073996559076456L, lambdaSeed);
            try {
              listenerMethod.invoke(listenerModel, listenerArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        });
        if (checkBox != null) {
          return checkBox;
        }
        errorCode = 4;
      }
      else {
        errorCode = contained ? 1 : 0;
      }
      Object[] errorArgs = CodeWithMeReflection.packArgs(errorCode);
      Method errorMethod = CodeWithMeReflection.findMethod(-4317526298731564462L, seed);
      try {
        errorMethod.invoke(null, errorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return checkBox;
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @NotNull
  private static JComponent createWrapper(@NotNull DismissibleStep model, long seed) {
    try {
      long itemKey = seed ^ 0x1d482c960b55L;
      int itemShort = (int) (itemKey >>> 48);
      int itemChar = (int) (itemKey << 16 >>> 48);
      int itemInt = (int) (itemKey << 32 >>> 32);
      long wrapperKey = seed ^ 0xf2690004bb6L;
      try {
        if (model == null) {
          Object[] errorArgs = CodeWithMeReflection.packArgs(5);
          Method errorMethod = CodeWithMeReflection.findMethod(5190136743311588928L, seed);
          try {
            errorMethod.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw unwrap$(e);
      }
      // The key is split into short, char and int parts and placed around a static field read with
      // a null receiver, matching the argument order the reflected method expects.
      Object[] itemArgs = CodeWithMeReflection.packArgs((short) itemShort, CodeWithMeReflection.findField(5190875625308107478L, seed).get(null), (char) itemChar, itemInt);
      Method itemMethod = CodeWithMeReflection.findMethod(5243845316508443743L, seed);
      Object item;
      try {
        item = itemMethod.invoke(model, itemArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new LabeledWrapper(wrapperKey, (ItemModel) item);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Adapter for the mapping in buildCheckBoxes. The mapping function receives only the option, so
   * this method supplies a fixed seed and key and invokes an instance method of this panel with
   * them.
   */
  private JCheckBox toCheckBox(OptionItem2 option) {
    try {
      long lambdaSeed = 9404025171061L;
      Object[] checkBoxArgs = CodeWithMeReflection.packArgs(lambdaSeed ^ 0x2e9f04e7aac6L, option);
      Method checkBoxMethod = CodeWithMeReflection.findMethod(7988423981899012147L, lambdaSeed);
      try {
        return (JCheckBox) checkBoxMethod.invoke(this, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Always throws. Tags 1, 2 and 4 produce an IllegalStateException and every other tag an
   * IllegalArgumentException; the message is built with String.format from a decoded format and
   * decoded arguments. With checkFlag at 0, tag 0 allocates three arguments and fills each one
   * from the default branches. Tag 3 gets its own first and third arguments, and tag 5 its own
   * third. Tags 1, 2 and 4 get two arguments and skip the third switch.
   */
  private static void throwError(int tag) {
    long seed = 22924762764573L;
    int checkFlag = FeatureFlags.checkFlag();
    String format;
    switch (tag) {
      case 1:
      case 2:
      case 4:
        format = decryptString(-1772721750 - -(char) -9217, 1772590680 + (char) -1132, (int) seed);
        break;
      default:
        format = decryptString(-1772721750 - -(char) -9218, 1772721750 - (char) -24038, (int) seed);
        break;
    }
    int size = tag;
    if (checkFlag == 0) {
      switch (tag) {
        case 1:
        case 2:
        case 4:
          // With checkFlag at 0, two format arguments go with the tags 1, 2 and 4 format, and
          // three go with the other format.
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    if (checkFlag == 0) {
      switch (tag) {
        case 1:
        case 2:
        case 4:
          args[0] = decryptString(-1772721750 - -(char) -9219, -1772721750 - -(char) -27027, (int) seed);
          break;
        case 3:
          args[0] = decryptString(-1772721750 - -(char) -9222, 1772721750 - (char) -5109, (int) seed);
          break;
        default:
          args[0] = decryptString(-1772721750 - -(char) -9220, -1772721750 - -(char) -25231, (int) seed);
          break;
      }
    }
    // With checkFlag set, each case falls through to the following assignments
    switch (tag) {
      default:
        args[1] = decryptString(-1772721750 - -(char) -9221, -1772721750 - -(char) -1198, (int) seed);
        if (checkFlag == 0) {
          break;
        }
      case 1:
        args[1] = decryptString(-1772721750 - -(char) -9224, -1772721750 - -(char) -13130, (int) seed);
        if (checkFlag == 0) {
          break;
        }
      case 2:
        args[1] = decryptString(-1772721750 - -(char) -9223, -1772721750 - -(char) -7292, (int) seed);
        if (checkFlag == 0) {
          break;
        }
      case 4:
        args[1] = decryptString(-1772721750 - -(char) -9226, 1772721750 - (char) -22343, (int) seed);
    }
    // With checkFlag at 0, tags 1, 2 and 4 break here without writing args[2], which keeps them
    // within the two-element array.
    switch (tag) {
      default:
        args[2] = decryptString(-1772721750 - -(char) -9225, 1772721750 - (char) -8908, (int) seed);
        if (checkFlag == 0) {
          break;
        }
      case 1:
      case 2:
      case 4:
        if (checkFlag == 0) {
          break;
        }
      case 3:
        args[2] = decryptString(-1772721750 - -(char) -9196, -1772721750 - -(char) -14690, (int) seed);
        if (checkFlag == 0) {
          break;
        }
      case 5:
        args[2] = decryptString(-1772721750 - -(char) -9195, 1772721750 - (char) -14374, (int) seed);
    }
    // String.format ignores extra arguments, so the array only needs at least as many entries as
    // the format string refers to.
    String message = String.format(format, args);
    RuntimeException exception;
    switch (tag) {
      case 1:
      case 2:
      case 4:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  /**
   * Decodes the table entry chosen by the low 16 bits of index ^ seed ^ 0x10b3. That value must
   * fall between 0 and 17, or the array access throws. The cache is keyed by slot alone, so key
   * and seed only affect the first call for a given slot; later calls return the cached string.
   */
  private static String decryptString(int index, int key, int seed) {
    int slot = (index ^ seed ^ 0x10b3) & 0xFFFF;
    if (stringCache[slot] == null) {
      char[] enc = stringTable[slot].toCharArray();
      int kb;
      // The low byte of the first encoded char selects kb from the lookup table. It is read before
      // the loop below overwrites that char.
      switch (enc[0] & 255) {
        case 0: kb = 232; break;
        case 1: kb = 91; break;
        case 2: kb = 141; break;
        case 3: kb = 218; break;
        case 4: kb = 81; break;
        case 5: kb = 168; break;
        case 6: kb = 105; break;
        case 7: kb = 236; break;
        case 8: kb = 245; break;
        case 9: kb = 231; break;
        case 10: kb = 177; break;
        case 11: kb = 47; break;
        case 12: kb = 176; break;
        case 13: kb = 17; break;
        case 14: kb = 112; break;
        case 15: kb = 158; break;
        case 16: kb = 204; break;
        case 17: kb = 111; break;
        case 18: kb = 2; break;
        case 19: kb = 57; break;
        case 20: kb = 237; break;
        case 21: kb = 182; break;
        case 22: kb = 128; break;
        case 23: kb = 99; break;
        case 24: kb = 200; break;
        case 25: kb = 40; break;
        case 26: kb = 162; break;
        case 27: kb = 8; break;
        case 28: kb = 228; break;
        case 29: kb = 181; break;
        case 30: kb = 28; break;
        case 31: kb = 251; break;
        case 32: kb = 126; break;
        case 33: kb = 16; break;
        case 34: kb = 73; break;
        case 35: kb = 80; break;
        case 36: kb = 75; break;
        case 37: kb = 138; break;
        case 38: kb = 129; break;
        case 39: kb = 209; break;
        case 40: kb = 120; break;
        case 41: kb = 61; break;
        case 42: kb = 49; break;
        case 43: kb = 139; break;
        case 44: kb = 186; break;
        case 45: kb = 7; break;
        case 46: kb = 31; break;
        case 47: kb = 201; break;
        case 48: kb = 88; break;
        case 49: kb = 185; break;
        case 50: kb = 153; break;
        case 51: kb = 202; break;
        case 52: kb = 161; break;
        case 53: kb = 133; break;
        case 54: kb = 79; break;
        case 55: kb = 106; break;
        case 56: kb = 226; break;
        case 57: kb = 160; break;
        case 58: kb = 166; break;
        case 59: kb = 10; break;
        case 60: kb = 233; break;
        case 61: kb = 84; break;
        case 62: kb = 71; break;
        case 63: kb = 152; break;
        case 64: kb = 56; break;
        case 65: kb = 146; break;
        case 66: kb = 44; break;
        case 67: kb = 244; break;
        case 68: kb = 140; break;
        case 69: kb = 136; break;
        case 70: kb = 96; break;
        case 71: kb = 164; break;
        case 72: kb = 76; break;
        case 73: kb = 199; break;
        case 74: kb = 100; break;
        case 75: kb = 93; break;
        case 76: kb = 150; break;
        case 77: kb = 58; break;
        case 78: kb = 113; break;
        case 79: kb = 131; break;
        case 80: kb = 190; break;
        case 81: kb = 234; break;
        case 82: kb = 117; break;
        case 83: kb = 37; break;
        case 84: kb = 35; break;
        case 85: kb = 87; break;
        case 86: kb = 145; break;
        case 87: kb = 254; break;
        case 88: kb = 69; break;
        case 89: kb = 215; break;
        case 90: kb = 42; break;
        case 91: kb = 173; break;
        case 92: kb = 50; break;
        case 93: kb = 24; break;
        case 94: kb = 165; break;
        case 95: kb = 125; break;
        case 96: kb = 72; break;
        case 97: kb = 178; break;
        case 98: kb = 115; break;
        case 99: kb = 225; break;
        case 100: kb = 98; break;
        case 101: kb = 172; break;
        case 102: kb = 26; break;
        case 103: kb = 38; break;
        case 104: kb = 119; break;
        case 105: kb = 135; break;
        case 106: kb = 227; break;
        case 107: kb = 94; break;
        case 108: kb = 54; break;
        case 109: kb = 15; break;
        case 110: kb = 179; break;
        case 111: kb = 104; break;
        case 112: kb = 132; break;
        case 113: kb = 77; break;
        case 114: kb = 192; break;
        case 115: kb = 62; break;
        case 116: kb = 59; break;
        case 117: kb = 39; break;
        case 118: kb = 48; break;
        case 119: kb = 187; break;
        case 120: kb = 154; break;
        case 121: kb = 36; break;
        case 122: kb = 156; break;
        case 123: kb = 134; break;
        case 124: kb = 216; break;
        case 125: kb = 188; break;
        case 126: kb = 78; break;
        case 127: kb = 208; break;
        case 128: kb = 51; break;
        case 129: kb = 255; break;
        case 130: kb = 109; break;
        case 131: kb = 23; break;
        case 132: kb = 163; break;
        case 133: kb = 97; break;
        case 134: kb = 1; break;
        case 135: kb = 82; break;
        case 136: kb = 222; break;
        case 137: kb = 103; break;
        case 138: kb = 9; break;
        case 139: kb = 211; break;
        case 140: kb = 33; break;
        case 141: kb = 203; break;
        case 142: kb = 239; break;
        case 143: kb = 247; break;
        case 144: kb = 4; break;
        case 145: kb = 6; break;
        case 146: kb = 95; break;
        case 147: kb = 170; break;
        case 148: kb = 46; break;
        case 149: kb = 253; break;
        case 150: kb = 137; break;
        case 151: kb = 220; break;
        case 152: kb = 25; break;
        case 153: kb = 83; break;
        case 154: kb = 241; break;
        case 155: kb = 102; break;
        case 156: kb = 19; break;
        case 157: kb = 171; break;
        case 158: kb = 122; break;
        case 159: kb = 14; break;
        case 160: kb = 242; break;
        case 161: kb = 70; break;
        case 162: kb = 240; break;
        case 163: kb = 246; break;
        case 164: kb = 189; break;
        case 165: kb = 0; break;
        case 166: kb = 207; break;
        case 167: kb = 214; break;
        case 168: kb = 3; break;
        case 169: kb = 101; break;
        case 170: kb = 64; break;
        case 171: kb = 196; break;
        case 172: kb = 174; break;
        case 173: kb = 217; break;
        case 174: kb = 68; break;
        case 175: kb = 107; break;
        case 176: kb = 175; break;
        case 177: kb = 89; break;
        case 178: kb = 144; break;
        case 179: kb = 130; break;
        case 180: kb = 63; break;
        case 181: kb = 147; break;
        case 182: kb = 159; break;
        case 183: kb = 45; break;
        case 184: kb = 22; break;
        case 185: kb = 5; break;
        case 186: kb = 92; break;
        case 187: kb = 27; break;
        case 188: kb = 235; break;
        case 189: kb = 195; break;
        case 190: kb = 169; break;
        case 191: kb = 250; break;
        case 192: kb = 143; break;
        case 193: kb = 213; break;
        case 194: kb = 116; break;
        case 195: kb = 124; break;
        case 196: kb = 180; break;
        case 197: kb = 20; break;
        case 198: kb = 184; break;
        case 199: kb = 149; break;
        case 200: kb = 13; break;
        case 201: kb = 127; break;
        case 202: kb = 249; break;
        case 203: kb = 206; break;
        case 204: kb = 21; break;
        case 205: kb = 86; break;
        case 206: kb = 74; break;
        case 207: kb = 224; break;
        case 208: kb = 123; break;
        case 209: kb = 43; break;
        case 210: kb = 205; break;
        case 211: kb = 243; break;
        case 212: kb = 229; break;
        case 213: kb = 198; break;
        case 214: kb = 157; break;
        case 215: kb = 183; break;
        case 216: kb = 110; break;
        case 217: kb = 52; break;
        case 218: kb = 121; break;
        case 219: kb = 55; break;
        case 220: kb = 85; break;
        case 221: kb = 65; break;
        case 222: kb = 12; break;
        case 223: kb = 151; break;
        case 224: kb = 118; break;
        case 225: kb = 223; break;
        case 226: kb = 230; break;
        case 227: kb = 18; break;
        case 228: kb = 142; break;
        case 229: kb = 248; break;
        case 230: kb = 238; break;
        case 231: kb = 29; break;
        case 232: kb = 148; break;
        case 233: kb = 41; break;
        case 234: kb = 155; break;
        case 235: kb = 11; break;
        case 236: kb = 252; break;
        case 237: kb = 30; break;
        case 238: kb = 221; break;
        case 239: kb = 108; break;
        case 240: kb = 167; break;
        case 241: kb = 66; break;
        case 242: kb = 60; break;
        case 243: kb = 114; break;
        case 244: kb = 210; break;
        case 245: kb = 90; break;
        case 246: kb = 197; break;
        case 247: kb = 191; break;
        case 248: kb = 219; break;
        case 249: kb = 53; break;
        case 250: kb = 32; break;
        case 251: kb = 67; break;
        case 252: kb = 34; break;
        case 253: kb = 193; break;
        case 254: kb = 194; break;
        default: kb = 212; break;
      }
      // key1 comes from the low byte of key ^ seed and key2 from the second byte, each minus kb
      // and wrapped into 0 to 255. For example, a low byte of 10 with kb 30 gives -20, which
      // becomes 236.
      int mixed = key ^ seed;
      int key1 = (mixed & 255) - kb;
      if (key1 < 0) key1 += 256;
      int key2 = ((mixed & 65535) >>> 8) - kb;
      if (key2 < 0) key2 += 256;
      // Chars at even positions are XOR-ed with key1 and chars at odd positions with key2. After
      // each char, its key is rotated left by 5 within 8 bits and XOR-ed with the decoded char, so
      // each key depends on every earlier decoded char of the same parity.
      for (int i = 0; i < enc.length; i++) {
        if (i % 2 == 0) {
          enc[i] = (char)(enc[i] ^ key1);
          key1 = ((key1 << 5 | (key1 >>> 3)) ^ enc[i]) & 255;
        } else {
          enc[i] = (char)(enc[i] ^ key2);
          key2 = ((key2 << 5 | (key2 >>> 3)) ^ enc[i]) & 255;
        }
      }
      // The interned result is stored in the slot, so later calls for the same slot skip the table
      // lookup and the key derivation.
      stringCache[slot] = new String(enc).intern();
    }
    return stringCache[slot];
  }
}
