/*
 * Keeps a set of package names, loaded in the static initializer from the store opened as
 * "ClearCacheIgnoredApps" and written back whole by persistPrefs. The initializer seeds system
 * packages on first run and adds later groups once each, guarded by boolean flags. After
 * initialization, each method reads or writes the set under LOCK. Every change made by
 * updateIgnoredApp or setIgnoredApps saves the set, all flags and a timestamp.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;

public abstract class PrefsStore {
    /**
     * Shared mutable set of ignored package names. The initializer adds to it through a CacheSet
     * cast, so the factory's set must be of that type.
     */
    public static final Set IGNORED_APPS = CollectionFactory.get().newSet();
    public static final Object LOCK = new Object();
    public static final AdCache PREFS;
    static {
        Random random = AppContext.RANDOM;
        AppConfig.obtainDefaultInstance();
        PREFS = AdCacheRegistry.INSTANCE.open("ClearCacheIgnoredApps");
        PREFS.loadSet("ignored_apps", IGNORED_APPS);
        // Set by any block below that adds packages, so a single save at the end covers all of
        // them.
        boolean v4_23 = false;
        // persistPrefs writes the current time to "t", so a zero value marks a store that was
        // never saved, and the base system packages are seeded.
        if (PREFS.getLong("t") == 0) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.gms");
            ((CacheSet) IGNORED_APPS).add("com.google.android.instantapps.supervisor");
            ((CacheSet) IGNORED_APPS).add("com.android.systemui");
            ((CacheSet) IGNORED_APPS).add("com.android.settings");
            v4_23 = true;
        }
        // Each flag stays false until persistPrefs sets all of them to true, so each group is
        // added once. Removing one of these packages later therefore sticks, because its block
        // does not run again.
        if (false == PREFS.getBoolean("v4_23", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.networkstack");
            ((CacheSet) IGNORED_APPS).add("com.google.android.networkstack.permissionconfig");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v4_29", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.captiveportallogin");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v4_53", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.providers.media.module");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v4_60", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.rkpdapp");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v4_81", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.photopicker");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v4_83", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.permissioncontroller");
            v4_23 = true;
        }
        if (false == PREFS.getBoolean("v5_04", false)) {
            ((CacheSet) IGNORED_APPS).add("com.google.android.healthconnect.controller");
            ((CacheSet) IGNORED_APPS).add("com.google.android.adservices.api");
            ((CacheSet) IGNORED_APPS).add("com.google.android.cellbroadcastservice");
            v4_23 = true;
        }

        if (v4_23) {
            persistPrefs();
        }
    }

    /**
     * Rewrites the whole set as a JSON array, sets every version flag to true and stamps "t". All
     * of this runs under LOCK, so no update interleaves with the write.
     */
    public static void persistPrefs() {
        synchronized (LOCK) {
            final AdCache prefs = PREFS;
            prefs.getClass();
            final AdTimestamp editor = new AdTimestamp(prefs);
            editor.putJsonArray(new JSONArray((Collection) IGNORED_APPS), "ignored_apps");
            editor.putBoolean("v4_23", true);
            editor.putBoolean("v4_29", true);
            editor.putBoolean("v4_53", true);
            editor.putBoolean("v4_60", true);
            editor.putBoolean("v4_81", true);
            editor.putBoolean("v4_83", true);
            editor.putBoolean("v5_04", true);
            editor.putLong(System.currentTimeMillis(), "t");
            editor.commit(true);
        }
    }

    public static boolean updateIgnoredApp(final String packageName, final boolean ignore) {
        final boolean isChanged;
        synchronized (LOCK) {
            // add and remove report whether the set changed, so repeating the same request writes
            // nothing; for example, ignoring an already ignored package returns false.
            final boolean add = !ignore ? IGNORED_APPS.remove(packageName) : IGNORED_APPS.add(packageName);
            if (isChanged = add) {
                persistPrefs();
            }
        }
        return isChanged;
    }

    public final static boolean isIgnored(final String s) {
        synchronized (LOCK) {
            return IGNORED_APPS.contains(s);
        }
    }

    public static final Collection getIgnoredApps() {
        synchronized (LOCK) {
            // An empty set yields null rather than an empty list, so callers must check for null,
            // as countInstalledIgnoredApps does.
            return (IGNORED_APPS.size() == 0) ? null : (Collection) CollectionUtils.toList(IGNORED_APPS);
        }
    }

    public final static void setIgnoredApps(final Collection collection) {
        synchronized (LOCK) {
            // Nothing is written only when both the set and the new collection are empty.
            // Otherwise the set is replaced and saved, even if its contents end up the same.
            if (IGNORED_APPS.isEmpty() && collection.isEmpty()) {
                return;
            }
            IGNORED_APPS.clear();
            if (false == collection.isEmpty()) {
                IGNORED_APPS.addAll(collection);
            }
            persistPrefs();
        }
    }

    /**
     * Reads the list under LOCK through getIgnoredApps, then queries the package manager without
     * the lock. A package counts only when getApplicationInfo finds it and
     * AppInfoCache.getPackageInfo returns false.
     */
    public static final int countInstalledIgnoredApps(final Context context) {
        final Collection ignoredApps = getIgnoredApps();
        int n = 0;
        if (ignoredApps != null) {
            final PackageManager packageManager = PackageHelper2.getPackageManager(context);
            if (packageManager != null) {
                for (final String s : (Collection<String>) ignoredApps) {
                    if (PackageHelper2.getApplicationInfo(packageManager, s, 0L) != null) {
                        LinkedHashMap cache = PackageCache.ENTRIES;
                        if (!AppInfoCache.getPackageInfo(packageManager, s)) {
                            ++n;
                        }
                    }
                }
            }
        }
        return n;
    }
}
