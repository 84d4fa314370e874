package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A small preferences store kept as one JSON object in the file "jpref/&lt;name&gt;.json" of the app's
 * data directory. The object is read on first use (JsonResultDelivery) and written back whole when
 * an editor commits.
 */
public final class HistoryBuilder {
    public final Context context;
    public final String name;
    /** Guards result. */
    public final Object lock = new Object();
    /** Notified once result is set. */
    public final Object monitor = new Object();
    public JSONObject result;

    public HistoryBuilder(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    public final File getFile() {
        return new File(context.getDir("jpref", Context.MODE_PRIVATE), name + ".json");
    }

    /**
     * Reads the store's file; null when it is missing or does not hold a JSON object.
     */
    public final JSONObject build() {
        final File file = getFile();
        if (!file.isFile())
            return null;
        try (FileInputStream in = new FileInputStream(file)) {
            final byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                final int n = in.read(bytes, off, bytes.length - off);
                if (n < 0)
                    break;
                off += n;
            }
            return new JSONObject(new String(bytes, 0, off, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads the file on the calling thread the first time the store is read or edited.
     */
    public final void ensureLoaded() {
        synchronized (lock) {
            if (result != null)
                return;
        }
        synchronized (monitor) {
            if (result == null)
                new JsonResultDelivery(this).onHide();
        }
    }

    static Set<String> toSet(Iterator<String> it) {
        final Set<String> keys = new HashSet<>();
        while (it.hasNext())
            keys.add(it.next());
        return keys;
    }

    public final boolean contains(String key) {
        ensureLoaded();
        synchronized (lock) {
            return result.has(key);
        }
    }

    public final Set<String> getAll() {
        ensureLoaded();
        synchronized (lock) {
            return toSet(result.keys());
        }
    }

    public final String getString(String key, String def) {
        ensureLoaded();
        synchronized (lock) {
            return result.has(key) ? result.optString(key) : def;
        }
    }

    public final boolean getBoolean(String key, boolean def) {
        ensureLoaded();
        synchronized (lock) {
            return result.optBoolean(key, def);
        }
    }

    public final long getLong(long def, String key) {
        ensureLoaded();
        synchronized (lock) {
            return result.optLong(key, def);
        }
    }

    public final int getInt(int def, String key) {
        ensureLoaded();
        synchronized (lock) {
            return result.optInt(key, def);
        }
    }

    /**
     * Adds the strings of the JSON array stored under key; nothing when there is none.
     */
    public final void getStringSet(String key, Collection<String> out) {
        ensureLoaded();
        synchronized (lock) {
            final JSONArray arr = result.optJSONArray(key);
            if (arr == null)
                return;
            for (int i = 0; i < arr.length(); ++i)
                out.add(arr.optString(i));
        }
    }

    public final void loadList(String key, Collection<String> out) {
        getStringSet(key, out);
    }

    /**
     * Collects changes and applies them to the store, and its file, on commit.
     */
    public final class PrefsEditor {
        public final JSONObject pending = new JSONObject();
        public final Set<String> removed = new HashSet<>();
        public boolean cleared;

        public final void clear() {
            synchronized (this) {
                cleared = true;
            }
        }

        public final void remove(String key) {
            synchronized (this) {
                pending.remove(key);
                removed.add(key);
            }
        }

        public final void put(Object value, String key) {
            synchronized (this) {
                try {
                    pending.put(key, value);
                } catch (Exception ignored) {
                }
                removed.remove(key);
            }
        }

        public final void putValue(Object value, String key) {
            put(value, key);
        }

        public final void putString(String value, String key) {
            put(value, key);
        }

        public final void putJsonArray(JSONArray value, String key) {
            put(value, key);
        }

        public final void putLong(long value, String key) {
            put(value, key);
        }

        public final void putInt(int value, String key) {
            put(value, key);
        }

        public final void putBoolean(String key, boolean value) {
            put(value, key);
        }

        /**
         * Applies the changes (clear first, then removals, then new values) and rewrites the file.
         */
        public final boolean commit() {
            ensureLoaded();
            final String text;
            synchronized (lock) {
                synchronized (this) {
                    if (cleared)
                        result = new JSONObject();
                    for (String key : removed)
                        result.remove(key);
                    for (String key : toSet(pending.keys())) {
                        try {
                            result.put(key, pending.remove(key));
                        } catch (Exception ignored) {
                        }
                    }
                    cleared = false;
                    removed.clear();
                }
                text = result.toString();
            }
            try (FileOutputStream out = new FileOutputStream(getFile())) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public final void apply() {
            commit();
        }

        public final void save() {
            commit();
        }
    }
}
