/*
 * Gathers many callback interfaces in one class and uses the tag byte fixed at construction to
 * choose each method's branch. The branches cover Ed25519 key and parameter parsing and
 * serialization between type-URL records and key objects, building EC or Ed25519 signing and
 * verifying primitives, encoding a Report to bytes, and returning executors or components. Static
 * helpers build messages and throw IOException or IllegalStateException. The tag is the only
 * state, so the caller must pick the tag that matches the interface method it will call; any other
 * tag drops into that method's last branch.
 */
package unnamed;

import android.view.WindowManager;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.concurrent.ScheduledExecutorService;

public final class ProtoSerializationAdapter implements Function, Chainable, ErrorHandler, KeyParser, KeySerializer, PrimitiveFactory, ParametersParser, ComponentProvider, ParametersSerializer {
    /**
     * parseKey tests for 6, serializeKey for 5, createPrimitive for 0 and 1, and getComponent for
     * 15 to 18 and 25.
     */
    public final byte tag;

    /**
     * Always throws; the message is s followed by the string form of subject.
     */
    public static void throwIoException(Object subject, String s) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s);
        stringBuilder.append(subject);
        throw new IOException(stringBuilder.toString());
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because the cast to T is erased.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Always throws; s, obj and obj2 are appended in that order with no separators.
     */
    public static void throwIllegalStateWithArgs(String s, Object obj, Object obj2) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s);
        stringBuilder.append(obj);
        stringBuilder.append(obj2);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * String.valueOf turns a null subject into the text null, so the message is still built.
     */
    public static void throwIllegalStateWithMessage(Object subject, String s) {
        String concat = s.concat(String.valueOf(subject));
        throw new IllegalStateException(concat);
    }

    public ProtoSerializationAdapter(byte b) {
        this.tag = b;
    }

    public ProtoSerializationAdapter(Registration registration) {
        // The registration argument is not stored; this constructor only fixes the tag at 14.
        this.tag = 14;
    }

    @Override
    public final Object apply(Object previous) {
        // The input must be a Report, or the cast throws ClassCastException. The encoded string
        // becomes bytes through Charsets.DEFAULT.
        Report message = (Report) previous;
        String encoded = ReportEncoding.ENCODER.encode(message);
        return encoded.getBytes(Charsets.DEFAULT);
    }

    @Override
    public final Resolver then(Object object) {
        // Ignores its argument and returns an already completed result holding null.
        return TaskResults.completed(null);
    }

    @Override
    public final void onFailure(Exception exception) {
        FirebaseCrashlytics.鰤(exception);
    }

    @Override
    public final CardKt parseKey(AppLauncher keyData) throws GeneralSecurityException {
        // Tag 6 parses an Ed25519 public key; every other tag parses an Ed25519 private key.
        int i = this.tag;
        CardKt key = null;
        if (i == 6) {
            String str = (String) keyData.typeUrl;
            // The type URL must match exactly. A mismatch goes to Logger3.fail with the actual
            // URL, and if that returns, key stays null.
            if (str.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                try {
                    PublicKeyProto publicKey = PublicKeyProto.parse((ByteSequence) keyData.value, ParseRegistry.empty());
                    // Only version 0 is accepted. The output prefix type and id requirement are
                    // copied from the record, and the raw bytes come from the proto's key value.
                    if (publicKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    key = PublicSigningKey.create(AppUtils2.parseOutputPrefixType((KeyVariant) keyData.outputPrefixType), KeyBytes.of(publicKey.getKeyValue().toByteArray()), (Integer) keyData.idRequirement);
                } catch (ProtoParseException e) {
                    // A proto parse failure becomes a GeneralSecurityException with a fixed
                    // message.
                    JavaCompat.throwGeneralSecurity("Parsing Ed25519PublicKey failed");
                }
            } else {
                Logger3.fail(HashUtils.concat("Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ", str));
            }
        } else {
            String str = (String) keyData.typeUrl;
            if (str.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                try {
                    PrivateKeyProto privateKey = PrivateKeyProto.parse((ByteSequence) keyData.value, ParseRegistry.empty());
                    if (privateKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The private key proto embeds its public key, which must also be version 0.
                    // The public key object is built first because the private key object is
                    // created from it.
                    PublicKeyProto publicKey = privateKey.getPublicKey();
                    if (publicKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    PublicSigningKey signingKey = PublicSigningKey.create(AppUtils2.parseOutputPrefixType((KeyVariant) keyData.outputPrefixType), KeyBytes.of(publicKey.getKeyValue().toByteArray()), (Integer) keyData.idRequirement);
                    byte[] privateKeyBytes = privateKey.getKeyValue().toByteArray();
                    key = PrivateSigningKey.create(signingKey, new Wrapper(KeyBytes.of(privateKeyBytes), (byte) 21));
                } catch (ProtoParseException e2) {
                    JavaCompat.throwGeneralSecurity("Parsing Ed25519PrivateKey failed");
                }
            } else {
                Logger3.fail(HashUtils.concat("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ", str));
            }
        }
        return key;
    }

    @Override
    public final AppLauncher serializeKey(CardKt key) {
        AppLauncher result;
        int i = this.tag;
        // Tag 5 expects a PublicSigningKey; any other tag expects a PrivateSigningKey, and the
        // cast fails for other key types.
        if (i == 5) {
            PublicSigningKey publicKey = (PublicSigningKey) key;
            result = AppLauncher.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", AppUtils2.toProtoMessage(publicKey).toByteString(), TaggedName.asymmetricPublic, AppUtils2.serializeOutputPrefixType(publicKey.parameters.variant), publicKey.idRequirement);
        } else {
            PrivateSigningKey privateKey = (PrivateSigningKey) key;
            MessageBuilder builder = PrivateKeyProto.newBuilder();
            PublicKeyProto publicKeyProto = AppUtils2.toProtoMessage(privateKey.publicKey);
            // copyOnWrite runs before each setter so the builder's instance can be written to.
            builder.copyOnWrite();
            ((PrivateKeyProto) builder.instance).setPublicKey(publicKeyProto);
            byte[] bArr = ((KeyBytes) privateKey.privateKey.value).toByteArray();
            ByteArraySequence keyValue = ByteSequence.copyFrom(bArr, 0, bArr.length);
            builder.copyOnWrite();
            ((PrivateKeyProto) builder.instance).setKeyValue(keyValue);
            // The output prefix type is taken from the public key's variant, so a private key
            // serializes with the same prefix as its public part.
            result = AppLauncher.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ((PrivateKeyProto) builder.build()).toByteString(), TaggedName.asymmetricPrivate, AppUtils2.serializeOutputPrefixType(privateKey.publicKey.parameters.variant), privateKey.getIdRequirement());
        }
        return result;
    }

    @Override
    public final Object createPrimitive(CardKt cardKt) {
        try {
            // Tag 0 builds an EC verifier, tag 1 an Ed25519 signer, and any other tag an Ed25519
            // verifier. Anything thrown, including a checked GeneralSecurityException, leaves
            // through rethrow unchanged.
            int i = this.tag;
            Object primitive = null;
            if (i == 0) {
                EcVerifyKey ecKey = (EcVerifyKey) cardKt;
                byte[] bArr = EcVerifier.NO_SUFFIX;
                Provider provider = CryptoProviders.get();
                ValueMapper curves = EcVerifier.CURVES;
                EcParameters parameters = ecKey.parameters;
                ECParameterSpec parameterSpec = SemanticsUtils.curveSpec((EcCurve) curves.map(parameters.curve));
                ECPoint eCPoint = ecKey.publicPoint;
                ECPublicKeySpec eCPublicKeySpec = new ECPublicKeySpec(eCPoint, parameterSpec);
                // Uses a KeyFactory from the configured provider when there is one, otherwise one
                // from MultiTypeHolder.sSharedTimer. Curve, hash and signature encoding are mapped
                // from the key parameters through EcVerifier's tables.
                ECPublicKey eCPublicKey = (ECPublicKey) (provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory) MultiTypeHolder.sSharedTimer.getInstance("EC")).generatePublic(eCPublicKeySpec);
                HashType hashType = (HashType) EcVerifier.HASHES.map(parameters.hashType);
                SignatureEncoding encoding = (SignatureEncoding) EcVerifier.ENCODINGS.map(parameters.encoding);
                byte[] outputPrefix = ecKey.outputPrefix.toByteArray();
                // Keys with the LEGACY variant get LEGACY_SUFFIX and all others get NO_SUFFIX. The
                // suffix is passed to the verifier together with the output prefix.
                if (parameters.variant.equals(ExtrasLogger.LEGACY)) {
                    bArr = EcVerifier.LEGACY_SUFFIX;
                } else {
                    bArr = EcVerifier.NO_SUFFIX;
                }
                return new EcVerifier(eCPublicKey, hashType, encoding, outputPrefix, bArr, provider);
            } else if (i == 1) {
                PrivateSigningKey privateKey = (PrivateSigningKey) cardKt;
                // Ed25519 is used only when HashUtils.isAllowed(1) holds; otherwise the FIPS-mode
                // error is raised.
                if (HashUtils.isAllowed(1)) {
                    try {
                        primitive = SigningPrimitive.create(privateKey);
                    } catch (GeneralSecurityException e) {
                        byte[] privateKeyBytes = ((KeyBytes) privateKey.privateKey.value).toByteArray();
                        privateKey.publicKeyData().toByteArray();
                        TaggedName variant = privateKey.publicKey.parameters.variant;
                        TaggedName legacyVariant = TaggedName.legacyTagged;
                        SigningPrimitive signer = new SigningPrimitive();
                        if (!HashUtils.isAllowed(1)) {
                            JavaCompat.throwGeneralSecurity("Can not use Ed25519 in FIPS-mode.");
                        }
                        // Ed25519 private keys are 32 bytes long; any other length is reported
                        // through Logger3.fail.
                        if (privateKeyBytes.length != 32) {
                            Logger3.fail("Given private key's length is not 32");
                        }
                        BuildChecker.transform(BuildChecker.expand(privateKeyBytes)).check();
                        primitive = signer;
                    }
                } else {
                    JavaCompat.throwGeneralSecurity("Can not use Ed25519 in FIPS-mode.");
                }
            } else {
                PublicSigningKey publicKey = (PublicSigningKey) cardKt;
                if (HashUtils.isAllowed(1)) {
                    try {
                        // If VerifyPrimitive.create throws, a LocalVerifier is built from the raw
                        // public key bytes and output prefix instead.
                        primitive = VerifyPrimitive.create(publicKey);
                    } catch (GeneralSecurityException e2) {
                        byte[] publicKeyBytes = publicKey.publicKeyBytes.toByteArray();
                        byte[] outputPrefix = publicKey.outputPrefix.toByteArray();
                        // Keys with the legacy tag get a one-byte suffix {0}; all others get an
                        // empty suffix.
                        byte[] suffix = publicKey.parameters.variant != TaggedName.legacyTagged ? new byte[0] : new byte[]{0};
                        primitive = new LocalVerifier(publicKeyBytes, outputPrefix, suffix);
                    }
                } else {
                    JavaCompat.throwGeneralSecurity("Can not use Ed25519 in FIPS-mode.");
                }
            }
            return primitive;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Region3 parseParameters(StateHolder keyTemplate) throws GeneralSecurityException {
        // Only the private key type URL is accepted. The key format proto must be version 0, and
        // only the output prefix type carries over into SigningParameters.
        String str = (String) keyTemplate.typeUrl;
        if (str.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            try {
                if (KeyFormatProto.parse((ByteSequence) keyTemplate.value, ParseRegistry.empty()).getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (ProtoParseException e) {
                // Unlike parseKey, this keeps the parse exception as the cause.
                throw new GeneralSecurityException("Parsing Ed25519Parameters failed: ", e);
            }
            TaggedName variant = AppUtils2.parseOutputPrefixType((KeyVariant) keyTemplate.outputPrefixType);
            return new SigningParameters(variant);
        }
        // A wrong URL goes to Logger3.fail; if that returns, the method returns null.
        Logger3.fail(HashUtils.concat("Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ", str));
        return null;
    }

    @Override
    public final StateHolder serializeParameters(Region3 parameters) {
        // Writes the private key type URL with the default, empty key format, so parseParameters
        // reads back only the variant.
        return StateHolder.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", AppUtils2.serializeOutputPrefixType(((SigningParameters) parameters).variant), KeyFormatProto.getDefaultInstance().toByteString());
    }

    @Override
    public final Object getComponent(ComponentLookup lookup) {
        // Tags 15 to 17 return scheduled executors held in ExecutorsRegistrar fields, and 18
        // returns ImmediateExecutor.INSTANCE. Tag 25 delegates to FirebaseInstallationsRegistrar,
        // and every other tag to FirebaseSessionsRegistrar.
        switch (this.tag) {
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.鰤.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.鷒.get();
            case 17:
                return (ScheduledExecutorService) ExecutorsRegistrar.齴.get();
            case 18: {
                LazyReference executorReference = ExecutorsRegistrar.鰤;
                return ImmediateExecutor.INSTANCE;
            }
            case 25:
                return FirebaseInstallationsRegistrar.鰤(lookup);
            default:
                return FirebaseSessionsRegistrar.齴(lookup);
        }
    }
}
