/*
 * Opens and caches MMKV-backed storages keyed by a path built from id and directory, with static
 * state guarded by the instanceCache lock. open returns a cached instance, refuses paths flagged
 * as failed, and otherwise builds one through the MmkvHolder singleton, records failure in
 * flagStore, caches successes and reports failures. displayName and findByMmapId look instances up
 * by MMKV id rather than by path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;

public final class MmkvManager {
    public static String rootDir;
    public static boolean loadedLibrary;
    /**
     * Maps resolved path to MmkvStorage and serves as the lock for open, getRootDir, collect and
     * displayName.
     */
    public static final ReadOnlyCollection2 instanceCache = new ReadOnlyCollection2(null);
    /**
     * Per-path int flags; open ORs bit 1 into a path's flags whenever creation yields no storage.
     */
    public static final FlagSettings flagStore = new FlagSettings(null);
    public boolean inited;
    public String defaultName;
    public String defaultPath;

    public static MmkvStorage open(String mmapId, int mode, String dir) {
        synchronized (instanceCache) {
            String path = MmkvManager.resolvePath(mmapId, dir);
            MmkvStorage cached = (MmkvStorage) instanceCache.get(path);
            if (cached != null) {
                return cached;
            }
            // bit 1 marks an id that already failed to open
            if ((flagStore.getFlags(0, path) & 1) == 1) {
                return null;
            }
            MmkvManager mmkvManager = null;
            Throwable failure;
            try {
                mmkvManager = MmkvHolder.storage;
                MmkvStorage mmkvStorage;
                if (mmkvManager.inited) {
                    mmkvManager.defaultName = mmapId;
                    mmkvManager.defaultPath = dir;
                    try {
                        MMKV mmkv = MMKV.mmkvWithID(mmapId, mode, null, dir);
                        if (dir == null) {
                            BaseApplication app = BaseApplication.CURRENT;
                            dir = MmkvManager.getRootDir(Logger6.getAppContext());
                        }
                        mmkvStorage = new MmkvStorage(mmkv, mmapId, dir);
                    } catch (Exception e) {
                        mmkvStorage = null;
                    }
                } else {
                    mmkvStorage = null;
                }
                int failed = mmkvStorage != null ? 0 : 1;
                FlagSettings flagSettings = flagStore;
                // The bit is only ORed in, so a path that failed once is turned away by the flag
                // check on later calls.
                flagSettings.setFlags(flagSettings.getFlags(0, path) | failed, path);
                if (mmkvStorage != null) {
                    instanceCache.put(path, mmkvStorage);
                    return mmkvStorage;
                }
                failure = null;
            } catch (Throwable th) {
                // A Throwable thrown before the flag update leaves the path unflagged, so a later
                // call tries again.
                failure = th;
            }
            StringBuilder sb = new StringBuilder("Failed to create mmkv for ");
            sb.append(mmapId);
            sb.append(", load .so ");
            sb.append(mmkvManager != null && mmkvManager.inited ? "" : "fail");
            sb.append(", app created=");
            BaseApplication app = BaseApplication.CURRENT;
            sb.append(Logger6.isAppCreated());
            // Reports the caught Throwable if any, else a new Exception with the built message,
            // whose load part reads fail when the singleton was missing or not inited.
            Logger6.report(null, failure == null ? new Exception(sb.toString()) : failure);
            return null;
        }
    }

    /**
     * Keys by id alone when dir is null or equals the root dir, else by dir/id: for id cfg, dir D
     * gives D/cfg, so null and the root dir share one key.
     */
    public static String resolvePath(String mmapId, String dir) {
        String str;
        if (dir != null) {
            BaseApplication app = BaseApplication.CURRENT;
            if (!dir.equals(getRootDir(Logger6.getAppContext()))) {
                str = StringFormatter.join(dir, "/", mmapId);
                return str;
            }
        }
        str = mmapId;
        return str;
    }

    /**
     * The first call stores the absolute path from context.getDir in rootDir; later calls return
     * it and ignore context.
     */
    public static String getRootDir(Context context) {
        String str = rootDir;
        if (str != null) {
            return str;
        }
        String absolutePath;
        synchronized (instanceCache) {
            absolutePath = context.getDir("", 0).getAbsolutePath();
            rootDir = absolutePath;
        }
        return absolutePath;
    }

    /**
     * Walks flagStore with an InstanceCollector for level and returns null, not an empty list,
     * when flagStore is empty or nothing was collected.
     */
    public static ArrayList collect(int level) {
        ArrayList arrayList;
        synchronized (instanceCache) {
            arrayList = null;
            if (flagStore.count != 0) {
                ArrayList arrayList2 = new ArrayList();
                flagStore.visit(new InstanceCollector(level, arrayList2));
                if (!arrayList2.isEmpty()) {
                    arrayList = arrayList2;
                }
            }
        }
        return arrayList;
    }

    public static MmkvStorage findByMmapId(String mmapId) {
        // Linear scan comparing each cached storage's own MMKV mmapID, so the first match in
        // iteration order wins; displayName calls it under the instanceCache lock.
        for (MmkvStorage mmkvStorage : (Collection<MmkvStorage>) ((ReadOnlyMap2) instanceCache.getBackingMap()).getValuesView()) {
            if (mmkvStorage.mmkv.mmapID().equals(mmapId)) {
                return mmkvStorage;
            }
        }
        return null;
    }

    /**
     * Returns the string null for an empty or null id; otherwise uses the found storage's name, or
     * defaultName when none matches, giving the id alone or name(id), e.g. settings(s1).
     */
    public final String displayName(String mmapId) {
        String valueOf;
        if (TextUtils.isEmpty(mmapId)) {
            return "null";
        }
        synchronized (instanceCache) {
            MmkvStorage findByMmapId = findByMmapId(mmapId);
            if (findByMmapId != null) {
                valueOf = findByMmapId.name;
            } else {
                valueOf = this.defaultName;
            }
        }
        if (valueOf == null || valueOf.equals(mmapId)) {
            return mmapId;
        }
        return MathUtils.concat(valueOf, "(", mmapId, ")");
    }
}
