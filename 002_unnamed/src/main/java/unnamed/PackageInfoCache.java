/*
 * Wraps a PackageManager and declares process-wide state shared by all instances: a lock object,
 * an insertion-ordered map, and a lazily created value whose provider is a kind-5
 * DefaultValueProvider.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.LinkedHashMap;

public final class PackageInfoCache {

    public final PackageManager packageManager;

    public static final Object lock = new Object();

    public static final LinkedHashMap cache = new LinkedHashMap();

    public static final SynchronizedLazy sharedCache;

    static {
        DefaultValueProvider provider = new DefaultValueProvider((byte) 5);
        sharedCache = new SynchronizedLazy(provider);
    }

    public PackageInfoCache(PackageManager manager) {
        this.packageManager = manager;
    }

}
