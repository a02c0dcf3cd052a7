package com.intellij.ide.license;

import com.intellij.ide.Prefs;
import com.intellij.ide.license.UserDataSession;
import com.intellij.ide.consent.AccountSession;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.codeWithMe.reflect.ServerConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountSessionManager {

    private static final Charset charset;
    private static final byte[] keyBytes;

    private final @NotNull AccountStorage storage;
    private final @NotNull Map<@NotNull String, @NotNull String> properties;
    private volatile @NotNull AccountSession account;

    private static final String[] strings;
    private static final String[] caches;

    // Decodes the packed string table: chunks are xor-masked, the first blob with salt 90, the second with 125
    static {
        try {
            long key = 89080094542886L;
            String[] table = new String[25];
            int count = 0;
            String blob = "";
            int blobLength = "".length();
            char chunkLength = '\u0007';
            int salt = 90;
            boolean lastBlob = false;
            int pos = -1;
            while (true) {
                pos++;
                char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 12;
                            break;
                        case 1:
                            mask = 17;
                            break;
                        case 2:
                            mask = 55;
                            break;
                        case 3:
                            mask = 40;
                            break;
                        case 4:
                            mask = 125;
                            break;
                        case 5:
                            mask = 119;
                            break;
                        default:
                            mask = 39;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (salt ^ mask));
                    index++;
                } while (index < chars.length);
                table[count++] = new String(chars).intern();
                if ((pos += chunkLength) < blobLength) {
                    chunkLength = blob.charAt(pos);
                    continue;
                }
                if (lastBlob) {
                    break;
                }
                blob = "";
                blobLength = "".length();
                chunkLength = '\u0019';
                pos = -1;
                salt = 125;
                lastBlob = true;
            }
            strings = table;
            caches = new String[25];
            charset = StandardCharsets.UTF_8;
            keyBytes = decodeString(1822135140 + 10205, 1822135140 - 3049, (int) key)
                    .getBytes((Charset) CodeWithMeReflection.field(5693295384620607105L, key).get(null));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public AccountSessionManager(@NotNull AccountStorage storage, long key) {
        try {
            long loadKey = key ^ 0x5b2b2badb6eL;
            Object initialAccount = CodeWithMeReflection.field(-4164828509388808623L, key).get(null);
            CodeWithMeReflection.field(-4161805017185852697L, key).set(this, initialAccount);
            this.storage = storage;
            BuildNumber buildNumber = ApplicationInfoImpl.getShadowInstance().getBuild();
            Object[] propertyArgs = CodeWithMeReflection.args(decodeString(-1044234690 - 3014, -1044234690 - -7454, (int) key),
                    buildNumber.getProductCode(), decodeString(-1044234690 - 3013, -1044234690 - -10938, (int) key),
                    buildNumber.asStringWithoutProductCodeAndSnapshot());
            Method propertiesMethod = CodeWithMeReflection.method(-4164720769285901086L, key);
            Map buildProperties;
            try {
                buildProperties = (Map) propertiesMethod.invoke(null, propertyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.properties = buildProperties;
            Object[] loadArgs = CodeWithMeReflection.args(loadKey);
            Method loadMethod = CodeWithMeReflection.method(-4165764875024982125L, key);
            Object loadedAccount;
            try {
                loadedAccount = loadMethod.invoke(null, loadArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CodeWithMeReflection.field(-4161805017185852697L, key).set(this, loadedAccount);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static @NotNull AccountSession loadAccount(long key) {
        try {
            long storedKey = key ^ 0x349410d6809L;
            long parseKey = key ^ 0x393bb45891b6L;
            long wrapKey = key ^ 0xfc46f1597adL;
            long fallbackKey = key ^ 0x73d19e50f6L;
            long detailsKey = key ^ 0x7a605de7fafbL;
            long buildKey = key ^ 0x71528e1f9fe3L;
            Object[] storedArgs = CodeWithMeReflection.args(storedKey);
            Method storedMethod = CodeWithMeReflection.method(2116628984013660631L, key);
            String stored;
            try {
                stored = (String) storedMethod.invoke(null, storedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object source = stored;
            if (key > 0L) {
                lookup:
                {
                    if (source != null) {
                        Object[] parseArgs = CodeWithMeReflection.args((short) (parseKey >>> 48),
                                (char) (parseKey << 16 >>> 48), (int) (parseKey << 32 >>> 32), stored);
                        Method parseMethod = CodeWithMeReflection.method(2114473032857526387L, key);
                        AccountSession parsed;
                        try {
                            parsed = (AccountSession) parseMethod.invoke(null, parseArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        source = parsed;
                        if (key < 0L) {
                            break lookup;
                        }
                        if (source != null) {
                            return new WrappedAccountSession(parsed, wrapKey);
                        }
                    }
                    Object[] fallbackArgs = CodeWithMeReflection.args((short) (fallbackKey >>> 48),
                            (char) (fallbackKey << 16 >>> 48), (int) (fallbackKey << 32 >>> 32));
                    Method fallbackMethod = CodeWithMeReflection.method(2114577515654479354L, key);
                    try {
                        source = fallbackMethod.invoke(null, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            Object[] detailsArgs = CodeWithMeReflection.args(detailsKey);
            Method detailsMethod = CodeWithMeReflection.method(2114617980970351081L, key);
            Object details;
            try {
                details = detailsMethod.invoke(null, detailsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = CodeWithMeReflection.args(source, details, buildKey);
            Method buildMethod = CodeWithMeReflection.method(2114709352012248493L, key);
            AccountSession account;
            try {
                account = (AccountSession) buildMethod.invoke(null, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return account;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull AccountStorage getOwner(long key) {
        try {
            return (AccountStorage) CodeWithMeReflection.field(-1512784318332536131L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public boolean isAuthorized(long key) {
        try {
            Object session = CodeWithMeReflection.field(990542782028982630L, key).get(this);
            Object[] tokenArgs = CodeWithMeReflection.noArgs();
            Method tokenMethod = CodeWithMeReflection.method(1084022550357261490L, key);
            try {
                return (String) tokenMethod.invoke(session, tokenArgs) != null;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull AccountSession getAccount(long key) {
        try {
            return (AccountSession) CodeWithMeReflection.field(-8881240157718273946L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void setAccount(@NotNull long key, @NotNull AccountSession account) {
        try {
            long dataKey = key ^ 0x20966a85d626L;
            long publishKey = key ^ 0x344b2a507b25L;
            int[] flags = AbstractRemoteSession.controlFlags();
            if (flags == null) {
                CodeWithMeReflection.field(-3726431852034725744L, key).set(this, account);
            }
            Object[] dataArgs = CodeWithMeReflection.args(account, dataKey);
            Method dataMethod = CodeWithMeReflection.method(-3727228972992107325L, key);
            JBAccountInfoService.JBAData data;
            try {
                data = (JBAccountInfoService.JBAData) dataMethod.invoke(null, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] publishArgs = CodeWithMeReflection.args(publishKey, data);
            Method publishMethod = CodeWithMeReflection.method(-3727027825868145724L, key);
            try {
                publishMethod.invoke(null, publishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull CompletableFuture loadUserDataAsync(long key) {
        try {
            Object[] asyncArgs = CodeWithMeReflection.args((Supplier<List>) () -> {
                try {
                    long lambdaKey = 85416505072468L;
                    long sourceKey = lambdaKey ^ 0x44179cf7d241L;
                    long listKey = lambdaKey ^ 0x5b41229cd53L;
                    try {
                        Object[] sourceArgs = CodeWithMeReflection.args(sourceKey);
                        Method sourceMethod = CodeWithMeReflection.method(6483633096418273387L, lambdaKey);
                        Object source;
                        try {
                            source = sourceMethod.invoke(null, sourceArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] listArgs = CodeWithMeReflection.args((short) (listKey >>> 48),
                                (char) (listKey << 16 >>> 48), (int) (listKey << 32 >>> 32));
                        Method listMethod = CodeWithMeReflection.method(6372928444048117285L, lambdaKey);
                        try {
                            return (List) listMethod.invoke(source, listArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable error) {
                        Object[] emptyArgs = CodeWithMeReflection.noArgs();
                        Method emptyMethod = CodeWithMeReflection.method(6554980122006151567L, lambdaKey);
                        try {
                            return (List) emptyMethod.invoke(null, emptyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method asyncMethod = CodeWithMeReflection.method(2127607731021354848L, key);
            CompletableFuture future;
            try {
                future = (CompletableFuture) asyncMethod.invoke(null, asyncArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return future;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull Channel getSessionAsync(long key) {
        try {
            long userIdKey = key ^ 0x3302680c57eaL;
            long awaitKey = key ^ 0x5fe5cf7f37baL;
            Object owner = CodeWithMeReflection.field(4000148534058423130L, key).get(this);
            Object[] userIdArgs = CodeWithMeReflection.args(userIdKey);
            Method userIdMethod = CodeWithMeReflection.method(3894100146520688179L, key);
            String userId;
            try {
                userId = (String) userIdMethod.invoke(owner, userIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object pending = userId;
            if (key > 0L) {
                if (userId == null) {
                    Object[] emptyArgs = CodeWithMeReflection.args(null);
                    Method emptyMethod = CodeWithMeReflection.method(3875922675435960195L, key);
                    Channel empty;
                    try {
                        empty = (Channel) emptyMethod.invoke(null, emptyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return empty;
                }
                Object[] asyncArgs = CodeWithMeReflection.args((Supplier<Channel>) () -> {
                    try {
                        long lambdaKey = 93421995391800L;
                        long contextKey = lambdaKey ^ 0x192ee44959f1L;
                        long openKey = lambdaKey ^ 0x5a2aa4be6735L;
                        try {
                            Object service = CodeWithMeReflection.field(8655281639446505889L, lambdaKey).get(this);
                            Object[] contextArgs = CodeWithMeReflection.args((short) (contextKey >>> 48),
                                    (char) (contextKey << 16 >>> 48), (int) (contextKey << 32 >>> 32));
                            Method contextMethod = CodeWithMeReflection.method(8780152986505530746L, lambdaKey);
                            Object context;
                            try {
                                context = contextMethod.invoke(null, contextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] openArgs = CodeWithMeReflection.args(context, openKey, userId);
                            Method openMethod = CodeWithMeReflection.method(8651613176346942933L, lambdaKey);
                            try {
                                return (Channel) openMethod.invoke(service, openArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable error) {
                            Object[] emptyArgs = CodeWithMeReflection.args(null);
                            Method emptyMethod = CodeWithMeReflection.method(8815043053769308188L, lambdaKey);
                            try {
                                return (Channel) emptyMethod.invoke(null, emptyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }, AppExecutorUtil.getAppExecutorService());
                Method asyncMethod = CodeWithMeReflection.method(3876452853838528301L, key);
                try {
                    pending = asyncMethod.invoke(null, asyncArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            CompletableFuture future = (CompletableFuture) pending;
            Object[] awaitArgs = CodeWithMeReflection.args(future, awaitKey, (Supplier<String>) () -> null);
            Method awaitMethod = CodeWithMeReflection.method(4000186185800058311L, key);
            Channel channel;
            try {
                channel = (Channel) awaitMethod.invoke(null, awaitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return channel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull Channel login(@Nullable String email, @NotNull Environment env, long key, Map properties) {
        try {
            long awaitKey = key ^ 0x78e26bc8d8cL;
            Object[] loginArgs = CodeWithMeReflection.args((Supplier<LoginResult>) () -> {
                try {
                    long lambdaKey = 132850401673989L;
                    long configKey = lambdaKey ^ 0x716bad868a10L;
                    long contextKey = lambdaKey ^ 0x350ac19021ccL;
                    long serviceUrlKey = lambdaKey ^ 0x3f587933bffaL;
                    long clientIdKey = lambdaKey ^ 0xb93ec94edcfL;
                    long redirectUriKey = lambdaKey ^ 0x248bd8633c2fL;
                    long scopeKey = lambdaKey ^ 0x2f57b20519b7L;
                    long mergeKey = lambdaKey ^ 0x37187f92e44fL;
                    long startKey = lambdaKey ^ 0xff0cd588fbL;
                    long awaitStartKey = lambdaKey ^ 0x6e83b90366cfL;
                    long failureKey = lambdaKey ^ 0x6c5aa7d4ee7fL;
                    long resultKey = lambdaKey ^ 0x458496b0981aL;
                    try {
                        Object[] configArgs = CodeWithMeReflection.args(configKey);
                        Method configMethod = CodeWithMeReflection.method(120269595088744506L, lambdaKey);
                        ServerConfig config;
                        try {
                            config = (ServerConfig) configMethod.invoke(null, configArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object loginService = CodeWithMeReflection.field(9166556432044444L, lambdaKey).get(this);
                        Object[] contextArgs = CodeWithMeReflection.args((short) (contextKey >>> 48),
                                (char) (contextKey << 16 >>> 48), (int) (contextKey << 32 >>> 32));
                        Method contextMethod = CodeWithMeReflection.method(136360036747588935L, lambdaKey);
                        Object loginContext;
                        try {
                            loginContext = contextMethod.invoke(null, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] serviceUrlArgs = CodeWithMeReflection.args(serviceUrlKey);
                        Method serviceUrlMethod = CodeWithMeReflection.method(9956244752839914L, lambdaKey);
                        Object serviceUrl;
                        try {
                            serviceUrl = serviceUrlMethod.invoke(config, serviceUrlArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] clientIdArgs = CodeWithMeReflection.args(clientIdKey);
                        Method clientIdMethod = CodeWithMeReflection.method(120241838933231384L, lambdaKey);
                        Object clientId;
                        try {
                            clientId = clientIdMethod.invoke(config, clientIdArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] redirectUriArgs = CodeWithMeReflection.args(redirectUriKey);
                        Method redirectUriMethod = CodeWithMeReflection.method(9883028978532656L, lambdaKey);
                        Object redirectUri;
                        try {
                            redirectUri = redirectUriMethod.invoke(config, redirectUriArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] scopeArgs = CodeWithMeReflection.args(scopeKey);
                        Method scopeMethod = CodeWithMeReflection.method(10127489334475224L, lambdaKey);
                        Object requestScope;
                        try {
                            requestScope = scopeMethod.invoke(config, scopeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Consumer consumer = (Consumer<RemoteEvent>) this::handleEvent;
                        Object[] mergeArgs = CodeWithMeReflection.args(mergeKey, properties);
                        Method mergeMethod = CodeWithMeReflection.method(10029868252990412L, lambdaKey);
                        Object mergedProperties;
                        try {
                            mergedProperties = mergeMethod.invoke(this, mergeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] startArgs = CodeWithMeReflection.args(loginContext, serviceUrl, clientId, startKey,
                                redirectUri, true, requestScope, email, consumer, env, mergedProperties);
                        Method startMethod = CodeWithMeReflection.method(9648131174838866L, lambdaKey);
                        LoginResult result;
                        try {
                            result = (LoginResult) startMethod.invoke(loginService, startArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] awaitStartArgs = CodeWithMeReflection.args(awaitStartKey);
                        Method awaitStartMethod = CodeWithMeReflection.method(9838425512403276L, lambdaKey);
                        try {
                            awaitStartMethod.invoke(result, awaitStartArgs);
                            return result;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable error) {
                        Object[] failureArgs = CodeWithMeReflection.args((short) (failureKey >>> 48),
                                (char) (failureKey << 16 >>> 48), (int) (failureKey << 32 >>> 32), error);
                        Method failureMethod = CodeWithMeReflection.method(9247824711869236L, lambdaKey);
                        LoginStatus status;
                        try {
                            status = (LoginStatus) failureMethod.invoke(null, failureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return new LoginResult<>((short) (resultKey >>> 48), (char) (resultKey << 16 >>> 48), status,
                                null, (int) (resultKey << 32 >>> 32));
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method loginMethod = CodeWithMeReflection.method(-8071095675454257893L, key);
            CompletableFuture future;
            try {
                future = (CompletableFuture) loginMethod.invoke(null, loginArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] awaitArgs = CodeWithMeReflection.args(future, awaitKey, (Supplier<LoginStatus>) LoginStatus::defaultStatus);
            Method awaitMethod = CodeWithMeReflection.method(-8235434109404823567L, key);
            Object awaited;
            try {
                awaited = awaitMethod.invoke(null, awaitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = CodeWithMeReflection.args(awaited, (Function<LoginStatus, LoginStatus>) status -> {
                try {
                    long lambdaKey = 3141695332822L;
                    Object[] accountArgs = CodeWithMeReflection.args((Function<RemoteEvent, AccountSession>) event -> {
                        try {
                            long eventKey = 54516477200985L;
                            long accountKey = eventKey ^ 0x4e73ec40b957L;
                            int[] flags = AbstractRemoteSession.controlFlags();
                            if (flags == null && event == null) {
                                return null;
                            }
                            Object[] eventArgs = CodeWithMeReflection.args(accountKey);
                            Method eventMethod = CodeWithMeReflection.method(681210067074233493L, eventKey);
                            try {
                                return (AccountSession) eventMethod.invoke(event, eventArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }, lambdaKey ^ 0x6248cf956663L);
                    Method accountMethod = CodeWithMeReflection.method(7130779968829717436L, lambdaKey);
                    try {
                        return (LoginStatus) accountMethod.invoke(status, accountArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method mapMethod = CodeWithMeReflection.method(-8078113305657114035L, key);
            Channel channel;
            try {
                channel = (Channel) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return channel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public @NotNull Channel loginWithToken(@Nullable long key, @Nullable @NotNull String email, @NotNull Environment environment, Map properties) {
        try {
            long awaitKey = key ^ 0x4150d6f047f2L;
            Object[] loginArgs = CodeWithMeReflection.args((Supplier<LoginResult>) () -> {
                try {
                    long lambdaKey = 92778046544470L;
                    long configKey = lambdaKey ^ 0x5dd99a075343L;
                    long contextKey = lambdaKey ^ 0x19b8f611f89fL;
                    long serviceUrlKey = lambdaKey ^ 0x13ea4eb266a9L;
                    long clientIdKey = lambdaKey ^ 0x2721db15349cL;
                    long redirectUriKey = lambdaKey ^ 0x839efe2e57cL;
                    long scopeKey = lambdaKey ^ 0x3e58584c0e4L;
                    long mergeKey = lambdaKey ^ 0x1baa48133d1cL;
                    long startKey = lambdaKey ^ 0x2c4d3b5451a8L;
                    long mapKey = lambdaKey ^ 0xd1fca9c86cL;
                    long failureKey = lambdaKey ^ 0x40e89055372cL;
                    long resultKey = lambdaKey ^ 0x6936a1314149L;
                    try {
                        Object[] configArgs = CodeWithMeReflection.args(configKey);
                        Method configMethod = CodeWithMeReflection.method(-2812387753951843991L, lambdaKey);
                        ServerConfig config;
                        try {
                            config = (ServerConfig) configMethod.invoke(null, configArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object loginService = CodeWithMeReflection.field(-2777669437330569009L, lambdaKey).get(this);
                        Object[] contextArgs = CodeWithMeReflection.args((short) (contextKey >>> 48),
                                (char) (contextKey << 16 >>> 48), (int) (contextKey << 32 >>> 32));
                        Method contextMethod = CodeWithMeReflection.method(-2830690447353451500L, lambdaKey);
                        Object loginContext;
                        try {
                            loginContext = contextMethod.invoke(null, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] serviceUrlArgs = CodeWithMeReflection.args(serviceUrlKey);
                        Method serviceUrlMethod = CodeWithMeReflection.method(-2778593886697951815L, lambdaKey);
                        Object serviceUrl;
                        try {
                            serviceUrl = serviceUrlMethod.invoke(config, serviceUrlArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] clientIdArgs = CodeWithMeReflection.args(clientIdKey);
                        Method clientIdMethod = CodeWithMeReflection.method(-2812493693947175349L, lambdaKey);
                        Object clientId;
                        try {
                            clientId = clientIdMethod.invoke(config, clientIdArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] redirectUriArgs = CodeWithMeReflection.args(redirectUriKey);
                        Method redirectUriMethod = CodeWithMeReflection.method(-2778667928179713949L, lambdaKey);
                        Object redirectUri;
                        try {
                            redirectUri = redirectUriMethod.invoke(config, redirectUriArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] scopeArgs = CodeWithMeReflection.args(scopeKey);
                        Method scopeMethod = CodeWithMeReflection.method(-2778485296981958517L, lambdaKey);
                        Object requestScope;
                        try {
                            requestScope = scopeMethod.invoke(config, scopeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Consumer consumer = (Consumer<RemoteEvent>) this::handleEvent;
                        Object[] mergeArgs = CodeWithMeReflection.args(mergeKey, properties);
                        Method mergeMethod = CodeWithMeReflection.method(-2778564089530756449L, lambdaKey);
                        Object mergedProperties;
                        try {
                            mergedProperties = mergeMethod.invoke(this, mergeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] startArgs = CodeWithMeReflection.args(loginContext, serviceUrl, clientId, startKey,
                                redirectUri, false, requestScope, email, consumer, environment, mergedProperties);
                        Method startMethod = CodeWithMeReflection.method(-2778322540451468543L, lambdaKey);
                        Object loginRequest;
                        try {
                            loginRequest = startMethod.invoke(loginService, startArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] mapArgs = CodeWithMeReflection.args((short) (mapKey >>> 48), (char) (mapKey << 16 >>> 48),
                                (int) (mapKey << 32 >>> 32), (Function<RemoteEvent, AccountSession>) event -> {
                            try {
                                long eventKey = 17960436099406L;
                                long accountKey = eventKey ^ 0x6fb34a6b5a40L;
                                int[] flags = AbstractRemoteSession.controlFlags();
                                if (flags == null && event == null) {
                                    return null;
                                }
                                Object[] eventArgs = CodeWithMeReflection.args(accountKey);
                                Method eventMethod = CodeWithMeReflection.method(-1557395330489985150L, eventKey);
                                try {
                                    return (AccountSession) eventMethod.invoke(event, eventArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        });
                        Method mapMethod = CodeWithMeReflection.method(-2778431306247407761L, lambdaKey);
                        try {
                            return (LoginResult) mapMethod.invoke(loginRequest, mapArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable error) {
                        Object[] failureArgs = CodeWithMeReflection.args((short) (failureKey >>> 48),
                                (char) (failureKey << 16 >>> 48), (int) (failureKey << 32 >>> 32), error);
                        Method failureMethod = CodeWithMeReflection.method(-2777605606584567193L, lambdaKey);
                        LoginStatus status;
                        try {
                            status = (LoginStatus) failureMethod.invoke(null, failureArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        return new LoginResult<>((short) (resultKey >>> 48), (char) (resultKey << 16 >>> 48), status,
                                null, (int) (resultKey << 32 >>> 32));
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method loginMethod = CodeWithMeReflection.method(7661341469032472756L, key);
            CompletableFuture future;
            try {
                future = (CompletableFuture) loginMethod.invoke(null, loginArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] awaitArgs = CodeWithMeReflection.args(awaitKey, future, (Supplier<LoginResult>) () -> {
                try {
                    long lambdaKey = 87991007233020L;
                    long resultKey = lambdaKey ^ 0x6d50330a58e3L;
                    Object[] statusArgs = CodeWithMeReflection.noArgs();
                    Method statusMethod = CodeWithMeReflection.method(-4517969398540257278L, lambdaKey);
                    LoginStatus status;
                    try {
                        status = (LoginStatus) statusMethod.invoke(null, statusArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new LoginResult<>((short) (resultKey >>> 48), (char) (resultKey << 16 >>> 48), status, null,
                            (int) (resultKey << 32 >>> 32));
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            Method awaitMethod = CodeWithMeReflection.method(7663830220760672905L, key);
            Channel channel;
            try {
                channel = (Channel) awaitMethod.invoke(null, awaitArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return channel;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void handleEvent(RemoteEvent event) {
        try {
            long key = 73336320115830L;
            long accountKey = key ^ 0x3d54064df778L;
            long updateKey = key ^ 0x22f912a6f4c9L;
            if (event != null) {
                Object[] accountArgs = CodeWithMeReflection.args(accountKey);
                Method accountMethod = CodeWithMeReflection.method(5141799974252346042L, key);
                Object account;
                try {
                    account = accountMethod.invoke(event, accountArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] updateArgs = CodeWithMeReflection.args(updateKey, account);
                Method updateMethod = CodeWithMeReflection.method(5141730318193150261L, key);
                try {
                    updateMethod.invoke(this, updateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void updateAccount(long key, AccountSession value) {
        try {
            long setKey = key ^ 0x17790227fd2L;
            long authTokenKey = key ^ 0x6b46bb3d8d73L;
            long accessTokenKey = key ^ 0x5e6946b0d3f2L;
            long persistKey = key ^ 0x761f2d2b09d8L;
            long checkKey = key ^ 0x6e7edc2817a7L;
            long managerKey = key ^ 0x7f2be2affe1fL;
            long notifyKey = key ^ 0x406549cc4d21L;
            int[] flags = AbstractRemoteSession.controlFlags();
            if (flags == null) {
                if (value == null) {
                    return;
                }
                Object[] setArgs = CodeWithMeReflection.args(setKey, value);
                Method setMethod = CodeWithMeReflection.method(-5505894886614425106L, key);
                try {
                    setMethod.invoke(this, setArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] idArgs = CodeWithMeReflection.noArgs();
            Method idMethod = CodeWithMeReflection.method(-5679275373032766826L, key);
            Object id;
            try {
                id = idMethod.invoke(value, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] authTokenArgs = CodeWithMeReflection.args((short) (authTokenKey >>> 48),
                    (char) (authTokenKey << 16 >>> 48), (int) (authTokenKey << 32 >>> 32));
            Method authTokenMethod = CodeWithMeReflection.method(-5689648702981961152L, key);
            Object authToken;
            try {
                authToken = authTokenMethod.invoke(value, authTokenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] accessTokenArgs = CodeWithMeReflection.args(accessTokenKey);
            Method accessTokenMethod = CodeWithMeReflection.method(-5615159597270236629L, key);
            Object accessToken;
            try {
                accessToken = accessTokenMethod.invoke(value, accessTokenArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] persistArgs = CodeWithMeReflection.args(persistKey, id, authToken, accessToken);
            Method persistMethod = CodeWithMeReflection.method(-5505704973665176076L, key);
            try {
                persistMethod.invoke(null, persistArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] checkArgs = CodeWithMeReflection.args((short) (checkKey >>> 48), (char) (checkKey << 16 >>> 48),
                    (int) (checkKey << 32 >>> 32));
            Method checkMethod = CodeWithMeReflection.method(-5586475089325209830L, key);
            boolean shouldNotify;
            try {
                shouldNotify = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (shouldNotify) {
                Object[] managerArgs = CodeWithMeReflection.args(managerKey);
                Method managerMethod = CodeWithMeReflection.method(-5635588301624498956L, key);
                UserDataSession dialogManager;
                try {
                    dialogManager = (UserDataSession) managerMethod.invoke(null, managerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (key < 0L) {
                    return;
                }
                if (flags == null && dialogManager == null) {
                    return;
                }
                Object[] notifyArgs = CodeWithMeReflection.args(notifyKey);
                Method notifyMethod = CodeWithMeReflection.method(-5685933492650438619L, key);
                try {
                    notifyMethod.invoke(dialogManager, notifyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void clearAccount(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long userIdKey = key ^ 0x4a3460d7fb36L;
            long resetKey = key ^ 0x152ab6455716L;
            long firstPrefKey = key ^ 0x4ac7ba5c738cL;
            long secondPrefKey = key ^ 0xfb5ed84530fL;
            long thirdPrefKey = key ^ 0x304d2482e76fL;
            long removeKey = key ^ 0x6674c7c2a30L;
            Object owner = CodeWithMeReflection.field(-7251049576541339770L, key).get(this);
            Object[] userIdArgs = CodeWithMeReflection.args(userIdKey);
            Method userIdMethod = CodeWithMeReflection.method(-7289385760242652433L, key);
            String userId;
            try {
                userId = (String) userIdMethod.invoke(owner, userIdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resetArgs = CodeWithMeReflection.args(resetKey,
                    CodeWithMeReflection.field(-7254496109097745616L, key).get(null));
            Method resetMethod = CodeWithMeReflection.method(-7254395645416306390L, key);
            try {
                resetMethod.invoke(this, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = CodeWithMeReflection.args(firstPrefKey);
            Method firstMethod = CodeWithMeReflection.method(-7254968299250601247L, key);
            String firstName;
            try {
                firstName = (String) firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(firstName);
            Object[] secondArgs = CodeWithMeReflection.args((short) (secondPrefKey >>> 48),
                    (char) (secondPrefKey << 16 >>> 48), (int) (secondPrefKey << 32 >>> 32));
            Method secondMethod = CodeWithMeReflection.method(-7254758003796796503L, key);
            String secondName;
            try {
                secondName = (String) secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(secondName);
            Object[] thirdArgs = CodeWithMeReflection.args((short) (thirdPrefKey >>> 48),
                    (char) (thirdPrefKey << 16 >>> 48), (int) (thirdPrefKey << 32 >>> 32));
            Method thirdMethod = CodeWithMeReflection.method(-7254862581847459708L, key);
            String thirdName;
            try {
                thirdName = (String) thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(thirdName);
            Object storage = CodeWithMeReflection.field(-7251186644282471710L, key).get(this);
            Object[] removeArgs = CodeWithMeReflection.args(userId, removeKey);
            Method removeMethod = CodeWithMeReflection.method(-7255180884425370495L, key);
            try {
                removeMethod.invoke(storage, removeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static @Nullable String getStoredValue(short keyHigh, char keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
            long nameKey = key ^ 0x5ec4751385f6L;
            long decryptKey = key ^ 0x50445965a150L;
            Object[] nameArgs = CodeWithMeReflection.args((short) (nameKey >>> 48), (char) (nameKey << 16 >>> 48),
                    (int) (nameKey << 32 >>> 32));
            Method nameMethod = CodeWithMeReflection.method(5595930868503989584L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decryptArgs = CodeWithMeReflection.args(decryptKey, Prefs.get(name, null));
            Method decryptMethod = CodeWithMeReflection.method(5597888591646736728L, key);
            try {
                return (String) decryptMethod.invoke(null, decryptArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static @Nullable String getStoredUserId(long key) {
        try {
            long nameKey = key ^ 0x61a5aeb20f78L;
            long decryptKey = key ^ 0x2a57d51c0b5dL;
            Object[] nameArgs = CodeWithMeReflection.args(nameKey);
            Method nameMethod = CodeWithMeReflection.method(-1754988065302196715L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decryptArgs = CodeWithMeReflection.args(decryptKey, Prefs.get(name, null));
            Method decryptMethod = CodeWithMeReflection.method(-1755620931911718059L, key);
            try {
                return (String) decryptMethod.invoke(null, decryptArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static @Nullable String getStoredEmail(long key) {
        try {
            long nameKey = key ^ 0x62062c860969L;
            long decryptKey = key ^ 0x537ec9f699afL;
            Object[] nameArgs = CodeWithMeReflection.args((short) (nameKey >>> 48), (char) (nameKey << 16 >>> 48),
                    (int) (nameKey << 32 >>> 32));
            Method nameMethod = CodeWithMeReflection.method(8455471606245987970L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decryptArgs = CodeWithMeReflection.args(decryptKey, Prefs.get(name, null));
            Method decryptMethod = CodeWithMeReflection.method(8453451360921450919L, key);
            try {
                return (String) decryptMethod.invoke(null, decryptArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static void persistCredentials(long key, String value, String firstOptional, String secondOptional) {
        try {
            long nameKey = key ^ 0x2885b1105290L;
            long encodeKey = key ^ 0x387689f11f52L;
            long firstNameKey = key ^ 0x6df7e6c87213L;
            long secondNameKey = key ^ 0x520f2fcec673L;
            int[] flags = AbstractRemoteSession.controlFlags();
            Object[] nameArgs = CodeWithMeReflection.args(nameKey);
            Method nameMethod = CodeWithMeReflection.method(-5022271666760281091L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = CodeWithMeReflection.args(value, encodeKey);
            Method valueMethod = CodeWithMeReflection.method(-5022958613534511378L, key);
            String encodedValue;
            try {
                encodedValue = (String) valueMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.put(name, encodedValue);
            String pending = firstOptional;
            if (key >= 0L && flags == null) {
                if (firstOptional != null) {
                    Object[] firstNameArgs = CodeWithMeReflection.args((short) (firstNameKey >>> 48),
                            (char) (firstNameKey << 16 >>> 48), (int) (firstNameKey << 32 >>> 32));
                    Method firstNameMethod = CodeWithMeReflection.method(-5022201559240852811L, key);
                    String firstName;
                    try {
                        firstName = (String) firstNameMethod.invoke(null, firstNameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] firstValueArgs = CodeWithMeReflection.args(firstOptional, encodeKey);
                    Method firstValueMethod = CodeWithMeReflection.method(-5022958613534511378L, key);
                    String firstValue;
                    try {
                        firstValue = (String) firstValueMethod.invoke(null, firstValueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Prefs.put(firstName, firstValue);
                }
                pending = secondOptional;
            }
            if (flags != null) {
                Prefs.remove(pending);
                return;
            }
            Object[] secondNameArgs = CodeWithMeReflection.args((short) (secondNameKey >>> 48),
                    (char) (secondNameKey << 16 >>> 48), (int) (secondNameKey << 32 >>> 32));
            Method secondNameMethod = CodeWithMeReflection.method(-5022095597784966760L, key);
            String secondName;
            try {
                secondName = (String) secondNameMethod.invoke(null, secondNameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (pending == null) {
                Prefs.remove(secondName);
                return;
            }
            Object[] secondValueArgs = CodeWithMeReflection.args(secondOptional, encodeKey);
            Method secondValueMethod = CodeWithMeReflection.method(-5022958613534511378L, key);
            String secondValue;
            try {
                secondValue = (String) secondValueMethod.invoke(null, secondValueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.put(secondName, secondValue);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static String getPrefKey(long key) {
        return decodeString(-2144567340 - -(char) -25405, -2144567340 - -(char) -6961, (int) key);
    }

    private static String getSuffixKey(short keyHigh, char keyMid, int keyLow) {
        return decodeString(-671733750 + -(char) -5131, 671864820 - (char) -7307,
                (int) ((long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32));
    }

    private static String getPrefixKey(short keyHigh, char keyMid, int keyLow) {
        return decodeString(519299340 - 22682, -519299340 - -13536,
                (int) ((long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32));
    }

    // Xor-masks the text with the key bytes and Base64-style encodes the result
    private static String encryptText(String text, long key) {
        try {
            long maskKey = key ^ 0x4e08b82bec3fL;
            int[] flags = AbstractRemoteSession.controlFlags();
            if (flags != null) {
                return text;
            }
            if (text == null) {
                return null;
            }
            Object[] encoderArgs = CodeWithMeReflection.noArgs();
            Method encoderMethod = CodeWithMeReflection.method(-6549247673478661221L, key);
            Object encoder;
            try {
                encoder = encoderMethod.invoke(null, encoderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] maskArgs = CodeWithMeReflection.args(maskKey,
                    text.getBytes((Charset) CodeWithMeReflection.field(-6552215351969887086L, key).get(null)));
            Method maskMethod = CodeWithMeReflection.method(-6552705033119335757L, key);
            byte[] masked;
            try {
                masked = (byte[]) maskMethod.invoke(null, maskArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] encodeArgs = CodeWithMeReflection.args(masked);
            Method encodeMethod = CodeWithMeReflection.method(-6549358159920265098L, key);
            byte[] encoded;
            try {
                encoded = (byte[]) encodeMethod.invoke(encoder, encodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new String(encoded, (Charset) CodeWithMeReflection.field(-6552215351969887086L, key).get(null));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes the stored text and removes the xor mask again
    static String decryptText(long key, String text) {
        try {
            long maskKey = key ^ 0x1509fb64a5d8L;
            if (text != null) {
                Object[] decoderArgs = CodeWithMeReflection.noArgs();
                Method decoderMethod = CodeWithMeReflection.method(-1360725851266325674L, key);
                Object decoder;
                try {
                    decoder = decoderMethod.invoke(null, decoderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] decodeArgs = CodeWithMeReflection.args(text.getBytes((Charset) CodeWithMeReflection.field(-1371766256764058251L,
                        key).get(null)));
                Method decodeMethod = CodeWithMeReflection.method(-1243684167421195896L, key);
                byte[] decoded;
                try {
                    decoded = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] maskArgs = CodeWithMeReflection.args(maskKey, decoded);
                Method maskMethod = CodeWithMeReflection.method(-1371550062243564716L, key);
                byte[] unmasked;
                try {
                    unmasked = (byte[]) maskMethod.invoke(null, maskArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return new String(unmasked,
                        (Charset) CodeWithMeReflection.field(-1371766256764058251L, key).get(null));
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static byte[] xorBytes(long key, byte[] data) {
        try {
            byte[] mask = (byte[]) CodeWithMeReflection.field(5270423775189367480L, key).get(null);
            for (int i = 0; i < data.length; i++) {
                if (key <= 0L) {
                    return data;
                }
                data[i] ^= mask[i % mask.length];
            }
            return data;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private @NotNull Map mergeProperties(long key, Map extra) {
        try {
            int[] flags = AbstractRemoteSession.controlFlags();
            if (key < 0L || flags != null) {
                return extra;
            }
            Object[] emptyArgs = CodeWithMeReflection.noArgs();
            Method emptyMethod = CodeWithMeReflection.method(-1861617665852724453L, key);
            boolean empty;
            try {
                empty = (Boolean) emptyMethod.invoke(extra, emptyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (empty) {
                return (Map) CodeWithMeReflection.field(-1986746236137784045L, key).get(this);
            }
            HashMap merged = new HashMap<>(extra);
            Object[] putAllArgs = CodeWithMeReflection.args(CodeWithMeReflection.field(-1986746236137784045L,
                    key).get(this));
            Method putAllMethod = CodeWithMeReflection.method(-1989934794496180391L, key);
            try {
                putAllMethod.invoke(merged, putAllArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = CodeWithMeReflection.args(merged);
            Method wrapMethod = CodeWithMeReflection.method(-1925426845298188134L, key);
            Map result;
            try {
                result = (Map) wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an entry of the string table once and caches it
    private static String decodeString(int id, int key, int seed) {
        int index = (id ^ seed ^ 0xfffff762) & 0xffff;
        if (caches[index] == null) {
            char[] chars = strings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 221; break;
                case 1: shift = 173; break;
                case 2: shift = 224; break;
                case 3: shift = 157; break;
                case 4: shift = 36; break;
                case 5: shift = 227; break;
                case 6: shift = 109; break;
                case 7: shift = 30; break;
                case 8: shift = 236; break;
                case 9: shift = 252; break;
                case 10: shift = 151; break;
                case 11: shift = 23; break;
                case 12: shift = 120; break;
                case 13: shift = 232; break;
                case 14: shift = 86; break;
                case 15: shift = 242; break;
                case 16: shift = 24; break;
                case 17: shift = 137; break;
                case 18: shift = 113; break;
                case 19: shift = 0; break;
                case 20: shift = 16; break;
                case 21: shift = 139; break;
                case 22: shift = 2; break;
                case 23: shift = 246; break;
                case 24: shift = 247; break;
                case 25: shift = 170; break;
                case 26: shift = 1; break;
                case 27: shift = 249; break;
                case 28: shift = 111; break;
                case 29: shift = 105; break;
                case 30: shift = 19; break;
                case 31: shift = 32; break;
                case 32: shift = 96; break;
                case 33: shift = 65; break;
                case 34: shift = 25; break;
                case 35: shift = 177; break;
                case 36: shift = 215; break;
                case 37: shift = 241; break;
                case 38: shift = 80; break;
                case 39: shift = 34; break;
                case 40: shift = 95; break;
                case 41: shift = 132; break;
                case 42: shift = 210; break;
                case 43: shift = 29; break;
                case 44: shift = 59; break;
                case 45: shift = 93; break;
                case 46: shift = 92; break;
                case 47: shift = 148; break;
                case 48: shift = 122; break;
                case 49: shift = 8; break;
                case 50: shift = 67; break;
                case 51: shift = 108; break;
                case 52: shift = 49; break;
                case 53: shift = 243; break;
                case 54: shift = 142; break;
                case 55: shift = 94; break;
                case 56: shift = 62; break;
                case 57: shift = 118; break;
                case 58: shift = 255; break;
                case 59: shift = 176; break;
                case 60: shift = 82; break;
                case 61: shift = 203; break;
                case 62: shift = 42; break;
                case 63: shift = 119; break;
                case 64: shift = 166; break;
                case 65: shift = 171; break;
                case 66: shift = 231; break;
                case 67: shift = 152; break;
                case 68: shift = 175; break;
                case 69: shift = 47; break;
                case 70: shift = 90; break;
                case 71: shift = 184; break;
                case 72: shift = 199; break;
                case 73: shift = 187; break;
                case 74: shift = 238; break;
                case 75: shift = 160; break;
                case 76: shift = 240; break;
                case 77: shift = 147; break;
                case 78: shift = 38; break;
                case 79: shift = 15; break;
                case 80: shift = 107; break;
                case 81: shift = 131; break;
                case 82: shift = 69; break;
                case 83: shift = 58; break;
                case 84: shift = 161; break;
                case 85: shift = 46; break;
                case 86: shift = 45; break;
                case 87: shift = 205; break;
                case 88: shift = 87; break;
                case 89: shift = 129; break;
                case 90: shift = 54; break;
                case 91: shift = 76; break;
                case 92: shift = 178; break;
                case 93: shift = 164; break;
                case 94: shift = 225; break;
                case 95: shift = 28; break;
                case 96: shift = 183; break;
                case 97: shift = 10; break;
                case 98: shift = 12; break;
                case 99: shift = 37; break;
                case 100: shift = 33; break;
                case 101: shift = 189; break;
                case 102: shift = 112; break;
                case 103: shift = 229; break;
                case 104: shift = 17; break;
                case 105: shift = 127; break;
                case 106: shift = 233; break;
                case 107: shift = 97; break;
                case 108: shift = 133; break;
                case 109: shift = 39; break;
                case 110: shift = 222; break;
                case 111: shift = 4; break;
                case 112: shift = 190; break;
                case 113: shift = 63; break;
                case 114: shift = 72; break;
                case 115: shift = 115; break;
                case 116: shift = 56; break;
                case 117: shift = 66; break;
                case 118: shift = 185; break;
                case 119: shift = 101; break;
                case 120: shift = 75; break;
                case 121: shift = 213; break;
                case 122: shift = 81; break;
                case 123: shift = 48; break;
                case 124: shift = 73; break;
                case 125: shift = 208; break;
                case 126: shift = 153; break;
                case 127: shift = 179; break;
                case 128: shift = 209; break;
                case 129: shift = 244; break;
                case 130: shift = 79; break;
                case 131: shift = 126; break;
                case 132: shift = 141; break;
                case 133: shift = 143; break;
                case 134: shift = 98; break;
                case 135: shift = 248; break;
                case 136: shift = 237; break;
                case 137: shift = 44; break;
                case 138: shift = 71; break;
                case 139: shift = 226; break;
                case 140: shift = 218; break;
                case 141: shift = 212; break;
                case 142: shift = 52; break;
                case 143: shift = 198; break;
                case 144: shift = 144; break;
                case 145: shift = 219; break;
                case 146: shift = 50; break;
                case 147: shift = 110; break;
                case 148: shift = 194; break;
                case 149: shift = 6; break;
                case 150: shift = 27; break;
                case 151: shift = 21; break;
                case 152: shift = 250; break;
                case 153: shift = 150; break;
                case 154: shift = 7; break;
                case 155: shift = 140; break;
                case 156: shift = 154; break;
                case 157: shift = 136; break;
                case 158: shift = 64; break;
                case 159: shift = 43; break;
                case 160: shift = 125; break;
                case 161: shift = 192; break;
                case 162: shift = 35; break;
                case 163: shift = 239; break;
                case 164: shift = 74; break;
                case 165: shift = 41; break;
                case 166: shift = 162; break;
                case 167: shift = 228; break;
                case 168: shift = 201; break;
                case 169: shift = 167; break;
                case 170: shift = 13; break;
                case 171: shift = 100; break;
                case 172: shift = 206; break;
                case 173: shift = 88; break;
                case 174: shift = 180; break;
                case 175: shift = 254; break;
                case 176: shift = 22; break;
                case 177: shift = 235; break;
                case 178: shift = 145; break;
                case 179: shift = 99; break;
                case 180: shift = 14; break;
                case 181: shift = 211; break;
                case 182: shift = 68; break;
                case 183: shift = 130; break;
                case 184: shift = 89; break;
                case 185: shift = 169; break;
                case 186: shift = 182; break;
                case 187: shift = 104; break;
                case 188: shift = 53; break;
                case 189: shift = 216; break;
                case 190: shift = 234; break;
                case 191: shift = 123; break;
                case 192: shift = 121; break;
                case 193: shift = 5; break;
                case 194: shift = 230; break;
                case 195: shift = 202; break;
                case 196: shift = 155; break;
                case 197: shift = 103; break;
                case 198: shift = 117; break;
                case 199: shift = 18; break;
                case 200: shift = 197; break;
                case 201: shift = 57; break;
                case 202: shift = 51; break;
                case 203: shift = 188; break;
                case 204: shift = 195; break;
                case 205: shift = 78; break;
                case 206: shift = 146; break;
                case 207: shift = 196; break;
                case 208: shift = 253; break;
                case 209: shift = 200; break;
                case 210: shift = 60; break;
                case 211: shift = 114; break;
                case 212: shift = 70; break;
                case 213: shift = 31; break;
                case 214: shift = 251; break;
                case 215: shift = 245; break;
                case 216: shift = 149; break;
                case 217: shift = 193; break;
                case 218: shift = 3; break;
                case 219: shift = 174; break;
                case 220: shift = 85; break;
                case 221: shift = 134; break;
                case 222: shift = 159; break;
                case 223: shift = 172; break;
                case 224: shift = 77; break;
                case 225: shift = 61; break;
                case 226: shift = 55; break;
                case 227: shift = 191; break;
                case 228: shift = 163; break;
                case 229: shift = 186; break;
                case 230: shift = 156; break;
                case 231: shift = 128; break;
                case 232: shift = 83; break;
                case 233: shift = 102; break;
                case 234: shift = 138; break;
                case 235: shift = 158; break;
                case 236: shift = 84; break;
                case 237: shift = 207; break;
                case 238: shift = 220; break;
                case 239: shift = 11; break;
                case 240: shift = 26; break;
                case 241: shift = 168; break;
                case 242: shift = 181; break;
                case 243: shift = 214; break;
                case 244: shift = 20; break;
                case 245: shift = 217; break;
                case 246: shift = 135; break;
                case 247: shift = 165; break;
                case 248: shift = 40; break;
                case 249: shift = 124; break;
                case 250: shift = 106; break;
                case 251: shift = 204; break;
                case 252: shift = 116; break;
                case 253: shift = 223; break;
                case 254: shift = 91; break;
                default: shift = 9; break;
            }
            int mixed = key ^ seed;
            int keyLow = (mixed & 0xff) - shift;
            if (keyLow < 0) {
                keyLow += 256;
            }
            int keyHigh = ((mixed & 0xffff) >>> 8) - shift;
            if (keyHigh < 0) {
                keyHigh += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ keyLow);
                    keyLow = ((keyLow >>> 3 | keyLow << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ keyHigh);
                    keyHigh = ((keyHigh >>> 3 | keyHigh << 5) ^ chars[i]) & 0xff;
                }
            }
            caches[index] = new String(chars).intern();
        }
        return caches[index];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
