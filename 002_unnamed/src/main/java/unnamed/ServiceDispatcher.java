/*
 * Packs many single-method callbacks into one class, and its byte kind chooses what each call
 * does. It covers Ed25519 key and parameter conversion between protobuf-encoded records and
 * in-memory key objects, building a verifier from a public key, and UTF-8 encoding of serialized
 * session info. It also covers Firebase component factories that hand out executors or services,
 * and crash reporting. Callers create an instance with the kind for the method they will call;
 * only then, parseKey, create and produce read the kind, and the other methods ignore it. parseKey
 * reads back what create writes, under the same type URLs, and every record must be version 0.
 */
package unnamed;

import android.view.WindowManager;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceDispatcher implements MessageSerializer, KeyParserFactory, PrimitiveFactory, Factory, KeyCreator, ParamsSerializer, ResultProducer, TaskListener, ThenFunction {
    /**
     * Chooses the branch in the methods that switch on it and is fixed at construction; for
     * example, 4 makes parseKey read public keys and 3 makes create write them.
     */
    public final byte kind;

    /**
     * Ignores its argument and always uses kind 12, which matches no case label here, so every
     * switch takes its default branch.
     */
    public ServiceDispatcher(SessionLogger sessionLogger) {
        this.kind = 12;
    }

    public ServiceDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        // Serializes the session info to a string with the default codec and returns that string's
        // UTF-8 bytes; an argument that is not a SessionInfo raises ClassCastException.
        SessionInfo sessionInfo = (SessionInfo) obj;
        String serialize = Codec.DEFAULT.serialize(sessionInfo);
        sessionInfo.getClass();
        byte[] bytes = serialize.getBytes(Charsets.UTF_8);
        return bytes;
    }

    @Override
    public final JsonSource then(Object obj) {
        // Both branches return an already-completed result holding null; the kind only decides
        // which cast checks obj, so kind 24 expects a KeysetHandleLite and every other kind
        // expects a TypedEntry.
        switch (this.kind) {
            case 24:
                KeysetHandleLite keysetHandleLite = (KeysetHandleLite) obj;
                JsonSource immediate = Preconditions6.immediate(null);
                return immediate;
            default:
                TypedEntry typedEntry = (TypedEntry) obj;
                JsonSource immediate2 = Preconditions6.immediate(null);
                return immediate2;
        }
    }

    @Override
    public final BaseSelector parseKey(AdapterContext adapterContext) {
        // Kind 4 reads a serialized public key and any other kind reads a private key; every
        // throwable, including GeneralSecurityException for a bad version, leaves through
        // rethrowUnchecked, so the method needs no throws clause.
        try {
            byte b = this.kind;
            BaseSelector baseSelector = null;
            switch (b) {
                case 4:
                    String str2 = (String) adapterContext.typeUrl;
                    // The record's type URL must name the public key; otherwise the mismatch
                    // helper is called, and if that helper returns, baseSelector is still null and
                    // null is returned.
                    if (str2.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }
                            PublicKeyProto parseFrom = PublicKeyProto.parseFrom((ProtoBytes) adapterContext.value, ExtensionRegistryLite.getEmptyRegistry());
                            // Only version 0 is accepted; a version 1 record fails here before any
                            // key is built.
                            if (parseFrom.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // Builds the public key from the raw key bytes, the record's output
                            // prefix mapped to a variant, and the record's id requirement.
                            KeyManagerWrapper create = KeyManagerWrapper.create(ApiLevelChecker.toCurveType((OutputPrefixType2) adapterContext.prefixType), ByteString.copyFrom(parseFrom.getKey().toByteArray()), (Integer) adapterContext.idRequirement);
                            baseSelector = create;
                        } catch (ParseException unused) {
                            PlatformApiHelper.throwSecurityException("Parsing Ed25519PublicKey failed");
                        }
                    } else {
                        SwitchDispatcher.throwIllegalArgument(HashCombiner.concat("Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ", str2));
                    }
                    return baseSelector;
                default:
                    String str3 = (String) adapterContext.typeUrl;
                    if (str3.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }
                            SignedKeyInfo parseFrom2 = SignedKeyInfo.parseFrom((ProtoBytes) adapterContext.value, ExtensionRegistryLite.getEmptyRegistry());
                            // Both the private record and its nested public key must be version 0,
                            // so a private key wrapping a version 1 public key is also refused.
                            if (parseFrom2.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            PublicKeyProto publicKey = parseFrom2.getPublicKey();
                            if (publicKey.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            KeyManagerWrapper create2 = KeyManagerWrapper.create(ApiLevelChecker.toCurveType((OutputPrefixType2) adapterContext.prefixType), ByteString.copyFrom(publicKey.getKey().toByteArray()), (Integer) adapterContext.idRequirement);
                            // Pairs the rebuilt public key with the private key bytes, which are
                            // held in a TaggedHolder3 of tag 21.
                            baseSelector = Ed25519PublicKeyWrapper.create(create2, new TaggedHolder3(ByteString.copyFrom(parseFrom2.getKeyValue().toByteArray()), (byte) 21));
                        } catch (ParseException unused2) {
                            PlatformApiHelper.throwSecurityException("Parsing Ed25519PrivateKey failed");
                        }
                    } else {
                        SwitchDispatcher.throwIllegalArgument(HashCombiner.concat("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ", str3));
                    }
                    return baseSelector;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object createPrimitive(BaseSelector baseSelector) {
        KeyManagerWrapper keyManagerWrapper = (KeyManagerWrapper) baseSelector;
        // A verifier is attempted only when HashCombiner.isFipsEnabled(1) returns true; otherwise
        // the security-exception helper is called and null is returned if that helper comes back.
        if (HashCombiner.isFipsEnabled(1)) {
            try {
                return Ed25519Verify.create(keyManagerWrapper);
            } catch (GeneralSecurityException unused) {
                // If the verifier cannot be built, returns a KeyMaterial made of the key value,
                // the key info, and a suffix that is one zero byte for SHAPE_NONE variants and
                // empty for all others.
                KeyMaterial keyMaterial2 = new KeyMaterial(keyManagerWrapper.keyValue.toByteArray(), keyManagerWrapper.keyInfo.toByteArray(), (keyManagerWrapper.params.variant == ShapeType.SHAPE_NONE ? new byte[]{0} : new byte[0]));
                return keyMaterial2;
            }
        } else {
            PlatformApiHelper.throwSecurityException("Can not use Ed25519 in FIPS-mode.");
            return null;
        }
    }

    @Override
    public final void recordException(Exception exc) {
        FirebaseCrashlytics.グ(exc);
    }

    @Override
    public final AdRequestTask serializeParameters(KeyPrimitive keyPrimitive) {
        // Parameters always serialize under the private key type URL with the default parameter
        // message; only the output prefix, derived from the variant, varies.
        return AdRequestTask.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ApiLevelChecker.toPrefixType(((Ed25519Parameters) keyPrimitive).variant), ParamsProto.getDefaultInstance().toByteString());
    }

    @Override
    public final KeyPrimitive createPrimitive(AdRequestTask adRequestTask) throws GeneralSecurityException {
        // Counterpart of serializeParameters, so it accepts only the private key type URL, the one
        // parameters are written under.
        if (!((String) adRequestTask.typeUrl).equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            SwitchDispatcher.throwIllegalArgument(HashCombiner.concat("Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ", (String) adRequestTask.typeUrl));
            return null;
        }
        try {
            if (false) {
                throw (ParseException) null;
            }
            ParamsProto parseFrom = ParamsProto.parseFrom((ProtoBytes) adRequestTask.value, ExtensionRegistryLite.getEmptyRegistry());
            if (parseFrom.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Only the output prefix carries information here; the parsed message is checked for
            // its version and then dropped.
            return new Ed25519Parameters(ApiLevelChecker.toCurveType((OutputPrefixType2) adRequestTask.prefixType));
        } catch (ParseException e) {
            throw new GeneralSecurityException("Parsing Ed25519Parameters failed: ", e);
        }
    }

    @Override
    public final AdapterContext create(BaseSelector baseSelector) {
        // Although default is written first, case 3 still matches its own label: kind 3 writes a
        // public key record, and every other kind writes a private key record that holds both the
        // public key and the private key bytes.
        switch (this.kind) {
            default:
                Ed25519PublicKeyWrapper ed25519PublicKeyWrapper = (Ed25519PublicKeyWrapper) baseSelector;
                BaseNode newBuilder = SignedKeyInfo.newBuilder();
                PublicKeyProto publicKeyProto = ApiLevelChecker.toPublicKeyProto(ed25519PublicKeyWrapper.keyHandle);
                // Each direct write to the builder's message comes after ensureMutable; keep that
                // pairing when adding fields.
                newBuilder.ensureMutable();
                ((SignedKeyInfo) newBuilder.message).setPublicKey(publicKeyProto);
                byte[] keyBytes = ((ByteString) ed25519PublicKeyWrapper.keyData.value).toByteArray();
                ByteArrayBytes newInstance = ProtoBytes.newInstance(keyBytes, 0, keyBytes.length);
                newBuilder.ensureMutable();
                ((SignedKeyInfo) newBuilder.message).setKeyValue(newInstance);
                // The output prefix and id requirement come from the public key and its
                // parameters, so a private key record carries the same prefix as its public half.
                return AdapterContext.createKey("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ((SignedKeyInfo) newBuilder.build()).toByteString(), ShapeType.SHAPE_PRIVATE, ApiLevelChecker.toPrefixType(ed25519PublicKeyWrapper.keyHandle.params.variant), ed25519PublicKeyWrapper.getIdRequirement());
            case 3:
                KeyManagerWrapper keyManagerWrapper = (KeyManagerWrapper) baseSelector;
                return AdapterContext.createKey("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", ApiLevelChecker.toPublicKeyProto(keyManagerWrapper).toByteString(), ShapeType.SHAPE_PUBLIC, ApiLevelChecker.toPrefixType(keyManagerWrapper.params.variant), keyManagerWrapper.idRequirement);
        }
    }

    @Override
    public final Object produce(ChannelHolder2 channelHolder2) {
        // Kinds 13, 14 and 15 return one of three scheduled executors held in ExecutorsRegistrar's
        // lazy fields, and kind 16 returns a unit value. Kinds 23 and 27 build components from the
        // container handle, and every other kind falls to FirebaseSessionsRegistrar.グ.
        switch (this.kind) {
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.グ.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.驂.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.闥.get();
            case 16:
                LazySupplier lazySupplier = ExecutorsRegistrar.グ;
                return UnitHolder.INSTANCE;
            case 23:
                return FirebaseInstallationsRegistrar.グ(channelHolder2);
            case 27:
                return FirebaseSessionsRegistrar.闥(channelHolder2);
            default:
                return FirebaseSessionsRegistrar.グ(channelHolder2);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Writes the display cutout mode straight into the layout params; this field exists only from
     * Android API 28, so callers must check the platform level first.
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * Builds the message as str followed by obj and obj2 with no separators, so ("Bad ", 3, "!")
     * gives "Bad 3!".
     */
    public static void throwIllegalStateMessage(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Throws a checked IOException without declaring it: the catch passes the just-thrown
     * exception to rethrowUnchecked, which throws it again unchanged.
     */
    public static void throwIoException(Object obj, String str) {
        try {
            throw new IOException(new StringBuilder(str).append(obj).toString());
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Uses the same message layout as throwIllegalStateMessage.
     */
    public static void throwIllegalStateConcat(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * The message puts str before obj, the reverse of the parameter order, so (7, "count=") gives
     * "count=7".
     */
    public static void throwIllegalStateSuffix(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }
}
