/*
 * Holds static key-type registrations built once, when the class loads. Two key proto classes are
 * registered for KeyModel with different variant tags, followed by the HMAC key type URL and empty
 * serializer and parser registries.
 */
package unnamed;

public abstract class KeyTypeRegistry {
    public static final int formatVersion;
    public static final SerializerRegistry serializerRegistry;
    public static final PublicKeyType hmacKeyType;
    public static final emy parserRegistry;
    public static final beo firstKeyRegistration;
    public static final beo secondKeyRegistration;

    static {
        firstKeyRegistration = new beo(KeyModel.class, FirstKeyProto.class, new VariantTag((byte) 2));
        secondKeyRegistration = new beo(KeyModel.class, SecondKeyProto.class, new VariantTag((byte) 3));
        // This call belongs to class initialization, so it runs the first time any field of this
        // class is read.
        Registration.register();
        hmacKeyType = new PublicKeyType("type.googleapis.com/google.crypto.tink.HmacKey", SecondKeyProto.class, ckb.SYMMETRIC);
        serializerRegistry = new SerializerRegistry();
        emy parameterRegistry = new emy();
        parserRegistry = parameterRegistry;
        formatVersion = 2;
    }
}
