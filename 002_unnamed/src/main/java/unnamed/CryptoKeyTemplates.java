/*
 * Builds three shared constants when the class loads: an entry tying AeadPrimitive to
 * RemoteAeadKey through a key function, a template for the Tink KMS AEAD key type URL marked
 * REMOTE, and a key serializer.
 */
package unnamed;

public abstract class CryptoKeyTemplates {
    public static final PrimitiveEntry PRIMITIVE_ENTRY;
    public static final ConfigEntry3 AEAD_KEY_TEMPLATE;
    public static final KeySerializer AEAD_KEY_FACTORY;

    static {
        KeyFunction keyFunction = new KeyFunction((byte)10);
        PRIMITIVE_ENTRY = new PrimitiveEntry(AeadPrimitive.class, RemoteAeadKey.class, keyFunction);
        VersionedParams2.getParser();
        AEAD_KEY_TEMPLATE = new ConfigEntry3("type.googleapis.com/google.crypto.tink.KmsAeadKey", RemoteAeadKey.class, KeyStatusType.REMOTE);
        AEAD_KEY_FACTORY = new KeySerializer();
    }
}
