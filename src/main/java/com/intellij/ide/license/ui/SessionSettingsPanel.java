package com.intellij.ide.license.ui;

import com.intellij.ide.remote.proxy.CardType;
import com.intellij.ide.remoteproxy.CardEvent;
import com.intellij.ide.remoteproxy.CardOwner;
import com.intellij.ide.remoteproxy.PendingStep;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.p;

class SessionSettingsPanel extends BasePanel<PendingStep> {
    private JButton inviteButton;

    SessionSettingsPanel(@NotNull long key, @NotNull PendingStep owner) {
        super(key ^ 0x7398112689faL, checkOwner(owner));
    }

    // Runs before the super constructor receives the owner.
    private static PendingStep checkOwner(PendingStep owner) {
        if (owner == null) {
            throwError(0);
        }
        return owner;
    }

    @Override
    @NotNull
    JPanel buildPanel(long key) {
        try {
            long panelKey = key ^ 0x6d60b73b1850L;
            int panelKeyHigh = (int) (panelKey >>> 48);
            int panelKeyMiddle = (int) (panelKey << 16 >>> 48);
            int panelKeyLow = (int) (panelKey << 32 >>> 32);
            long htmlPanelKey = key ^ 0x72659993bfd8L;
            long messageKey = key ^ 0x256665093fbfL;
            int messageKeyHigh = (int) (messageKey >>> 48);
            int messageKeyMiddle = (int) (messageKey << 16 >>> 48);
            int messageKeyLow = (int) (messageKey << 32 >>> 32);
            long buttonKey = key ^ 0x7bdd1aac9665L;
            long optionsKey = key ^ 0x7602b48fea0fL;
            long bindingKey = key ^ 0x5028024d3463L;
            long listenerKey = key ^ 0x332bdb20ea7fL;
            long extraButtonKey = key ^ 0x6b7535078df3L;
            int extraButtonKeyHigh = (int) (extraButtonKey >>> 48);
            int extraButtonKeyMiddle = (int) (extraButtonKey << 16 >>> 48);
            int extraButtonKeyLow = (int) (extraButtonKey << 32 >>> 32);
            long buttonRowKey = key ^ 0x5890bd4a92a9L;
            long conditionKey = key ^ 0x3d99323326aL;
            long wrapKey = key ^ 0x6ad67b5008cL;
            long argumentKey = key ^ 0x1313199aa94dL;
            long defaultWrapKey = key ^ 0x37ef11ebeb7eL;
            int defaultWrapKeyHigh = (int) (defaultWrapKey >>> 48);
            int defaultWrapKeyMiddle = (int) (defaultWrapKey << 16 >>> 48);
            int defaultWrapKeyLow = (int) (defaultWrapKey << 32 >>> 32);

            Object[] rootArgs = p.a((short) panelKeyHigh, new GridBagLayout(), (char) panelKeyMiddle, panelKeyLow);
            Method createRoot = p.d(2353030982747796839L, key);
            JBPanel root;
            try {
                root = (JBPanel) createRoot.invoke(null, rootArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            GridBag bag = new GridBag()
                .setDefaultFill(GridBagConstraints.BOTH)
                .setDefaultAnchor(GridBagConstraints.NORTHWEST)
                .setDefaultWeightX(1.0d);

            Object[] contentArgs = p.a(htmlPanelKey);
            Method createContent = p.d(2413114623069763192L, key);
            JPanel contentPanel;
            try {
                contentPanel = (JPanel) createContent.invoke(this, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int flag = FeatureFlags.flag();

            Object[] firstMessageArgs = p.a(decodeString(1130478750 - (char) -12491, 1130478750 - (char) -3805,
                    (int) key), (short) messageKeyHigh, (char) messageKeyMiddle, messageKeyLow, new Object[0]);
            Method firstMessageMethod = p.d(2547635131187437478L, key);
            Object firstMessage;
            try {
                firstMessage = firstMessageMethod.invoke(null, firstMessageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondMessageArgs = p.a(decodeString(1130478750 - (char) -12490, 1130347680 + (char) -8335,
                    (int) key), (short) messageKeyHigh, (char) messageKeyMiddle, messageKeyLow, new Object[0]);
            Method secondMessageMethod = p.d(2547635131187437478L, key);
            Object secondMessage;
            try {
                secondMessage = secondMessageMethod.invoke(null, secondMessageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            PendingStep owner = (PendingStep) p.c(2353107642735244581L, key).get(this);
            Object[] ownerArgs = p.a(owner);
            Method ownerCheck = p.d(2359748767540500354L, key);
            try {
                ownerCheck.invoke(null, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buttonArgs = p.a(firstMessage, buttonKey, secondMessage,
                    (Supplier<CompletionStage>) () -> owner.proceed());
            Method createButton = p.d(2435130818850155841L, key);
            Object button;
            try {
                button = createButton.invoke(this, buttonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            p.c(2413339120935517118L, key).set(this, button);

            OptionsPanel optionsPanel = new OptionsPanel((short) (optionsKey >>> 48), (char) (optionsKey << 16 >>> 48), (int) (optionsKey << 32 >>> 32),
                    (PendingStep) p.c(2353107642735244581L, key).get(this));
            Object[] bindingArgs = p.a((PendingStep) p.c(2353107642735244581L, key).get(this), bindingKey,
                    p.c(2413339120935517118L, key).get(this));
            Method bindButton = p.d(2753883265107782344L, key);
            try {
                bindButton.invoke(null, bindingArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] detailsArgs = p.a((short) panelKeyHigh, new BorderLayout(), (char) panelKeyMiddle, panelKeyLow);
            Method createDetails = p.d(2353030982747796839L, key);
            JBPanel rightPanelDetails;
            try {
                rightPanelDetails = (JBPanel) createDetails.invoke(null, detailsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            root.add(rightPanelDetails, bag.nextLine());

            PendingStep listenerOwner = (PendingStep) p.c(2353107642735244581L, key).get(this);
            Object[] listenerArgs = p.a(p.c(2324225397004138895L, key).get(null), listenerKey,
                    p.c(2388881624572319136L, key).get(null),
                    (Consumer<Pair>) pair -> {
                try {
                    long lambdaKey = 39858377986670L;
                    long typeKey = lambdaKey ^ 0x3ebd00ad99d6L;
                    rightPanelDetails.removeAll();

                    CardEvent cardEvent = (CardEvent) pair.first;
                    int lambdaFlag = FeatureFlags.flag();
                    Boolean isInviteCardType = (Boolean) pair.second;
                    Object[] typeArgs = p.a(typeKey);
                    Method getTypeMethod = p.d(1161410652567264426L, lambdaKey);
                    CardType cardType;
                    try {
                        cardType = (CardType) getTypeMethod.invoke(cardEvent, typeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    if (lambdaFlag == 0) {
                        return;
                    }
                    if (cardType != null) {
                        JPanel componentToShow;
                        if (cardType == (CardType) p.c(1165056881454396463L, lambdaKey).get(null)) {
                            componentToShow = optionsPanel;
                        } else {
                            componentToShow = isInviteCardType.booleanValue() ? contentPanel : null;
                        }
                        if (componentToShow != null) {
                            rightPanelDetails.add(componentToShow,
                                    decodeString(-1081458570 - 25401, 1081458570 + (char) -22065, (int) lambdaKey));
                        }
                    }

                    revalidate();
                    repaint();
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method addListener = p.d(2352408809096291560L, key);
            try {
                addListener.invoke(listenerOwner, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            JComponent[] components = new JComponent[2];
            components[0] = (JButton) p.c(2413339120935517118L, key).get(this);
            Object[] extraButtonArgs = p.a((short) extraButtonKeyHigh, (char) extraButtonKeyMiddle, extraButtonKeyLow);
            Method createExtraButton = p.d(2361226360448678847L, key);
            JButton extraButton;
            try {
                extraButton = (JButton) createExtraButton.invoke(this, extraButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[1] = extraButton;
            Object[] buttonRowArgs = p.a(buttonRowKey, components);
            Method createButtonRow = p.d(2348825001842822792L, key);
            JComponent buttonRow;
            try {
                buttonRow = (JComponent) createButtonRow.invoke(null, buttonRowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            root.add(buttonRow, bag.nextLine().insetTop(22));

            root.add(Box.createVerticalGlue(), bag.nextLine().weighty(1.0d).fillCell());
            Object parent = this;
            if (key >= 0L) {
                if (flag != 0) {
                    PendingStep step = (PendingStep) p.c(2353107642735244581L, key).get(parent);
                    Object[] conditionArgs = p.a(conditionKey);
                    Method condition = p.d(2753724678444605526L, key);
                    boolean matches;
                    try {
                        matches = (Boolean) condition.invoke(step, conditionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (matches) {
                        CardOwner cardOwner = (CardOwner) p.c(2353107642735244581L, key).get(this);
                        Object[] firstTextArgs = p.a(decodeString(1130478750 - (char) -12493,
                                -1130478750 - -(char) -1532, (int) key), (short) messageKeyHigh,
                                (char) messageKeyMiddle, messageKeyLow, new Object[0]);
                        Method firstTextMethod = p.d(2547635131187437478L, key);
                        Object firstText;
                        try {
                            firstText = firstTextMethod.invoke(null, firstTextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] secondTextArgs = p.a(decodeString(1130478750 - (char) -12492,
                                -1130478750 - -(char) -11466, (int) key), (short) messageKeyHigh,
                                (char) messageKeyMiddle, messageKeyLow, new Object[0]);
                        Method secondTextMethod = p.d(2547635131187437478L, key);
                        Object secondText;
                        try {
                            secondText = secondTextMethod.invoke(null, secondTextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] wrapArgs = p.a(cardOwner, root, firstText, false, secondText,
                                false, null, wrapKey, true);
                        Method wrap = p.d(2352238241477845381L, key);
                        StepPanel panel;
                        try {
                            panel = (StepPanel) wrap.invoke(this, wrapArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (panel != null) {
                            return panel;
                        }
                        Object[] errorArgs = p.a(1);
                        Method reportError = p.d(2753844817718019142L, key);
                        try {
                            reportError.invoke(null, errorArgs);
                            return panel;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                parent = p.c(2352455002675065712L, key).get(parent);
            }

            Object ownerObject = p.c(2353107642735244581L, key).get(this);
            short wrapKeyHigh = (short) defaultWrapKeyHigh;
            CardOwner cardOwner = (CardOwner) ownerObject;
            Object[] argumentArgs = p.a(argumentKey,
                    (PendingStep) p.c(2353107642735244581L, key).get(this));
            Method createArgument = p.d(2753488788041670446L, key);
            Object argument;
            try {
                argument = createArgument.invoke(null, argumentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] defaultWrapArgs = p.a(parent, wrapKeyHigh, cardOwner, root, root, argument, null, false,
                    (char) defaultWrapKeyMiddle, defaultWrapKeyLow);
            Method defaultWrap = p.d(2433883640269262644L, key);
            StepPanel result;
            try {
                result = (StepPanel) defaultWrap.invoke(null, defaultWrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key >= 0L && result == null) {
                Object[] errorArgs = p.a(2);
                Method reportError = p.d(2753844817718019142L, key);
                try {
                    reportError.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private static JComponent createComponentWrapper(@NotNull long key, @NotNull PendingStep owner) {
        try {
            long rootKey = key ^ 0x4ea038a68d3bL;
            long componentKey = key ^ 0x14a05f6d62eL;
            if (owner == null) {
                Object[] errorArgs = p.a(3);
                Method reportError = p.d(-8108013876131877621L, key);
                try {
                    reportError.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] rootArgs = p.a(rootKey);
            Method createRoot = p.d(-8509498377290229618L, key);
            JBPanel root;
            try {
                root = (JBPanel) createRoot.invoke(null, rootArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            GroupLayout layout = new GroupLayout(root);
            root.setLayout(layout);
            GroupLayout.SequentialGroup hor = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vert = layout.createSequentialGroup();
            layout.setHorizontalGroup(hor);
            layout.setVerticalGroup(vert);

            Object[] componentArgs = p.a(componentKey, owner);
            Method createComponent = p.d(-8107669701780362386L, key);
            JComponent component;
            try {
                component = (JComponent) createComponent.invoke(null, componentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            hor.addComponent(component, -1, -1, -2).addGap(0, 0, 32767);

            vert.addComponent(component, -1, -1, -2).addGap(0, 0, 32767);

            if (key > 0L && root == null) {
                Object[] errorArgs = p.a(4);
                Method reportError = p.d(-8108013876131877621L, key);
                try {
                    reportError.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return root;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @NotNull
    private JPanel createHtmlPanel(long key) {
        try {
            long panelKey = key ^ 0x1f052ea8a788L;
            int panelKeyHigh = (int) (panelKey >>> 48);
            int panelKeyMiddle = (int) (panelKey << 16 >>> 48);
            int panelKeyLow = (int) (panelKey << 32 >>> 32);
            long listenerKey = key ^ 0x3253852d53f8L;
            Object[] rootArgs = p.a((short) panelKeyHigh, new BorderLayout(), (char) panelKeyMiddle, panelKeyLow);
            Method createRoot = p.d(-6953602544501781825L, key);
            JPanel root;
            try {
                root = (JBPanel) createRoot.invoke(null, rootArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            JEditorPane viewer = new SwingHelper.HtmlViewerBuilder().create();
            PendingStep owner = (PendingStep) p.c(-6953671578698773763L, key).get(this);
            Object[] listenerArgs = p.a(listenerKey, p.c(-6953893004458152209L, key).get(null),
                    (Consumer<String>) text -> {
                try {
                    long lambdaKey = 53158667886577L;
                    long providerKey = lambdaKey ^ 0x2f38f6c25151L;
                    long builderKey = lambdaKey ^ 0x7301e0c9482fL;
                    long formatKey = lambdaKey ^ 0x4523882d1f85L;
                    int formatKeyHigh = (int) (formatKey >>> 48);
                    int formatKeyMiddle = (int) (formatKey << 16 >>> 48);
                    int formatKeyLow = (int) (formatKey << 32 >>> 32);
                    Object[] providerArgs = p.a(providerKey);
                    Method providerMethod = p.d(2198898320477162426L, lambdaKey);
                    Object provider;
                    try {
                        provider = providerMethod.invoke(null, providerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] builderArgs = p.a(builderKey);
                    Method builderMethod = p.d(2194744577818353699L, lambdaKey);
                    Object builder;
                    try {
                        builder = builderMethod.invoke(provider, builderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] formatArgs = p.a((short) formatKeyHigh, (char) formatKeyMiddle, formatKeyLow, text);
                    Method formatMethod = p.d(2015448806290780587L, lambdaKey);
                    String html;
                    try {
                        html = (String) formatMethod.invoke(builder, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    viewer.setText(html);
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method addListener = p.d(-6953475454134563768L, key);
            try {
                addListener.invoke(owner, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            root.add(viewer, decodeString(-621533940 + -(char) -11689, -621665010 - -(char) -8830, (int) key));
            if (key >= 0L && root == null) {
                Object[] errorArgs = p.a(5);
                Method reportError = p.d(-7354398940630762594L, key);
                try {
                    reportError.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            return root;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void throwError(int code) {
        long key = 123793650476853L;
        int flag = FeatureFlags.flag();
        String format;
        switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
            format = decodeString(191886480 + 13268, -191886480 - 3685, (int) key);
            break;
        default:
            format = decodeString(191886480 + 13269, -191886480 - 30237, (int) key);
        }
        int argCount;
        if (flag == 0) {
            argCount = code;
        } else {
            switch (code) {
            case 1:
            case 2:
            case 4:
            case 5:
                argCount = 2;
                break;
            default:
                argCount = 3;
            }
        }
        Object[] args = new Object[argCount];
        if (flag != 0) {
            switch (code) {
            case 1:
            case 2:
            case 4:
            case 5:
                args[0] = decodeString(191886480 + 13274, -191886480 - 26740, (int) key);
                break;
            default:
                args[0] = decodeString(191886480 + 13275, -191886480 - 10642, (int) key);
            }
        }
        switch (code) {
        default:
            args[1] = decodeString(191886480 + 13273, -191886480 + -(char) -30826, (int) key);
            if (flag != 0) {
                break;
            }
        case 1:
        case 2:
            args[1] = decodeString(191886480 + 13272, -191886480 - 13862, (int) key);
            if (flag != 0) {
                break;
            }
        case 4:
            args[1] = decodeString(191886480 + 13279, -191886480 - 12896, (int) key);
            if (flag != 0) {
                break;
            }
        case 5:
            args[1] = decodeString(191886480 + 13278, 191886480 + 28279, (int) key);
        }
        switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
            if (flag != 0) {
                break;
            }
            args[2] = decodeString(191886480 + 13276, 191886480 + 31131, (int) key);
            break;
        default:
            args[2] = decodeString(191886480 + 13277, 191886480 + 11883, (int) key);
            if (flag != 0) {
                break;
            }
        case 3:
            args[2] = decodeString(191886480 + 13276, 191886480 + 31131, (int) key);
        }
        String message = String.format(format, args);
        RuntimeException error;
        switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
            error = new IllegalStateException(message);
            break;
        default:
            error = new IllegalArgumentException(message);
        }
        throw error;
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int id, int salt, int key) {
        int index = (id ^ key ^ 0xffffcf56) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = strings[index].toCharArray();

            int cryptKey = 0xff & chars[0];
            int localKey;
            switch (cryptKey) {
            case 0:
                localKey = 90;
                break;
            case 1:
                localKey = 25;
                break;
            case 2:
                localKey = 98;
                break;
            case 3:
                localKey = 40;
                break;
            case 4:
                localKey = 59;
                break;
            case 5:
                localKey = 213;
                break;
            case 6:
                localKey = 83;
                break;
            case 7:
                localKey = 6;
                break;
            case 8:
                localKey = 208;
                break;
            case 9:
                localKey = 15;
                break;
            case 10:
                localKey = 14;
                break;
            case 11:
                localKey = 241;
                break;
            case 12:
                localKey = 187;
                break;
            case 13:
                localKey = 164;
                break;
            case 14:
                localKey = 22;
                break;
            case 15:
                localKey = 206;
                break;
            case 16:
                localKey = 125;
                break;
            case 17:
                localKey = 79;
                break;
            case 18:
                localKey = 70;
                break;
            case 19:
                localKey = 147;
                break;
            case 20:
                localKey = 82;
                break;
            case 21:
                localKey = 141;
                break;
            case 22:
                localKey = 166;
                break;
            case 23:
                localKey = 96;
                break;
            case 24:
                localKey = 68;
                break;
            case 25:
                localKey = 41;
                break;
            case 26:
                localKey = 196;
                break;
            case 27:
                localKey = 99;
                break;
            case 28:
                localKey = 228;
                break;
            case 29:
                localKey = 222;
                break;
            case 30:
                localKey = 246;
                break;
            case 31:
                localKey = 190;
                break;
            case 32:
                localKey = 254;
                break;
            case 33:
                localKey = 71;
                break;
            case 34:
                localKey = 192;
                break;
            case 35:
                localKey = 77;
                break;
            case 36:
                localKey = 229;
                break;
            case 37:
                localKey = 227;
                break;
            case 38:
                localKey = 155;
                break;
            case 39:
                localKey = 105;
                break;
            case 40:
                localKey = 216;
                break;
            case 41:
                localKey = 121;
                break;
            case 42:
                localKey = 114;
                break;
            case 43:
                localKey = 27;
                break;
            case 44:
                localKey = 250;
                break;
            case 45:
                localKey = 133;
                break;
            case 46:
                localKey = 253;
                break;
            case 47:
                localKey = 162;
                break;
            case 48:
                localKey = 2;
                break;
            case 49:
                localKey = 62;
                break;
            case 50:
                localKey = 251;
                break;
            case 51:
                localKey = 168;
                break;
            case 52:
                localKey = 118;
                break;
            case 53:
                localKey = 236;
                break;
            case 54:
                localKey = 76;
                break;
            case 55:
                localKey = 0;
                break;
            case 56:
                localKey = 219;
                break;
            case 57:
                localKey = 37;
                break;
            case 58:
                localKey = 165;
                break;
            case 59:
                localKey = 113;
                break;
            case 60:
                localKey = 102;
                break;
            case 61:
                localKey = 215;
                break;
            case 62:
                localKey = 151;
                break;
            case 63:
                localKey = 247;
                break;
            case 64:
                localKey = 244;
                break;
            case 65:
                localKey = 48;
                break;
            case 66:
                localKey = 43;
                break;
            case 67:
                localKey = 142;
                break;
            case 68:
                localKey = 86;
                break;
            case 69:
                localKey = 42;
                break;
            case 70:
                localKey = 169;
                break;
            case 71:
                localKey = 148;
                break;
            case 72:
                localKey = 24;
                break;
            case 73:
                localKey = 94;
                break;
            case 74:
                localKey = 152;
                break;
            case 75:
                localKey = 135;
                break;
            case 76:
                localKey = 49;
                break;
            case 77:
                localKey = 31;
                break;
            case 78:
                localKey = 137;
                break;
            case 79:
                localKey = 23;
                break;
            case 80:
                localKey = 11;
                break;
            case 81:
                localKey = 225;
                break;
            case 82:
                localKey = 104;
                break;
            case 83:
                localKey = 199;
                break;
            case 84:
                localKey = 95;
                break;
            case 85:
                localKey = 58;
                break;
            case 86:
                localKey = 175;
                break;
            case 87:
                localKey = 205;
                break;
            case 88:
                localKey = 178;
                break;
            case 89:
                localKey = 226;
                break;
            case 90:
                localKey = 167;
                break;
            case 91:
                localKey = 144;
                break;
            case 92:
                localKey = 214;
                break;
            case 93:
                localKey = 139;
                break;
            case 94:
                localKey = 87;
                break;
            case 95:
                localKey = 7;
                break;
            case 96:
                localKey = 78;
                break;
            case 97:
                localKey = 108;
                break;
            case 98:
                localKey = 74;
                break;
            case 99:
                localKey = 138;
                break;
            case 100:
                localKey = 5;
                break;
            case 101:
                localKey = 171;
                break;
            case 102:
                localKey = 61;
                break;
            case 103:
                localKey = 3;
                break;
            case 104:
                localKey = 34;
                break;
            case 105:
                localKey = 159;
                break;
            case 106:
                localKey = 170;
                break;
            case 107:
                localKey = 230;
                break;
            case 108:
                localKey = 111;
                break;
            case 109:
                localKey = 1;
                break;
            case 110:
                localKey = 8;
                break;
            case 111:
                localKey = 185;
                break;
            case 112:
                localKey = 53;
                break;
            case 113:
                localKey = 106;
                break;
            case 114:
                localKey = 56;
                break;
            case 115:
                localKey = 248;
                break;
            case 116:
                localKey = 176;
                break;
            case 117:
                localKey = 238;
                break;
            case 118:
                localKey = 189;
                break;
            case 119:
                localKey = 136;
                break;
            case 120:
                localKey = 36;
                break;
            case 121:
                localKey = 173;
                break;
            case 122:
                localKey = 132;
                break;
            case 123:
                localKey = 110;
                break;
            case 124:
                localKey = 180;
                break;
            case 125:
                localKey = 149;
                break;
            case 126:
                localKey = 150;
                break;
            case 127:
                localKey = 255;
                break;
            case 128:
                localKey = 9;
                break;
            case 129:
                localKey = 195;
                break;
            case 130:
                localKey = 119;
                break;
            case 131:
                localKey = 153;
                break;
            case 132:
                localKey = 198;
                break;
            case 133:
                localKey = 221;
                break;
            case 134:
                localKey = 143;
                break;
            case 135:
                localKey = 134;
                break;
            case 136:
                localKey = 197;
                break;
            case 137:
                localKey = 191;
                break;
            case 138:
                localKey = 33;
                break;
            case 139:
                localKey = 188;
                break;
            case 140:
                localKey = 203;
                break;
            case 141:
                localKey = 235;
                break;
            case 142:
                localKey = 224;
                break;
            case 143:
                localKey = 60;
                break;
            case 144:
                localKey = 39;
                break;
            case 145:
                localKey = 194;
                break;
            case 146:
                localKey = 97;
                break;
            case 147:
                localKey = 130;
                break;
            case 148:
                localKey = 126;
                break;
            case 149:
                localKey = 124;
                break;
            case 150:
                localKey = 200;
                break;
            case 151:
                localKey = 223;
                break;
            case 152:
                localKey = 172;
                break;
            case 153:
                localKey = 232;
                break;
            case 154:
                localKey = 55;
                break;
            case 155:
                localKey = 89;
                break;
            case 156:
                localKey = 160;
                break;
            case 157:
                localKey = 19;
                break;
            case 158:
                localKey = 35;
                break;
            case 159:
                localKey = 30;
                break;
            case 160:
                localKey = 181;
                break;
            case 161:
                localKey = 20;
                break;
            case 162:
                localKey = 66;
                break;
            case 163:
                localKey = 209;
                break;
            case 164:
                localKey = 52;
                break;
            case 165:
                localKey = 65;
                break;
            case 166:
                localKey = 116;
                break;
            case 167:
                localKey = 80;
                break;
            case 168:
                localKey = 54;
                break;
            case 169:
                localKey = 115;
                break;
            case 170:
                localKey = 38;
                break;
            case 171:
                localKey = 128;
                break;
            case 172:
                localKey = 72;
                break;
            case 173:
                localKey = 163;
                break;
            case 174:
                localKey = 84;
                break;
            case 175:
                localKey = 249;
                break;
            case 176:
                localKey = 211;
                break;
            case 177:
                localKey = 220;
                break;
            case 178:
                localKey = 50;
                break;
            case 179:
                localKey = 85;
                break;
            case 180:
                localKey = 202;
                break;
            case 181:
                localKey = 245;
                break;
            case 182:
                localKey = 18;
                break;
            case 183:
                localKey = 64;
                break;
            case 184:
                localKey = 201;
                break;
            case 185:
                localKey = 123;
                break;
            case 186:
                localKey = 101;
                break;
            case 187:
                localKey = 252;
                break;
            case 188:
                localKey = 107;
                break;
            case 189:
                localKey = 174;
                break;
            case 190:
                localKey = 46;
                break;
            case 191:
                localKey = 73;
                break;
            case 192:
                localKey = 129;
                break;
            case 193:
                localKey = 112;
                break;
            case 194:
                localKey = 122;
                break;
            case 195:
                localKey = 193;
                break;
            case 196:
                localKey = 45;
                break;
            case 197:
                localKey = 16;
                break;
            case 198:
                localKey = 231;
                break;
            case 199:
                localKey = 218;
                break;
            case 200:
                localKey = 100;
                break;
            case 201:
                localKey = 17;
                break;
            case 202:
                localKey = 212;
                break;
            case 203:
                localKey = 210;
                break;
            case 204:
                localKey = 13;
                break;
            case 205:
                localKey = 186;
                break;
            case 206:
                localKey = 26;
                break;
            case 207:
                localKey = 109;
                break;
            case 208:
                localKey = 234;
                break;
            case 209:
                localKey = 28;
                break;
            case 210:
                localKey = 217;
                break;
            case 211:
                localKey = 240;
                break;
            case 212:
                localKey = 91;
                break;
            case 213:
                localKey = 204;
                break;
            case 214:
                localKey = 81;
                break;
            case 215:
                localKey = 184;
                break;
            case 216:
                localKey = 51;
                break;
            case 217:
                localKey = 63;
                break;
            case 218:
                localKey = 182;
                break;
            case 219:
                localKey = 146;
                break;
            case 220:
                localKey = 67;
                break;
            case 221:
                localKey = 21;
                break;
            case 222:
                localKey = 117;
                break;
            case 223:
                localKey = 57;
                break;
            case 224:
                localKey = 145;
                break;
            case 225:
                localKey = 239;
                break;
            case 226:
                localKey = 47;
                break;
            case 227:
                localKey = 177;
                break;
            case 228:
                localKey = 93;
                break;
            case 229:
                localKey = 237;
                break;
            case 230:
                localKey = 103;
                break;
            case 231:
                localKey = 140;
                break;
            case 232:
                localKey = 69;
                break;
            case 233:
                localKey = 12;
                break;
            case 234:
                localKey = 158;
                break;
            case 235:
                localKey = 207;
                break;
            case 236:
                localKey = 120;
                break;
            case 237:
                localKey = 131;
                break;
            case 238:
                localKey = 92;
                break;
            case 239:
                localKey = 88;
                break;
            case 240:
                localKey = 44;
                break;
            case 241:
                localKey = 242;
                break;
            case 242:
                localKey = 233;
                break;
            case 243:
                localKey = 75;
                break;
            case 244:
                localKey = 32;
                break;
            case 245:
                localKey = 154;
                break;
            case 246:
                localKey = 179;
                break;
            case 247:
                localKey = 183;
                break;
            case 248:
                localKey = 4;
                break;
            case 249:
                localKey = 29;
                break;
            case 250:
                localKey = 157;
                break;
            case 251:
                localKey = 127;
                break;
            case 252:
                localKey = 156;
                break;
            case 253:
                localKey = 10;
                break;
            case 254:
                localKey = 161;
                break;
            default:
                localKey = 243;
            }
            int mixedKey = salt ^ key;

            int evenKey = (mixedKey & 0xff) - localKey;
            if (evenKey < 0) {
                evenKey = evenKey + 256;
            }

            int oddKey = ((mixedKey & 0xffff) >>> 8) - localKey;
            if (oddKey < 0) {
                oddKey = oddKey + 256;
            }
            int index2 = 0;
            while (index2 < chars.length) {
                if (index2 % 2 == 0) {
                    chars[index2] = (char) (chars[index2] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index2]) & 0xff;
                } else {
                    chars[index2] = (char) (chars[index2] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index2]) & 0xff;
                }

                index2++;
            }

            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] strings;
    private static final String[] decodedStrings;

    // Builds the encoded string table from two packed blocks of length-prefixed segments.
    static {
        String[] decoded = new String[16];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u000f';
        int position = -1;
        int seed = 37;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + segmentLength).toCharArray();
            int offset = 0;
            do {
                int mask;
                switch (offset % 7) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 113;
                    break;
                case 2:
                    mask = 118;
                    break;
                case 3:
                    mask = 119;
                    break;
                case 4:
                    mask = 31;
                    break;
                case 5:
                    mask = 104;
                    break;
                default:
                    mask = 30;
                    break;
                }
                chars[offset] = (char) (chars[offset] ^ (seed ^ mask));
                offset++;
            } while (offset < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += segmentLength) < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\u0006';
            position = -1;
            seed = 73;
            lastBlock = true;
        }
        strings = decoded;
        decodedStrings = new String[16];
    }
}
