/*
 * Holds shared key handling objects set up once, when the class loads. Two serializer bindings
 * pair wrapper classes with message classes. Two type descriptors are then built for the private
 * and public key type URLs, each after its support class is initialized. A decoder and an encoder
 * are created last.
 */
package unnamed;

public abstract class Ed25519Serialization {
    public static final SerializerBinding privateKeyManager;
    public static final SerializerBinding publicKeyManager;
    public static final KeyType privateKeyTemplate;
    public static final PublicKeyType publicKeyTemplate;
    public static final KeyDecoder keysetManager;
    public static final KeyEncoder keyTypeRegistry;

    static {
        privateKeyManager = new SerializerBinding(Ed25519PublicKeyWrapper.class, PrivateKeyMessage.class, new CryptoKeyFactory((byte) 29));
        publicKeyManager = new SerializerBinding(KeyManagerWrapper.class, ByteVerifier.class, new ServiceDispatcher((byte) 0));
        // Runs right before the private key descriptor is created, so the support class is set up
        // first.
        PrivateKeySupport.ensureInitialized();
        privateKeyTemplate = new KeyType("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", PrivateKeyMessage.class, KeyMaterialKind.ASYMMETRIC_PRIVATE);
        // Same pattern for the public key descriptor.
        PublicKeySupport.ensureInitialized();
        publicKeyTemplate = new PublicKeyType("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", ByteVerifier.class, KeyMaterialKind.ASYMMETRIC_PUBLIC);
        keysetManager = new KeyDecoder();
        keyTypeRegistry = new KeyEncoder();
    }
}
