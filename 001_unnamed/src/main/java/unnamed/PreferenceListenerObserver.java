/*
 * Lifecycle observer that unregisters the host's shared-preference change listener when its owner
 * is destroyed; every other lifecycle callback does nothing.
 */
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
	public void onPause(LifecycleOwner owner) {
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
	}

	@Override
	public void onDestroy(LifecycleOwner owner) {
		PreferenceStates.PrefHost prefHost = host;
		// Unregisters only if the host marked the listener registered and still holds a
		// preferences object; null preferences are skipped quietly.
		if (prefHost.registered) {
			SharedPreferences prefs = prefHost.preferences;
			if (null != prefs) {
				prefs.unregisterOnSharedPreferenceChangeListener(prefHost.preferenceListener);
			}
		}
	}

	@Override
	public void onStop(LifecycleOwner owner) {
	}

	@Override
	public void onStart(LifecycleOwner owner) {
	}

	@Override
	public void onResume(LifecycleOwner owner) {
	}
}
