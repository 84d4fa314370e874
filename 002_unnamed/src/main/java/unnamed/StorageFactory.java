/*
 * Builds PreferencesChecker instances for a named file. They share one static, insertion-ordered
 * name set, which is handed to a fresh DiffKeysFilter on each call.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

public abstract class StorageFactory {
    /**
     * Created empty and shared by every create call, so any names added to it affect all later
     * filters.
     */
    public static final LinkedHashSet<String> registeredNames;

    static {
        LinkedHashSet<String> set = new LinkedHashSet();
        int unused = 0xfffffffd ^ 0xf0c4cac5;
        registeredNames = set;
    }

    public static PreferencesChecker create(Context context, String fileName) {
        DiffKeysFilter diffKeys = new DiffKeysFilter(registeredNames, null, (byte)1);
        CoroutineTask2 onKeyChanged = new CoroutineTask2(3, null);
        // Despite its name, callback is the shared ObserverRegistry.registry set. It is passed
        // along with the per-call filter and task.
        LinkedHashSet<String> callback = ObserverRegistry.registry;
        return new PreferencesChecker(context, fileName, callback, diffKeys, onKeyChanged);
    }
}
