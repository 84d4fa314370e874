/*
 * Static holder that, at class load, builds the ECDSA private-key and public-key entries and type
 * descriptors. Each PrimitiveEntry pairs two classes with a CryptoKeyFactory chosen by its byte
 * code, and each descriptor binds a Tink type URL to a class and a key material type.
 */
package unnamed;

public abstract class EcdsaKeyTemplates {
   public static final PrimitiveEntry ECDSA_PRIVATE_KEY_TEMPLATE;
   public static final TypedCacheRequest ECDSA_PRIVATE_KEY_TYPE;
   public static final int KEY_VERSION;
   public static final KeySerializer ECDSA_KEY_MANAGER;
   public static final PrimitiveEntry ECDSA_PUBLIC_KEY_TEMPLATE;
   public static final ConfigEntry3 ECDSA_PUBLIC_KEY_TYPE;

   static {
      ECDSA_PRIVATE_KEY_TEMPLATE = new PrimitiveEntry(SignPrimitive.class, PrivateKeyMessage.class, new CryptoKeyFactory((byte)27));
      ECDSA_PUBLIC_KEY_TEMPLATE = new PrimitiveEntry(EcKeyInfo.class, ByteVerifier.class, new CryptoKeyFactory((byte)28));
      // PrivateKeyRegistry.register() and PublicKeyRegistry.configChanges() each run before the
      // matching type descriptor is created.
      PrivateKeyRegistry.register();
      KeyStatusType privateType = KeyStatusType.ASYMMETRIC_PRIVATE;
      ECDSA_PRIVATE_KEY_TYPE = new TypedCacheRequest("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", PrivateKeyMessage.class, privateType);
      PublicKeyRegistry.configChanges();
      KeyStatusType publicType = KeyStatusType.ASYMMETRIC_PUBLIC;
      ECDSA_PUBLIC_KEY_TYPE = new ConfigEntry3("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", ByteVerifier.class, publicType);
      ECDSA_KEY_MANAGER = new KeySerializer();
      KEY_VERSION = 2;
   }
}
