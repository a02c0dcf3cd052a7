package com.intellij.ide.sessionevents;

import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteSessionEvents {

    private static final AtomicInteger instanceCounter;

    private final long sessionId;
    private final int clientId;
    private volatile EventRecord currentState;
    private volatile EventSession pendingEvents;
    private static String sharedValue;
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    // Decodes the string table read by decode()
    static {
        String[] decoded = new String[15];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        char partLength = '*';
        int position = -1;
        setSharedValue(null);
        int key = 34;
        boolean lastBlob = false;
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 90;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 125;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 52;
                        break;
                    case 5:
                        mask = 90;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < blobLength) {
                partLength = blob.charAt(position);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            partLength = '\u000f';
            position = -1;
            key = 45;
            lastBlob = true;
        }
        encryptedStrings = decoded;
        decodedStrings = new String[15];
        instanceCounter = new AtomicInteger(0);
    }

    RemoteSessionEvents() {
        try {
            long key = 15830667543623L;
            Object[] sessionArgs = CodeWithMeReflection.emptyArgs();
            Method sessionMethod = CodeWithMeReflection.findMethod(-4194229652275668858L, key);
            long sessionValue;
            try {
                sessionValue = (Long) sessionMethod.invoke(null, sessionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.sessionId = sessionValue;
            Object client = CodeWithMeReflection.findField(-4130754972388621617L, key).get(null);
            Object[] clientArgs = CodeWithMeReflection.emptyArgs();
            Method clientMethod = CodeWithMeReflection.findMethod(-4130814489379909527L, key);
            int clientValue;
            try {
                clientValue = (Integer) clientMethod.invoke(client, clientArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.clientId = clientValue;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void logVarargEvent(long key, VarargEventId eventId, List pairs) {
        try {
            Object[] args = CodeWithMeReflection.args(key ^ 0x3d90ac5bc168L, (Runnable) () -> eventId.log(pairs));
            Method method = CodeWithMeReflection.findMethod(-8231708603596472553L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    private EventData createRecord(long key) {
        try {
            long addKey = key ^ 0x23516ad11789L;
            try {
                EventData data = new EventData();
                Object[] clientArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-604452051552010792L, key).get(null),
                        Integer.valueOf(CodeWithMeReflection.findField(-604866220915226783L, key).getInt(this)), addKey);
                Method clientAdd = CodeWithMeReflection.findMethod(-603915821131758752L, key);
                Object withClient;
                try {
                    withClient = clientAdd.invoke(data, clientArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                EventField durationField = (EventField) CodeWithMeReflection.findField(-604798727499264187L, key).get(null);
                Object[] timeArgs = CodeWithMeReflection.emptyArgs();
                Method timeMethod = CodeWithMeReflection.findMethod(-793939772392740426L, key);
                long now;
                try {
                    now = (Long) timeMethod.invoke(null, timeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] durationArgs = CodeWithMeReflection.args(durationField,
                        Long.valueOf(now - CodeWithMeReflection.findField(-604629172917504945L, key).getLong(this)), addKey);
                Method durationAdd = CodeWithMeReflection.findMethod(-603915821131758752L, key);
                EventData result;
                try {
                    result = (EventData) durationAdd.invoke(withClient, durationArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key >= 0L && result == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(0);
                    Method errorMethod = CodeWithMeReflection.findMethod(-604693006865276411L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void flushEvents(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            Object[] args = CodeWithMeReflection.args(key ^ 0x6b755342f319L);
            Method method = CodeWithMeReflection.findMethod(7865006481416486486L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logThreeFlags(long key, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        try {
            long recordKey = key ^ 0x1c0ba17cbacbL;
            long addKey = key ^ 0x3f5acbadad42L;
            long buildKey = key ^ 0x3ad1b21151b9L;
            long logKey = key ^ 0x52bb038bc07dL;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(5572406891348507675L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(5571310868563910904L, key).get(null), Boolean.valueOf(firstFlag), addKey);
            Method firstAdd = CodeWithMeReflection.findMethod(5572476426055629227L, key);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(5571278967451964411L, key).get(null), Boolean.valueOf(secondFlag), addKey);
            Method secondAdd = CodeWithMeReflection.findMethod(5572476426055629227L, key);
            Object withSecond;
            try {
                withSecond = secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] thirdArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(5571451591397743437L, key).get(null), Boolean.valueOf(thirdFlag), addKey);
            Method thirdAdd = CodeWithMeReflection.findMethod(5572476426055629227L, key);
            Object withThird;
            try {
                withThird = thirdAdd.invoke(withSecond, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(5572624021358917715L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withThird, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(5571390758722349289L, key).get(null), pairs);
            Method logMethod = CodeWithMeReflection.findMethod(5572566394116257136L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logTwoFlags(long key, boolean firstFlag, boolean secondFlag) {
        try {
            long recordKey = key ^ 0x3360c199510cL;
            long addKey = key ^ 0x1031ab484685L;
            long buildKey = key ^ 0x15bad2f4ba7eL;
            long logKey = key ^ 0x7dd0636e2bbaL;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-6444081655737886756L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-6446024497732689878L, key).get(null), Boolean.valueOf(firstFlag), addKey);
            Method firstAdd = CodeWithMeReflection.findMethod(-6444010453492477332L, key);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-6445819668519361390L, key).get(null), Boolean.valueOf(secondFlag), addKey);
            Method secondAdd = CodeWithMeReflection.findMethod(-6444010453492477332L, key);
            Object withSecond;
            try {
                withSecond = secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-6443842449599245420L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withSecond, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(-6445853146518763073L, key).get(null), pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-6443924327288938825L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void resetCounters(long key) {
        try {
            long recordKey = key ^ 0x19f4ba407fa7L;
            long buildKey = key ^ 0x3f2ea92d94d5L;
            long logKey = key ^ 0x574418b70511L;
            Object eventId = CodeWithMeReflection.findField(-8636734238498574428L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-8630815034844841609L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-8630596754089902785L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-8630657877332660196L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void syncState(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long recordKey = key ^ 0x10d13eb3f0faL;
            long buildKey = key ^ 0x360b2dde1b88L;
            long logKey = key ^ 0x5e619c448a4cL;
            Object eventId = CodeWithMeReflection.findField(538727478063482037L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(532592788106868266L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(532828691251032674L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(532752170556817217L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void closeSession(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long recordKey = key ^ 0x4c7a7afb55f6L;
            long buildKey = key ^ 0x6aa06996be84L;
            long logKey = key ^ 0x2cad80c2f40L;
            Object eventId = CodeWithMeReflection.findField(-6740263655714552274L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-6744005223846259930L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-6743964020292724882L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-6743881036648424883L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void disposeSession(long key) {
        try {
            long recordKey = key ^ 0x1a9354e9d151L;
            long buildKey = key ^ 0x3c4947843a23L;
            long logKey = key ^ 0x5423f61eabe7L;
            Object eventId = CodeWithMeReflection.findField(2797658191644307208L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(2796502357013256065L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(2796725049107502025L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(2796661721400434410L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void sendFlags(short keyHigh, char keyMid, int keyLow, boolean firstFlag, boolean secondFlag) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            Object[] args = CodeWithMeReflection.args(firstFlag, secondFlag, null, key ^ 0x2a9af60e601aL);
            Method method = CodeWithMeReflection.findMethod(-5475380616369207005L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithFilter(boolean firstFlag, boolean secondFlag, @Nullable Set groups, long key) {
        try {
            long recordKey = key ^ 0x4a4624252398L;
            long addKey = key ^ 0x69174ef43411L;
            long buildKey = key ^ 0x6c9c3748c8eaL;
            long logKey = key ^ 0x4f686d2592eL;
            boolean active = DebugFlags.isEnabled();
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-3168708094949743288L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3168079376303907663L, key).get(null), Boolean.valueOf(firstFlag), addKey);
            Method firstAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(record, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3168063700457863040L, key).get(null), Boolean.valueOf(secondFlag), addKey);
            Method secondAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
            EventData data;
            try {
                data = (EventData) secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                if (!active) {
                    return;
                }
                if (groups != null) {
                    Object firstGroupField = CodeWithMeReflection.findField(-3168536077888468831L, key).get(null);
                    Object[] firstContainsArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3169096188984411051L, key).get(null));
                    Method firstContains = CodeWithMeReflection.findMethod(-2941907578896448116L, key);
                    boolean hasFirst;
                    try {
                        hasFirst = (Boolean) firstContains.invoke(groups, firstContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] firstGroupArgs = CodeWithMeReflection.args(firstGroupField, Boolean.valueOf(hasFirst), addKey);
                    Method firstGroupAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
                    try {
                        firstGroupAdd.invoke(data, firstGroupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object secondGroupField = CodeWithMeReflection.findField(-3168471918348892703L, key).get(null);
                    Object[] secondContainsArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3169028726628192740L, key).get(null));
                    Method secondContains = CodeWithMeReflection.findMethod(-2941907578896448116L, key);
                    boolean hasSecond;
                    try {
                        hasSecond = (Boolean) secondContains.invoke(groups, secondContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondGroupArgs = CodeWithMeReflection.args(secondGroupField, Boolean.valueOf(hasSecond), addKey);
                    Method secondGroupAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
                    try {
                        secondGroupAdd.invoke(data, secondGroupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object thirdGroupField = CodeWithMeReflection.findField(-3168404432703844574L, key).get(null);
                    Object[] thirdContainsArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3168960234659218127L, key).get(null));
                    Method thirdContains = CodeWithMeReflection.findMethod(-2941907578896448116L, key);
                    boolean hasThird;
                    try {
                        hasThird = (Boolean) thirdContains.invoke(groups, thirdContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] thirdGroupArgs = CodeWithMeReflection.args(thirdGroupField, Boolean.valueOf(hasThird), addKey);
                    Method thirdGroupAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
                    try {
                        thirdGroupAdd.invoke(data, thirdGroupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object fourthGroupField = CodeWithMeReflection.findField(-3168347844972075080L, key).get(null);
                    Object[] fourthContainsArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3168865437831485188L, key).get(null));
                    Method fourthContains = CodeWithMeReflection.findMethod(-2941907578896448116L, key);
                    boolean hasFourth;
                    try {
                        hasFourth = (Boolean) fourthContains.invoke(groups, fourthContainsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] fourthGroupArgs = CodeWithMeReflection.args(fourthGroupField, Boolean.valueOf(hasFourth), addKey);
                    Method fourthGroupAdd = CodeWithMeReflection.findMethod(-3168775449441394440L, key);
                    try {
                        fourthGroupAdd.invoke(data, fourthGroupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(-3169370458419153781L, key).get(null);
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-3168662458588880640L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-3168583802183373789L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithList(boolean flag, long key) {
        try {
            long recordKey = key ^ 0x76aee28f9192L;
            long addKey = key ^ 0x55ff885e861bL;
            long buildKey = key ^ 0x5074f1e27ae0L;
            long logKey = key ^ 0x381e4078eb24L;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(7353322859868395330L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7352178149359438753L, key).get(null), Boolean.valueOf(flag), addKey);
            Method flagAdd = CodeWithMeReflection.findMethod(7353256055150449394L, key);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(7353422307737146122L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withFlag, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(7353004740395370004L, key).get(null), pairs);
            Method logMethod = CodeWithMeReflection.findMethod(7353482334792261161L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logTypedEvent(@NotNull long key, @NotNull @Nullable EventGroup group, @Nullable EventValue value) {
        try {
            long recordKey = key ^ 0x7aa51de2cac7L;
            long addKey = key ^ 0x59f47733dd4eL;
            long buildKey = key ^ 0x5c7f0e8f21b5L;
            long logKey = key ^ 0x3415bf15b071L;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(1);
                    Method errorMethod = CodeWithMeReflection.findMethod(4421629166710106306L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(4413870276948835666L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(4420648233359526935L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(4422042738529656025L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(4420581447431539111L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(record, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(4422509887699461676L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(4420581447431539111L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(withGroup, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(4420730170549618783L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withValue, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(4420807719884834172L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithEvent(@NotNull long key, @NotNull EventGroup group) {
        try {
            long recordKey = key ^ 0x2655cf1690dcL;
            long addKey = key ^ 0x504a5c78755L;
            long buildKey = key ^ 0x8fdc7b7baeL;
            long logKey = key ^ 0x68e56de1ea6aL;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(2);
                    Method errorMethod = CodeWithMeReflection.findMethod(7442080445245125337L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(7447314991704953805L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(7440528042871363084L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7441385302919448258L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(7440601444121744316L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(record, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(7440732030142386756L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(7440652205515743079L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void sendWithLabels(@NotNull long key, @NotNull @Nullable EventGroup group, @Nullable EventValue value) {
        try {
            long recordKey = key ^ 0x1f1e463de966L;
            long addKey = key ^ 0x3c4f2cecfeefL;
            long buildKey = key ^ 0x39c455500214L;
            long logKey = key ^ 0x51aee4ca93d0L;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(3);
                    Method errorMethod = CodeWithMeReflection.findMethod(2233132269728172899L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(2225028039226401201L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(2231579377458835382L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(2233545490928566136L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(2231651112262953478L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(record, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(2233377448784135565L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(2231651112262953478L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(withGroup, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(2231800866961714174L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withValue, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(2231736517130544861L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logInputEvent(@Nullable short keyHigh, @Nullable FusInputEvent event, @NotNull char keyMid, @Nullable EventValue value, int keyLow,
            @NotNull EventGroup group) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long recordKey = key ^ 0x7e57b662d993L;
            long addKey = key ^ 0x5d06dcb3ce1aL;
            long buildKey = key ^ 0x588da50f32e1L;
            long logKey = key ^ 0x30e71495a325L;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(4);
                    Method errorMethod = CodeWithMeReflection.findMethod(3317126243211754390L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(3320843777894871185L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(3318388589265051459L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(3320837720540402646L, key).get(null), event, addKey);
            Method eventAdd = CodeWithMeReflection.findMethod(3318321235310861043L, key);
            Object withEvent;
            try {
                withEvent = eventAdd.invoke(record, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(3318006946970908024L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(3318321235310861043L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(withEvent, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(3317539408032812941L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(3318321235310861043L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(withValue, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(3318469414293494539L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(3318547920433337896L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void updateState(long key) {
        try {
            long runKey = key ^ 0x76d4b2a0f27aL;
            boolean active = DebugFlags.isEnabled();
            EventRecord record;
            try {
                record = (EventRecord) CodeWithMeReflection.findField(1530085663976896342L, key).get(this);
                if (active) {
                    if (record == null) {
                        return;
                    }
                    record = (EventRecord) CodeWithMeReflection.findField(1530085663976896342L, key).get(this);
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] runArgs = CodeWithMeReflection.args(runKey);
            Method runMethod = CodeWithMeReflection.findMethod(1531142595617483402L, key);
            try {
                runMethod.invoke(record, runArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logFullEvent(@NotNull EventGroup group, @Nullable long key, @Nullable EventValue value, @Nullable String text, @Nullable FusInputEvent event) {
        try {
            long stateKey = key ^ 0x71ebb6f18776L;
            int keyHigh = (int) (stateKey >>> 48);
            int keyMid = (int) (stateKey << 16 >>> 48);
            int keyLow = (int) (stateKey << 32 >>> 32);
            long recordKey = key ^ 0x2fef39e74ffaL;
            long addKey = key ^ 0xcbe53365873L;
            long buildKey = key ^ 0x9352a8aa488L;
            long logKey = key ^ 0x615f9b10354cL;
            boolean suppressed = DebugFlags.isSuppressed();
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(5);
                    Method errorMethod = CodeWithMeReflection.findMethod(-5160671045567992321L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            EventRecord state = new EventRecord((short) keyHigh, (char) keyMid, keyLow, this, group, value, text, event);
            CodeWithMeReflection.findField(-5152172094430897646L, key).set(this, state);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-5159971305602168534L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-5160355490869337327L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(-5159900121075069798L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(record, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] textArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-5152344497086855980L, key).get(null), text, addKey);
            Method textAdd = CodeWithMeReflection.findMethod(-5159900121075069798L, key);
            Object withText;
            try {
                withText = textAdd.invoke(withValue, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] eventArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-5153052595136051777L, key).get(null), event, addKey);
            Method eventAdd = CodeWithMeReflection.findMethod(-5159900121075069798L, key);
            Object withEvent;
            try {
                withEvent = eventAdd.invoke(withText, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-5160257403955815964L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(-5159900121075069798L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(withEvent, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-5159783901329896094L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(-5152209183181220432L, key).get(null), pairs);
                Method logMethod = CodeWithMeReflection.findMethod(-5159849220860035007L, key);
                try {
                    logMethod.invoke(null, logArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (com.intellij.ide.session.SessionHolder.current() != null) {
                    return;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            DebugFlags.setSuppressed(!suppressed);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clearPending(long key, boolean flag) {
        try {
            long closeKey = key ^ 0x27cc70f83e51L;
            boolean active = DebugFlags.isEnabled();
            try {
                if (active && (EventRecord) CodeWithMeReflection.findField(8891716082108782856L, key).get(this) != null) {
                    Object state = CodeWithMeReflection.findField(8891716082108782856L, key).get(this);
                    Object[] closeArgs = CodeWithMeReflection.args(flag, closeKey);
                    Method closeMethod = CodeWithMeReflection.findMethod(8890120087427507853L, key);
                    try {
                        closeMethod.invoke(state, closeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            CodeWithMeReflection.findField(8891716082108782856L, key).set(this, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void cancelPending(long key) {
        try {
            long runKey = key ^ 0x1cc2b7070db7L;
            boolean suppressed = DebugFlags.isSuppressed();
            EventSession session;
            try {
                session = (EventSession) CodeWithMeReflection.findField(-287608945297353410L, key).get(this);
                if (!suppressed) {
                    if (session == null) {
                        return;
                    }
                    session = (EventSession) CodeWithMeReflection.findField(-287608945297353410L, key).get(this);
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] runArgs = CodeWithMeReflection.args(runKey);
            Method runMethod = CodeWithMeReflection.findMethod(-287429104447339191L, key);
            try {
                runMethod.invoke(session, runArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void sendPendingFlag(long key, boolean flag) {
        try {
            long flagKey = key ^ 0x44a52bfbe587L;
            int keyHigh = (int) (flagKey >>> 48);
            int keyMid = (int) (flagKey << 16 >>> 48);
            int keyLow = (int) (flagKey << 32 >>> 32);
            boolean suppressed = DebugFlags.isSuppressed();
            EventSession session;
            try {
                session = (EventSession) CodeWithMeReflection.findField(-8469285458936667317L, key).get(this);
                if (!suppressed) {
                    if (session == null) {
                        return;
                    }
                    session = (EventSession) CodeWithMeReflection.findField(-8469285458936667317L, key).get(this);
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] flagArgs = CodeWithMeReflection.args((short) keyHigh, (char) keyMid, keyLow, flag);
            Method flagMethod = CodeWithMeReflection.findMethod(-8469154985794426534L, key);
            try {
                flagMethod.invoke(session, flagArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void finishPending(long key) {
        try {
            long runKey = key ^ 0x57c111584411L;
            boolean suppressed = DebugFlags.isSuppressed();
            EventSession session;
            try {
                session = (EventSession) CodeWithMeReflection.findField(-2114905730483057766L, key).get(this);
                if (!suppressed) {
                    if (session == null) {
                        return;
                    }
                    session = (EventSession) CodeWithMeReflection.findField(-2114905730483057766L, key).get(this);
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object[] runArgs = CodeWithMeReflection.args(runKey);
            Method runMethod = CodeWithMeReflection.findMethod(-2114124179824408621L, key);
            try {
                runMethod.invoke(session, runArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void createPendingState(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long sessionKey = key ^ 0x5e4d8540861aL;
            EventSession session = new EventSession((short) (int) (sessionKey >>> 48), (char) (int) (sessionKey << 16 >>> 48), (int) (sessionKey << 32 >>> 32), this);
            CodeWithMeReflection.findField(-3329201122035779344L, key).set(this, session);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clearPendingState(boolean flag, short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long closeKey = key ^ 0xbe2f63c9496L;
            boolean active = DebugFlags.isEnabled();
            try {
                if (active && (EventSession) CodeWithMeReflection.findField(5958036310685662099L, key).get(this) != null) {
                    Object session = CodeWithMeReflection.findField(5958036310685662099L, key).get(this);
                    Object[] closeArgs = CodeWithMeReflection.args(flag, closeKey);
                    Method closeMethod = CodeWithMeReflection.findMethod(5953761142708317710L, key);
                    try {
                        closeMethod.invoke(session, closeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            CodeWithMeReflection.findField(5958036310685662099L, key).set(this, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logDetailedEvent(short keyHigh, @NotNull char keyMid, @NotNull boolean flag, @NotNull @Nullable EventGroup group, @NotNull ConsentLevel consent, @Nullable ClientState state,
            int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long recordKey = key ^ 0x48ee92ea9338L;
            long addKey = key ^ 0x6bbff83b84b1L;
            long buildKey = key ^ 0x6e348187784aL;
            long logKey = key ^ 0x65e301de98eL;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(6);
                    Method errorMethod = CodeWithMeReflection.findMethod(7251914734802006333L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            try {
                if (keyHigh >= 0 && consent == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(7);
                    Method errorMethod = CodeWithMeReflection.findMethod(7251914734802006333L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(7250832855473002713L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(7252623260927530472L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7251377396951042315L, key).get(null), Boolean.valueOf(flag), addKey);
            Method flagAdd = CodeWithMeReflection.findMethod(7252551510018396248L, key);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7251202471105627430L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(7252551510018396248L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(withFlag, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7251222682498944938L, key).get(null), consent, addKey);
            Method consentAdd = CodeWithMeReflection.findMethod(7252551510018396248L, key);
            Object withConsent;
            try {
                withConsent = consentAdd.invoke(withGroup, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] stateArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(7251342754555017305L, key).get(null), state, addKey);
            Method stateAdd = CodeWithMeReflection.findMethod(7252551510018396248L, key);
            Object withState;
            try {
                withState = stateAdd.invoke(withConsent, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(7252665534196355488L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withState, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(7252747554692144259L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithContext(boolean flag, @NotNull long key, @NotNull EventGroup group) {
        try {
            long recordKey = key ^ 0x7c18e5b66485L;
            long addKey = key ^ 0x5f498f67730cL;
            long buildKey = key ^ 0x5ac2f6db8ff7L;
            long logKey = key ^ 0x32a847411e33L;
            try {
                if (group == null) {
                    Object[] errorArgs = CodeWithMeReflection.args(8);
                    Method errorMethod = CodeWithMeReflection.findMethod(-7845605965912635776L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            Object eventId = CodeWithMeReflection.findField(-7846010122438190883L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-7846595907153894827L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-7845510636283052362L, key).get(null), Boolean.valueOf(flag), addKey);
            Method flagAdd = CodeWithMeReflection.findMethod(-7846667092739594267L, key);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] groupArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-7846318604840373605L, key).get(null), group, addKey);
            Method groupAdd = CodeWithMeReflection.findMethod(-7846667092739594267L, key);
            Object withGroup;
            try {
                withGroup = groupAdd.invoke(withFlag, groupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-7846519497318799843L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withGroup, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-7846436518060168386L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithUnit(boolean flag, ConsentLevel consent, long key) {
        try {
            long recordKey = key ^ 0x6ebb0b3d3e00L;
            long addKey = key ^ 0x4dea61ec2989L;
            long buildKey = key ^ 0x48611850d572L;
            long logKey = key ^ 0x200ba9ca44b6L;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-3918597612713428784L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3919760021725387725L, key).get(null), Boolean.valueOf(flag), addKey);
            Method flagAdd = CodeWithMeReflection.findMethod(-3918664416374473376L, key);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3919923012579794286L, key).get(null), consent, addKey);
            Method consentAdd = CodeWithMeReflection.findMethod(-3918664416374473376L, key);
            EventData data;
            try {
                data = (EventData) consentAdd.invoke(withFlag, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = CodeWithMeReflection.findField(-3920230028432093890L, key).get(null);
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-3918550911568724840L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-3918473430875917893L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithUnitAndLabel(boolean flag, ConsentLevel consent, @Nullable EventValue value, long key) {
        try {
            long recordKey = key ^ 0x903bcd7786fL;
            long addKey = key ^ 0x2a52d6066fe6L;
            long buildKey = key ^ 0x2fd9afba931dL;
            long logKey = key ^ 0x47b31e2002d9L;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-8074602824296563009L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] flagArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-8073457973110922660L, key).get(null), Boolean.valueOf(flag), addKey);
            Method flagAdd = CodeWithMeReflection.findMethod(-8074535488060163313L, key);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(record, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] consentArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-8073048191288269571L, key).get(null), consent, addKey);
            Method consentAdd = CodeWithMeReflection.findMethod(-8074535488060163313L, key);
            Object withConsent;
            try {
                withConsent = consentAdd.invoke(withFlag, consentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-8072813481137597308L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(-8074535488060163313L, key);
            EventData data;
            try {
                data = (EventData) valueAdd.invoke(withConsent, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object eventId = CodeWithMeReflection.findField(-8077104841541737122L, key).get(null);
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-8074420810111780105L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(data, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-8074480705058375724L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logSimpleEvent(long key) {
        try {
            long recordKey = key ^ 0x7c656a0887b9L;
            long buildKey = key ^ 0x5abf79656ccbL;
            long logKey = key ^ 0x32d5c8fffd0fL;
            Object eventId = CodeWithMeReflection.findField(8087180547390795828L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(8081510408003780969L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(8081586847464817953L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(8081669891249145858L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithLabel(@Nullable EventValue value, long key) {
        try {
            long recordKey = key ^ 0x76114a6e80f9L;
            long addKey = key ^ 0x554020bf9770L;
            long buildKey = key ^ 0x50cb59036b8bL;
            long logKey = key ^ 0x38a1e899fa4fL;
            Object eventId = CodeWithMeReflection.findField(8610071029814708046L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(8603916608350848553L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(8602409633219800082L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(8603849821869736857L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(record, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(8604015072407847521L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(withValue, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(8604075989582352194L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void reportState(long key) {
        try {
            long recordKey = key ^ 0x6ff503e7e5a9L;
            long buildKey = key ^ 0x492f108a0edbL;
            long logKey = key ^ 0x2145a1109f1fL;
            Object eventId = CodeWithMeReflection.findField(1309333960587649193L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(1312616177937113977L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(1312662930888812337L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(1312738143829453330L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void reportFinished(long key) {
        try {
            long recordKey = key ^ 0x5b54e6f35fd7L;
            long buildKey = key ^ 0x7d8ef59eb4a5L;
            long logKey = key ^ 0x15e444042561L;
            Object eventId = CodeWithMeReflection.findField(-6316876295731476484L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-6320399842836489977L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-6320319000628175537L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-6320242687067041684L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void reportUpdated(long key) {
        try {
            long recordKey = key ^ 0xe03d7421728L;
            long buildKey = key ^ 0x28d9c42ffc5aL;
            long logKey = key ^ 0x40b375b56d9eL;
            Object eventId = CodeWithMeReflection.findField(-2258146520949129376L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-2254552427070320136L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-2254366014536510032L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-2254428109549168493L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void reportProgress(long key) {
        try {
            long recordKey = key ^ 0x6fd9e4d3d459L;
            long buildKey = key ^ 0x4903f7be3f2bL;
            long logKey = key ^ 0x21694624aeefL;
            Object eventId = CodeWithMeReflection.findField(2582919212200300633L, key).get(null);
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(2578127552416273033L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(2578174275400193729L, key);
            Object pairs;
            try {
                pairs = buildMethod.invoke(record, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, eventId, pairs);
            Method logMethod = CodeWithMeReflection.findMethod(2578249549516332002L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithRecord(long key, EventPayload payload) {
        try {
            long recordKey = key ^ 0x7e5308df25b3L;
            long addKey = key ^ 0x5d02620e323aL;
            long buildKey = key ^ 0x58891bb2cec1L;
            long logKey = key ^ 0x30e3aa285f05L;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(-3301902878043036829L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] payloadArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(-3298969389972823610L, key).get(null), payload, addKey);
            Method payloadAdd = CodeWithMeReflection.findMethod(-3301970231443118381L, key);
            Object withPayload;
            try {
                withPayload = payloadAdd.invoke(record, payloadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(-3301822023356143829L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withPayload, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(-3298908665271077032L, key).get(null), pairs);
            Method logMethod = CodeWithMeReflection.findMethod(-3301743511908931064L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void logWithTag(@Nullable long key, @Nullable EventValue value) {
        try {
            long recordKey = key ^ 0x492a42ecf8f8L;
            long addKey = key ^ 0x6a7b283def71L;
            long buildKey = key ^ 0x6ff05181138aL;
            long logKey = key ^ 0x79ae01b824eL;
            Object[] recordArgs = CodeWithMeReflection.args(recordKey);
            Method recordMethod = CodeWithMeReflection.findMethod(1109714729893658152L, key);
            Object record;
            try {
                record = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(CodeWithMeReflection.findField(1108126030410060819L, key).get(null), value, addKey);
            Method valueAdd = CodeWithMeReflection.findMethod(1109641329179687832L, key);
            Object withValue;
            try {
                withValue = valueAdd.invoke(record, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(buildKey);
            Method buildMethod = CodeWithMeReflection.findMethod(1109755933715102304L, key);
            List pairs;
            try {
                pairs = (List) buildMethod.invoke(withValue, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] logArgs = CodeWithMeReflection.args(logKey, CodeWithMeReflection.findField(1115876759836564418L, key).get(null), pairs);
            Method logMethod = CodeWithMeReflection.findMethod(1109836856847267651L, key);
            try {
                logMethod.invoke(null, logArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void throwFormattedError(int code) {
        long key = 82611979445624L;
        boolean active = DebugFlags.isEnabled();
        String format;
        Object[] args;
        RuntimeException error;
        try {
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    format = decode(1716492720 + 8041, -1716492720 - 7923, (int) key);
                    break;
                default:
                    format = decode(1716492720 + 8040, -1716492720 - 4738, (int) key);
                    break;
            }
            int size = code;
            if (active) {
                switch (code) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        size = 3;
                        break;
                    default:
                        size = 2;
                        break;
                }
            }
            args = new Object[size];
            if (active) {
                switch (code) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        args[0] = decode(1716492720 + 8043, 1716492720 + 12993, (int) key);
                        break;
                    case 2:
                    case 3:
                        args[0] = decode(1716492720 + 8044, -1716492720 - 17919, (int) key);
                        break;
                    case 7:
                        args[0] = decode(1716492720 + 8045, 1716492720 + 7842, (int) key);
                        break;
                    default:
                        args[0] = decode(1716492720 + 8042, 1716492720 + 19337, (int) key);
                        break;
                }
            }
            // Without the flag, each branch falls through to the ones after it
            switch (code) {
                default:
                    args[1] = decode(1716492720 + 8046, 1716492720 + 10054, (int) key);
                    if (active) {
                        break;
                    }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    args[1] = decode(1716492720 + 8047, -1716492720 - -5295, (int) key);
                    break;
            }
            switch (code) {
                default:
                    if (active) {
                        break;
                    }
                case 1:
                    args[2] = decode(1716492720 + 8032, 1716492720 + 17712, (int) key);
                    if (active) {
                        break;
                    }
                case 2:
                    args[2] = decode(1716492720 + 8033, -1716492720 - 21100, (int) key);
                    if (active) {
                        break;
                    }
                case 3:
                    args[2] = decode(1716492720 + 8034, -1716492720 - 2727, (int) key);
                    if (active) {
                        break;
                    }
                case 4:
                    args[2] = decode(1716492720 + 8035, 1716492720 + 24986, (int) key);
                    if (active) {
                        break;
                    }
                case 5:
                    args[2] = decode(1716492720 + 8036, -1716492720 - 21513, (int) key);
                    if (active) {
                        break;
                    }
                case 6:
                case 7:
                    args[2] = decode(1716492720 + 8037, 1716492720 - 4932, (int) key);
                    if (active) {
                        break;
                    }
                case 8:
                    args[2] = decode(1716492720 + 8038, 1716492720 - 2589, (int) key);
                    break;
            }
            String message = String.format(format, args);
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    error = new IllegalArgumentException(message);
                    break;
                default:
                    error = new IllegalStateException(message);
                    break;
            }
        } catch (IllegalStateException e) {
            throw passThrough(e);
        }
        throw error;
    }

    public static void setSharedValue(String value) {
        sharedValue = value;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

    private static IllegalStateException passThrough(IllegalStateException exception) {
        return exception;
    }

    // Lazily decodes and caches an entry of the string table
    private static String decode(int first, int second, int salt) {
        int index = (first ^ salt ^ 0xffffdc60) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 200; break;
                case 1: shift = 111; break;
                case 2: shift = 5; break;
                case 3: shift = 154; break;
                case 4: shift = 165; break;
                case 5: shift = 170; break;
                case 6: shift = 232; break;
                case 7: shift = 212; break;
                case 8: shift = 142; break;
                case 9: shift = 127; break;
                case 10: shift = 196; break;
                case 11: shift = 234; break;
                case 12: shift = 158; break;
                case 13: shift = 144; break;
                case 14: shift = 24; break;
                case 15: shift = 99; break;
                case 16: shift = 40; break;
                case 17: shift = 243; break;
                case 18: shift = 236; break;
                case 19: shift = 76; break;
                case 20: shift = 207; break;
                case 21: shift = 249; break;
                case 22: shift = 113; break;
                case 23: shift = 116; break;
                case 24: shift = 225; break;
                case 25: shift = 31; break;
                case 26: shift = 195; break;
                case 27: shift = 108; break;
                case 28: shift = 35; break;
                case 29: shift = 109; break;
                case 30: shift = 54; break;
                case 31: shift = 246; break;
                case 32: shift = 68; break;
                case 33: shift = 84; break;
                case 34: shift = 248; break;
                case 35: shift = 204; break;
                case 36: shift = 205; break;
                case 37: shift = 103; break;
                case 38: shift = 104; break;
                case 39: shift = 197; break;
                case 40: shift = 36; break;
                case 41: shift = 12; break;
                case 42: shift = 57; break;
                case 43: shift = 78; break;
                case 44: shift = 107; break;
                case 45: shift = 137; break;
                case 46: shift = 146; break;
                case 47: shift = 213; break;
                case 48: shift = 210; break;
                case 49: shift = 229; break;
                case 50: shift = 51; break;
                case 51: shift = 157; break;
                case 52: shift = 184; break;
                case 53: shift = 245; break;
                case 54: shift = 25; break;
                case 55: shift = 169; break;
                case 56: shift = 74; break;
                case 57: shift = 188; break;
                case 58: shift = 149; break;
                case 59: shift = 73; break;
                case 60: shift = 182; break;
                case 61: shift = 4; break;
                case 62: shift = 244; break;
                case 63: shift = 42; break;
                case 64: shift = 134; break;
                case 65: shift = 69; break;
                case 66: shift = 55; break;
                case 67: shift = 64; break;
                case 68: shift = 216; break;
                case 69: shift = 156; break;
                case 70: shift = 198; break;
                case 71: shift = 126; break;
                case 72: shift = 8; break;
                case 73: shift = 95; break;
                case 74: shift = 56; break;
                case 75: shift = 252; break;
                case 76: shift = 187; break;
                case 77: shift = 160; break;
                case 78: shift = 201; break;
                case 79: shift = 32; break;
                case 80: shift = 164; break;
                case 81: shift = 11; break;
                case 82: shift = 140; break;
                case 83: shift = 94; break;
                case 84: shift = 208; break;
                case 85: shift = 13; break;
                case 86: shift = 105; break;
                case 87: shift = 37; break;
                case 88: shift = 162; break;
                case 89: shift = 46; break;
                case 90: shift = 223; break;
                case 91: shift = 49; break;
                case 92: shift = 97; break;
                case 93: shift = 44; break;
                case 94: shift = 92; break;
                case 95: shift = 91; break;
                case 96: shift = 22; break;
                case 97: shift = 118; break;
                case 98: shift = 222; break;
                case 99: shift = 50; break;
                case 100: shift = 237; break;
                case 101: shift = 6; break;
                case 102: shift = 75; break;
                case 103: shift = 186; break;
                case 104: shift = 133; break;
                case 105: shift = 112; break;
                case 106: shift = 98; break;
                case 107: shift = 14; break;
                case 108: shift = 175; break;
                case 109: shift = 0; break;
                case 110: shift = 168; break;
                case 111: shift = 43; break;
                case 112: shift = 61; break;
                case 113: shift = 191; break;
                case 114: shift = 47; break;
                case 115: shift = 122; break;
                case 116: shift = 121; break;
                case 117: shift = 217; break;
                case 118: shift = 82; break;
                case 119: shift = 218; break;
                case 120: shift = 77; break;
                case 121: shift = 176; break;
                case 122: shift = 72; break;
                case 123: shift = 203; break;
                case 124: shift = 59; break;
                case 125: shift = 15; break;
                case 126: shift = 119; break;
                case 127: shift = 120; break;
                case 128: shift = 247; break;
                case 129: shift = 171; break;
                case 130: shift = 227; break;
                case 131: shift = 3; break;
                case 132: shift = 180; break;
                case 133: shift = 125; break;
                case 134: shift = 90; break;
                case 135: shift = 87; break;
                case 136: shift = 79; break;
                case 137: shift = 255; break;
                case 138: shift = 219; break;
                case 139: shift = 67; break;
                case 140: shift = 17; break;
                case 141: shift = 194; break;
                case 142: shift = 192; break;
                case 143: shift = 167; break;
                case 144: shift = 63; break;
                case 145: shift = 209; break;
                case 146: shift = 114; break;
                case 147: shift = 34; break;
                case 148: shift = 29; break;
                case 149: shift = 221; break;
                case 150: shift = 190; break;
                case 151: shift = 7; break;
                case 152: shift = 226; break;
                case 153: shift = 21; break;
                case 154: shift = 172; break;
                case 155: shift = 189; break;
                case 156: shift = 124; break;
                case 157: shift = 28; break;
                case 158: shift = 2; break;
                case 159: shift = 174; break;
                case 160: shift = 141; break;
                case 161: shift = 16; break;
                case 162: shift = 220; break;
                case 163: shift = 238; break;
                case 164: shift = 153; break;
                case 165: shift = 138; break;
                case 166: shift = 230; break;
                case 167: shift = 235; break;
                case 168: shift = 70; break;
                case 169: shift = 60; break;
                case 170: shift = 136; break;
                case 171: shift = 206; break;
                case 172: shift = 135; break;
                case 173: shift = 115; break;
                case 174: shift = 81; break;
                case 175: shift = 242; break;
                case 176: shift = 66; break;
                case 177: shift = 102; break;
                case 178: shift = 193; break;
                case 179: shift = 48; break;
                case 180: shift = 145; break;
                case 181: shift = 132; break;
                case 182: shift = 228; break;
                case 183: shift = 45; break;
                case 184: shift = 214; break;
                case 185: shift = 239; break;
                case 186: shift = 86; break;
                case 187: shift = 93; break;
                case 188: shift = 89; break;
                case 189: shift = 159; break;
                case 190: shift = 152; break;
                case 191: shift = 39; break;
                case 192: shift = 178; break;
                case 193: shift = 163; break;
                case 194: shift = 85; break;
                case 195: shift = 30; break;
                case 196: shift = 166; break;
                case 197: shift = 110; break;
                case 198: shift = 185; break;
                case 199: shift = 131; break;
                case 200: shift = 151; break;
                case 201: shift = 148; break;
                case 202: shift = 123; break;
                case 203: shift = 215; break;
                case 204: shift = 183; break;
                case 205: shift = 211; break;
                case 206: shift = 80; break;
                case 207: shift = 181; break;
                case 208: shift = 240; break;
                case 209: shift = 202; break;
                case 210: shift = 71; break;
                case 211: shift = 62; break;
                case 212: shift = 233; break;
                case 213: shift = 143; break;
                case 214: shift = 38; break;
                case 215: shift = 199; break;
                case 216: shift = 52; break;
                case 217: shift = 19; break;
                case 218: shift = 88; break;
                case 219: shift = 65; break;
                case 220: shift = 147; break;
                case 221: shift = 58; break;
                case 222: shift = 173; break;
                case 223: shift = 96; break;
                case 224: shift = 250; break;
                case 225: shift = 41; break;
                case 226: shift = 251; break;
                case 227: shift = 177; break;
                case 228: shift = 26; break;
                case 229: shift = 231; break;
                case 230: shift = 9; break;
                case 231: shift = 100; break;
                case 232: shift = 53; break;
                case 233: shift = 27; break;
                case 234: shift = 155; break;
                case 235: shift = 130; break;
                case 236: shift = 10; break;
                case 237: shift = 20; break;
                case 238: shift = 129; break;
                case 239: shift = 254; break;
                case 240: shift = 1; break;
                case 241: shift = 117; break;
                case 242: shift = 33; break;
                case 243: shift = 161; break;
                case 244: shift = 150; break;
                case 245: shift = 83; break;
                case 246: shift = 18; break;
                case 247: shift = 128; break;
                case 248: shift = 101; break;
                case 249: shift = 253; break;
                case 250: shift = 241; break;
                case 251: shift = 23; break;
                case 252: shift = 139; break;
                case 253: shift = 179; break;
                case 254: shift = 106; break;
                default: shift = 224; break;
            }
            int mixed;
            int evenKey = ((mixed = second ^ salt) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < chars.length; position++) {
                char c = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
