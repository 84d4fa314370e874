/*
 * Dispatcher whose byte type selects the behaviour of apply and produce. apply turns a key
 * descriptor into a key object: type 0 reads RSA private key info, and any other type reads a
 * public key config. Each path first tries a parser. On NoSuchProviderException it builds the key
 * itself through an RSA KeyFactory, using the descriptor's BigInteger fields and hash settings.
 * produce forwards to one of three TransportRegistrar entry points chosen by type. get throws and
 * onError does nothing. The static helpers each throw a specific exception with a composed
 * message.
 */
package unnamed;

import android.view.WindowInsets;

import com.google.firebase.datatransport.TransportRegistrar;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class KeyDispatcher implements ValueSupplier, ValueProvider6, ErrorListener, TagMarker, ResultProducer {
    /**
     * Shared instances for codes 13 to 17. Since apply singles out only 0 and produce only 19 and
     * 20, each of these takes the default branch in both.
     */
    public static final KeyDispatcher TYPE_13;
    public static final KeyDispatcher TYPE_14;
    public static final KeyDispatcher TYPE_15;
    public static final KeyDispatcher TYPE_16;
    public static final KeyDispatcher TYPE_17;
    /**
     * Code 0 is the one apply treats as a private key.
     */
    public static final int DEFAULT_TYPE = 0;
    public final byte type;

    /**
     * Appends arg to the caller's builder and throws the full text as an IllegalStateException; it
     * never returns normally.
     */
    public static void throwWithMessage(Object arg, StringBuilder sb) {
        sb.append(arg);
        String msg = sb.toString();
        throw new IllegalStateException(msg);
    }

    /**
     * The message is arg followed by the string form of arg2, with arg3 kept as the cause.
     */
    public static void throwRuntime(String arg, Object arg2, Throwable arg3) {
        throw new RuntimeException(new StringBuilder(arg).append(arg2).toString(), arg3);
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * The order is reversed against the parameter list: arg2 is the message prefix and arg is
     * appended after it.
     */
    public static void throwIllegalState(Object arg, String arg2) {
        throw new IllegalStateException(new StringBuilder(arg2).append(arg).toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwState(String msg) {
        throw new IllegalStateException(msg);
    }

    static {
        TYPE_13 = new KeyDispatcher((byte) 13);
        TYPE_14 = new KeyDispatcher((byte) 14);
        TYPE_15 = new KeyDispatcher((byte) 15);
        TYPE_16 = new KeyDispatcher((byte) 16);
        TYPE_17 = new KeyDispatcher((byte) 17);
    }

    public KeyDispatcher(byte t) {
        this.type = t;
    }

    /**
     * Any call fails with IllegalStateException.
     */
    @Override
    public Object get() {
        throw new IllegalStateException();
    }

    /**
     * Errors passed here are ignored.
     */
    @Override
    public void onError(Exception error) {
    }

    @Override
    public Object apply(BaseSelector key) {
        // Any Throwable from either branch, checked or not, is rethrown unchanged through
        // sneakyThrow without wrapping.
        try {
            int fallback = -1 + 1962016768;
            // Type 0 handles a private key; every other type handles a public key.
            switch (this.type) {
                case 0: {
                    RsaKeyInfo privateSpec = (RsaKeyInfo) key;
                    try {
                        // Only NoSuchProviderException leads to the manual fallback; other
                        // exceptions reach the outer catch.
                        RsaPrivateKeyWrapper keySpecPrivate = RsaPrivateKeyWrapper.parse(privateSpec);
                        return keySpecPrivate;
                    } catch (NoSuchProviderException e) {
                        KeyFactory factory = (KeyFactory) TypedHolder2.sharedAop.getSecureProvider("RSA");
                        RequestConfig publicInfo = privateSpec.publicKey;
                        RequestConfig publicConfig = privateSpec.publicKey;
                        BigInteger modulus = publicInfo.modulus;
                        RsaKeySpec publicSpec = publicConfig.source;
                        BigInteger publicExponent = publicSpec.publicExponent;
                        BigInteger privateExponent = (BigInteger) privateSpec.privateExponent.value;
                        BigInteger p = (BigInteger) privateSpec.p.value;
                        BigInteger q = (BigInteger) privateSpec.q.value;
                        BigInteger dp = (BigInteger) privateSpec.dp.value;
                        BigInteger dq = (BigInteger) privateSpec.dq.value;
                        BigInteger qInv = (BigInteger) privateSpec.crt.value;
                        // Modulus and public exponent come from the nested public config; the
                        // other six CRT values are taken from the private info's holders.
                        RSAPrivateCrtKeySpec nativePrivate = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, p, q, dp, dq, qInv);
                        RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) factory.generatePrivate(nativePrivate);
                        Object instance = RsaPrivateKeyWrapper.INSTANCE;
                        ShaAlgorithm sigHash = (ShaAlgorithm) KeyHolders.INSTANCE.toEnumValue(publicSpec.hashName);
                        ShaAlgorithm mgf1Hash = (ShaAlgorithm) KeyHolders.INSTANCE.toEnumValue(publicSpec.mgf1HashName);
                        int saltLength = publicSpec.saltLength;
                        // The private info's validation runs before any PSS checks.
                        privateSpec.provide().validate();
                        boolean useOaep = publicSpec.pssParams.equals(RSAPrivateKeyParams.DEFAULT);
                        RsaPrivateKeyWrapper privateWrapper = new RsaPrivateKeyWrapper();
                        boolean isEnabled = FipsMode.isEnabled();
                        boolean usePlatform = isEnabled;
                        // In FIPS mode this path stops here; the following throw null ends the
                        // branch even if the helper returns.
                        if (usePlatform) {
                            PlatformApiHelper.throwSecurityException("Can not use RSA PSS in FIPS-mode, as BoringCrypto module is not available.");
                            throw null;
                        }
                        // The signature hash is checked first, and then the MGF1 hash must equal
                        // it.
                        PssValidator.checkHash(sigHash);
                        boolean same = sigHash.equals(mgf1Hash);
                        boolean sameAsMgf1 = same;
                        if (!sameAsMgf1) {
                            PlatformApiHelper.throwSecurityException("sigHash and mgf1Hash must be the same");
                            throw null;
                        }
                        // The generated key's modulus bit length and public exponent must pass
                        // PssValidator before the matching public key is derived.
                        BigInteger keyModulus = rsaKey.getModulus();
                        int modulusBits = keyModulus.bitLength();
                        PssValidator.checkModulusSize(modulusBits);
                        BigInteger keyPublicExponent = rsaKey.getPublicExponent();
                        PssValidator.checkExponent(keyPublicExponent);
                        KeyFactory publicFactory = (KeyFactory) TypedHolder2.sharedAop.getSecureProvider("RSA");
                        BigInteger publicModulus = rsaKey.getModulus();
                        BigInteger publicExponent2 = rsaKey.getPublicExponent();
                        // The public key is rebuilt from the private key's own modulus and
                        // exponent, not from the descriptor's fields.
                        RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(publicModulus, publicExponent2);
                        RSAPublicKey publicRsaKey = (RSAPublicKey) publicFactory.generatePublic(publicKeySpec);
                        return privateWrapper;
                    }
                }
                default: {
                    // Non-zero types require a RequestConfig; any other input throws
                    // ClassCastException.
                    RequestConfig publicConfig = (RequestConfig) key;
                    try {
                        Object keySpecPublic = PublicKeyParser.parse(publicConfig);
                        return keySpecPublic;
                    } catch (NoSuchProviderException e) {
                        KeyFactory factory = (KeyFactory) TypedHolder2.sharedAop.getSecureProvider("RSA");
                        BigInteger modulus = publicConfig.modulus;
                        RsaKeySpec source = publicConfig.source;
                        BigInteger exponent = source.publicExponent;
                        RSAPublicKeySpec nativePublic = new RSAPublicKeySpec(modulus, exponent);
                        RSAPublicKey publicKey = (RSAPublicKey) factory.generatePublic(nativePublic);
                        ShaAlgorithm sigHash = (ShaAlgorithm) KeyHolders.INSTANCE.toEnumValue(source.hashName);
                        ShaAlgorithm mgf1Hash = (ShaAlgorithm) KeyHolders.INSTANCE.toEnumValue(source.mgf1HashName);
                        int saltLength = source.saltLength;
                        // Context bytes come from the config's meta and are passed into the
                        // resulting RsaPssKey.
                        byte[] contextInfo = publicConfig.meta.toBytes();
                        boolean useOaep = source.pssParams.equals(RSAPrivateKeyParams.DEFAULT);
                        // Parameters equal to the default select PSS_BYTES; anything else selects
                        // PKCS_BYTES, which become the key's final argument.
                        byte[] bytes = useOaep ? KeyHolders.PSS_BYTES : KeyHolders.PKCS_BYTES;
                        RsaPssKey pssKey = new RsaPssKey(publicKey, sigHash, mgf1Hash, saltLength, contextInfo, bytes);
                        return pssKey;
                    }
                }
            }
        } catch (Throwable linkerThrowable) {
            throw sneakyThrow$all2fun(linkerThrowable);
        }
    }

    @Override
    public Object produce(ChannelHolder2 arg) {
        int fallback = 8194 - 8;
        // Types 19 and 20 each pick their own registrar entry point; every other type, including
        // 13 to 17, uses the third.
        switch (this.type) {
            case 19: {
                Object result20 = TransportRegistrar.驂(arg);
                return result20;
            }
            case 20: {
                Object result21 = TransportRegistrar.闥(arg);
                return result21;
            }
            default: {
                Object result19 = TransportRegistrar.グ(arg);
                return result19;
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it, through an unchecked cast to the type
     * parameter. The RuntimeException return type lets callers write throw, but the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow$all2fun(Throwable linkerThrowable) throws T {
        throw (T) linkerThrowable;
    }
}
