package com.intellij.ide.license.ui;

import com.intellij.ide.license.ui.model.ClickAction;
import com.intellij.ide.license.ui.model.CountItem;
import com.intellij.ide.license.ui.model.DescriptionItem;
import com.intellij.ide.license.ui.model.Item;
import com.intellij.ide.remoteproxy.LabeledAction;
import com.intellij.ide.remoteproxy.PanelPresenter;
import com.intellij.ide.license.ui.model.RunnableAction;
import com.intellij.ide.remoteproxy.StepHelper;
import com.intellij.ide.license.ui.model.TitleItem;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class ActionListPanel2 extends BasePanel<PanelPresenter> {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[17];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u001f';
    int position = -1;
    int key = 60;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      // every chunk is unscrambled in place, starting with its first character
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 4;
            break;
          case 1:
            mask = 119;
            break;
          case 2:
            mask = 6;
            break;
          case 3:
            mask = 31;
            break;
          case 4:
            mask = 90;
            break;
          case 5:
            mask = 28;
            break;
          default:
            mask = 92;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      lastBlock = true;
      data = "";
      dataLength = ""
          .length();
      chunkLength = '\u0006';
      position = -1;
      key = 75;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  ActionListPanel2(@NotNull long key, @NotNull PanelPresenter presenter) {
    long superKey = key ^ 0x760b128eb7ceL;
    if (presenter == null) {
      failWithMessage(0);
    }
    super(superKey, presenter);
  }

  @Override
  protected boolean isAlwaysVisible() {
    return true;
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x5db3213c2476L;
      long infoPanelKey = key ^ 0x37bf31953cc5L;
      long buttonPanelKey = key ^ 0x4c7e2e3d6866L;
      Object[] panelArgs = CodeWithMeReflection.args(panelKey);
      Method createPanel = CodeWithMeReflection.method(2352325261590065603L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      Object[] infoPanelArgs = CodeWithMeReflection.args(infoPanelKey);
      Method createInfo = CodeWithMeReflection.method(2377912889979107308L, key);
      JComponent infoPanel;
      try {
        infoPanel = (JComponent) createInfo.invoke(this, infoPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonPanelArgs = CodeWithMeReflection.args(buttonPanelKey);
      Method createButtons = CodeWithMeReflection.method(2378114120029308911L, key);
      JComponent buttonPanel;
      try {
        buttonPanel = (JComponent) createButtons.invoke(this, buttonPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        horizontalGroup.addGap(0, 0, 32767).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(infoPanel).addComponent(buttonPanel)).addGap(0, 0, 32767);
        verticalGroup.addGap(0, 0, 32767).addComponent(infoPanel).addGap(JBUI.scale(40)).addComponent(buttonPanel).addGap(JBUI.scale(14)).addGap(0, 0, 32767);

        if (key >= 0L && panel == null) {
          Object[] reportArgs = CodeWithMeReflection.args(1);
          Method report = CodeWithMeReflection.method(2378285485046137000L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return panel;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @Override
  int getSlotIndex(short s, char num, int bitN) {
    return 0;
  }

  @NotNull
  private JComponent createInfoPanel(long key) {
    try {
      long panelKey = key ^ 0x6a0c10a918b3L;
      long registerKey = key ^ 0x494eab5d6baL;
      Object[] panelArgs = CodeWithMeReflection.args(panelKey);
      Method createPanel = CodeWithMeReflection.method(2044657198379158790L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        PanelPresenter presenter = (PanelPresenter) CodeWithMeReflection.field(2045440517435066848L, key).get(this);
        Object[] registerArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(2045631476987604466L, key).get(null),
            registerKey, CodeWithMeReflection.field(2145233866775842759L, key).get(null),
            (Consumer<Pair>) pair -> {
          try {
            long lambdaKey = 86641929703733L;
            long fragment = lambdaKey ^ 0x1ba8c7705b43L;
            long lookup = lambdaKey ^ 0x9803ce74cb5L;
            short lookup1 = (short) ((int) (lookup >>> 48));
            char lookup2 = (char) ((int) (lookup << 16 >>> 48));
            int lookup3 = (int) (lookup << 32 >>> 32);
            panel.removeAll();
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup layoutHorizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup layoutVertical = layout.createSequentialGroup();
            int flag = FeatureFlags.enabledFlag();
            layout.setHorizontalGroup(layoutHorizontal);
            layout.setVerticalGroup(layoutVertical);
            String title = (String) pair.first;
            Item item = (Item) pair.second;

            try {
              if (flag == 0) {
                return;
              }
            } catch (IllegalArgumentException ex) {
              throw wrapException(ex);
            }

            if (title != null && item != null) {
              JLabel logoLabel = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
              boolean isTitle = item instanceof TitleItem;
              String displayText;
              if (isTitle) {
                displayText = title;
              } else {
                Object[] describeArgs = CodeWithMeReflection.args(fragment, item);
                Method describe = CodeWithMeReflection.method(5911187609866738487L, lambdaKey);
                try {
                  displayText = (String) describe.invoke(null, describeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              JLabel textMessageLabel = new JLabel(displayText);
              JLabel messageLabel;
              if (isTitle) {
                Object[] messageArgs = CodeWithMeReflection.args(decryptString(-445506930 + -(char) -3556,
                    -445506930 + -(char) -9325, (int) lambdaKey), lookup1, lookup2, lookup3, new Object[0]);
                Method message = CodeWithMeReflection.method(5787451256764492972L, lambdaKey);
                String messageText;
                try {
                  messageText = (String) message.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                messageLabel = new JLabel(messageText);
              } else {
                messageLabel = null;
              }
              JBFont labelFont = JBFont.regular();
              float factor = isTitle ? 17.0F : 11.0F;
              textMessageLabel.setFont(labelFont.biggerOn(factor).asBold());

              try {
                layoutHorizontal.addComponent(logoLabel).addComponent(textMessageLabel);
                if (flag != 0 && messageLabel != null) {
                  layoutHorizontal.addComponent(messageLabel);
                }

                layoutVertical.addGap(JBUI.scale(8)).addComponent(logoLabel).addGap(JBUI.scale(14)).addComponent(textMessageLabel);
                if (flag == 0) {
                  return;
                }

                if (messageLabel != null) {
                  layoutVertical.addGap(JBUI.scale(6)).addComponent(messageLabel);
                }
              } catch (IllegalArgumentException ex) {
                throw wrapException(ex);
              }
            }
            panel.revalidate();
            panel.repaint();
          } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
          }
        });
        Method register = CodeWithMeReflection.method(2044731976115165229L, key);
        try {
          register.invoke(presenter, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && panel == null) {
          Object[] reportArgs = CodeWithMeReflection.args(2);
          Method report = CodeWithMeReflection.method(2144955542055009389L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return panel;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NlsSafe
  private static String describeItem(long key, Item item) {
    try {
      long fragment = key ^ 0x1228fb9717f6L;
      short lookup = (short) ((int) (fragment >>> 48));
      char lookup1 = (char) ((int) (fragment << 16 >>> 48));
      int lookup2 = (int) (fragment << 32 >>> 32);
      long lookup3 = key ^ 0x72ba86411280L;
      int flag = FeatureFlags.disabledFlag();
      boolean matches;

      try {
        matches = item instanceof DescriptionItem;
        if (flag == 0) {
          if (matches) {
            Object[] messageArgs = CodeWithMeReflection.args(decryptString(570547710 - 27337, 570547710 - 24551,
                (int) key), lookup, lookup1, lookup2, new Object[0]);
            Method format = CodeWithMeReflection.method(797757164065503215L, key);
            try {
              return (String) format.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          matches = item instanceof CountItem;
        }
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }

      if (!matches) {
        return decryptString(570547710 - 27335, 570547710 - (char) -16776, (int) key);
      }
      CountItem oldCounterItem = (CountItem) item;
      String message = decryptString(570547710 - 27338, -570547710 - -26508, (int) key);
      Object[] formatValues = new Object[1];
      Object[] countArgs = CodeWithMeReflection.args(lookup3);
      Method countMethod = CodeWithMeReflection.method(669659084555340244L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(oldCounterItem, countArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      formatValues[0] = count;
      Object[] messageArgs = CodeWithMeReflection.args(message, lookup, lookup1, lookup2, formatValues);
      Method format = CodeWithMeReflection.method(797757164065503215L, key);
      try {
        return (String) format.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NotNull
  private JComponent createButtonPanel(long key) {
    try {
      long panelKey = key ^ 0x11cd0f014c10L;
      long registerKey = key ^ 0xc4832838446L;
      Object[] panelArgs = CodeWithMeReflection.args(panelKey);
      Method createPanel = CodeWithMeReflection.method(5243156585483442597L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        PanelPresenter presenter = (PanelPresenter) CodeWithMeReflection.field(5242654583561444675L, key).get(this);
        Object[] registerArgs = CodeWithMeReflection.args(registerKey,
            CodeWithMeReflection.field(5247437354434152289L, key).get(null),
            (Consumer<List>) list -> {
          try {
            long lambdaKey = 51127418519981L;
            long buttonKey = lambdaKey ^ 0xea554b0d891L;
            long firstButtonKey = lambdaKey ^ 0x64ee55d690bfL;
            long firstButtonExtraKey = lambdaKey ^ 0x503c651b61e9L;
            long exitKey = lambdaKey ^ 0x58934fbd80a5L;
            int flag = FeatureFlags.disabledFlag();
            panel.removeAll();
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            ArrayList buttons = new ArrayList<>();

            try {
              if (flag != 0) {
                return;
              }
            } catch (IllegalArgumentException ex) {
              throw wrapException(ex);
            }

            if (list != null) {
              int index = 0;

              while (true) {
                Object[] sizeArgs = CodeWithMeReflection.noArgs();
                Method sizeMethod = CodeWithMeReflection.method(-8967958888419031384L, lambdaKey);
                int size;
                try {
                  size = (Integer) sizeMethod.invoke(list, sizeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (index >= size) {
                  break;
                }
                Object[] getArgs = CodeWithMeReflection.args(index);
                Method getMethod = CodeWithMeReflection.method(-8968005645396236750L, lambdaKey);
                Object step;
                try {
                  step = getMethod.invoke(list, getArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] buttonArgs = CodeWithMeReflection.args(buttonKey, (StepHelper) step);
                Method createButton = CodeWithMeReflection.method(-9038246724207297146L, lambdaKey);
                JButton actionButton;
                try {
                  actionButton = (JButton) createButton.invoke(this, buttonArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                // the first button gets two extra setup calls
                if (index == 0) {
                  Object[] firstArgs = CodeWithMeReflection.args(firstButtonKey, actionButton);
                  Method firstSetup = CodeWithMeReflection.method(-9004243113438646583L, lambdaKey);
                  try {
                    firstSetup.invoke(this, firstArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] extraArgs = CodeWithMeReflection.args(firstButtonExtraKey, actionButton);
                  Method extraSetup = CodeWithMeReflection.method(-8983898169538419963L, lambdaKey);
                  try {
                    extraSetup.invoke(this, extraArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                Object[] addArgs = CodeWithMeReflection.args(actionButton);
                Method addMethod = CodeWithMeReflection.method(-8967520318414104478L, lambdaKey);
                try {
                  addMethod.invoke(buttons, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                int preferredWidth = JBUI.scale(286);
                int preferredHeight = JBUI.scale(46);

                try {
                  horizontal.addComponent(actionButton, -1, preferredWidth, preferredWidth);
                  vertical.addComponent(actionButton, -1, preferredHeight, preferredHeight);
                  Object[] currentSizeArgs = CodeWithMeReflection.noArgs();
                  Method currentSizeMethod = CodeWithMeReflection.method(-8967958888419031384L, lambdaKey);
                  int currentSize;
                  try {
                    currentSize = (Integer) currentSizeMethod.invoke(list, currentSizeArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (index < currentSize - 1) {
                    vertical.addGap(JBUI.scale(6));
                  }
                } catch (IllegalArgumentException ex) {
                  throw wrapException(ex);
                }

                ++index;
              }

              vertical.addGap(JBUI.scale(24));

              Object[] exitArgs = CodeWithMeReflection.args(exitKey);
              Method createExit = CodeWithMeReflection.method(-9038174665114117563L, lambdaKey);
              JButton exitButton;
              try {
                exitButton = (JButton) createExit.invoke(null, exitArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              horizontal.addComponent(exitButton);
              vertical.addComponent(exitButton);
              vertical.addGap(JBUI.scale(8));
            }

            Object[] toArrayArgs = CodeWithMeReflection.args(new JButton[0]);
            Method toArray = CodeWithMeReflection.method(-9038687457349595171L, lambdaKey);
            Object linkedButtons;
            try {
              linkedButtons = toArray.invoke(buttons, toArrayArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            layout.linkSize(0, (Component[]) linkedButtons);
            panel.revalidate();
            panel.repaint();
          } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
          }
        });
        Method register = CodeWithMeReflection.method(5205726801317829622L, key);
        try {
          register.invoke(presenter, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && panel == null) {
          Object[] reportArgs = CodeWithMeReflection.args(3);
          Method report = CodeWithMeReflection.method(5289216569960425678L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return panel;
      } catch (IllegalArgumentException ex) {
        throw wrapException(ex);
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  @NotNull
  private JButton createActionButton(@NotNull long key, @NotNull StepHelper item) {
    try {
      long textKey = key ^ 0x20f8de19a5e1L;
      short lookup = (short) ((int) (textKey >>> 48));
      char lookup1 = (char) ((int) (textKey << 16 >>> 48));
      int lookup2 = (int) (textKey << 32 >>> 32);
      long lookup3 = key ^ 0x78631bc06385L;
      long lookup4 = key ^ 0x113c62153b55L;
      long lookup5 = key ^ 0x58ebb6e95827L;
      long runnableKey = key ^ 0x443fda39eeb3L;
      short lookup6 = (short) ((int) (runnableKey >>> 48));
      char lookup7 = (char) ((int) (runnableKey << 16 >>> 48));
      int lookup8 = (int) (runnableKey << 32 >>> 32);
      int flag = FeatureFlags.enabledFlag();

      if (flag != 0 && item == null) {
        Object[] reportArgs = CodeWithMeReflection.args(4);
        Method report = CodeWithMeReflection.method(6485777215414205355L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] textArgs = CodeWithMeReflection.args(lookup, lookup1, lookup2);
      Method textMethod = CodeWithMeReflection.method(6485858248066907512L, key);
      String buttonText;
      try {
        buttonText = (String) textMethod.invoke(item, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean matches = item instanceof ClickAction;
      if (key > 0L) {
        if (matches) {
          ClickAction clickAction = (ClickAction) item;
          Object[] buttonArgs = CodeWithMeReflection.args(buttonText, lookup3);
          Method createButton = CodeWithMeReflection.method(6485711593279593412L, key);
          JButton button;
          try {
            button = (JButton) createButton.invoke(this, buttonArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          button.addActionListener(event -> {
            try {
              long listenerKey = 75154857123446L;
              Object[] clickArgs = CodeWithMeReflection.args(listenerKey ^ 0x6fca8f59553L);
              Method click = CodeWithMeReflection.method(-2506720139709377484L, listenerKey);
              try {
                click.invoke(clickAction, clickArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable throwable) {
              throw rethrowUnchecked(throwable);
            }
          });
          if (key > 0L && button == null) {
            Object[] reportArgs = CodeWithMeReflection.args(5);
            Method report = CodeWithMeReflection.method(6485777215414205355L, key);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return button;
        }
        matches = item instanceof LabeledAction;
      }

      if (matches) {
        LabeledAction labeledAction = (LabeledAction) item;
        Object[] descriptionArgs = CodeWithMeReflection.args(lookup4);
        Method descriptionMethod = CodeWithMeReflection.method(6485936655341534165L, key);
        String checkAssumptionText;
        try {
          checkAssumptionText = (String) descriptionMethod.invoke(labeledAction, descriptionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] prepareArgs = CodeWithMeReflection.args(labeledAction);
        Method prepare = CodeWithMeReflection.method(6610370625521036417L, key);
        try {
          prepare.invoke(null, prepareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] buttonArgs = CodeWithMeReflection.args(buttonText, lookup5, checkAssumptionText,
            (Supplier<CompletionStage>) () -> labeledAction.perform());
        Method createButton = CodeWithMeReflection.method(6486021079176223141L, key);
        JButton button;
        try {
          button = (JButton) createButton.invoke(this, buttonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && button == null) {
          Object[] reportArgs = CodeWithMeReflection.args(6);
          Method report = CodeWithMeReflection.method(6485777215414205355L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return button;
      }

      if (!(item instanceof RunnableAction)) {
        String itemText = String.valueOf(item);
        throw new IllegalArgumentException(decryptString(1395502290 + 29610, -1395502290 - 29278, (int) key) + itemText);
      }

      RunnableAction runnableAction = (RunnableAction) item;
      Object[] buttonArgs = CodeWithMeReflection.args(lookup6, lookup7, buttonText, lookup8,
          CodeWithMeReflection.field(6604207055785478259L, key).get(this));
      Method createButton = CodeWithMeReflection.method(6601500841014475364L, key);
      JButton runnableButton;
      try {
        runnableButton = (JButton) createButton.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      runnableButton.addActionListener(event -> {
        try {
          long listenerKey = 54877754295871L;
          long value = listenerKey ^ 0x4d854e8b0983L;
          short fieldLookup = (short) ((int) (value >>> 48));
          char typeLookup = (char) ((int) (value << 16 >>> 48));
          int nameLookup = (int) (value << 32 >>> 32);
          Object[] runArgs = CodeWithMeReflection.args(fieldLookup, typeLookup, nameLookup);
          Method run = CodeWithMeReflection.method(360517784044840997L, listenerKey);
          try {
            run.invoke(runnableAction, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable throwable) {
          throw rethrowUnchecked(throwable);
        }
      });
      if (key > 0L && runnableButton == null) {
        Object[] reportArgs = CodeWithMeReflection.args(7);
        Method report = CodeWithMeReflection.method(6485777215414205355L, key);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return runnableButton;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  private static void failWithMessage(int i) {
    long lookup = 16033095815691L;

    String messageTemplate;
    try {
      switch (i) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          messageTemplate = decryptString(-17039100 + -(char) -27210, -17039100 + -(char) -22114, (int) lookup);
          break;
        default:
          messageTemplate = decryptString(-17039100 + -(char) -27209, -17039100 + -(char) -18045, (int) lookup);
      }
    } catch (IllegalArgumentException ex) {
      throw wrapException(ex);
    }

    Object[] messageArgs;
    try {
      switch (i) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          messageArgs = new Object[2];
          break;
        default:
          messageArgs = new Object[3];
      }
    } catch (IllegalArgumentException ex) {
      throw wrapException(ex);
    }

    try {
      switch (i) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          messageArgs[0] = decryptString(-17039100 + -(char) -27196, -17039100 + -(char) -10565, (int) lookup);
          break;
        case 4:
          messageArgs[0] = decryptString(-17039100 + -(char) -27197, -17039100 + -(char) -13362, (int) lookup);
          break;
        default:
          messageArgs[0] = decryptString(-17039100 + -(char) -27211, -17039100 + -(char) -5283, (int) lookup);
      }
    } catch (IllegalArgumentException ex) {
      throw wrapException(ex);
    }

    try {
      switch (i) {
        case 1:
          messageArgs[1] = decryptString(-17039100 + -(char) -27199, -17039100 + -(char) -655, (int) lookup);
          break;
        case 2:
          messageArgs[1] = decryptString(-17039100 + -(char) -27200, 17039100 + (char) -9739, (int) lookup);
          break;
        case 3:
          messageArgs[1] = decryptString(-17039100 + -(char) -27201, -17039100 + -(char) -15941, (int) lookup);
          break;
        case 5:
        case 6:
        case 7:
          messageArgs[1] = decryptString(-17039100 + -(char) -27202, -17039100 + -(char) -9238, (int) lookup);
          break;
        default:
          messageArgs[1] = decryptString(-17039100 + -(char) -27198, 17039100 + (char) -4265, (int) lookup);
      }
    } catch (IllegalArgumentException ex) {
      throw wrapException(ex);
    }

    try {
      switch (i) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
          break;
        case 4:
          messageArgs[2] = decryptString(-17039100 + -(char) -27220, -17039100 + -(char) -9773, (int) lookup);
          break;
        default:
          messageArgs[2] = decryptString(-17039100 + -(char) -27203, -17039100 + -(char) -5776, (int) lookup);
      }
    } catch (IllegalArgumentException ex) {
      throw wrapException(ex);
    }

    String message = String.format(messageTemplate, messageArgs);
    RuntimeException exception;
    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
    }

    throw exception;
  }

  private static IllegalArgumentException wrapException(IllegalArgumentException ex) {
    return ex;
  }

  private static String decryptString(int first, int second, int salt) {
    int index = (first ^ salt ^ 0x7943) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 168;
          break;
        case 1:
          shift = 211;
          break;
        case 2:
          shift = 42;
          break;
        case 3:
          shift = 243;
          break;
        case 4:
          shift = 67;
          break;
        case 5:
          shift = 63;
          break;
        case 6:
          shift = 92;
          break;
        case 7:
          shift = 132;
          break;
        case 8:
          shift = 241;
          break;
        case 9:
          shift = 107;
          break;
        case 10:
          shift = 114;
          break;
        case 11:
          shift = 122;
          break;
        case 12:
          shift = 72;
          break;
        case 13:
          shift = 41;
          break;
        case 14:
          shift = 134;
          break;
        case 15:
          shift = 166;
          break;
        case 16:
          shift = 44;
          break;
        case 17:
          shift = 83;
          break;
        case 18:
          shift = 249;
          break;
        case 19:
          shift = 154;
          break;
        case 20:
          shift = 181;
          break;
        case 21:
          shift = 254;
          break;
        case 22:
          shift = 26;
          break;
        case 23:
          shift = 176;
          break;
        case 24:
          shift = 130;
          break;
        case 25:
          shift = 200;
          break;
        case 26:
          shift = 77;
          break;
        case 27:
          shift = 209;
          break;
        case 28:
          shift = 84;
          break;
        case 29:
          shift = 205;
          break;
        case 30:
          shift = 203;
          break;
        case 31:
          shift = 64;
          break;
        case 32:
          shift = 37;
          break;
        case 33:
          shift = 204;
          break;
        case 34:
          shift = 115;
          break;
        case 35:
          shift = 221;
          break;
        case 36:
          shift = 40;
          break;
        case 37:
          shift = 244;
          break;
        case 38:
          shift = 104;
          break;
        case 39:
          shift = 250;
          break;
        case 40:
          shift = 60;
          break;
        case 41:
          shift = 21;
          break;
        case 42:
          shift = 216;
          break;
        case 43:
          shift = 46;
          break;
        case 44:
          shift = 220;
          break;
        case 45:
          shift = 142;
          break;
        case 46:
          shift = 237;
          break;
        case 47:
          shift = 164;
          break;
        case 48:
          shift = 69;
          break;
        case 49:
          shift = 231;
          break;
        case 50:
          shift = 169;
          break;
        case 51:
          shift = 35;
          break;
        case 52:
          shift = 159;
          break;
        case 53:
          shift = 65;
          break;
        case 54:
          shift = 34;
          break;
        case 55:
          shift = 18;
          break;
        case 56:
          shift = 127;
          break;
        case 57:
          shift = 100;
          break;
        case 58:
          shift = 85;
          break;
        case 59:
          shift = 78;
          break;
        case 60:
          shift = 9;
          break;
        case 61:
          shift = 128;
          break;
        case 62:
          shift = 13;
          break;
        case 63:
          shift = 48;
          break;
        case 64:
          shift = 15;
          break;
        case 65:
          shift = 235;
          break;
        case 66:
          shift = 236;
          break;
        case 67:
          shift = 246;
          break;
        case 68:
          shift = 76;
          break;
        case 69:
          shift = 39;
          break;
        case 70:
          shift = 219;
          break;
        case 71:
          shift = 57;
          break;
        case 72:
          shift = 118;
          break;
        case 73:
          shift = 3;
          break;
        case 74:
          shift = 192;
          break;
        case 75:
          shift = 183;
          break;
        case 76:
          shift = 0;
          break;
        case 77:
          shift = 12;
          break;
        case 78:
          shift = 253;
          break;
        case 79:
          shift = 188;
          break;
        case 80:
          shift = 59;
          break;
        case 81:
          shift = 131;
          break;
        case 82:
          shift = 143;
          break;
        case 83:
          shift = 201;
          break;
        case 84:
          shift = 28;
          break;
        case 85:
          shift = 145;
          break;
        case 86:
          shift = 23;
          break;
        case 87:
          shift = 61;
          break;
        case 88:
          shift = 230;
          break;
        case 89:
          shift = 238;
          break;
        case 90:
          shift = 74;
          break;
        case 91:
          shift = 105;
          break;
        case 92:
          shift = 51;
          break;
        case 93:
          shift = 71;
          break;
        case 94:
          shift = 10;
          break;
        case 95:
          shift = 187;
          break;
        case 96:
          shift = 255;
          break;
        case 97:
          shift = 175;
          break;
        case 98:
          shift = 66;
          break;
        case 99:
          shift = 4;
          break;
        case 100:
          shift = 186;
          break;
        case 101:
          shift = 138;
          break;
        case 102:
          shift = 228;
          break;
        case 103:
          shift = 89;
          break;
        case 104:
          shift = 226;
          break;
        case 105:
          shift = 68;
          break;
        case 106:
          shift = 140;
          break;
        case 107:
          shift = 215;
          break;
        case 108:
          shift = 121;
          break;
        case 109:
          shift = 54;
          break;
        case 110:
          shift = 225;
          break;
        case 111:
          shift = 233;
          break;
        case 112:
          shift = 32;
          break;
        case 113:
          shift = 17;
          break;
        case 114:
          shift = 86;
          break;
        case 115:
          shift = 96;
          break;
        case 116:
          shift = 217;
          break;
        case 117:
          shift = 31;
          break;
        case 118:
          shift = 240;
          break;
        case 119:
          shift = 179;
          break;
        case 120:
          shift = 27;
          break;
        case 121:
          shift = 177;
          break;
        case 122:
          shift = 101;
          break;
        case 123:
          shift = 123;
          break;
        case 124:
          shift = 19;
          break;
        case 125:
          shift = 199;
          break;
        case 126:
          shift = 247;
          break;
        case 127:
          shift = 146;
          break;
        case 128:
          shift = 185;
          break;
        case 129:
          shift = 202;
          break;
        case 130:
          shift = 25;
          break;
        case 131:
          shift = 152;
          break;
        case 132:
          shift = 88;
          break;
        case 133:
          shift = 24;
          break;
        case 134:
          shift = 50;
          break;
        case 135:
          shift = 94;
          break;
        case 136:
          shift = 125;
          break;
        case 137:
          shift = 108;
          break;
        case 138:
          shift = 144;
          break;
        case 139:
          shift = 70;
          break;
        case 140:
          shift = 33;
          break;
        case 141:
          shift = 198;
          break;
        case 142:
          shift = 149;
          break;
        case 143:
          shift = 73;
          break;
        case 144:
          shift = 147;
          break;
        case 145:
          shift = 117;
          break;
        case 146:
          shift = 120;
          break;
        case 147:
          shift = 232;
          break;
        case 148:
          shift = 47;
          break;
        case 149:
          shift = 53;
          break;
        case 150:
          shift = 82;
          break;
        case 151:
          shift = 129;
          break;
        case 152:
          shift = 49;
          break;
        case 153:
          shift = 139;
          break;
        case 154:
          shift = 137;
          break;
        case 155:
          shift = 30;
          break;
        case 156:
          shift = 207;
          break;
        case 157:
          shift = 189;
          break;
        case 158:
          shift = 56;
          break;
        case 159:
          shift = 8;
          break;
        case 160:
          shift = 160;
          break;
        case 161:
          shift = 109;
          break;
        case 162:
          shift = 102;
          break;
        case 163:
          shift = 171;
          break;
        case 164:
          shift = 212;
          break;
        case 165:
          shift = 156;
          break;
        case 166:
          shift = 52;
          break;
        case 167:
          shift = 155;
          break;
        case 168:
          shift = 167;
          break;
        case 169:
          shift = 223;
          break;
        case 170:
          shift = 98;
          break;
        case 171:
          shift = 242;
          break;
        case 172:
          shift = 43;
          break;
        case 173:
          shift = 161;
          break;
        case 174:
          shift = 36;
          break;
        case 175:
          shift = 95;
          break;
        case 176:
          shift = 173;
          break;
        case 177:
          shift = 180;
          break;
        case 178:
          shift = 191;
          break;
        case 179:
          shift = 45;
          break;
        case 180:
          shift = 111;
          break;
        case 181:
          shift = 150;
          break;
        case 182:
          shift = 90;
          break;
        case 183:
          shift = 106;
          break;
        case 184:
          shift = 136;
          break;
        case 185:
          shift = 97;
          break;
        case 186:
          shift = 196;
          break;
        case 187:
          shift = 133;
          break;
        case 188:
          shift = 141;
          break;
        case 189:
          shift = 58;
          break;
        case 190:
          shift = 178;
          break;
        case 191:
          shift = 248;
          break;
        case 192:
          shift = 110;
          break;
        case 193:
          shift = 113;
          break;
        case 194:
          shift = 75;
          break;
        case 195:
          shift = 22;
          break;
        case 196:
          shift = 62;
          break;
        case 197:
          shift = 112;
          break;
        case 198:
          shift = 194;
          break;
        case 199:
          shift = 20;
          break;
        case 200:
          shift = 214;
          break;
        case 201:
          shift = 172;
          break;
        case 202:
          shift = 162;
          break;
        case 203:
          shift = 252;
          break;
        case 204:
          shift = 165;
          break;
        case 205:
          shift = 124;
          break;
        case 206:
          shift = 38;
          break;
        case 207:
          shift = 116;
          break;
        case 208:
          shift = 79;
          break;
        case 209:
          shift = 170;
          break;
        case 210:
          shift = 91;
          break;
        case 211:
          shift = 239;
          break;
        case 212:
          shift = 11;
          break;
        case 213:
          shift = 135;
          break;
        case 214:
          shift = 158;
          break;
        case 215:
          shift = 151;
          break;
        case 216:
          shift = 218;
          break;
        case 217:
          shift = 16;
          break;
        case 218:
          shift = 157;
          break;
        case 219:
          shift = 148;
          break;
        case 220:
          shift = 7;
          break;
        case 221:
          shift = 174;
          break;
        case 222:
          shift = 6;
          break;
        case 223:
          shift = 229;
          break;
        case 224:
          shift = 195;
          break;
        case 225:
          shift = 208;
          break;
        case 226:
          shift = 210;
          break;
        case 227:
          shift = 126;
          break;
        case 228:
          shift = 99;
          break;
        case 229:
          shift = 222;
          break;
        case 230:
          shift = 245;
          break;
        case 231:
          shift = 190;
          break;
        case 232:
          shift = 182;
          break;
        case 233:
          shift = 206;
          break;
        case 234:
          shift = 193;
          break;
        case 235:
          shift = 93;
          break;
        case 236:
          shift = 1;
          break;
        case 237:
          shift = 29;
          break;
        case 238:
          shift = 103;
          break;
        case 239:
          shift = 5;
          break;
        case 240:
          shift = 234;
          break;
        case 241:
          shift = 224;
          break;
        case 242:
          shift = 80;
          break;
        case 243:
          shift = 14;
          break;
        case 244:
          shift = 227;
          break;
        case 245:
          shift = 184;
          break;
        case 246:
          shift = 55;
          break;
        case 247:
          shift = 153;
          break;
        case 248:
          shift = 81;
          break;
        case 249:
          shift = 251;
          break;
        case 250:
          shift = 2;
          break;
        case 251:
          shift = 87;
          break;
        case 252:
          shift = 163;
          break;
        case 253:
          shift = 197;
          break;
        case 254:
          shift = 119;
          break;
        default:
          shift = 213;
          break;
      }

      int mixed = second ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // even and odd positions use separate rolling keys
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }

      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
