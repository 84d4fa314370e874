package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

/**
 * State of the colour preferences of a preference screen.
 */
public final class PreferenceStates {

    /**
     * Looks after the "bl_color_contrast" preference: below Android 14 there is no contrast
     * setting, and the preference is handed to remover to be taken off the screen. Otherwise it
     * is enabled only while "sys_colors" is off, and follows that switch through a listener on
     * the screen's preferences until the activity is destroyed (see PreferenceListenerObserver).
     */
    public static final class PrefHost {
        public final FragmentActivity activity;
        public Preference preference;
        public SharedPreferences preferences;
        public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
        public boolean registered;

        public PrefHost(FragmentActivity activity, PreferenceManager mgr, Transform remover) {
            this.activity = activity;
            final Preference pref = mgr.findPreference("bl_color_contrast");
            if (null == pref) {
                return;
            }
            if (!DeviceChecks.isAtLeastAndroid14()) {
                remover.apply(pref);
                return;
            }
            preference = pref;
            preferences = mgr.getSharedPreferences();
            if (null != preferences) {
                pref.setEnabled(!PrefWnd.isSysColorsEnabled(activity));
                preferenceListener = new SystemColorsPrefListener(this);
                preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
                registered = true;
            }
        }
    }
}
