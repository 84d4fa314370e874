/*
 * Converts between key objects and their serialized forms by dispatching to per-key-type helpers.
 * Four lookup tables are set at construction: parsing looks up by the serialized type string,
 * serialization by the object's runtime class. Each table entry carries a small integer that
 * selects the helper in a switch, and an absent entry raises GeneralSecurityException naming the
 * type.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class KeyConverter implements KeyCodec {
    /**
     * Keyed by the runtime class of a BaseSelector; the kind of each KeySerializer entry picks the
     * helper in serializeKey.
     */
    public final Map keySerializers;
    /**
     * Keyed by the runtime class of a KeyPrimitive; read by serializeParameters.
     */
    public final Map keyFormatSerializers;
    /**
     * Keyed by the type string held in ContentSource2.publicKey; read by parseKey.
     */
    public final Map keyParsers;
    /**
     * Keyed by AdRequestTask.keyType; read by parseParameters.
     */
    public final Map parametersParsers;

    public KeyConverter(HashMap hashMap, HashMap hashMap2, HashMap hashMap3, HashMap hashMap4) {
        this.keySerializers = MathUtils.immutableCopy(hashMap);
        this.keyFormatSerializers = MathUtils.immutableCopy(hashMap2);
        this.keyParsers = MathUtils.immutableCopy(hashMap3);
        this.parametersParsers = MathUtils.immutableCopy(hashMap4);
    }

    @Override
    public final BaseSelector parseKey(ContentSource2 contentSource2) throws GeneralSecurityException {
        String str = (String) contentSource2.publicKey;
        ByteWrapper byteWrapper = (ByteWrapper) this.keyParsers.get(str);
        if (byteWrapper != null) {
            // The kind numbers are local to each table: here 3 selects Outline2, while in
            // parseParameters 3 selects Preconditions4, so an entry's number must match the switch
            // of the method that reads it. Any number above 5 falls to BaseSelector.
            switch (byteWrapper.value) {
                case 0:
                    return KeySerializationHelper.parseKey(contentSource2);
                case 1:
                    return Preconditions5.parseKey(contentSource2);
                case 2:
                    return DialogHelpers.parseKey(contentSource2);
                case 3:
                    return Outline2.parseKey(contentSource2);
                case 4:
                    return Preconditions4.parseKey(contentSource2);
                case 5:
                    return CompatUtils.parseKey(contentSource2);
                default:
                    return BaseSelector.parseKey(contentSource2);
            }
        }
        // Reached only when no parser is registered for the type string; the message names that
        // string.
        throw new GeneralSecurityException(StringFormatter.concat("No Key Parser for requested key type ", str, " available"));
    }

    @Override
    public final KeyPrimitive parseParameters(AdRequestTask adRequestTask) {
        // The whole lookup is wrapped so the GeneralSecurityException below, which this method
        // does not declare, escapes unchanged through rethrowUnchecked.
        try {
            String str = (String) adRequestTask.keyType;
            KindHolder kindHolder = (KindHolder) this.parametersParsers.get(str);
            if (kindHolder != null) {
                switch (kindHolder.kind) {
                    case 0:
                        return KeySerializationHelper.parseParameters(adRequestTask);
                    case 1:
                        return Preconditions5.parseParameters(adRequestTask);
                    case 2:
                        return DialogHelpers.parseParameters(adRequestTask);
                    case 3:
                        return Preconditions4.parseParameters(adRequestTask);
                    case 4:
                        return CompatUtils.parseParameters(adRequestTask);
                    case 5:
                        return Outline2.parseParameters(adRequestTask);
                    default:
                        return BaseSelector.parseParameters(adRequestTask);
                }
            }
            throw new GeneralSecurityException(StringFormatter.concat("No Parameters Parser for requested key type ", str, " available"));
        } catch (Throwable th) {
            // Any Throwable from the helpers, checked or not, is rethrown as is rather than
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final AdRequestTask serializeParameters(KeyPrimitive keyPrimitive) throws GeneralSecurityException {
        // Lookup uses the exact runtime class, so a subclass of a registered parameters class is
        // not found and fails below.
        Class<? extends KeyPrimitive> serviceName = keyPrimitive.getClass();
        ParametersSerializer parametersSerializer = (ParametersSerializer) this.keyFormatSerializers.get(serviceName);
        if (parametersSerializer != null) {
            switch (parametersSerializer.kind) {
                case 0:
                    return KeySerializationHelper.serializeParameters((HelperParameters) keyPrimitive);
                case 1:
                    // Built inline rather than through a helper: the ChaCha20Poly1305 key type
                    // URL, the output prefix type derived from the params' variant, and the bytes
                    // of a default format instance.
                    return AdRequestTask.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", Preconditions5.toOutputPrefixType(((ChaCha20Poly1305Params) keyPrimitive).variant), ChaCha20Poly1305Format.defaultInstance().toBytes());
                case 2:
                    return Outline2.serializeParameters((OutlineParameters) keyPrimitive);
                case 3:
                    XChaCha20Poly1305Params xChaChaParams = (XChaCha20Poly1305Params) keyPrimitive;
                    // Same inline construction for XChaCha20Poly1305, with the prefix type derived
                    // from the params' variant through DialogHelpers.
                    return AdRequestTask.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", DialogHelpers.toOutputPrefixType(xChaChaParams.variant), XChaCha20Poly1305Format.defaultInstance().toBytes());
                case 4:
                    return Preconditions4.serializeParameters((Preconditions4Parameters) keyPrimitive);
                case 5:
                    return CompatUtils.serializeParameters((CompatParameters) keyPrimitive);
                default:
                    return BaseSelector.serializeParameters((BaseSelectorParameters) keyPrimitive);
            }
        }
        throw new GeneralSecurityException(StringFormatter.concat("No Key Format serializer for ", String.valueOf(serviceName), " available"));
    }

    @Override
    public final ContentSource2 serializeKey(BaseSelector baseSelector) throws GeneralSecurityException {
        // As in serializeParameters, only an exact class match finds a serializer.
        Class<? extends BaseSelector> serviceName = baseSelector.getClass();
        KeySerializer keySerializer = (KeySerializer) this.keySerializers.get(serviceName);
        if (keySerializer != null) {
            switch (keySerializer.kind) {
                case 0:
                    return KeySerializationHelper.serializeKey((HelperKey) baseSelector);
                case 1:
                    return Preconditions5.serializeKey((ChaCha20Poly1305KeyData) baseSelector);
                case 2:
                    return DialogHelpers.serializeKey((XChaCha20Poly1305KeyData) baseSelector);
                case 3:
                    return Preconditions4.serializeKey((Preconditions4Key) baseSelector);
                case 4:
                    return CompatUtils.toProtoKey((CompatKey) baseSelector);
                case 5:
                    return Outline2.serializeKey((OutlineKey) baseSelector);
                default:
                    return BaseSelector.serializeKey((BaseSelectorKey) baseSelector);
            }
        }
        throw new GeneralSecurityException(StringFormatter.concat("No Key serializer for ", String.valueOf(serviceName), " available"));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw
        // without a throws clause; the declared return type lets callers write throw
        // rethrowUnchecked(th) so control flow visibly ends there.
        throw (T) th;
    }
}
