package com.intellij.ide.license.ui;

import com.intellij.ide.license.Session;
import com.intellij.ide.consent.ActionContext;
import com.intellij.ide.consent.ActionState;
import com.intellij.ide.consent.ConfirmSettings;
import com.intellij.ide.remoteproxy.ClientSession;
import com.intellij.ide.remoteproxy.ComponentHolder;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseAgreementPanel extends BasePanel2<ClientSession> implements LicenseAwareComponent {
    private static final String[] s;
    private static final String[] ds;

    @NotNull
    private final ConfirmSettings licenseHandler;

    @NotNull
    private final DefaultListModel<Session> itemModel;

    @NotNull
    private final LicenseList itemList;

    @NotNull
    private final JPanel contentPanel;

    @NotNull
    private final Disposable disposable;

    LicenseAgreementPanel(@NotNull ClientSession session, @NotNull ActionState actionState, @NotNull long key, @NotNull ConfirmSettings confirmSettings) throws IllegalAccessException {
        super((ActionContext) CodeWithMeReflection.field(-232371966466771857L, key).get(null), key ^ 0xbc42c978adfL, session);
        long panelKey = key ^ 0x617310a8f807L;
        long listKey = key ^ 0x3f167b593593L;
        long installKey = key ^ 0x546a79f7713dL;
        long nameKey = key ^ 0x19a6549de3ceL;
        int nameKeyHigh = (int) (nameKey >>> 48);
        int nameKeyMid = (int) ((nameKey << 16) >>> 48);
        int nameKeyLow = (int) ((nameKey << 32) >>> 32);
        long scrollPaneKey = key ^ 0x60c2fa4d8d8eL;
        long subscribeKey = key ^ 0x7cf62d2a3051L;
        this.itemModel = new DefaultListModel<>();
        try {
            Object[] panelArgs = CodeWithMeReflection.args(panelKey);
            Method createPanel = CodeWithMeReflection.method(-228522923850977870L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.contentPanel = panel;
            this.disposable = Disposer.newDisposable();
            this.licenseHandler = confirmSettings;
            this.itemList = new LicenseList((DefaultListModel) CodeWithMeReflection.field(-152004863916010371L, key).get(this), listKey, actionState);
            Object[] installArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-152080090961182393L, key).get(this), installKey);
            Method install = CodeWithMeReflection.method(-228999588689089839L, key);
            try {
                install.invoke(null, installArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((LicenseList) CodeWithMeReflection.field(-152080090961182393L, key).get(this)).setSelectionMode(0);
            ((LicenseList) CodeWithMeReflection.field(-152080090961182393L, key).get(this)).setExpandableItemsEnabled(true);
            AccessibleContext accessibleContext = ((LicenseList) CodeWithMeReflection.field(-152080090961182393L, key).get(this)).getAccessibleContext();
            Object[] nameArgs = CodeWithMeReflection.args(decryptString((-1928563980) + (-(char) (-16088)), (-1928563980) + (-(char) (-4700)), (int) key), (short) nameKeyHigh, (char) nameKeyMid, nameKeyLow, new Object[0]);
            Method resolveName = CodeWithMeReflection.method(-60173628604464169L, key);
            String name;
            try {
                name = (String) resolveName.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            accessibleContext.setAccessibleName(name);
            Object[] scrollPaneArgs = CodeWithMeReflection.args(scrollPaneKey, CodeWithMeReflection.field(-152080090961182393L, key).get(this));
            Method createScrollPane = CodeWithMeReflection.method(-237273205466511769L, key);
            JScrollPane scrollPane;
            try {
                scrollPane = (JScrollPane) createScrollPane.invoke(null, scrollPaneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            scrollPane.setHorizontalScrollBarPolicy(31);
            scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
            ((JPanel) CodeWithMeReflection.field(-152910068944046877L, key).get(this)).setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
            GroupLayout groupLayout = new GroupLayout(this);
            setLayout(groupLayout);
            GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            GroupLayout.ParallelGroup verticalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            horizontalGroup.addComponent(scrollPane, -2, -2, -2).addComponent((JPanel) CodeWithMeReflection.field(-152910068944046877L, key).get(this));
            verticalGroup.addComponent(scrollPane).addComponent((JPanel) CodeWithMeReflection.field(-152910068944046877L, key).get(this));
            ((LicenseList) CodeWithMeReflection.field(-152080090961182393L, key).get(this)).getSelectionModel().addListSelectionListener(event -> {
                try {
                    long lambdaKey = 37024519098766L;
                    Object[] selectArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(1348526583854782588L, lambdaKey).get(null), lambdaKey ^ 0x3814e6a9259bL, ((LicenseList) CodeWithMeReflection.field(1307113375110360711L, lambdaKey).get(this)).getSelectedValue());
                    Method select = CodeWithMeReflection.method(1434089522253536807L, lambdaKey);
                    try {
                        select.invoke(session, selectArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Object[] itemsArgs = CodeWithMeReflection.args(subscribeKey, CodeWithMeReflection.field(-182618579250702884L, key).get(null), (Consumer<List>) list -> {
                try {
                    long lambdaKey = 120396273536818L;
                    long updateKey = lambdaKey ^ 0x677130253566L;
                    int enabled = FeatureFlags.enabledFlag();
                    List items = list;
                    if (enabled != 0 && items == null) {
                        Object[] fallbackArgs = CodeWithMeReflection.noArgs();
                        Method fallbackList = CodeWithMeReflection.method(-3556880546148470554L, lambdaKey);
                        try {
                            items = (List) fallbackList.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] updateArgs = CodeWithMeReflection.args(updateKey, items);
                    Method update = CodeWithMeReflection.method(-3702894036653155886L, lambdaKey);
                    try {
                        update.invoke(this, updateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeItems = CodeWithMeReflection.method(-276685161369817119L, key);
            try {
                subscribeItems.invoke(session, itemsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] selectionArgs = CodeWithMeReflection.args(subscribeKey, CodeWithMeReflection.field(-182797594189023300L, key).get(null), (Consumer<Session>) selectedItem -> {
                try {
                    long lambdaKey = 115588073990435L;
                    Object[] selectItemArgs = CodeWithMeReflection.args(lambdaKey ^ 0x745b5d15c3b9L, selectedItem);
                    Method selectItem = CodeWithMeReflection.method(3067898521996146381L, lambdaKey);
                    try {
                        selectItem.invoke(this, selectItemArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeSelection = CodeWithMeReflection.method(-276685161369817119L, key);
            try {
                subscribeSelection.invoke(session, selectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] holderArgs = CodeWithMeReflection.args(subscribeKey, CodeWithMeReflection.field(-182723953249854813L, key).get(null), (Consumer<ComponentHolder>) panelHolder -> {
                try {
                    long lambdaKey = 122402257166219L;
                    Object[] rebuildArgs = CodeWithMeReflection.args(lambdaKey ^ 0x459bcc928c3eL, panelHolder);
                    Method rebuild = CodeWithMeReflection.method(-2583770299933922626L, lambdaKey);
                    try {
                        rebuild.invoke(this, rebuildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Method subscribeHolder = CodeWithMeReflection.method(-276685161369817119L, key);
            try {
                subscribeHolder.invoke(session, holderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    void onItemsChanged(long key) {
    }

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) CodeWithMeReflection.field(5375610518163767883L, 93148239317301L).get(this));
            super.removeNotify();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onAgreementAction(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = ((long) keyHigh << 48) | (((long) keyMid << 48) >>> 16) | (((long) keyLow << 32) >>> 32);
            long actionKey = key ^ 0x2a113c1e2cd1L;
            ClientSession owner = (ClientSession) CodeWithMeReflection.field(-5329539170293374069L, key).get(this);
            Object[] actionArgs = CodeWithMeReflection.args(actionKey);
            Method action = CodeWithMeReflection.method(-5242737285581781988L, key);
            try {
                action.invoke(owner, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void updateItems(@NotNull long key, @NotNull List list) {
        try {
            long selectionKey = key ^ 0x303e25a5bba0L;
            int selectionKeyHigh = (int) (selectionKey >>> 48);
            int selectionKeyMid = (int) ((selectionKey << 16) >>> 48);
            int selectionKeyLow = (int) ((selectionKey << 32) >>> 32);
            long refreshKey = key ^ 0x719a8f33b412L;
            int refreshKeyHigh = (int) (refreshKey >>> 48);
            int refreshKeyMid = (int) ((refreshKey << 16) >>> 48);
            int refreshKeyLow = (int) ((refreshKey << 32) >>> 32);
            int guard = FeatureFlags.guardFlag();
            Object previous = list;
            if (guard == 0) {
                ClientSession owner = (ClientSession) CodeWithMeReflection.field(-518896046670451378L, key).get(this);
                Object[] selectionArgs = CodeWithMeReflection.args((short) selectionKeyHigh, CodeWithMeReflection.field(-473785701395975258L, key).get(null), (char) selectionKeyMid, selectionKeyLow);
                Method currentSelection = CodeWithMeReflection.method(-562724560875072342L, key);
                try {
                    previous = currentSelection.invoke(owner, selectionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Session session = (Session) previous;
            ((DefaultListModel) CodeWithMeReflection.field(-434126197571153817L, key).get(this)).clear();
            ((DefaultListModel) CodeWithMeReflection.field(-434126197571153817L, key).get(this)).addAll(list);
            Object listComponent = CodeWithMeReflection.field(-434061821265410723L, key).get(this);
            Object[] refreshArgs = CodeWithMeReflection.args((short) refreshKeyHigh, (char) refreshKeyMid, refreshKeyLow);
            Method refresh = CodeWithMeReflection.method(-433931235044818378L, key);
            try {
                refresh.invoke(listComponent, refreshArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean found;
            resolve:
            {
                Object value = session;
                if (key > 0L) {
                    if (session != null) {
                        Object[] containsArgs = CodeWithMeReflection.args(session);
                        Method contains = CodeWithMeReflection.method(-549780203094150233L, key);
                        try {
                            found = (Boolean) contains.invoke(list, containsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (guard != 0 || key < 0L) {
                            break resolve;
                        }
                        if (found) {
                            ((LicenseList) CodeWithMeReflection.field(-434061821265410723L, key).get(this)).setSelectedValue(session, true);
                            if (guard == 0) {
                                return;
                            }
                        }
                    }
                    Object[] queryArgs = CodeWithMeReflection.noArgs();
                    Method queryList = CodeWithMeReflection.method(-303780201254288054L, key);
                    try {
                        value = queryList.invoke(list, queryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                found = (Boolean) value;
            }
            if (!found) {
                ((LicenseList) CodeWithMeReflection.field(-434061821265410723L, key).get(this)).setSelectedIndex(0);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void selectItem(@Nullable long key, @Nullable Session session) {
        try {
            Object target = session;
            if (key >= 0L) {
                if (session == null) {
                    return;
                }
                target = CodeWithMeReflection.field(-1641579213262645869L, key).get(this);
            }
            ((LicenseList) target).setSelectedValue(session, true);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void rebuildPanel(@Nullable long key, @Nullable ComponentHolder componentHolder) {
        try {
            long componentKey = key ^ 0x1a154468a8b1L;
            ((JPanel) CodeWithMeReflection.field(5772406606047598872L, key).get(this)).removeAll();
            int enabled = FeatureFlags.enabledFlag();
            GroupLayout groupLayout = new GroupLayout((JPanel) CodeWithMeReflection.field(5772406606047598872L, key).get(this));
            ((JPanel) CodeWithMeReflection.field(5772406606047598872L, key).get(this)).setLayout(groupLayout);
            GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            horizontalGroup.addGap(JBUI.scale(20));
            verticalGroup.addGap(JBUI.scale(20));
            if (enabled == 0) {
                return;
            }
            Object target = componentHolder;
            if (key > 0L) {
                if (componentHolder != null) {
                    Object[] componentArgs = CodeWithMeReflection.args(componentHolder, CodeWithMeReflection.field(5772135257598521803L, key).get(this), componentKey, CodeWithMeReflection.field(5772065742504220875L, key).get(this));
                    Method createComponent = CodeWithMeReflection.method(5829807799716163783L, key);
                    FeatureFlags component;
                    try {
                        component = (FeatureFlags) createComponent.invoke(null, componentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    horizontalGroup.addComponent(component);
                    verticalGroup.addComponent(component);
                }
                verticalGroup.addGap(JBUI.scale(8));
                ((JPanel) CodeWithMeReflection.field(5772406606047598872L, key).get(this)).revalidate();
                target = CodeWithMeReflection.field(5772406606047598872L, key).get(this);
            }
            ((JPanel) target).repaint();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decrypts an entry of the string table once and caches it
    private static String decryptString(int id, int key, int salt) {
        int index = (id ^ salt ^ 0x4f82) & 0xffff;
        if (ds[index] == null) {
            char[] chars = s[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 143;
                    break;
                case 1:
                    seed = 57;
                    break;
                case 2:
                    seed = 172;
                    break;
                case 3:
                    seed = 187;
                    break;
                case 4:
                    seed = 136;
                    break;
                case 5:
                    seed = 37;
                    break;
                case 6:
                    seed = 13;
                    break;
                case 7:
                    seed = 48;
                    break;
                case 8:
                    seed = 194;
                    break;
                case 9:
                    seed = 97;
                    break;
                case 10:
                    seed = 169;
                    break;
                case 11:
                    seed = 255;
                    break;
                case 12:
                    seed = 159;
                    break;
                case 13:
                    seed = 200;
                    break;
                case 14:
                    seed = 81;
                    break;
                case 15:
                    seed = 89;
                    break;
                case 16:
                    seed = 219;
                    break;
                case 17:
                    seed = 204;
                    break;
                case 18:
                    seed = 70;
                    break;
                case 19:
                    seed = 108;
                    break;
                case 20:
                    seed = 87;
                    break;
                case 21:
                    seed = 69;
                    break;
                case 22:
                    seed = 210;
                    break;
                case 23:
                    seed = 125;
                    break;
                case 24:
                    seed = 156;
                    break;
                case 25:
                    seed = 61;
                    break;
                case 26:
                    seed = 78;
                    break;
                case 27:
                    seed = 86;
                    break;
                case 28:
                    seed = 18;
                    break;
                case 29:
                    seed = 176;
                    break;
                case 30:
                    seed = 85;
                    break;
                case 31:
                    seed = 34;
                    break;
                case 32:
                    seed = 9;
                    break;
                case 33:
                    seed = 161;
                    break;
                case 34:
                    seed = 80;
                    break;
                case 35:
                    seed = 3;
                    break;
                case 36:
                    seed = 193;
                    break;
                case 37:
                    seed = 45;
                    break;
                case 38:
                    seed = 128;
                    break;
                case 39:
                    seed = 220;
                    break;
                case 40:
                    seed = 38;
                    break;
                case 41:
                    seed = 110;
                    break;
                case 42:
                    seed = 84;
                    break;
                case 43:
                    seed = 93;
                    break;
                case 44:
                    seed = 239;
                    break;
                case 45:
                    seed = 167;
                    break;
                case 46:
                    seed = 96;
                    break;
                case 47:
                    seed = 106;
                    break;
                case 48:
                    seed = 6;
                    break;
                case 49:
                    seed = 251;
                    break;
                case 50:
                    seed = 60;
                    break;
                case 51:
                    seed = 140;
                    break;
                case 52:
                    seed = 142;
                    break;
                case 53:
                    seed = 229;
                    break;
                case 54:
                    seed = 157;
                    break;
                case 55:
                    seed = 56;
                    break;
                case 56:
                    seed = 212;
                    break;
                case 57:
                    seed = 8;
                    break;
                case 58:
                    seed = 134;
                    break;
                case 59:
                    seed = 14;
                    break;
                case 60:
                    seed = 173;
                    break;
                case 61:
                    seed = 248;
                    break;
                case 62:
                    seed = 165;
                    break;
                case 63:
                    seed = 247;
                    break;
                case 64:
                    seed = 207;
                    break;
                case 65:
                    seed = 88;
                    break;
                case 66:
                    seed = 47;
                    break;
                case 67:
                    seed = 224;
                    break;
                case 68:
                    seed = 242;
                    break;
                case 69:
                    seed = 235;
                    break;
                case 70:
                    seed = 67;
                    break;
                case 71:
                    seed = 5;
                    break;
                case 72:
                    seed = 241;
                    break;
                case 73:
                    seed = 179;
                    break;
                case 74:
                    seed = 32;
                    break;
                case 75:
                    seed = 76;
                    break;
                case 76:
                    seed = 50;
                    break;
                case 77:
                    seed = 162;
                    break;
                case 78:
                    seed = 109;
                    break;
                case 79:
                    seed = 35;
                    break;
                case 80:
                    seed = 99;
                    break;
                case 81:
                    seed = 181;
                    break;
                case 82:
                    seed = 66;
                    break;
                case 83:
                    seed = 73;
                    break;
                case 84:
                    seed = 90;
                    break;
                case 85:
                    seed = 185;
                    break;
                case 86:
                    seed = 65;
                    break;
                case 87:
                    seed = 44;
                    break;
                case 88:
                    seed = 252;
                    break;
                case 89:
                    seed = 41;
                    break;
                case 90:
                    seed = 174;
                    break;
                case 91:
                    seed = 198;
                    break;
                case 92:
                    seed = 79;
                    break;
                case 93:
                    seed = 118;
                    break;
                case 94:
                    seed = 164;
                    break;
                case 95:
                    seed = 170;
                    break;
                case 96:
                    seed = 63;
                    break;
                case 97:
                    seed = 141;
                    break;
                case 98:
                    seed = 30;
                    break;
                case 99:
                    seed = 129;
                    break;
                case 100:
                    seed = 28;
                    break;
                case 101:
                    seed = 12;
                    break;
                case 102:
                    seed = 103;
                    break;
                case 103:
                    seed = 17;
                    break;
                case 104:
                    seed = 133;
                    break;
                case 105:
                    seed = 175;
                    break;
                case 106:
                    seed = 152;
                    break;
                case 107:
                    seed = 223;
                    break;
                case 108:
                    seed = 4;
                    break;
                case 109:
                    seed = 234;
                    break;
                case 110:
                    seed = 240;
                    break;
                case 111:
                    seed = 166;
                    break;
                case 112:
                    seed = 15;
                    break;
                case 113:
                    seed = 82;
                    break;
                case 114:
                    seed = 33;
                    break;
                case 115:
                    seed = 246;
                    break;
                case 116:
                    seed = 46;
                    break;
                case 117:
                    seed = 215;
                    break;
                case 118:
                    seed = 150;
                    break;
                case 119:
                    seed = 163;
                    break;
                case 120:
                    seed = 188;
                    break;
                case 121:
                    seed = 95;
                    break;
                case 122:
                    seed = 145;
                    break;
                case 123:
                    seed = 218;
                    break;
                case 124:
                    seed = 137;
                    break;
                case 125:
                    seed = 71;
                    break;
                case 126:
                    seed = 139;
                    break;
                case 127:
                    seed = 1;
                    break;
                case 128:
                    seed = 138;
                    break;
                case 129:
                    seed = 225;
                    break;
                case 130:
                    seed = 244;
                    break;
                case 131:
                    seed = 196;
                    break;
                case 132:
                    seed = 238;
                    break;
                case 133:
                    seed = 92;
                    break;
                case 134:
                    seed = 23;
                    break;
                case 135:
                    seed = 245;
                    break;
                case 136:
                    seed = 39;
                    break;
                case 137:
                    seed = 55;
                    break;
                case 138:
                    seed = 75;
                    break;
                case 139:
                    seed = 216;
                    break;
                case 140:
                    seed = 135;
                    break;
                case 141:
                    seed = 154;
                    break;
                case 142:
                    seed = 0;
                    break;
                case 143:
                    seed = 232;
                    break;
                case 144:
                    seed = 155;
                    break;
                case 145:
                    seed = 217;
                    break;
                case 146:
                    seed = 250;
                    break;
                case 147:
                    seed = 243;
                    break;
                case 148:
                    seed = 190;
                    break;
                case 149:
                    seed = 197;
                    break;
                case 150:
                    seed = 58;
                    break;
                case 151:
                    seed = 226;
                    break;
                case 152:
                    seed = 51;
                    break;
                case 153:
                    seed = 54;
                    break;
                case 154:
                    seed = 189;
                    break;
                case 155:
                    seed = 100;
                    break;
                case 156:
                    seed = 101;
                    break;
                case 157:
                    seed = 199;
                    break;
                case 158:
                    seed = 40;
                    break;
                case 159:
                    seed = 144;
                    break;
                case 160:
                    seed = 131;
                    break;
                case 161:
                    seed = 43;
                    break;
                case 162:
                    seed = 203;
                    break;
                case 163:
                    seed = 74;
                    break;
                case 164:
                    seed = 36;
                    break;
                case 165:
                    seed = 49;
                    break;
                case 166:
                    seed = 72;
                    break;
                case 167:
                    seed = 171;
                    break;
                case 168:
                    seed = 183;
                    break;
                case 169:
                    seed = 253;
                    break;
                case 170:
                    seed = 25;
                    break;
                case 171:
                    seed = 119;
                    break;
                case 172:
                    seed = 186;
                    break;
                case 173:
                    seed = 24;
                    break;
                case 174:
                    seed = 19;
                    break;
                case 175:
                    seed = 153;
                    break;
                case 176:
                    seed = 168;
                    break;
                case 177:
                    seed = 177;
                    break;
                case 178:
                    seed = 27;
                    break;
                case 179:
                    seed = 107;
                    break;
                case 180:
                    seed = 228;
                    break;
                case 181:
                    seed = 192;
                    break;
                case 182:
                    seed = 26;
                    break;
                case 183:
                    seed = 230;
                    break;
                case 184:
                    seed = 227;
                    break;
                case 185:
                    seed = 114;
                    break;
                case 186:
                    seed = 64;
                    break;
                case 187:
                    seed = 83;
                    break;
                case 188:
                    seed = 127;
                    break;
                case 189:
                    seed = 111;
                    break;
                case 190:
                    seed = 62;
                    break;
                case 191:
                    seed = 191;
                    break;
                case 192:
                    seed = 7;
                    break;
                case 193:
                    seed = 233;
                    break;
                case 194:
                    seed = 21;
                    break;
                case 195:
                    seed = 222;
                    break;
                case 196:
                    seed = 202;
                    break;
                case 197:
                    seed = 214;
                    break;
                case 198:
                    seed = 98;
                    break;
                case 199:
                    seed = 121;
                    break;
                case 200:
                    seed = 91;
                    break;
                case 201:
                    seed = 146;
                    break;
                case 202:
                    seed = 213;
                    break;
                case 203:
                    seed = 236;
                    break;
                case 204:
                    seed = 2;
                    break;
                case 205:
                    seed = 249;
                    break;
                case 206:
                    seed = 124;
                    break;
                case 207:
                    seed = 29;
                    break;
                case 208:
                    seed = 20;
                    break;
                case 209:
                    seed = 102;
                    break;
                case 210:
                    seed = 112;
                    break;
                case 211:
                    seed = 208;
                    break;
                case 212:
                    seed = 149;
                    break;
                case 213:
                    seed = 147;
                    break;
                case 214:
                    seed = 117;
                    break;
                case 215:
                    seed = 130;
                    break;
                case 216:
                    seed = 254;
                    break;
                case 217:
                    seed = 201;
                    break;
                case 218:
                    seed = 10;
                    break;
                case 219:
                    seed = 120;
                    break;
                case 220:
                    seed = 42;
                    break;
                case 221:
                    seed = 105;
                    break;
                case 222:
                    seed = 184;
                    break;
                case 223:
                    seed = 231;
                    break;
                case 224:
                    seed = 158;
                    break;
                case 225:
                    seed = 182;
                    break;
                case 226:
                    seed = 180;
                    break;
                case 227:
                    seed = 211;
                    break;
                case 228:
                    seed = 160;
                    break;
                case 229:
                    seed = 53;
                    break;
                case 230:
                    seed = 148;
                    break;
                case 231:
                    seed = 52;
                    break;
                case 232:
                    seed = 22;
                    break;
                case 233:
                    seed = 237;
                    break;
                case 234:
                    seed = 31;
                    break;
                case 235:
                    seed = 59;
                    break;
                case 236:
                    seed = 11;
                    break;
                case 237:
                    seed = 178;
                    break;
                case 238:
                    seed = 104;
                    break;
                case 239:
                    seed = 206;
                    break;
                case 240:
                    seed = 77;
                    break;
                case 241:
                    seed = 16;
                    break;
                case 242:
                    seed = 126;
                    break;
                case 243:
                    seed = 68;
                    break;
                case 244:
                    seed = 113;
                    break;
                case 245:
                    seed = 123;
                    break;
                case 246:
                    seed = 115;
                    break;
                case 247:
                    seed = 151;
                    break;
                case 248:
                    seed = 195;
                    break;
                case 249:
                    seed = 205;
                    break;
                case 250:
                    seed = 94;
                    break;
                case 251:
                    seed = 122;
                    break;
                case 252:
                    seed = 116;
                    break;
                case 253:
                    seed = 221;
                    break;
                case 254:
                    seed = 209;
                    break;
                default:
                    seed = 132;
                    break;
            }
            int mixed = key ^ salt;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            ds[index] = new String(chars).intern();
        }
        return ds[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Unpacks the encrypted string table
    static {
        String[] table = new String[9];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '"';
        int offset = -1;
        unpack:
        while (true) {
            int key = 126;
            String segment = packed.substring(++offset, offset + segmentLength);
            int pass = -1;
            while (true) {
                char[] chars = segment.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 53;
                            break;
                        case 1:
                            mask = 54;
                            break;
                        case 2:
                            mask = 59;
                            break;
                        case 3:
                            mask = 29;
                            break;
                        case 4:
                            mask = 89;
                            break;
                        case 5:
                            mask = 61;
                            break;
                        default:
                            mask = 21;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                String value = new String(chars).intern();
                switch (pass) {
                    case 0:
                        table[count++] = value;
                        if ((offset += segmentLength) < packedLength) {
                            segmentLength = packed.charAt(offset);
                            break;
                        }
                        s = table;
                        ds = new String[9];
                        break unpack;
                    default:
                        table[count++] = value;
                        if ((offset += segmentLength) < packedLength) {
                            segmentLength = packed.charAt(offset);
                            continue unpack;
                        }
                        packed = "";
                        packedLength = "".length();
                        segmentLength = '\u0006';
                        offset = -1;
                        break;
                }
                key = 9;
                segment = packed.substring(++offset, offset + segmentLength);
                pass = 0;
            }
        }
    }
}
