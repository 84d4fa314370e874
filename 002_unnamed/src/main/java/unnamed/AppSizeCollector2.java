/*
 * Extends LargeCacheScanner so that a package size scan persists its results in a PrefixedStore,
 * both per package and as running totals. startScan opens a PreferenceEditor and loads baseline
 * totals, and addPackageSize and onPackageScanned stage per-package entries in that editor.
 * Exactly one of writeReport or finish, whichever wins the running flag, then commits the editor
 * and wakes threads waiting on PackageSizeCalculator2.running. keyBuilder is both the shared key
 * buffer and the lock that guards editor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AppSizeCollector2 extends LargeCacheScanner {
    public long internalCodeSize;
    public long externalCacheBitCodeSize;
    /**
     * True when startScan got a null or empty set, so every package counts and totals start from
     * zero instead of stored values.
     */
    public boolean noPackages;
    public long codeSize2;
    public PreferenceEditor editor;
    public long cacheBitCodeSize;
    public KeySet packages;
    public long externalCodeSize;
    public long internalCacheBitCodeSize;
    /**
     * Set by whichever of writeReport or finish runs first, so only one of them commits; once it
     * is set, per-package callbacks stop writing.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean finished2 = new AtomicBoolean(false);
    public final StringBuilder keyBuilder = new StringBuilder(256);
    public final PrefixedStore prefs;

    public AppSizeCollector2(Context context) {
        super(context, false, null);
        this.prefs = PackageSizeCalculator2.getAppManager(context);
    }

    @Override
    public final boolean startScan(Set set) {
        if (scanned) {
            return false;
        } else {
            running.set(false);
            finished2.set(false);
            packages = (set != null && !((KeySet) set).isEmpty()) ? new KeySet(set) : null;
            noPackages = (packages == null);

            // The editor is created under the keyBuilder lock because every other method reads and
            // clears editor under that same lock.
            synchronized (keyBuilder) {
                PreferenceEditor prefsEditor = new PreferenceEditor(prefs);
                this.editor = prefsEditor;
            }

            Defaults13.record(context, 1, true);

            // A full scan rebuilds totals from zero. A partial scan starts from the stored cs,
            // ics, ecs, cbitcs, icbitcs and ecbitcs values, so writeReport adds the new sizes to
            // them.
            if (noPackages) {
                codeSize2 = 0L;
                internalCodeSize = 0L;
                externalCodeSize = 0L;
                cacheBitCodeSize = 0L;
                internalCacheBitCodeSize = 0L;
                externalCacheBitCodeSize = 0L;
            } else {
                codeSize2 = prefs.getLong("cs");
                internalCodeSize = prefs.getLong("ics");
                externalCodeSize = prefs.getLong("ecs");
                cacheBitCodeSize = prefs.getLong("cbitcs");
                internalCacheBitCodeSize = prefs.getLong("icbitcs");
                externalCacheBitCodeSize = prefs.getLong("ecbitcs");
            }

            return super.startScan(set);
        }
    }

    @Override
    public final void writeReport(long codeNow, long internalCodeNow, long externalCodeNow, long cacheBitNow,
                                  long internalCacheBitNow, long externalCacheBitNow) {
        // Only the first caller of writeReport or finish gets past this check; later calls return
        // at once without writing.
        if (running.compareAndSet(false, true)) {
            try {
                super.writeReport(codeNow, internalCodeNow, externalCodeNow, cacheBitNow, internalCacheBitNow, externalCacheBitNow);
                PackageSizeCalculator2.waitForBackReading(context);

                synchronized (keyBuilder) {
                    if (editor != null) {
                        // With at least one item, totals are written. Otherwise only a partial
                        // scan's dt_ markers are cleared, and the stored totals stay as they were.
                        if (itemCount > 0) {
                            if (noPackages) {
                                editor.markDirty();
                            } else if (packages != null) {
                                KeyIterator iterator = new KeyIterator(packages);

                                while (iterator.hasNext()) {
                                    String pkgName = (String) iterator.next();
                                    keyBuilder.setLength(0);
                                    keyBuilder.append("dt_").append(pkgName);
                                    editor.remove(keyBuilder.toString());
                                }
                            }

                            editor.putLong(System.currentTimeMillis(), "ut");
                            // Each total is the scan's value plus the baseline from startScan. For
                            // example, a stored cs of 1000 with codeNow 250 writes 1250, while a
                            // full scan's zero baseline writes 250.
                            editor.putLong(codeNow + codeSize2, "cs");
                            editor.putLong(internalCodeNow + internalCodeSize, "ics");
                            editor.putLong(externalCodeNow + externalCodeSize, "ecs");
                            editor.putLong(cacheBitCodeSize + cacheBitNow, "cbitcs");
                            editor.putLong(internalCacheBitNow + internalCacheBitCodeSize, "icbitcs");
                            editor.putLong(externalCacheBitNow + externalCacheBitCodeSize, "ecbitcs");
                        } else if (!noPackages && packages != null) {
                            KeyIterator iterator = new KeyIterator(packages);

                            while (iterator.hasNext()) {
                                String pkgName = (String) iterator.next();
                                keyBuilder.setLength(0);
                                keyBuilder.append("dt_").append(pkgName);
                                editor.remove(keyBuilder.toString());
                            }
                        }

                        editor.commit(true);
                    }

                    // Clearing editor makes later addPackageSize and onPackageScanned calls return
                    // without writing.
                    editor = null;
                }
            } finally {
                // Runs even if writing throws, so finished2 is always set and waiters on
                // PackageSizeCalculator2.running are always woken.
                Defaults13.record(context, 2, true);
                PackageSizeCalculator2.schedulePendingDirty(context);

                synchronized (PackageSizeCalculator2.running) {
                    finished2.set(true);
                    PackageSizeCalculator2.running.notifyAll();
                }

            }

        }
    }

    @Override
    public final void addPackageSize(String packageName, PackageStats stats, long codeNow, long dataNow,
                                     long cacheNow, long externalNow) {
        super.addPackageSize(packageName, stats, codeNow, dataNow, cacheNow, externalNow);
        if (!TextUtils.isEmpty(packageName)) {
            // Checked before the lock and again inside it, because writeReport or finish may take
            // over between the two checks; the first check avoids locking once the commit has
            // begun.
            if (running.get()) return;
            synchronized (keyBuilder) {
                if (running.get() || editor == null) return;

                if (!noPackages) {
                    keyBuilder.setLength(0);
                    keyBuilder.append("dt_").append(packageName);
                    // In a partial scan, receiving a size for a package clears that package's dt_
                    // marker.
                    editor.remove(keyBuilder.toString());
                }

                // Stats are stored as JSON under nps_ plus the package name; a null JSON result
                // stores nothing.
                JSONObject json = PackageSizeCalculator2.toJson(stats);
                if (json != null) {
                    keyBuilder.setLength(0);
                    keyBuilder.append("nps_").append(packageName);
                    editor.putRaw(json, keyBuilder.toString());
                }

                int current = observer.currentConfig;
                int total = pendingPackages != null ? pendingPackages.size() : 0;

                // Report progress on every second package and when finished
                if (current % 2 == 0 || current == total) {
                    // With a total of 5, reports go out at counts 2, 4 and 5. With no pending list
                    // the total is 0, so only even counts report.
                    StatusEvent.report(current, total);
                }
            }
        }
    }

    @Override
    public final void onPackageScanned(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            if (running.get()) return;
            synchronized (keyBuilder) {
                if (running.get() || editor == null) return;

                if (!noPackages) {
                    keyBuilder.setLength(0);
                    keyBuilder.append("dt_").append(packageName);
                    editor.remove(keyBuilder.toString());
                }

                int current = observer.currentConfig;
                int total = pendingPackages == null ? 0 : pendingPackages.size();

                if (current % 2 == 0 || current == total) {
                    StatusEvent.report(current, total);
                }
            }
        }
    }

    /**
     * Ends the scan without writing totals. It sets the inherited finished flag, clears the dt_
     * markers of a partial scan and commits whatever the editor has staged.
     */
    public final void finish() {
        if (running.compareAndSet(false, true)) {
            try {
                finished.set(true);
                synchronized (keyBuilder) {
                    // If no editor is open, a fresh one is committed so that the marker removal
                    // still reaches the store.
                    PreferenceEditor tempEditor = editor != null ? editor : new PreferenceEditor(prefs);
                    editor = null;

                    if (!noPackages && packages != null) {
                        KeyIterator iterator = new KeyIterator(packages);

                        while (iterator.hasNext()) {
                            String pkgName = (String) iterator.next();
                            keyBuilder.setLength(0);
                            keyBuilder.append("dt_").append(pkgName);
                            tempEditor.remove(keyBuilder.toString());
                        }
                    }

                    tempEditor.commit(true);
                }
            } finally {
                Defaults13.record(context, 2, true);
                PackageSizeCalculator2.schedulePendingDirty(context);

                synchronized (PackageSizeCalculator2.running) {
                    finished2.set(true);
                    PackageSizeCalculator2.running.notifyAll();
                }
            }

        }
    }
}
