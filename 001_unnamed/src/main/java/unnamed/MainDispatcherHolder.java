package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
	/**
	 * Fixed once when the class initialises, so the property is read only once.
	 */
	public static final FrameCallbacks mainDispatcher;

	static {
		String property = null;
		try {
			property = System.getProperty("kotlinx.coroutines.main.delay");
		} catch (SecurityException unused) {
			// property not readable: treated as unset
		}
		FrameCallbacks dispatcher;
		// delaying on the main dispatcher is opt-in through the system property
		if (property != null ? !Boolean.parseBoolean(property) : true) {
			dispatcher = DefaultDelayHolder.INSTANCE;
		} else {
			MainCoroutineDispatcher mainCoroutineDispatcher = Dispatchers.getMain();
			// getClass() only forces a NullPointerException if the main dispatcher is null.
			mainCoroutineDispatcher.getClass();
			// The main dispatcher is used only when it can schedule frames, and otherwise the
			// default executor is used.
			dispatcher = !(mainCoroutineDispatcher instanceof FrameCallbacks) ? DefaultDelayHolder.INSTANCE : (FrameCallbacks) mainCoroutineDispatcher;
		}
		mainDispatcher = dispatcher;
	}
}
