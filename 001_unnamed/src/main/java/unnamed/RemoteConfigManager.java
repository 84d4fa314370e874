/*
 * Singleton that holds a Firebase Remote Config handle. It is built the first time
 * RemoteConfigLoader is touched, through the class-holder idiom. The static initializer asks for
 * the config of the default FirebaseApp. When the failure message says the app is not initialised,
 * it initialises the app manually and retries. Other failures are reported through
 * BaseApplication.AppHolder, and default settings are applied when a config was obtained.
 * getString returns null unless remoteConfig is set and initialized is true, and also when the
 * read throws.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class RemoteConfigManager
{
	public static final class RemoteConfigLoader {
		public static final RemoteConfigManager INSTANCE;
		static {
			final RemoteConfigManager cfgMgr = new RemoteConfigManager();

			load: {
				try {
					final FirebaseApp firebaseApp = FirebaseApp.getInstance();
					cfgMgr.remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp);
				} catch (IllegalStateException tr) {
					try {
						final String msg = tr.getMessage();
						// When this manual init succeeds, remoteConfig is obtained from the new
						// instance.
						if (msg != null && msg.contains("Default FirebaseApp is not initialized")) {
							BaseApplication appInstance = BaseApplication.AppHolder.getInstance();
							final FirebaseApp initializedApp = FirebaseApp.initializeApp(appInstance);
							if (initializedApp == null) {
								BaseApplication.AppHolder.reportError("blRemoteCfgManager()", new IllegalStateException("manually call FirebaseApp.initializeApp(Context) returns null", tr));
								// Leaving the labelled block skips the settings step, but INSTANCE
								// is still assigned below.
								break load;
							}
							cfgMgr.remoteConfig = FirebaseRemoteConfig.getInstance(initializedApp);
						}
					} catch (Throwable tr2) {
						BaseApplication.AppHolder.reportError("blRemoteCfgManager()", tr2);
					}
				} catch (Exception tr3) {
					BaseApplication.AppHolder.reportError("blRemoteCfgManager()", tr3);
					break load;
				}
				try {
					if (cfgMgr.remoteConfig != null) {
						FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
						FirebaseRemoteConfig firebaseRemoteConfig = cfgMgr.remoteConfig;
						// The returned task is not awaited, so settings may apply after the
						// initializer finishes.
						firebaseRemoteConfig.setConfigSettingsAsync(builder.build());
					}
				} catch (Throwable tr4) {
					// ignored
				}
			}
			// The assignment sits after the labelled block, so every path, early breaks included,
			// publishes an instance, possibly with a null remoteConfig.
			INSTANCE = cfgMgr;
		}
	}

	public boolean initialized;
	public FirebaseRemoteConfig remoteConfig;

	/** May return null */
	public final String getString(String key) {
		final FirebaseRemoteConfig config = remoteConfig;
		if (config == null || !initialized) {
			return null;
		}
		try {
			return config.getString(key);
		} catch (Throwable tr) {
			return null;
		}
	}
}
