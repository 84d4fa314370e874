package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.lorsaza.gphone.acc.free.R;

/**
 * The preference screen of a window. The window keeps one instance and calls initialize() from
 * onCreate; the preferences are shown by a PreferenceFragmentCompat in the window's
 * pref_container, which asks the window (a Host) for this instance. The subclass loads its XML
 * in onPrepareScreen() (whole tree or one page of it) and wires the preferences in
 * onCreatePreferences(); it listens while the window is started and refreshes its summaries on
 * every resume.
 */
public abstract class PrefBaseFragment {

    /** A window that shows a PrefBaseFragment. */
    public interface Host {
        PrefBaseFragment getPrefFragment();
    }

    /** The shown screen; root.current is the page's root preference, or null for the whole tree. */
    public static final class Screen {
        public final Root root = new Root();
        public PreferenceScreen screen;

        public static final class Root {
            public Preference current;
        }
    }

    public final AdBaseFragment host;
    public final Screen screen = new Screen();
    public ScreenFragment fragment;

    public PrefBaseFragment(AdBaseFragment host) {
        this.host = host;
    }

    /** Loads the XML and wires the preferences; the subclass calls setupPreferences() here. */
    public abstract void onPrepareScreen();

    public abstract void onCreatePreferences();

    public void onStartListening() {
    }

    public void onStopListening() {
    }

    public void refreshSummaries() {
    }

    /** Puts the preference fragment into the window, unless the window restored it already. */
    public final void initialize() {
        final FragmentManager frgMgr = host.getSupportFragmentManager();
        if (null == frgMgr.findFragmentById(R.id.pref_container)) {
            frgMgr.beginTransaction().replace(R.id.pref_container, new ScreenFragment()).commitNow();
        }
    }

    /**
     * Inflates the XML with the fragment's manager and shows the preference screen keyed rootKey,
     * or the whole tree for a null rootKey.
     */
    public final void setupPreferences(int xmlRes, String rootKey) {
        final PreferenceManager mgr = getPreferenceManager();
        PreferenceScreen all = mgr.inflateFromResource(getHostContext(), xmlRes, null);
        PreferenceScreen shown = all;
        screen.root.current = null;
        if (null != rootKey) {
            final Preference root = all.findPreference(rootKey);
            if (root instanceof PreferenceScreen) {
                shown = (PreferenceScreen) root;
            } else if (root instanceof PreferenceGroup) {
                // a category is shown on a screen of its own
                shown = mgr.createPreferenceScreen(getHostContext());
                root.getParent().removePreference(root);
                shown.addPreference(root);
            } else {
                throw new IllegalArgumentException("no preference group " + rootKey);
            }
            screen.root.current = root;
        }
        screen.screen = shown;
        fragment.setPreferenceScreen(shown);
    }

    public final PreferenceManager getPreferenceManager() {
        return fragment.getPreferenceManager();
    }

    public final Screen getPreferenceScreen() {
        return screen;
    }

    /** Takes the preference out of its group; a null preference is ignored. */
    public final void removePreference(Preference pref) {
        if (null == pref) {
            return;
        }
        final PreferenceGroup parent = pref.getParent();
        if (null != parent) {
            parent.removePreference(pref);
        }
    }

    public final FragmentActivity getHostActivity() {
        return host;
    }

    public final FragmentActivity getHostContext() {
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        return host;
    }

    /** Shows the host's preferences; it finds its PrefBaseFragment through the window, so it is recreated with it. */
    public static final class ScreenFragment extends PreferenceFragmentCompat {

        public PrefBaseFragment owner;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            owner = ((Host) requireActivity()).getPrefFragment();
            owner.fragment = this;
            owner.onPrepareScreen();
            owner.onCreatePreferences();
        }

        @Override
        public final void onStart() {
            super.onStart();
            owner.onStartListening();
        }

        @Override
        public final void onResume() {
            super.onResume();
            owner.refreshSummaries();
        }

        @Override
        public final void onStop() {
            owner.onStopListening();
            super.onStop();
        }
    }
}
