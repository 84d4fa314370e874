/*
 * Opens and caches MMKV storages keyed by a resolved path, with all static state guarded by the
 * handleMap lock. open checks the cache and rejects keys whose creation failed before. Otherwise
 * it asks the MmkvStoreHolder singleton to create an MMKV instance, records success or failure in
 * flagStore and logs failures. findByMmapId and describe map an mmapID back to its storage, and
 * listHandles filters the recorded flags. getRootDir lazily caches the private directory that open
 * uses as the default cryptKey.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;

public final class MmkvStore {
    /**
     * Maps a resolved key to its MmkvStorage and is also the monitor for every synchronized block
     * in this class.
     */
    public static final HandleCache handleMap = new HandleCache(null);
    /**
     * Per-key flag bits; bit 0x1 marks a key whose creation failed, which open then rejects
     * without retrying.
     */
    public static final StatsBatch flagStore = new StatsBatch(null);
    public static boolean initialized;
    public static String cachedRootDir;

    /**
     * Last rootPath and cryptKey passed to open, stored on the shared instance; describe falls
     * back to rootDir.
     */
    public String rootDir;
    public String cryptKey;
    public boolean libLoaded;

    // ---- Handle Management ----

    public static String resolvePath(String path, String cryptKey) {
        if (cryptKey != null) {
            BaseApplication app = BaseApplication.instance;
            if (!cryptKey.equals(getRootDir(AppEnv.getContext()))) {
                path = TextJoiner.join(cryptKey, "/", path);
            }
        }
        return path;
    }

    public static MmkvStorage open(String rootPath, int mode, String cryptKey) {
        HandleCache lock;
        HandleCache cache = lock = handleMap;
        MmkvStorage cached;
        synchronized (lock) {
            String key = resolvePath(rootPath, cryptKey);
            cached = (MmkvStorage) cache.get(key);
            if (cached == null) {
                // Once bit 0x1 is set for a key, later calls return null at once and log nothing.
                int flags = flagStore.getFlags(0, key);
                if ((flags & 0x1) == 0x1) return null; // creation failed before

                MmkvStore store;
                Throwable error;
                attempt: {
                    // If getting the singleton throws, creation is skipped and the Throwable is
                    // logged below.
                    try {
                        store = MmkvStoreHolder.INSTANCE;
                    } catch (Throwable e) {
                        error = e;
                        store = null;
                        break attempt;
                    }
                    try {
                        MmkvStorage instance;
                        if (store.libLoaded) {
                            store.rootDir = rootPath;
                            store.cryptKey = cryptKey;
                            try {
                                // The null goes in MMKV's encryption-key position and cryptKey in
                                // its root-path position, so cryptKey acts as a directory; any
                                // Exception here counts as a failed creation.
                                MMKV raw = MMKV.mmkvWithID(rootPath, mode, null, cryptKey);
                                // A null cryptKey is replaced by the root directory before it is
                                // stored on the new MmkvStorage.
                                if (cryptKey == null) {
                                    BaseApplication app = BaseApplication.instance;
                                    cryptKey = getRootDir(AppEnv.getContext());
                                }
                                instance = new MmkvStorage(raw, rootPath, cryptKey);
                            } catch (Exception e) {
                                instance = null;
                            }
                        } else {
                            instance = null;
                        }

                        // Flags are ORed, so this method never clears a failure bit: success adds
                        // 0 and failure adds 1.
                        int failedFlag = (instance != null) ? 0 : 1;
                        int combinedFlags = flagStore.getFlags(0, key) | failedFlag;
                        flagStore.putFlags(combinedFlags, key);

                        if (instance != null) {
                            handleMap.put(key, instance);
                            return instance;
                        }
                        // A null error makes the logging step build an Exception from the status
                        // message.
                        error = null;
                    } catch (Throwable e2) {
                        error = e2;
                    }
                }

                BaseApplication app = BaseApplication.instance;
                // The message gains "fail" after ".so" only when the singleton is missing or its
                // library did not load.
                String statusMsg = "Failed to create mmkv for " + rootPath +
                        ", load .so " + ((store != null && store.libLoaded) ? "" : "fail") +
                        ", app created=" + AppEnv.isAppCreated();
                AppEnv.logError(null, (error == null) ? new Exception(statusMsg) : error);
                return null;
            }
        }
        return cached;
    }

    // ---- Lookup Helpers ----

    public static MmkvStorage findByMmapId(String mmapId) {
        // Not locked itself; describe calls it while holding handleMap. It returns the first
        // storage whose mmapID equals mmapId, or null.
        MapSnapshot snapshot = (MapSnapshot) handleMap.snapshot();
        Collection<MmkvStorage> instances = (Collection<MmkvStorage>) snapshot.values();

        for (MmkvStorage instance : instances) {
            MMKV mmkv = instance.mmkv;
            String id = mmkv.mmapID();
            if (id.equals(mmapId)) {
                return instance;
            }
        }
        return null;
    }

    public static ArrayList listHandles(int filterFlags) {
        synchronized (handleMap) {
            // Returns null, not an empty list, both when no flags are recorded and when the
            // visitor collects nothing.
            if (flagStore.size != 0) {
                ArrayList result = new ArrayList<>();
                flagStore.forEach(new FlagFilterVisitor(filterFlags, result));
                if (result.isEmpty()) {
                    return null;
                }
                return result;
            }
        }
        return null;
    }

    // ---- Root Directory ----

    public static String getRootDir(Context context) {
        String dir = cachedRootDir;
        // The directory is read once, then served from cachedRootDir on later calls.
        if (dir == null) {
            String path;
            synchronized (handleMap) {
                path = cachedRootDir = context.getDir("", Context.MODE_PRIVATE).getAbsolutePath();
            }
            return path;
        }
        return dir;
    }

    // ---- Friendly Description ----

    public final String describe(String path) {
        // A null or empty path yields the literal string "null".
        if (TextUtils.isEmpty(path)) return "null";

        synchronized (handleMap) {
            MmkvStorage match = findByMmapId(path);
            String resolved = (match != null)
                    ? match.rootPath
                    : this.rootDir;
            // With a match whose rootPath is "/d" for path "cfg", the result joins "/d", "(",
            // "cfg", ")". Without a match this.rootDir is used, and a null or identical root
            // returns path alone.
            if (resolved == null || resolved.equals(path)) return path;
            return StringFormatter.join(resolved, "(", path, ")");
        }
    }
}
