package com.intellij.ide.remote.proxy;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.remote.ClientSession;
import com.intellij.ide.remote.footer.FooterPanel;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.codeWithMe.reflect.CallContext;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;
  private final ComponentHolder myOwner;
  private ProxyComponent myModel;
  private HandlerForwarder myPresenter;
  private final String title;
  private final Runnable myOnClose;
  @Nullable
  private final ConsentComponent myConsent;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table: every chunk is prefixed by its length and xor-ed with a seed.
  static {
    String[] strings = new String[39];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    int seed = 44;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        switch (index % 7) {
          case 0: salt = 47; break;
          case 1: salt = 22; break;
          case 2: salt = 102; break;
          case 3: salt = 7; break;
          case 4: salt = 45; break;
          case 5: salt = 80; break;
          default: salt = 113; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ salt));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      seed = 126;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull ComponentHolder holder, @NotNull short keyHigh, char keyMiddle, @NotNull @NlsSafe Runnable onClose,
                      ConsentMode mode, int keyLow, @NotNull @NlsSafe String title) {
    super();
    try {
      long seed = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long consentKey = seed ^ 0x45646c52792bL;
      long componentKey = seed ^ 0x195bf2e6bc16L;
      long listenerKey = seed ^ 0x95a25c33409L;
      long layoutKey = seed ^ 0x15988b52582aL;
      ConsentState.getMarker();
      this.title = title;
      myOwner = holder;
      myOnClose = onClose;
      Object source = mode;
      if (keyLow < 0) {
        if (source == (ConsentMode) CodeWithMeReflection.findField(-4504492851637701932L, seed).get(null)) {
          source = null;
        }
        else {
          Object[] consentArgs = CodeWithMeReflection.pack(consentKey);
          Method getConsent = CodeWithMeReflection.findMethod(-4540683440921247626L, seed);
          try {
            source = getConsent.invoke(null, consentArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Consent consent = (Consent) source;
      myConsent = consent != null ? new ConsentComponent(consent, componentKey) : null;

      Object owner = CodeWithMeReflection.findField(-4505505818169545165L, seed).get(this);
      Object[] modelArgs = CodeWithMeReflection.pack(new ModelBinding(this), listenerKey);
      Method subscribe = CodeWithMeReflection.findMethod(-4540519480531688792L, seed);
      try {
        subscribe.invoke(owner, modelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] layoutArgs = CodeWithMeReflection.pack(layoutKey, mode);
      Method buildLayout = CodeWithMeReflection.findMethod(-4504567858520036794L, seed);
      try {
        buildLayout.invoke(this, layoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      setBackground(JBColor.background());

      Object[] closeArgs = CodeWithMeReflection.pack(new CloseBinding(this), listenerKey);
      Method subscribeClose = CodeWithMeReflection.findMethod(-4540519480531688792L, seed);
      try {
        subscribeClose.invoke(holder, closeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (keyLow < 0 && ClientSession.current() == null) {
        ConsentState.setMarker(new String[2]);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void dispose() {
    try {
      long seed = 103220004861254L;
      long checkKey = seed ^ 0x64bc5ab0c668L;
      long releaseKey = seed ^ 0x68aa27543a87L;
      int releaseHigh = (int) (releaseKey >>> 48);
      int releaseMiddle = (int) (releaseKey << 16 >>> 48);
      int releaseLow = (int) (releaseKey << 32 >>> 32);
      long disposeKey = seed ^ 0x68aa27543a87L;
      int disposeHigh = (int) (disposeKey >>> 48);
      int disposeMiddle = (int) (disposeKey << 16 >>> 48);
      int disposeLow = (int) (disposeKey << 32 >>> 32);
      String[] marker = ConsentState.getMarker();
      Object[] checkArgs = CodeWithMeReflection.pack(CodeWithMeReflection.findField(3951162138049729740L, seed).get(this), checkKey);
      Method check = CodeWithMeReflection.findMethod(3951726744259758148L, seed);
      boolean active;
      try {
        active = (Boolean) check.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (marker != null) {
        if (active) {
          Object target = CodeWithMeReflection.findField(3951162138049729740L, seed).get(this);
          Object[] releaseArgs = CodeWithMeReflection.pack((short) releaseHigh, (char) releaseMiddle, releaseLow);
          Method release = CodeWithMeReflection.findMethod(3951106723840969932L, seed);
          try {
            release.invoke(target, releaseArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        ProxyComponent model = (ProxyComponent) CodeWithMeReflection.findField(3951673974005467832L, seed).get(this);
        Object[] modelArgs = CodeWithMeReflection.pack(model, checkKey);
        Method modelCheck = CodeWithMeReflection.findMethod(3951726744259758148L, seed);
        try {
          active = (Boolean) modelCheck.invoke(null, modelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!active) {
        return;
      }
      ProxyComponent model = (ProxyComponent) CodeWithMeReflection.findField(3951673974005467832L, seed).get(this);
      Object[] disposeArgs = CodeWithMeReflection.pack((short) disposeHigh, (char) disposeMiddle, disposeLow);
      Method disposeModel = CodeWithMeReflection.findMethod(3953977977247894560L, seed);
      try {
        disposeModel.invoke(model, disposeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void buildLayout(long seed, ConsentMode mode) {
    try {
      long headerKey = seed ^ 0xcbb6fbc35b1L;
      long titleKey = seed ^ 0x33d873c5acd4L;
      long stateKey = seed ^ 0x7a7ad0c59836L;
      long firstCardKey = seed ^ 0x38e39790258dL;
      long secondCardKey = seed ^ 0x4108bc50b205L;
      int secondCardHigh = (int) (secondCardKey >>> 48);
      int secondCardMiddle = (int) (secondCardKey << 16 >>> 48);
      int secondCardLow = (int) (secondCardKey << 32 >>> 32);
      long thirdCardKey = seed ^ 0x274dce5f87b9L;
      long cardNameKey = seed ^ 0x5afd94983a16L;
      long listenerKey = seed ^ 0x1cc2ae916c23L;
      setLayout(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      String[] marker = ConsentState.getMarker();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.insets = JBInsets.emptyInsets();
      constraints.fill = GridBagConstraints.HORIZONTAL;
      Object[] headerArgs = CodeWithMeReflection.pack(headerKey);
      Method createHeader = CodeWithMeReflection.findMethod(-7397983556867514037L, seed);
      JComponent header;
      try {
        header = (JComponent) createHeader.invoke(this, headerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      add(header, constraints);
      constraints.fill = GridBagConstraints.NONE;

      Icon logoIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon successIcon = AllIcons.General.SuccessLogin;
      JLabel iconLabel = new JLabel();
      Object titleSource = marker;
      if (seed >= 0L) {
        if (marker != null) {
          if (logoIcon != null) {
            constraints.gridy++;
            constraints.insets = JBUI.insetsBottom(24);
            iconLabel.setIcon(logoIcon);
            add(iconLabel, constraints);
          }
          constraints.gridy++;
          constraints.insets = JBInsets.emptyInsets();
        }
        Object[] titleArgs = CodeWithMeReflection.pack(titleKey, CodeWithMeReflection.findField(-7397779109305247628L, seed).get(this));
        Method getTitle = CodeWithMeReflection.findMethod(-7397916959654643628L, seed);
        try {
          titleSource = getTitle.invoke(mode, titleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String titleText = (String) titleSource;
      JLabel titleLabel = new JLabel(titleText);
      titleLabel.setFont(JBFont.h1());
      add(titleLabel, constraints);

      Object stateOwner = CodeWithMeReflection.findField(-7398517206031649255L, seed).get(this);
      Object[] stateArgs = CodeWithMeReflection.pack(stateKey, (StateCallback) state -> {
        try {
          long callbackSeed = 123641490480793L;
          Icon stateIcon = state == (ConsentState) CodeWithMeReflection.findField(-7143754385303127848L, callbackSeed).get(null)
                           ? successIcon
                           : logoIcon;
          iconLabel.setIcon(stateIcon);
          String stateTitle = state == (ConsentState) CodeWithMeReflection.findField(-7143754385303127848L, callbackSeed).get(null)
                              ? IdeBundle.message(decodeString(2028046110 - 3590, 2028046110 - 29112, (int) callbackSeed),
                                                  new Object[]{(String) CodeWithMeReflection.findField(-7129768802560435156L, callbackSeed).get(this)})
                              : titleText;
          titleLabel.setText(stateTitle);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method subscribeState = CodeWithMeReflection.findMethod(-7423141741022662386L, seed);
      try {
        subscribeState.invoke(stateOwner, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] firstCardArgs = CodeWithMeReflection.pack(firstCardKey);
      Method createFirstCard = CodeWithMeReflection.findMethod(-7397852419874552510L, seed);
      JComponent firstCard;
      try {
        firstCard = (JComponent) createFirstCard.invoke(this, firstCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondCardArgs = CodeWithMeReflection.pack((short) secondCardHigh, (char) secondCardMiddle, secondCardLow);
      Method createSecondCard = CodeWithMeReflection.findMethod(-7398182864262649391L, seed);
      JComponent secondCard;
      try {
        secondCard = (JComponent) createSecondCard.invoke(this, secondCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdCardArgs = CodeWithMeReflection.pack(thirdCardKey);
      Method createThirdCard = CodeWithMeReflection.findMethod(-7398260211017321520L, seed);
      JComponent thirdCard;
      try {
        thirdCard = (JComponent) createThirdCard.invoke(this, thirdCardArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      CardLayout cardLayout = new CardLayout();
      JPanel cardPanel = new JPanel(cardLayout);
      cardPanel.setOpaque(false);
      cardPanel.add(((ConsentState) CodeWithMeReflection.findField(-7456376591615467062L, seed).get(null)).name(), firstCard);
      cardPanel.add(((ConsentState) CodeWithMeReflection.findField(-7456695270644302720L, seed).get(null)).name(), secondCard);
      cardPanel.add(decodeString(-1084866390 - -15534, -1084866390 - 13030, (int) seed), thirdCard);
      Object[] cardNameArgs = CodeWithMeReflection.pack(CodeWithMeReflection.findField(-7398517206031649255L, seed).get(this), cardNameKey);
      Method getCardName = CodeWithMeReflection.findMethod(-7398069782110653412L, seed);
      String cardName;
      try {
        cardName = (String) getCardName.invoke(mode, cardNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cardLayout.show(cardPanel, cardName);

      boolean attachSwitcher = marker == null;
      if (seed > 0L && marker != null) {
        if (mode != (ConsentMode) CodeWithMeReflection.findField(-7433255613597365179L, seed).get(null)) {
          attachSwitcher = true;
        }
        else {
          Object acceptTarget = CodeWithMeReflection.findField(-7398517206031649255L, seed).get(this);
          Object[] acceptArgs = CodeWithMeReflection.pack(new AcceptStateListener(this), listenerKey);
          Method listenAccept = CodeWithMeReflection.findMethod(-7433542967082042750L, seed);
          try {
            listenAccept.invoke(acceptTarget, acceptArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (attachSwitcher) {
        CardSwitcher switcher = new CardSwitcher(this, cardLayout, cardPanel);
        Object switcherTarget = CodeWithMeReflection.findField(-7398517206031649255L, seed).get(this);
        Object[] switcherArgs = CodeWithMeReflection.pack(switcher, listenerKey);
        Method listenSwitcher = CodeWithMeReflection.findMethod(-7433542967082042750L, seed);
        try {
          listenSwitcher.invoke(switcherTarget, switcherArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object stateTarget = CodeWithMeReflection.findField(-7398517206031649255L, seed).get(this);
        Object[] switcherStateArgs = CodeWithMeReflection.pack(stateKey, switcher);
        Method subscribeSwitcher = CodeWithMeReflection.findMethod(-7423141741022662386L, seed);
        try {
          subscribeSwitcher.invoke(stateTarget, switcherStateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      constraints.gridy++;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weighty = 1;
      add(cardPanel, constraints);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createLinkBox(long seed) {
    try {
      long listenerKey = seed ^ 0x1079c12d5992L;
      JBBox linkBox = JBBox.createHorizontalBox();
      linkBox.setMinimumSize(new Dimension(0, 75));
      linkBox.setPreferredSize(new Dimension(0, 75));
      linkBox.setOpaque(false);
      ActionLink actionLink = new ActionLink(IdeBundle.message(decodeString(-789958890 - -6610, 789958890 + 8593, (int) seed), new Object[0]), event -> {
        try {
          long actionSeed = 78952120618085L;
          long checkKey = actionSeed ^ 0x7e92e4137f4bL;
          long callKey = actionSeed ^ 0x728499f783a4L;
          int callHigh = (int) (callKey >>> 48);
          int callMiddle = (int) (callKey << 16 >>> 48);
          int callLow = (int) (callKey << 32 >>> 32);
          String[] marker = ConsentState.getMarker();
          ProxyComponent model = (ProxyComponent) CodeWithMeReflection.findField(-8073774749452127333L, actionSeed).get(this);
          if (marker != null) {
            Object[] checkArgs = CodeWithMeReflection.pack(model, checkKey);
            Method check = CodeWithMeReflection.findMethod(-8073757142347140761L, actionSeed);
            boolean active;
            try {
              active = (Boolean) check.invoke(null, checkArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!active) {
              return;
            }
            model = (ProxyComponent) CodeWithMeReflection.findField(-8073774749452127333L, actionSeed).get(this);
          }
          Object[] callArgs = CodeWithMeReflection.pack((short) callHigh, (char) callMiddle, callLow);
          Method call = CodeWithMeReflection.findMethod(-8071505875216911101L, actionSeed);
          try {
            call.invoke(model, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      actionLink.setVisible(false);
      actionLink.setBorder(JBUI.Borders.empty(12));
      actionLink.setAlignmentX(Component.LEFT_ALIGNMENT);
      actionLink.setAlignmentY(Component.TOP_ALIGNMENT);
      Object holder = CodeWithMeReflection.findField(-5989185557314272344L, seed).get(this);
      Object[] listenerArgs = CodeWithMeReflection.pack(new LinkVisibilityListener(this, actionLink), listenerKey);
      Method listen = CodeWithMeReflection.findMethod(-5951563303850045645L, seed);
      try {
        listen.invoke(holder, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      linkBox.add(actionLink);
      return linkBox;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createConsentPanel(short keyHigh, char keyMiddle, int keyLow) {
    try {
      long seed = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long buttonKey = seed ^ 0x4ec52e93415aL;
      long footerKey = seed ^ 0x206cff5f8ddcL;
      String[] marker = ConsentState.getMarker();
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.insets = JBUI.insetsTop(22);
      Object buttonSource = marker;
      boolean addButton = true;
      if (marker == null) {
        this.add(Box.createVerticalStrut(40), constraints);
      }
      else if ((ConsentComponent) CodeWithMeReflection.findField(3121568411211416377L, seed).get(this) == null) {
        panel.add(Box.createVerticalStrut(40), constraints);
      }
      else {
        panel.add((ConsentComponent) CodeWithMeReflection.findField(3121568411211416377L, seed).get(this), constraints);
        addButton = keyMiddle > '\0';
      }
      if (addButton) {
        constraints.gridy++;
        constraints.insets = JBUI.insetsTop(26);
        Object[] buttonArgs = CodeWithMeReflection.pack(buttonKey,
          IdeBundle.message(decodeString(50724090 + (char) -11675, 50724090 + (char) -11173, (int) seed), new Object[0]),
          (ActionListener) event -> {
            try {
              long actionSeed = 39189782992005L;
              Object[] actionArgs = CodeWithMeReflection.pack(actionSeed ^ 0x37e3283d1e7cL);
              Method action = CodeWithMeReflection.findMethod(1665964887809667411L, actionSeed);
              try {
                action.invoke(this, actionArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
        Method newButton = CodeWithMeReflection.findMethod(3121550048834194812L, seed);
        try {
          buttonSource = newButton.invoke(null, buttonArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JButton button = (JButton) buttonSource;
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));
      panel.add(button, constraints);
      constraints.gridy++;
      constraints.weighty = 1;
      constraints.insets = JBInsets.emptyInsets();
      panel.add(Box.createGlue(), constraints);
      constraints.gridy++;
      constraints.weighty = 0;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.insets = JBUI.insets(0, 20, 20, 0);
      FooterPanel footer = new FooterPanel((ComponentHolder) CodeWithMeReflection.findField(3122805181491610652L, seed).get(this), footerKey);
      footer.setOpaque(false);
      panel.add(footer, constraints);
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  void acceptConsent(long seed) {
    try {
      long acceptKey = seed ^ 0x6f977c83c437L;
      String[] marker = ConsentState.getMarker();
      if (marker != null && (ConsentComponent) CodeWithMeReflection.findField(679791507091906820L, seed).get(this) != null) {
        Object consent = CodeWithMeReflection.findField(679791507091906820L, seed).get(this);
        Object[] acceptArgs = CodeWithMeReflection.pack(acceptKey);
        Method accept = CodeWithMeReflection.findMethod(679506321536031258L, seed);
        try {
          accept.invoke(consent, acceptArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ((Runnable) CodeWithMeReflection.findField(679593901917042753L, seed).get(this)).run();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createSubscribePanel(long seed) {
    try {
      long buttonKey = seed ^ 0x28805c9c74e6L;
      long listenerKey = seed ^ 0x3b8f60ceeb9aL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag gridBag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultWeightX(1)
        .setDefaultInsets(JBInsets.emptyInsets());
      JEditorPane descriptionLabel = new JEditorPane();
      descriptionLabel.setEditable(false);
      descriptionLabel.setContentType(decodeString(1896451830 + 27628, -1896451830 - 12183, (int) seed));
      descriptionLabel.setOpaque(false);
      descriptionLabel.addHyperlinkListener(new DescriptionLinkListener(this, descriptionLabel));
      descriptionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);

      JBTextField emailField = new JBTextField();
      Object[] fieldArgs = CodeWithMeReflection.pack(emailField);
      Method setupField = CodeWithMeReflection.findMethod(2228733861512128234L, seed);
      try {
        setupField.invoke(null, fieldArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      emailField.setAlignmentX(Component.CENTER_ALIGNMENT);
      emailField.getEmptyText().setText(IdeBundle.message(decodeString(1896451830 + 27631, 1896451830 + 16625, (int) seed), new Object[0]));
      emailField.setOpaque(false);
      emailField.addKeyListener(new EnterKeyListener(this, emailField));
      emailField.getDocument().addDocumentListener(new EmailDocumentListener(this, emailField));
      Object[] buttonArgs = CodeWithMeReflection.pack(buttonKey,
        IdeBundle.message(decodeString(1896451830 + 27630, 1896451830 + 13965, (int) seed), new Object[0]),
        (ActionListener) event -> {
          try {
            long actionSeed = 58564693539284L;
            Object[] sendArgs = CodeWithMeReflection.pack(emailField, actionSeed ^ 0xc33460b5be2L);
            Method send = CodeWithMeReflection.findMethod(4201666104422008576L, actionSeed);
            try {
              send.invoke(this, sendArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      Method newButton = CodeWithMeReflection.findMethod(2228612755799324864L, seed);
      JButton sendLinkButton;
      try {
        sendLinkButton = (JButton) newButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sendLinkButton.setPreferredSize(new JBDimension(121, 38));
      sendLinkButton.setMinimumSize(new JBDimension(121, 38));

      Object stateOwner = CodeWithMeReflection.findField(2227602316293419424L, seed).get(this);
      Object[] stateArgs = CodeWithMeReflection.pack(new SubscriptionStateListener(this, descriptionLabel, emailField, sendLinkButton), listenerKey);
      Method listenState = CodeWithMeReflection.findMethod(2265283415058627899L, seed);
      try {
        listenState.invoke(stateOwner, stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object fieldOwner = CodeWithMeReflection.findField(2227602316293419424L, seed).get(this);
      Object[] fieldListenerArgs = CodeWithMeReflection.pack(new EmailFieldListener(this, emailField), listenerKey);
      Method listenField = CodeWithMeReflection.findMethod(2265283415058627899L, seed);
      try {
        listenField.invoke(fieldOwner, fieldListenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      panel.add(descriptionLabel, gridBag.nextLine().next().insets(20, 120, 0, 120));
      panel.add(emailField, gridBag.nextLine().next().insets(22, 150, 0, 150));
      panel.add(sendLinkButton, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0));
      panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1));
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void sendEmail(JTextComponent emailField, long seed) {
    try {
      long checkKey = seed ^ 0x2c7cc39118L;
      long popupKey = seed ^ 0x43107f86be46L;
      long sendKey = seed ^ 0xce9f52feca1L;
      long serviceKey = seed ^ 0x75754c31fcd7L;
      long followUpKey = seed ^ 0x1b9731908267L;
      String[] marker = ConsentState.getMarker();
      ProxyComponent model = (ProxyComponent) CodeWithMeReflection.findField(7036678819699482056L, seed).get(this);
      if (marker != null) {
        Object[] checkArgs = CodeWithMeReflection.pack(model, checkKey);
        Method check = CodeWithMeReflection.findMethod(7036661221217591092L, seed);
        boolean active;
        try {
          active = (Boolean) check.invoke(null, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!active) {
          Object[] popupArgs = CodeWithMeReflection.pack(emailField, popupKey,
            IdeBundle.message(decodeString(506847690 - 23585, -506847690 - 7049, (int) seed), new Object[0]));
          Method popup = CodeWithMeReflection.findMethod(7036791016264449623L, seed);
          try {
            popup.invoke(null, popupArgs);
            return;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        model = (ProxyComponent) CodeWithMeReflection.findField(7036678819699482056L, seed).get(this);
      }
      Object[] sendArgs = CodeWithMeReflection.pack(sendKey, emailField.getText().trim());
      Method send = CodeWithMeReflection.findMethod(7036849494572722366L, seed);
      try {
        send.invoke(model, sendArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = CodeWithMeReflection.pack(serviceKey);
      Method getService = CodeWithMeReflection.findMethod(7174501252333438748L, seed);
      Object service;
      try {
        service = getService.invoke(null, serviceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] followUpArgs = CodeWithMeReflection.pack(followUpKey);
      Method followUp = CodeWithMeReflection.findMethod(7035754256089063308L, seed);
      try {
        followUp.invoke(service, followUpArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void setClientHints(JComponent component, @Nls @Nullable long seed, @Nls @Nullable String hint) {
    try {
      String[] marker = ConsentState.getMarker();
      String flagKey = decodeString(1639161420 - 25182, -1639161420 - -15111, (int) seed);
      String flagValue = hint;
      if (marker != null) {
        flagValue = flagValue != null ? decodeString(1639161420 - 25195, 1639161420 - 15397, (int) seed) : null;
      }
      component.putClientProperty(flagKey, flagValue);
      component.putClientProperty(decodeString(1639161420 - 25196, 1639161420 - (char) -30020, (int) seed), hint);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private JComponent createInfoPanel(long seed) {
    try {
      long rowKey = seed ^ 0x41e06f126536L;
      long listenerKey = seed ^ 0x2421390149aeL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);

      GridBag gridBag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.CENTER)
        .setDefaultFill(GridBagConstraints.NONE)
        .setDefaultWeightX(0, 1)
        .setDefaultWeightX(1, 0)
        .setDefaultWeightX(2, 1)
        .setDefaultWeightY(0);
      Object[] rowArgs = CodeWithMeReflection.pack(rowKey);
      Method createRow = CodeWithMeReflection.findMethod(-4836940676989770525L, seed);
      JComponent rowBox;
      try {
        rowBox = (JComponent) createRow.invoke(this, rowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel linkLabel = new JLabel(IdeBundle.message(decodeString(684054330 + (char) -32347, 684054330 + 24236, (int) seed), new Object[0]));
      linkLabel.setForeground((Color) CodeWithMeReflection.findField(-4836936280614847489L, seed).get(null));

      ActionLink link = new ActionLink(IdeBundle.message(decodeString(684054330 + (char) -32348, -684054330 - 24542, (int) seed), new Object[0]), event -> {
        try {
          long actionSeed = 40856312524075L;
          ExecutorService service = AppExecutorUtil.getAppExecutorService();
          Object[] taskArgs = CodeWithMeReflection.pack((Runnable) () -> {
            try {
              long taskSeed = 80128866488293L;
              long urlKey = taskSeed ^ 0x2d2f4f18353cL;
              try {
                Object[] urlArgs = CodeWithMeReflection.pack(urlKey);
                Method getUrl = CodeWithMeReflection.findMethod(-8236396006978686244L, taskSeed);
                String url;
                try {
                  url = (String) getUrl.invoke(null, urlArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                BrowserUtil.browse(url);
              }
              catch (IOException e) {
                ((Logger) CodeWithMeReflection.findField(-8322920102679490968L, taskSeed).get(null))
                  .error(decodeString(-1956612960 - 3125, -1956612960 - 20593, (int) taskSeed), e);
              }
            }
            catch (Throwable t) {
              throw sneakyThrow(t);
            }
          });
          Method execute = CodeWithMeReflection.findMethod(-5985774849181737735L, actionSeed);
          try {
            execute.invoke(service, taskArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      ActionLink bottomLink = new ActionLink(IdeBundle.message(decodeString(684054330 + (char) -32353, 684054330 + 24365, (int) seed), new Object[0]),
                                             event -> BrowserUtil.browse(decodeString(1775212080 - 18474, -1775212080 - -31162, (int) 27589094713737L)));

      JLabel loadingLabel = new JLabel(IdeBundle.message(decodeString(684054330 + (char) -32354, 684054330 + (char) -32001, (int) seed), new Object[0]),
                                       AnimatedIcon.Default.INSTANCE, 10);

      ActionLink progressLink = new ActionLink(IdeBundle.message(decodeString(684054330 + (char) -32351, -684054330 - 21537, (int) seed), new Object[0]), event -> {
        try {
          long actionSeed = 119705764044421L;
          long checkKey = actionSeed ^ 0x5583b682edabL;
          long callKey = actionSeed ^ 0x5995cb661144L;
          int callHigh = (int) (callKey >>> 48);
          int callMiddle = (int) (callKey << 16 >>> 48);
          int callLow = (int) (callKey << 32 >>> 32);
          long serviceKey = actionSeed ^ 0x20da86708064L;
          long serviceCallKey = actionSeed ^ 0x36fe9371094cL;
          long ownerKey = actionSeed ^ 0x3e4ac698f55fL;
          int ownerHigh = (int) (ownerKey >>> 48);
          int ownerMiddle = (int) (ownerKey << 16 >>> 48);
          int ownerLow = (int) (ownerKey << 32 >>> 32);
          String[] marker = ConsentState.getMarker();
          if (marker != null) {
            Object[] checkArgs = CodeWithMeReflection.pack(CodeWithMeReflection.findField(2095977266925240079L, actionSeed).get(this), checkKey);
            Method check = CodeWithMeReflection.findMethod(2095418158296966023L, actionSeed);
            boolean active;
            try {
              active = (Boolean) check.invoke(null, checkArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active) {
              Object model = CodeWithMeReflection.findField(2095977266925240079L, actionSeed).get(this);
              Object[] callArgs = CodeWithMeReflection.pack((short) callHigh, (char) callMiddle, callLow);
              Method call = CodeWithMeReflection.findMethod(2095888645100726031L, actionSeed);
              try {
                call.invoke(model, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] serviceArgs = CodeWithMeReflection.pack(serviceKey);
            Method getService = CodeWithMeReflection.findMethod(2243821000119516079L, actionSeed);
            Object service;
            try {
              service = getService.invoke(null, serviceArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] serviceCallArgs = CodeWithMeReflection.pack(serviceCallKey);
            Method serviceCall = CodeWithMeReflection.findMethod(2076249953446797882L, actionSeed);
            try {
              serviceCall.invoke(service, serviceCallArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object owner = CodeWithMeReflection.findField(2096150150542832221L, actionSeed).get(this);
          Object[] ownerArgs = CodeWithMeReflection.pack(true, null, (short) ownerHigh, (char) ownerMiddle, ownerLow);
          Method ownerCall = CodeWithMeReflection.findMethod(2059174933549510223L, actionSeed);
          try {
            ownerCall.invoke(owner, ownerArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      JBBox loading = JBBox.createHorizontalBox();
      loading.add(loadingLabel);
      loading.add(Box.createHorizontalStrut(5));
      loading.add(progressLink);
      loading.setVisible(false);
      Object stateOwner = CodeWithMeReflection.findField(-4837403458006019180L, seed).get(this);
      Object[] loadingArgs = CodeWithMeReflection.pack(new LoadingVisibilityListener(this, loading), listenerKey);
      Method listenLoading = CodeWithMeReflection.findMethod(-4801970877381435633L, seed);
      try {
        listenLoading.invoke(stateOwner, loadingArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JBBox linksPanel = JBBox.createHorizontalBox();
      linksPanel.add(linkLabel);
      linksPanel.add(Box.createHorizontalStrut(5));
      linksPanel.add(link);
      linksPanel.setBorder(JBUI.Borders.empty());

      panel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
      panel.add(rowBox, gridBag.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), gridBag.next());
      panel.add(linksPanel, gridBag.nextLine().next().coverLine(3).insetTop(22));
      panel.add(loading, gridBag.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
      panel.add(bottomLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static boolean isAccepted(StateFlag flag, long seed) {
    try {
      long flagKey = seed ^ 0x5fdda9ef5924L;
      int flagHigh = (int) (flagKey >>> 48);
      int flagMiddle = (int) (flagKey << 16 >>> 48);
      int flagLow = (int) (flagKey << 32 >>> 32);
      String[] marker = ConsentState.getMarker();
      if (marker != null && flag == null) {
        return false;
      }
      Object[] flagArgs = CodeWithMeReflection.pack((short) flagHigh, (char) flagMiddle, flagLow);
      Method read = CodeWithMeReflection.findMethod(-1143497072010574422L, seed);
      boolean value;
      try {
        value = (Boolean) read.invoke(flag, flagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (marker == null) {
        return value;
      }
      return !value;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createAgreementPanel(long seed) {
    try {
      long buttonKey = seed ^ 0x76ce6a41b3e4L;
      long loadKey = seed ^ 0x2eb099b454baL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());

      GridBag gridBag = new GridBag()
        .setDefaultWeightX(1.0)
        .setDefaultFill(GridBagConstraints.HORIZONTAL)
        .setDefaultPaddingX(0)
        .setDefaultInsets(JBUI.emptyInsets());
      Object[] buttonArgs = CodeWithMeReflection.pack(buttonKey,
        IdeBundle.message(decodeString(1205057580 + (char) -31296, -1205057580 - 21844, (int) seed), new Object[0]),
        (ActionListener) event -> {
          try {
            long actionSeed = 108711277363055L;
            Object[] clickArgs = CodeWithMeReflection.pack(null, event, actionSeed ^ 0x7bf2650dd042L);
            Method click = CodeWithMeReflection.findMethod(-219097678484461706L, actionSeed);
            try {
              click.invoke(this, clickArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      Method newButton = CodeWithMeReflection.findMethod(-2742761234707284030L, seed);
      JButton mainButton;
      try {
        mainButton = (JButton) newButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      mainButton.setPreferredSize(new JBDimension(230, 38));
      mainButton.setMinimumSize(new JBDimension(230, 38));
      panel.add(mainButton, gridBag.nextLine().next());

      Object[] loadArgs = CodeWithMeReflection.pack((Consumer<List>) items -> {
        try {
          long listSeed = 56411454448931L;
          long separatorKey = listSeed ^ 0x377bfb76f0daL;
          long boxKey = listSeed ^ 0x5a240e421759L;
          int boxHigh = (int) (boxKey >>> 48);
          int boxMiddle = (int) (boxKey << 16 >>> 48);
          int boxLow = (int) (boxKey << 32 >>> 32);
          Object[] noArgs = CodeWithMeReflection.emptyArgs();
          Method isEmpty = CodeWithMeReflection.findMethod(2648108629432851005L, listSeed);
          boolean empty;
          try {
            empty = (Boolean) isEmpty.invoke(items, noArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!empty) {
            Object[] separatorArgs = CodeWithMeReflection.pack(separatorKey);
            Method newSeparator = CodeWithMeReflection.findMethod(2788779671474215544L, listSeed);
            JComponent separator;
            try {
              separator = (JComponent) newSeparator.invoke(null, separatorArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            panel.add(separator, gridBag.nextLine().next().insets(5, 0, 5, 0));

            Object[] boxArgs = CodeWithMeReflection.pack((short) boxHigh, (char) boxMiddle, boxLow);
            Method newBox = CodeWithMeReflection.findMethod(2788790679113385966L, listSeed);
            JBBox createdBox;
            try {
              createdBox = (JBBox) newBox.invoke(null, boxArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JBBox box = createdBox;
            items.forEach((Consumer<Pair>) pair -> {
              try {
                long itemSeed = 88745578329573L;
                long iconKey = itemSeed ^ 0x5b53c0483bffL;
                String[] marker = ConsentState.getMarker();
                if (marker == null) {
                  return;
                }
                if (box.getComponentCount() > 0) {
                  box.add(Box.createHorizontalGlue());
                }
                Object[] iconArgs = CodeWithMeReflection.pack(iconKey, (CallContext) pair.first, (Image) pair.second);
                Method newIconButton = CodeWithMeReflection.findMethod(-684998566749364496L, itemSeed);
                JComponent iconButton;
                try {
                  iconButton = (JComponent) newIconButton.invoke(this, iconArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                box.add(iconButton);
              }
              catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            panel.add(box, gridBag.nextLine().next());
            revalidate();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, loadKey);
      Method load = CodeWithMeReflection.findMethod(-2743619965211194190L, seed);
      try {
        load.invoke(this, loadArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JBBox createContentBox(short keyHigh, char keyMiddle, int keyLow) {
    IconBox box = new IconBox(0);
    return box;
  }

  private JComponent createIconButton(long seed, CallContext context, Image image) {
    try {
      long nameKey = seed ^ 0x3cd2ca1d2bd7L;
      JButton iconButton = new IconButton(this);
      AccessibleContext accessibleContext = iconButton.getAccessibleContext();
      Object[] nameArgs = CodeWithMeReflection.pack(nameKey);
      Method getName = CodeWithMeReflection.findMethod(-3637897771106431077L, seed);
      String name;
      try {
        name = (String) getName.invoke(context, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      Icon icon;
      if (image != null) {
        icon = new ImageIcon(image);
      }
      else {
        icon = AllIcons.General.NotificationWarning;
      }

      iconButton.setIcon(icon);
      iconButton.setOpaque(false);
      iconButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      iconButton.setContentAreaFilled(false);
      iconButton.addActionListener(event -> {
        try {
          long clickSeed = 8029932846242L;
          Object[] clickArgs = CodeWithMeReflection.pack(context, event, clickSeed ^ 0x1e60a957538fL);
          Method click = CodeWithMeReflection.findMethod(9167356595339306171L, clickSeed);
          try {
            click.invoke(this, clickArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Dimension preferredSize = iconButton.getPreferredSize();
      preferredSize.width = 30;
      iconButton.setPreferredSize(preferredSize);
      return iconButton;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void loadImages(Consumer listListener, long seed) {
    try {
      long requestKey = seed ^ 0x16725990bac6L;
      Object source = CodeWithMeReflection.findField(-8263409876380147176L, seed).get(this);
      Object[] requestArgs = CodeWithMeReflection.pack(requestKey);
      Method request = CodeWithMeReflection.findMethod(-8261794990685388078L, seed);
      Object future;
      try {
        future = request.invoke(source, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timeoutArgs = CodeWithMeReflection.pack(5000L, TimeUnit.MILLISECONDS);
      Method timeout = CodeWithMeReflection.findMethod(-8261746391799940050L, seed);
      Object limited;
      try {
        limited = timeout.invoke(future, timeoutArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = CodeWithMeReflection.pack((Function<Throwable, List>) error -> {
        try {
          long fallbackSeed = 87797247030770L;
          Object[] noArgs = CodeWithMeReflection.emptyArgs();
          Method emptyList = CodeWithMeReflection.findMethod(-5453307440766021847L, fallbackSeed);
          try {
            return (List) emptyList.invoke(null, noArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method recover = CodeWithMeReflection.findMethod(-8261663868496980551L, seed);
      Object recovered;
      try {
        recovered = recover.invoke(limited, fallbackArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = CodeWithMeReflection.pack((Function<List, List>) list -> ContainerUtil.map(list, item -> toPair((CallContext) item)),
                                                   AppExecutorUtil.getAppExecutorService());
      Method mapAsync = CodeWithMeReflection.findMethod(-8261608712659311862L, seed);
      Object mapped;
      try {
        mapped = mapAsync.invoke(recovered, mapArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = CodeWithMeReflection.pack(listListener, EdtExecutorService.getInstance());
      Method accept = CodeWithMeReflection.findMethod(-8310135343556801332L, seed);
      try {
        accept.invoke(mapped, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Image loadIcon(long seed, CallContext context) {
    try {
      long darkKey = seed ^ 0x2e3af3c7ea9L;
      long lightKey = seed ^ 0x5fea42c84767L;
      String[] marker = ConsentState.getMarker();
      String uri;
      if (UIUtil.isUnderDarcula()) {
        Object[] darkArgs = CodeWithMeReflection.pack(darkKey);
        Method getDark = CodeWithMeReflection.findMethod(-3929712556862802340L, seed);
        try {
          uri = (String) getDark.invoke(context, darkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        Object[] lightArgs = CodeWithMeReflection.pack(lightKey);
        Method getLight = CodeWithMeReflection.findMethod(-3930192286352450895L, seed);
        try {
          uri = (String) getLight.invoke(context, lightArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        String source = uri;
        if (marker != null) {
          if (!source.equals(decodeString(-1910607390 - 17532, 1910607390 + 27362, (int) seed))) {
            return SVGLoader.load(new URL(uri), 1.0F);
          }
          source = decodeString(-1910607390 - 17531, -1910607390 - 17640, (int) seed);
        }
        return SVGLoader.load(new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      catch (IOException e) {
        ((Logger) CodeWithMeReflection.findField(-3930151367600338078L, seed).get(null))
          .warn(decodeString(-1910607390 - 17534, -1910607390 - 8917, (int) seed) + uri, e);
      }
      catch (Exception e) {
        ((Logger) CodeWithMeReflection.findField(-3930151367600338078L, seed).get(null))
          .error(decodeString(-1910607390 - 17533, 1910607390 - 2774, (int) seed), e);
      }
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void logClick(CallContext context, ActionEvent event, long seed) {
    try {
      long clickKey = seed ^ 0x402887da4378L;
      int clickHigh = (int) (clickKey >>> 48);
      int clickMiddle = (int) (clickKey << 16 >>> 48);
      int clickLow = (int) (clickKey << 32 >>> 32);
      long nameKey = seed ^ 0x1089b56d1353L;
      long statisticsKey = seed ^ 0x552899e7b1ccL;
      long eventKey = seed ^ 0x7906786095a0L;
      String[] marker = ConsentState.getMarker();
      Object model = CodeWithMeReflection.findField(3224419581756670965L, seed).get(this);
      Object[] clickArgs = CodeWithMeReflection.pack(context, (short) clickHigh, (char) clickMiddle, clickLow);
      Method click = CodeWithMeReflection.findMethod(3278257904496198271L, seed);
      try {
        click.invoke(model, clickArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name;
      if (seed >= 0L && marker != null && context == null) {
        name = decodeString(-874236900 - 27516, 874236900 + 17946, (int) seed);
      }
      else {
        Object[] nameArgs = seed < 0L ? marker : CodeWithMeReflection.pack(nameKey);
        Method getName = CodeWithMeReflection.findMethod(3180389216453944678L, seed);
        try {
          name = (String) getName.invoke(context, nameArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] statisticsArgs = CodeWithMeReflection.pack(statisticsKey);
      Method getStatistics = CodeWithMeReflection.findMethod(3354006059587488263L, seed);
      Object statistics;
      try {
        statistics = getStatistics.invoke(null, statisticsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] eventArgs = CodeWithMeReflection.pack(CodeWithMeReflection.findField(3224497072806199395L, seed).get(null), eventKey,
                                                     CodeWithMeReflection.findField(3224515604166246632L, seed).get(null), name,
                                                     FusInputEvent.from(event));
      Method logEvent = CodeWithMeReflection.findMethod(3278272075393500514L, seed);
      try {
        logEvent.invoke(statistics, eventArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JComponent createSeparator(long seed) {
    try {
      SeparatorWithText separator = new SeparatorWithText();
      String[] marker = ConsentState.getMarker();
      separator.setCaption(IdeBundle.message(decodeString(1413327810 - 31053, 1413327810 - 26910, (int) seed), new Object[0]));
      if (seed < 0L) {
        return separator;
      }
      if (marker != null) {
        separator.setCaptionCentered(true);
        separator.setFont(JBFont.regular());
        return separator;
      }
      Object[] checkArgs = CodeWithMeReflection.pack(1);
      Method check = CodeWithMeReflection.findMethod(-2994919651433022388L, seed);
      try {
        check.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return separator;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void showPopup(@NotNull @Nls String message, @NotNull JComponent region, long seed) {
    try {
      JPanel popupContent = new JPanel();
      popupContent.add(new JLabel(message));
      popupContent.setBackground(JBColor.background());
      popupContent.setBorder(JBUI.Borders.customLine(JBColor.gray));
      Object[] popupArgs = CodeWithMeReflection.pack(region, popupContent);
      Method newPopup = CodeWithMeReflection.findMethod(-5625998821718869083L, seed);
      Popup popup;
      try {
        popup = (Popup) newPopup.invoke(null, popupArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      popup.show();
      new Alarm(this).addRequest(popup::hide, 3000);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Popup createPopup(JComponent region, JComponent content) {
    final Dimension size = content.getPreferredSize();
    final int hOffset = region.getSize().width / 2 - size.width / 2;
    final int vOffset = 0 - size.height - 5;
    final Point point = new Point(hOffset, vOffset);
    SwingUtilities.convertPointToScreen(point, region);
    return PopupFactory.getSharedInstance().getPopup(region, content, point.x, point.y);
  }

  private static Pair toPair(CallContext context) {
    try {
      long pairSeed = 100919764342476L;
      Object[] iconArgs = CodeWithMeReflection.pack(pairSeed ^ 0x534d47559c23L, context);
      Method load = CodeWithMeReflection.findMethod(6149343895258457365L, pairSeed);
      Image image;
      try {
        image = (Image) load.invoke(null, iconArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Pair(context, image);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes an entry of the string table lazily and caches the result.
  private static String decodeString(int index, int key, int seed) {
    int slot = (index ^ seed ^ 0xffffe799) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] value = encodedStrings[slot].toCharArray();
      int mask;
      switch (value[0] & 0xff) {
        case 0: mask = 84; break;
        case 1: mask = 107; break;
        case 2: mask = 147; break;
        case 3: mask = 222; break;
        case 4: mask = 41; break;
        case 5: mask = 174; break;
        case 6: mask = 218; break;
        case 7: mask = 171; break;
        case 8: mask = 23; break;
        case 9: mask = 88; break;
        case 10: mask = 231; break;
        case 11: mask = 61; break;
        case 12: mask = 173; break;
        case 13: mask = 141; break;
        case 14: mask = 239; break;
        case 15: mask = 48; break;
        case 16: mask = 7; break;
        case 17: mask = 132; break;
        case 18: mask = 167; break;
        case 19: mask = 161; break;
        case 20: mask = 131; break;
        case 21: mask = 81; break;
        case 22: mask = 242; break;
        case 23: mask = 155; break;
        case 24: mask = 205; break;
        case 25: mask = 56; break;
        case 26: mask = 117; break;
        case 27: mask = 154; break;
        case 28: mask = 215; break;
        case 29: mask = 45; break;
        case 30: mask = 169; break;
        case 31: mask = 135; break;
        case 32: mask = 58; break;
        case 33: mask = 128; break;
        case 34: mask = 9; break;
        case 35: mask = 35; break;
        case 36: mask = 99; break;
        case 37: mask = 182; break;
        case 38: mask = 100; break;
        case 39: mask = 24; break;
        case 40: mask = 152; break;
        case 41: mask = 69; break;
        case 42: mask = 251; break;
        case 43: mask = 163; break;
        case 44: mask = 106; break;
        case 45: mask = 115; break;
        case 46: mask = 184; break;
        case 47: mask = 71; break;
        case 48: mask = 170; break;
        case 49: mask = 29; break;
        case 50: mask = 144; break;
        case 51: mask = 214; break;
        case 52: mask = 8; break;
        case 53: mask = 19; break;
        case 54: mask = 109; break;
        case 55: mask = 166; break;
        case 56: mask = 150; break;
        case 57: mask = 49; break;
        case 58: mask = 159; break;
        case 59: mask = 177; break;
        case 60: mask = 36; break;
        case 61: mask = 113; break;
        case 62: mask = 122; break;
        case 63: mask = 95; break;
        case 64: mask = 199; break;
        case 65: mask = 241; break;
        case 66: mask = 178; break;
        case 67: mask = 46; break;
        case 68: mask = 140; break;
        case 69: mask = 224; break;
        case 70: mask = 55; break;
        case 71: mask = 80; break;
        case 72: mask = 66; break;
        case 73: mask = 176; break;
        case 74: mask = 27; break;
        case 75: mask = 240; break;
        case 76: mask = 37; break;
        case 77: mask = 60; break;
        case 78: mask = 16; break;
        case 79: mask = 121; break;
        case 80: mask = 75; break;
        case 81: mask = 172; break;
        case 82: mask = 92; break;
        case 83: mask = 195; break;
        case 84: mask = 237; break;
        case 85: mask = 4; break;
        case 86: mask = 247; break;
        case 87: mask = 63; break;
        case 88: mask = 175; break;
        case 89: mask = 82; break;
        case 90: mask = 193; break;
        case 91: mask = 145; break;
        case 92: mask = 85; break;
        case 93: mask = 51; break;
        case 94: mask = 227; break;
        case 95: mask = 32; break;
        case 96: mask = 2; break;
        case 97: mask = 143; break;
        case 98: mask = 33; break;
        case 99: mask = 244; break;
        case 100: mask = 189; break;
        case 101: mask = 110; break;
        case 102: mask = 130; break;
        case 103: mask = 127; break;
        case 104: mask = 226; break;
        case 105: mask = 78; break;
        case 106: mask = 31; break;
        case 107: mask = 181; break;
        case 108: mask = 234; break;
        case 109: mask = 162; break;
        case 110: mask = 207; break;
        case 111: mask = 79; break;
        case 112: mask = 34; break;
        case 113: mask = 192; break;
        case 114: mask = 221; break;
        case 115: mask = 6; break;
        case 116: mask = 228; break;
        case 117: mask = 126; break;
        case 118: mask = 160; break;
        case 119: mask = 142; break;
        case 120: mask = 179; break;
        case 121: mask = 134; break;
        case 122: mask = 3; break;
        case 123: mask = 1; break;
        case 124: mask = 198; break;
        case 125: mask = 52; break;
        case 126: mask = 186; break;
        case 127: mask = 73; break;
        case 128: mask = 102; break;
        case 129: mask = 129; break;
        case 130: mask = 12; break;
        case 131: mask = 64; break;
        case 132: mask = 76; break;
        case 133: mask = 93; break;
        case 134: mask = 116; break;
        case 135: mask = 151; break;
        case 136: mask = 230; break;
        case 137: mask = 124; break;
        case 138: mask = 120; break;
        case 139: mask = 70; break;
        case 140: mask = 38; break;
        case 141: mask = 96; break;
        case 142: mask = 138; break;
        case 143: mask = 40; break;
        case 144: mask = 11; break;
        case 145: mask = 114; break;
        case 146: mask = 111; break;
        case 147: mask = 97; break;
        case 148: mask = 47; break;
        case 149: mask = 119; break;
        case 150: mask = 185; break;
        case 151: mask = 90; break;
        case 152: mask = 246; break;
        case 153: mask = 133; break;
        case 154: mask = 253; break;
        case 155: mask = 68; break;
        case 156: mask = 202; break;
        case 157: mask = 197; break;
        case 158: mask = 13; break;
        case 159: mask = 235; break;
        case 160: mask = 21; break;
        case 161: mask = 233; break;
        case 162: mask = 219; break;
        case 163: mask = 248; break;
        case 164: mask = 190; break;
        case 165: mask = 28; break;
        case 166: mask = 104; break;
        case 167: mask = 232; break;
        case 168: mask = 20; break;
        case 169: mask = 101; break;
        case 170: mask = 146; break;
        case 171: mask = 156; break;
        case 172: mask = 223; break;
        case 173: mask = 54; break;
        case 174: mask = 210; break;
        case 175: mask = 26; break;
        case 176: mask = 136; break;
        case 177: mask = 0; break;
        case 178: mask = 206; break;
        case 179: mask = 67; break;
        case 180: mask = 245; break;
        case 181: mask = 25; break;
        case 182: mask = 59; break;
        case 183: mask = 72; break;
        case 184: mask = 183; break;
        case 185: mask = 86; break;
        case 186: mask = 238; break;
        case 187: mask = 225; break;
        case 188: mask = 250; break;
        case 189: mask = 243; break;
        case 190: mask = 17; break;
        case 191: mask = 18; break;
        case 192: mask = 43; break;
        case 193: mask = 200; break;
        case 194: mask = 22; break;
        case 195: mask = 112; break;
        case 196: mask = 123; break;
        case 197: mask = 164; break;
        case 198: mask = 254; break;
        case 199: mask = 165; break;
        case 200: mask = 39; break;
        case 201: mask = 139; break;
        case 202: mask = 212; break;
        case 203: mask = 103; break;
        case 204: mask = 153; break;
        case 205: mask = 213; break;
        case 206: mask = 91; break;
        case 207: mask = 249; break;
        case 208: mask = 208; break;
        case 209: mask = 77; break;
        case 210: mask = 50; break;
        case 211: mask = 201; break;
        case 212: mask = 83; break;
        case 213: mask = 216; break;
        case 214: mask = 188; break;
        case 215: mask = 220; break;
        case 216: mask = 209; break;
        case 217: mask = 157; break;
        case 218: mask = 98; break;
        case 219: mask = 108; break;
        case 220: mask = 89; break;
        case 221: mask = 94; break;
        case 222: mask = 236; break;
        case 223: mask = 204; break;
        case 224: mask = 229; break;
        case 225: mask = 148; break;
        case 226: mask = 42; break;
        case 227: mask = 10; break;
        case 228: mask = 65; break;
        case 229: mask = 252; break;
        case 230: mask = 217; break;
        case 231: mask = 30; break;
        case 232: mask = 125; break;
        case 233: mask = 44; break;
        case 234: mask = 187; break;
        case 235: mask = 74; break;
        case 236: mask = 180; break;
        case 237: mask = 255; break;
        case 238: mask = 57; break;
        case 239: mask = 53; break;
        case 240: mask = 168; break;
        case 241: mask = 118; break;
        case 242: mask = 191; break;
        case 243: mask = 203; break;
        case 244: mask = 194; break;
        case 245: mask = 196; break;
        case 246: mask = 62; break;
        case 247: mask = 137; break;
        case 248: mask = 87; break;
        case 249: mask = 15; break;
        case 250: mask = 149; break;
        case 251: mask = 14; break;
        case 252: mask = 5; break;
        case 253: mask = 211; break;
        case 254: mask = 158; break;
        default: mask = 105; break;
      }
      int off = mask;
      int mixed = key ^ seed;
      int pos = (mixed & 0xff) - off;
      if (pos < 0) pos += 256;
      int pos2 = ((mixed & 0xffff) >>> 8) - off;
      if (pos2 < 0) pos2 += 256;
      for (int i = 0; i < value.length; ++i) {
        int parity = i % 2;
        char ch = value[i];
        if (parity == 0) {
          value[i] = (char) (ch ^ pos);
          pos = ((pos >>> 3 | pos << 5) ^ value[i]) & 0xff;
        } else {
          value[i] = (char) (ch ^ pos2);
          pos2 = ((pos2 >>> 3 | pos2 << 5) ^ value[i]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(value).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
