/*
 * Immutable holder for four collaborators given to the constructor; the AppInfo argument is
 * accepted but never stored.
 */
package unnamed;

public final class Settings2 {
    public final SuspendFunction settings;
    public final SemaphoreLock clock;
    public final Command dispatcher;
    public final Context2 store;

    public Settings2(SuspendFunction settings, SemaphoreLock clock, Command dispatcher, Context2 store, AppInfo appInfo) {
        this.settings = settings;
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.store = store;
    }
}
