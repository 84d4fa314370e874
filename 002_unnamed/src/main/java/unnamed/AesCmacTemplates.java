/*
 * Builds shared static objects once, when the class initializes: a KeySerializer, two KeyManager
 * instances that pair BridgeResult with different classes and byte-built KeyFactory values, and a
 * PublicKeyType created after VersionedKeyValue.parser() runs.
 */
package unnamed;

public abstract class AesCmacTemplates {
    public static final KeySerializer registry = new KeySerializer();
    public static final KeyManager aes128CmacTemplate = new KeyManager(BridgeResult.class, AesCmacKeyFormat.class, new KeyFactory((byte) 25));
    public static final KeyManager aes256CmacTemplate = new KeyManager(BridgeResult.class, AesCmacKey.class, new KeyFactory((byte) 26));
    public static final PublicKeyType aesCmacKeyType;

    static {
        VersionedKeyValue.parser();
        aesCmacKeyType = new PublicKeyType("type.googleapis.com/google.crypto.tink.AesCmacKey", AesCmacKey.class, KeyStatusType.SYMMETRIC);
    }
}
