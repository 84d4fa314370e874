/*
 * Keeps the process-wide set of ignored package names, loaded once from the ClearCacheIgnoredApps
 * store when the class initialises. Startup merges the persisted entries with built-in defaults,
 * adding each default group only while its flag is unset, and saves when anything was seeded.
 * Public accessors take the shared lock. Every change rewrites the whole set, all flags and a
 * timestamp through save.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterSetKt;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Collection;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;

public final class IgnoredAppsStore {
	public static final Set<String> ignoredApps;
	public static final Object lock = new Object();
	public static final NamedPrefsStore prefs;

	static {
		ignoredApps = ScatterSetKt.<String>mutableScatterSetOf().asMutableSet();
		Random random = CoreApp.random;
		// Reading CoreApp.random above runs CoreApp's one-time setup first.
		prefs = CacheRegistry.Holder.INSTANCE.getStore("ClearCacheIgnoredApps");
		final Set<String> ignoredApps = IgnoredAppsStore.ignoredApps;
		// Persisted names are read in first, so the defaults below are merged with the stored list
		// rather than replacing it.
		prefs.readStringList("ignored_apps", ignoredApps);
		boolean save = false;
		// Only save writes t, and it writes the current time, so a value of 0 means nothing has
		// been saved yet and the four core defaults are seeded.
		if (prefs.getLong("t") == 0) {
			save = true;
			ignoredApps.add("com.google.android.gms");
			ignoredApps.add("com.google.android.instantapps.supervisor");
			ignoredApps.add("com.android.systemui");
			ignoredApps.add("com.android.settings");
		}
		// Each flag guards one group of defaults, and save sets every flag to true. A group is
		// therefore added once, and a name removed afterwards is not re-added on the next start.
		if (!prefs.getBoolean("v4_23")) {
			save = true;
			ignoredApps.add("com.google.android.networkstack");
			ignoredApps.add("com.google.android.networkstack.permissionconfig");
		}
		if (!prefs.getBoolean("v4_29")) {
			save = true;
			ignoredApps.add("com.google.android.captiveportallogin");
		}
		if (!prefs.getBoolean("v4_53")) {
			save = true;
			ignoredApps.add("com.google.android.providers.media.module");
		}
		if (!prefs.getBoolean("v4_60")) {
			save = true;
			ignoredApps.add("com.google.android.rkpdapp");
		}
		if (!prefs.getBoolean("v4_81")) {
			save = true;
			ignoredApps.add("com.google.android.photopicker");
		}
		if (!prefs.getBoolean("v4_83")) {
			save = true;
			ignoredApps.add("com.google.android.permissioncontroller");
		}
		if (!prefs.getBoolean("v5_04")) {
			save = true;
			ignoredApps.add("com.google.android.healthconnect.controller");
			ignoredApps.add("com.google.android.adservices.api");
			ignoredApps.add("com.google.android.cellbroadcastservice");
		}
		// Saving only when something was seeded also records the flags.
		if (save) {
			save();
		}
	}
	/**
	 * Writes the set as a JSON array together with every flag and the timestamp. setIgnored and
	 * replaceAll already hold lock and re-enter it here, which works because Java monitors are
	 * reentrant.
	 */
	public static void save() {
		final Object lock = IgnoredAppsStore.lock;
		synchronized (lock) {
			final PrefsStore.Editor editor = prefs.new Editor();
			editor.putObject(new JSONArray(ignoredApps), "ignored_apps");
			editor.putBoolean("v4_23", true);
			editor.putBoolean("v4_29", true);
			editor.putBoolean("v4_53", true);
			editor.putBoolean("v4_60", true);
			editor.putBoolean("v4_81", true);
			editor.putBoolean("v4_83", true);
			editor.putBoolean("v5_04", true);
			editor.putLong(System.currentTimeMillis(), "t");
			editor.apply(true);
		}
	}
	/**
	 * Counts ignored names that getApplicationInfoOrNull finds but for which isInstalledPackage
	 * returns false. It returns 0 when the list is empty or no PackageManager is available.
	 */
	public static final int countInstalledIgnored(Context context) {
		final Collection<String> packageNames = IgnoredAppsStore.getIgnoredApps();
		int count = 0;
		if (packageNames != null) {
			final PackageManager packageManager = PackageUtils.packageManagerOf(context);
			if (packageManager != null) {
				for (String packageName : packageNames) {
					if (PackageUtils.getApplicationInfoOrNull(packageManager, packageName, 0L) != null) {
						MutableScatterMap<String, Boolean> cache = PackageChecker.cache;
						if (!PackageChecker.InstalledPackageCache.isInstalledPackage(packageManager, packageName)) {
							count++;
						}
					}
				}
			}
		}
		return count;
	}
	public static final boolean isIgnored(String packageName) {
		final Object lock = IgnoredAppsStore.lock;
		synchronized (lock) {
			return ignoredApps.contains(packageName);
		}
	}
	/**
	 * Returns true only when the set changed. For example, ignoring a name that is already ignored
	 * returns false and skips the save.
	 */
	public static final boolean setIgnored(String packageName, boolean ignored) {
		final Object lock = IgnoredAppsStore.lock;
		synchronized (lock) {
			boolean n;
			if (ignored) {
				n = ignoredApps.add(packageName);
			} else {
				n = ignoredApps.remove(packageName);
			}
			if (n) {
				save();
				return true;
			}
		}
		return false;
	}
	/**
	 * Replaces the set with newValue and saves; nothing is written when both the old and new
	 * contents are empty.
	 */
	public static final void replaceAll(Collection newValue) {
		final Object lock = IgnoredAppsStore.lock;
		synchronized (lock) {
			final Set<String> ignoredApps = IgnoredAppsStore.ignoredApps;
			if (ignoredApps.isEmpty() && newValue.isEmpty()) {
				return;
			}
			ignoredApps.clear();
			if (!newValue.isEmpty()) {
				ignoredApps.addAll(newValue);
			}
			save();
		}
	}
	/**
	 * Returns null for an empty set, otherwise a list copied under the lock, so callers can
	 * iterate it without holding lock or seeing later changes.
	 */
	public static final Collection<String> getIgnoredApps() {
		final Object lock = IgnoredAppsStore.lock;
		synchronized (lock) {
			Collection available = ignoredApps;
			if (available.size() == 0) {
				available = null;
			} else {
				available = kotlin.collections.CollectionsKt.toList(available);
			}
			return available;
		}
	}
}
