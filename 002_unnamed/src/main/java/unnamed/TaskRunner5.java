/*
 * Background task whose byte kind picks one start-up job: running StartupHooks, registering a
 * lifecycle hook, showing a toast, detecting an app version change, reading a stored value, or
 * appending the current time to a capped history. Kinds 1 and 2 swallow every Throwable, so a
 * failure there leaves no trace; the other kinds let exceptions escape from execute.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public final class TaskRunner5 extends BaseTask2 {

    public final byte kind;

    public TaskRunner5(byte b) {
        super();
        this.kind = b;
    }

    public TaskRunner5(Object o, byte b) {
        super();
        this.kind = b;
        int i = 338891581 - 6;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                StartupHooks.instance.run();
                return;
            case 1:
                try {
                    MainApp app = MainApp.instance;
                    Logger6.getApp().register(new LifecycleHook((byte) 0));
                    // Reached only when registration did not throw, so started is not set here
                    // after a failure.
                    MainApp.started.set(true);
                } catch (Throwable e) {
                }
                return;
            case 2:
                try {
                    MainApp app = MainApp.instance;
                    MainApp context = Logger6.getApp();
                    if (Callbacks2.canShowToast(context)) {
                        AtomicInteger counter = Counters.counter;
                        // Shown only when canShowToast allows; the string resource is formatted
                        // with the app's label, and duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context,
                                context.getString(2131886310, context.getApplicationInfo().loadLabel(PackageHelper.packageManager(context)).toString()), 1)
                                .show();
                    }
                } catch (Throwable e) {
                }
                return;
            case 3: {
                MainApp app = MainApp.instance;
                MainApp context = Logger6.getApp();
                String packageName = context.getPackageName();
                PackageInfo info = PackageHelper.getPackageInfo(PackageHelper.packageManager(context), packageName, PackageHelper.infoFlags);
                long versionCode;
                // Missing package info counts as version 0.
                if (info != null) {
                    versionCode = VersionCompat.longVersionCode(info);
                } else {
                    versionCode = 0L;
                }
                KeyValueStore store = PrefStores.instance.get("_Analytics");
                long storedVersion = store.getLong("");
                // A stored long of 0 falls back to a stored int; when that value differs from the
                // current code, e.g. nothing stored (0) and code 42, the new code is saved, an
                // entry removed and both upgrade handlers run.
                if ((storedVersion == 0L ? store.getInt(0, "") : storedVersion) != versionCode) {
                    StoreEditor editor = new StoreEditor(store);
                    editor.putLong(versionCode, "");
                    editor.remove("");
                    editor.commit(true);
                    PackageHelper.onUpgrade(context);
                    UpgradeHandler.onUpgrade(context);
                }
                return;
            }
            case 4:
                PrefStores.instance.get("1").getLong("");
                return;
            default: {
                SlotHolder slotHolder = ConstantsHolder.DEFAULT;
                long currentTimeMillis = System.currentTimeMillis();
                // The read, append and write run under slotHolder's lock; a null primary store
                // skips the update entirely.
                synchronized (slotHolder) {
                    KeyValueStore store = (SharedPrefStore) slotHolder.primary;
                    if (store != null) {
                        ArrayList list = new ArrayList<>();
                        store.readList("", list);
                        list.add(Long.valueOf(currentTimeMillis));
                        // keep only the 24 most recent timestamps
                        if (list.size() > 24) {
                            // One oldest entry is dropped per call: 24 stored plus the new one
                            // makes 25, trimmed back to 24.
                            list.remove(0);
                        }
                        SharedPrefStore prefStore = (SharedPrefStore) slotHolder.primary;
                        StoreEditor editor = new StoreEditor(prefStore);
                        editor.putJsonArray(new JSONArray(list), "");
                        editor.commit(true);
                    }
                }
                return;
            }
        }
    }
}
