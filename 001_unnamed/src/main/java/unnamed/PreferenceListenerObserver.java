package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PreferenceListenerObserver implements DefaultLifecycleObserver {
	public final PreferenceStates.PrefHost host;

	public PreferenceListenerObserver(PreferenceStates.PrefHost host) {
		this.host = host;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void ػ(LifecycleOwner owner) {
	}

	/**
	 * This is the only callback with an effect. It unregisters the listener, and only when it was
	 * registered and preferences are set.
	 */
	@Override
	public void エ(LifecycleOwner owner) {
		PreferenceStates.PrefHost prefHost = host;
		if (prefHost.registered) {
			SharedPreferences prefs = prefHost.preferences;
			if (null != prefs) {
				prefs.unregisterOnSharedPreferenceChangeListener(prefHost.preferenceListener);
			}
		}
	}

	@Override
	public void 曫(LifecycleOwner owner) {
	}

	@Override
	public void 顪(LifecycleOwner owner) {
	}

	@Override
	public void 鬤(LifecycleOwner owner) {
	}
}
