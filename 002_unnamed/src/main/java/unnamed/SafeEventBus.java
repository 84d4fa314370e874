/*
 * EventBus whose unregister returns at once for objects that are not registered. Any Throwable
 * from the base unregister is reported through AppUtils3.reportError and not rethrown.
 */
package unnamed;

import de.greenrobot.event.EventBus;

public abstract class SafeEventBus extends EventBus {
	public static final int NO_FLAGS = 0;

	@Override
	public void unregister(final Object o) {
		if (!this.isRegistered(o)) {
			return;
		}
		try {
			super.unregister(o);
		} catch (Throwable t) {
			final BaseApplication instance = BaseApplication.instance;
			AppUtils3.reportError(EncoderBase.getInstance(), "blEventBus.unregister", t, false);
		}
	}

}
