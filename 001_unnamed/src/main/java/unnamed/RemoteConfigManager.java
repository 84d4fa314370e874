package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.Executor;

public final class RemoteConfigManager
{
	public static final class RemoteConfigLoader {
		/**
		 * Built once, on first use of this holder class; class initialization makes that
		 * thread-safe.
		 */
		public static final RemoteConfigManager INSTANCE;
		static {
			final RemoteConfigManager cfgMgr = new RemoteConfigManager();

			load: {
				try {
					final FirebaseApp firebaseApp = FirebaseApp.驐();
					firebaseApp.鬤();
					cfgMgr.remoteConfig = ((RemoteConfigComponent) firebaseApp.鼛.鬤(RemoteConfigComponent.class)).驐();
				} catch (IllegalStateException tr) {
					try {
						final String msg = tr.getMessage();
						// Even when this manual init succeeds, remoteConfig stays null for this
						// instance.
						if (msg != null && msg.contains("Default FirebaseApp is not initialized")) {
							适配器 appInstance = 适配器.instance;
							if (FirebaseApp.鐻(适配器.Companion.getContext()) == null) {
								适配器.Companion.reportError("blRemoteCfgManager()", new IllegalStateException("manually call FirebaseApp.initializeApp(Context) returns null", tr));
								break load;
							}
						}
					} catch (Throwable tr2) {
						适配器 appInstance = 适配器.instance;
						适配器.Companion.reportError("blRemoteCfgManager()", tr2);
					}
				} catch (Exception tr3) {
					适配器 appInstance = 适配器.instance;
					适配器.Companion.reportError("blRemoteCfgManager()", tr3);
					break load;
				}
				try {
					// Settings are applied only when a config was obtained, and any failure here
					// is ignored.
					if (cfgMgr.remoteConfig != null) {
						FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
						FirebaseRemoteConfig firebaseRemoteConfig = cfgMgr.remoteConfig;
						FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings(builder);
						Executor executor = firebaseRemoteConfig.齻;
						Tasks.call(executor, new ConfigSettingsTask(firebaseRemoteConfig, firebaseRemoteConfigSettings));
					}
				} catch (Throwable tr4) {
					// ignored
				}
			}
			// INSTANCE is set even when setup failed, in which case remoteConfig is null.
			INSTANCE = cfgMgr;
		}
	}

	public boolean initialized;
	public FirebaseRemoteConfig remoteConfig;

	/** May return null */
	public final String getString(String key) {
		final FirebaseRemoteConfig config = remoteConfig;
		// Also returns null until initialized is set from outside.
		if (config == null || !initialized) {
			return null;
		}
		try {
			return config.驐(key);
		} catch (Throwable tr) {
			// Any config error is reported to the caller as a missing value.
			return null;
		}
	}
}
