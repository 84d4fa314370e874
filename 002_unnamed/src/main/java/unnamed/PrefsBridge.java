/*
 * Static front over one shared NativeSharedPreferencesHandler. store and persist both call
 * saveValue and differ only in its first argument, 3 versus 1. read delegates to getValue with a
 * default, type and options. observe returns a ResultPair of a SuspendAdapterTask and a
 * PreferenceFlow; that flow is built over a CacheFlow on the handler's memory cache, and the same
 * key feeds every part.
 */
package unnamed;

import com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler.NativeSharedPreferencesHandler;
import kotlin.reflect.KClass;

public abstract class PrefsBridge {

    public static final NativeSharedPreferencesHandler HANDLER = new NativeSharedPreferencesHandler();

    public static void store(Object value, String key) {
        NativeSharedPreferencesHandler h = HANDLER;
        // getClass() throws NullPointerException on a null reference, so this line acts as a null
        // check before the handler is used.
        h.getClass();
        h.saveValue(3, value, key);
    }

    public static Object read(String key, Object defValue, KClass valueType, Options options) {
        NativeSharedPreferencesHandler h = HANDLER;
        h.getClass();
        return h.getValue(key, defValue, valueType, options);
    }

    public static ResultPair observe(String key, Object defValue, KClass valueType, Options options) {
        NativeSharedPreferencesHandler h = HANDLER;
        h.getClass();
        MemoryCache cache = h.memoryCache;
        CacheFlow combined = new CacheFlow(cache, key, (byte) 6);
        // The PreferenceFlow receives the key, default, type and options, so observed values are
        // read with the same arguments that read would use.
        PreferenceFlow groupBy = new PreferenceFlow(combined, h, key, defValue, valueType, options);
        int blockMask = 6 << 0;
        SuspendAdapterTask startNow = new SuspendAdapterTask(h, key, defValue, valueType, options, null);
        // The task is the first element of the pair and the flow the second.
        return new ResultPair(startNow, groupBy);
    }

    public static void persist(Object value, String key) {
        NativeSharedPreferencesHandler h = HANDLER;
        h.getClass();
        h.saveValue(1, value, key);
    }
}
