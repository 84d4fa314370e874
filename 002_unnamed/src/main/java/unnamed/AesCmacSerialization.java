/*
 * Turns AES-CMAC key settings into serialized protocol-buffer form and back, and builds key or
 * primitive objects for several key types, with one class standing in for several interfaces.
 * createPrimitive picks its branch from the kind byte fixed at construction, so each instance
 * serves one key type. serializeKey and parseParameters mirror each other over the AesCmacKey type
 * URL. serializeKey writes key size and version into AesCmacParamsProto, and parseParameters reads
 * them back together with the output prefix. create serializes a whole key including its raw
 * bytes, while produce hands its argument to AbtRegistrar.グ.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;

public final class AesCmacSerialization implements ResultProducer, ParametersParser, KeySerializer, PrimitiveFactory, Factory {
    // Selects which of the shared implementations this instance provides.
    public final byte kind;

    /**
     * The byte is stored unchanged; createPrimitive has branches for values 17 to 25, and every
     * other value falls through to its default AES-CMAC branch.
     */
    public AesCmacSerialization(byte b) {
        this.kind = b;
    }

    /**
     * The index is appended to the caller's builder, so the message is whatever the builder
     * already held followed by i, for example "Index: " and 7 giving "Index: 7". The builder is
     * left modified, and the method never returns normally.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        String sb2 = sb.toString();
        throw new IndexOutOfBoundsException(sb2);
    }

    /**
     * The argument's runtime class must match the branch chosen by kind, or the cast throws
     * ClassCastException. Validation failures go through SecurityChecks.fail or
     * SwitchDispatcher.throwIllegal, and the null after them is reached only if those calls
     * return.
     */
    @Override
    public final Object createPrimitive(BaseSelector baseSelector) throws GeneralSecurityException {
        switch (this.kind) {
            case 17:
                return AesGcmSivParser.parseKey((GcmSivProto) baseSelector);
            case 18:
                AesGcmSivKeyProto aesGcmSivKeyProto = (AesGcmSivKeyProto) baseSelector;
                try {
                    // When ensureSupported throws, the catch validates the key format, reads the
                    // raw key bytes and returns a plain GcmSivKey; only when it succeeds does
                    // AesGcmSivOps.createKey build the key.
                    AesGcmSivOps.ensureSupported();
                } catch (GeneralSecurityException unused) {
                    DataLoader dataLoader = (DataLoader) aesGcmSivKeyProto.keyData.configChanges;
                    byte[] bArr = dataLoader.toByteArray();
                    aesGcmSivKeyProto.keyFormat.validate();
                    GcmSivKey sivKey = new GcmSivKey();
                    new RawKeyMaterial(bArr, (byte) 0);
                    return sivKey;
                }
                return AesGcmSivOps.createKey(aesGcmSivKeyProto);
            case 19:
                return GcmSivKey.fromFormat((AesGcmSivKeyFormatProto) baseSelector);
            case 20:
                XAesGcmKeyProto xAesGcmKeyProto = (XAesGcmKeyProto) baseSelector;
                try {
                    // Same fallback as kind 18, but for an XAesGcmKeyProto, with
                    // GcmSivKey.fromProto used once support is confirmed.
                    AesGcmSivOps.ensureSupported();
                } catch (GeneralSecurityException unused2) {
                    DataLoader dataLoader2 = (DataLoader) xAesGcmKeyProto.keyData.configChanges;
                    byte[] bArr2 = dataLoader2.toByteArray();
                    xAesGcmKeyProto.keyFormat.validate();
                    GcmSivKey sivKey2 = new GcmSivKey();
                    new RawKeyMaterial(bArr2, (byte) 1);
                    return sivKey2;
                }
                return GcmSivKey.fromProto(xAesGcmKeyProto);
            case 21:
                return GcmSivKey.fromKeyFormat((KeyFormatProto) baseSelector);
            case 22:
                return GcmSivKey.fromKeyData((KeyDataProto) baseSelector);
            case 23:
                AesGcmSivParams aesGcmSivParams = (AesGcmSivParams) baseSelector;
                // The primitive is built only when HashCombiner.isFipsEnabled(1) returns true; any
                // other result reaches SecurityChecks.fail.
                if (HashCombiner.isFipsEnabled(1)) {
                    return AesGcmSivCipher.createSivKey(aesGcmSivParams);
                }
                SecurityChecks.fail("Cannot use AesGcmSiv in FIPS mode");
                return null;
            case 24:
                KeyTypeWrapper keyTypeWrapper = (KeyTypeWrapper) baseSelector;
                AdapterContext adapterContext = keyTypeWrapper.params;
                // The key manager registered for the type URL in configChanges parses the
                // serialized key from processFlag, and the identifier bytes come from the output
                // prefix type and the id requirement.
                KeyTypeProto keyType = (KeyTypeProto) KeyManagerLookup.INSTANCE.getKeyManager(KeyTypeProto.class, (String) adapterContext.configChanges).parseKey((CodedReader) adapterContext.processFlag);
                byte[] byteArray = CoroutineDelayer.identifierFor((OutputPrefixType2) adapterContext.usageAverage, (Integer) keyTypeWrapper.params.idRequirement).toByteArray();
                GcmSivKey gcmSivKey = new GcmSivKey();
                int length = byteArray.length;
                // Only identifiers of length 0 or 5 are accepted; any other length, for example 4,
                // goes to SwitchDispatcher.throwIllegal.
                if (length == 0 || length == 5) {
                    return gcmSivKey;
                }
                SwitchDispatcher.throwIllegal("identifier has an invalid length");
                return null;
            case 25:
                BridgeResult bridgeResult = (BridgeResult) baseSelector;
                AesCmacKeySpec aesCmacKey = bridgeResult.session;
                if (aesCmacKey.keySize != 32) {
                    SecurityChecks.fail("AesCmacKey size wrong, must be 32 bytes");
                    return null;
                } else if (HashCombiner.isFipsEnabled(1)) {
                    // A provider-backed cipher is tried first. When no provider is found or
                    // createCmac throws a GeneralSecurityException, the branch falls back to a
                    // default AesCmacCipher rather than failing.
                    Provider findSecurityProvider = SecurityUtils.findSecurityProvider();
                    if (findSecurityProvider != null) {
                        try {
                            return AesCmacCipher.createCmac(bridgeResult, findSecurityProvider);
                        } catch (GeneralSecurityException unused3) {
                        }
                    }
                    return new AesCmacCipher();
                } else {
                    SecurityChecks.fail("Cannot use AES-CMAC in FIPS-mode.");
                    return null;
                }
            default:
                BridgeResult bridgeResult2 = (BridgeResult) baseSelector;
                AesCmacKeySpec aesCmacKey2 = bridgeResult2.session;
                int i = aesCmacKey2.keySize;
                // Only a 32-byte key gets a primitive. The size goes to KeyLength.fromBits and,
                // with the key's handler, is registered through BillingResults before
                // bridgeResult2.response is validated.
                if (i == 32) {
                    AesCmacPrimitive aesCmacPrimitive = new AesCmacPrimitive();
                    BillingResults.register(SizedKeyPolicy.of(KeyLength.fromBits(i), bridgeResult2.handler));
                    bridgeResult2.response.validate();
                    if (aesCmacKey2.variant.equals(OutputPrefixTypes.NO_PREFIX)) {
                        Arrays.copyOf(AesCmacPrimitive.KEY_BYTES, 1);
                    }
                    return aesCmacPrimitive;
                }
                SecurityChecks.fail("AesCmacKey size wrong, must be 32 bytes");
                return null;
        }
    }

    /**
     * The nested proto is built bottom-up. The version goes into an AesCmacKeyFormatProto, that
     * message becomes the params of an AesCmacParamsProto, and the key size is set last. The key's
     * variant becomes the output prefix beside the fixed type URL, and no key bytes are written.
     */
    @Override
    public final AdRequestTask serializeKey(KeyPrimitive keyPrimitive) {
        AesCmacKeySpec aesCmacKey = (AesCmacKeySpec) keyPrimitive;
        OutputPrefixType2 outputPrefix = AlertBuilder.toOutputPrefix(aesCmacKey.variant);
        ParagraphStyleBase newBuilder = AesCmacParamsProto.newBuilder();
        ParagraphStyleBase newBuilder2 = AesCmacKeyFormatProto.newBuilder();
        int i = aesCmacKey.version;
        newBuilder2.clear();
        ((AesCmacKeyFormatProto) newBuilder2.configChanges).setVersion(i);
        AesCmacKeyFormatProto aesCmacKeyFormat = (AesCmacKeyFormatProto) newBuilder2.build();
        newBuilder.clear();
        ((AesCmacParamsProto) newBuilder.configChanges).setParams(aesCmacKeyFormat);
        int i2 = aesCmacKey.keySize;
        newBuilder.clear();
        ((AesCmacParamsProto) newBuilder.configChanges).setKeySize(i2);
        return AdRequestTask.create("type.googleapis.com/google.crypto.tink.AesCmacKey", outputPrefix, ((AesCmacParamsProto) newBuilder.build()).toByteString());
    }

    /**
     * Any serialization whose type URL differs from the AesCmacKey one is rejected, and the
     * payload is then parsed with an empty extension registry. A parse failure is rethrown as
     * GeneralSecurityException with the original as cause. Key size, nested version and output
     * prefix are copied back, field for field against serializeKey.
     */
    @Override
    public final KeyPrimitive parseParameters(AdRequestTask serialization) throws GeneralSecurityException {
        String str = (String) serialization.configChanges;
        if (!str.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            SwitchDispatcher.throwIllegal(HashCombiner.format("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ", str));
            return null;
        }
        AesCmacParamsProto aesCmacParamsProto;
        try {
            aesCmacParamsProto = AesCmacParamsProto.parseFrom((CodedReader) serialization.processFlag, ExtensionRegistryHolder.getEmptyRegistry());
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
        DataRepository newBuilder = AesCmacKeySpec.newBuilder();
        newBuilder.setKeySize(aesCmacParamsProto.getKeySize());
        newBuilder.setVersion(aesCmacParamsProto.getParams().getVersion());
        newBuilder.configChanges = AlertBuilder.parseOutputPrefix((OutputPrefixType2) serialization.usageTotal);
        return newBuilder.build();
    }

    /**
     * Unlike serializeKey, this writes key material. The whole byte array from the handler's
     * DataLoader, offset 0 to full length, is stored beside the version in a VersionedKeyValue.
     * Its bytes are emitted with the default shape, the variant's output prefix and the bridge
     * result's status code.
     */
    @Override
    public final AdapterContext create(BaseSelector baseSelector) {
        BridgeResult bridgeResult = (BridgeResult) baseSelector;
        ParagraphStyleBase newBuilder = VersionedKeyValue.newBuilder();
        AesCmacKeySpec aesCmacKey = bridgeResult.session;
        ParagraphStyleBase newBuilder2 = AesCmacKeyFormatProto.newBuilder();
        int i = aesCmacKey.version;
        newBuilder2.clear();
        ((AesCmacKeyFormatProto) newBuilder2.configChanges).setVersion(i);
        AesCmacKeyFormatProto aesCmacKeyFormat = (AesCmacKeyFormatProto) newBuilder2.build();
        newBuilder.clear();
        ((VersionedKeyValue) newBuilder.configChanges).setParams(aesCmacKeyFormat);
        DataLoader dataLoader = (DataLoader) bridgeResult.handler.configChanges;
        byte[] byteArray = dataLoader.toByteArray();
        ByteArrayBytes wrap = CodedReader.wrap(byteArray, 0, byteArray.length);
        newBuilder.clear();
        ((VersionedKeyValue) newBuilder.configChanges).setKeyValue(wrap);
        return AdapterContext.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((VersionedKeyValue) newBuilder.build()).toByteString(), ShapeType.DEFAULT_SHAPE, AlertBuilder.toOutputPrefix(bridgeResult.session.variant), bridgeResult.statusCode);
    }

    @Override
    public final Object produce(ChannelHolder2 channelHolder2) {
        return AbtRegistrar.グ(channelHolder2);
    }
}
