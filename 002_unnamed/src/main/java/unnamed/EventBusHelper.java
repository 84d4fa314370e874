/*
 * A shared wrapper over EventBusBase that registers and unregisters subscribers while catching
 * every Throwable, so callers never see a failure from the bus.
 */
package unnamed;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class EventBusHelper extends EventBusBase {
    public static final EventBusHelper INSTANCE = new EventBusHelper();

    public final void register(Object instance) {
        if (!isRegistered(instance)) {
            try {
                // The registration check is repeated inside the try. A failure in subscribe is
                // sent to CrashReporter, while anything else thrown here is only logged.
                if (!isRegistered(instance)) {
                    try {
                        subscribe(instance, false, 0);
                    } catch (Throwable e) {
                        CrashReporter.report(AppLog.context(), "blEventBus.register", e, false);
                    }
                }
            } catch (Throwable e) {
                AppLog.error("register event bus", e);
            }
        }
    }

    @Override
    public final void unregister(Object instance) {
        if (isRegistered(instance)) {
            try {
                super.unregister(instance);
            } catch (Throwable e) {
                AppLog.error("unregister event bus", e);
            }
        }
    }

    public final void registerSticky(blBaseGgFrgWnd instance) {
        if (!isRegistered(instance)) {
            try {
                // Sticky registration passes true where register passes false, and it only logs
                // failures.
                subscribe(instance, true, 0);
            } catch (Throwable e) {
                AppLog.error("register sticky event bus", e);
            }
        }
    }
}
