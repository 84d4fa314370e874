/*
 * Builds shared key-handling objects once at class load: a PrimitiveEntry linking Primitive to
 * KeyProto through a grg wrapper, a ConfigEntry3 naming the AES-EAX key type for KeyProto with
 * symmetric key material, and a new emy instance.
 */
package unnamed;

public abstract class CryptoRegistry {
    public static final PrimitiveEntry keyManager;
    public static final emy keyTypeRegistry;
    public static final ConfigEntry3 aesEaxTemplate;

    static {
        Class<Primitive> primitiveClass = Primitive.class;
        Class<KeyProto> keyProtoClass = KeyProto.class;
        grg wrapper = new grg((byte) 6);
        keyManager = new PrimitiveEntry(primitiveClass, keyProtoClass, wrapper);
        hzd.欒();
        Class<KeyProto> messageType = KeyProto.class;
        ckb keyMaterialType = ckb.SYMMETRIC;
        aesEaxTemplate = new ConfigEntry3("type.googleapis.com/google.crypto.tink.AesEaxKey", messageType, keyMaterialType);
        emy registry = new emy();
        keyTypeRegistry = registry;
    }
}
