package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Roots of the external storage volumes that hold apps' data folders.
 */
public final class StorageDirs {
    /** The data root of the first mounted external volume, or null when there is none. */
    public static File getFirstDir(Context context) {
        final ArrayList<String> roots = StorageVolumeStats.ExternalStorageFinder.findExternalRoots(context);
        return roots.isEmpty() ? null : new File(roots.get(0));
    }
}
