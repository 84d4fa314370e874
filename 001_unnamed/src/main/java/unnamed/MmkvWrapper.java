package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * One opened MMKV store with its id and directory. Reads and writes of strings go through here;
 * the first failure of the store is reported once, later ones are swallowed.
 */
public final class MmkvWrapper {
    public volatile boolean errorReported = false;
    public final MMKV mmkv;
    public final String name;
    public final String path;

    public MmkvWrapper(MMKV mmkv, String name, String path) {
        this.mmkv = mmkv;
        this.name = name;
        this.path = path;
    }

    public final String getString(String key) {
        try {
            return mmkv.decodeString(key);
        } catch (Throwable e) {
            logError("GetString()", e);
            return null;
        }
    }

    /** A null value removes the key. */
    public final void putString(String key, String value) {
        try {
            if (value == null) {
                mmkv.removeValueForKey(key);
            } else {
                mmkv.encode(key, value);
            }
        } catch (Throwable e) {
            logError("Put(String)", e);
        }
    }

    public final void logError(String tag, Throwable e) {
        if (!errorReported) {
            errorReported = true;
            android.util.Log.e("MmkvWrapper", "file:" + name + ", tag=" + tag + ", " + e.getMessage(), e);
        }
    }
}
