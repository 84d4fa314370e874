/*
 * Reads and writes typed values in the app's default SharedPreferences. Booleans, ints, longs,
 * floats and strings use native slots. saveValue stores arrays and non-string collections as JSON
 * array strings, and getValue parses them back. getValue keeps the last parse per key in cache and
 * reuses it while the stored string is unchanged. Reads that find nothing, or fail to parse, fall
 * back to the caller's default.
 */
package com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.preference.PreferenceManager;
import unnamed.AppUtils4;
import unnamed.Assertions;
import unnamed.BaseApplication;
import unnamed.BatchResult;
import unnamed.CommonUtils;
import unnamed.DurationKt;
import unnamed.Lookup;
import unnamed.MemoryCache;
import unnamed.Numbers;
import unnamed.Options;
import unnamed.PreferenceChangeListener;
import unnamed.TypeChecks;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NativeSharedPreferencesHandler {
    public final SharedPreferences preferences;
    public final MemoryCache memoryCache;
    /**
     * Maps a preference key to a BatchResult holding the raw JSON string and the array or
     * collection parsed from it.
     */
    public final ConcurrentHashMap cache;
    /**
     * SharedPreferences holds change listeners only weakly, so this field keeps the registered
     * listener alive as long as the handler.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener m_listener;

    public NativeSharedPreferencesHandler() {
        final BaseApplication app = BaseApplication.instance;
        Context preferenceContext = app;
        // The application instance is used only once its base context is attached; otherwise
        // BaseApplication.appContext is used.
        if (app == null || app.getBaseContext() == null) {
            preferenceContext = BaseApplication.appContext;
            if (preferenceContext == null) {
                preferenceContext = BaseApplication.appContext;
            }
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(preferenceContext);
        memoryCache = Numbers.newCache(64, 0, 5);
        cache = new ConcurrentHashMap();
        m_listener = new PreferenceChangeListener(this);
        preferences.registerOnSharedPreferenceChangeListener(m_listener);
    }

    /**
     * The requested KClass picks the branch. Primitives read natively and replace a missing or
     * wrongly typed default with false, 0 or 0.0f. Arrays and collections read a JSON string and
     * go through the per-key cache. For example, an int[] read of "[1,2,3]" parses once; a second
     * read with the same stored string returns the same array object, so changes to it show in
     * later reads.
     */
    public final Object getValue(final String key, Object defaultValue, final KClass kClass, final Options options) {
        final Class<?> cls_ = JvmClassMappingKt.getJavaClass(kClass);
        if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            final SharedPreferences nap = preferences;
            final Boolean defValue = defaultValue instanceof Boolean ? (Boolean) defaultValue : null;
            return nap.getBoolean(key, defValue != null ? defValue : false);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            final SharedPreferences nap2 = preferences;
            final Integer defValue2 = defaultValue instanceof Integer ? (Integer) defaultValue : null;
            return nap2.getInt(key, defValue2 != null ? defValue2 : 0);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            final SharedPreferences nap3 = preferences;
            final Long defValue3 = defaultValue instanceof Long ? (Long) defaultValue : null;
            return nap3.getLong(key, defValue3 != null ? defValue3 : 0L);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            final SharedPreferences nap4 = preferences;
            final Float defValue4 = defaultValue instanceof Float ? (Float) defaultValue : null;
            return nap4.getFloat(key, defValue4 != null ? defValue4 : 0.0f);
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            // A missing string falls through to the final return, so a key absent with a
            // non-String default of 5 still returns 5.
            final String nv = preferences.getString(key, defaultValue instanceof String ? (String) defaultValue : null);
            if (nv != null) {
                return nv;
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(int[].class))) {
            final String json = preferences.getString(key, null);
            // With no stored string the default is returned and the cache is not touched.
            if (json == null) return defaultValue;
            final BatchResult<int[]> cached = (BatchResult<int[]>) cache.get(key);
            // The cache is trusted only while its raw text equals the current stored string. A
            // write through saveValue changes the string and forces a reparse.
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final int[] result = new int[len];
                // For a value that is not numeric, optInt gives 0 rather than failing, so ["a",2]
                // becomes {0,2}.
                for (int i = 0; i < len; i++) result[i] = arr.optInt(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(long[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<long[]> cached = (BatchResult<long[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final long[] result = new long[len];
                for (int i = 0; i < len; i++) result[i] = arr.optLong(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(float[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<float[]> cached = (BatchResult<float[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final float[] result = new float[len];
                // Doubles are narrowed to float. A non-numeric entry gives NaN from optDouble.
                for (int i = 0; i < len; i++) result[i] = (float) arr.optDouble(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(double[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<double[]> cached = (BatchResult<double[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final double[] result = new double[len];
                for (int i = 0; i < len; i++) result[i] = arr.optDouble(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(boolean[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<boolean[]> cached = (BatchResult<boolean[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final boolean[] result = new boolean[len];
                for (int i = 0; i < len; i++) result[i] = arr.optBoolean(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<byte[]> cached = (BatchResult<byte[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final byte[] result = new byte[len];
                // The cast keeps the low 8 bits, so 300 is stored as 44 and 200 as -56.
                for (int i = 0; i < len; i++) result[i] = (byte) arr.optInt(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(char[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<char[]> cached = (BatchResult<char[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final char[] result = new char[len];
                for (int i = 0; i < len; i++) {
                    final String s = arr.optString(i);
                    // Each char comes from the first character of its string, so ["ab","c"]
                    // becomes {'a','c'}. An empty string gives a space.
                    result[i] = s.length() > 0 ? s.charAt(0) : ' ';
                }
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(short[].class))) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<short[]> cached = (BatchResult<short[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final short[] result = new short[len];
                // Like bytes, values outside the short range wrap: 70000 becomes 4464.
                for (int i = 0; i < len; i++) result[i] = (short) arr.optInt(i);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (cls_.isArray()) {
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<Object[]> cached = (BatchResult<Object[]>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final int len = arr.length();
                final Object result = java.lang.reflect.Array.newInstance(cls_.getComponentType(), len);
                for (int i = 0; i < len; i++) {
                    Object item = arr.opt(i);
                    // JSONObject.NULL entries become Java null so they can be stored in the object
                    // array.
                    if (AppUtils4.equalsNullable(item, JSONObject.NULL)) item = null;
                    // Whole numbers parse as Integer, so they are widened for Long and Double arrays.
                    if (item instanceof Number && cls_.getComponentType() == Long.class) item = ((Number) item).longValue();
                    else if (item instanceof Number && cls_.getComponentType() == Double.class) item = ((Number) item).doubleValue();
                    // Array.set throws IllegalArgumentException for an element of the wrong type.
                    // The catch below turns that into the default.
                    java.lang.reflect.Array.set(result, i, item);
                }
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        } else if (Collection.class.isAssignableFrom(cls_)) {
            // A set of strings saved by saveValue sits in the native string-set slot. When the key
            // holds a JSON string instead, getStringSet throws ClassCastException, and the JSON
            // path below is tried.
            if (Set.class.isAssignableFrom(cls_)) {
                try {
                    final Set<String> nv2 = (Set<String>) preferences.getStringSet(key, null);
                    if (nv2 != null) {
                        return nv2;
                    }
                } catch (final ClassCastException ignored) {
                }
            }
            final String json = preferences.getString(key, null);
            if (json == null) return defaultValue;
            final BatchResult<Collection<Object>> cached = (BatchResult<Collection<Object>>) cache.get(key);
            if (cached != null && AppUtils4.equalsNullable(cached.raw, json)) return cached.value;
            try {
                final JSONArray arr = new JSONArray(json);
                final boolean useSet = Set.class.isAssignableFrom(cls_);
                // A non-null result from TypeChecks.firstMismatch throws, which the catch below
                // turns into the default.
                if (TypeChecks.firstMismatch(Collections.EMPTY_LIST) != null) {
                    throw new ClassCastException();
                }
                // CommonUtils.unsetSize builds the collection from the parsed array, the default
                // and whether a Set was requested.
                final Collection<Object> result = CommonUtils.unsetSize(arr, defaultValue, useSet);
                cache.put(key, new BatchResult<>(json, result));
                return result;
            } catch (Exception ignored) {
            }
        }
        // Reached on a missing string, a parse failure or a type with no branch.
        return defaultValue;
    }

    /**
     * Picks the storage by the value's runtime type. Booleans, strings, ints, longs and floats go
     * to native slots. A set of strings goes to the string-set slot. Other collections and all
     * arrays become JSON strings that getValue can parse back, and null removes the key. A value
     * of any other type, a Double for one, changes nothing, though the editor is still committed
     * or applied below.
     */
    public final void saveValue(final int commitMode, final Object value, final String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Collection) {
            // An empty Set counts as a string set, so it is stored natively and read back through
            // getStringSet.
            final boolean isStringSet = (value instanceof Set) &&
                (((Collection<?>) value).isEmpty() || ((Collection<?>) value).stream().allMatch(s -> s == null || s instanceof String));
            if (isStringSet) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                final JSONArray arr = new JSONArray();
                // Lists, and sets holding non-strings, are written as JSON. For example, a List of
                // 1 and 2 is saved as "[1,2]".
                for (final Object item : ((Collection<?>) value)) arr.put(item);
                editor.putString(key, arr.toString());
            }
        } else if (value instanceof Object[] || value instanceof int[] || value instanceof long[] ||
            value instanceof float[] || value instanceof double[] || value instanceof boolean[] ||
            value instanceof byte[] || value instanceof char[] || value instanceof short[]) {
            final int len = java.lang.reflect.Array.getLength(value);
            final JSONArray arr = new JSONArray();
            // Array.get boxes primitive elements, so int[]{1,2} is saved as "[1,2]", matching what
            // the int[] branch of getValue parses.
            for (int i = 0; i < len; i++) arr.put(java.lang.reflect.Array.get(value, i));
            editor.putString(key, arr.toString());
        } else if (value == null) {
            // Null matches none of the type checks above, so it reaches this branch and clears the
            // key.
            editor.remove(key);
        }
        // Lookup.resolveMode maps commitMode to 0 for a synchronous commit, 1 for an asynchronous
        // apply and 2 for DurationKt.commitEditor. The boolean result of commit is not checked.
        switch (Lookup.resolveMode(commitMode)) {
            case 0:
                editor.commit();
                return;
            case 1:
                editor.apply();
                return;
            case 2:
                DurationKt.commitEditor(editor);
                return;
            default:
                Assertions.unreachable();
                return;
        }
    }
}
