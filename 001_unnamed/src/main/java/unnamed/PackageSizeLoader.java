/*
 * Background loader that fills in storage sizes for apps whose recorded code size is negative.
 * collectPackages gathers those package names into pendingPackages. loadSizes then copies the
 * PackageStats of each package it can load into that package's AppInfo and drops the package from
 * the set. While AppStateChecker reports a restriction, loadSizes blocks on lock until a
 * SharedTokenLock event wakes it. A second, final pass follows CacheSizeTask.recalcDirtyPackages
 * for whatever is left.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;

import androidx.collection.MutableScatterSet;

import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.Set;

public final class PackageSizeLoader extends BackgroundLoader<Boolean> {
	public boolean sizesReady;
	public final Context context;
	public final AppCacheScanner cache;
	public final Set<String> pendingPackages;
	public final Object lock;

	public PackageSizeLoader(Context paramContext) {
		super(paramContext);
		this.result = null;
		paramContext.getPackageManager();
		this.context = paramContext.getApplicationContext();
		Random random = CoreApp.random;
		AppCacheScanner appCache = CoreApp.Companion.getInstance().appScope;
		this.cache = appCache != null ? appCache : null;
		// Iterating a synchronized set needs the set's own monitor, which applyCachedSizes and
		// failPending take.
		this.pendingPackages = Collections.synchronizedSet(new MutableScatterSet<String>().asMutableSet());
		this.lock = new Object();
	}

	public void onEvent(AppStateChecker.SharedStateLock event) {
	}

	public final void loadSizes(boolean finalAttempt) {
		this.applyCachedSizes();
		// If the cached pass leaves nothing pending, no wait is needed.
		if (this.pendingPackages.size() == 0) {
			LogFacade.isAllowed(this.context, "load pkg size: end");
			return;
		}
		LogFacade.isAllowed(this.context, "load pkg size: start wait, " + this.pendingPackages.size() + " apps");
		// Cleared so that the failPending call below does its work for this pass; failPending sets
		// it again.
		this.sizesReady = false;
		if (AppStateChecker.isRestrictedByPrefs(this.context, finalAttempt)) {
			EventBusHolder.bus.register(this);
			synchronized (this.lock) {
				// The condition is checked again after every wake-up, and an interrupt just loops
				// back to waiting, so only a lifted restriction ends the wait.
				while (AppStateChecker.isRestrictedByPrefs(this.context, finalAttempt)) {
					try {
						this.lock.wait();
					} catch (InterruptedException e) {
					}
				}
			}

			CacheSizeTask.setBackReadLocked(true);
			EventBusHolder.bus.unregister(this);
			LogFacade.isAllowed(this.context, "load pkg size: stop wait");
		}

		// On a non-final attempt, failPending leaves the unresolved packages pending so that
		// collectPackages can retry them; on the final attempt it logs them and clears the set.
		if (!this.sizesReady) {
			this.failPending(finalAttempt);
		}

		CacheSizeTask.setBackReadLocked(false);
		LogFacade.isAllowed(this.context, "load pkg size: end");
	}

	public final void applyCachedSizes() {
		synchronized (this.pendingPackages) {
			CacheSizeTask.setBackReadLocked(true);
			int total = this.pendingPackages.size();
			ArrayList<String> loaded = new ArrayList<>();
			for (String packageName : this.pendingPackages) {
				PackageStats stats = CacheSizeTask.loadPackageStats(this.context, packageName);
				if (stats == null) {
					continue;
				}
				this.storeStats(stats);
				loaded.add(packageName);
			}

			// Example: with 5 pending packages and 3 stats found, the log reads "use cached size:
			// 3/5" and 2 packages stay pending.
			int loadedCount = loaded.size();
			if (loadedCount > 0) {
				this.pendingPackages.removeAll(loaded);
				LogFacade.isAllowed(this.context, "load pkg size: use cached size: " + loadedCount + "/" + total + " apps");
			}

			CacheSizeTask.setBackReadLocked(false);
		}
	}

	public final Boolean collectPackages() {
		Set<String> packages = this.pendingPackages;
		packages.clear();
		ConcurrentHashMap map = this.cache.packageMap;
		MutableScatterSet<String> unsized = new MutableScatterSet<>(map.size());
		for (AppInfo info : (Collection<AppInfo>) map.values()) {
			// Only apps whose size is still unknown
			if (info == null || info.codeSize >= 0L) {
				continue;
			}
			unsized.add(info.packageName);
		}
		packages.addAll(unsized.asSet());
		int size = packages.size();
		Context context = this.context;
		if (size == 0) {
			LogFacade.isAllowed(context, "load pkg size: no apps");
			return Boolean.TRUE;
		}
		this.loadSizes(false);
		int remaining = packages.size();
		if (remaining != 0) {
			LogFacade.isAllowed(context, "load pkg size: no app size for " + remaining + " apps, try again");
			CacheSizeTask.recalcDirtyPackages(context, packages);
			this.loadSizes(true);
		}

		// Returns TRUE in every case, including when some sizes could not be loaded.
		return Boolean.TRUE;
	}

	@Override
	public final Boolean loadInBackground() {
		return this.collectPackages();
	}

	public final void failPending(boolean finalAttempt) {
		// A second call in the same pass returns at once and leaves pendingPackages untouched.
		if (this.sizesReady) {
			return;
		}
		this.sizesReady = true;
		this.applyCachedSizes();
		if (finalAttempt) {
			synchronized (this.pendingPackages) {
				int size = this.pendingPackages.size();
				if (size > 0) {
					LogFacade.isAllowed(this.context, "load pkg size: failed to get app size for " + size + " apps");
					for (String packageName : this.pendingPackages) {
						LogFacade.isAllowed(this.context, packageName);
					}

					LogFacade.isAllowed(this.context, "load pkg size: failed to get app size end");
					this.pendingPackages.clear();
				}
			}
		}

		LogFacade.isAllowed(this.context, "load pkg size: ask to stop");
	}

	public final void storeStats(PackageStats paramPackageStats) {
		String pkgNameOfPid = paramPackageStats.packageName;
		long ts = paramPackageStats.codeSize;
		long ws = paramPackageStats.dataSize;
		long ps = paramPackageStats.cacheSize;
		// External code and OBB sizes are summed into externalCodeSize, and external data and
		// media sizes into externalDataSize.
		long whnd = paramPackageStats.externalCodeSize + paramPackageStats.externalObbSize;
		long cls = paramPackageStats.externalDataSize + paramPackageStats.externalMediaSize;
		long importance = paramPackageStats.externalCacheSize;
		AppInfo managed = this.cache.get(pkgNameOfPid);
		// Stats for a package that is not in the cache are dropped.
		if (managed != null) {
			managed.codeSize = ts;
			managed.dataSize = ws;
			managed.cacheSize = ps;
			managed.externalCodeSize = whnd;
			managed.externalDataSize = cls;
			managed.externalCacheSize = importance;
		}
	}

	public void onEvent(AppStateChecker.SharedTokenLock event) {
		// The wake-up is posted through MainThreadDispatcher. Its onHide takes lock and notifies
		// every waiter, so loadSizes checks the restriction again.
		MainThreadDispatcher.dispatch(new MainThreadDispatcher.Job() {
			@Override
			public final void onHide() {
				synchronized (PackageSizeLoader.this.lock) {
					PackageSizeLoader.this.lock.notifyAll();
				}
			}
		});
	}
}
