/*
 * Reads typed values from an MmkvStorage under an optional key namespace: with a non-empty prefix
 * every key becomes "prefix:key", and getKeys filters stored keys back through the same rule. Each
 * read holds the instance lock, which also guards the shared keyBuilder. A null store makes every
 * getter return an empty or default result. Storage errors are passed to store.reportError while
 * the getter returns its fallback. The JSON getters parse stored strings and return null when the
 * value is absent or malformed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefixedStore {
    /**
     * Guards keyBuilder and store access; Java monitors are reentrant, so getters can call
     * buildKey while holding it.
     */
    public final Object lock = new Object();
    public final MmkvStorage store;

    @Nullable
    public final StringBuilder keyBuilder;

    @Nullable
    public final String prefix;

    public PrefixedStore(MmkvStorage mmkvStorage, String str) {
        this.store = mmkvStorage;
        if (TextUtils.isEmpty(str)) {
            this.prefix = null;
            this.keyBuilder = null;
        } else {
            this.prefix = str;
            this.keyBuilder = new StringBuilder();
        }
    }

    /**
     * With prefix "user", key "id" becomes "user:id"; without a prefix the key is returned
     * unchanged.
     */
    public final String buildKey(String str) {
        String str2 = this.prefix;
        if (str2 == null) {
            return str;
        }
        synchronized (this.lock) {
            StringBuilder sb = this.keyBuilder;
            sb.setLength(0);
            sb.append(str2);
            sb.append(':');
            sb.append(str);
            str = sb.toString();
        }
        return str;
    }

    /**
     * Returns 0 for a null store or a storage error, which is then reported; otherwise it returns
     * MMKV's decodeLong value for the prefixed key.
     */
    public final long getLong(String str) {
        long j = 0L;
        MmkvStorage mmkvStorage = this.store;
        if (mmkvStorage == null) {
            return 0L;
        }
        synchronized (this.lock) {
            MmkvStorage storage = this.store;
            String key = buildKey(str);
            try {
                j = storage.mmkv.decodeLong(key);
            } catch (Throwable th) {
                storage.reportError("GetLong()", th);
            }
        }
        return j;
    }

    /**
     * Null when there is no store or no value, or when the stored text is not a JSON array; the
     * parse also runs under the lock.
     */
    @Nullable
    public final JSONArray getJsonArray(String str) {
        if (this.store == null) {
            return null;
        }
        synchronized (this.lock) {
            String string = this.store.getString(buildKey(str));
            if (string == null) {
                return null;
            }
            try {
                return new JSONArray(string);
            } catch (JSONException unused) {
                return null;
            }
        }
    }

    @Nullable
    public final JSONObject getJsonObject(String str) {
        if (this.store == null) {
            return null;
        }
        synchronized (this.lock) {
            String string = this.store.getString(buildKey(str));
            if (string == null) {
                return null;
            }
            try {
                return new JSONObject(string);
            } catch (JSONException unused) {
                return null;
            }
        }
    }

    @Nullable
    public final String getString(String str) {
        String string;
        if (this.store == null) {
            return null;
        }
        synchronized (this.lock) {
            string = this.store.getString(buildKey(str));
        }
        return string;
    }

    /**
     * Appends to arrayList without clearing it, and optLong turns non-numeric entries into 0.
     * Nothing is added when the array is absent.
     */
    public final void getLongs(String str, ArrayList arrayList) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray == null) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            arrayList.add(Long.valueOf(jsonArray.optLong(i)));
        }
    }

    /**
     * Appends optString of each entry; the collection is not cleared first.
     */
    public final void getStrings(String str, Collection collection) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray == null) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            collection.add(jsonArray.optString(i));
        }
    }

    /**
     * With a prefix, only stored keys of the form "prefix:name" count, and z chooses between
     * returning name and the full stored key. For prefix "p" and keys "p:a", "pa", "p": z true
     * yields {"a"} and z false {"p:a"}; "pa" lacks the colon and "p" is too short. Without a
     * prefix, all keys are returned. A null store, no keys or an allKeys error yields an empty
     * set.
     */
    public final Set getKeys(boolean z) {
        String str;
        OpenHashSet result;
        if (this.store != null) {
            synchronized (this.lock) {
                MmkvStorage storage = this.store;
                String[] keys;
                try {
                    keys = storage.mmkv.allKeys();
                    if (keys == null || keys.length == 0) {
                        keys = null;
                    }
                } catch (Throwable th) {
                    storage.reportError("GetKeys()", th);
                    keys = null;
                }
                String str2 = this.prefix;
                if (keys != null) {
                    if (str2 != null) {
                        result = new OpenHashSet(null);
                        for (String str3 : keys) {
                            String str4 = this.prefix;
                            if (str4 != null) {
                                // Re-entering the same monitor is allowed, so this nested block
                                // does not deadlock.
                                synchronized (this.lock) {
                                    String str5 = this.prefix;
                                    int length = str5.length();
                                    if (!str3.startsWith(str5) || str3.length() <= length || str3.charAt(length) != ':') {
                                        str = null;
                                    } else {
                                        str = str3.substring(length + 1);
                                    }
                                }
                            } else {
                                str = str3;
                            }
                            if (str != null) {
                                if (z) {
                                    result.add(str);
                                } else {
                                    result.add(str3);
                                }
                            }
                        }
                    } else {
                        result = new OpenHashSet(null);
                        for (String str6 : keys) {
                            result.insertNew(str6);
                        }
                    }
                    return result.keySet();
                }
            }
        }
        return new OpenHashSet(null).keySet();
    }

    /**
     * i is the default returned for a missing key or a storage error, but a null store returns 0,
     * not i.
     */
    public final int getInt(int i, String str) {
        MmkvStorage mmkvStorage = this.store;
        if (mmkvStorage == null) {
            return 0;
        }
        synchronized (this.lock) {
            MmkvStorage storage = this.store;
            String key = buildKey(str);
            try {
                i = storage.mmkv.decodeInt(key, i);
            } catch (Throwable th) {
                storage.reportError("GetInt()", th);
            }
        }
        return i;
    }

    /**
     * z is the default for a missing key or a storage error; a null store returns false regardless
     * of z.
     */
    public final boolean getBoolean(String str, boolean z) {
        MmkvStorage mmkvStorage = this.store;
        if (mmkvStorage == null) {
            return false;
        }
        synchronized (this.lock) {
            MmkvStorage storage = this.store;
            String key = buildKey(str);
            try {
                z = storage.mmkv.decodeBool(key, z);
            } catch (Throwable th) {
                storage.reportError("GetBoolean()", th);
            }
        }
        return z;
    }
}
