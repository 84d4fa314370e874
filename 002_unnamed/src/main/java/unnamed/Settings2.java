/*
 * Immutable holder for four collaborators given to the constructor; the AppInfo argument is
 * accepted but never stored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class Settings2 {
    public final Function2 settings;
    public final SemaphoreLock clock;
    public final Command dispatcher;
    public final CoroutineContext store;

    public Settings2(Function2 settings, SemaphoreLock clock, Command dispatcher, CoroutineContext store, AppInfo appInfo) {
        this.settings = settings;
        this.clock = clock;
        this.dispatcher = dispatcher;
        this.store = store;
    }
}
