/*
 * Handles a boolean preference switch. It stores the negated new value under "usa" in the
 * "_Analytics" store and passes the new value itself to Analytics. It then hands the negated value
 * to both injected listeners, with the application instance as context.
 */
package unnamed;

import androidx.preference.Preference;

import com.lorsaza.gphone.acc.wnd.CrashlyticsConsentListener;
import com.lorsaza.gphone.acc.wnd.RemoteConfigSaver;

/**
 * Locally implements {@link Preference.OnPreferenceChangeListener}.
 */
public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
	public final CrashlyticsConsentListener settings;
	public final RemoteConfigSaver preferences;

	public PreferenceChangeHandler(CrashlyticsConsentListener settings, RemoteConfigSaver preferences) {
		this.settings = settings;
		this.preferences = preferences;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		CrashlyticsConsentListener appState = settings;
		RemoteConfigSaver dsp = preferences;
		BaseApplication app = BaseApplication.instance;
		BaseApplication context = BaseApplication.AppHolder.getInstance();
		// prevEnabled holds the new switch value and enabled holds its negation. Turning the
		// switch on gives prevEnabled true, which reaches Analytics, and enabled false, which is
		// stored and passed to both listeners.
		boolean prevEnabled = ThemeUtils.isTrue((Boolean) newValue);
		boolean enabled = !prevEnabled;
		NamedPrefsStore cm = CacheRegistry.Holder.INSTANCE.getStore("_Analytics");
		PrefsStore.Editor e = cm.new Editor();
		e.putBoolean("usa", enabled);
		e.apply(true);
		Analytics.setAnalyticsEnabled(context, prevEnabled);
		appState.invoke(context, enabled);
		dsp.invoke(context, enabled);
		// Returning true lets the Preference keep the new value.
		return true;
	}
}
