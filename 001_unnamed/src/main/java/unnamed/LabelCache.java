package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * App labels by package name, kept in memory for the life of the process. AppInfo creates the one
 * instance lazily and fills it as labels are loaded.
 */
public final class LabelCache {
    public static volatile LabelCache instance;

    public final Context context;
    public final Map<String, String> labels = new HashMap<>();

    public LabelCache(Context context) {
        this.context = context;
    }

    public synchronized String get(String packageName) {
        return labels.get(packageName);
    }

    public synchronized void put(String packageName, String label) {
        labels.put(packageName, label);
    }
}
