package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

/**
 * The app-group settings held in memory (read from the preferences once, when the class loads)
 * and the live data that tells the app-group lists that groups or packages changed.
 */
public final class AppRepository {
    public static final AppRepository INSTANCE = new AppRepository();
    public static final MutableLiveData<Boolean> groupsChanged = new MutableLiveData<>();
    public static final MutableLiveData<Object> packagesChanged = new MutableLiveData<>();
    public static final Pref<Boolean> showSystemApps;
    public static final Pref<Boolean> showNonOpenableApps;
    public static final Pref<Integer> sortSizeState;

    static {
        CoreApp app = CoreApp.Companion.getInstance();
        SharedPreferences prefs = PrefWnd.SettingsFragment.getPrefs(app);
        showSystemApps = new Pref<>(prefs.getBoolean("app_groups_wnd_show_sys_apps", true), packagesChanged);
        showNonOpenableApps = new Pref<>(prefs.getBoolean("app_groups_wnd_show_non_openable_apps", false), packagesChanged);
        sortSizeState = new Pref<>(PrefWnd.getSortSizeIndex(app), packagesChanged);
    }

    /** The stored sort index, 0 when none is held. */
    public static int currentChoice() {
        Integer choice = sortSizeState.get();
        return choice != null ? choice : 0;
    }
}
