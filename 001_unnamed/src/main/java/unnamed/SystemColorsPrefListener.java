/*
 * Keeps the host's preference disabled while the sys_colors setting is on, and enabled while it is
 * off.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

public final class SystemColorsPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStates.PrefHost host;

    public SystemColorsPrefListener(PreferenceStates.PrefHost dynamicPrefs) {
        this.host = dynamicPrefs;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only an exact, case-sensitive match reacts; other keys and a null key are ignored.
        if (kotlin.text.StringsKt.equals(key, "sys_colors", false)) {
            boolean sysColors = sharedPreferences.getBoolean(key, false);
            Preference preference = host.preference;
            // If the host has no preference yet, the change is not applied.
            if (preference != null) {
                preference.setEnabled(!sysColors);
            }
        }
    }
}
