package com.intellij.ide.license.ui;

import com.intellij.ide.license.Session;
import com.intellij.ide.license.data.LicenseItem;
import com.intellij.ide.consent.ActionContext;
import com.intellij.ide.license.ui.CardInfo;
import com.intellij.ide.license.ui.LicensePanelPresenter;
import com.intellij.ide.remoteproxy.CardEvent;
import com.intellij.ide.remoteproxy.SurveyAction;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBEmptyBorder;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicensePanel extends LicensePanelBase<SurveyAction> {
    @NotNull
    private final LicensePanelPresenter presenter;
    // Encrypted string table and its lazily decoded copy.
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    // Builds the encrypted string table from its packed segments.
    static {
        String[] table = new String[38];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u0006';
        int position = -1;
        int seed = 2;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 117;
                        break;
                    case 1:
                        mask = 115;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 124;
                        break;
                    case 4:
                        mask = 89;
                        break;
                    case 5:
                        mask = 100;
                        break;
                    default:
                        mask = 15;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += segmentLength) < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\n';
            position = -1;
            seed = 73;
            lastPart = true;
        }
        encryptedStrings = table;
        decodedStrings = new String[38];
    }

    private static int smallGap() {
        return 8;
    }

    LicensePanel(@NotNull long key, @NotNull ActionContext context, @NotNull SurveyAction action,
                 @NotNull LicensePanelPresenter presenter) {
        super(action, key ^ 0x43676f8a16a2L);
        long borderKey = key ^ 0x70300e0f6ab3L;
        int borderHigh = (int) (borderKey >>> 48);
        int borderMiddle = (int) (borderKey << 16 >>> 48);
        int borderLow = (int) (borderKey << 32 >>> 32);
        long listenerKey = key ^ 0x303ef9aa01cdL;
        try {
            setLayout(new BorderLayout());
            this.presenter = presenter;
            Object[] borderArgs = CodeWithMeReflection.args((short) borderHigh, (char) borderMiddle, borderLow);
            Method borderMethod = CodeWithMeReflection.method(-3786559153931879200L, key);
            Border border;
            try {
                border = (Border) borderMethod.invoke(this, borderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            setBorder(border);
            Object[] subscribeArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-3749028748418438292L,
                    key).get(null), listenerKey, CodeWithMeReflection.field(-3749405373322982704L, key).get(null),
                    (Consumer<Pair>) pair -> {
                try {
                    long handlerKey = 88378925698138L;
                    long panelBorderKey = handlerKey ^ 0x416ec2626f64L;
                    int panelBorderHigh = (int) (panelBorderKey >>> 48);
                    int panelBorderMiddle = (int) (panelBorderKey << 16 >>> 48);
                    int panelBorderLow = (int) (panelBorderKey << 32 >>> 32);
                    long pendingKey = handlerKey ^ 0x67221a8fb26bL;
                    int pendingHigh = (int) (pendingKey >>> 48);
                    int pendingMiddle = (int) (pendingKey << 16 >>> 48);
                    int pendingLow = (int) (pendingKey << 32 >>> 32);
                    long loadingKey = handlerKey ^ 0x31c6a6df0756L;
                    int loadingHigh = (int) (loadingKey >>> 48);
                    int loadingMiddle = (int) (loadingKey << 16 >>> 48);
                    int loadingLow = (int) (loadingKey << 32 >>> 32);
                    long contentKey = handlerKey ^ 0x3a1916fe5250L;
                    long itemsKey = handlerKey ^ 0x4a9c12a347e2L;
                    long footerKey = handlerKey ^ 0x54929bf4cbf5L;
                    long singleKey = handlerKey ^ 0x98fd70c2c41L;
                    long listKey = handlerKey ^ 0x733a0bb7654dL;
                    int flag = FeatureFlags.branchFlag();
                    Object[] panelBorderArgs = CodeWithMeReflection.args((short) panelBorderHigh,
                            (char) panelBorderMiddle, panelBorderLow);
                    Method panelBorderMethod = CodeWithMeReflection.method(-3556645391618279113L, handlerKey);
                    Border panelBorder;
                    try {
                        panelBorder = (Border) panelBorderMethod.invoke(this, panelBorderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    setBorder(panelBorder);
                    CardEvent card = (CardEvent) pair.getFirst();
                    Session session = (Session) pair.getSecond();
                    if (flag == 0) {
                        boolean pending = card == null;
                        if (!pending) {
                            Object[] pendingArgs = CodeWithMeReflection.args((short) pendingHigh, (char) pendingMiddle,
                                    pendingLow);
                            Method pendingMethod = CodeWithMeReflection.method(-3590572730073038907L, handlerKey);
                            try {
                                pending = (Boolean) pendingMethod.invoke(card, pendingArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        if (pending) {
                            Object[] loadingArgs = CodeWithMeReflection.args((short) loadingHigh, (char) loadingMiddle,
                                    loadingLow, card);
                            Method loadingMethod = CodeWithMeReflection.method(-3556681236673911349L, handlerKey);
                            Object loading;
                            try {
                                loading = loadingMethod.invoke(null, loadingArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] loadingContentArgs = CodeWithMeReflection.args(contentKey, loading);
                            Method loadingContentMethod = CodeWithMeReflection.method(-3556474982516684606L, handlerKey);
                            try {
                                loadingContentMethod.invoke(this, loadingContentArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            return;
                        }
                    }
                    Object[] itemsArgs = CodeWithMeReflection.args(itemsKey);
                    Method itemsMethod = CodeWithMeReflection.method(-3590955546163903842L, handlerKey);
                    List items;
                    try {
                        items = (List) itemsMethod.invoke(card, itemsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flag == 0 && items == null) {
                        return;
                    }
                    Object[] emptyArgs = CodeWithMeReflection.noArgs();
                    Method emptyMethod = CodeWithMeReflection.method(-3619033814154529980L, handlerKey);
                    int count;
                    try {
                        count = ((Boolean) emptyMethod.invoke(items, emptyArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flag == 0) {
                        if (count != 0) {
                            Object[] footerArgs = CodeWithMeReflection.args(footerKey);
                            Method footerMethod = CodeWithMeReflection.method(-3556541297005498393L, handlerKey);
                            Object footer;
                            try {
                                footer = footerMethod.invoke(this, footerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] footerContentArgs = CodeWithMeReflection.args(contentKey, footer);
                            Method footerContentMethod = CodeWithMeReflection.method(-3556474982516684606L, handlerKey);
                            try {
                                footerContentMethod.invoke(this, footerContentArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            return;
                        }
                        Object[] sizeArgs = CodeWithMeReflection.noArgs();
                        Method sizeMethod = CodeWithMeReflection.method(-3567952585822549153L, handlerKey);
                        try {
                            count = (Integer) sizeMethod.invoke(items, sizeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    if (count == 1) {
                        Object[] firstArgs = CodeWithMeReflection.args(0);
                        Method firstMethod = CodeWithMeReflection.method(-3567905885754496059L, handlerKey);
                        Object firstItem;
                        try {
                            firstItem = firstMethod.invoke(items, firstArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] singleArgs = CodeWithMeReflection.args((LicenseItem) firstItem, session, singleKey);
                        Method singleMethod = CodeWithMeReflection.method(-3556311165038475928L, handlerKey);
                        Object single;
                        try {
                            single = singleMethod.invoke(this, singleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] singleContentArgs = CodeWithMeReflection.args(contentKey, single);
                        Method singleContentMethod = CodeWithMeReflection.method(-3556474982516684606L, handlerKey);
                        try {
                            singleContentMethod.invoke(this, singleContentArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (flag == 0) {
                            return;
                        }
                    }
                    Object[] listArgs = CodeWithMeReflection.args(items, session, listKey);
                    Method listMethod = CodeWithMeReflection.method(-3556428605963880601L, handlerKey);
                    Object list;
                    try {
                        list = listMethod.invoke(this, listArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] listContentArgs = CodeWithMeReflection.args(contentKey, list);
                    Method listContentMethod = CodeWithMeReflection.method(-3556474982516684606L, handlerKey);
                    try {
                        listContentMethod.invoke(this, listContentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method subscribeMethod = CodeWithMeReflection.method(-3812459485702271142L, key);
            try {
                subscribeMethod.invoke(action, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private Border createInsetBorder(short high, char middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long insetsKey = key ^ 0x6c15cf97e9a3L;
            Object[] insetsArgs = CodeWithMeReflection.args(insetsKey);
            Method insetsMethod = CodeWithMeReflection.method(-6900342551184181194L, key);
            JBInsets insets;
            try {
                insets = (JBInsets) insetsMethod.invoke(this, insetsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Border border = JBUI.Borders.empty(insets);
            return border;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JBInsets createInsets(long key) {
        try {
            long sideKey = key ^ 0x261b79103aeL;
            int sideHigh = (int) (sideKey >>> 48);
            int sideMiddle = (int) (sideKey << 16 >>> 48);
            int sideLow = (int) (sideKey << 32 >>> 32);
            Object[] topArgs = CodeWithMeReflection.noArgs();
            Method topMethod = CodeWithMeReflection.method(5189030577187181000L, key);
            int top;
            try {
                top = (Integer) topMethod.invoke(null, topArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int scaledTop = JBUI.scale(top);
            Object[] leftArgs = CodeWithMeReflection.args((short) sideHigh, (char) sideMiddle, sideLow);
            Method leftMethod = CodeWithMeReflection.method(5189376264357273072L, key);
            int left;
            try {
                left = (Integer) leftMethod.invoke(this, leftArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] rightArgs = CodeWithMeReflection.args((short) sideHigh, (char) sideMiddle, sideLow);
            Method rightMethod = CodeWithMeReflection.method(5189376264357273072L, key);
            int right;
            try {
                right = (Integer) rightMethod.invoke(this, rightArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new JBInsets(scaledTop, left, 0, right);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private Border createPaddedBorder(short high, char middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long sideKey = key ^ 0x4ef33ea9e012L;
            Object[] sideArgs = CodeWithMeReflection.args((short) (int) (sideKey >>> 48),
                    (char) (int) (sideKey << 16 >>> 48), (int) (sideKey << 32 >>> 32));
            Method sideMethod = CodeWithMeReflection.method(-6073083596491243956L, key);
            int side;
            try {
                side = (Integer) sideMethod.invoke(this, sideArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] insetArgs = CodeWithMeReflection.noArgs();
            Method insetMethod = CodeWithMeReflection.method(-6187883899529515802L, key);
            int offset;
            try {
                offset = side - ((Integer) insetMethod.invoke(null, insetArgs)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBEmptyBorder border = JBUI.Borders.empty(4, offset, 8, offset);
            return border;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static int largeGap() {
        return 16;
    }

    @Override
    void init(long key) {}

    private void setContent(@NotNull long key, @NotNull JComponent component) {
        if (key <= 0L) {
            return;
        }
        removeAll();
        add(component, decodeString(1149614970 + (char) -12298, 1149614970 + (char) -326, (int) key));
        revalidate();
        repaint();
    }

    @NotNull
    private static JComponent createLicenseRow(short high, char middle, int low, CardEvent card) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long panelKey = key ^ 0x5e3e6904cd45L;
            long borderKey = key ^ 0x5e1f1f04de9bL;
            long messageKey = key ^ 0x26eb2d31d68cL;
            int messageHigh = (int) (messageKey >>> 48);
            int messageMiddle = (int) (messageKey << 16 >>> 48);
            int messageLow = (int) (messageKey << 32 >>> 32);
            long linkKey = key ^ 0x77399890477aL;
            Object[] panelArgs = CodeWithMeReflection.args(panelKey);
            Method panelMethod = CodeWithMeReflection.method(-3920910339440895760L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] borderArgs = CodeWithMeReflection.args(borderKey);
            Method borderMethod = CodeWithMeReflection.method(-3894494295547697142L, key);
            JBEmptyBorder border;
            try {
                border = (JBEmptyBorder) borderMethod.invoke(null, borderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            panel.setBorder(border);
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            Object[] messageArgs = CodeWithMeReflection.args(decodeString(-190313640 - 11489, -190313640 - 19027,
                    (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[0]);
            Method messageMethod = CodeWithMeReflection.method(-3861828802770143595L, key);
            String message;
            try {
                message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JLabel label = new JLabel(message);
            label.setIcon(AnimatedIcon.Default.INSTANCE);
            Object[] linkTextArgs = CodeWithMeReflection.args(decodeString(-190313640 - 11492, -190313640 - 5144,
                    (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[0]);
            Method linkTextMethod = CodeWithMeReflection.method(-3861828802770143595L, key);
            Object linkText;
            try {
                linkText = linkTextMethod.invoke(null, linkTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] linkArgs = CodeWithMeReflection.args(linkKey, linkText, (ActionListener) event -> {
                try {
                    long clickKey = 29147889742125L;
                    long clickActionKey = clickKey ^ 0x5944ab528d71L;
                    Object[] clickArgs = CodeWithMeReflection.args((short) (int) (clickActionKey >>> 48),
                            (char) (int) (clickActionKey << 16 >>> 48), (int) (clickActionKey << 32 >>> 32));
                    Method clickMethod = CodeWithMeReflection.method(3615911480615345643L, clickKey);
                    try {
                        clickMethod.invoke(card, clickArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method linkMethod = CodeWithMeReflection.method(-3914555781356227249L, key);
            ActionLink link;
            try {
                link = (ActionLink) linkMethod.invoke(null, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addComponent(label).addGap(JBUI.scale(16)).addComponent(link).addGap(0, 0, 32767);
            verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label)
                    .addComponent(link)).addGap(0, 0, 32767);
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBEmptyBorder createSectionBorder(long key) {
        JBEmptyBorder border = JBUI.Borders.empty(15, 0, 18, 0);
        return border;
    }

    @NotNull
    private JComponent createFooter(long key) {
        try {
            long cardKey = key ^ 0x3ec32d11465bL;
            int cardHigh = (int) (cardKey >>> 48);
            int cardMiddle = (int) (cardKey << 16 >>> 48);
            int cardLow = (int) (cardKey << 32 >>> 32);
            long infoKey = key ^ 0x1e0e89578c17L;
            long nameKey = key ^ 0x376e02e8b52cL;
            long messageKey = key ^ 0x43bf101a1a2fL;
            int messageHigh = (int) (messageKey >>> 48);
            int messageMiddle = (int) (messageKey << 16 >>> 48);
            int messageLow = (int) (messageKey << 32 >>> 32);
            long buttonKey = key ^ 0x60e9409bb020L;
            int buttonHigh = (int) (buttonKey >>> 48);
            int buttonMiddle = (int) (buttonKey << 16 >>> 48);
            int buttonLow = (int) (buttonKey << 32 >>> 32);
            long firstSetupKey = key ^ 0x4e9d9bc416bdL;
            long secondSetupKey = key ^ 0x7a4fab09e7ebL;
            long secondButtonKey = key ^ 0xdac4014a863L;
            int secondButtonHigh = (int) (secondButtonKey >>> 48);
            int secondButtonMiddle = (int) (secondButtonKey << 16 >>> 48);
            int secondButtonLow = (int) (secondButtonKey << 32 >>> 32);
            long linkKey = key ^ 0x7b9e0e9227e1L;
            int linkHigh = (int) (linkKey >>> 48);
            int linkMiddle = (int) (linkKey << 16 >>> 48);
            int linkLow = (int) (linkKey << 32 >>> 32);
            long rowKey = key ^ 0x3e49c859b739L;
            long footerKey = key ^ 0x19f154033ca9L;
            int flag = FeatureFlags.flowFlag();
            SurveyAction action = (SurveyAction) CodeWithMeReflection.field(375923259586023605L, key).get(this);
            Object[] cardArgs = CodeWithMeReflection.args((short) cardHigh,
                    CodeWithMeReflection.field(423183332719658656L, key).get(null), (char) cardMiddle, cardLow);
            Method cardMethod = CodeWithMeReflection.method(417640709711178065L, key);
            Object cardValue;
            try {
                cardValue = cardMethod.invoke(action, cardArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CardEvent card = (CardEvent) cardValue;
            CardInfo info;
            if (flag == 0) {
                info = (CardInfo) (Object) card;
            } else if (card == null) {
                info = null;
            } else {
                Object[] infoArgs = CodeWithMeReflection.args(infoKey);
                Method infoMethod = CodeWithMeReflection.method(423066125272238443L, key);
                try {
                    info = (CardInfo) infoMethod.invoke(card, infoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String name;
            if (key < 0L) {
                name = (String) (Object) info;
            } else if (flag != 0 && info == null) {
                name = null;
            } else {
                Object[] nameArgs = CodeWithMeReflection.args(nameKey);
                Method nameMethod = CodeWithMeReflection.method(405607144811690468L, key);
                try {
                    name = (String) nameMethod.invoke(info, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] messageArgs = CodeWithMeReflection.args(decodeString(-913557900 - 9118, -913557900 - -17112,
                    (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[]{});
            Method messageMethod = CodeWithMeReflection.method(489593278185388598L, key);
            String message;
            try {
                message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JLabel label = new JLabel(message);
            Object[] buttonTextArgs = CodeWithMeReflection.args(decodeString(-913557900 - 9123, 913557900 - 413,
                    (int) key), (short) messageHigh, (char) messageMiddle, messageLow, new Object[0]);
            Method buttonTextMethod = CodeWithMeReflection.method(489593278185388598L, key);
            Object buttonText;
            try {
                buttonText = buttonTextMethod.invoke(null, buttonTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buttonArgs = CodeWithMeReflection.args((short) buttonHigh, (char) buttonMiddle, buttonText,
                    buttonLow, CodeWithMeReflection.field(375487090745054944L, key).get(this));
            Method buttonMethod = CodeWithMeReflection.method(364258167086802167L, key);
            JButton button;
            try {
                button = (JButton) buttonMethod.invoke(null, buttonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            button.addActionListener(event -> {
                try {
                    long clickKey = 58618022393468L;
                    long clickActionKey = clickKey ^ 0x5871ed75de51L;
                    SurveyAction clickAction = (SurveyAction) CodeWithMeReflection.field(-800306383340412570L,
                            clickKey).get(this);
                    Object[] clickArgs = CodeWithMeReflection.args(clickActionKey);
                    Method clickMethod = CodeWithMeReflection.method(-757568953719823789L, clickKey);
                    try {
                        clickMethod.invoke(clickAction, clickArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Object[] firstSetupArgs = CodeWithMeReflection.args(firstSetupKey, button);
            Method firstSetupMethod = CodeWithMeReflection.method(362727698548254923L, key);
            try {
                firstSetupMethod.invoke(this, firstSetupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondSetupArgs = CodeWithMeReflection.args(secondSetupKey, button);
            Method secondSetupMethod = CodeWithMeReflection.method(383054755992429831L, key);
            try {
                secondSetupMethod.invoke(this, secondSetupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JComponent[] components = new JComponent[3];
            components[0] = button;
            Object[] secondButtonArgs = CodeWithMeReflection.args((short) secondButtonHigh, (char) secondButtonMiddle,
                    secondButtonLow);
            Method secondButtonMethod = CodeWithMeReflection.method(384112205954014767L, key);
            JButton secondButton;
            try {
                secondButton = (JButton) secondButtonMethod.invoke(this, secondButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[1] = secondButton;
            Object[] linkArgs = CodeWithMeReflection.args((short) linkHigh, (char) linkMiddle, linkLow);
            Method linkMethod = CodeWithMeReflection.method(383763802556541957L, key);
            JComponent link;
            try {
                link = (JComponent) linkMethod.invoke(this, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[2] = link;
            Object[] rowArgs = CodeWithMeReflection.args(rowKey, components);
            Method rowMethod = CodeWithMeReflection.method(362774225682361112L, key);
            Object row;
            try {
                row = rowMethod.invoke(null, rowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] footerArgs = CodeWithMeReflection.args(label, row, footerKey);
            Method footerMethod = CodeWithMeReflection.method(383799007144283921L, key);
            try {
                return (JComponent) footerMethod.invoke(null, footerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JComponent createSingleItemPanel(@NotNull LicenseItem item, @Nullable Session session, long key) {
        try {
            long rowKey = key ^ 0x44873cf78870L;
            int rowHigh = (int) (rowKey >>> 48);
            int rowMiddle = (int) (rowKey << 16 >>> 48);
            int rowLow = (int) (rowKey << 32 >>> 32);
            long viewKey = key ^ 0x761e2dd264fcL;
            int viewHigh = (int) (viewKey >>> 48);
            int viewMiddle = (int) (viewKey << 16 >>> 48);
            int viewLow = (int) (viewKey << 32 >>> 32);
            long selectKey = key ^ 0x17a2f5dca630L;
            long secondButtonKey = key ^ 0x50b10cec4fd7L;
            int secondButtonHigh = (int) (secondButtonKey >>> 48);
            int secondButtonMiddle = (int) (secondButtonKey << 16 >>> 48);
            int secondButtonLow = (int) (secondButtonKey << 32 >>> 32);
            long linkKey = key ^ 0x2683426ac055L;
            int linkHigh = (int) (linkKey >>> 48);
            int linkMiddle = (int) (linkKey << 16 >>> 48);
            int linkLow = (int) (linkKey << 32 >>> 32);
            long buttonsKey = key ^ 0x635484a1508dL;
            long panelKey = key ^ 0x44ec18fbdb1dL;
            Object[] rowArgs = CodeWithMeReflection.args((short) rowHigh, session, (char) rowMiddle, rowLow);
            Method rowMethod = CodeWithMeReflection.method(-2096533758041960150L, key);
            OptionRow row;
            try {
                row = (OptionRow) rowMethod.invoke(this, rowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBBox box = JBBox.createHorizontalBox();
            Object[] viewArgs = CodeWithMeReflection.args((short) viewHigh, (char) viewMiddle, viewLow, item, false);
            Method viewMethod = CodeWithMeReflection.method(-2082207507218727039L, key);
            JComponent view;
            try {
                view = (JComponent) viewMethod.invoke(row, viewArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            box.add(view);
            box.add(Box.createHorizontalGlue());
            JComponent[] components = new JComponent[3];
            Object[] selectButtonArgs = CodeWithMeReflection.args((Supplier<LicenseItem>) () -> item, selectKey);
            Method selectButtonMethod = CodeWithMeReflection.method(-2096906735812671285L, key);
            JButton selectButton;
            try {
                selectButton = (JButton) selectButtonMethod.invoke(this, selectButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[0] = selectButton;
            Object[] secondButtonArgs = CodeWithMeReflection.args((short) secondButtonHigh, (char) secondButtonMiddle,
                    secondButtonLow);
            Method secondButtonMethod = CodeWithMeReflection.method(-2098403538819401317L, key);
            JButton secondButton;
            try {
                secondButton = (JButton) secondButtonMethod.invoke(this, secondButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[1] = secondButton;
            Object[] linkArgs = CodeWithMeReflection.args((short) linkHigh, (char) linkMiddle, linkLow);
            Method linkMethod = CodeWithMeReflection.method(-2096643087614751823L, key);
            JComponent link;
            try {
                link = (JComponent) linkMethod.invoke(this, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[2] = link;
            Object[] buttonsArgs = CodeWithMeReflection.args(buttonsKey, components);
            Method buttonsMethod = CodeWithMeReflection.method(-2108660849201771348L, key);
            Object buttons;
            try {
                buttons = buttonsMethod.invoke(null, buttonsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] panelArgs = CodeWithMeReflection.args(box, buttons, panelKey);
            Method panelMethod = CodeWithMeReflection.method(-2096467182211602267L, key);
            try {
                return (JComponent) panelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private OptionRow createOptionRow(@Nullable short high, @Nullable Session session, char middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long rowKey = key ^ 0x7834a797ba4dL;
            long sessionKey = key ^ 0xa28288b5a67L;
            long firstStepKey = key ^ 0x38bee9b4f10cL;
            long secondStepKey = key ^ 0x6c7882b9099cL;
            OptionRow row = new OptionRow(rowKey,
                    (LicensePanelPresenter) CodeWithMeReflection.field(7739837555340341532L, key).get(this));
            Object[] sessionArgs = CodeWithMeReflection.args(sessionKey, session);
            Method sessionMethod = CodeWithMeReflection.method(7739742110942053418L, key);
            Object withSession;
            try {
                withSession = sessionMethod.invoke(row, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstStepArgs = CodeWithMeReflection.args(firstStepKey);
            Method firstStepMethod = CodeWithMeReflection.method(7739911742151355457L, key);
            Object configured;
            try {
                configured = firstStepMethod.invoke(withSession, firstStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondStepArgs = CodeWithMeReflection.args(secondStepKey);
            Method secondStepMethod = CodeWithMeReflection.method(7739994960327712906L, key);
            try {
                return (OptionRow) secondStepMethod.invoke(configured, secondStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JComponent createItemListPanel(@NotNull List items, @Nullable Session session, long key) {
        try {
            long rowKey = key ^ 0x3e32e04cc17cL;
            int rowHigh = (int) (rowKey >>> 48);
            int rowMiddle = (int) (rowKey << 16 >>> 48);
            int rowLow = (int) (rowKey << 32 >>> 32);
            long compactKey = key ^ 0x41add4b7abe8L;
            long panelKey = key ^ 0x1cc2c46caf5eL;
            long radioKey = key ^ 0x4192151c4babL;
            int radioHigh = (int) (radioKey >>> 48);
            int radioMiddle = (int) (radioKey << 16 >>> 48);
            int radioLow = (int) (radioKey << 32 >>> 32);
            long selectKey = key ^ 0x6d172967ef3cL;
            long secondButtonKey = key ^ 0x2a04d05706dbL;
            int secondButtonHigh = (int) (secondButtonKey >>> 48);
            int secondButtonMiddle = (int) (secondButtonKey << 16 >>> 48);
            int secondButtonLow = (int) (secondButtonKey << 32 >>> 32);
            long linkKey = key ^ 0x5c369ed18959L;
            int linkHigh = (int) (linkKey >>> 48);
            int linkMiddle = (int) (linkKey << 16 >>> 48);
            int linkLow = (int) (linkKey << 32 >>> 32);
            long buttonsKey = key ^ 0x19e1581a1981L;
            long scrollKey = key ^ 0x1d732e89dad7L;
            long scrollPanelKey = key ^ 0x36d864725c5fL;
            long contentKey = key ^ 0x3e59c4409211L;
            int flag = FeatureFlags.branchFlag();
            Object[] rowArgs = CodeWithMeReflection.args((short) rowHigh, session, (char) rowMiddle, rowLow);
            Method rowMethod = CodeWithMeReflection.method(-6058494807306659802L, key);
            Object rowValue;
            try {
                rowValue = rowMethod.invoke(this, rowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] compactArgs = CodeWithMeReflection.args(compactKey);
            Method compactMethod = CodeWithMeReflection.method(-6058904150969417810L, key);
            OptionRow row;
            try {
                row = (OptionRow) compactMethod.invoke(rowValue, compactArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] panelArgs = CodeWithMeReflection.args(panelKey);
            Method panelMethod = CodeWithMeReflection.method(-6085099574617146645L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelMethod.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            ButtonGroup buttonGroup = new ButtonGroup();
            AtomicReference<LicenseItem> selected = new AtomicReference<>();
            int index = 0;
            // One radio button per item; the list size is read again after every item.
            listLoop:
            while (true) {
                Object[] sizeArgs = CodeWithMeReflection.noArgs();
                Method sizeMethod = CodeWithMeReflection.method(-6110991907214905838L, key);
                int size;
                try {
                    size = (Integer) sizeMethod.invoke(items, sizeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean finished = index >= size;
                while (true) {
                    if (finished) {
                        if (key < 0L) {
                            finished = false;
                            continue;
                        }
                        break listLoop;
                    }
                    Object[] itemArgs = CodeWithMeReflection.args(index);
                    Method itemMethod = CodeWithMeReflection.method(-6111046345070178680L, key);
                    Object itemValue;
                    try {
                        itemValue = itemMethod.invoke(items, itemArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    LicenseItem item = (LicenseItem) itemValue;
                    Object[] gapArgs = CodeWithMeReflection.noArgs();
                    Method gapMethod = CodeWithMeReflection.method(-6058848599598729478L, key);
                    int gap;
                    try {
                        gap = (Integer) gapMethod.invoke(null, gapArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    verticalGroup.addGap(JBUI.scale(gap));
                    Object[] optionArgs = CodeWithMeReflection.args((short) radioHigh, item, (char) radioMiddle, layout,
                            horizontalGroup, verticalGroup, false, radioLow);
                    Method optionMethod = CodeWithMeReflection.method(-6058200538682724801L, key);
                    Object option;
                    try {
                        option = optionMethod.invoke(row, optionArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] radioArgs = CodeWithMeReflection.args(option);
                    Method radioMethod = CodeWithMeReflection.method(-6082178978784060246L, key);
                    Object radioValue;
                    try {
                        radioValue = radioMethod.invoke(null, radioArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    JRadioButton button = (JRadioButton) radioValue;
                    buttonGroup.add(button);
                    if (key > 0L && flag == 0) {
                        if (index == 0) {
                            button.setSelected(true);
                            Object[] selectArgs = CodeWithMeReflection.args(item);
                            Method selectMethod = CodeWithMeReflection.method(-6278603554069609927L, key);
                            try {
                                selectMethod.invoke(selected, selectArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        button.addActionListener(event -> {
                            try {
                                long clickKey = 40488853224861L;
                                Object[] clickArgs = CodeWithMeReflection.args(item);
                                Method clickMethod = CodeWithMeReflection.method(-4875167637399398733L, clickKey);
                                try {
                                    clickMethod.invoke(selected, clickArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                        Object[] afterGapArgs = CodeWithMeReflection.noArgs();
                        Method afterGapMethod = CodeWithMeReflection.method(-6058848599598729478L, key);
                        int afterGap;
                        try {
                            afterGap = (Integer) afterGapMethod.invoke(null, afterGapArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        verticalGroup.addGap(JBUI.scale(afterGap));
                        index++;
                    }
                    if (flag == 0) {
                        continue listLoop;
                    }
                    finished = true;
                }
            }
            JComponent[] components = new JComponent[3];
            Object[] selectionArgs = CodeWithMeReflection.args(selected);
            Method selectionMethod = CodeWithMeReflection.method(-6082178978784060246L, key);
            try {
                selectionMethod.invoke(null, selectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] selectButtonArgs = CodeWithMeReflection.args((Supplier<LicenseItem>) () -> selected.get(),
                    selectKey);
            Method selectButtonMethod = CodeWithMeReflection.method(-6058976632180817465L, key);
            JButton selectButton;
            try {
                selectButton = (JButton) selectButtonMethod.invoke(this, selectButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[0] = selectButton;
            Object[] secondButtonArgs = CodeWithMeReflection.args((short) secondButtonHigh, (char) secondButtonMiddle,
                    secondButtonLow);
            Method secondButtonMethod = CodeWithMeReflection.method(-6058322620917190505L, key);
            JButton secondButton;
            try {
                secondButton = (JButton) secondButtonMethod.invoke(this, secondButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[1] = secondButton;
            Object[] linkArgs = CodeWithMeReflection.args((short) linkHigh, (char) linkMiddle, linkLow);
            Method linkMethod = CodeWithMeReflection.method(-6058677896253635907L, key);
            JComponent link;
            try {
                link = (JComponent) linkMethod.invoke(this, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[2] = link;
            Object[] buttonsArgs = CodeWithMeReflection.args(buttonsKey, components);
            Method buttonsMethod = CodeWithMeReflection.method(-6075089175974689376L, key);
            JComponent buttons;
            try {
                buttons = (JComponent) buttonsMethod.invoke(null, buttonsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scrollArgs = CodeWithMeReflection.args(scrollKey, panel);
            Method scrollMethod = CodeWithMeReflection.method(-6058338794284314306L, key);
            Object scroll;
            try {
                scroll = scrollMethod.invoke(null, scrollArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] scrollPanelArgs = CodeWithMeReflection.args(scroll, scrollPanelKey, buttons);
            Method scrollPanelMethod = CodeWithMeReflection.method(-6058780084822396442L, key);
            Object scrollPanel;
            try {
                scrollPanel = scrollPanelMethod.invoke(this, scrollPanelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = CodeWithMeReflection.args(scrollPanel, buttons, contentKey);
            Method contentMethod = CodeWithMeReflection.method(-6058572396481732183L, key);
            try {
                return (JComponent) contentMethod.invoke(null, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JComponent createScrollPanel(@NotNull JScrollPane pane, @NotNull long key, @NotNull JComponent component) {
        try {
            long panelKey = key ^ 0x2a1aa01ef301L;
            long separatorKey = key ^ 0x2ccaed34407L;
            long visibleBorderKey = key ^ 0x240beb085c69L;
            int visibleBorderHigh = (int) (visibleBorderKey >>> 48);
            int visibleBorderMiddle = (int) (visibleBorderKey << 16 >>> 48);
            int visibleBorderLow = (int) (visibleBorderKey << 32 >>> 32);
            long hiddenBorderKey = key ^ 0x48cada75676L;
            int hiddenBorderHigh = (int) (hiddenBorderKey >>> 48);
            int hiddenBorderMiddle = (int) (hiddenBorderKey << 16 >>> 48);
            int hiddenBorderLow = (int) (hiddenBorderKey << 32 >>> 32);
            long viewBorderKey = key ^ 0x1867033d5948L;
            int viewBorderHigh = (int) (viewBorderKey >>> 48);
            int viewBorderMiddle = (int) (viewBorderKey << 16 >>> 48);
            int viewBorderLow = (int) (viewBorderKey << 32 >>> 32);
            int flag = FeatureFlags.flowFlag();
            Object panelValue = flag == 0 ? pane : component;
            if (key > 0L) {
                Object[] panelArgs = CodeWithMeReflection.args(panelKey);
                Method panelMethod = CodeWithMeReflection.method(-589315188975327564L, key);
                try {
                    panelValue = panelMethod.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            JBPanel panel = (JBPanel) panelValue;
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            JScrollBar scrollBar = pane.getVerticalScrollBar();
            Object[] topSeparatorArgs = CodeWithMeReflection.args(scrollBar.isVisible(), separatorKey);
            Method topSeparatorMethod = CodeWithMeReflection.method(-700089110622509089L, key);
            JSeparator topSeparator;
            try {
                topSeparator = (JSeparator) topSeparatorMethod.invoke(null, topSeparatorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] bottomSeparatorArgs = CodeWithMeReflection.args(scrollBar.isVisible(), separatorKey);
            Method bottomSeparatorMethod = CodeWithMeReflection.method(-700089110622509089L, key);
            JSeparator bottomSeparator;
            try {
                bottomSeparator = (JSeparator) bottomSeparatorMethod.invoke(null, bottomSeparatorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int thickness = JBUI.scale(1);
            Object[] outerInsetArgs = CodeWithMeReflection.noArgs();
            Method outerInsetMethod = CodeWithMeReflection.method(-588199927175090659L, key);
            int outerInset;
            try {
                outerInset = (Integer) outerInsetMethod.invoke(null, outerInsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] innerInsetArgs = CodeWithMeReflection.noArgs();
            Method innerInsetMethod = CodeWithMeReflection.method(-597409108916098395L, key);
            int innerInset;
            try {
                innerInset = (Integer) innerInsetMethod.invoke(null, innerInsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBEmptyBorder topBorder = JBUI.Borders.emptyTop(outerInset - innerInset);
            Object borderValue = scrollBar;
            if (key > 0L) {
                if (scrollBar.isVisible()) {
                    Object[] visibleBorderArgs = CodeWithMeReflection.args((short) visibleBorderHigh,
                            (char) visibleBorderMiddle, visibleBorderLow);
                    Method visibleBorderMethod = CodeWithMeReflection.method(-699926340190599518L, key);
                    try {
                        borderValue = visibleBorderMethod.invoke(this, visibleBorderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object[] hiddenBorderArgs = CodeWithMeReflection.args((short) hiddenBorderHigh,
                            (char) hiddenBorderMiddle, hiddenBorderLow);
                    Method hiddenBorderMethod = CodeWithMeReflection.method(-597285234781011931L, key);
                    try {
                        borderValue = hiddenBorderMethod.invoke(this, hiddenBorderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Border border = (Border) borderValue;
            setBorder(border);
            JBEmptyBorder viewportBorder = scrollBar.isVisible() ? topBorder : null;
            Object[] scrollBorderArgs = CodeWithMeReflection.args(pane, viewportBorder, (short) viewBorderHigh,
                    (char) viewBorderMiddle, viewBorderLow);
            Method scrollBorderMethod = CodeWithMeReflection.method(-699852224041954783L, key);
            try {
                scrollBorderMethod.invoke(null, scrollBorderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int paneTopBottom = scrollBar.isVisible() ? 1 : 0;
            int paneLeftRight = flag;
            JBEmptyBorder paneBorder;
            if (key > 0L && flag != 0 && paneTopBottom == 0) {
                paneBorder = null;
            } else {
                if (key > 0L) {
                    if (flag != 0) {
                        paneTopBottom = 0;
                    }
                    Object[] paneInsetArgs = CodeWithMeReflection.noArgs();
                    Method paneInsetMethod = CodeWithMeReflection.method(-699997020216659825L, key);
                    try {
                        paneLeftRight = (Integer) paneInsetMethod.invoke(null, paneInsetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                paneBorder = JBUI.Borders.empty(paneTopBottom, paneLeftRight);
            }
            pane.setBorder(paneBorder);
            int componentTopBottom = scrollBar.isVisible() ? 1 : 0;
            int componentLeftRight = flag;
            JBEmptyBorder componentBorder;
            if (key > 0L && flag != 0 && componentTopBottom == 0) {
                componentBorder = null;
            } else {
                if (key > 0L) {
                    if (flag != 0) {
                        componentTopBottom = 0;
                    }
                    Object[] componentInsetArgs = CodeWithMeReflection.noArgs();
                    Method componentInsetMethod = CodeWithMeReflection.method(-699997020216659825L, key);
                    try {
                        componentLeftRight = (Integer) componentInsetMethod.invoke(null, componentInsetArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                componentBorder = JBUI.Borders.empty(componentTopBottom, componentLeftRight);
            }
            component.setBorder(componentBorder);
            scrollBar.addComponentListener(new ScrollSyncListener(this, topSeparator, bottomSeparator, pane, topBorder,
                    component));
            horizontalGroup.addComponent(topSeparator).addComponent(pane, -1, -1, 32767).addComponent(bottomSeparator);
            verticalGroup.addComponent(topSeparator, thickness, thickness, thickness).addComponent(pane)
                    .addComponent(bottomSeparator, thickness, thickness, thickness);
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void setScrollBorder(@NotNull JScrollPane pane, @Nullable Border border, short high, char middle,
                                        int low) {
        int flag = FeatureFlags.flowFlag();
        Component view = flag == 0 ? pane : pane.getViewport().getView();
        if (flag != 0 && !(view instanceof JComponent)) {
            return;
        }
        ((JComponent) view).setBorder(border);
    }

    @NotNull
    static JSeparator createSeparator(boolean visible, long key) {
        try {
            int flag = FeatureFlags.flowFlag();
            JSeparator separator = new JSeparator(0);
            separator.setBackground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getSeparatorColor());
            separator.setVisible(visible);
            if (key <= 0L) {
                return separator;
            }
            if (flag == 0) {
                Object[] checkArgs = CodeWithMeReflection.args(1);
                Method checkMethod = CodeWithMeReflection.method(-5498012657625572482L, key);
                try {
                    checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return separator;
            }
            separator.setOpaque(true);
            return separator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createPairPanel(@NotNull JComponent top, @NotNull JComponent bottom, long key) {
        try {
            long panelKey = key ^ 0x229b002c3d4fL;
            int flag = FeatureFlags.flowFlag();
            Object panelValue = flag == 0 ? top : bottom;
            if (key >= 0L) {
                Object[] panelArgs = CodeWithMeReflection.args(panelKey);
                Method panelMethod = CodeWithMeReflection.method(4151294612437264634L, key);
                try {
                    panelValue = panelMethod.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            JBPanel panel = (JBPanel) panelValue;
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            horizontalGroup.addComponent(top).addComponent(bottom);
            if (key >= 0L) {
                verticalGroup.addComponent(top, -1, -1, -2).addGap(JBUI.scale(16)).addComponent(bottom, -1, -1, -2);
            }
            if (key > 0L && flag != 0 && !(top instanceof JScrollPane)) {
                verticalGroup.addGap(0, 0, 32767);
            }
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JButton createButton(@NotNull Supplier itemSupplier, long key) {
        try {
            long textKey = key ^ 0x900a93e5babL;
            int textHigh = (int) (textKey >>> 48);
            int textMiddle = (int) (textKey << 16 >>> 48);
            int textLow = (int) (textKey << 32 >>> 32);
            long buttonKey = key ^ 0x12308252e9d8L;
            int buttonHigh = (int) (buttonKey >>> 48);
            int buttonMiddle = (int) (buttonKey << 16 >>> 48);
            int buttonLow = (int) (buttonKey << 32 >>> 32);
            long registerKey = key ^ 0x30f0122da66fL;
            Object[] textArgs = CodeWithMeReflection.args(decodeString(1890029400 + (char) -15364,
                    -1890029400 + -(char) -23470, (int) key), (short) textHigh, (char) textMiddle, textLow,
                    new Object[0]);
            Method textMethod = CodeWithMeReflection.method(5138370512192076722L, key);
            Object text;
            try {
                text = textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buttonArgs = CodeWithMeReflection.args((short) buttonHigh, (char) buttonMiddle, buttonLow, text,
                    (Runnable) () -> {
                try {
                    long clickKey = 12346876640536L;
                    long chooseKey = clickKey ^ 0x75b6d956bde6L;
                    SurveyAction clickAction = (SurveyAction) CodeWithMeReflection.field(4575802352863324674L,
                            clickKey).get(this);
                    Object[] chosenArgs = CodeWithMeReflection.noArgs();
                    Method chosenMethod = CodeWithMeReflection.method(4366247808570655892L, clickKey);
                    Object chosen;
                    try {
                        chosen = chosenMethod.invoke(itemSupplier, chosenArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] chooseArgs = CodeWithMeReflection.args(chooseKey, (LicenseItem) chosen);
                    Method chooseMethod = CodeWithMeReflection.method(4474432877395637159L, clickKey);
                    try {
                        chooseMethod.invoke(clickAction, chooseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method buttonMethod = CodeWithMeReflection.method(4984165343001414496L, key);
            JButton button;
            try {
                button = (JButton) buttonMethod.invoke(this, buttonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] registerArgs = CodeWithMeReflection.args(registerKey, button);
            Method registerMethod = CodeWithMeReflection.method(4959774885050557571L, key);
            try {
                registerMethod.invoke(this, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return button;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private JComponent createLink(short high, char middle, int low) {
        try {
            long key = (long) high << 48 | (long) middle << 48 >>> 16 | (long) low << 32 >>> 32;
            long textKey = key ^ 0x38211e883dceL;
            int textHigh = (int) (textKey >>> 48);
            int textMiddle = (int) (textKey << 16 >>> 48);
            int textLow = (int) (textKey << 32 >>> 32);
            long linkKey = key ^ 0x69f3ab29ac38L;
            Object[] textArgs = CodeWithMeReflection.args(decodeString(-954320670 - 944, 954320670 - 16473,
                    (int) key), (short) textHigh, (char) textMiddle, textLow, new Object[0]);
            Method textMethod = CodeWithMeReflection.method(2389751002543332823L, key);
            Object text;
            try {
                text = textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] linkArgs = CodeWithMeReflection.args(linkKey, text, (ActionListener) event -> {
                try {
                    long clickKey = 34903287860272L;
                    long clickActionKey = clickKey ^ 0x54f8042d661bL;
                    SurveyAction clickAction = (SurveyAction) CodeWithMeReflection.field(1056260668127288106L,
                            clickKey).get(this);
                    Object[] clickArgs = CodeWithMeReflection.args(clickActionKey);
                    Method clickMethod = CodeWithMeReflection.method(1059718204218529772L, clickKey);
                    try {
                        clickMethod.invoke(clickAction, clickArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method linkMethod = CodeWithMeReflection.method(2517136759976271373L, key);
            ActionLink link;
            try {
                link = (ActionLink) linkMethod.invoke(null, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return link;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts one entry of the string table on first use and caches it.
    private static String decodeString(int index, int seed, int key) {
        int slot = (index ^ key ^ 0x157a) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0: offset = 143; break;
                case 1: offset = 183; break;
                case 2: offset = 180; break;
                case 3: offset = 125; break;
                case 4: offset = 66; break;
                case 5: offset = 95; break;
                case 6: offset = 238; break;
                case 7: offset = 16; break;
                case 8: offset = 122; break;
                case 9: offset = 252; break;
                case 10: offset = 74; break;
                case 11: offset = 107; break;
                case 12: offset = 229; break;
                case 13: offset = 47; break;
                case 14: offset = 250; break;
                case 15: offset = 128; break;
                case 16: offset = 131; break;
                case 17: offset = 222; break;
                case 18: offset = 172; break;
                case 19: offset = 105; break;
                case 20: offset = 98; break;
                case 21: offset = 81; break;
                case 22: offset = 219; break;
                case 23: offset = 71; break;
                case 24: offset = 111; break;
                case 25: offset = 7; break;
                case 26: offset = 65; break;
                case 27: offset = 54; break;
                case 28: offset = 136; break;
                case 29: offset = 79; break;
                case 30: offset = 212; break;
                case 31: offset = 44; break;
                case 32: offset = 158; break;
                case 33: offset = 110; break;
                case 34: offset = 141; break;
                case 35: offset = 90; break;
                case 36: offset = 18; break;
                case 37: offset = 31; break;
                case 38: offset = 22; break;
                case 39: offset = 89; break;
                case 40: offset = 80; break;
                case 41: offset = 64; break;
                case 42: offset = 227; break;
                case 43: offset = 120; break;
                case 44: offset = 160; break;
                case 45: offset = 51; break;
                case 46: offset = 251; break;
                case 47: offset = 195; break;
                case 48: offset = 210; break;
                case 49: offset = 193; break;
                case 50: offset = 25; break;
                case 51: offset = 88; break;
                case 52: offset = 108; break;
                case 53: offset = 124; break;
                case 54: offset = 186; break;
                case 55: offset = 48; break;
                case 56: offset = 127; break;
                case 57: offset = 239; break;
                case 58: offset = 192; break;
                case 59: offset = 224; break;
                case 60: offset = 82; break;
                case 61: offset = 233; break;
                case 62: offset = 10; break;
                case 63: offset = 101; break;
                case 64: offset = 9; break;
                case 65: offset = 188; break;
                case 66: offset = 32; break;
                case 67: offset = 17; break;
                case 68: offset = 213; break;
                case 69: offset = 198; break;
                case 70: offset = 182; break;
                case 71: offset = 156; break;
                case 72: offset = 92; break;
                case 73: offset = 61; break;
                case 74: offset = 175; break;
                case 75: offset = 57; break;
                case 76: offset = 161; break;
                case 77: offset = 225; break;
                case 78: offset = 154; break;
                case 79: offset = 41; break;
                case 80: offset = 235; break;
                case 81: offset = 145; break;
                case 82: offset = 24; break;
                case 83: offset = 2; break;
                case 84: offset = 135; break;
                case 85: offset = 231; break;
                case 86: offset = 114; break;
                case 87: offset = 42; break;
                case 88: offset = 70; break;
                case 89: offset = 84; break;
                case 90: offset = 6; break;
                case 91: offset = 189; break;
                case 92: offset = 155; break;
                case 93: offset = 185; break;
                case 94: offset = 146; break;
                case 95: offset = 211; break;
                case 96: offset = 174; break;
                case 97: offset = 38; break;
                case 98: offset = 28; break;
                case 99: offset = 112; break;
                case 100: offset = 93; break;
                case 101: offset = 94; break;
                case 102: offset = 23; break;
                case 103: offset = 133; break;
                case 104: offset = 119; break;
                case 105: offset = 37; break;
                case 106: offset = 33; break;
                case 107: offset = 30; break;
                case 108: offset = 39; break;
                case 109: offset = 14; break;
                case 110: offset = 176; break;
                case 111: offset = 228; break;
                case 112: offset = 253; break;
                case 113: offset = 140; break;
                case 114: offset = 1; break;
                case 115: offset = 19; break;
                case 116: offset = 196; break;
                case 117: offset = 202; break;
                case 118: offset = 132; break;
                case 119: offset = 85; break;
                case 120: offset = 53; break;
                case 121: offset = 223; break;
                case 122: offset = 242; break;
                case 123: offset = 60; break;
                case 124: offset = 209; break;
                case 125: offset = 243; break;
                case 126: offset = 73; break;
                case 127: offset = 20; break;
                case 128: offset = 199; break;
                case 129: offset = 221; break;
                case 130: offset = 8; break;
                case 131: offset = 134; break;
                case 132: offset = 102; break;
                case 133: offset = 217; break;
                case 134: offset = 77; break;
                case 135: offset = 91; break;
                case 136: offset = 187; break;
                case 137: offset = 129; break;
                case 138: offset = 99; break;
                case 139: offset = 63; break;
                case 140: offset = 147; break;
                case 141: offset = 100; break;
                case 142: offset = 69; break;
                case 143: offset = 244; break;
                case 144: offset = 52; break;
                case 145: offset = 117; break;
                case 146: offset = 164; break;
                case 147: offset = 246; break;
                case 148: offset = 56; break;
                case 149: offset = 234; break;
                case 150: offset = 194; break;
                case 151: offset = 162; break;
                case 152: offset = 138; break;
                case 153: offset = 121; break;
                case 154: offset = 86; break;
                case 155: offset = 170; break;
                case 156: offset = 230; break;
                case 157: offset = 173; break;
                case 158: offset = 55; break;
                case 159: offset = 106; break;
                case 160: offset = 177; break;
                case 161: offset = 0; break;
                case 162: offset = 204; break;
                case 163: offset = 67; break;
                case 164: offset = 36; break;
                case 165: offset = 236; break;
                case 166: offset = 247; break;
                case 167: offset = 29; break;
                case 168: offset = 40; break;
                case 169: offset = 159; break;
                case 170: offset = 240; break;
                case 171: offset = 216; break;
                case 172: offset = 150; break;
                case 173: offset = 232; break;
                case 174: offset = 50; break;
                case 175: offset = 167; break;
                case 176: offset = 255; break;
                case 177: offset = 254; break;
                case 178: offset = 72; break;
                case 179: offset = 109; break;
                case 180: offset = 148; break;
                case 181: offset = 214; break;
                case 182: offset = 103; break;
                case 183: offset = 35; break;
                case 184: offset = 113; break;
                case 185: offset = 190; break;
                case 186: offset = 76; break;
                case 187: offset = 157; break;
                case 188: offset = 97; break;
                case 189: offset = 49; break;
                case 190: offset = 218; break;
                case 191: offset = 168; break;
                case 192: offset = 21; break;
                case 193: offset = 12; break;
                case 194: offset = 169; break;
                case 195: offset = 26; break;
                case 196: offset = 181; break;
                case 197: offset = 245; break;
                case 198: offset = 75; break;
                case 199: offset = 149; break;
                case 200: offset = 171; break;
                case 201: offset = 191; break;
                case 202: offset = 45; break;
                case 203: offset = 104; break;
                case 204: offset = 207; break;
                case 205: offset = 178; break;
                case 206: offset = 118; break;
                case 207: offset = 4; break;
                case 208: offset = 220; break;
                case 209: offset = 130; break;
                case 210: offset = 201; break;
                case 211: offset = 115; break;
                case 212: offset = 203; break;
                case 213: offset = 43; break;
                case 214: offset = 59; break;
                case 215: offset = 226; break;
                case 216: offset = 200; break;
                case 217: offset = 215; break;
                case 218: offset = 83; break;
                case 219: offset = 78; break;
                case 220: offset = 144; break;
                case 221: offset = 46; break;
                case 222: offset = 68; break;
                case 223: offset = 142; break;
                case 224: offset = 248; break;
                case 225: offset = 165; break;
                case 226: offset = 151; break;
                case 227: offset = 137; break;
                case 228: offset = 206; break;
                case 229: offset = 179; break;
                case 230: offset = 87; break;
                case 231: offset = 96; break;
                case 232: offset = 237; break;
                case 233: offset = 34; break;
                case 234: offset = 166; break;
                case 235: offset = 208; break;
                case 236: offset = 205; break;
                case 237: offset = 163; break;
                case 238: offset = 241; break;
                case 239: offset = 62; break;
                case 240: offset = 126; break;
                case 241: offset = 15; break;
                case 242: offset = 13; break;
                case 243: offset = 123; break;
                case 244: offset = 27; break;
                case 245: offset = 153; break;
                case 246: offset = 58; break;
                case 247: offset = 116; break;
                case 248: offset = 139; break;
                case 249: offset = 5; break;
                case 250: offset = 184; break;
                case 251: offset = 197; break;
                case 252: offset = 3; break;
                case 253: offset = 249; break;
                case 254: offset = 152; break;
                default: offset = 11; break;
            }
            int mixed = seed ^ key;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
