package com.intellij.ide.license;

import com.intellij.licensing.core.LicenseDescriptor;
import com.jetbrains.codeWithMe.model.ReflectiveAccess;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LicensedAsset extends LicenseDescriptor {
    @NotNull
    private final EncodedAsset asset;
    @NotNull
    private final License license;
    protected final String displayName;
    protected final String description;
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    public LicensedAsset(@NotNull short keyHigh, char keyMid, @NotNull String displayName, @NotNull String description, int keyLow, @NotNull EncodedAsset asset, @NotNull License license) {
        long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
        if (displayName == null) {
            LicensedAsset.reportNull(0);
        }
        if (asset == null) {
            LicensedAsset.reportNull(1);
        }
        if (license == null) {
            LicensedAsset.reportNull(2);
        }
        super();
        this.asset = asset;
        this.license = license;
        this.displayName = displayName;
        this.description = description;
    }

    @Override
    public final String getLabel(long key) {
        return "";
    }

    public @NotNull String resolveName(long key) {
        try {
            long argumentKey = key ^ 0x68370f8d3d43L;
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(-2442070702821490346L, key);
            Object target;
            try {
                target = method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] noArguments = ReflectiveAccess.noArguments();
            Method nameGetter = ReflectiveAccess.findMethod(-2517488442946655802L, key);
            String name;
            try {
                name = (String) nameGetter.invoke(target, noArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (key > 0L && name == null) {
                Object[] reportArguments = ReflectiveAccess.indexArguments(3);
                Method reporter = ReflectiveAccess.findMethod(-2660763942855266298L, key);
                try {
                    reporter.invoke(null, reportArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return name;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public @NotNull EncodedAsset getAsset(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            EncodedAsset encodedAsset = (EncodedAsset) ReflectiveAccess.findField(-3876974703795564786L, key).get(this);
            if (encodedAsset == null) {
                Object[] arguments = ReflectiveAccess.indexArguments(4);
                Method method = ReflectiveAccess.findMethod(-3876953432897117913L, key);
                try {
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return encodedAsset;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected @NotNull License getLicense(long key) {
        try {
            License license = (License) ReflectiveAccess.findField(-1850718479357145064L, key).get(this);
            if (key > 0L && license == null) {
                Object[] arguments = ReflectiveAccess.indexArguments(5);
                Method method = ReflectiveAccess.findMethod(-1850845866429215419L, key);
                try {
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return license;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public @Nullable String getDescription(long key) {
        try {
            return (String) ReflectiveAccess.findField(-5964044179657743150L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    public String getTitle(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            String string = (String) ReflectiveAccess.findField(-1950950315309503242L, key).get(this);
            if (string == null) {
                Object[] arguments = ReflectiveAccess.indexArguments(6);
                Method method = ReflectiveAccess.findMethod(-1951144483459395591L, key);
                try {
                    method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return string;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Date createTimestamp(long key) {
        return new Date();
    }

    public char getEdition(short keyHigh, char keyMid, int keyLow) {
        return '\u0000';
    }

    public char getMarker(long key) {
        return '\u0000';
    }

    public boolean isCommunity(long key) {
        try {
            long argumentKey = key ^ 0x149ffdbe6555L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(3696446245717636195L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'C' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isProfessional(long key) {
        try {
            long argumentKey = key ^ 0x27dcd97b9694L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(-4571900165554272350L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'P' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isEnterprise(long key) {
        try {
            long argumentKey = key ^ 0x4b7184bede52L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(-8625741661763023004L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'E' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isOpenSource(long key) {
        try {
            long argumentKey = key ^ 0x19f936095b22L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(953469134679853588L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'O' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isLite(long key) {
        try {
            long argumentKey = key ^ 0x27076302ed74L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(-4941194406105449406L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'L' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isFree(long key) {
        try {
            long argumentKey = key ^ 0x608ad8691fa7L;
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.keyArguments(argumentKey);
            Method method = ReflectiveAccess.findMethod(5313717955304099473L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'F' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isAcademic(long key) {
        try {
            long argumentKey = key ^ 0x3c65f49e3909L;
            int high = (int) (argumentKey >>> 48);
            int middle = (int) (argumentKey << 16 >>> 48);
            int low = (int) (argumentKey << 32 >>> 32);
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.splitKeyArguments((short) high, (char) middle, low);
            Method method = ReflectiveAccess.findMethod(-8342467064262286463L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'A' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isDemo(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long argumentKey = key ^ 0x181d9d92235bL;
            int high = (int) (argumentKey >>> 48);
            int middle = (int) (argumentKey << 16 >>> 48);
            int low = (int) (argumentKey << 32 >>> 32);
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.splitKeyArguments((short) high, (char) middle, low);
            Method method = ReflectiveAccess.findMethod(-7607778102251603501L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'D' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isSubscription(long key) {
        try {
            long argumentKey = key ^ 0x6f6f4d10218aL;
            int high = (int) (argumentKey >>> 48);
            int middle = (int) (argumentKey << 16 >>> 48);
            int low = (int) (argumentKey << 32 >>> 32);
            int[] flags = FlowFlags.get();
            Object[] arguments = ReflectiveAccess.splitKeyArguments((short) high, (char) middle, low);
            Method method = ReflectiveAccess.findMethod(-7729644338328749310L, key);
            char marker;
            try {
                marker = (Character) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (flags == null) {
                marker = marker == 'S' ? '\u0001' : '\0';
            }
            return (marker & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
        // Unpacks the length-prefixed segments of the packed string table
        String[] strings = new String[12];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '>';
        int position = -1;
        int key = 18;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 44;
                        break;
                    }
                    case 1: {
                        mask = 62;
                        break;
                    }
                    case 2: {
                        mask = 5;
                        break;
                    }
                    case 3: {
                        mask = 92;
                        break;
                    }
                    case 4: {
                        mask = 21;
                        break;
                    }
                    case 5: {
                        mask = 64;
                        break;
                    }
                    default: {
                        mask = 28;
                    }
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            position += segmentLength;
            if (position < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\t';
            position = -1;
            key = 77;
            lastPart = true;
        }
        encryptedStrings = strings;
        decodedStrings = new String[12];
    }

    private static void reportNull(int index) {
        long key = 72220719735499L;
        int[] flags = FlowFlags.get();
        String format;
        switch (index) {
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                format = LicensedAsset.decodeString(-844615080 - 18980, -844615080 - 20124, (int) key);
                break;
            }
            default: {
                format = LicensedAsset.decodeString(-844615080 - 18979, 844615080 + (char) -22958, (int) key);
            }
        }
        int size = index;
        if (flags == null) {
            switch (index) {
                case 3: 
                case 4: 
                case 5: 
                case 6: {
                    size = 2;
                    break;
                }
                default: {
                    size = 3;
                }
            }
        }
        Object[] objectArray = new Object[size];
        if (flags == null) {
            switch (index) {
                case 1: {
                    objectArray[0] = LicensedAsset.decodeString(-844615080 - 18978, -844615080 - 15061, (int) key);
                    break;
                }
                case 2: {
                    objectArray[0] = LicensedAsset.decodeString(-844615080 - 18983, -844615080 - 29375, (int) key);
                    break;
                }
                case 3: 
                case 4: 
                case 5: 
                case 6: {
                    objectArray[0] = LicensedAsset.decodeString(-844615080 - 18984, -844615080 + -(char) -20353, (int) key);
                    break;
                }
                default: {
                    objectArray[0] = LicensedAsset.decodeString(-844615080 - 18977, 844615080 + 22126, (int) key);
                }
            }
        }
        // With flags set, each entry falls through to the next one
        switch (index) {
            default:
                objectArray[1] = LicensedAsset.decodeString(-844615080 - 18981, 844615080 + (char) -23931, (int) key);
                if (flags == null) {
                    break;
                }
            case 3:
                objectArray[1] = LicensedAsset.decodeString(-844615080 - 18982, 844615080 + 14177, (int) key);
                if (flags == null) {
                    break;
                }
            case 4:
                objectArray[1] = LicensedAsset.decodeString(-844615080 - 18971, -844615080 + -(char) -26145, (int) key);
                if (flags == null) {
                    break;
                }
            case 5:
                objectArray[1] = LicensedAsset.decodeString(-844615080 - 18972, 844615080 + 16882, (int) key);
                if (flags == null) {
                    break;
                }
            case 6:
                objectArray[1] = LicensedAsset.decodeString(-844615080 - 18969, -844615080 + -(char) -32660, (int) key);
                break;
        }
        switch (index) {
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                break;
            }
            default: {
                objectArray[2] = LicensedAsset.decodeString(-844615080 - 18970, 844615080 + 13541, (int) key);
            }
        }
        String message = String.format(format, objectArray);
        RuntimeException exception;
        switch (index) {
            case 3: 
            case 4: 
            case 5: 
            case 6: {
                exception = new IllegalStateException(message);
                break;
            }
            default: {
                exception = new IllegalArgumentException(message);
            }
        }
        throw exception;
    }

    private static String decodeString(int id, int salt, int key) {
        int index = (id ^ key ^ 0xffff8afe) & 0xffff;
        if (LicensedAsset.decodedStrings[index] == null) {
            char[] chars = LicensedAsset.encryptedStrings[index].toCharArray();
            int seed;
            switch (chars[0] & 0xFF) {
                case 0: {
                    seed = 35;
                    break;
                }
                case 1: {
                    seed = 237;
                    break;
                }
                case 2: {
                    seed = 63;
                    break;
                }
                case 3: {
                    seed = 169;
                    break;
                }
                case 4: {
                    seed = 0;
                    break;
                }
                case 5: {
                    seed = 129;
                    break;
                }
                case 6: {
                    seed = 244;
                    break;
                }
                case 7: {
                    seed = 64;
                    break;
                }
                case 8: {
                    seed = 194;
                    break;
                }
                case 9: {
                    seed = 80;
                    break;
                }
                case 10: {
                    seed = 104;
                    break;
                }
                case 11: {
                    seed = 211;
                    break;
                }
                case 12: {
                    seed = 88;
                    break;
                }
                case 13: {
                    seed = 97;
                    break;
                }
                case 14: {
                    seed = 242;
                    break;
                }
                case 15: {
                    seed = 108;
                    break;
                }
                case 16: {
                    seed = 133;
                    break;
                }
                case 17: {
                    seed = 90;
                    break;
                }
                case 18: {
                    seed = 76;
                    break;
                }
                case 19: {
                    seed = 179;
                    break;
                }
                case 20: {
                    seed = 8;
                    break;
                }
                case 21: {
                    seed = 201;
                    break;
                }
                case 22: {
                    seed = 159;
                    break;
                }
                case 23: {
                    seed = 57;
                    break;
                }
                case 24: {
                    seed = 135;
                    break;
                }
                case 25: {
                    seed = 92;
                    break;
                }
                case 26: {
                    seed = 122;
                    break;
                }
                case 27: {
                    seed = 245;
                    break;
                }
                case 28: {
                    seed = 22;
                    break;
                }
                case 29: {
                    seed = 32;
                    break;
                }
                case 30: {
                    seed = 206;
                    break;
                }
                case 31: {
                    seed = 197;
                    break;
                }
                case 32: {
                    seed = 31;
                    break;
                }
                case 33: {
                    seed = 120;
                    break;
                }
                case 34: {
                    seed = 75;
                    break;
                }
                case 35: {
                    seed = 106;
                    break;
                }
                case 36: {
                    seed = 224;
                    break;
                }
                case 37: {
                    seed = 52;
                    break;
                }
                case 38: {
                    seed = 58;
                    break;
                }
                case 39: {
                    seed = 144;
                    break;
                }
                case 40: {
                    seed = 99;
                    break;
                }
                case 41: {
                    seed = 200;
                    break;
                }
                case 42: {
                    seed = 4;
                    break;
                }
                case 43: {
                    seed = 145;
                    break;
                }
                case 44: {
                    seed = 199;
                    break;
                }
                case 45: {
                    seed = 43;
                    break;
                }
                case 46: {
                    seed = 86;
                    break;
                }
                case 47: {
                    seed = 27;
                    break;
                }
                case 48: {
                    seed = 249;
                    break;
                }
                case 49: {
                    seed = 250;
                    break;
                }
                case 50: {
                    seed = 13;
                    break;
                }
                case 51: {
                    seed = 195;
                    break;
                }
                case 52: {
                    seed = 49;
                    break;
                }
                case 53: {
                    seed = 121;
                    break;
                }
                case 54: {
                    seed = 61;
                    break;
                }
                case 55: {
                    seed = 77;
                    break;
                }
                case 56: {
                    seed = 67;
                    break;
                }
                case 57: {
                    seed = 186;
                    break;
                }
                case 58: {
                    seed = 51;
                    break;
                }
                case 59: {
                    seed = 228;
                    break;
                }
                case 60: {
                    seed = 34;
                    break;
                }
                case 61: {
                    seed = 124;
                    break;
                }
                case 62: {
                    seed = 21;
                    break;
                }
                case 63: {
                    seed = 56;
                    break;
                }
                case 64: {
                    seed = 11;
                    break;
                }
                case 65: {
                    seed = 16;
                    break;
                }
                case 66: {
                    seed = 232;
                    break;
                }
                case 67: {
                    seed = 112;
                    break;
                }
                case 68: {
                    seed = 182;
                    break;
                }
                case 69: {
                    seed = 170;
                    break;
                }
                case 70: {
                    seed = 3;
                    break;
                }
                case 71: {
                    seed = 214;
                    break;
                }
                case 72: {
                    seed = 178;
                    break;
                }
                case 73: {
                    seed = 85;
                    break;
                }
                case 74: {
                    seed = 39;
                    break;
                }
                case 75: {
                    seed = 131;
                    break;
                }
                case 76: {
                    seed = 20;
                    break;
                }
                case 77: {
                    seed = 137;
                    break;
                }
                case 78: {
                    seed = 138;
                    break;
                }
                case 79: {
                    seed = 19;
                    break;
                }
                case 80: {
                    seed = 95;
                    break;
                }
                case 81: {
                    seed = 10;
                    break;
                }
                case 82: {
                    seed = 130;
                    break;
                }
                case 83: {
                    seed = 142;
                    break;
                }
                case 84: {
                    seed = 160;
                    break;
                }
                case 85: {
                    seed = 220;
                    break;
                }
                case 86: {
                    seed = 222;
                    break;
                }
                case 87: {
                    seed = 70;
                    break;
                }
                case 88: {
                    seed = 218;
                    break;
                }
                case 89: {
                    seed = 163;
                    break;
                }
                case 90: {
                    seed = 134;
                    break;
                }
                case 91: {
                    seed = 81;
                    break;
                }
                case 92: {
                    seed = 23;
                    break;
                }
                case 93: {
                    seed = 115;
                    break;
                }
                case 94: {
                    seed = 238;
                    break;
                }
                case 95: {
                    seed = 223;
                    break;
                }
                case 96: {
                    seed = 141;
                    break;
                }
                case 97: {
                    seed = 227;
                    break;
                }
                case 98: {
                    seed = 118;
                    break;
                }
                case 99: {
                    seed = 47;
                    break;
                }
                case 100: {
                    seed = 72;
                    break;
                }
                case 101: {
                    seed = 247;
                    break;
                }
                case 102: {
                    seed = 59;
                    break;
                }
                case 103: {
                    seed = 167;
                    break;
                }
                case 104: {
                    seed = 207;
                    break;
                }
                case 105: {
                    seed = 18;
                    break;
                }
                case 106: {
                    seed = 15;
                    break;
                }
                case 107: {
                    seed = 45;
                    break;
                }
                case 108: {
                    seed = 216;
                    break;
                }
                case 109: {
                    seed = 128;
                    break;
                }
                case 110: {
                    seed = 210;
                    break;
                }
                case 111: {
                    seed = 209;
                    break;
                }
                case 112: {
                    seed = 109;
                    break;
                }
                case 113: {
                    seed = 111;
                    break;
                }
                case 114: {
                    seed = 110;
                    break;
                }
                case 115: {
                    seed = 236;
                    break;
                }
                case 116: {
                    seed = 189;
                    break;
                }
                case 117: {
                    seed = 231;
                    break;
                }
                case 118: {
                    seed = 50;
                    break;
                }
                case 119: {
                    seed = 94;
                    break;
                }
                case 120: {
                    seed = 82;
                    break;
                }
                case 121: {
                    seed = 190;
                    break;
                }
                case 122: {
                    seed = 14;
                    break;
                }
                case 123: {
                    seed = 235;
                    break;
                }
                case 124: {
                    seed = 107;
                    break;
                }
                case 125: {
                    seed = 149;
                    break;
                }
                case 126: {
                    seed = 198;
                    break;
                }
                case 127: {
                    seed = 173;
                    break;
                }
                case 128: {
                    seed = 184;
                    break;
                }
                case 129: {
                    seed = 36;
                    break;
                }
                case 130: {
                    seed = 221;
                    break;
                }
                case 131: {
                    seed = 139;
                    break;
                }
                case 132: {
                    seed = 192;
                    break;
                }
                case 133: {
                    seed = 208;
                    break;
                }
                case 134: {
                    seed = 62;
                    break;
                }
                case 135: {
                    seed = 113;
                    break;
                }
                case 136: {
                    seed = 100;
                    break;
                }
                case 137: {
                    seed = 46;
                    break;
                }
                case 138: {
                    seed = 253;
                    break;
                }
                case 139: {
                    seed = 225;
                    break;
                }
                case 140: {
                    seed = 181;
                    break;
                }
                case 141: {
                    seed = 161;
                    break;
                }
                case 142: {
                    seed = 33;
                    break;
                }
                case 143: {
                    seed = 254;
                    break;
                }
                case 144: {
                    seed = 230;
                    break;
                }
                case 145: {
                    seed = 127;
                    break;
                }
                case 146: {
                    seed = 91;
                    break;
                }
                case 147: {
                    seed = 193;
                    break;
                }
                case 148: {
                    seed = 65;
                    break;
                }
                case 149: {
                    seed = 48;
                    break;
                }
                case 150: {
                    seed = 37;
                    break;
                }
                case 151: {
                    seed = 162;
                    break;
                }
                case 152: {
                    seed = 174;
                    break;
                }
                case 153: {
                    seed = 187;
                    break;
                }
                case 154: {
                    seed = 1;
                    break;
                }
                case 155: {
                    seed = 234;
                    break;
                }
                case 156: {
                    seed = 241;
                    break;
                }
                case 157: {
                    seed = 172;
                    break;
                }
                case 158: {
                    seed = 180;
                    break;
                }
                case 159: {
                    seed = 146;
                    break;
                }
                case 160: {
                    seed = 114;
                    break;
                }
                case 161: {
                    seed = 239;
                    break;
                }
                case 162: {
                    seed = 168;
                    break;
                }
                case 163: {
                    seed = 252;
                    break;
                }
                case 164: {
                    seed = 217;
                    break;
                }
                case 165: {
                    seed = 41;
                    break;
                }
                case 166: {
                    seed = 240;
                    break;
                }
                case 167: {
                    seed = 171;
                    break;
                }
                case 168: {
                    seed = 73;
                    break;
                }
                case 169: {
                    seed = 176;
                    break;
                }
                case 170: {
                    seed = 191;
                    break;
                }
                case 171: {
                    seed = 150;
                    break;
                }
                case 172: {
                    seed = 42;
                    break;
                }
                case 173: {
                    seed = 226;
                    break;
                }
                case 174: {
                    seed = 125;
                    break;
                }
                case 175: {
                    seed = 5;
                    break;
                }
                case 176: {
                    seed = 119;
                    break;
                }
                case 177: {
                    seed = 24;
                    break;
                }
                case 178: {
                    seed = 147;
                    break;
                }
                case 179: {
                    seed = 6;
                    break;
                }
                case 180: {
                    seed = 66;
                    break;
                }
                case 181: {
                    seed = 212;
                    break;
                }
                case 182: {
                    seed = 26;
                    break;
                }
                case 183: {
                    seed = 98;
                    break;
                }
                case 184: {
                    seed = 156;
                    break;
                }
                case 185: {
                    seed = 9;
                    break;
                }
                case 186: {
                    seed = 53;
                    break;
                }
                case 187: {
                    seed = 44;
                    break;
                }
                case 188: {
                    seed = 93;
                    break;
                }
                case 189: {
                    seed = 155;
                    break;
                }
                case 190: {
                    seed = 102;
                    break;
                }
                case 191: {
                    seed = 251;
                    break;
                }
                case 192: {
                    seed = 74;
                    break;
                }
                case 193: {
                    seed = 78;
                    break;
                }
                case 194: {
                    seed = 84;
                    break;
                }
                case 195: {
                    seed = 2;
                    break;
                }
                case 196: {
                    seed = 233;
                    break;
                }
                case 197: {
                    seed = 12;
                    break;
                }
                case 198: {
                    seed = 79;
                    break;
                }
                case 199: {
                    seed = 96;
                    break;
                }
                case 200: {
                    seed = 89;
                    break;
                }
                case 201: {
                    seed = 69;
                    break;
                }
                case 202: {
                    seed = 205;
                    break;
                }
                case 203: {
                    seed = 126;
                    break;
                }
                case 204: {
                    seed = 164;
                    break;
                }
                case 205: {
                    seed = 29;
                    break;
                }
                case 206: {
                    seed = 7;
                    break;
                }
                case 207: {
                    seed = 229;
                    break;
                }
                case 208: {
                    seed = 116;
                    break;
                }
                case 209: {
                    seed = 40;
                    break;
                }
                case 210: {
                    seed = 71;
                    break;
                }
                case 211: {
                    seed = 55;
                    break;
                }
                case 212: {
                    seed = 28;
                    break;
                }
                case 213: {
                    seed = 154;
                    break;
                }
                case 214: {
                    seed = 132;
                    break;
                }
                case 215: {
                    seed = 246;
                    break;
                }
                case 216: {
                    seed = 143;
                    break;
                }
                case 217: {
                    seed = 175;
                    break;
                }
                case 218: {
                    seed = 185;
                    break;
                }
                case 219: {
                    seed = 202;
                    break;
                }
                case 220: {
                    seed = 219;
                    break;
                }
                case 221: {
                    seed = 117;
                    break;
                }
                case 222: {
                    seed = 183;
                    break;
                }
                case 223: {
                    seed = 103;
                    break;
                }
                case 224: {
                    seed = 87;
                    break;
                }
                case 225: {
                    seed = 140;
                    break;
                }
                case 226: {
                    seed = 54;
                    break;
                }
                case 227: {
                    seed = 166;
                    break;
                }
                case 228: {
                    seed = 213;
                    break;
                }
                case 229: {
                    seed = 38;
                    break;
                }
                case 230: {
                    seed = 101;
                    break;
                }
                case 231: {
                    seed = 203;
                    break;
                }
                case 232: {
                    seed = 204;
                    break;
                }
                case 233: {
                    seed = 30;
                    break;
                }
                case 234: {
                    seed = 158;
                    break;
                }
                case 235: {
                    seed = 25;
                    break;
                }
                case 236: {
                    seed = 188;
                    break;
                }
                case 237: {
                    seed = 196;
                    break;
                }
                case 238: {
                    seed = 152;
                    break;
                }
                case 239: {
                    seed = 148;
                    break;
                }
                case 240: {
                    seed = 177;
                    break;
                }
                case 241: {
                    seed = 255;
                    break;
                }
                case 242: {
                    seed = 215;
                    break;
                }
                case 243: {
                    seed = 105;
                    break;
                }
                case 244: {
                    seed = 123;
                    break;
                }
                case 245: {
                    seed = 243;
                    break;
                }
                case 246: {
                    seed = 151;
                    break;
                }
                case 247: {
                    seed = 60;
                    break;
                }
                case 248: {
                    seed = 17;
                    break;
                }
                case 249: {
                    seed = 157;
                    break;
                }
                case 250: {
                    seed = 136;
                    break;
                }
                case 251: {
                    seed = 153;
                    break;
                }
                case 252: {
                    seed = 165;
                    break;
                }
                case 253: {
                    seed = 83;
                    break;
                }
                case 254: {
                    seed = 68;
                    break;
                }
                default: {
                    seed = 248;
                }
            }
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char value = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (value ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (value ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            LicensedAsset.decodedStrings[index] = new String(chars).intern();
        }
        return LicensedAsset.decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
