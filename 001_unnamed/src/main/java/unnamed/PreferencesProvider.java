package unnamed;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.collection.MutableScatterMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Subclasses inherit the provider entry points, which are final. The static members serve both the
 * provider side and the client wrappers, and most are guarded by the class lock.
 */
public abstract class PreferencesProvider extends ContentProvider {

    /**
     * Whether the provider runs in the package's default process. It stays true until setAuthority
     * records the real answer, and the wrappers compare their own process against it to choose
     * direct access or the provider.
     */
    public static boolean isMainProcess = true;
    /**
     * Filled lazily by checkMainProcess; null means it has not been computed yet.
     */
    public static Boolean cachedMainProcess = null;
    public static String authority = null;
    public static Uri baseUri = null;
    /**
     * Built together with baseUri in ensureInitialized. Before that, matchUri would dereference
     * null, which is why delete, insert and query each call ensureInitialized first.
     */
    public static UriMatcher uriMatcher = null;
    /**
     * Caches keyed by store name, so each name maps to a single wrapper within a process.
     */
    public static MutableScatterMap<String, ProcessPreferences> processPreferences = null;
    public static MutableScatterMap<String, PreferenceStore> preferenceStores = null;

    // Builds content://<authority>/<mode>/<prefsName>/<key>/<op>
    public static Uri buildUri(String mode, String prefsName, String key, String op) {
        synchronized (PreferencesProvider.class) {
            ensureInitialized();
            return baseUri.buildUpon()
                .appendPath(mode)
                .appendPath(prefsName)
                .appendPath(key)
                .appendPath(op)
                .build();
        }
    }

    public static synchronized void ensureInitialized() {
        // Once baseUri is set, later calls do nothing, so a later change of authority would not
        // reach the matcher or the base URI.
        if (baseUri == null) {
            String auth = getAuthority();
            if (auth == null) return;
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            // The pattern matches exactly four path segments under the authority, and every match
            // reports code 65536, the value that delete, insert and query compare against.
            uriMatcher.addURI(auth, "*/*/*/*", 65536);
            baseUri = Uri.parse("content://" + auth);
        }
    }

    public static synchronized ProcessPreferences obtainProcessPreferences(Context context, String processName) {
        // A null or empty name gets no wrapper.
        if (TextUtils.isEmpty(processName)) return null;

        if (processPreferences == null) {
            processPreferences = new MutableScatterMap<>();
        } else {
            ProcessPreferences existing = processPreferences.get(processName);
            if (existing != null) return existing;
        }

        // A repeated name returns the cached wrapper. A new one is built on the application
        // context, so the cache keeps that context rather than the caller's.
        EmptyCallback callback = new EmptyCallback();
        ProcessPreferences prefs = new ProcessPreferences(context.getApplicationContext(), processName, callback);
        processPreferences.set(processName, prefs);
        return prefs;
    }

    // Large string/byte[] values are sent in chunks of about 100000 units; the rest goes in one last insert.
    public static void insertInBatches(ContentResolver provider, Uri uri, ContentValues allValues) {
        // The threshold counts entries, not sizes: 50 or fewer entries go in a single insert
        // however long they are.
        if (allValues.size() <= 50) {
            provider.insert(uri, allValues);
            return;
        }

        ContentValues batch = new ContentValues(100);
        // Walks the caller's values and removes each String or byte[] entry it moves into the
        // batch, so allValues is changed in place. Other types, such as Boolean, numbers and
        // nulls, stay behind.
        Iterator<Map.Entry<String, Object>> iter = allValues.valueSet().iterator();
        int totalBytes = 0;

        while (true) {
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = iter.next();
                if (entry == null) continue;

                Object value = entry.getValue();
                if (!(value instanceof String) && !(value instanceof byte[])) continue;

                String key = entry.getKey();
                int len;

                if (value instanceof String) {
                    String s = (String) value;
                    len = s.length();
                    batch.put(key, s);
                } else {
                    byte[] bytes = (byte[]) value;
                    len = bytes.length;
                    batch.put(key, bytes);
                }

                if (len >= 100000) {
                    String path = entry.getKey();
                }

                // String lengths count chars and arrays count bytes, both against the same 100000
                // limit. Example: three strings of 40000 chars give running totals of 40000, 80000
                // and then 120000, at which point the batch of three is inserted and the counter
                // resets.
                totalBytes += len;
                iter.remove();

                if (totalBytes >= 100000) {
                    provider.insert(uri, batch);
                    batch.clear();
                    totalBytes = 0;
                }
            }

            // Sends the string and byte[] entries whose total stayed under the limit.
            if (batch.size() > 0) {
                provider.insert(uri, batch);
                batch.clear();
            }
            // Whatever remains goes in one final insert: every entry that is neither a String nor
            // a byte[], including nulls that mean removal.
            if (allValues.size() > 0) {
                provider.insert(uri, allValues);
            }
            break;
        }
    }

    public static synchronized int matchUri(Uri uri) {
        // A URI that is not four segments under the authority yields UriMatcher.NO_MATCH.
        return uriMatcher.match(uri);
    }

    public static synchronized ProcessPreferences getProcessPreferences(Context context, String name) {
        return obtainProcessPreferences(context, name);
    }

    public static synchronized Boolean checkMainProcess(Context context) {
        // Computed once per process and reused, so the context passed on later calls is ignored.
        if (cachedMainProcess == null) {
            cachedMainProcess = ProcessUtils.isMainProcess(context);
        }
        return cachedMainProcess;
    }

    public static String getAuthority() {
        synchronized (PreferencesProvider.class) {
            return authority;
        }
    }

    public static synchronized void setAuthority(String providerAuthority, boolean isMain) {
        // Null or empty authorities are ignored.
        if (TextUtils.isEmpty(providerAuthority)) return;
        String current = authority;
        // The first non-empty authority wins. Any later call, even with the same value, leaves
        // both authority and isMainProcess unchanged.
        if (current == null || providerAuthority.equals(current)) {
            if (authority == null) {
                authority = providerAuthority;
                isMainProcess = isMain;
            }
        }
    }

    public static ArraySet<String> bytesToStringSet(byte[] bytes) {
        // A null array gives null. A payload that is not a JSON array gives an empty set, because
        // the exception is swallowed. Duplicate strings in the array collapse into one set entry.
        if (bytes == null) return null;
        ArraySet<String> result = new ArraySet<>();
        try {
            String json = new String(bytes, "UTF-8");
            final JSONArray array = new JSONArray(json);
            final int length = array.length();
            int i = 0;

            while (i < length) {
                result.add(array.optString(i));
                i++;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static byte[] stringSetToBytes(Set<String> set) {
        if (set == null) return null;

        // Encodes the set as a UTF-8 JSON array, the form bytesToStringSet reads back. For
        // example, {"a","b"} becomes ["a","b"], with the order following the set's iteration.
        JSONArray array = new JSONArray();
        for (String str : set) {
            array.put(str);
        }

        try {
            return array.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized void initFromPackage(BaseApplication context) {
        final String pkg = context.getPackageName();
        if (pkg == null) return;

        // The provider authority is the package name plus a fixed suffix.
        String providerName = pkg + ".MultiProcessPreferencesProvider";
        PackageManager pm = PackageUtils.packageManagerOf(context);
        if (pm == null) return;

        ProviderInfo info = pm.resolveContentProvider(providerName, 0);
        // If nothing resolves under that authority, the provider is treated as being in the main
        // process. Otherwise it counts as main only when its process name equals the package name.
        boolean isMain = (info == null) || info.processName.equals(pkg);
        setAuthority(providerName, isMain);
    }

    public static synchronized PreferenceStore getPreferenceStore(Context context) {
        // There is one cached store under the fixed name "acs", the same file name that
        // PreferenceStore opens.
        String name = "acs";
        if (TextUtils.isEmpty(name)) return null;

        if (preferenceStores == null) {
            preferenceStores = new MutableScatterMap<>();
        } else {
            PreferenceStore existing = preferenceStores.get(name);
            if (existing != null) return existing;
        }

        Injector keys = new Injector();
        PreferenceStore store = new PreferenceStore(context.getApplicationContext(), keys);
        preferenceStores.set(name, store);
        return store;
    }

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        // The framework calls attachInfo before onCreate. Setting the authority here lets a
        // provider process configure itself from its manifest entry even if initFromPackage never
        // ran.
        if (context == null || info == null) return;

        // Skipped once an authority exists, since setAuthority would keep the first value anyway.
        if (authority == null) {
            String pkg = context.getPackageName();
            boolean isMain = info.processName.equals(pkg);
            setAuthority(info.authority, isMain);
        }

        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] args) {
        ensureInitialized();

        // Only the file segment of the URI matters: key and op are ignored, and the whole file is
        // cleared. Returns 1 after clearing, and 0 when the URI does not match or resolves to no
        // store.
        if (matchUri(uri) != 65536) return 0;

        Object store = resolveStore(uri);
        if (store == null) return 0;

        if (store instanceof SharedPreferences) {
            SharedPreferences prefs = (SharedPreferences) store;
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            PrefsCommit.commit(editor);
            return 1;
        }

        if (store instanceof JsonPrefsFile) {
            JsonPrefsFile shared = (JsonPrefsFile) store;
            JsonPrefsFile.PrefsEditor editor = shared.new PrefsEditor();
            editor.clear();
            editor.commit();
            return 1;
        }

        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        // Every URI gets the same MIME type, built from the authority; for authority "a" it is
        // vnd.android.cursor.item/vnd.a.item.
        return "vnd.android.cursor.item/vnd." + getAuthority() + ".item";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        ensureInitialized();

        // Returns null on every path, including after a successful commit, so callers cannot tell
        // success from failure by the result.
        if (matchUri(uri) != 65536) return null;

        Object store = resolveStore(uri);
        if (store == null) return null;

        if (store instanceof SharedPreferences) {
            SharedPreferences prefs = (SharedPreferences) store;
            SharedPreferences.Editor editor = prefs.edit();

            if (values != null) {
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // A null value is the removal marker that the editors' remove methods write
                    // through putNull.
                    if (value == null) {
                        editor.remove(key);
                        continue;
                    }
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                        continue;
                    }
                    // A byte[] value carries a string set encoded as a JSON array by
                    // stringSetToBytes.
                    if (value instanceof byte[]) {
                        ArraySet<String> set = bytesToStringSet((byte[]) value);
                        editor.putStringSet(key, set);
                        continue;
                    }
                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                        continue;
                    }
                    // Any other type, for example Double in this branch, returns before the
                    // commit, so every change already placed in this editor is dropped.
                    return null;
                }
            }

            PrefsCommit.commit(editor);
            return null;
        }

        if (store instanceof JsonPrefsFile) {
            JsonPrefsFile shared = (JsonPrefsFile) store;
            JsonPrefsFile.PrefsEditor editor = shared.new PrefsEditor();

            if (values != null) {
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // The same null-means-remove rule applies here. This branch accepts Double
                    // instead of Float, and it stores string sets as JSON arrays.
                    if (value == null) {
                        editor.remove(key);
                        continue;
                    }
                    if (value instanceof String) {
                        editor.putString((String) value, key);
                        continue;
                    }
                    if (value instanceof Boolean) {
                        editor.putValue(value, key);
                        continue;
                    }
                    if (value instanceof Long) {
                        editor.putValue(value, key);
                        continue;
                    }
                    if (value instanceof Integer) {
                        editor.putValue(value, key);
                        continue;
                    }
                    if (value instanceof Double) {
                        editor.putValue(value, key);
                        continue;
                    }
                    if (value instanceof byte[]) {
                        ArraySet<String> set = bytesToStringSet((byte[]) value);
                        JSONArray array = new JSONArray(set);
                        editor.putJsonArray(array, key);
                        continue;
                    }
                    // An unsupported type, for example Float in this branch, leaves the method
                    // before editor.commit is called.
                    return null;
                }
            }

            editor.commit();
            return null;
        }

        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        ensureInitialized();

        if (matchUri(uri) != 65536) return null;

        // The key is at index 2 and the op at index 3. The result cursor has one column named
        // after the key and at most one row.
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 4) return null;

        String key = uri.getPathSegments().get(2);
        String op = uri.getPathSegments().get(3);
        MatrixCursor cursor = new MatrixCursor(new String[]{key});
        Object store = resolveStore(uri);
        // A URI that resolves to no store yields an empty cursor rather than null.
        if (store == null) return cursor;

        if (store instanceof SharedPreferences) {
            SharedPreferences prefs = (SharedPreferences) store;

            // Op "c" answers 1 or 0 for presence, and op "k" answers all keys as JSON bytes. Both
            // are handled before the presence check, so they work for keys that are missing.
            if ("c".equals(op)) {
                Integer contains = prefs.contains(key) ? 1 : 0;
                cursor.newRow().add(contains);
                return cursor;
            }

            if ("k".equals(op)) {
                Map<String, ?> all = prefs.getAll();
                Set<String> keys = all.keySet();
                byte[] bytes = stringSetToBytes(keys);
                cursor.newRow().add(bytes);
                return cursor;
            }

            // For typed reads, a missing key gives an empty cursor, which the client wrappers turn
            // into their default value.
            if (!prefs.contains(key)) return cursor;

            Object result;
            // Op letters: s is a string, e a string set as JSON bytes, b a boolean as 1 or 0, l a
            // long, i an int and f a float. Any other op yields an empty cursor.
            if ("s".equals(op)) {
                result = prefs.getString(key, null);
            } else if ("e".equals(op)) {
                Set<String> set = prefs.getStringSet(key, null);
                result = stringSetToBytes(set);
            } else if ("b".equals(op)) {
                result = prefs.getBoolean(key, false) ? 1 : 0;
            } else if ("l".equals(op)) {
                result = prefs.getLong(key, 0L);
            } else if ("i".equals(op)) {
                result = prefs.getInt(key, 0);
            } else {
                if (!"f".equals(op)) return cursor;
                result = prefs.getFloat(key, 0.0f);
            }

            cursor.newRow().add(result);
            return cursor;
        }

        // The JSON store uses the same letters, except that "d" reads a double where the
        // SharedPreferences branch uses "f".
        if (store instanceof JsonPrefsFile) {
            JsonPrefsFile shared = (JsonPrefsFile) store;

            if ("c".equals(op)) {
                Integer contains = shared.contains(key) ? 1 : 0;
                cursor.newRow().add(contains);
                return cursor;
            }

            if ("k".equals(op)) {
                Set<String> keys = shared.getAll();
                byte[] bytes = stringSetToBytes(keys);
                cursor.newRow().add(bytes);
                return cursor;
            }

            if (!shared.contains(key)) return cursor;

            Object result;
            if ("s".equals(op)) {
                result = shared.getString(key, null);
            } else if ("e".equals(op)) {
                ArraySet<String> set = new ArraySet<>();
                shared.getStringSet(key, set);
                result = stringSetToBytes(set);
            } else if ("b".equals(op)) {
                result = shared.getBoolean(key, false) ? 1 : 0;
            } else if ("l".equals(op)) {
                result = shared.getLong(0L, key);
            } else if ("i".equals(op)) {
                result = shared.getInt(0, key);
            } else {
                if (!"d".equals(op)) return cursor;
                // ensureLoaded is called before shared.data is read directly, and the read itself
                // is done while holding shared.lock.
                shared.ensureLoaded();
                double optDouble;
                synchronized (shared.lock) {
                    optDouble = shared.data.optDouble(key, 0.0);
                }
                result = optDouble;
            }
            cursor.newRow().add(result);
            return cursor;
        }

        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates always report zero rows; every write arrives through insert instead.
        return 0;
    }

    // Path segment 0 selects the backing store: "j" for the JSON store, anything else for SharedPreferences.
    public final Object resolveStore(Uri uri) {
        // Needs exactly four segments and a non-empty file name in segment 1; otherwise it returns
        // null, which each caller treats as no store. Example: /x/acs/k/i opens the
        // SharedPreferences file "acs" in private mode.
        if (uri == null) return null;

        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() != 4) return null;

        String fileName = segments.get(1);
        if (TextUtils.isEmpty(fileName)) return null;

        String type = segments.get(0);
        if ("j".equals(type)) {
            return PrefStoreCache.getInstance(getContext(), fileName);
        }

        Context ctx = getContext();
        return ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public interface PrefsKey {
    }

    /**
     * Wraps the SharedPreferences file "acs". It reads directly when this process's flag matches
     * the provider's, and otherwise queries through the provider using mode "x".
     */
    public static final class PreferenceStore
        implements SharedPreferences.OnSharedPreferenceChangeListener {

        public final Context context;
        public final SharedPreferences preferences;
        public final Object lock = new Object();
        public final String name;

        public PreferenceStore(Context ctx, PrefsKey key) {
            boolean isMain = PreferencesProvider.checkMainProcess(ctx);
            this.context = ctx;
            this.name = "acs";

            // Example: if checkMainProcess is false here while isMainProcess is true, preferences
            // is null and every read goes through the provider.
            if (isMain == isMainProcess) {
                preferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
            } else {
                preferences = null;
            }
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            synchronized (lock) {
            }
        }

        public final int getInt(String key, int def) {
            if (preferences != null) {
                return preferences.getInt(key, def);
            }
            // Remote read: queries op "i" and takes column 0 of the first row. An empty cursor
            // gives def, and a null cursor or any thrown error falls through to def.
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("x", name, key, "i");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int result = cursor.moveToFirst() ? cursor.getInt(0) : def;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return def;
        }

        public final boolean getBoolean(String key) {
            if (preferences != null) {
                return preferences.getBoolean(key, false);
            }
            // The provider sends booleans as 1 or 0. An empty cursor, a null cursor or an error
            // all give false.
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("x", name, key, "b");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    boolean result = cursor.moveToFirst() && cursor.getInt(0) != 0;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return false;
        }

        public final String getString(String key) {
            if (preferences != null) {
                return preferences.getString(key, null);
            }
            // Remote read of op "s". A missing key, a null cursor or an error all give null.
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("x", name, key, "s");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    String result = cursor.moveToFirst() ? cursor.getString(0) : null;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return null;
        }

        /**
         * Chooses its backend once, at construction: a real editor when the store has local
         * preferences, otherwise a ContentValues buffer that apply ships to the provider.
         */
        public static final class PreferenceEditor {

            public final SharedPreferences.Editor editor;
            public final PreferenceStore store;
            public final ContentValues values;

            public PreferenceEditor(PreferenceStore store) {
                this.store = store;
                if (store.preferences != null) {
                    this.editor = store.preferences.edit();
                    this.values = null;
                } else {
                    this.editor = null;
                    this.values = new ContentValues();
                }
            }

            public final void remove(String key) {
                if (editor != null) {
                    editor.remove(key);
                    return;
                }
                // Locks the store so that buffered puts do not interleave with the flush job,
                // which reads and clears values under the same lock.
                synchronized (store) {
                    values.putNull(key);
                }
            }

            public final void putBoolean(String key, boolean value) {
                if (editor != null) {
                    editor.putBoolean(key, value);
                    return;
                }
                synchronized (store) {
                    values.put(key, value);
                }
            }

            public final void putInt(int value, String key) {
                if (editor != null) {
                    editor.putInt(key, value);
                    return;
                }
                synchronized (store) {
                    values.put(key, value);
                }
            }

            /**
             * Local edits are committed through PrefsCommit. Buffered edits are handed to a job
             * dispatched through MainThreadDispatcher.
             */
            public final void apply() {
                if (editor != null) {
                    PrefsCommit.commit(editor);
                } else {
                    MainThreadDispatcher.dispatchOnMain(
                        new MainThreadDispatcher.Job() {
                            @Override
                            public final void onHide() {
                                try {
                                    synchronized (store) {
                                        ContentResolver resolver = store.context.getContentResolver();
                                        // The key "key" and op "cs" in this URI are not read by
                                        // insert; only the mode and file segments choose the
                                        // store. The buffer is cleared after sending, so the next
                                        // flush carries only newer edits.
                                        if (values.size() > 0) {
                                            Uri uri = PreferencesProvider.buildUri(
                                                "x", store.name, "key", "cs");
                                            PreferencesProvider.insertInBatches(resolver, uri, values);
                                            values.clear();
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    );
                }

                // Observers of the "cec" URI are notified in both branches, straight after the
                // commit or the dispatch.
                ContentResolver resolver = store.context.getContentResolver();
                Uri notifyUri = PreferencesProvider.buildUri("x", store.name, "key", "cec");
                resolver.notifyChange(notifyUri, null);
            }
        }
    }

    public interface StoreKey {
    }

    /**
     * The JSON-store counterpart of PreferenceStore, for any named file. It uses mode "j" for
     * remote calls and chooses between direct and remote access with the same process-flag
     * comparison.
     */
    public static final class ProcessPreferences {

        public final Context context;
        public final String name;
        public final JsonPrefsFile store;

        public ProcessPreferences(Context ctx, String name, StoreKey key) {
            boolean isMain = PreferencesProvider.checkMainProcess(ctx);
            this.context = ctx;
            this.name = name;

            if (isMain == isMainProcess) {
                this.store = PrefStoreCache.getInstance(ctx, name);
            } else {
                this.store = null;
            }
        }

        /**
         * Takes the default before the key, matching JsonPrefsFile.getInt. A remote read falls
         * back to def on an empty cursor, a null cursor or an error.
         */
        public final int getInt(int def, String key) {
            if (store != null) {
                return store.getInt(def, key);
            }
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("j", name, key, "i");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int result = cursor.moveToFirst() ? cursor.getInt(0) : def;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return def;
        }

        public final boolean getBoolean(String key, boolean def) {
            if (store != null) {
                return store.getBoolean(key, def);
            }
            // The remote value arrives as 1 or 0. def is used when there is no row, no cursor, or
            // an exception.
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("j", name, key, "b");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    boolean result = cursor.moveToFirst() ? (cursor.getInt(0) != 0) : def;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return def;
        }

        public final String getString(String key, String def) {
            if (store != null) {
                return store.getString(key, def);
            }
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("j", name, key, "s");
                Cursor cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    String result = cursor.moveToFirst() ? cursor.getString(0) : def;
                    cursor.close();
                    return result;
                }
            } catch (Throwable ignored) {
            }
            return def;
        }

        /**
         * Splits the same way as PreferenceEditor, but buffered edits lock the owning
         * ProcessPreferences instead of the store.
         */
        public static final class ProcessPreferencesEditor {

            public final JsonPrefsFile.PrefsEditor editor;
            public final ProcessPreferences owner;
            public boolean dirty = false;
            public final ContentValues values;

            public ProcessPreferencesEditor(ProcessPreferences owner) {
                this.owner = owner;
                this.dirty = false;
                if (owner.store != null) {
                    this.editor = owner.store.new PrefsEditor();
                    this.values = null;
                } else {
                    this.editor = null;
                    this.values = new ContentValues();
                }
            }

            public final void remove(String key) {
                if (editor != null) {
                    editor.remove(key);
                    return;
                }
                synchronized (owner) {
                    values.putNull(key);
                }
            }

            public final void putBoolean(String key, boolean value) {
                if (editor != null) {
                    editor.putBoolean(key, value);
                    return;
                }
                synchronized (owner) {
                    values.put(key, value);
                }
            }

            public final void putInt(int value, String key) {
                if (editor != null) {
                    editor.putInt(value, key);
                    return;
                }
                synchronized (owner) {
                    values.put(key, value);
                }
            }

            /**
             * Local edits are committed on the JsonPrefsFile editor. Buffered edits go to a
             * ClearPendingTask that holds this editor and is dispatched through
             * MainThreadDispatcher. The "cec" URI under mode "j" is notified in either case.
             */
            public final void apply() {
                if (editor != null) {
                    editor.commit();
                } else {
                    MainThreadDispatcher.dispatchOnMain(new ClearPendingTask(this));
                }

                ContentResolver resolver = owner.context.getContentResolver();
                Uri uri = PreferencesProvider.buildUri("j", owner.name, "key", "cec");
                resolver.notifyChange(uri, null);
            }

            public final void putString(String key, String value) {
                if (editor != null) {
                    // Passes the value before the key, the same argument order that insert uses
                    // for this editor's putString.
                    editor.putString(value, key);
                    return;
                }
                synchronized (owner) {
                    values.put(key, value);
                }
            }

            public final void putLong(long value, String key) {
                if (editor != null) {
                    editor.putLong(value, key);
                    return;
                }
                synchronized (owner) {
                    values.put(key, value);
                }
            }
        }
    }
}
