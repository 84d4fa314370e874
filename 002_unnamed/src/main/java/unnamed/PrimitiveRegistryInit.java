/*
 * Builds a registry for several AEAD key types once, in the static initializer, before the class
 * is first used. A RegistryBuilder gets fresh maps, and an AEAD primitive wrapper is registered.
 * Each key type then adds a key creator, a primitive constructor, two serializers and two parsers.
 * The serializer and parser maps are bundled into a KeyConverter, the remaining maps go through
 * MathUtils.validate, and the resulting AccessibilityProvider is published in REGISTRY.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveRegistryInit {
    public static final AccessibilityProvider REGISTRY;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder();
        // Every map must be a HashMap, because later steps cast them back to HashMap; any other
        // Map type would fail with ClassCastException during class initialization.
        registryBuilder.keyCreators = new HashMap();
        registryBuilder.items = new HashMap();
        registryBuilder.sessionName = new HashMap();
        registryBuilder.keySerializers = new HashMap();
        registryBuilder.parametersSerializers = new HashMap();
        registryBuilder.keyParsers = new HashMap();
        registryBuilder.parametersParsers = new HashMap();
        PrimitiveFunction wrapperFunction = new PrimitiveFunction((byte) 16);
        // The wrapper map is keyed by primitive class; a second wrapper for AeadPrimitive is
        // reported through SwitchDispatcher.raise before the put.
        Map map = registryBuilder.sessionName;
        if (map.containsKey(AeadPrimitive.class)) {
            SwitchDispatcher.raise(StringFormatter.concat("PrimitiveWrapper for ", String.valueOf(AeadPrimitive.class), " already added."));
        }
        map.put(AeadPrimitive.class, new AppUtils(wrapperFunction, (byte) 14));
        // Each algorithm block registers six things in the same order: a creator for its
        // parameters class, a constructor for its key class, a key serializer, a parameters
        // serializer, and a key parser and a parameters parser.
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), AesCtrHmacAeadParams.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 19), AesCtrHmacAeadKeySpec.class);
        registryBuilder.registerKeySerializer(AesCtrHmacAeadKeySpec.class, new KeySerializerFunction((byte) 4));
        registryBuilder.registerParametersSerializer(AesCtrHmacAeadParams.class, new ParametersSerializerFunction((byte) 5));
        // Both parsers for one algorithm are registered under an identical type string, which is
        // also the string every other block must keep distinct.
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", new ByteWrapper((byte) 5));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", new KindHolder((byte) 4));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), AesGcmParams.class);
        // The byte given to each function object selects its variant, and each family numbers its
        // variants on its own; this block uses 22, 5, 2, 3 and 5. New entries must therefore be
        // matched within each family, not copied from a neighbouring line.
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 22), AesGcmKeySpec.class);
        registryBuilder.registerKeySerializer(AesGcmKeySpec.class, new KeySerializerFunction((byte) 5));
        registryBuilder.registerParametersSerializer(AesGcmParams.class, new ParametersSerializerFunction((byte) 2));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.AesGcmKey", new ByteWrapper((byte) 3));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.AesGcmKey", new KindHolder((byte) 5));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), AesGcmSivParams.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 23), AesGcmSivKeySpec.class);
        registryBuilder.registerKeySerializer(AesGcmSivKeySpec.class, new KeySerializerFunction((byte) 6));
        registryBuilder.registerParametersSerializer(AesGcmSivParams.class, new ParametersSerializerFunction((byte) 6));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.AesGcmSivKey", new ByteWrapper((byte) 6));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.AesGcmSivKey", new KindHolder((byte) 6));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), AesEaxParams.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 17), AesEaxKeySpec.class);
        registryBuilder.registerKeySerializer(AesEaxKeySpec.class, new KeySerializerFunction((byte) 0));
        registryBuilder.registerParametersSerializer(AesEaxParams.class, new ParametersSerializerFunction((byte) 0));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.AesEaxKey", new ByteWrapper((byte) 0));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.AesEaxKey", new KindHolder((byte) 0));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), ChaCha20Poly1305Params.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 18), ChaCha20Poly1305KeySpec.class);
        registryBuilder.registerKeySerializer(ChaCha20Poly1305KeySpec.class, new KeySerializerFunction((byte) 1));
        registryBuilder.registerParametersSerializer(ChaCha20Poly1305Params.class, new ParametersSerializerFunction((byte) 1));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", new ByteWrapper((byte) 1));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", new KindHolder((byte) 1));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), XChaCha20Poly1305Params.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 20), XChaCha20Poly1305KeySpec.class);
        registryBuilder.registerKeySerializer(XChaCha20Poly1305KeySpec.class, new KeySerializerFunction((byte) 2));
        registryBuilder.registerParametersSerializer(XChaCha20Poly1305Params.class, new ParametersSerializerFunction((byte) 3));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", new ByteWrapper((byte) 2));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", new KindHolder((byte) 2));
        registryBuilder.registerKeyCreator(new KeyCreatorFunction(), XAesGcmParams.class);
        registryBuilder.registerPrimitiveConstructor(new PrimitiveFunction((byte) 21), XAesGcmKeySpec.class);
        registryBuilder.registerKeySerializer(XAesGcmKeySpec.class, new KeySerializerFunction((byte) 3));
        registryBuilder.registerParametersSerializer(XAesGcmParams.class, new ParametersSerializerFunction((byte) 4));
        registryBuilder.registerKeyParser("type.googleapis.com/google.crypto.tink.XAesGcmKey", new ByteWrapper((byte) 4));
        registryBuilder.registerParametersParser("type.googleapis.com/google.crypto.tink.XAesGcmKey", new KindHolder((byte) 3));
        // Only the four serializer and parser maps go into the converter; the creator, constructor
        // and wrapper maps are handled below.
        KeyConverter keyConverter = new KeyConverter((HashMap) registryBuilder.keySerializers, (HashMap) registryBuilder.parametersSerializers, (HashMap) registryBuilder.keyParsers, (HashMap) registryBuilder.parametersParsers);
        AccessibilityProvider accessibilityProvider = new AccessibilityProvider();
        Map map2 = (HashMap) registryBuilder.keyCreators;
        // Each of the other three maps is passed to MathUtils.validate before REGISTRY is
        // assigned.
        MathUtils.validate(map2);
        Map map3 = (HashMap) registryBuilder.items;
        MathUtils.validate(map3);
        Map map4 = (HashMap) registryBuilder.sessionName;
        MathUtils.validate(map4);
        accessibilityProvider.converter = keyConverter;
        // If any step above throws, class initialization fails with ExceptionInInitializerError,
        // and later uses of the class then fail with NoClassDefFoundError.
        REGISTRY = accessibilityProvider;
    }
}
