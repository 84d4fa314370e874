/*
 * Static entry points over one shared NativeSharedPreferencesHandler for writing, reading and
 * observing preference values by key.
 */
package unnamed;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import kotlin.reflect.KClass;

public abstract class SharedPrefs {
	public static final NativeSharedPreferencesHandler handler = new NativeSharedPreferencesHandler();

	/**
	 * Differs from writeApply only in the int handed to handler.write: 3 here, 1 there. Both pass
	 * the value before the key.
	 */
	public static void writeCommit(Object value, String key) {
		handler.write(3, value, key);
	}

	public static void writeApply(Object value, String key) {
		handler.write(1, value, key);
	}

	/**
	 * Pairs a flow that re-reads the key through the handler whenever KeyChangeFlow reports a
	 * change on the handler's store with a setter for the same key, default, class and type,
	 * wrapped in a ScopedCollector.
	 */
	public static ScopedCollector createPreference(String key, Object defaultValue, KClass persistedClass, PreferenceType type) {
		PreferenceStore store = handler.store;
		KeyChangeFlow keyChanges = new KeyChangeFlow(store, key, (byte) 6);
		PreferenceValueFlow valueFlow = new PreferenceValueFlow(keyChanges, handler, key, defaultValue, persistedClass, type);
		PreferenceSetter setter = new PreferenceSetter(handler, key, defaultValue, persistedClass, type, null);
		return new ScopedCollector(setter, valueFlow);
	}

	/**
	 * One-off read; defaultValue, persistedType and type are passed through to the handler
	 * unchanged.
	 */
	public static Object getPreference(String key, Object defaultValue, KClass persistedType, PreferenceType type) {
		return handler.read(key, defaultValue, persistedType, type);
	}
}
