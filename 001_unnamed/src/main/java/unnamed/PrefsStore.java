/*
 * Reads typed values from an MMKV store through MmkvWrapper and batches writes through the inner
 * Editor. When a prefix is set, each key is stored as prefix:key. prefixKey builds the stored form
 * and stripPrefix maps it back; both use the store's lock and its one reused StringBuilder. A
 * failing MMKV call is passed to mmkv.logError, and the getter then returns its default. A null
 * mmkv makes every getter return null, zero, false or an empty set. The Editor gathers puts and
 * removals in a pending map, and commit applies them in order: optional clear, then removals, then
 * writes.
 */
package unnamed;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrefsStore {

    public final String keyPrefix;
    public final StringBuilder keyBuilder;
    public final MmkvWrapper mmkv;
    public final Object lock = new Object();

    public PrefsStore(MmkvWrapper mmkv, String keyPrefix) {
        this.mmkv = mmkv;

        // TextUtils.isEmpty is true for null as well as for an empty string; either one turns
        // prefixing off, and keys then pass through unchanged.
        if (TextUtils.isEmpty(keyPrefix)) {
            this.keyPrefix = null;
            keyBuilder = null;
        } else {
            this.keyPrefix = keyPrefix;
            keyBuilder = new StringBuilder();
        }
    }

    /**
     * Appends each element of the JSON array stored under key, converted by optLong, so an element
     * it cannot convert adds 0; a missing or unparseable value adds nothing.
     */
    public final void readLongList(String key, ArrayList<Long> collection) {
        JSONArray arr = getJsonArray(key);
        if (arr != null) {
            int cnt = arr.length();
            for (int i=0; i<cnt; ++i) {
                long val = arr.optLong(i);
                collection.add(val);
            }
        }
    }

    /**
     * Maps a stored key back to the caller's key: it is returned unchanged without a prefix,
     * otherwise null for keys outside this prefix.
     */
    public final String stripPrefix(String key) {
        if (keyPrefix != null) {
            synchronized (lock) {
                int keyPrefixLength = keyPrefix.length();
                // With prefix "user", "user:name" gives "name", "user:" gives an empty string, and
                // "username" or "other:x" give null.
                boolean valid = key.startsWith(keyPrefix) &&
                        key.length() > keyPrefixLength &&
                        key.charAt(keyPrefixLength) == ':';
                return valid ? key.substring(keyPrefixLength + 1) : null;
            }
        } else {
            return key;
        }
    }

    public final String getString(String key) {
        if (mmkv != null) {
            synchronized (lock) {
                return mmkv.getString(prefixKey(key));
            }
        } else {
            return null;
        }
    }

    /**
     * When a prefix is set, only keys that stripPrefix accepts are kept: stripped if requiresStrip
     * is true, otherwise in stored form. Without a prefix every key is returned and requiresStrip
     * is ignored. An error, an empty store or a null mmkv gives an empty set.
     */
    public final Set<String> getAllKeys(boolean requiresStrip) {
        if (mmkv != null) {
            synchronized (lock) {
                String[] keysArr = null;
                try {
                    keysArr = mmkv.mmkv.allKeys();
                } catch (Throwable e) {
                    mmkv.logError("GetKeys()", e);
                }
                if (keysArr != null && keysArr.length != 0) {
                    if (keyPrefix != null) {
                        MutableScatterSet<String> keys = new MutableScatterSet<>();
                        for (String key : keysArr) {
                            // stripPrefix takes the same lock again, which Java's reentrant
                            // monitors allow.
                            String strippedKey = stripPrefix(key);
                            if (strippedKey != null) {
                                if (requiresStrip) {
                                    keys.add(strippedKey);
                                } else {
                                    keys.add(key);
                                }
                            }
                        }
                        return keys.asSet();
                    } else {
                        MutableScatterSet<String> keys = new MutableScatterSet<>();
                        for (String key : keysArr) {
                            keys.add(key);
                        }
                        return keys.asSet();
                    }
                }
            }
        }

        return new MutableScatterSet<String>().asSet();
    }

    public final long getLong(String key) {
        if (mmkv != null) {
            synchronized (lock) {
                // Returns 0 if mmkv is null or decoding throws; for a missing key it returns
                // whatever decodeLong yields.
                long val = 0L;
                String fullKey = prefixKey(key);
                try {
                    val = mmkv.mmkv.decodeLong(fullKey);
                } catch (Throwable e) {
                    mmkv.logError("GetLong()", e);
                }
                return val;
            }
        } else {
            return 0;
        }
    }

    public final String prefixKey(String key) {
        if (keyPrefix != null) {
            synchronized (lock) {
                keyBuilder.setLength(0);
                return keyBuilder.append(keyPrefix).append(':').append(key).toString();
            }
        } else {
            return key;
        }
    }

    /**
     * The default comes first and the key second; the default is returned if decoding throws, but
     * 0, not defValue, is returned when mmkv is null.
     */
    public final int getInt(int defValue, String key) {
        if (mmkv != null) {
            synchronized (lock) {
                String fullKey = prefixKey(key);
                try {
                    defValue = mmkv.mmkv.decodeInt(fullKey, defValue);
                } catch (Throwable e) {
                    mmkv.logError("GetInt()", e);
                }
                return defValue;
            }
        } else {
            return 0;
        }
    }

    public final boolean getBoolean(String key) {
        if (mmkv != null) {
            synchronized (lock) {
                // false is returned both when mmkv is null and when decoding throws.
                boolean val = false;
                String fullKey = prefixKey(key);
                try {
                    val = mmkv.mmkv.decodeBool(fullKey);
                } catch (Throwable e) {
                    mmkv.logError("GetBoolean()", e);
                }
                return val;
            }
        } else {
            return false;
        }
    }

    /**
     * Appends each element of the stored JSON array via optString, which turns non-string elements
     * into their text; a missing or unparseable value adds nothing.
     */
    public final void readStringList(String key, Collection<String> collection) {
        JSONArray arr = getJsonArray(key);
        if (arr != null) {
            int cnt = arr.length();
            for (int i=0; i<cnt; ++i) {
                String val = arr.optString(i);
                collection.add(val);
            }
        }
    }

    /**
     * Returns null when mmkv is null, the key is missing, or the stored text is not a JSON object;
     * the parse error is swallowed.
     */
    public final JSONObject getJsonObject(String key) {
        if (mmkv != null) {
            synchronized (lock) {
                String val = mmkv.getString(prefixKey(key));
                if (val != null) {
                    try {
                        return new JSONObject(val);
                    } catch (JSONException ignored) {
                    }
                }
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same as getJsonObject but parses a JSON array, which is the form readLongList and
     * readStringList rely on.
     */
    public final JSONArray getJsonArray(String key) {
        if (mmkv != null) {
            synchronized (lock) {
                String val = mmkv.getString(prefixKey(key));
                if (val != null) {
                    try {
                        return new JSONArray(val);
                    } catch (JSONException ignored) {
                    }
                }
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Batches changes under caller keys without the prefix, which is added only in commit; its own
     * lock is separate from the store's lock.
     */
    public final class Editor
    {
        public final Object lock = new Object();
        public final MutableScatterMap<String,Object> pending = new MutableScatterMap<>();
        /**
         * Set by clear(); commit wipes the store before applying pending entries, so values put
         * after clear() in the same batch survive it.
         */
        public boolean clearPending = false;

        /**
         * A later put for the same key replaces the earlier one, including a pending removal, and
         * a null value here also marks removal.
         */
        public final void putObject(Object value, String key) {
            synchronized (lock) {
                pending.put(key, value);
            }
        }

        public final void putLong(long val, String key) {
            synchronized (lock) {
                pending.put(key, val);
            }
        }

        public final void putInt(int val, String key) {
            synchronized (lock) {
                pending.put(key, val);
            }
        }

        public final void putBoolean(String key, boolean value) {
            synchronized (lock) {
                pending.put(key, value);
            }
        }

        // A null value marks the key for removal on commit
        public final void removeKey(String key) {
            synchronized(lock) {
                pending.put(key, null);
            }
        }

        public final void clear() {
            synchronized(lock) {
                clearPending = true;
            }
        }

        /**
         * Applies the batch to the given mmkv in three steps: clear, removals, then writes. apply
         * calls it while holding both locks, and prefixKey and getAllKeys then take the store lock
         * again.
         */
        public final void commit(MmkvWrapper mmkv) {
            MutableScatterMap pendings = pending;
            if (clearPending) {
                // With a prefix, only this prefix's keys are removed, taken in stored form through
                // getAllKeys(false); without one, the whole MMKV instance is cleared.
                if (keyPrefix != null) {
                    Set<String> keys = getAllKeys(false);
                    String[] keysArr = keys.toArray(new String[0]);
                    try {
                        mmkv.mmkv.removeValuesForKeys(keysArr);
                    } catch (Throwable e) {
                        mmkv.logError("Remove(String[])", e);
                    }
                } else {
                    try {
                        mmkv.mmkv.clearAll();
                    } catch (Throwable e) {
                        mmkv.logError("Clear()", e);
                    }
                }
                clearPending = false;
            }
            // After a clear with nothing pending, commit stops here.
            if (pendings.getSize() <= 0) {
                return;
            }

            // The first pass collects the stored form of every key whose pending value is null,
            // and they are removed in one call before any write.
            ArrayList<String> keysToRemove = new ArrayList<>();
            pendings.forEach(new BinaryLambda() {
                @Override
                public final Object invoke(Object o, Object o2) {
                    String key = (String) o;
                    Object value = o2;
                    if (value == null) {
                        key = prefixKey(key);
                        keysToRemove.add(key);
                    }
                    return null;
                }
            });
            if (!keysToRemove.isEmpty()) {
                try {
                    String[] keysArr = keysToRemove.toArray(new String[0]);
                    try {
                        mmkv.mmkv.removeValuesForKeys(keysArr);
                    } catch (Throwable e) {
                        mmkv.logError("Remove(String[])", e);
                    }
                } catch (Exception e) {
                    BaseApplication.AppHolder.reportError("remove keys(" + keysToRemove + ")", e);
                }
                keysToRemove.clear();
            }
            // The second pass writes each non-null value by its runtime type. Float and Double
            // values reach here only through putObject, and a value of any other type is skipped.
            // Each failure is logged or reported, and the loop goes on to the next entry.
            pendings.forEach(new BinaryLambda() {
                @Override
                public final Object invoke(Object o, Object o2) {
                    String key = (String) o;
                    Object value = o2;
                    if (value != null) {
                        key = prefixKey(key);
                        try {
                            if (value instanceof Boolean) {
                                try {
                                    mmkv.mmkv.encode(key, (Boolean) value);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(boolean)", e1);
                                }
                            } else if (value instanceof Integer) {
                                try {
                                    mmkv.mmkv.encode(key, (Integer) value);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(int)", e1);
                                }
                            } else if (value instanceof Long) {
                                try {
                                    mmkv.mmkv.encode(key, (Long) value);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(long)", e1);
                                }
                            } else if (value instanceof Float) {
                                try {
                                    mmkv.mmkv.encode(key, (Float) value);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(float)", e1);
                                }
                            } else if (value instanceof Double) {
                                try {
                                    mmkv.mmkv.encode(key, (Double) value);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(double)", e1);
                                }
                            } else if (value instanceof String) {
                                // String, JSONArray and JSONObject values are all stored as text,
                                // which getString, getJsonArray and getJsonObject read back.
                                mmkv.putString(key, (String)value);
                            } else if (value instanceof JSONArray) {
                                String val = value.toString();
                                mmkv.putString(key, val);
                            } else if (value instanceof JSONObject) {
                                String val = value.toString();
                                mmkv.putString(key, val);
                            } else if (value instanceof Parcelable) {
                                Parcelable parcelable = (Parcelable)value;
                                try {
                                    mmkv.mmkv.encode(key, parcelable);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(Parcelable)", e1);
                                }
                            } else if (value instanceof byte[]) {
                                byte[] bytes = (byte[])value;
                                try {
                                    mmkv.mmkv.encode(key, bytes);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(byte[])", e1);
                                }
                            } else if (value instanceof Set) {
                                Set set = (Set)value;
                                try {
                                    mmkv.mmkv.encode(key, set);
                                } catch (Throwable e1) {
                                    mmkv.logError("Put(Set<String>)", e1);
                                }
                            }
                        } catch (Exception e) {
                            BaseApplication.AppHolder.reportError("put(" + key + "), Object", e);
                        }
                    }
                    return null;
                }
            });
            // pending is emptied even for entries whose write failed, so failed writes are not
            // retried.
            pendings.clear();
        }

        /**
         * Returns true when there is nothing to do or the batch was committed, and false only when
         * the store has no mmkv, in which case the batch stays pending. It locks the store first
         * and the editor second; with async true it also calls MMKV's async() while still holding
         * the store lock.
         */
        public final boolean apply(boolean async) {
            if (clearPending || !pending.isEmpty()) {
                if (mmkv != null) {
                    synchronized (PrefsStore.this.lock) {
                        synchronized (lock) {
                            commit(mmkv);
                        }
                        if (async) {
                            try {
                                mmkv.mmkv.async();
                            } catch (Throwable e) {
                                mmkv.logError("Async()", e);
                            }
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }

    }

}
