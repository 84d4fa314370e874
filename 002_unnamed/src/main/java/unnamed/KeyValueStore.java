/*
 * Reads typed values from an MmkvStorage, optionally placing every key in a namespace written as
 * prefix, colon, key. Every read holds one lock, which also guards the shared StringBuilder that
 * builds prefixed keys. Long, int and boolean getters report any store failure through reportError
 * and fall back to a default or 0; string and JSON reads return null for absent storage, a missing
 * key or unparsable text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueStore {
    
    public final StringBuilder builder;
    public final Object lock = new Object();
    /**
     * Null when the constructor gets null or empty text, which turns key prefixing off in every
     * method.
     */
    public final String prefix;
    /**
     * May be null; the getters then return an empty result, null, 0 or false without taking the
     * lock.
     */
    public final MmkvStorage storage;

    public KeyValueStore(MmkvStorage mmkvStorage, String str) {
        this.storage = mmkvStorage;
        if (TextUtils.isEmpty(str)) {
            this.prefix = null;
            this.builder = null;
        } else {
            this.prefix = str;
            this.builder = new StringBuilder();
        }
    }

    /**
     * Returns the stored keys. With a prefix, only keys in that namespace are kept, and z picks
     * whether they come back without the prefix and colon (true) or as stored (false): prefix "a"
     * with keys "a:x" and "b:y" gives x for true and a:x for false. Without a prefix, every key
     * comes back as stored and z has no effect.
     */
    public final Set getAllKeys(boolean z) {
        MmkvStorage mmkvStorage = this.storage;
        if (mmkvStorage != null) {
            synchronized (this.lock) {
                MmkvStorage mmkvStorage2 = this.storage;
                mmkvStorage2.getClass();
                String[] strArr;
                try {
                    strArr = mmkvStorage2.store.allKeys();
                    // An empty key array is treated like null, so it ends in the empty result at
                    // the bottom.
                    if (strArr == null || strArr.length == 0) {
                        strArr = null;
                    }
                } catch (Throwable th) {
                    // Any failure while listing keys is reported and handled as if the store held
                    // no keys.
                    mmkvStorage2.reportError("GetKeys()", th);
                    strArr = null;
                }
                if (strArr != null) {
                    String str = this.prefix;
                    int i = 0;
                    if (str != null) {
                        PackageNameSet packageNameSet = new PackageNameSet(null);
                        int length = strArr.length;
                        while (i < length) {
                            String str2 = strArr[i];
                            String unprefixed;
                            if (this.prefix != null) {
                                // The thread already holds this monitor from the outer block; Java
                                // monitors are reentrant, so this does not block.
                                synchronized (this.lock) {
                                    // The length test keeps charAt in range: a key equal to the
                                    // prefix, such as "a" under prefix "a", is skipped rather than
                                    // read past its end.
                                    int prefixLength = this.prefix.length();
                                    // Keys of this store look like "<prefix>:<key>"
                                    if (str2.startsWith(this.prefix) && str2.length() > prefixLength && str2.charAt(prefixLength) == ':') {
                                        unprefixed = str2.substring(prefixLength + 1);
                                    } else {
                                        unprefixed = null;
                                    }
                                }
                            } else {
                                unprefixed = str2;
                            }
                            if (unprefixed != null) {
                                packageNameSet.add(z ? unprefixed : str2);
                            }
                            i++;
                        }
                        return packageNameSet.build();
                    }
                    PackageNameSet packageNameSet2 = new PackageNameSet(null);
                    for (String str3 : strArr) {
                        packageNameSet2.addElement(str3);
                    }
                    return packageNameSet2.build();
                }
            }
        }
        return new PackageNameSet(null).build();
    }

    /**
     * Joins prefix, colon and key in the shared builder while holding the lock, so threads cannot
     * interleave their appends; prefix "cfg" and key "id" give "cfg:id". Without a prefix, the key
     * is returned unchanged.
     */
    public final String prefixedKey(String str) {
        if (this.prefix != null) {
            synchronized (this.lock) {
                this.builder.setLength(0);
                this.builder.append(this.prefix).append(':').append(str);
                str = this.builder.toString();
            }
            return str;
        }
        return str;
    }

    /**
     * Appends each element of the stored JSON array as text; the collection is left unchanged if
     * the key is missing or its text is not a JSON array.
     */
    public final void getStringList(String str, Collection collection) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                collection.add(jsonArray.optString(i));
            }
        }
    }

    /**
     * A stored 0, a failed read and absent storage all return 0, so callers cannot tell them
     * apart.
     */
    public final long getLong(String str) {
        long decodeLong;
        if (this.storage != null) {
            synchronized (this.lock) {
                MmkvStorage mmkvStorage = this.storage;
                String prefixedKey = prefixedKey(str);
                mmkvStorage.getClass();
                try {
                    decodeLong = mmkvStorage.store.decodeLong(prefixedKey);
                } catch (Throwable th) {
                    mmkvStorage.reportError("GetLong()", th);
                    decodeLong = 0;
                }
            }
            return decodeLong;
        }
        return 0L;
    }

    /**
     * Like getStringList but appends longs; optLong yields 0 for an element it cannot read as a
     * number.
     */
    public final void getLongList(String str, ArrayList arrayList) {
        JSONArray jsonArray = getJsonArray(str);
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(Long.valueOf(jsonArray.optLong(i)));
            }
        }
    }

    /**
     * z is the default handed to the store and returned if the read throws, but absent storage
     * returns false whatever z is.
     */
    public final boolean getBoolean(String str, boolean z) {
        boolean decodeBool;
        if (this.storage != null) {
            synchronized (this.lock) {
                MmkvStorage mmkvStorage = this.storage;
                String prefixedKey = prefixedKey(str);
                mmkvStorage.getClass();
                try {
                    decodeBool = mmkvStorage.store.decodeBool(prefixedKey, z);
                } catch (Throwable th) {
                    mmkvStorage.reportError("GetBoolean()", th);
                    decodeBool = z;
                }
            }
            return decodeBool;
        }
        return false;
    }

    public final JSONArray getJsonArray(String str) {
        if (this.storage != null) {
            synchronized (this.lock) {
                String string = this.storage.getString(prefixedKey(str));
                if (string != null) {
                    try {
                        return new JSONArray(string);
                    } catch (JSONException unused) {
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }

    public final String getString(String str) {
        String string;
        if (this.storage != null) {
            synchronized (this.lock) {
                string = this.storage.getString(prefixedKey(str));
            }
            return string;
        }
        return null;
    }

    public final JSONObject getJsonObject(String str) {
        if (this.storage != null) {
            synchronized (this.lock) {
                String string = this.storage.getString(prefixedKey(str));
                if (string != null) {
                    try {
                        return new JSONObject(string);
                    } catch (JSONException unused) {
                        return null;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * The default comes first and the key second, the same order decodeInt takes; the default is
     * returned if the read throws, but absent storage returns 0.
     */
    public final int getInt(int i, String str) {
        int decodeInt;
        if (this.storage != null) {
            synchronized (this.lock) {
                MmkvStorage mmkvStorage = this.storage;
                String prefixedKey = prefixedKey(str);
                mmkvStorage.getClass();
                try {
                    decodeInt = mmkvStorage.store.decodeInt(i, prefixedKey);
                } catch (Throwable th) {
                    mmkvStorage.reportError("GetInt()", th);
                    decodeInt = i;
                }
            }
            return decodeInt;
        }
        return 0;
    }
}
