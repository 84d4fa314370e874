package unnamed;

import android.content.Context;

import androidx.collection.MutableScatterMap;

import com.tencent.mmkv.MMKV;

import java.io.File;

/**
 * Opens MMKV stores by id and directory, one handle per path for the life of the process. The
 * library is initialized on first use with the root directory "mmkv" under the app's files
 * folder; an id that failed to open is not tried again and gives null.
 */
public final class StorageRefs {
    public static final MutableScatterMap<String, MmkvWrapper> opened = new MutableScatterMap<>();
    public static final MutableScatterMap<String, Boolean> failed = new MutableScatterMap<>();
    public static volatile String rootDir;

    /** The default directory of the stores; initializes MMKV there on the first call. */
    public static String getRootDir(Context context) {
        if (rootDir == null) {
            synchronized (opened) {
                if (rootDir == null) {
                    String dir = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "mmkv";
                    MMKV.initialize(context.getApplicationContext(), dir);
                    rootDir = dir;
                }
            }
        }
        return rootDir;
    }

    /**
     * Mode 1 is single-process, 2 multi-process. A null dir means the default root of the
     * running application.
     */
    public static MmkvWrapper create(int mode, String id, String dir) {
        synchronized (opened) {
            if (dir == null && rootDir == null) {
                BaseApplication app = BaseApplication.getInstance();
                if (app != null) {
                    getRootDir(app);
                }
            }
            String path = (dir != null ? dir : rootDir) + File.separator + id;
            MmkvWrapper cached = opened.get(path);
            if (cached != null) {
                return cached;
            }
            if (failed.containsKey(path)) {
                return null;
            }
            try {
                MMKV mmkv = MMKV.mmkvWithID(id, mode, null, dir);
                MmkvWrapper wrapper = new MmkvWrapper(mmkv, id, dir != null ? dir : rootDir);
                opened.put(path, wrapper);
                return wrapper;
            } catch (Throwable e) {
                failed.put(path, Boolean.TRUE);
                android.util.Log.e("StorageRefs", "Failed to create mmkv for " + id, e);
                return null;
            }
        }
    }
}
