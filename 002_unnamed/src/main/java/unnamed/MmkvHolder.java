/*
 * Creates the process-wide MmkvManager once at class load, initializing MMKV in the app's root
 * directory while it holds the MmkvManager.instanceCache lock. inited is true only if initialize
 * returned a non-null result. storage is assigned either way, so callers may receive a manager
 * whose inited is false.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public abstract class MmkvHolder {
	public static final MmkvManager storage;

	static {
		MmkvManager manager = new MmkvManager();
		BaseApplication app = BaseApplication.instance;
		BaseApplication ctx = Logger6.getApplication();

		synchronized (MmkvManager.instanceCache) {
			manager.inited = false;
			MultiHandler onReady = new MultiHandler(manager, (byte) 1);
			ValueHolder3 onError = new ValueHolder3(manager);

			try {
				// An ExceptionInInitializerError leaves inited false, so it reaches the same
				// reporting branch as a null result.
				manager.inited = MMKV.initialize(ctx, MmkvManager.getRootDir(ctx)) != null;
			} catch (ExceptionInInitializerError e) {
			}

			if (!manager.inited) {
				BaseApplication app2 = BaseApplication.instance;
				// The failure is reported only in debug builds; release builds go on silently.
				if (Logger6.isDebug()) {
					AppBase app3 = (AppBase)Logger6.getApplication();
					ComposeEffects.report("");
				}
			}
		}

		storage = manager;
	}
}
