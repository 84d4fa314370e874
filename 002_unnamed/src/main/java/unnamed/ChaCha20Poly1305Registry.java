/*
 * Static holder that, on class load, builds a primitive entry that links ChaCha20Poly1305Primitive
 * to ChaChaKeyType, then a key creator. It calls AeadRegistrar.register() before building a config
 * entry that names the key's type URL and marks it as symmetric material.
 */
package unnamed;

public abstract class ChaCha20Poly1305Registry {
    public static final PrimitiveEntry keyManager;
    public static final ChaChaKeyCreator serializer;

    public static final ConfigEntry3 keyType;

    public ChaCha20Poly1305Registry() { }

    static {
        keyManager = new PrimitiveEntry(ChaCha20Poly1305Primitive.class, ChaChaKeyType.class, new SwitchDispatcher((byte)9));
        serializer = new ChaChaKeyCreator();
        AeadRegistrar.register();
        keyType = new ConfigEntry3("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaChaKeyType.class, KeyMaterialKind.SYMMETRIC);
    }

}
