/*
 * Wraps one MMKV instance with string get and put methods that catch any failure, report it and
 * fall back to null or to doing nothing. A static helper checks whether a store file exists either
 * under its plain id or, for directories other than the default root, under a lowercase hex hash
 * of the directory joined with the id.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Locale;

public final class MmkvStorage {
    public volatile boolean errorReported = false;
    public final MMKV mmkv;
    public final String name;
    public final String path;

    public MmkvStorage(MMKV mmkv, String name, String path) {
        this.mmkv = mmkv;
        this.name = name;
        this.path = path;
    }

    /** Check existence of the file under the plain id and under the hashed id. */
    public static boolean existsInFallback(Context context, String id, String path) {
        // A null path means the default MMKV root directory.
        if (path == null) {
            path = MmkvManager.getRootDir(context);
        }
        File f = new File(path, id);
        if (f.exists()) {
            return true;
        }

        String root = MmkvManager.getRootDir(context);
        String p = (path == null) ? root : path;
        String newid = id;
        // Only custom directories use the hashed name; for example, directory /data/x with id cfg
        // hashes the string /data/x/cfg.
        if (!p.equals(root)) {
            String fullId = p + "/" + id;
            String hash = fullId.length() > 0 ? HashUtils.toHex(fullId.getBytes()) : null;
            newid = hash != null ? hash.toLowerCase(Locale.US) : id;
        }
        // When no alternate name was derived, there is no second file to check.
        if (id.equals(newid)) {
            return false;
        }
        File f2 = new File(path, newid);
        return f2.exists();
    }

    public final String getString(String key) {
        try {
            // Any failure returns null, the same result a caller gets when decodeString itself
            // returns null.
            return mmkv.decodeString(key);
        } catch (Throwable e) {
            reportError("GetString()", e);
            return null;
        }
    }

    // Only the first failure of this instance is reported
    public final void reportError(String tag, Throwable e) {
        if (!errorReported) {
            errorReported = true;
            StringBuilder builder = new StringBuilder("file:");
            builder.append(name);
            builder.append(", tag=");
            builder.append(tag);
            builder.append(", ");
            // For example: file:settings, tag=GetString(), followed by the exception's message.
            String message = builder.append(e.getMessage()).toString();
            RuntimeException error = new RuntimeException(message, e);
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.reportError(null, error);
        }
    }

    public final void putString(String key, String value) {
        try {
            MMKV store = mmkv;
            // A null value deletes the key instead of storing anything.
            if (value == null) {
                store.removeValueForKey(key);
                return;
            }
            store.encode(key, value);
            return;
        } catch (Throwable e) {
            // Write failures are swallowed after reporting, so callers cannot tell that the value
            // was not stored.
            reportError("Put(String)", e);
            return;
        }
    }
}
