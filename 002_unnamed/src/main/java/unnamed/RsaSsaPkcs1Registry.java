package unnamed;

public abstract class RsaSsaPkcs1Registry {
    public static final PrimitiveEntry privateKeyManager;
    public static final TypedCacheRequest privateKeyType;
    public static final PrimitiveEntry publicKeyManager;
    public static final ConfigEntry3 publicKeyType;
    public static final KeySerializer keySerializer;
    public static final int version = 2;

    static {
        // The two managers differ only in their class pairs and the KeyFormatFactory byte: 22 for
        // the private key, 23 for the public key.
        privateKeyManager = new PrimitiveEntry(DependencyHolder.class, PrivateKeyMessage.class, new KeyFormatFactory((byte) 22));
        publicKeyManager = new PrimitiveEntry(PublicKeyProto.class, ByteVerifier.class, new KeyFormatFactory((byte) 23));
        // The static initializer runs TinkRegistry.registerAll before building the private key
        // type, and Registration2.configChanges before building the public one, so this order is
        // kept at every class load.
        TinkRegistry.registerAll();
        privateKeyType = new TypedCacheRequest("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", PrivateKeyMessage.class, KeyStatusType.ASYMMETRIC_PRIVATE);
        Class cls = ByteVerifier.class;
        Registration2.configChanges();
        publicKeyType = new ConfigEntry3("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey", cls, KeyStatusType.ASYMMETRIC_PUBLIC);
        keySerializer = new KeySerializer();
    }
}
