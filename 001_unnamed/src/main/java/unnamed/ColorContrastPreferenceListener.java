/*
 * Change handler for a color-contrast list preference. It reads the stored bl_color_contrast value
 * and launches a contrast-change coroutine on the activity's lifecycle scope only when the new
 * value differs from it. It then applies the value to the list. Returning true lets the preference
 * framework accept and persist the change.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorContrastPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsScreens.PrefHost owner;
    public final FragmentActivity activity;
    public final ListPreference preference;

    public ColorContrastPreferenceListener(SettingsScreens.PrefHost prefhost, FragmentActivity fragmentactivity, ListPreference listpreference) {
        owner = prefhost;
        activity = fragmentactivity;
        preference = listpreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        String value = (String) obj;
        SettingsScreens.PrefHost host = owner;
        SharedPreferences prefs = host.prefs;
        // Falls back to system_default when there are no prefs or no stored string, so a first
        // change away from the default still launches the task.
        String current = "system_default";
        if (prefs != null) {
            String string = prefs.getString("bl_color_contrast", "system_default");
            if (string != null) {
                current = string;
            }
        }
        if (!current.equals(value)) {
            // Bound to the activity's lifecycle scope, so the task is cancelled if that lifecycle
            // is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainDispatcher, CoroutineStart.DEFAULT, new ContrastChangeTask(host, null));
        }
        SettingsScreens.PrefHost.applyValue(preference, value);
        return true;
    }
}
