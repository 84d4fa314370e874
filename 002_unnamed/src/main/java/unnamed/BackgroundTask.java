/*
 * Runs one of several app-level jobs, chosen by the byte given at construction, when execute() is
 * called. Kind 0 runs the startup hook. Kind 1 posts a scan event and then marks the application
 * as initialized. Kind 2 may show a toast. Kind 3 records a changed version code in the
 * "_Analytics" store. Kind 4 reads "t" from store "1". Any other kind appends a heartbeat
 * timestamp. Kinds 3, 4 and the heartbeat branch reach shared data only through StorageRegistry
 * and Heartbeats singletons.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class BackgroundTask extends AbstractCsdBase {
    /**
     * Values 0 to 4 each have their own branch; every other value takes the heartbeat branch.
     */
    public final byte kind;

    public BackgroundTask(byte k) {
        this.kind = k;
    }

    /**
     * The first argument is ignored, so this builds the same task as the one-argument constructor.
     */
    public BackgroundTask(Object unused, byte k) {
        this.kind = k;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                StartupHook.instance.run();
                break;
            }
            case 1: {
                try {
                    final BaseApplication appWnd = BaseApplication.instance;
                    EncoderBase.getApp().post(new ScanEvent((byte) 0));
                    // The flag is set only if post returns normally; a throw skips it and is
                    // swallowed by the catch below.
                    BaseApplication.initialized.set(true);
                } catch (Throwable t) {
                }
                break;
            }
            case 2: {
                try {
                    final BaseApplication appWnd = BaseApplication.instance;
                    BaseApplication context = EncoderBase.getApp();
                    // The toast appears only when isEnabled holds; its text is a string resource
                    // formatted with the app label.
                    if (AppUtils5.isEnabled(context)) {
                        final AtomicInteger applied = Counters.counter;
                        final CharSequence label = context.getApplicationInfo().loadLabel(PackageHelper2.getPackageManager(context));
                        final String message = context.getString(2131886310, label.toString());
                        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                        toast.show();
                    }
                } catch (Throwable t) {
                }
                break;
            }
            case 3: {
                final BaseApplication appWnd = BaseApplication.instance;
                final BaseApplication context = EncoderBase.getApp();
                final String pkgName = context.getPackageName();
                // A null PackageInfo counts as version code 0.
                final PackageInfo pkgInfo = PackageHelper2.getPackageInfo(PackageHelper2.getPackageManager(context), pkgName, PackageHelper2.defaultFlags);
                long newAppVer;
                if (pkgInfo != null) {
                    newAppVer = PackageUtils.getVersionCode(pkgInfo);
                } else {
                    newAppVer = 0L;
                }

                final String newKey = "lvc2";
                final String prefName = "_Analytics";
                final KeyValueStore prefDb = StorageRegistry.instance.open(prefName);
                long oldAppVer = prefDb.getLong(newKey);

                // fall back to the older key when the new one is not stored yet
                if (oldAppVer == 0) {
                    final String oldKey = "lvc";
                    // The legacy value is an int read with default 0 and widened to long.
                    oldAppVer = prefDb.getInt(0, oldKey);
                }

                // Example: stored 41, installed 42, so lvc2 becomes 42, "lvc" is removed, and
                // reset and refresh run. Equal values write nothing, as when both are 0.
                if (oldAppVer != newAppVer) {
                    final StatsEditor editor = new StatsEditor(prefDb);
                    editor.putLong(newAppVer, newKey);
                    editor.remove("lvc");
                    editor.save(true);

                    PackageHelper2.reset(context);
                    ToastHelper.refresh(context);
                }
                break;
            }
            case 4: {
                final String prefName = "1";
                final StorageRegistry storage = StorageRegistry.instance;
                final KeyValueStore pref = storage.open(prefName);
                pref.getLong("t");
                break;
            }
            default: {
                HeartbeatState manager = Heartbeats.instance;
                long ts = System.currentTimeMillis();
                // Locking the manager keeps concurrent heartbeats from interleaving the read,
                // append and write of the list.
                synchronized (manager) {
                    KeyValueStore store = (CacheJsonStore) manager.store;
                    // Without a store, no heartbeat is recorded.
                    if (store != null) {
                        ArrayList timestamps = new ArrayList();
                        store.getLongList("ihb", timestamps);

                        timestamps.add(Long.valueOf(ts));
                        // Only one entry is added per call, so the list never exceeds 24. Example:
                        // 24 stored, 25 after the add, back to 24.
                        if (timestamps.size() > 24) {
                            timestamps.remove(0); // more than 24 entries: drop the oldest
                        }
                        // The whole list is written back as a JSON array under the same key.
                        StatsEditor edit = new StatsEditor((CacheJsonStore) manager.store);
                        edit.putJsonArray(new JSONArray(timestamps), "ihb");
                        edit.save(true);
                    }
                }
                break;
            }
        }
    }
}
