/*
 * Job that, on onHide, registers a CrashlyticsHandler with the application and then marks the
 * application as initialized.
 */
package unnamed;

public final class StartupInitializer extends MainThreadDispatcher.Job {

    @Override
    public final void onHide() {
        // Any failure is swallowed, and the flag then stays unset because it is set only after the
        // callback is added.
        try {
            BaseApplication app = BaseApplication.instance;
            BaseApplication.AppHolder.getInstance().addCallback(new CrashlyticsHandler());
            BaseApplication.initialized.set(true);
        }
        catch (Throwable ignored) {
        }
    }
}
