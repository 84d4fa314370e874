/*
 * Holds the static registration objects for one key type: a primitive entry, a key template naming
 * the type URL, a key-creation object and a keyset registrar. Static fields and the static block
 * run in the order they appear.
 */
package unnamed;

/**
 * Registration objects for the AES-GCM key type.
 */
public abstract class KeyManagers {
    public static final PrimitiveEntry keyTypeEntry =
            new PrimitiveEntry(
                    AesGcmKeyValue.class,
                    AesGcmPrimitive.class,
                    new PrimitiveFactory((byte) 11));

    static {
        // Runs after keyTypeEntry is built but before the later fields are created, because static
        // initializers execute in textual order.
        CryptoInit.ensureInitialized();
    }

    public static final ConfigEntry3 symmetricKeyTemplate =
            new ConfigEntry3(
                    ("type.googleapis.com/google.crypto.tink.AesGcmKey"),
                    AesGcmPrimitive.class,
                    KeyMaterialKind.SYMMETRIC);

    public static final KeyCreation primitiveRegistration = new KeyCreation();

    public static final KeysetRegistrar keysetRegistration = new KeysetRegistrar();

    public static final int version = 2;
}
