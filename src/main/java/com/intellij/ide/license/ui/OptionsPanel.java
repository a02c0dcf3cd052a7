/*
 * builds the body of a Swing options panel around a settings object. The root is a GridBag panel
 * with four rows: an HTML disclaimer, a layout panel, a section made from a button row of check
 * boxes that stay in sync with the settings, and a wrapper around a button bar stacked over a
 * progress label that starts hidden. Most components come from methods and fields that
 * CodeWithMeReflection finds by a numeric id plus the current key. Each reflective call unwraps
 * InvocationTargetException so the callee's own exception surfaces, and sneakyThrow then rethrows
 * it unchecked. Keys pass either as one long or split into short, char and int parts that the
 * callee joins again. Message text uses strings from decode, which decodes entries of a static
 * table on first request and then keeps them.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.license.LicenseBundle;
import com.intellij.ide.consent.LabeledWrapper;
import com.intellij.ide.remoteproxy.CardEvent;
import com.intellij.ide.remoteproxy.CardOwner;
import com.intellij.ide.remoteproxy.ItemModel;
import com.intellij.ide.remoteproxy.SettingsState;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.html.StyleSheet;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import org.jetbrains.annotations.NotNull;

/**
 * createPanel reads the settings object from one instance field, found by the same id each time,
 * and casts it to SettingsState in some places and to CardOwner in others.
 */
class OptionsPanel extends BasePanel<SettingsState> {
  /**
   * the key arrives in three parts. joinKey rebuilds it once for each derived value, and two
   * different XOR constants give one key for the message lookup and another for the base class's
   * last argument.
   */
  OptionsPanel(@NotNull short keyHi, char keyMid, int keyLo, @NotNull SettingsState state) {
    // the message call takes the joined key XOR 0x49d531f7bbbfL, split back into its top 16,
    // middle 16 and low 32 bits, which is the same layout joinKey builds.
    super(state,
          LicenseBundle.message(decode(396224610 + 10180, 396224610 + 6627, (int)joinKey(keyHi, keyMid, keyLo)),
                                (short)((joinKey(keyHi, keyMid, keyLo) ^ 0x49d531f7bbbfL) >>> 48),
                                (char)((joinKey(keyHi, keyMid, keyLo) ^ 0x49d531f7bbbfL) << 16 >>> 48),
                                (int)((joinKey(keyHi, keyMid, keyLo) ^ 0x49d531f7bbbfL) << 32 >>> 32),
                                new Object[0]),
          joinKey(keyHi, keyMid, keyLo) ^ 0x735a6e7c4eefL);
  }

  // joins the three key parts back into one value
  private static long joinKey(short keyHi, char keyMid, int keyLo) {
    // keyHi fills bits 48 to 63, keyMid bits 32 to 47 and keyLo bits 0 to 31. The left-then-right
    // shift on keyLo removes its sign extension, and shifting keyHi left by 48 drops every bit
    // above its own 16. Example: keyHi 1, keyMid 2, keyLo -1 gives 0x00010002FFFFFFFF, not a value
    // with every high bit set.
    return (long)keyHi << 48 | (long)keyMid << 48 >>> 16 | (long)keyLo << 32 >>> 32;
  }

  @NotNull
  @Override
  JPanel createPanel(long key) {
    // any throwable raised in here, including those unwrapped from reflective calls, reaches the
    // final catch and goes out through sneakyThrow, so the override needs no throws clause.
    try {
      // each sub-key is the incoming key XOR its own constant. Where a callee takes split parts,
      // they are cut out with the inverse of joinKey's shifts. For 0x00010002FFFFFFFF that gives
      // hi 1, mid 2 and lo -1 after the int cast.
      long rootPanelKey = key ^ 0x6d60b73b1850L;
      int rootPanelKeyHi = (int)(rootPanelKey >>> 48);
      int rootPanelKeyMid = (int)(rootPanelKey << 16 >>> 48);
      int rootPanelKeyLo = (int)(rootPanelKey << 32 >>> 32);
      long messageKey = key ^ 0x256665093fbfL;
      int messageKeyHi = (int)(messageKey >>> 48);
      int messageKeyMid = (int)(messageKey << 16 >>> 48);
      int messageKeyLo = (int)(messageKey << 32 >>> 32);
      long actionButtonKey = key ^ 0x3e564e658dccL;
      int actionButtonKeyHi = (int)(actionButtonKey >>> 48);
      int actionButtonKeyMid = (int)(actionButtonKey << 16 >>> 48);
      int actionButtonKeyLo = (int)(actionButtonKey << 32 >>> 32);
      // these two sub-keys, like buttonBarKey and wrapperKey below, stay whole longs because each
      // is passed as a single long argument.
      long layoutPanelKey = key ^ 0x6db352400dfcL;
      long progressListenerKey = key ^ 0x40361cbeec20L;
      long extraButtonKey = key ^ 0x6b7535078df3L;
      int extraButtonKeyHi = (int)(extraButtonKey >>> 48);
      int extraButtonKeyMid = (int)(extraButtonKey << 16 >>> 48);
      int extraButtonKeyLo = (int)(extraButtonKey << 32 >>> 32);
      long buttonBarKey = key ^ 0x5890bd4a92a9L;
      long pairPanelKey = key ^ 0x641b9c860519L;
      int pairPanelKeyHi = (int)(pairPanelKey >>> 48);
      int pairPanelKeyMid = (int)(pairPanelKey << 16 >>> 48);
      int pairPanelKeyLo = (int)(pairPanelKey << 32 >>> 32);
      long buttonRowKey = key ^ 0x7a04423fe477L;
      int buttonRowKeyHi = (int)(buttonRowKey >>> 48);
      int buttonRowKeyMid = (int)(buttonRowKey << 16 >>> 48);
      int buttonRowKeyLo = (int)(buttonRowKey << 32 >>> 32);
      long sectionKey = key ^ 0x37ef11ebeb7eL;
      int sectionKeyHi = (int)(sectionKey >>> 48);
      int sectionKeyMid = (int)(sectionKey << 16 >>> 48);
      int sectionKeyLo = (int)(sectionKey << 32 >>> 32);
      long wrapperKey = key ^ 0x6ad67b5008cL;

      // the key parts are interleaved with a fresh GridBagLayout. The rows added at the end of
      // this method use GridBag constraints, so the returned panel has to be laid out that way.
      Object[] rootPanelArgs = CodeWithMeReflection.args((short)rootPanelKeyHi, new GridBagLayout(), (char)rootPanelKeyMid, rootPanelKeyLo);
      // findMethod gets a fixed id and the current key. The method found is invoked with a null
      // receiver and cast to JBPanel.
      Method rootPanelFactory = CodeWithMeReflection.findMethod(2353030982747796839L, key);
      JBPanel rootPanel;
      try {
        rootPanel = (JBPanel)rootPanelFactory.invoke(null, rootPanelArgs);
      }
      catch (InvocationTargetException e) {
        // unwrapping hands on the callee's own exception instead of the reflection wrapper, and
        // the outer catch then rethrows it unchecked. Every try block below repeats this pattern.
        throw e.getTargetException();
      }
      // all four rows share these defaults: each cell fills both directions, anchors at the
      // top-left corner and takes all spare width.
      GridBag constraints = new GridBag()
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0);

      // the button text comes from a call that uses the same id as every other message lookup in
      // this method. Only the decoded string changes, and the message sub-key parts are passed
      // along with it.
      Object[] actionTextArgs = CodeWithMeReflection.args(decode(1130347680 + (char)-10361, -1130347680 + -(char)-2668, (int)key),
                                                          (short)messageKeyHi, (char)messageKeyMid, messageKeyLo, new Object[0]);
      Method actionTextMessage = CodeWithMeReflection.findMethod(2547635131187437478L, key);
      Object actionText;
      try {
        actionText = actionTextMessage.invoke(null, actionTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the settings object is read from an instance field here, and later reads fetch the field
      // again instead of reusing this local.
      SettingsState state = (SettingsState)CodeWithMeReflection.findField(2353107642735244581L, key).get(this);
      Object[] stateCheckArgs = CodeWithMeReflection.args(state);
      // this static call runs with the state before anything binds to it. Its return value is
      // dropped, so only its side effects or a thrown exception count.
      Method stateCheck = CodeWithMeReflection.findMethod(2359748767540500354L, key);
      try {
        stateCheck.invoke(null, stateCheckArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the Runnable calls performAction on the captured state each time it runs. Nothing in this
      // method runs it.
      Object[] actionButtonArgs = CodeWithMeReflection.args((short)actionButtonKeyHi, (char)actionButtonKeyMid, actionButtonKeyLo, actionText,
                                                            (Runnable)() -> state.performAction());
      Method actionButtonFactory = CodeWithMeReflection.findMethod(2395743057835126644L, key);
      JButton actionButton;
      try {
        // unlike the static calls around it, this one is invoked with this as the receiver and its
        // result is cast to JButton.
        actionButton = (JButton)actionButtonFactory.invoke(this, actionButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the viewer's style sheet is the default one extended by two loaded sheets. setEditorKit
      // must come before setText, because installing a kit replaces the document and any text set
      // earlier would be lost.
      JEditorPane containerPane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(1130347680 + (char)-10364, 1130478750 - (char)-7675, (int)key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(1130347680 + (char)-10363, 1130347680 + (char)-9892, (int)key)));
      containerPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      // the disclaimer text is fetched the same way as the button text, with a different decoded
      // string, and is cast to String because setText needs one.
      Object[] disclaimerArgs = CodeWithMeReflection.args(decode(1130347680 + (char)-10366, -1130478750 - -(char)-5665, (int)key),
                                                          (short)messageKeyHi, (char)messageKeyMid, messageKeyLo, new Object[0]);
      Method disclaimerMessage = CodeWithMeReflection.findMethod(2547635131187437478L, key);
      String containerDisclaimer;
      try {
        containerDisclaimer = (String)disclaimerMessage.invoke(null, disclaimerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      containerPane.setText(containerDisclaimer);
      // BrowserHyperlinkListener opens an activated link in the browser; without it the links in
      // the disclaimer would do nothing.
      containerPane.addHyperlinkListener(new BrowserHyperlinkListener());

      // the single long argument matches createLayoutPanel's parameter list, and the call runs on
      // this.
      Object[] layoutPanelArgs = CodeWithMeReflection.args(layoutPanelKey);
      Method layoutPanelFactory = CodeWithMeReflection.findMethod(2754618759719804495L, key);
      JPanel layoutPanel;
      try {
        layoutPanel = (JPanel)layoutPanelFactory.invoke(this, layoutPanelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the progress text uses the shared message lookup with its own decoded string.
      Object[] progressArgs = CodeWithMeReflection.args(decode(1130347680 + (char)-10365, -1130347680 + -(char)-9769, (int)key),
                                                        (short)messageKeyHi, (char)messageKeyMid, messageKeyLo, new Object[0]);
      Method progressMessage = CodeWithMeReflection.findMethod(2547635131187437478L, key);
      String progressText;
      try {
        progressText = (String)progressMessage.invoke(null, progressArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the label shows the animated default icon, and 10 is SwingConstants.LEADING for its
      // horizontal alignment. It starts hidden and only the state listener below changes that.
      JLabel progressLabel = new JLabel(progressText, AnimatedIcon.Default.INSTANCE, 10);
      // a 14 pixel top border, scaled by JBUI for the screen density, keeps the label apart from
      // whatever sits above it.
      progressLabel.setBorder(JBUI.Borders.emptyTop(14));
      progressLabel.setVisible(false);

      // the settings field is read once more to get the object the listener is registered on.
      SettingsState listenedState = (SettingsState)CodeWithMeReflection.findField(2353107642735244581L, key).get(this);
      // the registration takes a long key, a value from a static field found by id, and a
      // Consumer<CardEvent>. Each event passed to the consumer recomputes whether the progress
      // label is visible.
      Object[] listenerArgs = CodeWithMeReflection.args(progressListenerKey, CodeWithMeReflection.findField(2328545530875592503L, key).get(null),
                                                        (Consumer<CardEvent>)event -> {
        try {
          // the lambda runs after createPanel has returned, so it uses a fixed key of its own and
          // derives its check key from that constant.
          long eventKey = 60650016383158L;
          long checkKey = eventKey ^ 0x6a6659de87L;
          int checkKeyHi = (int)(checkKey >>> 48);
          int checkKeyMid = (int)(checkKey << 16 >>> 48);
          int checkKeyLo = (int)(checkKey << 32 >>> 32);
          int guard = FlowGuard.state();
          boolean visible;
          // when FlowGuard.state() is 0, a null event hides the label without any reflective call.
          if (guard == 0 && event == null) {
            visible = false;
          }
          else {
            Object[] checkArgs = CodeWithMeReflection.args((short)checkKeyHi, (char)checkKeyMid, checkKeyLo);
            Method check = CodeWithMeReflection.findMethod(-6717155779480333527L, eventKey);
            try {
              // the check runs on the event itself, and its Boolean result is unboxed directly
              // into the label's visibility.
              visible = (Boolean)check.invoke(event, checkArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          progressLabel.setVisible(visible);
        }
        catch (Throwable thrown) {
          // Consumer.accept cannot declare checked exceptions, so anything thrown here leaves the
          // lambda unchecked.
          throw sneakyThrow(thrown);
        }
      });
      Method addListener = CodeWithMeReflection.findMethod(2330674998164517776L, key);
      try {
        addListener.invoke(listenedState, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the array holds exactly two entries, the action button first and the extra button second,
      // and is passed to the bar factory in that order.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = actionButton;
      Object[] extraButtonArgs = CodeWithMeReflection.args((short)extraButtonKeyHi, (char)extraButtonKeyMid, extraButtonKeyLo);
      Method extraButtonFactory = CodeWithMeReflection.findMethod(2361226360448678847L, key);
      JButton extraButton;
      try {
        extraButton = (JButton)extraButtonFactory.invoke(this, extraButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = extraButton;
      // the bar factory takes the whole bar key as a long together with the button array, and is
      // invoked statically.
      Object[] buttonBarArgs = CodeWithMeReflection.args(buttonBarKey, buttons);
      Method buttonBarFactory = CodeWithMeReflection.findMethod(2348825001842822792L, key);
      Object buttonBar;
      try {
        buttonBar = buttonBarFactory.invoke(null, buttonBarArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the arguments follow createPairPanel's parameter order: key high part, first component,
      // key middle part, second component, key low part. There the first component is stacked
      // above the second, so the button bar sits over the progress label.
      Object[] pairPanelArgs = CodeWithMeReflection.args((short)pairPanelKeyHi, buttonBar, (char)pairPanelKeyMid, progressLabel, pairPanelKeyLo);
      Method pairPanelFactory = CodeWithMeReflection.findMethod(2754538950374116354L, key);
      JPanel pairPanel;
      try {
        pairPanel = (JPanel)pairPanelFactory.invoke(null, pairPanelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // a second instance field supplies the section source. The settings field is then read again
      // and cast to CardOwner, so the object stored there must implement CardOwner as well as
      // SettingsState or one of the casts fails.
      Object sectionSource = CodeWithMeReflection.findField(2352455002675065712L, key).get(this);
      Object ownerValue = CodeWithMeReflection.findField(2353107642735244581L, key).get(this);
      CardOwner owner = (CardOwner)ownerValue;
      // an empty JBPanel is handed to the section factory as one of its arguments.
      JBPanel sectionContent = new JBPanel();
      // the arguments follow createButtonRow's parameters: key high part, state, button, key
      // middle part, key low part. That method ties the action button's enabled flag to the state.
      Object[] buttonRowArgs = CodeWithMeReflection.args((short)buttonRowKeyHi,
                                                         (SettingsState)CodeWithMeReflection.findField(2353107642735244581L, key).get(this),
                                                         actionButton, (char)buttonRowKeyMid, buttonRowKeyLo);
      Method buttonRowFactory = CodeWithMeReflection.findMethod(2754779836812447628L, key);
      Object buttonRow;
      try {
        buttonRow = buttonRowFactory.invoke(this, buttonRowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Method.invoke matches arguments by position only, so this list of objects, two nulls,
      // false and the split key must keep exactly this order.
      Object[] sectionArgs = CodeWithMeReflection.args(sectionSource, (short)sectionKeyHi, owner, sectionContent, buttonRow, null, null, false,
                                                       (char)sectionKeyMid, sectionKeyLo);
      Method sectionFactory = CodeWithMeReflection.findMethod(2433883640269262644L, key);
      SectionPanel section;
      try {
        section = (SectionPanel)sectionFactory.invoke(null, sectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // each row starts a new line. The disclaimer and the layout panel span the whole line, while
      // the section row does not call coverLine and takes a single cell.
      rootPanel.add(containerPane, constraints.nextLine().next().coverLine());
      rootPanel.add(layoutPanel, constraints.nextLine().next().coverLine());
      rootPanel.add(section, constraints.nextLine().next());

      // the wrapper's owner is the same settings field again, cast to CardOwner.
      CardOwner wrapperOwner = (CardOwner)CodeWithMeReflection.findField(2353107642735244581L, key).get(this);
      // the wrapper's title and comment are two more lookups through the shared message method,
      // each with its own decoded string.
      Object[] wrapperTitleArgs = CodeWithMeReflection.args(decode(1130347680 + (char)-10368, 1130478750 - (char)-12573, (int)key),
                                                            (short)messageKeyHi, (char)messageKeyMid, messageKeyLo, new Object[0]);
      Method wrapperTitleMessage = CodeWithMeReflection.findMethod(2547635131187437478L, key);
      Object wrapperTitle;
      try {
        wrapperTitle = wrapperTitleMessage.invoke(null, wrapperTitleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapperCommentArgs = CodeWithMeReflection.args(decode(1130347680 + (char)-10367, 1130347680 + (char)-11605, (int)key),
                                                              (short)messageKeyHi, (char)messageKeyMid, messageKeyLo, new Object[0]);
      Method wrapperCommentMessage = CodeWithMeReflection.findMethod(2547635131187437478L, key);
      Object wrapperComment;
      try {
        wrapperComment = wrapperCommentMessage.invoke(null, wrapperCommentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // the arguments are owner, pair panel, title, true, comment, true, null, the whole wrapper
      // key and false, and the call runs on this. Positions must match the target exactly.
      Object[] wrapperArgs = CodeWithMeReflection.args(wrapperOwner, pairPanel, wrapperTitle, true, wrapperComment, true, null, wrapperKey, false);
      Method wrapperFactory = CodeWithMeReflection.findMethod(2352238241477845381L, key);
      SectionPanel wrapper;
      try {
        wrapper = (SectionPanel)wrapperFactory.invoke(this, wrapperArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the wrapper is the only row with weighty set, so it takes all extra height and the rows
      // above keep their preferred heights at the top. insetTop adds 16 pixels above it.
      rootPanel.add(wrapper, constraints.nextLine().next().coverLine().insetTop(16).weighty(1.0));
      return rootPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * gets a panel from a static reflective call, using a key derived from its own, then installs a
   * GroupLayout with a sequential horizontal group and a baseline-aligned vertical group.
   * Components added later would run left to right with their text baselines lined up.
   */
  @NotNull
  private JPanel createLayoutPanel(long key) {
    try {
      Object[] panelArgs = CodeWithMeReflection.args(key ^ 0x3000737c298aL);
      Method panelFactory = CodeWithMeReflection.findMethod(3267729797047974975L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // a GroupLayout belongs to the container passed to its constructor, so it must be built for
      // the same panel that setLayout receives below.
      GroupLayout layout = new GroupLayout(panel);

      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.ParallelGroup vertical = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      panel.setLayout(layout);
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * stacks two components in one panel. They share a leading edge on the horizontal axis, and a
   * stretchable gap under them takes up extra height so they stay at the top. The split key is
   * rebuilt with joinKey's formula.
   */
  @NotNull
  private static JPanel createPairPanel(@NotNull short keyHi, @NotNull JComponent firstComponent, char keyMid,
                                        @NotNull JComponent secondComponent, int keyLo) {
    try {
      long key = (long)keyHi << 48 | (long)keyMid << 48 >>> 16 | (long)keyLo << 32 >>> 32;
      long panelKey = key ^ 0x39a8bdba216fL;
      // panelSource starts as one of the two components, picked by FlowGuard.mode(). When keyLo is
      // positive it is replaced by the result of the reflective call, and either way it is then
      // cast to JBPanel.
      int mode = FlowGuard.mode();
      Object panelSource = mode == 0 ? firstComponent : secondComponent;
      if (keyLo > 0) {
        Object[] panelArgs = CodeWithMeReflection.args(panelKey);
        Method panelFactory = CodeWithMeReflection.findMethod(2719126645859874010L, key);
        try {
          panelSource = panelFactory.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      JBPanel panel = (JBPanel)panelSource;
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      // LEADING left-aligns both components in a single column, and the sequential vertical group
      // places them one under the other.
      GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      // GroupLayout requires every child to appear in both the horizontal and the vertical group,
      // so each component is added on both axes.
      horizontal.addComponent(firstComponent).addComponent(secondComponent);

      // the gap has zero minimum and zero preferred size but may grow to Short.MAX_VALUE, so free
      // space collects below the second component instead of stretching the two components.
      vertical.addComponent(firstComponent).addComponent(secondComponent).addGap(0, 0, Short.MAX_VALUE);

      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * builds a panel whose rows stack vertically and keeps the button's enabled flag in step with
   * the state. It always appends one check box row and appends a second only when the state
   * returns a non-null ItemModel and keyHi is non-negative.
   */
  @NotNull
  private JComponent createButtonRow(@NotNull short keyHi, @NotNull SettingsState state, @NotNull JButton button, char keyMid, int keyLo) {
    try {
      long key = (long)keyHi << 48 | (long)keyMid << 48 >>> 16 | (long)keyLo << 32 >>> 32;
      // each sub-key is this method's rebuilt key XOR its own constant. The check box row and
      // model keys are split again for callees that take parts.
      long panelKey = key ^ 0x27b76303c001L;
      long enabledKey = key ^ 0x3a325e810857L;
      long checkBoxRowKey = key ^ 0x1e28cfe5b8a3L;
      int checkBoxRowKeyHi = (int)(checkBoxRowKey >>> 48);
      int checkBoxRowKeyMid = (int)(checkBoxRowKey << 16 >>> 48);
      int checkBoxRowKeyLo = (int)(checkBoxRowKey << 32 >>> 32);
      long modelKey = key ^ 0x221e1a3d87bcL;
      int modelKeyHi = (int)(modelKey >>> 48);
      int modelKeyMid = (int)(modelKey << 16 >>> 48);
      int modelKeyLo = (int)(modelKey << 32 >>> 32);
      long stateCheckBoxKey = key ^ 0x490bbe9aa7b9L;

      // panelSource starts as the button, is replaced by a static reflective call when the keyMid
      // test passes, and is then cast to JBPanel.
      Object panelSource = button;
      if (keyMid >= '\0') {
        Object[] panelArgs = CodeWithMeReflection.args(panelKey);
        Method panelFactory = CodeWithMeReflection.findMethod(-4264247658387925580L, key);
        try {
          panelSource = panelFactory.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      JBPanel panel = (JBPanel)panelSource;
      GroupLayout layout = new GroupLayout(panel);
      // rows share a leading edge horizontally and follow each other vertically. The groups are
      // handed to the row methods below, which append to them.
      GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      panel.setLayout(layout);

      // a Boolean consumer is registered together with a static field value. Each notification
      // sets the button's enabled flag, so state changes made elsewhere show up on the button.
      Object[] enabledArgs = CodeWithMeReflection.args(enabledKey, CodeWithMeReflection.findField(-4201872590610182184L, key).get(null),
                                                       (Consumer<Boolean>)enabled -> button.setEnabled(enabled));
      Method addEnabledListener = CodeWithMeReflection.findMethod(-4310153150477297689L, key);
      try {
        addEnabledListener.invoke(state, enabledArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the arguments follow addCheckBoxRow's parameters: key high part, key middle part, state,
      // layout, key low part and the two groups. That row therefore lands in this panel's layout.
      Object[] checkBoxRowArgs = CodeWithMeReflection.args((short)checkBoxRowKeyHi, (char)checkBoxRowKeyMid, state, layout, checkBoxRowKeyLo,
                                                           horizontal, vertical);
      Method addCheckBoxRow = CodeWithMeReflection.findMethod(-4445572915947783563L, key);
      try {
        addCheckBoxRow.invoke(this, checkBoxRowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // the model comes from a call on the state with the split model key and a static field
      // value, and it may be null.
      Object[] modelArgs = CodeWithMeReflection.args((short)modelKeyHi, CodeWithMeReflection.findField(-4206150617132501205L, key).get(null),
                                                     (char)modelKeyMid, modelKeyLo);
      Method modelGetter = CodeWithMeReflection.findMethod(-4310825696269211466L, key);
      Object modelValue;
      try {
        modelValue = modelGetter.invoke(state, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ItemModel model = (ItemModel)modelValue;
      // without a model the panel keeps only the first row, because the second row needs the model
      // for its hint.
      if (keyHi >= 0 && model != null) {
        // the arguments follow addStateCheckBox's parameters, with the key passed whole as a long.
        Object[] stateCheckBoxArgs = CodeWithMeReflection.args(state, layout, stateCheckBoxKey, horizontal, vertical, model);
        Method addStateCheckBox = CodeWithMeReflection.findMethod(-4445488675482319067L, key);
        try {
          addStateCheckBox.invoke(null, stateCheckBoxArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * appends one row to the caller's GroupLayout: a check box kept in two-way sync with the state,
   * and beside it a LabeledWrapper built from a model the state returns. Both groups must belong
   * to layout, because the row's inner group is created from layout.
   */
  private void addCheckBoxRow(@NotNull short keyHi, @NotNull char keyMid, @NotNull SettingsState state, @NotNull GroupLayout layout, int keyLo,
                              @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup) {
    try {
      long key = (long)keyHi << 48 | (long)keyMid << 48 >>> 16 | (long)keyLo << 32 >>> 32;
      long labelKey = key ^ 0x414ae8d3636bL;
      int labelKeyHi = (int)(labelKey >>> 48);
      int labelKeyMid = (int)(labelKey << 16 >>> 48);
      int labelKeyLo = (int)(labelKey << 32 >>> 32);
      long checkBoxKey = key ^ 0x677ccbcee217L;
      long selectionKey = key ^ 0x241a9164b0f4L;
      long registerKey = key ^ 0x78ba53c09eafL;
      long modelKey = key ^ 0x3c36d5d83f1fL;
      int modelKeyHi = (int)(modelKey >>> 48);
      int modelKeyMid = (int)(modelKey << 16 >>> 48);
      int modelKeyLo = (int)(modelKey << 32 >>> 32);
      long hintKey = key ^ 0x2e58694e7ffcL;

      // labelSource starts as the vertical group, so the cast to String below works only when
      // keyHi is non-negative and the message call has replaced it.
      Object labelSource = verticalGroup;
      if (keyHi >= 0) {
        Object[] labelArgs = CodeWithMeReflection.args(decode(-826658490 - -(char)-26700, 826658490 - (char)-31719, (int)key),
                                                       (short)labelKeyHi, (char)labelKeyMid, labelKeyLo, new Object[0]);
        Method labelMessage = CodeWithMeReflection.findMethod(9191671518602576754L, key);
        try {
          labelSource = labelMessage.invoke(null, labelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String label = (String)labelSource;

      // the check box comes from a static reflective call that takes a long key and the label
      // text.
      Object[] checkBoxArgs = CodeWithMeReflection.args(checkBoxKey, label + "");
      Method checkBoxFactory = CodeWithMeReflection.findMethod(8956996427140871945L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox)checkBoxFactory.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // state to view: the consumer copies each Boolean the state reports into the check box.
      Object[] selectionArgs = CodeWithMeReflection.args(selectionKey, CodeWithMeReflection.findField(9010837594063206267L, key).get(null),
                                                         (Consumer<Boolean>)selected -> checkBox.setSelected(selected));
      Method addSelectionListener = CodeWithMeReflection.findMethod(8974650014565445444L, key);
      try {
        addSelectionListener.invoke(state, selectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // view to state: a user click sends isSelected back through a reflective call on the state.
      // setSelected from the consumer above fires no ActionEvent, so the two directions do not
      // feed each other in a loop.
      checkBox.addActionListener(event -> {
        try {
          // the listener runs after this method returns, so it uses a fixed key and derives the
          // update call's long argument from it.
          long listenerKey = 105964310699658L;
          Object[] updateArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(2120504198603937562L, listenerKey).get(null),
                                                          listenerKey ^ 0x79e72aff2a9fL, Boolean.valueOf(checkBox.isSelected()));
          Method update = CodeWithMeReflection.findMethod(2081411938245284131L, listenerKey);
          try {
            update.invoke(state, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      // the check box is passed to a method on this together with a long key.
      Object[] registerArgs = CodeWithMeReflection.args(registerKey, checkBox);
      Method register = CodeWithMeReflection.findMethod(8941018209385618499L, key);
      try {
        register.invoke(this, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // this model lookup works like the one in createButtonRow but uses its own ids, and its
      // result is cast to ItemModel for the hint.
      Object[] modelArgs = CodeWithMeReflection.args((short)modelKeyHi, CodeWithMeReflection.findField(9008157708126076119L, key).get(null),
                                                     (char)modelKeyMid, modelKeyLo);
      Method modelGetter = CodeWithMeReflection.findMethod(8975604748302077973L, key);
      Object model;
      try {
        model = modelGetter.invoke(state, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LabeledWrapper hint = new LabeledWrapper(hintKey, (ItemModel)model);

      // check box then hint run left to right inside the caller's parallel group, so every row
      // starts at the same edge.
      horizontalGroup.addGroup(
        layout.createSequentialGroup().addComponent(checkBox).addComponent(hint)
      );

      // a scaled 14 pixel gap comes before the row, and BASELINE alignment lines up the check box
      // text with the hint text.
      verticalGroup.addGap(JBUI.scale(14)).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(hint)
      );
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * builds the same two-way check box row as addCheckBoxRow, but it is static, takes the key whole
   * as a long, gets the model from its caller, and leaves only a 3 pixel gap above so it sits
   * closer to the previous row.
   */
  private static void addStateCheckBox(@NotNull SettingsState state, @NotNull GroupLayout layout, @NotNull long key,
                                       @NotNull GroupLayout.ParallelGroup horizontalGroup,
                                       @NotNull GroupLayout.SequentialGroup verticalGroup, @NotNull ItemModel model) {
    try {
      long labelKey = key ^ 0x166999ac7c71L;
      int labelKeyHi = (int)(labelKey >>> 48);
      int labelKeyMid = (int)(labelKey << 16 >>> 48);
      int labelKeyLo = (int)(labelKey << 32 >>> 32);
      long checkBoxKey = key ^ 0x305fbab1fd0dL;
      long selectionKey = key ^ 0x7339e01bafeeL;
      long hintKey = key ^ 0x797b183160e6L;

      // labelSource starts as the model, and the cast to String below works only after a positive
      // key has let the message call replace it.
      Object labelSource = model;
      if (key > 0L) {
        Object[] labelArgs = CodeWithMeReflection.args(decode(-1077526470 - 26713, 1077526470 + 19005, (int)key),
                                                       (short)labelKeyHi, (char)labelKeyMid, labelKeyLo, new Object[0]);
        Method labelMessage = CodeWithMeReflection.findMethod(6959529996534602856L, key);
        try {
          labelSource = labelMessage.invoke(null, labelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String label = (String)labelSource;

      Object[] checkBoxArgs = CodeWithMeReflection.args(checkBoxKey, label + "");
      Method checkBoxFactory = CodeWithMeReflection.findMethod(7158458311146448915L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox)checkBoxFactory.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // state to view, as in addCheckBoxRow: each Boolean from the state sets the check box.
      Object[] selectionArgs = CodeWithMeReflection.args(selectionKey, CodeWithMeReflection.findField(7068897699696888965L, key).get(null),
                                                         (Consumer<Boolean>)selected -> checkBox.setSelected(selected));
      Method addSelectionListener = CodeWithMeReflection.findMethod(7175935700726952030L, key);
      try {
        addSelectionListener.invoke(state, selectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // view to state: a user click writes isSelected back to the state. Programmatic setSelected
      // fires no ActionEvent, so this listener does not echo state updates.
      checkBox.addActionListener(event -> {
        try {
          long listenerKey = 78198730071541L;
          Object[] updateArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(2170122846217384065L, listenerKey).get(null),
                                                          listenerKey ^ 0x5ea7986129e0L, Boolean.valueOf(checkBox.isSelected()));
          Method update = CodeWithMeReflection.findMethod(2278133537955648092L, listenerKey);
          try {
            update.invoke(state, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      // the hint wraps the model the caller already checked for null.
      LabeledWrapper hint = new LabeledWrapper(hintKey, model);

      horizontalGroup.addGroup(
        layout.createSequentialGroup().addComponent(checkBox).addComponent(hint)
      );

      // the scaled 3 pixel gap here, against 14 in addCheckBoxRow, keeps this row tight under the
      // one before it.
      verticalGroup.addGap(JBUI.scale(3)).addGroup(
        layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox).addComponent(hint)
      );
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // decodes one entry of the string table and caches the result
  private static String decode(int k0, int k1, int k2) {
    // the slot is the low 16 bits of k0 XOR k2 XOR k4. k1 plays no part in picking the entry and
    // only seeds the decoding keys below.
    int k3 = 65535;
    int k4 = -18919;
    int k5 = (k0 ^ k2 ^ k4) & k3;
    // a filled slot is returned straight away, so later requests for the same slot skip decoding.
    String cachedValue = decodedCache[k5];
    if (cachedValue == null) {
      String encryptedValue = encryptedStrings[k5];
      char[] chars = encryptedValue.toCharArray();
      // the low 8 bits of the entry's first char select one value from the fixed 256-way mapping,
      // and 255 falls through to default.
      int mask = chars[0] & 0xFF;
      int key;
      switch (mask) {
        case 0:
          key = 78;
          break;
        case 1:
          key = 245;
          break;
        case 2:
          key = 97;
          break;
        case 3:
          key = 23;
          break;
        case 4:
          key = 99;
          break;
        case 5:
          key = 76;
          break;
        case 6:
          key = 141;
          break;
        case 7:
          key = 28;
          break;
        case 8:
          key = 241;
          break;
        case 9:
          key = 131;
          break;
        case 10:
          key = 222;
          break;
        case 11:
          key = 91;
          break;
        case 12:
          key = 14;
          break;
        case 13:
          key = 103;
          break;
        case 14:
          key = 212;
          break;
        case 15:
          key = 189;
          break;
        case 16:
          key = 32;
          break;
        case 17:
          key = 130;
          break;
        case 18:
          key = 90;
          break;
        case 19:
          key = 129;
          break;
        case 20:
          key = 100;
          break;
        case 21:
          key = 167;
          break;
        case 22:
          key = 118;
          break;
        case 23:
          key = 232;
          break;
        case 24:
          key = 72;
          break;
        case 25:
          key = 9;
          break;
        case 26:
          key = 50;
          break;
        case 27:
          key = 80;
          break;
        case 28:
          key = 223;
          break;
        case 29:
          key = 71;
          break;
        case 30:
          key = 26;
          break;
        case 31:
          key = 85;
          break;
        case 32:
          key = 34;
          break;
        case 33:
          key = 214;
          break;
        case 34:
          key = 158;
          break;
        case 35:
          key = 42;
          break;
        case 36:
          key = 174;
          break;
        case 37:
          key = 52;
          break;
        case 38:
          key = 239;
          break;
        case 39:
          key = 147;
          break;
        case 40:
          key = 127;
          break;
        case 41:
          key = 242;
          break;
        case 42:
          key = 178;
          break;
        case 43:
          key = 53;
          break;
        case 44:
          key = 156;
          break;
        case 45:
          key = 15;
          break;
        case 46:
          key = 29;
          break;
        case 47:
          key = 87;
          break;
        case 48:
          key = 155;
          break;
        case 49:
          key = 205;
          break;
        case 50:
          key = 3;
          break;
        case 51:
          key = 7;
          break;
        case 52:
          key = 38;
          break;
        case 53:
          key = 65;
          break;
        case 54:
          key = 213;
          break;
        case 55:
          key = 160;
          break;
        case 56:
          key = 108;
          break;
        case 57:
          key = 152;
          break;
        case 58:
          key = 234;
          break;
        case 59:
          key = 244;
          break;
        case 60:
          key = 12;
          break;
        case 61:
          key = 40;
          break;
        case 62:
          key = 215;
          break;
        case 63:
          key = 37;
          break;
        case 64:
          key = 8;
          break;
        case 65:
          key = 163;
          break;
        case 66:
          key = 111;
          break;
        case 67:
          key = 120;
          break;
        case 68:
          key = 82;
          break;
        case 69:
          key = 248;
          break;
        case 70:
          key = 123;
          break;
        case 71:
          key = 193;
          break;
        case 72:
          key = 231;
          break;
        case 73:
          key = 96;
          break;
        case 74:
          key = 149;
          break;
        case 75:
          key = 5;
          break;
        case 76:
          key = 185;
          break;
        case 77:
          key = 48;
          break;
        case 78:
          key = 225;
          break;
        case 79:
          key = 62;
          break;
        case 80:
          key = 201;
          break;
        case 81:
          key = 217;
          break;
        case 82:
          key = 58;
          break;
        case 83:
          key = 188;
          break;
        case 84:
          key = 69;
          break;
        case 85:
          key = 133;
          break;
        case 86:
          key = 169;
          break;
        case 87:
          key = 159;
          break;
        case 88:
          key = 121;
          break;
        case 89:
          key = 59;
          break;
        case 90:
          key = 197;
          break;
        case 91:
          key = 206;
          break;
        case 92:
          key = 4;
          break;
        case 93:
          key = 165;
          break;
        case 94:
          key = 146;
          break;
        case 95:
          key = 150;
          break;
        case 96:
          key = 208;
          break;
        case 97:
          key = 33;
          break;
        case 98:
          key = 254;
          break;
        case 99:
          key = 64;
          break;
        case 100:
          key = 98;
          break;
        case 101:
          key = 126;
          break;
        case 102:
          key = 228;
          break;
        case 103:
          key = 168;
          break;
        case 104:
          key = 194;
          break;
        case 105:
          key = 1;
          break;
        case 106:
          key = 43;
          break;
        case 107:
          key = 109;
          break;
        case 108:
          key = 94;
          break;
        case 109:
          key = 251;
          break;
        case 110:
          key = 31;
          break;
        case 111:
          key = 164;
          break;
        case 112:
          key = 209;
          break;
        case 113:
          key = 200;
          break;
        case 114:
          key = 186;
          break;
        case 115:
          key = 249;
          break;
        case 116:
          key = 84;
          break;
        case 117:
          key = 35;
          break;
        case 118:
          key = 77;
          break;
        case 119:
          key = 143;
          break;
        case 120:
          key = 184;
          break;
        case 121:
          key = 19;
          break;
        case 122:
          key = 177;
          break;
        case 123:
          key = 227;
          break;
        case 124:
          key = 154;
          break;
        case 125:
          key = 253;
          break;
        case 126:
          key = 101;
          break;
        case 127:
          key = 56;
          break;
        case 128:
          key = 41;
          break;
        case 129:
          key = 55;
          break;
        case 130:
          key = 93;
          break;
        case 131:
          key = 179;
          break;
        case 132:
          key = 39;
          break;
        case 133:
          key = 238;
          break;
        case 134:
          key = 216;
          break;
        case 135:
          key = 230;
          break;
        case 136:
          key = 63;
          break;
        case 137:
          key = 60;
          break;
        case 138:
          key = 162;
          break;
        case 139:
          key = 151;
          break;
        case 140:
          key = 107;
          break;
        case 141:
          key = 142;
          break;
        case 142:
          key = 166;
          break;
        case 143:
          key = 224;
          break;
        case 144:
          key = 89;
          break;
        case 145:
          key = 106;
          break;
        case 146:
          key = 54;
          break;
        case 147:
          key = 153;
          break;
        case 148:
          key = 255;
          break;
        case 149:
          key = 70;
          break;
        case 150:
          key = 240;
          break;
        case 151:
          key = 6;
          break;
        case 152:
          key = 161;
          break;
        case 153:
          key = 219;
          break;
        case 154:
          key = 170;
          break;
        case 155:
          key = 198;
          break;
        case 156:
          key = 202;
          break;
        case 157:
          key = 21;
          break;
        case 158:
          key = 128;
          break;
        case 159:
          key = 115;
          break;
        case 160:
          key = 81;
          break;
        case 161:
          key = 138;
          break;
        case 162:
          key = 229;
          break;
        case 163:
          key = 0;
          break;
        case 164:
          key = 13;
          break;
        case 165:
          key = 139;
          break;
        case 166:
          key = 36;
          break;
        case 167:
          key = 172;
          break;
        case 168:
          key = 24;
          break;
        case 169:
          key = 45;
          break;
        case 170:
          key = 218;
          break;
        case 171:
          key = 226;
          break;
        case 172:
          key = 246;
          break;
        case 173:
          key = 105;
          break;
        case 174:
          key = 236;
          break;
        case 175:
          key = 250;
          break;
        case 176:
          key = 145;
          break;
        case 177:
          key = 2;
          break;
        case 178:
          key = 171;
          break;
        case 179:
          key = 74;
          break;
        case 180:
          key = 22;
          break;
        case 181:
          key = 117;
          break;
        case 182:
          key = 157;
          break;
        case 183:
          key = 119;
          break;
        case 184:
          key = 175;
          break;
        case 185:
          key = 187;
          break;
        case 186:
          key = 210;
          break;
        case 187:
          key = 113;
          break;
        case 188:
          key = 88;
          break;
        case 189:
          key = 49;
          break;
        case 190:
          key = 181;
          break;
        case 191:
          key = 247;
          break;
        case 192:
          key = 17;
          break;
        case 193:
          key = 180;
          break;
        case 194:
          key = 211;
          break;
        case 195:
          key = 57;
          break;
        case 196:
          key = 173;
          break;
        case 197:
          key = 221;
          break;
        case 198:
          key = 196;
          break;
        case 199:
          key = 102;
          break;
        case 200:
          key = 66;
          break;
        case 201:
          key = 30;
          break;
        case 202:
          key = 79;
          break;
        case 203:
          key = 110;
          break;
        case 204:
          key = 235;
          break;
        case 205:
          key = 16;
          break;
        case 206:
          key = 95;
          break;
        case 207:
          key = 137;
          break;
        case 208:
          key = 73;
          break;
        case 209:
          key = 124;
          break;
        case 210:
          key = 114;
          break;
        case 211:
          key = 144;
          break;
        case 212:
          key = 132;
          break;
        case 213:
          key = 191;
          break;
        case 214:
          key = 176;
          break;
        case 215:
          key = 148;
          break;
        case 216:
          key = 220;
          break;
        case 217:
          key = 44;
          break;
        case 218:
          key = 125;
          break;
        case 219:
          key = 46;
          break;
        case 220:
          key = 86;
          break;
        case 221:
          key = 243;
          break;
        case 222:
          key = 233;
          break;
        case 223:
          key = 203;
          break;
        case 224:
          key = 75;
          break;
        case 225:
          key = 47;
          break;
        case 226:
          key = 51;
          break;
        case 227:
          key = 182;
          break;
        case 228:
          key = 195;
          break;
        case 229:
          key = 134;
          break;
        case 230:
          key = 252;
          break;
        case 231:
          key = 61;
          break;
        case 232:
          key = 190;
          break;
        case 233:
          key = 104;
          break;
        case 234:
          key = 116;
          break;
        case 235:
          key = 136;
          break;
        case 236:
          key = 135;
          break;
        case 237:
          key = 68;
          break;
        case 238:
          key = 25;
          break;
        case 239:
          key = 192;
          break;
        case 240:
          key = 122;
          break;
        case 241:
          key = 11;
          break;
        case 242:
          key = 83;
          break;
        case 243:
          key = 207;
          break;
        case 244:
          key = 27;
          break;
        case 245:
          key = 92;
          break;
        case 246:
          key = 204;
          break;
        case 247:
          key = 112;
          break;
        case 248:
          key = 10;
          break;
        case 249:
          key = 140;
          break;
        case 250:
          key = 199;
          break;
        case 251:
          key = 20;
          break;
        case 252:
          key = 183;
          break;
        case 253:
          key = 237;
          break;
        case 254:
          key = 67;
          break;
        default:
          key = 18;
      }

      // multiplier2 combines k1 and k2. Its low byte minus the mapped value seeds the key for even
      // positions, wrapped into 0 to 255. Example: low byte 10 with mapped value 20 gives -10,
      // which wraps to 246.
      int multiplier1 = key + 0;
      int multiplier2 = (k1 ^ k2);
      int decodedValue = ((multiplier2 & 0xFF) - multiplier1);
      if (decodedValue < 0) {
        decodedValue += 256;
      }

      // the odd-position seed is computed the same way from bits 8 to 15 of multiplier2.
      int decodedValue1 = (((multiplier2 & 0xFFFF) >>> 8) - multiplier1);
      if (decodedValue1 < 0) {
        decodedValue1 += 256;
      }

      // even and odd positions keep separate running keys, so each character depends only on
      // earlier characters of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ decodedValue);
          // after the XOR, the running key is rotated left by 5 within 8 bits and mixed with the
          // just-decoded character. Example: 129 (10000001) becomes 48 (00110000) before that XOR.
          decodedValue = ((decodedValue << 5) | (decodedValue >>> 3)) ^ chars[i];
          // the mask drops the bits the left shift pushed above bit 7, and any high bits the
          // character brought in.
          decodedValue &= 0xFF;
        }
        else {
          chars[i] = (char)(chars[i] ^ decodedValue1);
          decodedValue1 = ((decodedValue1 << 5) | (decodedValue1 >>> 3)) ^ chars[i];
          decodedValue1 &= 0xFF;
        }
      }

      String result = new String(chars);
      // interning makes every decode of equal text return one shared String instance.
      String newCachedValue = result.intern();
      decodedCache[k5] = newCachedValue;
    }
    // reading back the slot means both the cached path and the fresh path return the same stored
    // reference.
    return decodedCache[k5];
  }

  /**
   * assigned only by the static initializer. decode indexes it with the same slot number it uses
   * for decodedCache.
   */
  private static final String[] encryptedStrings;

  // unpacks the encrypted string table chunk by chunk
  static {
    // each chunk's length is the char just before it, and every character of a chunk is XORed with
    // the current salt combined with one of seven values chosen by position modulo 7.
    String[] strings = new String[31];
    int index = 0;
    String packed = "";
    int length = packed.length();
    // the first chunk's length is preset here, and every later length is read from the packed
    // text.
    char chunkLength = '\u001f';
    int offset = -1;
    mainloop:
    while (true) {
      // pass one uses salt 58 with mode -1. When its source runs out the loop switches to a second
      // source with salt 74 and mode 0, and the end of that source leaves mainloop.
      int salt = 58;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int count = chars.length;
        int position = 0;
        do {
          int shift;
          // the seven values repeat every seven characters, so position 7 reuses the value of
          // position 0.
          switch (position % 7) {
            case 0:
              shift = 48;
              break;
            case 1:
              shift = 81;
              break;
            case 2:
              shift = 31;
              break;
            case 3:
              shift = 106;
              break;
            case 4:
              shift = 32;
              break;
            case 5:
              shift = 89;
              break;
            default:
              shift = 67;
              break;
          }
          // salt XOR shift gives one constant per position, and XOR with it decodes each
          // character.
          chars[position] = (char)(chars[position] ^ (salt ^ shift));
          position++;
        }
        while (position < count);
        // interning lets equal table entries share one instance.
        String value = new String(chars).intern();
        if (mode == 0) {
          strings[index++] = value;
          // offset now points at the next chunk's length char. Reaching length ends the second
          // pass and the whole loop.
          if ((offset += chunkLength) < length) {
            chunkLength = packed.charAt(offset);
          }
          else {
            break mainloop;
          }
        }
        else {
          strings[index++] = value;
          // in pass one, more data restarts mainloop with salt 58. Otherwise the source, offset
          // and a first chunk length of 26 are reset for pass two.
          if ((offset += chunkLength) < length) {
            chunkLength = packed.charAt(offset);
            continue mainloop;
          }
          packed = "";
          length = packed.length();
          chunkLength = '\u001a';
          offset = -1;
        }
        // pass two and every later chunk from its source use salt 74 and mode 0.
        salt = 74;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    // both tables have 31 slots, so decode's slot index has to stay between 0 and 30.
    encryptedStrings = strings;
    decodedCache = new String[31];
  }

  /**
   * every slot starts null, and decode fills each one the first time it is requested.
   */
  private static final String[] decodedCache;

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // the cast to T is erased and unchecked, so the original throwable, checked or not, propagates
    // unchanged. Callers write throw sneakyThrow(...) so the compiler sees the path end, although
    // the method never returns normally.
    throw (T)thrown;
  }
}
