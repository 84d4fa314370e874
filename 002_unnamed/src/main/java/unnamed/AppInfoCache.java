/*
 * Each instance keeps its own PackageManager, while all instances share one static lock, one
 * insertion-ordered raw LinkedHashMap and one DataHolder built from Spec2 with 5.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.LinkedHashMap;

public final class AppInfoCache {

    public static final Object lock;
    public static final LinkedHashMap cache;
    public static final DataHolder limiter;
    public final PackageManager packageManager;

    public AppInfoCache(final PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    static {
        lock = new Object();
        cache = new LinkedHashMap<>();
        limiter = new DataHolder(new Spec2((byte)5));
    }
}
