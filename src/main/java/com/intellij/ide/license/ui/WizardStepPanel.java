package com.intellij.ide.license.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.consent.ConfirmSettings;
import com.intellij.ide.license.consent.StepContext;
import com.intellij.ide.remoteproxy.ComponentHolder;
import com.intellij.ide.remoteproxy.StepPresenter;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class WizardStepPanel<T extends StepPresenter> extends BasePanel2<T> implements LicenseAwareComponent {
  private final @NotNull ConfirmSettings model;

  private final @NotNull JComponent header;
  private final @NotNull JComponent footer;

  private final @NotNull Disposable disposable;

  private static final String[] encryptedStrings;
  private static final String[] decryptedStrings;

  // Decodes the packed string table used by decodeString.
  static {
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    int seed = 84;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 58;
            break;
          case 1:
            mask = 122;
            break;
          case 2:
            mask = 62;
            break;
          case 3:
            mask = 44;
            break;
          case 4:
            mask = 72;
            break;
          case 5:
            mask = 107;
            break;
          default:
            mask = 40;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      }
      while (index < chars.length);

      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0012';
      position = -1;
      seed = 43;
      secondPart = true;
    }
    encryptedStrings = decoded;
    decryptedStrings = new String[11];
  }

  WizardStepPanel(@NotNull long key, @NotNull StepPresenter presenter, @NotNull ConfirmSettings model) throws IllegalAccessException {
    super((StepContext) p.c(3536470957180992440L, key).get(null), key ^ 0xa7f50647faL, presenter);

    long headerKey = key ^ 0x11baf4f115e1L;
    long footerKey = key ^ 0x26d116a6c5d4L;
    int footerHigh = (int) (footerKey >>> 48);
    int footerMiddle = (int) (footerKey << 16 >>> 48);
    int footerLow = (int) (footerKey << 32 >>> 32);
    long buttonsKey = key ^ 0x19c157682a95L;
    long contentKey = key ^ 0x3b6539c5ada1L;

    if (presenter == null) {
      fail(0);
    }
    if (model == null) {
      fail(1);
    }

    try {
      Object[] headerArgs = p.a(headerKey);
      Method createHeader = p.d(3502279328166739322L, key);
      JComponent headerComponent;
      try {
        headerComponent = (JComponent) createHeader.invoke(null, headerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      header = headerComponent;

      Object[] footerArgs = p.a((short) footerHigh, (char) footerMiddle, footerLow);
      Method createFooter = p.d(3501941330212636570L, key);
      JComponent footerComponent;
      try {
        footerComponent = (JComponent) createFooter.invoke(null, footerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      footer = footerComponent;

      disposable = Disposer.newDisposable();

      this.model = model;

      ((JComponent) p.c(3502334080457642229L, key).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) p.c(3501854663855897655L, key).get(this)).setBorder(JBUI.Borders.empty(0, 4));

      GroupLayout layout = new GroupLayout(this);
      setLayout(layout);

      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();

      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      Object[] buttonsArgs = p.a(buttonsKey);
      Method buildButtons = p.d(3502095178585430257L, key);
      try {
        buildButtons.invoke(this, buttonsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] contentArgs = p.a(contentKey);
      Method buildStepContent = p.d(3502036337899333949L, key);
      try {
        buildStepContent.invoke(this, contentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      horizontal.addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent((JComponent) p.c(3502334080457642229L, key).get(this))
          .addComponent((JComponent) p.c(3501854663855897655L, key).get(this)))
        .addGap(JBUI.scale(4));

      vertical.addComponent((JComponent) p.c(3502334080457642229L, key).get(this),
                            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent((JComponent) p.c(3501854663855897655L, key).get(this));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  void checkNull(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      Disposer.dispose((Disposable) p.c(-7929637088863691053L, 125103441285639L).get(this));
      super.removeNotify();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void runOnModel(short keyHigh, char keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long innerKey = key ^ 0x2a113c1e2cd1L;

      StepPresenter presenter = (StepPresenter) p.c(-5329539170293374069L, key).get(this);
      Object[] args = p.a(innerKey);
      Method method = p.d(-5242737285581781988L, key);
      try {
        method.invoke(presenter, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JComponent createPanel(long key) {
    try {
      long innerKey = key ^ 0x7baa3dc820c3L;
      int flag = FeatureFlags.primary();

      Object[] args = p.a(innerKey);
      Method method = p.d(2598582781616649590L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key <= 0L) {
        return panel;
      }

      int reportIndex;
      if (flag != 0) {
        reportIndex = 0;
      }
      else {
        panel.setVisible(false);
        if (panel != null) {
          return panel;
        }
        reportIndex = 2;
      }

      Object[] reportArgs = p.a(reportIndex);
      Method report = p.d(2700376171040585742L, key);
      try {
        report.invoke(null, reportArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildButtons(long key) {
    try {
      long innerKey = key ^ 0x6e54a3d3d7e1L;

      StepPresenter presenter = (StepPresenter) p.c(1974481599538958052L, key).get(this);
      Object[] args = p.a(innerKey, p.c(1980335535399332298L, key).get(null), (Consumer<Runnable>) onBack -> {
        try {
          long lambdaKey = 59459724945838L;
          long labelKey = lambdaKey ^ 0x7158d25eb42eL;
          int labelHigh = (int) (labelKey >>> 48);
          int labelMiddle = (int) (labelKey << 16 >>> 48);
          int labelLow = (int) (labelKey << 32 >>> 32);
          long buttonKey = lambdaKey ^ 0x6e5243269317L;

          ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).removeAll();
          int flag = FeatureFlags.secondary();

          GroupLayout layout = new GroupLayout((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this));
          ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).setLayout(layout);

          GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();

          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          if (flag != 0 && onBack == null) {
            ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).setVisible(false);
          }
          else {
            if (flag != 0) {
              ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).setVisible(true);
            }

            Object[] labelArgs = p.a(decodeString(-197653560 + -(char) -18251, -197653560 + -(char) -27883, (int) lambdaKey),
                                     (short) labelHigh, (char) labelMiddle, labelLow, new Object[0]);
            Method message = p.d(-6284121708409646025L, lambdaKey);
            Object text;
            try {
              text = message.invoke(null, labelArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            Object[] buttonArgs = p.a(text, buttonKey);
            Method createButton = p.d(-6155305349718545578L, lambdaKey);
            JButton back;
            try {
              back = (JButton) createButton.invoke(this, buttonArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            back.putClientProperty(decodeString(-197653560 + -(char) -18250, -197653560 + -(char) -1224, (int) lambdaKey),
                                   new JBColor(0x28000000, 0x33FFFFFF));
            back.setIcon(AllIcons.Actions.Back);
            back.addActionListener(event -> onBack.run());

            horizontal.addComponent(back);
            vertical.addComponent(back);

            if (flag == 0) {
              ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).setVisible(false);
            }
          }

          ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).revalidate();
          ((JComponent) p.c(-6170026221959738832L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method method = p.d(1988645918816585809L, key);
      try {
        method.invoke(presenter, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JComponent createOptionalPanel(short keyHigh, char keyMiddle, int keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
      long innerKey = key ^ 0x4cc1df9ff0f6L;

      Object[] args = p.a(innerKey);
      Method method = p.d(-854221380027996861L, key);
      JBPanel container;
      try {
        container = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (keyLow >= 0 && container == null) {
        Object[] reportArgs = p.a(3);
        Method report = p.d(-771066915012843461L, key);
        try {
          report.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return container;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildStepContent(long key) {
    try {
      long innerKey = key ^ 0x4cf0cd7e50d5L;

      StepPresenter presenter = (StepPresenter) p.c(-7182425388264650288L, key).get(this);
      Object[] args = p.a(innerKey, p.c(-7185424136524204478L, key).get(null), (Consumer<ComponentHolder>) host -> {
        try {
          long lambdaKey = 112533938902868L;
          long buildKey = lambdaKey ^ 0x56852e80ec50L;
          long opaqueKey = lambdaKey ^ 0x27311034c91dL;

          ((JComponent) p.c(1487918041588226056L, lambdaKey).get(this)).removeAll();

          GroupLayout layout = new GroupLayout((JComponent) p.c(1487918041588226056L, lambdaKey).get(this));
          int flag = FeatureFlags.primary();
          ((JComponent) p.c(1487918041588226056L, lambdaKey).get(this)).setLayout(layout);

          GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
          GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();

          layout.setHorizontalGroup(horizontal);
          layout.setVerticalGroup(vertical);

          if (flag != 0) {
            return;
          }

          if (host != null) {
            Object[] buildArgs = p.a(host, p.c(1488174104985555669L, lambdaKey).get(this), buildKey,
                                     p.c(1488248954995727232L, lambdaKey).get(this));
            Method build = p.d(1443104467515503654L, lambdaKey);
            FeatureFlags widget;
            try {
              widget = (FeatureFlags) build.invoke(null, buildArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (flag == 0) {
              if (widget instanceof BasePanel) {
                BasePanel panel = (BasePanel) widget;
                Object[] opaqueArgs = p.a(true, opaqueKey);
                Method makeOpaque = p.d(1488428622983674067L, lambdaKey);
                try {
                  makeOpaque.invoke(panel, opaqueArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              horizontal.addComponent(widget, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            }
            vertical.addComponent(widget, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
          }

          ((JComponent) p.c(1487918041588226056L, lambdaKey).get(this)).revalidate();
          ((JComponent) p.c(1487918041588226056L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method method = p.d(-7157006743984517275L, key);
      try {
        method.invoke(presenter, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Reports a violated @NotNull contract: indices 2 and 3 are return values, the rest are parameters.
  private static void fail(int index) {
    long salt = 89880261027342L;
    int flag = FeatureFlags.primary();
    String format;
    switch (index) {
      case 2:
      case 3:
        format = decodeString(519561480 + 15272, -519561480 - 22472, (int) salt);
        break;
      default:
        format = decodeString(519561480 + 15273, -519561480 - 30104, (int) salt);
    }

    int arg = index;
    if (flag == 0) {
      switch (index) {
        case 2:
        case 3:
          arg = 2;
          break;
        default:
          arg = 3;
      }
    }

    Object[] args = new Object[arg];
    if (flag == 0) {
      switch (index) {
        case 1:
          args[0] = decodeString(519561480 + 15278, -519561480 - 7969, (int) salt);
          break;
        case 2:
        case 3:
          args[0] = decodeString(519561480 + 15277, 519561480 + 32663, (int) salt);
          break;
        default:
          args[0] = decodeString(519561480 + 15279, 519561480 + (char) -31090, (int) salt);
          break;
      }
    }
    switch (index) {
      default:
        args[1] = decodeString(519561480 + 15276, -519561480 - 18454, (int) salt);
        if (flag == 0) {
          break;
        }
      case 2:
        args[1] = decodeString(519561480 + 15283, -519561480 + -(char) -30983, (int) salt);
        if (flag == 0) {
          break;
        }
      case 3:
        args[1] = decodeString(519561480 + 15282, -519561480 + -(char) -25682, (int) salt);
    }
    switch (index) {
      case 2:
      case 3:
        break;
      default:
        args[2] = decodeString(519561480 + 15281, 519561480 + (char) -26458, (int) salt);
        break;
    }

    String message = String.format(format, args);

    throw switch (index) {
      case 2, 3 -> new IllegalStateException(message);
      default -> new IllegalArgumentException(message);
    };
  }

  private static String decodeString(int index, int mask, int salt) {
    int slot = (index ^ salt ^ 0xfffffabd) & 0xffff;
    if (decryptedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 233; break;
        case 1: shift = 173; break;
        case 2: shift = 234; break;
        case 3: shift = 238; break;
        case 4: shift = 176; break;
        case 5: shift = 249; break;
        case 6: shift = 219; break;
        case 7: shift = 223; break;
        case 8: shift = 197; break;
        case 9: shift = 252; break;
        case 10: shift = 83; break;
        case 11: shift = 72; break;
        case 12: shift = 227; break;
        case 13: shift = 131; break;
        case 14: shift = 214; break;
        case 15: shift = 52; break;
        case 16: shift = 20; break;
        case 17: shift = 82; break;
        case 18: shift = 4; break;
        case 19: shift = 3; break;
        case 20: shift = 54; break;
        case 21: shift = 255; break;
        case 22: shift = 59; break;
        case 23: shift = 209; break;
        case 24: shift = 63; break;
        case 25: shift = 178; break;
        case 26: shift = 69; break;
        case 27: shift = 150; break;
        case 28: shift = 95; break;
        case 29: shift = 102; break;
        case 30: shift = 179; break;
        case 31: shift = 157; break;
        case 32: shift = 51; break;
        case 33: shift = 19; break;
        case 34: shift = 126; break;
        case 35: shift = 66; break;
        case 36: shift = 111; break;
        case 37: shift = 23; break;
        case 38: shift = 55; break;
        case 39: shift = 91; break;
        case 40: shift = 119; break;
        case 41: shift = 196; break;
        case 42: shift = 26; break;
        case 43: shift = 246; break;
        case 44: shift = 61; break;
        case 45: shift = 193; break;
        case 46: shift = 107; break;
        case 47: shift = 211; break;
        case 48: shift = 28; break;
        case 49: shift = 137; break;
        case 50: shift = 183; break;
        case 51: shift = 41; break;
        case 52: shift = 199; break;
        case 53: shift = 103; break;
        case 54: shift = 122; break;
        case 55: shift = 200; break;
        case 56: shift = 110; break;
        case 57: shift = 99; break;
        case 58: shift = 92; break;
        case 59: shift = 253; break;
        case 60: shift = 71; break;
        case 61: shift = 129; break;
        case 62: shift = 245; break;
        case 63: shift = 44; break;
        case 64: shift = 11; break;
        case 65: shift = 231; break;
        case 66: shift = 76; break;
        case 67: shift = 248; break;
        case 68: shift = 29; break;
        case 69: shift = 128; break;
        case 70: shift = 70; break;
        case 71: shift = 135; break;
        case 72: shift = 161; break;
        case 73: shift = 42; break;
        case 74: shift = 192; break;
        case 75: shift = 172; break;
        case 76: shift = 30; break;
        case 77: shift = 65; break;
        case 78: shift = 148; break;
        case 79: shift = 8; break;
        case 80: shift = 167; break;
        case 81: shift = 186; break;
        case 82: shift = 104; break;
        case 83: shift = 87; break;
        case 84: shift = 48; break;
        case 85: shift = 226; break;
        case 86: shift = 220; break;
        case 87: shift = 13; break;
        case 88: shift = 105; break;
        case 89: shift = 85; break;
        case 90: shift = 152; break;
        case 91: shift = 250; break;
        case 92: shift = 47; break;
        case 93: shift = 112; break;
        case 94: shift = 149; break;
        case 95: shift = 164; break;
        case 96: shift = 78; break;
        case 97: shift = 140; break;
        case 98: shift = 80; break;
        case 99: shift = 182; break;
        case 100: shift = 185; break;
        case 101: shift = 229; break;
        case 102: shift = 37; break;
        case 103: shift = 190; break;
        case 104: shift = 40; break;
        case 105: shift = 205; break;
        case 106: shift = 142; break;
        case 107: shift = 194; break;
        case 108: shift = 177; break;
        case 109: shift = 79; break;
        case 110: shift = 98; break;
        case 111: shift = 39; break;
        case 112: shift = 21; break;
        case 113: shift = 251; break;
        case 114: shift = 12; break;
        case 115: shift = 120; break;
        case 116: shift = 100; break;
        case 117: shift = 202; break;
        case 118: shift = 46; break;
        case 119: shift = 143; break;
        case 120: shift = 86; break;
        case 121: shift = 62; break;
        case 122: shift = 22; break;
        case 123: shift = 254; break;
        case 124: shift = 121; break;
        case 125: shift = 75; break;
        case 126: shift = 7; break;
        case 127: shift = 168; break;
        case 128: shift = 244; break;
        case 129: shift = 84; break;
        case 130: shift = 141; break;
        case 131: shift = 210; break;
        case 132: shift = 170; break;
        case 133: shift = 215; break;
        case 134: shift = 222; break;
        case 135: shift = 127; break;
        case 136: shift = 108; break;
        case 137: shift = 132; break;
        case 138: shift = 16; break;
        case 139: shift = 81; break;
        case 140: shift = 174; break;
        case 141: shift = 113; break;
        case 142: shift = 1; break;
        case 143: shift = 216; break;
        case 144: shift = 5; break;
        case 145: shift = 184; break;
        case 146: shift = 158; break;
        case 147: shift = 32; break;
        case 148: shift = 218; break;
        case 149: shift = 49; break;
        case 150: shift = 187; break;
        case 151: shift = 232; break;
        case 152: shift = 97; break;
        case 153: shift = 242; break;
        case 154: shift = 237; break;
        case 155: shift = 77; break;
        case 156: shift = 224; break;
        case 157: shift = 68; break;
        case 158: shift = 45; break;
        case 159: shift = 31; break;
        case 160: shift = 124; break;
        case 161: shift = 225; break;
        case 162: shift = 18; break;
        case 163: shift = 36; break;
        case 164: shift = 96; break;
        case 165: shift = 195; break;
        case 166: shift = 213; break;
        case 167: shift = 6; break;
        case 168: shift = 60; break;
        case 169: shift = 101; break;
        case 170: shift = 165; break;
        case 171: shift = 203; break;
        case 172: shift = 181; break;
        case 173: shift = 35; break;
        case 174: shift = 10; break;
        case 175: shift = 204; break;
        case 176: shift = 27; break;
        case 177: shift = 159; break;
        case 178: shift = 206; break;
        case 179: shift = 156; break;
        case 180: shift = 89; break;
        case 181: shift = 155; break;
        case 182: shift = 24; break;
        case 183: shift = 146; break;
        case 184: shift = 115; break;
        case 185: shift = 64; break;
        case 186: shift = 243; break;
        case 187: shift = 114; break;
        case 188: shift = 217; break;
        case 189: shift = 38; break;
        case 190: shift = 133; break;
        case 191: shift = 191; break;
        case 192: shift = 50; break;
        case 193: shift = 93; break;
        case 194: shift = 235; break;
        case 195: shift = 189; break;
        case 196: shift = 74; break;
        case 197: shift = 123; break;
        case 198: shift = 53; break;
        case 199: shift = 109; break;
        case 200: shift = 145; break;
        case 201: shift = 154; break;
        case 202: shift = 73; break;
        case 203: shift = 208; break;
        case 204: shift = 116; break;
        case 205: shift = 33; break;
        case 206: shift = 241; break;
        case 207: shift = 139; break;
        case 208: shift = 239; break;
        case 209: shift = 180; break;
        case 210: shift = 230; break;
        case 211: shift = 9; break;
        case 212: shift = 171; break;
        case 213: shift = 207; break;
        case 214: shift = 144; break;
        case 215: shift = 198; break;
        case 216: shift = 130; break;
        case 217: shift = 43; break;
        case 218: shift = 58; break;
        case 219: shift = 151; break;
        case 220: shift = 201; break;
        case 221: shift = 94; break;
        case 222: shift = 162; break;
        case 223: shift = 136; break;
        case 224: shift = 188; break;
        case 225: shift = 166; break;
        case 226: shift = 118; break;
        case 227: shift = 106; break;
        case 228: shift = 240; break;
        case 229: shift = 90; break;
        case 230: shift = 153; break;
        case 231: shift = 236; break;
        case 232: shift = 175; break;
        case 233: shift = 221; break;
        case 234: shift = 25; break;
        case 235: shift = 212; break;
        case 236: shift = 34; break;
        case 237: shift = 163; break;
        case 238: shift = 247; break;
        case 239: shift = 2; break;
        case 240: shift = 67; break;
        case 241: shift = 117; break;
        case 242: shift = 134; break;
        case 243: shift = 88; break;
        case 244: shift = 57; break;
        case 245: shift = 15; break;
        case 246: shift = 160; break;
        case 247: shift = 14; break;
        case 248: shift = 125; break;
        case 249: shift = 169; break;
        case 250: shift = 0; break;
        case 251: shift = 17; break;
        case 252: shift = 228; break;
        case 253: shift = 56; break;
        case 254: shift = 138; break;
        default: shift = 147; break;
      }

      int combined = mask ^ salt;
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      decryptedStrings[slot] = new String(chars).intern();
    }

    return decryptedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
