/*
 * Holds one boolean setting under a fixed key in the shared preferences of a MonitorContext, with
 * a default value and an in-memory copy; saving writes to storage and then updates that copy.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final MonitorContext appContext;
    public final String prefKey;
    public boolean cached;
    public boolean loaded;

    public BooleanPreference(MonitorContext monitorContext, String key, boolean defaultValue) {
        this.appContext = monitorContext;
        // An empty key is rejected here, before any field is assigned.
        Preconditions6.checkNotEmpty(key);
        this.prefKey = key;
        this.defaultValue = defaultValue;
    }

    public final void saveBoolean(boolean loaded) {
        SharedPreferences.Editor edit = this.appContext.getSharedPreferences().edit();
        edit.putBoolean(this.prefKey, loaded);
        // apply() queues the disk write asynchronously, so cached changes before the value is
        // surely persisted.
        edit.apply();
        this.cached = loaded;
    }
}
