/*
 * Holds static registration objects for RSA-SSA-PSS keys, built once during class initialisation.
 * They are primitive entries that map the private key to signing and the public key to verifying,
 * typed entries that name the private and public key types with their asymmetric status, a key
 * serializer, and key version 2.
 */
package unnamed;

public abstract class RsaSsaPssKeys {
    public static final PrimitiveEntry privateKeyManager;
    public static final PrimitiveEntry publicKeyManager;
    public static final TypedCacheRequest signingPrivateKey;
    public static final ConfigEntry3 signingPublicKey;
    public static final KeySerializer keyParams;
    public static final int keyVersion;

    static {
        PrimitiveConfig primitiveConfig = new PrimitiveConfig((byte) 0);
        privateKeyManager = new PrimitiveEntry(SigningPrimitive.class, PrivateKeyMessage.class, primitiveConfig);
        PrimitiveConfig publicConfig = new PrimitiveConfig((byte) 1);
        publicKeyManager = new PrimitiveEntry(VerifyingPrimitive.class, ByteVerifier.class, publicConfig);
        RegistrationInit.register();
        signingPrivateKey = new TypedCacheRequest("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", PrivateKeyMessage.class, KeyStatusType.ASYMMETRIC_PRIVATE);
        ConfigInit.configure();
        signingPublicKey = new ConfigEntry3("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", ByteVerifier.class, KeyStatusType.ASYMMETRIC_PUBLIC);
        keyParams = new KeySerializer();
        keyVersion = 2;
    }
}
