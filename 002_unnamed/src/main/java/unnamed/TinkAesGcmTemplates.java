/*
 * Builds, once at class load, the AES-GCM key template, a key manager for Tink's AesGcmKey type
 * URL with symmetric key material, a parameters parser, a key serializer and key version 2.
 */
package unnamed;

public abstract class TinkAesGcmTemplates {

    public static final TemplateBuilder aesGcmTemplate = new TemplateBuilder(AesGcmKeyProto.class, AesGcmKeyFormat.class, new ParamsFactory((byte) 11));
    public static final KeyManager aesGcmKeyManager;
    public static final EmptyHolder parametersParser;
    public static final KeySerializer keySerializer;
    public static final int keyVersion;

    static {
        VersionKeyValue.parser();
        aesGcmKeyManager = new KeyManager("type.googleapis.com/google.crypto.tink.AesGcmKey", AesGcmKeyFormat.class, KeyMaterialType.SYMMETRIC);
        parametersParser = new EmptyHolder();
        keySerializer = new KeySerializer();
        keyVersion = 2;
    }
}
