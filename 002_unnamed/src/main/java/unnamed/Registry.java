/*
 * Process-wide registry of key serializers, serializers and parsers, held as a RegistryState in an
 * AtomicReference. Each register method runs synchronized on the registry. It builds a builder
 * from the current state, adds the entry keyed by class or type URL, and then publishes a new
 * state with set. Readers see either the state before a registration or the state after it. The
 * static initializer registers one key serializer and one serializer; if any step throws, the
 * error is logged and INSTANCE stays null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

// 序列化
public final class Registry {
	public final AtomicReference<RegistryState> registry;
	
	public static final Registry INSTANCE;

	static {
		Registry instance;
		try {
			instance = new Registry();
			Class keyClass = KeyProto.class;
			ConverterFactory factory = new ConverterFactory((byte) 26);
			KeySerializer keySerializer = new KeySerializer(keyClass, factory);
			instance.registerKeySerializer(keySerializer);
			keyClass = SerializedKey.class;
			factory = new ConverterFactory((byte) 27);
			Serializer serializer = new Serializer(keyClass, factory);
			instance.registerSerializer(serializer);
		} catch (Exception e) {
			ClassifierUtils.logError(e);
			// Callers of INSTANCE must allow for null after a failed setup.
			instance = null;
		}

		INSTANCE = instance;
	}

	public Registry() {
		super();
		RegistryState state = new RegistryState(new Holder2((byte) 17));
		this.registry = new AtomicReference<>(state);
	}

	public final synchronized void registerKeySerializer(KeySerializer serializer) throws GeneralSecurityException {
		Holder2 builder = new Holder2((RegistryState)this.registry.get());
		HashMap map = (HashMap) builder.keySerializers;
		Class keyClass = serializer.keyClass;
		if (map.containsKey(keyClass)) {
			KeySerializer existing = (KeySerializer)map.get(keyClass);
			// The check throws unless the new serializer is the very instance already registered,
			// so re-registering the same object passes. An equal but distinct object throws.
			if (!existing.equals(serializer) || serializer != existing) {
				throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
						.concat(String.valueOf(keyClass)));
			}
		} else {
			map.put(keyClass, serializer);
		}

		// A new state is published even when the key was already present and nothing was added.
		RegistryState state = new RegistryState(builder);
		this.registry.set(state);
	}

	/**
	 * Same pattern as registerKeySerializer, but keyed by the parser's type URL string.
	 */
	public final void registerKeyParser(KeyParser parser) throws GeneralSecurityException {
		synchronized (this) {
			Holder2 builder = new Holder2((RegistryState)this.registry.get());
			String typeUrl = parser.typeUrl;
			HashMap map = (HashMap) builder.keyParsers;
			if (map.containsKey(typeUrl)) {
				KeyParser existing = (KeyParser)map.get(typeUrl);
				if (!existing.equals(parser) || parser != existing) {
					throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: "
							.concat(typeUrl));
				}
			} else {
				map.put(typeUrl, parser);
			}

			RegistryState state = new RegistryState(builder);
			this.registry.set(state);
		}
	}
	
	/**
	 * Same pattern for plain parsers, keyed by type URL; a second instance for one URL throws.
	 */
	public final void registerParser(Parser parser) throws GeneralSecurityException {
		synchronized (this) {
			Holder2 builder = new Holder2((RegistryState)this.registry.get());
			String typeUrl = parser.typeUrl;
			HashMap map = (HashMap) builder.parsers;
			if (map.containsKey(typeUrl)) {
				Parser existing = (Parser)map.get(typeUrl);
				if (!existing.equals(parser) || parser != existing) {
					throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: "
							.concat(typeUrl));
				}
			} else {
				map.put(typeUrl, parser);
			}

			RegistryState state = new RegistryState(builder);
			this.registry.set(state);
		}
	}
	
	/**
	 * Same pattern for serializers, keyed by class and held in a map separate from the key
	 * serializers.
	 */
	public final void registerSerializer(Serializer serializer) throws GeneralSecurityException {
		synchronized (this) {
			Holder2 builder = new Holder2((RegistryState)this.registry.get());
			HashMap map = (HashMap) builder.serializers;
			Class keyClass = serializer.keyClass;
			if (map.containsKey(keyClass)) {
				Serializer existing = (Serializer)map.get(keyClass);
				if (!existing.equals(serializer) || serializer != existing) {
					throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
							.concat(String.valueOf(keyClass)));
				}
			} else {
				map.put(keyClass, serializer);
			}

			RegistryState state = new RegistryState(builder);
			this.registry.set(state);
		}
	}

}
