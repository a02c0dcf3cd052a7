package com.jetbrains.certification;

import com.intellij.ide.H.U;
import com.intellij.l.y.l.H;
import com.jetbrains.codeWithMe.reflect.CertSigner;
import com.jetbrains.codeWithMe.reflect.RevocationEntry;
import com.jetbrains.certification.core.crypto.rsa.signature.params.KeyParameters;
import com.jetbrains.codeWithMe.model.p;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertPathVerifier {
    private final CertSigner signer;
    private static U[] cachedPool;
    private static final String[] decodedStrings;
    private static final String[] internedStrings;

    // Decodes the string table in two sections, each with its own salt
    static {
        String[] decoded = new String[8];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0005';
        U[] pool = new U[4];
        int position = -1;
        setElementAt(pool);
        int salt = 117;
        boolean lastSection = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 78;
                        break;
                    case 1:
                        mask = 15;
                        break;
                    case 2:
                        mask = 103;
                        break;
                    case 3:
                        mask = 33;
                        break;
                    case 4:
                        mask = 67;
                        break;
                    case 5:
                        mask = 114;
                        break;
                    default:
                        mask = 106;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (salt ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastSection) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = 'P';
            position = -1;
            salt = 104;
            lastSection = true;
        }
        decodedStrings = decoded;
        internedStrings = new String[8];
    }

    public CertPathVerifier(CertSigner signer) {
        this.signer = signer;
    }

    @NotNull
    protected Object getSigner(long key) throws Exception {
        try {
            Object[] factoryArgs = p.a(decodeString(1377414630 + 10074, 1377414630 + 2827, (int) key));
            Method factoryMethod = p.d(4175825093908408558L, key);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object signerData = p.c(4176923717726230792L, key).get(this);
            Object[] streamArgs = p.a(new ByteArrayInputStream((byte[]) p.c(4315155748962037512L, key).get(signerData)));
            Method parseMethod = p.d(4175417618057981123L, key);
            try {
                return (Certificate) parseMethod.invoke(factory, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds the certification path of the certificate, checks every signature of the chain and the revocation lists
    @NotNull
    public final Object validatePath(byte[] certificateBytes, Collection intermediates, boolean useCurrentDate, long key) throws Exception {
        try {
            long rootKey = key ^ 0x1fb9fea4e60L;
            long algorithmKey = key ^ 0x3d6e1b9209d6L;
            long paramsKey = key ^ 0x2c3ec4abe7b7L;
            int paramsShort = (int) (paramsKey >>> 48);
            int paramsChar = (int) (paramsKey << 16 >>> 48);
            int paramsInt = (int) (paramsKey << 32 >>> 32);
            long verifyKey = key ^ 0xe89b70da40dL;
            long resultKey = key ^ 0x2171eb1edd4L;
            Object[] factoryArgs = p.a(decodeString(-839634420 + -(char) -26901, 839634420 + (char) -29418, (int) key));
            Method factoryMethod = p.d(8616374788521780878L, key);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object signerData = p.c(8617470787765639016L, key).get(this);
            Object[] crlArgs = p.a(new ByteArrayInputStream((byte[]) p.c(8466825139644597059L, key).get(signerData)));
            Method crlMethod = p.d(8616053939697677652L, key);
            Collection crls;
            try {
                crls = (Collection) crlMethod.invoke(factory, crlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            U[] pool = getCachedPool();
            Object[] certificateArgs = p.a(new ByteArrayInputStream(certificateBytes));
            Method certificateMethod = p.d(8615968588184593059L, key);
            Object parsed;
            try {
                parsed = certificateMethod.invoke(factory, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            X509Certificate certificate = (X509Certificate) parsed;
            Set certificates = new HashSet<>();
            certificates.add(certificate);
            boolean valid = false;
            int failureCode = 0;
            try {
                Object[] rootArgs = p.a(rootKey);
                Method rootMethod = p.d(8617419915644139087L, key);
                Object rootObject;
                try {
                    rootObject = rootMethod.invoke(this, rootArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                X509Certificate root = (X509Certificate) rootObject;
                X509CertSelector selector = new X509CertSelector();
                Object[] selectorArgs = p.a(certificate);
                Method selectorMethod = p.d(8616192085632925503L, key);
                try {
                    selectorMethod.invoke(selector, selectorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(root,
                        null)), selector);
                dateConfigured: {
                    PKIXBuilderParameters target;
                    Object dateValue;
                    applyDate: {
                        readCertificateDate: {
                            Exception failure;
                            try {
                                target = parameters;
                                dateValue = pool;
                                if (key < 0L) {
                                    break applyDate;
                                }
                                if (dateValue == null) {
                                    break readCertificateDate;
                                }
                                try {
                                    Object[] revocationArgs = p.a(false);
                                    Method revocationMethod = p.d(8616123646931649885L, key);
                                    try {
                                        revocationMethod.invoke(target, revocationArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!useCurrentDate) {
                                        target = parameters;
                                        break readCertificateDate;
                                    }
                                    break dateConfigured;
                                } catch (Exception e) {
                                    failure = e;
                                }
                            } catch (Exception e) {
                                try {
                                    throw unwrap(e);
                                } catch (Exception rethrown) {
                                    failure = rethrown;
                                }
                            }
                            throw unwrap(failure);
                        }
                        Object[] dateArgs = p.d();
                        Method dateMethod = p.d(8615773154598133783L, key);
                        try {
                            dateValue = dateMethod.invoke(certificate, dateArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] setDateArgs = p.a(dateValue);
                    Method setDateMethod = p.d(8615676782652891531L, key);
                    try {
                        setDateMethod.invoke(target, setDateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Iterator iterator = intermediates.iterator();
                collect: while (true) {
                    Object builder;
                    builderReady: {
                        storeReady: {
                            if (iterator.hasNext()) {
                                byte[] intermediateBytes = (byte[]) iterator.next();
                                do {
                                    try {
                                        Object[] intermediateArgs = p.a(new ByteArrayInputStream(intermediateBytes));
                                        Method intermediateMethod = p.d(8615968588184593059L, key);
                                        Certificate intermediate;
                                        try {
                                            intermediate = (Certificate) intermediateMethod.invoke(factory, intermediateArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        certificates.add(intermediate);
                                        builder = pool;
                                        if (key < 0L) {
                                            break builderReady;
                                        }
                                        if (builder == null) {
                                            break storeReady;
                                        }
                                        if (pool != null) {
                                            continue collect;
                                        }
                                    } catch (Exception e) {
                                        throw unwrap(e);
                                    }
                                } while (key < 0L);
                            }
                            Object[] storeArgs = p.a(decodeString(-839634420 + -(char) -26902, 839634420 + 17656, (int) key),
                                    new CollectionCertStoreParameters(certificates));
                            Method storeMethod = p.d(8617618093571655303L, key);
                            Object store;
                            try {
                                store = storeMethod.invoke(null, storeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] addStoreArgs = p.a(store);
                            Method addStoreMethod = p.d(8615921430881811769L, key);
                            try {
                                addStoreMethod.invoke(parameters, addStoreArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] builderArgs = p.a(decodeString(-839634420 + -(char) -26903, -839634420 - 15040, (int) key));
                        Method builderMethod = p.d(8617544231968291318L, key);
                        try {
                            builder = builderMethod.invoke(null, builderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] buildArgs = p.a(parameters);
                    Method buildMethod = p.d(8615815821946164122L, key);
                    Object buildResult;
                    try {
                        buildResult = buildMethod.invoke(builder, buildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] pathArgs = p.d();
                    Method pathMethod = p.d(8615492413078018327L, key);
                    CertPath path;
                    try {
                        path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Exception failure;
                    validated: {
                        boolean pathValid;
                        try {
                            Object validator = path;
                            if (key > 0L) {
                                if (validator == null) {
                                    break;
                                }
                                try {
                                    Object[] validatorArgs = p.a(decodeString(-839634420 + -(char) -26904, -839634420 - 14275, (int) key));
                                    Method validatorMethod = p.d(8617148879792406507L, key);
                                    try {
                                        validator = validatorMethod.invoke(null, validatorArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break validated;
                                }
                            }
                            try {
                                Object[] validateArgs = p.a(path, parameters);
                                Method validateMethod = p.d(8615428978792275970L, key);
                                try {
                                    pathValid = (CertPathValidatorResult) validateMethod.invoke(validator, validateArgs) != null;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Exception e) {
                                failure = e;
                                break validated;
                            }
                        } catch (Exception e) {
                            try {
                                throw unwrap(e);
                            } catch (Exception rethrown) {
                                failure = rethrown;
                                break validated;
                            }
                        }
                        valid = pathValid;
                        Object[] chainArgs = p.d();
                        Method chainMethod = p.d(8615628743685253996L, key);
                        List chain;
                        try {
                            chain = (List) chainMethod.invoke(path, chainArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        List checkedChain;
                        try {
                            checkedChain = chain;
                            if (pool != null) {
                                if (checkedChain == null) {
                                    break;
                                }
                                checkedChain = chain;
                            }
                        } catch (Exception e) {
                            throw unwrap(e);
                        }
                        if (!checkedChain.isEmpty()) {
                            List chainWithRoot = new ArrayList<>(chain);
                            chainWithRoot.add(root);
                            X509Certificate previous = null;
                            Iterator chainIterator = chainWithRoot.iterator();
                            U[] loopPool;
                            do {
                                if (!chainIterator.hasNext()) {
                                    break;
                                }
                                Certificate element = (Certificate) chainIterator.next();
                                X509Certificate current = (X509Certificate) X509Certificate.class
                                        .cast(element);
                                checked: {
                                    X509Certificate keyHolder;
                                    Object[] keyArgs;
                                    readKey: {
                                        emptyKeyArgs: {
                                            Exception stepFailure;
                                            currentSelected: {
                                                firstInChain: {
                                                    Exception firstFailure;
                                                    try {
                                                        if (key <= 0L || pool == null) {
                                                            break;
                                                        }
                                                        try {
                                                            keyHolder = previous;
                                                            keyArgs = pool;
                                                            if (key > 0L) {
                                                                if (keyArgs != null) {
                                                                    if (keyHolder == null) {
                                                                        break firstInChain;
                                                                    }
                                                                    break currentSelected;
                                                                }
                                                                break emptyKeyArgs;
                                                            }
                                                            break readKey;
                                                        } catch (Exception e) {
                                                            firstFailure = e;
                                                        }
                                                    } catch (Exception e) {
                                                        try {
                                                            throw unwrap(e);
                                                        } catch (Exception rethrown) {
                                                            firstFailure = rethrown;
                                                        }
                                                    }
                                                    throw unwrap(firstFailure);
                                                }
                                                previous = current;
                                                try {
                                                    loopPool = pool;
                                                    if (key <= 0L) {
                                                        continue;
                                                    }
                                                    if (loopPool != null) {
                                                        break checked;
                                                    }
                                                } catch (Exception e) {
                                                    stepFailure = e;
                                                    throw unwrap(stepFailure);
                                                }
                                            }
                                            try {
                                                keyHolder = current;
                                                break emptyKeyArgs;
                                            } catch (Exception e) {
                                                stepFailure = e;
                                            }
                                            throw unwrap(stepFailure);
                                        }
                                        keyArgs = p.d();
                                    }
                                    Method publicKeyMethod = p.d(8640346196405208195L, key);
                                    PublicKey publicKey;
                                    try {
                                        publicKey = (PublicKey) publicKeyMethod.invoke(keyHolder, keyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] algorithmArgs = p.d();
                                    Method algorithmMethod = p.d(8617082301560483366L, key);
                                    String algorithm;
                                    try {
                                        algorithm = (String) algorithmMethod.invoke(previous, algorithmArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] signerArgs = p.a(algorithmKey, algorithm);
                                    Method signerMethod = p.d(8621353215330556190L, key);
                                    CertSigner algorithmSigner;
                                    try {
                                        algorithmSigner = (CertSigner) signerMethod.invoke(null, signerArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    signatureChecked: {
                                        Object signatureObject;
                                        signatureReady: {
                                            standardSignature: {
                                                boolean signatureValid;
                                                customChecked: {
                                                    Exception customFailure;
                                                    customFailed: {
                                                        Exception checkFailure;
                                                        try {
                                                            signatureObject = algorithmSigner;
                                                            if (key <= 0L) {
                                                                break signatureReady;
                                                            }
                                                            if (signatureObject == null) {
                                                                break standardSignature;
                                                            }
                                                            try {
                                                                signatureValid = publicKey instanceof RSAPublicKey;
                                                                if (pool != null) {
                                                                    try {
                                                                        if (signatureValid) {
                                                                            RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(publicKey);
                                                                            Object[] modulusArgs = p.d();
                                                                            Method modulusMethod = p.d(8621486771611026369L, key);
                                                                            BigInteger modulus;
                                                                            try {
                                                                                modulus = (BigInteger) modulusMethod.invoke(modulusKey,
                                                                                        modulusArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            short paramsTag = (short) paramsShort;
                                                                            RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(publicKey);
                                                                            Object[] exponentArgs = p.d();
                                                                            Method exponentMethod = p.d(8621151829509985269L, key);
                                                                            BigInteger exponent;
                                                                            try {
                                                                                exponent = (BigInteger) exponentMethod.invoke(exponentKey,
                                                                                        exponentArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            KeyParameters keyParameters = new KeyParameters(false,
                                                                                    paramsTag, modulus, exponent, (char) paramsChar, paramsInt);
                                                                            Object[] tbsArgs = p.d();
                                                                            Method tbsMethod = p.d(8617346909809367757L, key);
                                                                            byte[] tbs;
                                                                            try {
                                                                                tbs = (byte[]) tbsMethod.invoke(previous,
                                                                                        tbsArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Object[] signatureArgs = p.d();
                                                                            Method signatureBytesMethod = p.d(8617224004614002945L, key);
                                                                            byte[] signatureBytes;
                                                                            try {
                                                                                signatureBytes = (byte[]) signatureBytesMethod.invoke(previous,
                                                                                        signatureArgs);
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                            Object[] verifyArgs = p.a(algorithmSigner, keyParameters, verifyKey, tbs, signatureBytes);
                                                                            Method verifyMethod = p.d(8621048071592786020L, key);
                                                                            try {
                                                                                signatureValid = (Boolean) verifyMethod.invoke(null, verifyArgs);
                                                                                break customChecked;
                                                                            } catch (InvocationTargetException e) {
                                                                                throw e.getTargetException();
                                                                            }
                                                                        }
                                                                        break standardSignature;
                                                                    } catch (Exception e) {
                                                                        customFailure = e;
                                                                        break customFailed;
                                                                    }
                                                                }
                                                                break customChecked;
                                                            } catch (Exception e) {
                                                                checkFailure = e;
                                                            }
                                                        } catch (Exception e) {
                                                            try {
                                                                throw unwrap(e);
                                                            } catch (Exception rethrown) {
                                                                checkFailure = rethrown;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrap(checkFailure);
                                                        } catch (Exception rethrown) {
                                                            customFailure = rethrown;
                                                        }
                                                    }
                                                    throw unwrap(customFailure);
                                                }
                                                valid = signatureValid;
                                                if (key <= 0L || pool != null) {
                                                    break signatureChecked;
                                                }
                                            }
                                            Object[] instanceArgs = p.a(algorithm);
                                            Method instanceMethod = p.d(8512738655834237054L, key);
                                            try {
                                                signatureObject = instanceMethod.invoke(null, instanceArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                        Signature signature = (Signature) signatureObject;
                                        Object[] initArgs = p.a(publicKey);
                                        Method initMethod = p.d(8616892021037198663L, key);
                                        try {
                                            initMethod.invoke(signature, initArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] tbsArgs = p.d();
                                        Method tbsMethod = p.d(8617346909809367757L, key);
                                        byte[] tbs;
                                        try {
                                            tbs = (byte[]) tbsMethod.invoke(previous, tbsArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] updateArgs = p.a(tbs);
                                        Method updateMethod = p.d(8512609419490665194L, key);
                                        try {
                                            updateMethod.invoke(signature, updateArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] signatureArgs = p.d();
                                        Method signatureBytesMethod = p.d(8617224004614002945L, key);
                                        byte[] signatureBytes;
                                        try {
                                            signatureBytes = (byte[]) signatureBytesMethod.invoke(previous, signatureArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] verifyArgs = p.a(signatureBytes);
                                        Method verifyMethod = p.d(8512559643763325861L, key);
                                        try {
                                            valid = (Boolean) verifyMethod.invoke(signature, verifyArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    boolean accepted;
                                    selfChecked: {
                                        checkPassed: {
                                            checkFailed: {
                                                Exception supplierFailure;
                                                supplierError: {
                                                    Exception rsaFailure;
                                                    rsaError: {
                                                        Exception typeFailure;
                                                        typeError: {
                                                            Exception outerFailure;
                                                            try {
                                                                accepted = valid;
                                                                if (pool == null) {
                                                                    break selfChecked;
                                                                }
                                                                try {
                                                                    if (accepted) {
                                                                        try {
                                                                            accepted = publicKey instanceof RSAPublicKey;
                                                                            if (pool != null) {
                                                                                try {
                                                                                    if (accepted) {
                                                                                        try {
                                                                                            RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(publicKey);
                                                                                            Object[] exponentArgs = p.d();
                                                                                            Method exponentMethod = p.d(8621151829509985269L, key);
                                                                                            Object exponent;
                                                                                            try {
                                                                                                exponent = exponentMethod.invoke(exponentKey, exponentArgs);
                                                                                            } catch (InvocationTargetException e) {
                                                                                                throw e.getTargetException();
                                                                                            }
                                                                                            RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(publicKey);
                                                                                            Object[] modulusArgs = p.d();
                                                                                            Method modulusMethod = p.d(8621486771611026369L, key);
                                                                                            Object modulus;
                                                                                            try {
                                                                                                modulus = modulusMethod.invoke(modulusKey, modulusArgs);
                                                                                            } catch (InvocationTargetException e) {
                                                                                                throw e.getTargetException();
                                                                                            }
                                                                                            Object[] supplierArgs = p.a(exponent, modulus);
                                                                                            Method supplierMethod = p.d(8616819383606286522L, key);
                                                                                            Supplier supplier;
                                                                                            try {
                                                                                                supplier = (Supplier) supplierMethod.invoke(null,
                                                                                                        supplierArgs);
                                                                                            } catch (InvocationTargetException e) {
                                                                                                throw e.getTargetException();
                                                                                            }
                                                                                            accepted = (Boolean) supplier.get();
                                                                                            if (pool == null) {
                                                                                                break selfChecked;
                                                                                            }
                                                                                            if (!accepted) {
                                                                                                break checkFailed;
                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            supplierFailure = e;
                                                                                            break supplierError;
                                                                                        }
                                                                                    }
                                                                                    break checkPassed;
                                                                                } catch (Exception e) {
                                                                                    rsaFailure = e;
                                                                                    break rsaError;
                                                                                }
                                                                            }
                                                                            break selfChecked;
                                                                        } catch (Exception e) {
                                                                            typeFailure = e;
                                                                            break typeError;
                                                                        }
                                                                    }
                                                                    break checkPassed;
                                                                } catch (Exception e) {
                                                                    outerFailure = e;
                                                                }
                                                            } catch (Exception e) {
                                                                try {
                                                                    throw unwrap(e);
                                                                } catch (Exception rethrown) {
                                                                    outerFailure = rethrown;
                                                                }
                                                            }
                                                            try {
                                                                throw unwrap(outerFailure);
                                                            } catch (Exception rethrown) {
                                                                typeFailure = rethrown;
                                                            }
                                                        }
                                                        try {
                                                            throw unwrap(typeFailure);
                                                        } catch (Exception rethrown) {
                                                            rsaFailure = rethrown;
                                                        }
                                                    }
                                                    try {
                                                        throw unwrap(rsaFailure);
                                                    } catch (Exception rethrown) {
                                                        supplierFailure = rethrown;
                                                    }
                                                }
                                                throw unwrap(supplierFailure);
                                            }
                                            valid = false;
                                            failureCode = 1;
                                        }
                                        accepted = valid;
                                    }
                                    if (!accepted) {
                                        break;
                                    }
                                    previous = current;
                                }
                                loopPool = pool;
                            } while (loopPool != null);
                        }
                        break;
                    }
                    throw unwrap(failure);
                }
            } catch (Exception e) {
                valid = false;
                failureCode = 2;
            }
            revocationChecked: {
                try {
                    if (key <= 0L || !valid) {
                        break revocationChecked;
                    }
                } catch (Exception e) {
                    try {
                        throw unwrap(e);
                    } catch (Exception rethrown) {
                        throw unwrap(rethrown);
                    }
                }
                Iterator crlIterator = crls.iterator();
                nextCrl: while (true) {
                    boolean hasNext = crlIterator.hasNext();
                    readCrl: while (true) {
                        Object entry = null;
                        int crlsDone;
                        if (hasNext) {
                            entry = crlIterator.next();
                            crlsDone = 0;
                        } else {
                            crlsDone = 1;
                        }
                        checkCrl: while (true) {
                            if (crlsDone != 0) {
                                try {
                                    Object[] resultArgs = p.a(certificate, resultKey);
                                    Method resultMethod = p.d(8572108252467893488L, key);
                                    try {
                                        entry = (RevocationEntry) resultMethod.invoke(null, resultArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (key >= 0L) {
                                        U[] activePool = U.l();
                                        if (key >= 0L) {
                                            if (activePool != null) {
                                                return entry;
                                            }
                                            activePool = new U[1];
                                        }
                                        setElementAt(activePool);
                                        return entry;
                                    }
                                } catch (Exception e) {
                                    throw unwrap(e);
                                }
                                crlsDone = 0;
                                continue;
                            }
                            CRL crl = (CRL) entry;
                            Iterator certificateIterator = certificates.iterator();
                            nextCertificate: while (true) {
                                hasNext = certificateIterator.hasNext();
                                while (true) {
                                    Object candidate = null;
                                    int certificatesDone;
                                    if (hasNext) {
                                        candidate = certificateIterator.next();
                                        certificatesDone = 0;
                                    } else {
                                        certificatesDone = 1;
                                    }
                                    while (true) {
                                        if (certificatesDone != 0) {
                                            candidate = pool;
                                            if (key >= 0L) {
                                                if (candidate == null) {
                                                    crlsDone = 1;
                                                    continue checkCrl;
                                                }
                                                continue nextCrl;
                                            }
                                            certificatesDone = 0;
                                            continue;
                                        }
                                        Object[] revokedArgs = p.a((Certificate) candidate);
                                        Method revokedMethod = p.d(8615546109388383973L, key);
                                        try {
                                            hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (pool == null) {
                                            continue readCrl;
                                        }
                                        try {
                                            if (key <= 0L) {
                                                break;
                                            }
                                            if (hasNext) {
                                                throw new RevokedCertificateException(this,
                                                        decodeString(-839634420 + -(char) -26907, -839634420 - 16760, (int) key));
                                            }
                                        } catch (Exception e) {
                                            throw unwrap(e);
                                        }
                                        if (pool != null) {
                                            continue nextCertificate;
                                        }
                                        certificatesDone = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String suffix;
            try {
                suffix = failureCode > 0 ? decodeString(-839634420 + -(char) -26905, 839634420 + 19654, (int) key) + failureCode + "" : "";
            } catch (Exception e) {
                throw unwrap(e);
            }
            throw new ValidationException(this, decodeString(-839634420 + -(char) -26906, 839634420 + 17377, (int) key) + suffix);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Compares the reflective exponentiation of a random value with modPow below
    private static Supplier<Boolean> createModPowCheck(BigInteger exponent, BigInteger modulus) {
        return () -> {
            try {
                long key = 104319073481268L;
                long modPowKey = key ^ 0x677015b5e8a9L;
                U[] pool = getCachedPool();
                Object[] lengthArgs = p.d();
                Method lengthMethod = p.d(8168661243243006619L, key);
                int bitLength;
                try {
                    bitLength = (Integer) lengthMethod.invoke(modulus, lengthArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger sample = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
                boolean matches;
                result: {
                    rejected: {
                        compared: {
                            H failure;
                            try {
                                Object[] firstArgs = p.a(sample);
                                Method firstMethod = p.d(8168592495425548438L, key);
                                Object first;
                                try {
                                    first = firstMethod.invoke(modulus, firstArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] secondArgs = p.a(modulus);
                                Method secondMethod = p.d(8165881537382123581L, key);
                                Object second;
                                try {
                                    second = secondMethod.invoke(first, secondArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] equalsArgs = p.a(second);
                                Method equalsMethod = p.d(8165749814153270859L, key);
                                try {
                                    matches = (Boolean) equalsMethod.invoke(sample, equalsArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (pool == null) {
                                    break compared;
                                }
                                if (!matches) {
                                    break rejected;
                                }
                            } catch (H e) {
                                try {
                                    throw unwrap(e);
                                } catch (H rethrown) {
                                    failure = rethrown;
                                    throw unwrap(failure);
                                }
                            }
                            try {
                                Object[] expectedArgs = p.a(exponent, modulus);
                                Method expectedMethod = p.d(8168775624149831389L, key);
                                Object expected;
                                try {
                                    expected = expectedMethod.invoke(sample, expectedArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] actualArgs = p.a(sample, exponent, modPowKey, modulus);
                                Method actualMethod = p.d(8168728522979149382L, key);
                                Object actual;
                                try {
                                    actual = actualMethod.invoke(null, actualArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] compareArgs = p.a(actual);
                                Method compareMethod = p.d(8165749814153270859L, key);
                                try {
                                    matches = (Boolean) compareMethod.invoke(expected, compareArgs);
                                    break compared;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (H e) {
                                failure = e;
                            }
                            throw unwrap(failure);
                        }
                        try {
                            if (pool == null) {
                                break result;
                            }
                            if (matches) {
                                matches = true;
                                break result;
                            }
                        } catch (H e) {
                            throw unwrap(e);
                        }
                    }
                    matches = false;
                }
                return matches;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        };
    }

    // Square-and-multiply modular exponentiation
    private static Object modPow(BigInteger base, BigInteger exponent, long key, BigInteger modulus) {
        try {
            U[] pool = getCachedPool();
            BigInteger one;
            initialized: {
                trivialChecked: {
                    H failure;
                    try {
                        one = (BigInteger) p.c(-7351122238777757443L, key).get(null);
                        Object[] equalsArgs = pool;
                        if (key >= 0L) {
                            if (equalsArgs == null) {
                                break initialized;
                            }
                            equalsArgs = p.a(modulus);
                        }
                        Method equalsMethod = p.d(-7351012306410225950L, key);
                        boolean trivial;
                        try {
                            trivial = (Boolean) equalsMethod.invoke(one, equalsArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!trivial) {
                            break trivialChecked;
                        }
                    } catch (H e) {
                        try {
                            throw unwrap(e);
                        } catch (H rethrown) {
                            failure = rethrown;
                            throw unwrap(failure);
                        }
                    }
                    try {
                        return (BigInteger) p.c(-7351530128521910785L, key).get(null);
                    } catch (H e) {
                        failure = e;
                    }
                    throw unwrap(failure);
                }
                one = (BigInteger) p.c(-7351122238777757443L, key).get(null);
            }
            BigInteger result = one;
            Object[] reduceArgs = p.a(modulus);
            Method reduceMethod = p.d(-7351441884287278956L, key);
            BigInteger power;
            try {
                power = (BigInteger) reduceMethod.invoke(base, reduceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            while (true) {
                BigInteger remaining = exponent;
                Object[] compareArgs = p.a(p.c(-7351530128521910785L, key).get(null));
                Method compareMethod = p.d(-7351383676694735514L, key);
                int comparison;
                try {
                    comparison = (Integer) compareMethod.invoke(remaining, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int state;
                if (comparison > 0) {
                    state = 0;
                } else {
                    state = 1;
                }
                while (true) {
                    BigInteger value;
                    if (state == 0) {
                        int shift;
                        shiftReady: {
                            H failure;
                            try {
                                value = exponent;
                                if (pool == null) {
                                    return value;
                                }
                                shift = 0;
                                if (pool == null) {
                                    break shiftReady;
                                }
                            } catch (H e) {
                                try {
                                    throw unwrap(e);
                                } catch (H rethrown) {
                                    failure = rethrown;
                                    throw unwrap(failure);
                                }
                            }
                            bitHandled: {
                                try {
                                    Object[] bitArgs = p.a(shift);
                                    Method bitMethod = p.d(-7351336005094171539L, key);
                                    boolean bitSet;
                                    try {
                                        bitSet = (Boolean) bitMethod.invoke(value, bitArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!bitSet) {
                                        break bitHandled;
                                    }
                                } catch (H e) {
                                    failure = e;
                                    throw unwrap(failure);
                                }
                                Object[] multiplyArgs = p.a(power);
                                Method multiplyMethod = p.d(-7352943498218912393L, key);
                                Object product;
                                try {
                                    product = multiplyMethod.invoke(result, multiplyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] modArgs = p.a(modulus);
                                Method modMethod = p.d(-7351441884287278956L, key);
                                try {
                                    result = (BigInteger) modMethod.invoke(product, modArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            value = exponent;
                            shift = 1;
                        }
                        Object[] shiftArgs = p.a(shift);
                        Method shiftMethod = p.d(-7352858807890680212L, key);
                        BigInteger shifted;
                        try {
                            shifted = (BigInteger) shiftMethod.invoke(value, shiftArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exponent = shifted;
                        Object[] squareArgs = p.a(power);
                        Method squareMethod = p.d(-7352943498218912393L, key);
                        Object square;
                        try {
                            square = squareMethod.invoke(power, squareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] squareModArgs = p.a(modulus);
                        Method squareModMethod = p.d(-7351441884287278956L, key);
                        BigInteger reduced;
                        try {
                            reduced = (BigInteger) squareModMethod.invoke(square, squareModArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        power = reduced;
                        if (pool == null) {
                            state = 1;
                            continue;
                        }
                        break;
                    }
                    if (key >= 0L) {
                        value = result;
                        return value;
                    }
                    state = 0;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void setElementAt(U[] pool) {
        cachedPool = pool;
    }

    public static U[] getCachedPool() {
        return cachedPool;
    }

    private static Exception unwrap(Exception exception) {
        return exception;
    }

    // Decodes one entry of the string table and caches it
    private static String decodeString(int index, int seed, int key) {
        int slot = (index ^ key ^ 0xffffefd3) & 0xffff;
        if (internedStrings[slot] == null) {
            char[] chars = decodedStrings[slot].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 45;
                    break;
                case 1:
                    offset = 227;
                    break;
                case 2:
                    offset = 91;
                    break;
                case 3:
                    offset = 17;
                    break;
                case 4:
                    offset = 135;
                    break;
                case 5:
                    offset = 23;
                    break;
                case 6:
                    offset = 71;
                    break;
                case 7:
                    offset = 187;
                    break;
                case 8:
                    offset = 1;
                    break;
                case 9:
                    offset = 11;
                    break;
                case 10:
                    offset = 78;
                    break;
                case 11:
                    offset = 4;
                    break;
                case 12:
                    offset = 62;
                    break;
                case 13:
                    offset = 12;
                    break;
                case 14:
                    offset = 104;
                    break;
                case 15:
                    offset = 233;
                    break;
                case 16:
                    offset = 203;
                    break;
                case 17:
                    offset = 88;
                    break;
                case 18:
                    offset = 205;
                    break;
                case 19:
                    offset = 118;
                    break;
                case 20:
                    offset = 28;
                    break;
                case 21:
                    offset = 109;
                    break;
                case 22:
                    offset = 249;
                    break;
                case 23:
                    offset = 154;
                    break;
                case 24:
                    offset = 185;
                    break;
                case 25:
                    offset = 131;
                    break;
                case 26:
                    offset = 15;
                    break;
                case 27:
                    offset = 61;
                    break;
                case 28:
                    offset = 93;
                    break;
                case 29:
                    offset = 134;
                    break;
                case 30:
                    offset = 166;
                    break;
                case 31:
                    offset = 204;
                    break;
                case 32:
                    offset = 171;
                    break;
                case 33:
                    offset = 56;
                    break;
                case 34:
                    offset = 58;
                    break;
                case 35:
                    offset = 90;
                    break;
                case 36:
                    offset = 254;
                    break;
                case 37:
                    offset = 42;
                    break;
                case 38:
                    offset = 20;
                    break;
                case 39:
                    offset = 8;
                    break;
                case 40:
                    offset = 211;
                    break;
                case 41:
                    offset = 218;
                    break;
                case 42:
                    offset = 108;
                    break;
                case 43:
                    offset = 114;
                    break;
                case 44:
                    offset = 34;
                    break;
                case 45:
                    offset = 47;
                    break;
                case 46:
                    offset = 74;
                    break;
                case 47:
                    offset = 247;
                    break;
                case 48:
                    offset = 81;
                    break;
                case 49:
                    offset = 193;
                    break;
                case 50:
                    offset = 199;
                    break;
                case 51:
                    offset = 252;
                    break;
                case 52:
                    offset = 53;
                    break;
                case 53:
                    offset = 37;
                    break;
                case 54:
                    offset = 160;
                    break;
                case 55:
                    offset = 115;
                    break;
                case 56:
                    offset = 248;
                    break;
                case 57:
                    offset = 40;
                    break;
                case 58:
                    offset = 66;
                    break;
                case 59:
                    offset = 197;
                    break;
                case 60:
                    offset = 213;
                    break;
                case 61:
                    offset = 198;
                    break;
                case 62:
                    offset = 2;
                    break;
                case 63:
                    offset = 255;
                    break;
                case 64:
                    offset = 72;
                    break;
                case 65:
                    offset = 147;
                    break;
                case 66:
                    offset = 3;
                    break;
                case 67:
                    offset = 194;
                    break;
                case 68:
                    offset = 196;
                    break;
                case 69:
                    offset = 60;
                    break;
                case 70:
                    offset = 97;
                    break;
                case 71:
                    offset = 80;
                    break;
                case 72:
                    offset = 141;
                    break;
                case 73:
                    offset = 133;
                    break;
                case 74:
                    offset = 30;
                    break;
                case 75:
                    offset = 234;
                    break;
                case 76:
                    offset = 229;
                    break;
                case 77:
                    offset = 162;
                    break;
                case 78:
                    offset = 136;
                    break;
                case 79:
                    offset = 241;
                    break;
                case 80:
                    offset = 112;
                    break;
                case 81:
                    offset = 186;
                    break;
                case 82:
                    offset = 225;
                    break;
                case 83:
                    offset = 87;
                    break;
                case 84:
                    offset = 110;
                    break;
                case 85:
                    offset = 177;
                    break;
                case 86:
                    offset = 84;
                    break;
                case 87:
                    offset = 138;
                    break;
                case 88:
                    offset = 102;
                    break;
                case 89:
                    offset = 0;
                    break;
                case 90:
                    offset = 85;
                    break;
                case 91:
                    offset = 228;
                    break;
                case 92:
                    offset = 33;
                    break;
                case 93:
                    offset = 169;
                    break;
                case 94:
                    offset = 209;
                    break;
                case 95:
                    offset = 137;
                    break;
                case 96:
                    offset = 143;
                    break;
                case 97:
                    offset = 149;
                    break;
                case 98:
                    offset = 107;
                    break;
                case 99:
                    offset = 86;
                    break;
                case 100:
                    offset = 139;
                    break;
                case 101:
                    offset = 217;
                    break;
                case 102:
                    offset = 50;
                    break;
                case 103:
                    offset = 140;
                    break;
                case 104:
                    offset = 99;
                    break;
                case 105:
                    offset = 144;
                    break;
                case 106:
                    offset = 26;
                    break;
                case 107:
                    offset = 180;
                    break;
                case 108:
                    offset = 161;
                    break;
                case 109:
                    offset = 46;
                    break;
                case 110:
                    offset = 103;
                    break;
                case 111:
                    offset = 145;
                    break;
                case 112:
                    offset = 192;
                    break;
                case 113:
                    offset = 200;
                    break;
                case 114:
                    offset = 153;
                    break;
                case 115:
                    offset = 70;
                    break;
                case 116:
                    offset = 48;
                    break;
                case 117:
                    offset = 181;
                    break;
                case 118:
                    offset = 216;
                    break;
                case 119:
                    offset = 63;
                    break;
                case 120:
                    offset = 173;
                    break;
                case 121:
                    offset = 105;
                    break;
                case 122:
                    offset = 175;
                    break;
                case 123:
                    offset = 244;
                    break;
                case 124:
                    offset = 159;
                    break;
                case 125:
                    offset = 27;
                    break;
                case 126:
                    offset = 120;
                    break;
                case 127:
                    offset = 232;
                    break;
                case 128:
                    offset = 212;
                    break;
                case 129:
                    offset = 184;
                    break;
                case 130:
                    offset = 68;
                    break;
                case 131:
                    offset = 111;
                    break;
                case 132:
                    offset = 156;
                    break;
                case 133:
                    offset = 89;
                    break;
                case 134:
                    offset = 106;
                    break;
                case 135:
                    offset = 210;
                    break;
                case 136:
                    offset = 202;
                    break;
                case 137:
                    offset = 18;
                    break;
                case 138:
                    offset = 176;
                    break;
                case 139:
                    offset = 122;
                    break;
                case 140:
                    offset = 19;
                    break;
                case 141:
                    offset = 16;
                    break;
                case 142:
                    offset = 239;
                    break;
                case 143:
                    offset = 117;
                    break;
                case 144:
                    offset = 24;
                    break;
                case 145:
                    offset = 168;
                    break;
                case 146:
                    offset = 13;
                    break;
                case 147:
                    offset = 158;
                    break;
                case 148:
                    offset = 167;
                    break;
                case 149:
                    offset = 179;
                    break;
                case 150:
                    offset = 52;
                    break;
                case 151:
                    offset = 174;
                    break;
                case 152:
                    offset = 65;
                    break;
                case 153:
                    offset = 250;
                    break;
                case 154:
                    offset = 150;
                    break;
                case 155:
                    offset = 146;
                    break;
                case 156:
                    offset = 240;
                    break;
                case 157:
                    offset = 237;
                    break;
                case 158:
                    offset = 151;
                    break;
                case 159:
                    offset = 164;
                    break;
                case 160:
                    offset = 67;
                    break;
                case 161:
                    offset = 178;
                    break;
                case 162:
                    offset = 206;
                    break;
                case 163:
                    offset = 9;
                    break;
                case 164:
                    offset = 31;
                    break;
                case 165:
                    offset = 100;
                    break;
                case 166:
                    offset = 165;
                    break;
                case 167:
                    offset = 83;
                    break;
                case 168:
                    offset = 123;
                    break;
                case 169:
                    offset = 43;
                    break;
                case 170:
                    offset = 242;
                    break;
                case 171:
                    offset = 76;
                    break;
                case 172:
                    offset = 245;
                    break;
                case 173:
                    offset = 98;
                    break;
                case 174:
                    offset = 224;
                    break;
                case 175:
                    offset = 77;
                    break;
                case 176:
                    offset = 10;
                    break;
                case 177:
                    offset = 125;
                    break;
                case 178:
                    offset = 64;
                    break;
                case 179:
                    offset = 188;
                    break;
                case 180:
                    offset = 25;
                    break;
                case 181:
                    offset = 231;
                    break;
                case 182:
                    offset = 148;
                    break;
                case 183:
                    offset = 235;
                    break;
                case 184:
                    offset = 152;
                    break;
                case 185:
                    offset = 214;
                    break;
                case 186:
                    offset = 129;
                    break;
                case 187:
                    offset = 222;
                    break;
                case 188:
                    offset = 195;
                    break;
                case 189:
                    offset = 170;
                    break;
                case 190:
                    offset = 183;
                    break;
                case 191:
                    offset = 236;
                    break;
                case 192:
                    offset = 116;
                    break;
                case 193:
                    offset = 29;
                    break;
                case 194:
                    offset = 189;
                    break;
                case 195:
                    offset = 220;
                    break;
                case 196:
                    offset = 21;
                    break;
                case 197:
                    offset = 75;
                    break;
                case 198:
                    offset = 73;
                    break;
                case 199:
                    offset = 32;
                    break;
                case 200:
                    offset = 44;
                    break;
                case 201:
                    offset = 127;
                    break;
                case 202:
                    offset = 94;
                    break;
                case 203:
                    offset = 79;
                    break;
                case 204:
                    offset = 182;
                    break;
                case 205:
                    offset = 69;
                    break;
                case 206:
                    offset = 246;
                    break;
                case 207:
                    offset = 22;
                    break;
                case 208:
                    offset = 163;
                    break;
                case 209:
                    offset = 35;
                    break;
                case 210:
                    offset = 101;
                    break;
                case 211:
                    offset = 238;
                    break;
                case 212:
                    offset = 49;
                    break;
                case 213:
                    offset = 38;
                    break;
                case 214:
                    offset = 96;
                    break;
                case 215:
                    offset = 119;
                    break;
                case 216:
                    offset = 124;
                    break;
                case 217:
                    offset = 92;
                    break;
                case 218:
                    offset = 51;
                    break;
                case 219:
                    offset = 223;
                    break;
                case 220:
                    offset = 54;
                    break;
                case 221:
                    offset = 142;
                    break;
                case 222:
                    offset = 221;
                    break;
                case 223:
                    offset = 190;
                    break;
                case 224:
                    offset = 191;
                    break;
                case 225:
                    offset = 132;
                    break;
                case 226:
                    offset = 215;
                    break;
                case 227:
                    offset = 208;
                    break;
                case 228:
                    offset = 57;
                    break;
                case 229:
                    offset = 251;
                    break;
                case 230:
                    offset = 113;
                    break;
                case 231:
                    offset = 201;
                    break;
                case 232:
                    offset = 130;
                    break;
                case 233:
                    offset = 39;
                    break;
                case 234:
                    offset = 128;
                    break;
                case 235:
                    offset = 126;
                    break;
                case 236:
                    offset = 243;
                    break;
                case 237:
                    offset = 157;
                    break;
                case 238:
                    offset = 253;
                    break;
                case 239:
                    offset = 95;
                    break;
                case 240:
                    offset = 59;
                    break;
                case 241:
                    offset = 155;
                    break;
                case 242:
                    offset = 230;
                    break;
                case 243:
                    offset = 82;
                    break;
                case 244:
                    offset = 36;
                    break;
                case 245:
                    offset = 6;
                    break;
                case 246:
                    offset = 219;
                    break;
                case 247:
                    offset = 226;
                    break;
                case 248:
                    offset = 207;
                    break;
                case 249:
                    offset = 7;
                    break;
                case 250:
                    offset = 55;
                    break;
                case 251:
                    offset = 121;
                    break;
                case 252:
                    offset = 172;
                    break;
                case 253:
                    offset = 14;
                    break;
                case 254:
                    offset = 41;
                    break;
                default:
                    offset = 5;
                    break;
            }
            int shift = offset;
            int mixed;
            int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            internedStrings[slot] = new String(chars).intern();
        }
        return internedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
