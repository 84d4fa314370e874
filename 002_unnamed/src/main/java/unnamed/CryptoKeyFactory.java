/*
 * Bundles many small strategy objects behind one class: the byte given to the constructor picks
 * the branch taken by construct, serializeKey, interpolate, createPrimitive and parseKeyProto,
 * while the other methods ignore it. For ECDSA keys it converts between key objects and serialized
 * records tagged with a type URL and an output prefix. parseParameters and serializeParameters
 * handle parameter records, parseKeyProto and serializeKey handle public and private keys, and
 * createPrimitive turns a parsed key into a signing or verifying handle. It also supplies a
 * collection factory, an easing curve, a window-insets listener for a drawer view, a Crashlytics
 * report transform and a component factory.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

public final class CryptoKeyFactory implements LazyValue, InsetsHandler, ResultProducer, OnApplyInsetsListener, Config, ReportTransformer, PrimitiveFactory, Factory, ParametersParser, KeyParser {
    /**
     * Set once in the constructor and never reassigned, so an instance keeps one behaviour for its
     * whole life; any value not matched by a case falls to that method's default branch.
     */
    public final byte currentConfig;

    /**
     * Appends the string form of obj to the message, so a null obj shows as "null"; this method
     * always throws and never returns.
     */
    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(str.concat(String.valueOf(obj)).toString());
    }

    /**
     * The message is plain concatenation of all four pieces, so null arguments appear as "null";
     * always throws.
     */
    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    /**
     * Unchecked cast: an object of any other type fails here with ClassCastException.
     */
    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    @Override
    public final Object construct() {
        // Returns a new, empty container on each call: 0 gives a concurrent sorted map, 2 an
        // insertion-ordered set, 3 a sorted set, and any other value, including negative bytes, an
        // ArrayDeque.
        switch (this.currentConfig) {
            case 0:
                return new ConcurrentSkipListMap();
            case 1:
                return new ArrayList();
            case 2:
                return new LinkedHashSet();
            case 3:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public final WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 windowInsets3) {
        // The view must be a DrawerDelegateTarget, otherwise the cast throws ClassCastException.
        DrawerDelegateTarget drawerDelegateTarget = (DrawerDelegateTarget) view;
        InsetsCompat insets = windowInsets3.impl;
        // Only a positive top system inset counts as having insets; a top inset of 0 leaves
        // hasInsets false.
        boolean z = insets.getSystemInsets().top > 0;
        drawerDelegateTarget.lastInsets = windowInsets3;
        drawerDelegateTarget.hasInsets = z;
        // Drawing stays enabled whenever there is a top inset or a background; only when both are
        // missing is the view marked as not drawing.
        drawerDelegateTarget.setWillNotDraw(!z && drawerDelegateTarget.getBackground() == null);
        // Requests a new layout pass so the stored insets and flag are applied.
        drawerDelegateTarget.requestLayout();
        return insets.getRootInsets();
    }

    @Override
    public final KeyPrimitive parseParameters(AdRequestTask adRequestTask) throws GeneralSecurityException {
        VersionedParams3 versionedParams3;
        // The type URL comes from configChanges and the serialized bytes from processFlag; only
        // the ECDSA private-key URL is accepted here.
        String str = (String) adRequestTask.configChanges;
        if (str.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            try {
                versionedParams3 = VersionedParams3.parseFrom((CodedInput) adRequestTask.processFlag, RegistryLite.getEmptyRegistry());
            } catch (ParseException e) {
                // A parse failure is wrapped in GeneralSecurityException with the original
                // exception kept as its cause.
                throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e);
            }
        } else {
            SwitchDispatcher.throwIllegal(StringUtils.join("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ", str));
            return null;
        }

        // Hash type, curve and encoding come from the parsed record, while the variant is taken
        // from the record's output prefix rather than from the serialized bytes.
        ActionModeWrapper builder = KeyParams.newBuilder();
        builder.hashType = RemoteConfig.toHashType(versionedParams3.getParams().getHashType());
        builder.curve = RemoteConfig.toCurve(versionedParams3.getParams().getCurveId());
        builder.encoding = RemoteConfig.toEncoding(versionedParams3.getParams().getEncoding());
        builder.variant = RemoteConfig.toVariant((OutputPrefixType2) adRequestTask.prefix);
        return builder.build();
    }

    @Override
    public final AdapterContext serializeKey(BaseSelector baseSelector) {
        // Config 23 writes a public key; every other config treats the input as a private key, so
        // passing the wrong key type fails with ClassCastException.
        switch (this.currentConfig) {
            case 23:
                EcKeyInfo ecKeyInfo = (EcKeyInfo) baseSelector;
                return AdapterContext.of("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", RemoteConfig.toProtoPublicKey(ecKeyInfo).getValue(), ShapeType.PUBLIC, RemoteConfig.toOutputPrefixType(ecKeyInfo.parameters.variant), ecKeyInfo.keySize);
            default:
                EcPrivateKeyWrapper ecPrivateKeyWrapper = (EcPrivateKeyWrapper) baseSelector;
                // The curve's field size is passed as the target length when the private scalar is
                // turned into bytes below.
                int fieldSize = RemoteConfig.fieldSize(ecPrivateKeyWrapper.parameters.parameters.curve);
                ParagraphStyleBase builder = EcdsaPrivateKeyProto.newBuilder();
                EcdsaPublicKeyProto protoPublicKey = RemoteConfig.toProtoPublicKey(ecPrivateKeyWrapper.parameters);
                builder.clear();
                ((EcdsaPrivateKeyProto) builder.message).setPublicKey(protoPublicKey);
                byte[] paddedBytes = NodeUpdater.toPaddedBytes((BigInteger) ecPrivateKeyWrapper.value.configChanges, fieldSize);
                ByteArrayBytes bytesValueWrap = CodedInput.wrap(paddedBytes, 0, paddedBytes.length);
                builder.clear();
                ((EcdsaPrivateKeyProto) builder.message).setKeyValue(bytesValueWrap);
                // The private-key record is tagged PRIVATE and carries getKeyId(), while the
                // public branch passes keySize in that slot.
                return AdapterContext.of("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", ((EcdsaPrivateKeyProto) builder.build()).getValue(), ShapeType.PRIVATE, RemoteConfig.toOutputPrefixType(ecPrivateKeyWrapper.parameters.parameters.variant), ecPrivateKeyWrapper.getKeyId());
        }
    }

    @Override
    public final AdRequestTask serializeParameters(KeyPrimitive keyPrimitive) {
        KeyParams keyParams = (KeyParams) keyPrimitive;
        // The variant leaves as the record's output prefix; parseParameters reads it back from
        // that prefix with toVariant, so the two methods round-trip.
        OutputPrefixType2 outputPrefixType = RemoteConfig.toOutputPrefixType(keyParams.variant);
        ParagraphStyleBase builder = VersionedParams3.newBuilder();
        CryptoKeyFactoryParams paramsProto = RemoteConfig.toParamsProto(keyParams);
        builder.clear();
        ((VersionedParams3) builder.message).setParams(paramsProto);
        // Tagged with the same private-key type URL that parseParameters requires, so its output
        // is accepted there.
        return AdRequestTask.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", outputPrefixType, ((VersionedParams3) builder.build()).getValue());
    }

    @Override
    public final float interpolate(float f) {
        switch (this.currentConfig) {
            case 19:
                // Config 19 maps f through four parabolic arcs of equal curvature, each shifted by
                // its own centre. For example f = 0.2 lies in the first arc: 7.5625 × 0.04 =
                // 0.3025; f = 0.5 gives 7.5625 × (0.5 − 0.54545456)² + 0.75 = 0.765625; f = 1
                // gives 7.5625 × 0.04545456² + 0.984375 = 1.0.
                return f < 0.36363637f ? 7.5625f * f * f : f < 0.72727275f ? (7.5625f * (f -= 0.54545456f) * f) + 0.75f : f < 0.90909094f ? (7.5625f * (f -= 0.8181818f) * f) + 0.9375f : (7.5625f * (f -= 0.95454544f) * f) + 0.984375f;
            default:
                // Every other config returns f unchanged, a linear mapping.
                return f;
        }
    }

    @Override
    public final Object createPrimitive(BaseSelector baseSelector) {
        // Any throwable, including checked GeneralSecurityException from KeyFactory, leaves
        // through rethrow unchanged and unwrapped.
        try {
            switch (this.currentConfig) {
                case 27: {
                    EcPrivateKeyWrapper ecPrivateKeyWrapper = (EcPrivateKeyWrapper) baseSelector;
                    Provider provider = SecurityUtils.findSecurityProvider();
                    // Hash, encoding and curve enum values are translated into their runtime forms
                    // through lookup maps held by EcdsaPublicKeyHandle.
                    HashAlgorithm hashAlgorithm = (HashAlgorithm) EcdsaPublicKeyHandle.defaultHash.get(ecPrivateKeyWrapper.parameters.parameters.hashType);
                    EcKeyInfo publicKey = ecPrivateKeyWrapper.parameters;
                    SignatureEncoding encoding = (SignatureEncoding) EcdsaPublicKeyHandle.curveConfig.get(publicKey.parameters.encoding);
                    KeyParams keyParams = publicKey.parameters;
                    ECParameterSpec spec = SecurityUtils.getEcParameterSpec((CurveType) EcdsaPublicKeyHandle.curveSpecs.get(keyParams.curve));
                    ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec((BigInteger) ecPrivateKeyWrapper.value.configChanges, spec);
                    // Uses the provider found by SecurityUtils when there is one, otherwise the
                    // shared engine in TypedHolder2; a scalar the curve rejects makes
                    // generatePrivate throw.
                    ECPrivateKey privateKey = (ECPrivateKey) (provider != null ? KeyFactory.getInstance("", provider) : (KeyFactory) TypedHolder2.keyFactoryEngine.getInstance("")).generatePrivate(privateKeySpec);
                    ecPrivateKeyWrapper.getOutputPrefix().getBytes();
                    byte[] signatureSuffix = keyParams.variant.equals(HashType.SHA512) ? SignerHandle.ALTERNATE_BYTES : SignerHandle.DEFAULT_BYTES;
                    SignerHandle signerHandle = new SignerHandle();
                    // When checkFipsWithBoringCrypto(2) returns false, throwSecurityException is
                    // called before any hash check or return.
                    if (!StringUtils.checkFipsWithBoringCrypto(2)) {
                        PlatformApiHelper.throwSecurityException("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.");
                        throw null;
                    }
                    // The hash is validated only after the FIPS check passes, so that check's
                    // error is the one reported first.
                    SignatureValidators.validateHash(hashAlgorithm);
                    String.valueOf(hashAlgorithm).concat("");
                    return signerHandle;
                }
                // Config 28 builds a verifier: the public point and curve spec become an
                // ECPublicKey, passed with the hash, encoding, output prefix bytes, a suffix array
                // and the provider.
                case 28: {
                    EcKeyInfo ecKeyInfo = (EcKeyInfo) baseSelector;
                    byte[] defaultSuffix = EcdsaPublicKeyHandle.emptyBytes;
                    Provider provider = SecurityUtils.findSecurityProvider();
                    ECParameterSpec spec = SecurityUtils.getEcParameterSpec((CurveType) EcdsaPublicKeyHandle.curveSpecs.get(ecKeyInfo.parameters.curve));
                    ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(ecKeyInfo.publicPoint, spec);
                    return new EcdsaPublicKeyHandle((ECPublicKey) (provider != null ? KeyFactory.getInstance("", provider) : (KeyFactory) TypedHolder2.keyFactoryEngine.getInstance("")).generatePublic(publicKeySpec), (HashAlgorithm) EcdsaPublicKeyHandle.defaultHash.get(ecKeyInfo.parameters.hashType), (SignatureEncoding) EcdsaPublicKeyHandle.curveConfig.get(ecKeyInfo.parameters.encoding), ecKeyInfo.keyHandle.getBytes(), ecKeyInfo.parameters.variant.equals(HashType.SHA512) ? EcdsaPublicKeyHandle.altBytes : EcdsaPublicKeyHandle.emptyBytes, provider);
                }
                // Any other config treats the input as an Ed25519 key and first tries
                // SignerHandle.create; the raw private key is examined only if that throws
                // GeneralSecurityException.
                default: {
                    Ed25519PublicKeyWrapper ed25519PublicKeyWrapper = (Ed25519PublicKeyWrapper) baseSelector;
                    if (StringUtils.checkFips(1)) {
                        try {
                            return SignerHandle.create(ed25519PublicKeyWrapper);
                        } catch (GeneralSecurityException e) {
                            byte[] privateKey = ((SecretBytes) ed25519PublicKeyWrapper.value.configChanges).getBytes();
                            ed25519PublicKeyWrapper.getOutputPrefix().getBytes();
                            SignerHandle signerHandle = new SignerHandle();
                            if (!StringUtils.checkFips(1)) {
                                PlatformApiHelper.throwSecurityException("Can not use Ed25519 in FIPS-mode.");
                                throw null;
                            }
                            // The raw private key must be exactly 32 bytes; any other length goes
                            // to throwIllegal.
                            if (privateKey.length != 32) {
                                SwitchDispatcher.throwIllegal("Given private key's length is not 32");
                                throw null;
                            }
                            Ed25519Math.scalarMultBase(Ed25519Math.expandSecret(privateKey)).toBytes();
                            return signerHandle;
                        }
                    }
                    // Reached when checkFips(1) returns false on the first check, so no handle is
                    // built.
                    PlatformApiHelper.throwSecurityException("Can not use Ed25519 in FIPS-mode.");
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Input must be a CrashlyticsReport; it is handed to the sender's static helper and its
        // result returned unchanged.
        CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
        return DataTransportCrashlyticsReportSender.グ(crashlyticsReport);
    }

    @Override
    public final BaseSelector parseKeyProto(AdapterContext adapterContext) {
        try {
            // Config 24 parses a public key and every other config a private key; both reject any
            // type URL other than their own and any record whose version is not 0.
            switch (this.currentConfig) {
                case 24:
                    String str = (String) adapterContext.configChanges;
                    if (!str.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                        SwitchDispatcher.throwIllegal(StringUtils.join("Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: ", str));
                        return null;
                    }
                    try {
                        EcdsaPublicKeyProto ecdsaPublicKeyProto = EcdsaPublicKeyProto.parseFrom((CodedInput) adapterContext.processFlag, RegistryLite.getEmptyRegistry());
                        if (ecdsaPublicKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        ActionModeWrapper builder = KeyParams.newBuilder();
                        builder.hashType = RemoteConfig.toHashType(ecdsaPublicKeyProto.getParams().getHashType());
                        builder.curve = RemoteConfig.toCurve(ecdsaPublicKeyProto.getParams().getCurveId());
                        builder.encoding = RemoteConfig.toEncoding(ecdsaPublicKeyProto.getParams().getEncoding());
                        // As in parseParameters, the variant comes from the record's output
                        // prefix, not from its serialized bytes.
                        builder.variant = RemoteConfig.toVariant((OutputPrefixType2) adapterContext.prefix);
                        KeyParams keyParams = builder.build();
                        PublicKeyBuilder publicKeyBuilder = new PublicKeyBuilder((byte) 23, false);
                        publicKeyBuilder.publicPoint = null;
                        publicKeyBuilder.idRequirement = null;
                        publicKeyBuilder.parameters = keyParams;
                        // X and Y byte strings are converted with toBigInteger to form the public
                        // point.
                        publicKeyBuilder.publicPoint = new ECPoint(NodeUpdater.toBigInteger(ecdsaPublicKeyProto.getX().toByteArray()), NodeUpdater.toBigInteger(ecdsaPublicKeyProto.getY().toByteArray()));
                        // The id requirement is copied from the record as an Integer and may be
                        // null.
                        publicKeyBuilder.idRequirement = (Integer) adapterContext.idRequirement;
                        return publicKeyBuilder.build();
                    } catch (ParseException | IllegalArgumentException e) {
                        PlatformApiHelper.throwSecurityException("Parsing EcdsaPublicKey failed");
                        return null;
                    }
                default:
                    String str2 = (String) adapterContext.configChanges;
                    if (!str2.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                        SwitchDispatcher.throwIllegal(StringUtils.join("Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: ", str2));
                        return null;
                    }
                    try {
                        EcdsaPrivateKeyProto ecdsaPrivateKeyProto = EcdsaPrivateKeyProto.parseFrom((CodedInput) adapterContext.processFlag, RegistryLite.getEmptyRegistry());
                        if (ecdsaPrivateKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        EcdsaPublicKeyProto publicKey = ecdsaPrivateKeyProto.getPublicKey();
                        // The embedded public key must also be version 0, so a private record with
                        // a newer public part is rejected.
                        if (publicKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // Private-key parameters are read from the embedded public key's params;
                        // the private record holds none of its own.
                        ActionModeWrapper builder2 = KeyParams.newBuilder();
                        builder2.hashType = RemoteConfig.toHashType(publicKey.getParams().getHashType());
                        builder2.curve = RemoteConfig.toCurve(publicKey.getParams().getCurveId());
                        builder2.encoding = RemoteConfig.toEncoding(publicKey.getParams().getEncoding());
                        builder2.variant = RemoteConfig.toVariant((OutputPrefixType2) adapterContext.prefix);
                        KeyParams keyParams2 = builder2.build();
                        PublicKeyBuilder publicKeyBuilder = new PublicKeyBuilder((byte) 23, false);
                        publicKeyBuilder.publicPoint = null;
                        publicKeyBuilder.idRequirement = null;
                        publicKeyBuilder.parameters = keyParams2;
                        publicKeyBuilder.publicPoint = new ECPoint(NodeUpdater.toBigInteger(publicKey.getX().toByteArray()), NodeUpdater.toBigInteger(publicKey.getY().toByteArray()));
                        publicKeyBuilder.idRequirement = (Integer) adapterContext.idRequirement;
                        EcKeyInfo ecKeyInfo = publicKeyBuilder.build();
                        PrivateKeyBuilder privateKeyBuilder = new PrivateKeyBuilder((byte) 7, false);
                        privateKeyBuilder.privateValue = null;
                        privateKeyBuilder.publicKey = ecKeyInfo;
                        // The private scalar is read from the keyValue bytes and wrapped with the
                        // rebuilt public key.
                        BigInteger privateValue = NodeUpdater.toBigInteger(ecdsaPrivateKeyProto.getKeyValue().toByteArray());
                        privateKeyBuilder.privateValue = new TypedHolder2(privateValue, (byte) 20);
                        return privateKeyBuilder.build();
                    } catch (ParseException | IllegalArgumentException e) {
                        PlatformApiHelper.throwSecurityException("Parsing EcdsaPrivateKey failed");
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object produce(ChannelHolder2 channelHolder2) {
        try {
            // Collects every LibraryVersion registered in the container.
            Set set = channelHolder2.resolve(TypeKey.of(LibraryVersion.class));
            ValueHolder3 valueHolder3 = ValueHolder3.instance;
            // Double-checked creation of the shared ValueHolder3: the first read skips the lock
            // once the instance exists, and the second read inside the lock stops two threads from
            // each creating one.
            if (valueHolder3 == null) {
                synchronized (ValueHolder3.class) {
                    valueHolder3 = ValueHolder3.instance;
                    if (valueHolder3 == null) {
                        valueHolder3 = new ValueHolder3((byte) 0);
                        ValueHolder3.instance = valueHolder3;
                    }
                }
            }
            return new ComponentRegistry(set, valueHolder3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CryptoKeyFactory(byte b) {
        this.currentConfig = b;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause; the
        // declared RuntimeException return lets callers write throw rethrow(t), so Java treats
        // that statement as ending the method.
        throw (T) thrown;
    }
}
