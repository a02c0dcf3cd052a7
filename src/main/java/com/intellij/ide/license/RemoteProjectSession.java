package com.intellij.ide.license;

import com.intellij.ide.license.BuildInfoSource;
import com.intellij.ide.license.Channel;
import com.intellij.ide.license.Description;
import com.intellij.ide.license.ProductInfo;
import com.intellij.ide.license.Session;
import com.intellij.ide.license.project.ItemDescriptor;
import com.intellij.ide.license.plugin.ProjectItem;
import com.intellij.ide.license.plugin.ProjectSource;
import com.intellij.ide.consent.ApplicationListener;
import com.intellij.ide.consent.ErrorDialogs;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through CodeWithMeReflection by numeric keys.
public class RemoteProjectSession extends AbstractRemoteSession {
    private final Channel session;
    private final BuildInfoSource lifecycle;
    private final ProductInfo projectModel;
    private final BiConsumer<? super Project, Boolean> projectOpener;
    private final BiConsumer<? super Project, ? super LicensingFacade> licenseHandler;
    private final Future<? extends Project> projectFuture;
    private final Session context;
    private final String clientId;
    private final File projectFile;
    private final Collection<ProjectItem> items;
    private final String projectName;
    private volatile boolean disposing;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Fills the encoded string table read by decode().
    static {
        String[] decoded = new String[13];
        int decodedCount = 0;
        String encoded = "";
        int encodedLength = ""
                .length();
        char chunkLength = '\u0015';
        int pos = -1;
        chunks: while (true) {
            int seed = 63;
            pos++;
            String chunk = encoded.substring(pos, pos + chunkLength);
            int nextState = -1;
            while (true) {
                int state = nextState;
                int stateCopy = nextState;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int chunkSeed = seed;
                int finishing;
                if (charCount <= 1) {
                    finishing = 0;
                } else {
                    finishing = 1;
                }
                while (true) {
                    if (finishing != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedCopy = chunkSeed;
                        limit = limitCopy;
                        if (limitCopy <= index) {
                            String value = new String(buffer).intern();
                            int limitValue = limit;
                            switch (state) {
                                case 0:
                                    decoded[decodedCount++] = value;
                                    if ((pos += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(pos);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    decodedStrings = new String[13];
                                    break chunks;
                                default:
                                    decoded[decodedCount++] = value;
                                    if ((pos += chunkLength) < encodedLength) {
                                        chunkLength = encoded.charAt(pos);
                                        continue chunks;
                                    }
                                    encoded = "";
                                    encodedLength = "".length();
                                    chunkLength = '\u0006';
                                    pos = -1;
                                    break;
                            }
                            seed = 6;
                            pos++;
                            chunk = encoded.substring(pos, pos + chunkLength);
                            nextState = 0;
                            break;
                        }
                        finishing = 0;
                        continue;
                    }
                    int xorSeed = chunkSeed;
                    char[] target = buffer;
                    int targetIndex = index;
                    while (true) {
                        char[] targetCopy = target;
                        int position = targetIndex;
                        int currentSeed = xorSeed;
                        char original = target[targetIndex];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 72;
                                break;
                            case 1:
                                mask = 104;
                                break;
                            case 2:
                                mask = 90;
                                break;
                            case 3:
                                mask = 101;
                                break;
                            case 4:
                                mask = 125;
                                break;
                            case 5:
                                mask = 89;
                                break;
                            default:
                                mask = 68;
                                break;
                        }
                        targetCopy[position] = (char) (original ^ (currentSeed ^ mask));
                        index++;
                        if (chunkSeed != 0) {
                            finishing = 1;
                            break;
                        }
                        xorSeed = chunkSeed;
                        target = buffer;
                        targetIndex = chunkSeed;
                    }
                }
            }
        }
    }

    private static Throwable passThrough(Throwable failure) {
        return failure;
    }

    // Decodes and caches one entry of the string table.
    private static String decode(int first, int second, int salt) {
        int slot = (first ^ salt ^ 0xffff8095) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 167;
                    break;
                case 1:
                    seed = 123;
                    break;
                case 2:
                    seed = 141;
                    break;
                case 3:
                    seed = 31;
                    break;
                case 4:
                    seed = 35;
                    break;
                case 5:
                    seed = 199;
                    break;
                case 6:
                    seed = 4;
                    break;
                case 7:
                    seed = 37;
                    break;
                case 8:
                    seed = 170;
                    break;
                case 9:
                    seed = 177;
                    break;
                case 10:
                    seed = 153;
                    break;
                case 11:
                    seed = 231;
                    break;
                case 12:
                    seed = 54;
                    break;
                case 13:
                    seed = 253;
                    break;
                case 14:
                    seed = 86;
                    break;
                case 15:
                    seed = 89;
                    break;
                case 16:
                    seed = 19;
                    break;
                case 17:
                    seed = 94;
                    break;
                case 18:
                    seed = 85;
                    break;
                case 19:
                    seed = 235;
                    break;
                case 20:
                    seed = 180;
                    break;
                case 21:
                    seed = 62;
                    break;
                case 22:
                    seed = 130;
                    break;
                case 23:
                    seed = 101;
                    break;
                case 24:
                    seed = 64;
                    break;
                case 25:
                    seed = 211;
                    break;
                case 26:
                    seed = 182;
                    break;
                case 27:
                    seed = 44;
                    break;
                case 28:
                    seed = 110;
                    break;
                case 29:
                    seed = 6;
                    break;
                case 30:
                    seed = 198;
                    break;
                case 31:
                    seed = 2;
                    break;
                case 32:
                    seed = 8;
                    break;
                case 33:
                    seed = 51;
                    break;
                case 34:
                    seed = 132;
                    break;
                case 35:
                    seed = 102;
                    break;
                case 36:
                    seed = 92;
                    break;
                case 37:
                    seed = 66;
                    break;
                case 38:
                    seed = 229;
                    break;
                case 39:
                    seed = 24;
                    break;
                case 40:
                    seed = 74;
                    break;
                case 41:
                    seed = 120;
                    break;
                case 42:
                    seed = 186;
                    break;
                case 43:
                    seed = 83;
                    break;
                case 44:
                    seed = 210;
                    break;
                case 45:
                    seed = 118;
                    break;
                case 46:
                    seed = 117;
                    break;
                case 47:
                    seed = 243;
                    break;
                case 48:
                    seed = 145;
                    break;
                case 49:
                    seed = 49;
                    break;
                case 50:
                    seed = 254;
                    break;
                case 51:
                    seed = 12;
                    break;
                case 52:
                    seed = 223;
                    break;
                case 53:
                    seed = 160;
                    break;
                case 54:
                    seed = 81;
                    break;
                case 55:
                    seed = 207;
                    break;
                case 56:
                    seed = 48;
                    break;
                case 57:
                    seed = 28;
                    break;
                case 58:
                    seed = 43;
                    break;
                case 59:
                    seed = 68;
                    break;
                case 60:
                    seed = 163;
                    break;
                case 61:
                    seed = 134;
                    break;
                case 62:
                    seed = 193;
                    break;
                case 63:
                    seed = 202;
                    break;
                case 64:
                    seed = 78;
                    break;
                case 65:
                    seed = 22;
                    break;
                case 66:
                    seed = 192;
                    break;
                case 67:
                    seed = 47;
                    break;
                case 68:
                    seed = 197;
                    break;
                case 69:
                    seed = 21;
                    break;
                case 70:
                    seed = 201;
                    break;
                case 71:
                    seed = 10;
                    break;
                case 72:
                    seed = 234;
                    break;
                case 73:
                    seed = 232;
                    break;
                case 74:
                    seed = 17;
                    break;
                case 75:
                    seed = 61;
                    break;
                case 76:
                    seed = 76;
                    break;
                case 77:
                    seed = 70;
                    break;
                case 78:
                    seed = 206;
                    break;
                case 79:
                    seed = 176;
                    break;
                case 80:
                    seed = 158;
                    break;
                case 81:
                    seed = 42;
                    break;
                case 82:
                    seed = 147;
                    break;
                case 83:
                    seed = 146;
                    break;
                case 84:
                    seed = 251;
                    break;
                case 85:
                    seed = 190;
                    break;
                case 86:
                    seed = 116;
                    break;
                case 87:
                    seed = 139;
                    break;
                case 88:
                    seed = 45;
                    break;
                case 89:
                    seed = 103;
                    break;
                case 90:
                    seed = 204;
                    break;
                case 91:
                    seed = 228;
                    break;
                case 92:
                    seed = 203;
                    break;
                case 93:
                    seed = 122;
                    break;
                case 94:
                    seed = 125;
                    break;
                case 95:
                    seed = 218;
                    break;
                case 96:
                    seed = 241;
                    break;
                case 97:
                    seed = 255;
                    break;
                case 98:
                    seed = 222;
                    break;
                case 99:
                    seed = 248;
                    break;
                case 100:
                    seed = 107;
                    break;
                case 101:
                    seed = 84;
                    break;
                case 102:
                    seed = 73;
                    break;
                case 103:
                    seed = 143;
                    break;
                case 104:
                    seed = 124;
                    break;
                case 105:
                    seed = 178;
                    break;
                case 106:
                    seed = 109;
                    break;
                case 107:
                    seed = 32;
                    break;
                case 108:
                    seed = 52;
                    break;
                case 109:
                    seed = 238;
                    break;
                case 110:
                    seed = 144;
                    break;
                case 111:
                    seed = 69;
                    break;
                case 112:
                    seed = 168;
                    break;
                case 113:
                    seed = 155;
                    break;
                case 114:
                    seed = 195;
                    break;
                case 115:
                    seed = 205;
                    break;
                case 116:
                    seed = 104;
                    break;
                case 117:
                    seed = 196;
                    break;
                case 118:
                    seed = 133;
                    break;
                case 119:
                    seed = 88;
                    break;
                case 120:
                    seed = 173;
                    break;
                case 121:
                    seed = 57;
                    break;
                case 122:
                    seed = 137;
                    break;
                case 123:
                    seed = 90;
                    break;
                case 124:
                    seed = 0;
                    break;
                case 125:
                    seed = 131;
                    break;
                case 126:
                    seed = 63;
                    break;
                case 127:
                    seed = 72;
                    break;
                case 128:
                    seed = 169;
                    break;
                case 129:
                    seed = 1;
                    break;
                case 130:
                    seed = 156;
                    break;
                case 131:
                    seed = 121;
                    break;
                case 132:
                    seed = 20;
                    break;
                case 133:
                    seed = 142;
                    break;
                case 134:
                    seed = 151;
                    break;
                case 135:
                    seed = 135;
                    break;
                case 136:
                    seed = 179;
                    break;
                case 137:
                    seed = 208;
                    break;
                case 138:
                    seed = 36;
                    break;
                case 139:
                    seed = 172;
                    break;
                case 140:
                    seed = 99;
                    break;
                case 141:
                    seed = 200;
                    break;
                case 142:
                    seed = 50;
                    break;
                case 143:
                    seed = 247;
                    break;
                case 144:
                    seed = 127;
                    break;
                case 145:
                    seed = 217;
                    break;
                case 146:
                    seed = 221;
                    break;
                case 147:
                    seed = 108;
                    break;
                case 148:
                    seed = 114;
                    break;
                case 149:
                    seed = 187;
                    break;
                case 150:
                    seed = 157;
                    break;
                case 151:
                    seed = 30;
                    break;
                case 152:
                    seed = 96;
                    break;
                case 153:
                    seed = 162;
                    break;
                case 154:
                    seed = 97;
                    break;
                case 155:
                    seed = 230;
                    break;
                case 156:
                    seed = 16;
                    break;
                case 157:
                    seed = 105;
                    break;
                case 158:
                    seed = 191;
                    break;
                case 159:
                    seed = 126;
                    break;
                case 160:
                    seed = 184;
                    break;
                case 161:
                    seed = 98;
                    break;
                case 162:
                    seed = 175;
                    break;
                case 163:
                    seed = 149;
                    break;
                case 164:
                    seed = 26;
                    break;
                case 165:
                    seed = 53;
                    break;
                case 166:
                    seed = 29;
                    break;
                case 167:
                    seed = 242;
                    break;
                case 168:
                    seed = 224;
                    break;
                case 169:
                    seed = 13;
                    break;
                case 170:
                    seed = 56;
                    break;
                case 171:
                    seed = 115;
                    break;
                case 172:
                    seed = 3;
                    break;
                case 173:
                    seed = 174;
                    break;
                case 174:
                    seed = 38;
                    break;
                case 175:
                    seed = 138;
                    break;
                case 176:
                    seed = 246;
                    break;
                case 177:
                    seed = 95;
                    break;
                case 178:
                    seed = 250;
                    break;
                case 179:
                    seed = 249;
                    break;
                case 180:
                    seed = 14;
                    break;
                case 181:
                    seed = 154;
                    break;
                case 182:
                    seed = 136;
                    break;
                case 183:
                    seed = 129;
                    break;
                case 184:
                    seed = 183;
                    break;
                case 185:
                    seed = 237;
                    break;
                case 186:
                    seed = 227;
                    break;
                case 187:
                    seed = 100;
                    break;
                case 188:
                    seed = 59;
                    break;
                case 189:
                    seed = 188;
                    break;
                case 190:
                    seed = 194;
                    break;
                case 191:
                    seed = 171;
                    break;
                case 192:
                    seed = 219;
                    break;
                case 193:
                    seed = 75;
                    break;
                case 194:
                    seed = 185;
                    break;
                case 195:
                    seed = 240;
                    break;
                case 196:
                    seed = 166;
                    break;
                case 197:
                    seed = 79;
                    break;
                case 198:
                    seed = 111;
                    break;
                case 199:
                    seed = 152;
                    break;
                case 200:
                    seed = 82;
                    break;
                case 201:
                    seed = 33;
                    break;
                case 202:
                    seed = 93;
                    break;
                case 203:
                    seed = 245;
                    break;
                case 204:
                    seed = 9;
                    break;
                case 205:
                    seed = 80;
                    break;
                case 206:
                    seed = 5;
                    break;
                case 207:
                    seed = 252;
                    break;
                case 208:
                    seed = 58;
                    break;
                case 209:
                    seed = 18;
                    break;
                case 210:
                    seed = 209;
                    break;
                case 211:
                    seed = 165;
                    break;
                case 212:
                    seed = 34;
                    break;
                case 213:
                    seed = 41;
                    break;
                case 214:
                    seed = 239;
                    break;
                case 215:
                    seed = 181;
                    break;
                case 216:
                    seed = 150;
                    break;
                case 217:
                    seed = 236;
                    break;
                case 218:
                    seed = 119;
                    break;
                case 219:
                    seed = 71;
                    break;
                case 220:
                    seed = 55;
                    break;
                case 221:
                    seed = 65;
                    break;
                case 222:
                    seed = 215;
                    break;
                case 223:
                    seed = 164;
                    break;
                case 224:
                    seed = 39;
                    break;
                case 225:
                    seed = 40;
                    break;
                case 226:
                    seed = 225;
                    break;
                case 227:
                    seed = 244;
                    break;
                case 228:
                    seed = 106;
                    break;
                case 229:
                    seed = 220;
                    break;
                case 230:
                    seed = 148;
                    break;
                case 231:
                    seed = 60;
                    break;
                case 232:
                    seed = 214;
                    break;
                case 233:
                    seed = 212;
                    break;
                case 234:
                    seed = 161;
                    break;
                case 235:
                    seed = 140;
                    break;
                case 236:
                    seed = 11;
                    break;
                case 237:
                    seed = 27;
                    break;
                case 238:
                    seed = 113;
                    break;
                case 239:
                    seed = 23;
                    break;
                case 240:
                    seed = 46;
                    break;
                case 241:
                    seed = 25;
                    break;
                case 242:
                    seed = 233;
                    break;
                case 243:
                    seed = 226;
                    break;
                case 244:
                    seed = 216;
                    break;
                case 245:
                    seed = 91;
                    break;
                case 246:
                    seed = 128;
                    break;
                case 247:
                    seed = 189;
                    break;
                case 248:
                    seed = 15;
                    break;
                case 249:
                    seed = 67;
                    break;
                case 250:
                    seed = 7;
                    break;
                case 251:
                    seed = 77;
                    break;
                case 252:
                    seed = 159;
                    break;
                case 253:
                    seed = 112;
                    break;
                case 254:
                    seed = 213;
                    break;
                default:
                    seed = 87;
                    break;
            }
            int base = seed;
            int mixed;
            int evenKey = ((mixed = second ^ salt) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int at = position;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    public RemoteProjectSession(Session context, int level, String clientId, Collection projectItems, String projectId,
            Future projectFuture, BiConsumer projectOpener, long key, @NotNull BiConsumer licenseHandler,
            @NotNull File projectFile) {
        super((short) (int) ((key ^ 0x44f92365a207L) >>> 48), new SessionFactory(() -> null),
                (char) (int) ((key ^ 0x44f92365a207L) << 16 >>> 48), (int) ((key ^ 0x44f92365a207L) << 32 >>> 32));
        long lifecycleKey = key ^ 0x4988ef0c0bc5L;
        long sessionKey = key ^ 0x529f41eb5596L;
        long titleKey = key ^ 0x5889259aa507L;
        long sourceKey = key ^ 0x2182cd3d4201L;
        long modelKey = key ^ 0x12228f320291L;
        if (projectFile == null) {
            throwIllegalState(0);
        }
        try {
            CodeWithMeReflection.field(6714821040723390110L, key).setBoolean(this, true);
            this.context = context;
            this.projectName = projectId;
            Object[] copyArgs = CodeWithMeReflection.arguments(projectItems);
            Method copyMethod = CodeWithMeReflection.method(6785183464123746320L, key);
            Collection copiedItems;
            try {
                copiedItems = (Collection) copyMethod.invoke(null, copyArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            this.items = copiedItems;
            this.projectFuture = projectFuture;
            this.clientId = clientId;
            this.projectFile = projectFile;
            this.lifecycle = new BuildInfoImpl(context, lifecycleKey, clientId, level);
            this.session = new Channel(context, sessionKey);
            Object[] titleArgs = CodeWithMeReflection.arguments(titleKey);
            Method titleMethod = CodeWithMeReflection.method(6773801605912700591L, key);
            String title;
            try {
                title = (String) titleMethod.invoke(context, titleArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            this.projectModel = new ErrorDialogs(new ProjectSource(sourceKey, title), modelKey);
            this.projectOpener = projectOpener;
            this.licenseHandler = licenseHandler;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected final void onStart(long key) {
        try {
            Object[] args = CodeWithMeReflection.arguments(false, key ^ 0x347c50f0b799L);
            Method method = CodeWithMeReflection.method(6519536241683680075L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected final void onStop(long key) {
        try {
            Object[] args = CodeWithMeReflection.arguments(true, key ^ 0x1eaaf0bc3408L);
            Method method = CodeWithMeReflection.method(-2744062723546691366L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void closeProject(boolean force, long key) {
        int[] flags = AbstractRemoteSession.controlFlags();
        try {
            Object future = CodeWithMeReflection.field(-1304636304848117602L, key).get(this);
            Object[] getArgs = CodeWithMeReflection.arguments(10L, TimeUnit.MILLISECONDS);
            Method getMethod = CodeWithMeReflection.method(-1248962471654383345L, key);
            Object result;
            try {
                result = getMethod.invoke(future, getArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Project project = (Project) result;
            Project checkedProject;
            try {
                checkedProject = project;
                if (flags == null) {
                    if (checkedProject == null) {
                        return;
                    }
                    checkedProject = project;
                }
            } catch (Throwable failure) {
                throw passThrough(failure);
            }
            if (!checkedProject.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                Application checkedApplication;
                try {
                    checkedApplication = application;
                    if (key < 0L) {
                        return;
                    }
                    if (flags == null) {
                        if (checkedApplication == null) {
                            return;
                        }
                        checkedApplication = application;
                    }
                } catch (Throwable failure) {
                    throw passThrough(failure);
                }
                Object[] laterArgs = CodeWithMeReflection.arguments((Runnable) () -> {
                    try {
                        long lambdaKey = 13636762058858L;
                        try {
                            if (!project.isDisposed()) {
                                Object opener = CodeWithMeReflection.field(-4413220318498914995L, lambdaKey).get(this);
                                Object[] acceptArgs = CodeWithMeReflection.arguments(project, Boolean.valueOf(force));
                                Method acceptMethod = CodeWithMeReflection.method(-4536136242442763940L, lambdaKey);
                                try {
                                    acceptMethod.invoke(opener, acceptArgs);
                                } catch (InvocationTargetException failure) {
                                    throw failure.getTargetException();
                                }
                            }
                            return;
                        } catch (IllegalArgumentException failure) {
                            throw passThrough(failure);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, ModalityState.nonModal());
                Method laterMethod = CodeWithMeReflection.method(-1237440772485607080L, key);
                Application receiver = checkedApplication;
                try {
                    laterMethod.invoke(receiver, laterArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
        } catch (Throwable ignored) {
            // failures while handing the project over are ignored
        }
    }

    @Override
    public void attach(@NotNull short keyHigh, char keyMiddle, @NotNull Description description, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long itemsKey = key ^ 0x4ed0de4fde0cL;
            int itemsHigh = (int) (itemsKey >>> 48);
            int itemsMiddle = (int) (itemsKey << 16 >>> 48);
            int itemsLow = (int) (itemsKey << 32 >>> 32);
            long collectKey = key ^ 0x7f8a013b725dL;
            long emptyKey = key ^ 0x42bec45b318bL;
            long delayKey = key ^ 0x254084504b6cL;
            int delayHigh = (int) (delayKey >>> 48);
            int delayMiddle = (int) (delayKey << 16 >>> 48);
            int delayLow = (int) (delayKey << 32 >>> 32);
            long scheduleKey = key ^ 0x19c848c44214L;
            long contextKey = key ^ 0x756a9d0db2aeL;
            int contextHigh = (int) (contextKey >>> 48);
            int contextMiddle = (int) (contextKey << 16 >>> 48);
            int contextLow = (int) (contextKey << 32 >>> 32);
            long connectKey = key ^ 0x526dfc4567b6L;
            int[] flags = AbstractRemoteSession.controlFlags();
            Throwable pending;
            failed: {
                Description target;
                checked: {
                    validated: {
                        IllegalArgumentException failure;
                        try {
                            target = description;
                            if (flags != null) {
                                break checked;
                            }
                            try {
                                if (target == null) {
                                    Object[] args = CodeWithMeReflection.arguments(3);
                                    Method method = CodeWithMeReflection.method(6250628367578072792L, key);
                                    try {
                                        method.invoke(null, args);
                                    } catch (InvocationTargetException cause) {
                                        throw cause.getTargetException();
                                    }
                                }
                                break validated;
                            } catch (IllegalArgumentException cause) {
                                failure = cause;
                            }
                        } catch (IllegalArgumentException cause) {
                            try {
                                throw passThrough(cause);
                            } catch (IllegalArgumentException problem) {
                                failure = problem;
                            }
                        }
                        throw passThrough(failure);
                    }
                    try {
                        target = description;
                    } catch (Throwable failure) {
                        pending = failure;
                        break failed;
                    }
                }
                try {
                    Object[] args = CodeWithMeReflection.noArguments();
                    Method method = CodeWithMeReflection.method(6165028441075030727L, key);
                    Description receiver = target;
                    try {
                        method.invoke(receiver, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                } catch (Throwable failure) {
                    pending = failure;
                    break failed;
                }
                Object[] args = CodeWithMeReflection.arguments((short) itemsHigh, (char) itemsMiddle, (Iterable<Object>) () -> {
                    try {
                        long lambdaKey = 24567332565506L;
                        Object[] lambdaArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(8119566638232177254L,
                                lambdaKey).get(this), lambdaKey ^ 0x6e9174d6da1eL);
                        Method lambdaMethod = CodeWithMeReflection.method(8352794041272876814L, lambdaKey);
                        Object source;
                        try {
                            source = lambdaMethod.invoke(null, lambdaArgs);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                        Object[] mapArgs = CodeWithMeReflection.arguments(source,
                                (Function<ProjectItem, ItemSession>) item -> {
                            try {
                                long itemKey = 131224707354727L;
                                long descriptorKey = itemKey ^ 0x58b36fe8e6a7L;
                                return new ItemSession(this, item, itemKey ^ 0x3af16d0f3affL,
                                        new ItemDescriptor((short) (int) (descriptorKey >>> 48), item,
                                        (String) CodeWithMeReflection.field(5966104801411422683L, itemKey).get(this),
                                        (char) (int) (descriptorKey << 16 >>> 48),
                                        (File) CodeWithMeReflection.field(5966015696155875707L, itemKey).get(this),
                                        (int) (descriptorKey << 32 >>> 32)));
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                        Method mapMethod = CodeWithMeReflection.method(8333397196815200208L, lambdaKey);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, itemsLow);
                Method method = CodeWithMeReflection.method(6187945544998718886L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object[] collectArgs = CodeWithMeReflection.arguments(true, null, collectKey);
                Method collectMethod = CodeWithMeReflection.method(6164721955471066152L, key);
                Collection sessions;
                try {
                    sessions = (Collection) collectMethod.invoke(this, collectArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
                Object current;
                InvocationTargetException failure;
                resolved: {
                    picked: {
                        IllegalArgumentException cause;
                        rejected: {
                            scheduling: {
                                IllegalArgumentException problem;
                                try {
                                    CodeWithMeReflection.field(6165095727471575918L, key).setBoolean(this, true);
                                    current = sessions;
                                    if (keyMiddle < '\0') {
                                        break resolved;
                                    }
                                    if (flags != null) {
                                        break picked;
                                    }
                                    try {
                                        Object[] stepArgs = CodeWithMeReflection.noArguments();
                                        Method stepMethod = CodeWithMeReflection.method(6169428366414520620L, key);
                                        Object holder = current;
                                        boolean empty;
                                        try {
                                            empty = (Boolean) stepMethod.invoke(holder, stepArgs);
                                        } catch (InvocationTargetException fault) {
                                            throw fault.getTargetException();
                                        }
                                        if (empty) {
                                            try {
                                                Object[] nextArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(6161781482287827599L,
                                                        key).get(null), emptyKey);
                                                Method nextMethod = CodeWithMeReflection.method(6187848129227244187L,
                                                        key);
                                                try {
                                                    nextMethod.invoke(this, nextArgs);
                                                } catch (InvocationTargetException fault) {
                                                    throw fault.getTargetException();
                                                }
                                                if (flags == null) {
                                                    return;
                                                }
                                            } catch (IllegalArgumentException fault) {
                                                cause = fault;
                                                break rejected;
                                            }
                                        }
                                        break scheduling;
                                    } catch (IllegalArgumentException fault) {
                                        problem = fault;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    try {
                                        throw passThrough(fault);
                                    } catch (IllegalArgumentException error) {
                                        problem = error;
                                    }
                                }
                                try {
                                    throw passThrough(problem);
                                } catch (IllegalArgumentException fault) {
                                    cause = fault;
                                    break rejected;
                                }
                            }
                            try {
                                Object holder = CodeWithMeReflection.field(6164596413377208230L, key).get(this);
                                Object[] stepArgs = CodeWithMeReflection.arguments((short) delayHigh, (char) delayMiddle, delayLow);
                                Method stepMethod = CodeWithMeReflection.method(6164841458831711413L, key);
                                long delay;
                                try {
                                    delay = (Long) stepMethod.invoke(null, stepArgs);
                                } catch (InvocationTargetException problem) {
                                    throw problem.getTargetException();
                                }
                                // the delay is kept between 5 seconds and 15 minutes
                                Object[] nextArgs = CodeWithMeReflection.arguments(Math.min(Math.max(5000L, delay),
                                        900000L), this, scheduleKey);
                                Method nextMethod = CodeWithMeReflection.method(6167648495627443988L, key);
                                try {
                                    nextMethod.invoke(holder, nextArgs);
                                } catch (InvocationTargetException problem) {
                                    throw problem.getTargetException();
                                }
                                Object[] iteratorArgs = CodeWithMeReflection.noArguments();
                                Method iteratorMethod = CodeWithMeReflection.method(6145435517781161971L, key);
                                Object iterator;
                                try {
                                    iterator = iteratorMethod.invoke(sessions, iteratorArgs);
                                } catch (InvocationTargetException problem) {
                                    throw problem.getTargetException();
                                }
                                Object[] firstArgs = CodeWithMeReflection.noArguments();
                                Method firstMethod = CodeWithMeReflection.method(6143320437390720316L, key);
                                try {
                                    current = firstMethod.invoke(iterator, firstArgs);
                                    break picked;
                                } catch (InvocationTargetException problem) {
                                    throw problem.getTargetException();
                                }
                            } catch (IllegalArgumentException problem) {
                                cause = problem;
                            }
                        }
                        throw passThrough(cause);
                    }
                    ItemSession itemSession = (ItemSession) current;
                    Object[] stepArgs = CodeWithMeReflection.arguments((short) contextHigh, (char) contextMiddle, contextLow);
                    Method stepMethod = CodeWithMeReflection.method(6162035505334684742L, key);
                    try {
                        current = stepMethod.invoke(itemSession, stepArgs);
                    } catch (InvocationTargetException cause) {
                        failure = cause;
                        throw failure.getTargetException();
                    }
                }
                Session itemContext;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    itemContext = (Session) current;
                } catch (InvocationTargetException cause) {
                    failure = cause;
                    throw failure.getTargetException();
                }
                Object[] stepArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(6250253824863738822L,
                        key).get(this), connectKey, (ApplicationListener) application -> {
                    try {
                        long lambdaKey = 93198006039028L;
                        Object[] lambdaArgs = CodeWithMeReflection.arguments(application, lambdaKey ^ 0x50c579908274L, itemContext, null);
                        Method lambdaMethod = CodeWithMeReflection.method(3469241168211068877L, lambdaKey);
                        try {
                            lambdaMethod.invoke(this, lambdaArgs);
                            return;
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method stepMethod = CodeWithMeReflection.method(6193102988274068242L, key);
                try {
                    stepMethod.invoke(null, stepArgs);
                    return;
                } catch (InvocationTargetException cause) {
                    throw cause.getTargetException();
                }
            }
            Object[] args = CodeWithMeReflection.arguments((short) itemsHigh, (char) itemsMiddle, (Iterable<Object>) () -> {
                try {
                    long lambdaKey = 24567332565506L;
                    Object[] lambdaArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(8119566638232177254L,
                            lambdaKey).get(this), lambdaKey ^ 0x6e9174d6da1eL);
                    Method lambdaMethod = CodeWithMeReflection.method(8352794041272876814L, lambdaKey);
                    Object source;
                    try {
                        source = lambdaMethod.invoke(null, lambdaArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                    Object[] mapArgs = CodeWithMeReflection.arguments(source, (Function<ProjectItem, ItemSession>) item -> {
                        try {
                            long itemKey = 131224707354727L;
                            long descriptorKey = itemKey ^ 0x58b36fe8e6a7L;
                            return new ItemSession(this, item, itemKey ^ 0x3af16d0f3affL,
                                    new ItemDescriptor((short) (int) (descriptorKey >>> 48), item,
                                    (String) CodeWithMeReflection.field(5966104801411422683L, itemKey).get(this),
                                    (char) (int) (descriptorKey << 16 >>> 48),
                                    (File) CodeWithMeReflection.field(5966015696155875707L, itemKey).get(this),
                                    (int) (descriptorKey << 32 >>> 32)));
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    });
                    Method mapMethod = CodeWithMeReflection.method(8333397196815200208L, lambdaKey);
                    try {
                        return (Iterator) mapMethod.invoke(null, mapArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, itemsLow);
            Method method = CodeWithMeReflection.method(6187945544998718886L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Object[] collectArgs = CodeWithMeReflection.arguments(true, null, collectKey);
            Method collectMethod = CodeWithMeReflection.method(6164721955471066152L, key);
            Collection sessions;
            try {
                sessions = (Collection) collectMethod.invoke(this, collectArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            finished: {
                Object current;
                InvocationTargetException failure;
                resolvedAgain: {
                    pickedAgain: {
                        IllegalArgumentException cause;
                        schedulingAgain: {
                            IllegalArgumentException problem;
                            rejectedAgain: {
                                try {
                                    CodeWithMeReflection.field(6165095727471575918L, key).setBoolean(this, true);
                                    current = sessions;
                                    if (keyLow < 0) {
                                        break resolvedAgain;
                                    }
                                    if (flags != null) {
                                        break pickedAgain;
                                    }
                                    Object[] stepArgs = CodeWithMeReflection.noArguments();
                                    Method stepMethod = CodeWithMeReflection.method(6169428366414520620L, key);
                                    Object holder = current;
                                    boolean empty;
                                    try {
                                        empty = (Boolean) stepMethod.invoke(holder, stepArgs);
                                    } catch (InvocationTargetException fault) {
                                        throw fault.getTargetException();
                                    }
                                    if (!empty) {
                                        break schedulingAgain;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    try {
                                        throw passThrough(fault);
                                    } catch (IllegalArgumentException error) {
                                        problem = error;
                                        break rejectedAgain;
                                    }
                                }
                                try {
                                    try {
                                        Object[] stepArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(6161781482287827599L,
                                                key).get(null), emptyKey);
                                        Method stepMethod = CodeWithMeReflection.method(6187848129227244187L, key);
                                        try {
                                            stepMethod.invoke(this, stepArgs);
                                        } catch (InvocationTargetException fault) {
                                            throw fault.getTargetException();
                                        }
                                        if (flags != null) {
                                            break schedulingAgain;
                                        }
                                        break finished;
                                    } catch (IllegalArgumentException fault) {
                                        problem = fault;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    cause = fault;
                                    throw passThrough(cause);
                                }
                            }
                            try {
                                throw passThrough(problem);
                            } catch (IllegalArgumentException fault) {
                                cause = fault;
                                throw passThrough(cause);
                            }
                        }
                        try {
                            Object holder = CodeWithMeReflection.field(6164596413377208230L, key).get(this);
                            Object[] stepArgs = CodeWithMeReflection.arguments((short) delayHigh, (char) delayMiddle, delayLow);
                            Method stepMethod = CodeWithMeReflection.method(6164841458831711413L, key);
                            long delay;
                            try {
                                delay = (Long) stepMethod.invoke(null, stepArgs);
                            } catch (InvocationTargetException problem) {
                                throw problem.getTargetException();
                            }
                            // the delay is kept between 5 seconds and 15 minutes
                            Object[] nextArgs = CodeWithMeReflection.arguments(Math.min(Math.max(5000L, delay),
                                    900000L), this, scheduleKey);
                            Method nextMethod = CodeWithMeReflection.method(6167648495627443988L, key);
                            try {
                                nextMethod.invoke(holder, nextArgs);
                            } catch (InvocationTargetException problem) {
                                throw problem.getTargetException();
                            }
                            Object[] iteratorArgs = CodeWithMeReflection.noArguments();
                            Method iteratorMethod = CodeWithMeReflection.method(6145435517781161971L, key);
                            Object iterator;
                            try {
                                iterator = iteratorMethod.invoke(sessions, iteratorArgs);
                            } catch (InvocationTargetException problem) {
                                throw problem.getTargetException();
                            }
                            Object[] firstArgs = CodeWithMeReflection.noArguments();
                            Method firstMethod = CodeWithMeReflection.method(6143320437390720316L, key);
                            try {
                                current = firstMethod.invoke(iterator, firstArgs);
                                break pickedAgain;
                            } catch (InvocationTargetException problem) {
                                throw problem.getTargetException();
                            }
                        } catch (IllegalArgumentException problem) {
                            cause = problem;
                        }
                        throw passThrough(cause);
                    }
                    ItemSession itemSession = (ItemSession) current;
                    Object[] stepArgs = CodeWithMeReflection.arguments((short) contextHigh, (char) contextMiddle, contextLow);
                    Method stepMethod = CodeWithMeReflection.method(6162035505334684742L, key);
                    try {
                        current = stepMethod.invoke(itemSession, stepArgs);
                    } catch (InvocationTargetException cause) {
                        failure = cause;
                        throw failure.getTargetException();
                    }
                }
                Session itemContext;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    itemContext = (Session) current;
                } catch (InvocationTargetException cause) {
                    failure = cause;
                    throw failure.getTargetException();
                }
                Object[] stepArgs = CodeWithMeReflection.arguments(CodeWithMeReflection.field(6250253824863738822L,
                        key).get(this), connectKey, (ApplicationListener) application -> {
                    try {
                        long lambdaKey = 93198006039028L;
                        Object[] lambdaArgs = CodeWithMeReflection.arguments(application, lambdaKey ^ 0x50c579908274L, itemContext, null);
                        Method lambdaMethod = CodeWithMeReflection.method(3469241168211068877L, lambdaKey);
                        try {
                            lambdaMethod.invoke(this, lambdaArgs);
                            return;
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method stepMethod = CodeWithMeReflection.method(6193102988274068242L, key);
                try {
                    stepMethod.invoke(null, stepArgs);
                } catch (InvocationTargetException cause) {
                    throw cause.getTargetException();
                }
            }
            throw pending;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void dispose(long key) {
        try {
            long releaseKey = key ^ 0x4fda3df06c51L;
            long superKey = key ^ 0L;
            try {
                CodeWithMeReflection.field(-6923852730943656872L, key).setBoolean(this, false);
                Object[] args = CodeWithMeReflection.arguments(releaseKey,
                        CodeWithMeReflection.field(-7144370210066716273L, key).get(this));
                Method method = CodeWithMeReflection.method(-7169624193877310369L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            } finally {
                super.dispose(superKey);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public BuildInfoSource getLifecycle(long key) {
        try {
            try {
                BuildInfoSource source = (BuildInfoSource) CodeWithMeReflection.field(1836277259311557014L,
                        key).get(this);
                if (key >= 0L && source == null) {
                    Object[] args = CodeWithMeReflection.arguments(2);
                    Method method = CodeWithMeReflection.method(1835737994785048863L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                return source;
            } catch (IllegalArgumentException failure) {
                throw passThrough(failure);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected boolean isDisposing(long key) {
        try {
            return CodeWithMeReflection.field(2785463449598072086L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected final boolean isReusable(long key) {
        return false;
    }

    @Override
    @NotNull
    public Channel getSession(long key) {
        try {
            try {
                Channel channel = (Channel) CodeWithMeReflection.field(5689414696948860750L,
                        key).get(this);
                if (key >= 0L && channel == null) {
                    Object[] args = CodeWithMeReflection.arguments(1);
                    Method method = CodeWithMeReflection.method(5689921096829345424L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                return channel;
            } catch (IllegalArgumentException failure) {
                throw passThrough(failure);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ProductInfo getProjectModel(long key) {
        try {
            return (ProductInfo) CodeWithMeReflection.field(6157858489052003031L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public Deferred getDeferred(long key) {
        try {
            long superKey = key ^ 0L;
            long asyncKey = key ^ 0x7aac37a7f948L;
            int asyncHigh = (int) (asyncKey >>> 48);
            int asyncMiddle = (int) (asyncKey << 16 >>> 48);
            int asyncLow = (int) (asyncKey << 32 >>> 32);
            int[] flags = AbstractRemoteSession.controlFlags();
            Deferred deferred = super.getDeferred(superKey);
            int[] flagsCopy = flags;
            IllegalArgumentException failure;
            IllegalArgumentException problem;
            failed: {
                useExisting: {
                    int condition;
                    checked: {
                        IllegalArgumentException cause;
                        try {
                            Object holder = CodeWithMeReflection.field(-57352356583624113L, key).get(this);
                            Object[] args = CodeWithMeReflection.noArguments();
                            Method method = CodeWithMeReflection.method(-220003655467680687L, key);
                            try {
                                condition = ((Boolean) method.invoke(holder, args)).booleanValue() ? 1 : 0;
                            } catch (InvocationTargetException fault) {
                                throw fault.getTargetException();
                            }
                            if (flagsCopy != null) {
                                break checked;
                            }
                            if (condition == 0) {
                                break useExisting;
                            }
                        } catch (IllegalArgumentException fault) {
                            try {
                                throw passThrough(fault);
                            } catch (IllegalArgumentException error) {
                                cause = error;
                                throw passThrough(cause);
                            }
                        }
                        try {
                            Object holder = CodeWithMeReflection.field(-57352356583624113L, key).get(this);
                            Object[] args = CodeWithMeReflection.noArguments();
                            Method method = CodeWithMeReflection.method(-254815872581535355L, key);
                            try {
                                condition = ((Boolean) method.invoke(holder, args)).booleanValue() ? 1 : 0;
                                break checked;
                            } catch (InvocationTargetException fault) {
                                throw fault.getTargetException();
                            }
                        } catch (IllegalArgumentException fault) {
                            cause = fault;
                        }
                        throw passThrough(cause);
                    }
                    IllegalArgumentException cause;
                    keyed: {
                        try {
                            if (key < 0L) {
                                break keyed;
                            }
                            if (condition != 0) {
                                break useExisting;
                            }
                        } catch (IllegalArgumentException fault) {
                            failure = fault;
                            break failed;
                        }
                        try {
                            condition = (short) asyncHigh;
                        } catch (IllegalArgumentException fault) {
                            cause = fault;
                            throw passThrough(cause);
                        }
                    }
                    try {
                        Object[] args = CodeWithMeReflection.arguments((short) condition, GlobalScope.INSTANCE,
                                (char) asyncMiddle, deferred, asyncLow, (Function<Object, Object>) value -> {
                            try {
                                long lambdaKey = 44831492794807L;
                                int[] lambdaFlags = AbstractRemoteSession.controlFlags();
                                Object result;
                                notifyHandler: {
                                    try {
                                        result = value;
                                        if (lambdaFlags != null) {
                                            return result;
                                        }
                                        if (!(result instanceof LicensingFacade)) {
                                            break notifyHandler;
                                        }
                                    } catch (Throwable fault) {
                                        throw passThrough(fault);
                                    }
                                    try {
                                        Object holder = CodeWithMeReflection.field(-1504986513319188890L, lambdaKey)
                                                .get(this);
                                        Object[] getArgs = CodeWithMeReflection.noArguments();
                                        Method getMethod = CodeWithMeReflection.method(-1706524292441874666L, lambdaKey);
                                        Object resolved;
                                        try {
                                            resolved = getMethod.invoke(holder, getArgs);
                                        } catch (InvocationTargetException fault) {
                                            throw fault.getTargetException();
                                        }
                                        Project project = (Project) resolved;
                                        Application application = ApplicationManager.getApplication();
                                        Object[] laterArgs = CodeWithMeReflection.arguments((Runnable) () -> {
                                            try {
                                                long handlerKey = 120836769384353L;
                                                Object handler = CodeWithMeReflection.field(363568068519317587L, handlerKey)
                                                        .get(this);
                                                Object[] acceptArgs = CodeWithMeReflection.arguments(project,
                                                        (LicensingFacade) value);
                                                Method acceptMethod = CodeWithMeReflection.method(488369665085556375L,
                                                        handlerKey);
                                                try {
                                                    acceptMethod.invoke(handler, acceptArgs);
                                                    return;
                                                } catch (InvocationTargetException invocationError) {
                                                    throw invocationError.getTargetException();
                                                }
                                            } catch (Throwable thrown) {
                                                throw sneakyThrow(thrown);
                                            }
                                        }, ModalityState.any());
                                        Method laterMethod = CodeWithMeReflection.method(-1717124212130244704L, lambdaKey);
                                        try {
                                            laterMethod.invoke(application, laterArgs);
                                        } catch (InvocationTargetException fault) {
                                            throw fault.getTargetException();
                                        }
                                    } catch (Throwable ignored) {
                                        // the license handler is only notified on a best-effort basis
                                    }
                                }
                                result = value;
                                return result;
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                        Method method = CodeWithMeReflection.method(-254745727655056202L, key);
                        Deferred asyncDeferred;
                        try {
                            asyncDeferred = (Deferred) method.invoke(null, args);
                        } catch (InvocationTargetException fault) {
                            throw fault.getTargetException();
                        }
                        if (key > 0L && asyncDeferred == null) {
                            Object[] errorArgs = CodeWithMeReflection.arguments(5);
                            Method errorMethod = CodeWithMeReflection.method(-56343876403581103L, key);
                            try {
                                errorMethod.invoke(null, errorArgs);
                            } catch (InvocationTargetException fault) {
                                throw fault.getTargetException();
                            }
                        }
                        return asyncDeferred;
                    } catch (IllegalArgumentException fault) {
                        cause = fault;
                    }
                    throw passThrough(cause);
                }
                try {
                    try {
                        if (deferred != null) {
                            return deferred;
                        }
                    } catch (IllegalArgumentException cause) {
                        failure = cause;
                        break failed;
                    }
                    Object[] args = CodeWithMeReflection.arguments(4);
                    Method method = CodeWithMeReflection.method(-56343876403581103L, key);
                    try {
                        method.invoke(null, args);
                        return deferred;
                    } catch (InvocationTargetException cause) {
                        throw cause.getTargetException();
                    }
                } catch (IllegalArgumentException cause) {
                    problem = cause;
                    throw passThrough(problem);
                }
            }
            try {
                throw passThrough(failure);
            } catch (IllegalArgumentException cause) {
                problem = cause;
            }
            throw passThrough(problem);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getTitle(long key) {
        try {
            long formatKey = key ^ 0x3eb1a657a962L;
            Object[] args = CodeWithMeReflection.arguments(decode(-2143387710 - 19275, 2143387710 + 23411, (int) key),
                    (short) (int) (formatKey >>> 48), (char) (int) (formatKey << 16 >>> 48), (int) (formatKey << 32 >>> 32),
                    new Object[]{});
            Method method = CodeWithMeReflection.method(-5366567337369204357L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Kinds 1, 2, 4 and 5 report an illegal state, all others an illegal argument.
    private static void throwIllegalState(int kind) {
        try {
            long key = 51163442866637L;
            int[] flags = AbstractRemoteSession.controlFlags();
            String template;
            chooseTemplate: {
                try {
                    switch (kind) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            break;
                        default:
                            template = decode(-1792382250 + -(char) -32388, -1792382250 + -(char) -16719, (int) key);
                            break chooseTemplate;
                    }
                } catch (IllegalArgumentException failure) {
                    throw passThrough(failure);
                }
                template = decode(-1792382250 + -(char) -32389, -1792382250 + -(char) -27782, (int) key);
            }
            int argCount;
            countArgs: {
                IllegalArgumentException failure;
                try {
                    argCount = kind;
                    if (flags != null) {
                        break countArgs;
                    }
                    switch (argCount) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            argCount = 2;
                            break countArgs;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException cause) {
                    try {
                        throw passThrough(cause);
                    } catch (IllegalArgumentException problem) {
                        failure = problem;
                        throw passThrough(failure);
                    }
                }
                try {
                    argCount = 3;
                    break countArgs;
                } catch (IllegalArgumentException cause) {
                    failure = cause;
                }
                throw passThrough(failure);
            }
            Object[] args;
            firstArg: {
                IllegalArgumentException failure;
                firstCase3: {
                    IllegalArgumentException cause;
                    firstFallback: {
                        firstCommon: {
                            IllegalArgumentException problem;
                            firstFailed: {
                                try {
                                    args = new Object[argCount];
                                    if (flags != null) {
                                        break firstArg;
                                    }
                                    switch (kind) {
                                        case 1:
                                        case 2:
                                        case 4:
                                        case 5:
                                            break firstCommon;
                                        case 3:
                                            break firstCase3;
                                        default:
                                            break;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    try {
                                        throw passThrough(fault);
                                    } catch (IllegalArgumentException error) {
                                        problem = error;
                                        break firstFailed;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = decode(-1792382250 + -(char) -32390, -1792382250 + -(char) -20117, (int) key);
                                        if (flags != null) {
                                            break firstCommon;
                                        }
                                        break firstArg;
                                    } catch (IllegalArgumentException fault) {
                                        problem = fault;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    cause = fault;
                                    break firstFallback;
                                }
                            }
                            try {
                                throw passThrough(problem);
                            } catch (IllegalArgumentException fault) {
                                cause = fault;
                                break firstFallback;
                            }
                        }
                        try {
                            try {
                                args[0] = decode(-1792382250 + -(char) -32391, -1792382250 + -(char) -31438, (int) key);
                                if (flags != null) {
                                    break firstCase3;
                                }
                                break firstArg;
                            } catch (IllegalArgumentException problem) {
                                cause = problem;
                            }
                        } catch (IllegalArgumentException problem) {
                            failure = problem;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(cause);
                    } catch (IllegalArgumentException problem) {
                        failure = problem;
                        throw passThrough(failure);
                    }
                }
                try {
                    args[0] = decode(-1792382250 + -(char) -32392, 1792382250 + (char) -21522, (int) key);
                    break firstArg;
                } catch (IllegalArgumentException cause) {
                    failure = cause;
                }
                throw passThrough(failure);
            }
            secondArg: {
                IllegalArgumentException failure;
                secondCase45: {
                    IllegalArgumentException cause;
                    secondFallback: {
                        secondCase2: {
                            IllegalArgumentException problem;
                            secondFailed: {
                                try {
                                    switch (kind) {
                                        case 1:
                                            break;
                                        case 2:
                                            break secondCase2;
                                        case 4:
                                        case 5:
                                            break secondCase45;
                                        default:
                                            args[1] = decode(-1792382250 + -(char) -32393, -1792382250 + -(char) -12305,
                                                    (int) key);
                                            if (flags != null) {
                                                break;
                                            }
                                            break secondArg;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    try {
                                        throw passThrough(fault);
                                    } catch (IllegalArgumentException error) {
                                        problem = error;
                                        break secondFailed;
                                    }
                                }
                                try {
                                    try {
                                        args[1] = decode(-1792382250 + -(char) -32378, 1792382250 + (char) -25821, (int) key);
                                        if (flags != null) {
                                            break secondCase2;
                                        }
                                        break secondArg;
                                    } catch (IllegalArgumentException fault) {
                                        problem = fault;
                                    }
                                } catch (IllegalArgumentException fault) {
                                    cause = fault;
                                    break secondFallback;
                                }
                            }
                            try {
                                throw passThrough(problem);
                            } catch (IllegalArgumentException fault) {
                                cause = fault;
                                break secondFallback;
                            }
                        }
                        try {
                            try {
                                args[1] = decode(-1792382250 + -(char) -32379, -1792382250 + -(char) -27121, (int) key);
                                if (flags != null) {
                                    break secondCase45;
                                }
                                break secondArg;
                            } catch (IllegalArgumentException problem) {
                                cause = problem;
                            }
                        } catch (IllegalArgumentException problem) {
                            failure = problem;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(cause);
                    } catch (IllegalArgumentException problem) {
                        failure = problem;
                        throw passThrough(failure);
                    }
                }
                try {
                    args[1] = decode(-1792382250 + -(char) -32380, 1792382250 + (char) -7453, (int) key);
                    break secondArg;
                } catch (IllegalArgumentException cause) {
                    failure = cause;
                }
                throw passThrough(failure);
            }
            thirdArg: {
                IllegalArgumentException failure;
                thirdCase3: {
                    IllegalArgumentException cause;
                    thirdFailed: {
                        try {
                            switch (kind) {
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                    break;
                                case 3:
                                    break thirdCase3;
                                default:
                                    args[2] = decode(-1792382250 + -(char) -32381, -1792382250 + -(char) -20591, (int) key);
                                    if (flags != null) {
                                        break;
                                    }
                                    break thirdArg;
                            }
                        } catch (IllegalArgumentException problem) {
                            try {
                                throw passThrough(problem);
                            } catch (IllegalArgumentException fault) {
                                cause = fault;
                                break thirdFailed;
                            }
                        }
                        try {
                            try {
                                if (flags != null) {
                                    break thirdCase3;
                                }
                                break thirdArg;
                            } catch (IllegalArgumentException problem) {
                                cause = problem;
                            }
                        } catch (IllegalArgumentException problem) {
                            failure = problem;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        throw passThrough(cause);
                    } catch (IllegalArgumentException problem) {
                        failure = problem;
                        throw passThrough(failure);
                    }
                }
                try {
                    args[2] = decode(-1792382250 + -(char) -32382, -1792382250 + -(char) -21649, (int) key);
                    break thirdArg;
                } catch (IllegalArgumentException cause) {
                    failure = cause;
                }
                throw passThrough(failure);
            }
            RuntimeException exception;
            chooseType: {
                String message;
                try {
                    message = String.format(template, args);
                    switch (kind) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            break;
                        default:
                            exception = new IllegalArgumentException(message);
                            break chooseType;
                    }
                } catch (IllegalArgumentException failure) {
                    throw passThrough(failure);
                }
                exception = new IllegalStateException(message);
            }
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
