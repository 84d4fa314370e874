package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import androidx.collection.ArraySet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A small preference store kept as one JSON object in the file "<name>.jpref" of the app's files
 * folder. The file is read once on a background thread (JsonResultDelivery) and readers wait for
 * it. Edits are collected in a PrefsEditor and written back as a whole.
 */
public final class JsonPrefsFile {
    public final Context context;
    public final String name;
    public final AtomicFile file;
    /** Guards data. */
    public final Object lock = new Object();
    /** Notified once data has been loaded. */
    public final Object monitor = new Object();
    public JSONObject data;

    public JsonPrefsFile(Context context, String name) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.name = name;
        this.file = new AtomicFile(new File(this.context.getFilesDir(), name + ".jpref"));
        final JsonResultDelivery delivery = new JsonResultDelivery(this);
        AppExecutors.INSTANCE.executor.execute(delivery::onHide);
    }

    /** Reads the stored object; null when there is no file or it cannot be parsed. */
    public final JSONObject build() {
        if (!file.getBaseFile().exists()) {
            return null;
        }
        try (FileInputStream in = file.openRead()) {
            byte[] bytes = new byte[(int) file.getBaseFile().length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Blocks until the file has been read. */
    public final void ensureLoaded() {
        synchronized (monitor) {
            while (true) {
                synchronized (lock) {
                    if (data != null) {
                        return;
                    }
                }
                try {
                    monitor.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    public final boolean contains(String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.has(key);
        }
    }

    /** The stored keys, copied. */
    public final Set<String> getAll() {
        ensureLoaded();
        ArraySet<String> keys = new ArraySet<>();
        synchronized (lock) {
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    public final long getLong(long defValue, String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.optLong(key, defValue);
        }
    }

    public final int getInt(int defValue, String key) {
        ensureLoaded();
        synchronized (lock) {
            return data.optInt(key, defValue);
        }
    }

    public final boolean getBoolean(String key, boolean defValue) {
        ensureLoaded();
        synchronized (lock) {
            return data.optBoolean(key, defValue);
        }
    }

    public final String getString(String key, String defValue) {
        ensureLoaded();
        synchronized (lock) {
            return data.has(key) ? data.optString(key, defValue) : defValue;
        }
    }

    /** Adds the strings of the array stored under key to out; nothing when there is none. */
    public final void getStringSet(String key, Collection<String> out) {
        ensureLoaded();
        synchronized (lock) {
            JSONArray array = data.optJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String s = array.optString(i, null);
                    if (s != null) {
                        out.add(s);
                    }
                }
            }
        }
    }

    /** Writes data to the file; the caller holds lock. */
    public final boolean write() {
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
            file.finishWrite(out);
            return true;
        } catch (Exception e) {
            if (out != null) {
                file.failWrite(out);
            }
            return false;
        }
    }

    /**
     * Edits collected until commit (written at once) or apply (memory at once, file in the
     * background). A null value removes its key; clear empties the store before the edits.
     */
    public final class PrefsEditor {
        public final LinkedHashMap<String, Object> pending = new LinkedHashMap<>();
        public boolean clearPending;

        public final void putValue(Object value, String key) {
            synchronized (pending) {
                pending.put(key, value);
            }
        }

        public final void putLong(long value, String key) {
            putValue(value, key);
        }

        public final void putInt(int value, String key) {
            putValue(value, key);
        }

        public final void putBoolean(String key, boolean value) {
            putValue(value, key);
        }

        public final void putString(String value, String key) {
            putValue(value, key);
        }

        public final void putJsonArray(JSONArray value, String key) {
            putValue(value, key);
        }

        public final void remove(String key) {
            putValue(null, key);
        }

        public final void clear() {
            synchronized (pending) {
                clearPending = true;
            }
        }

        /** Applies the edits to memory; true when something changed. */
        public final boolean merge() {
            ensureLoaded();
            synchronized (pending) {
                if (!clearPending && pending.isEmpty()) {
                    return false;
                }
                synchronized (lock) {
                    if (clearPending) {
                        data = new JSONObject();
                    }
                    for (Map.Entry<String, Object> e : pending.entrySet()) {
                        try {
                            if (e.getValue() == null) {
                                data.remove(e.getKey());
                            } else {
                                data.put(e.getKey(), e.getValue());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                pending.clear();
                clearPending = false;
                return true;
            }
        }

        public final boolean commit() {
            if (!merge()) {
                return true;
            }
            synchronized (lock) {
                return write();
            }
        }

        public final void apply() {
            if (merge()) {
                AppExecutors.INSTANCE.executor.execute(() -> {
                    synchronized (lock) {
                        write();
                    }
                });
            }
        }
    }
}
