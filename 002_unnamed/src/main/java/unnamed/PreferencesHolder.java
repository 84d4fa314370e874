/*
 * Immutable pairing of a SharedPreferences instance with a set of keys, both stored exactly as
 * passed in.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferencesHolder {
    public final SharedPreferences preferences;
    public final Set keys;

    public PreferencesHolder(SharedPreferences preferences, Set keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
