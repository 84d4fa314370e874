/*
 * Action that removes one listener registered for a file path. When no listeners remain for that
 * path, it drops the shared observer from the static map and stops it watching. All of this runs
 * while holding the same static lock, so it does not interleave with other code that synchronizes
 * on that lock.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;
import kotlin.Unit;

public final class ObserverUnregistrar implements Action2 {

    public final String path;

    public final Transform listener;

    public ObserverUnregistrar(String str, Transform transform) {
        this.path = str;
        this.listener = transform;
    }

    @Override
    public final void execute() {
        String str = this.path;
        Transform transform = this.listener;
        synchronized (MulticastFileObserver.齻) {
            LinkedHashMap linkedHashMap = MulticastFileObserver.鼛;
            MulticastFileObserver multicastFileObserver = (MulticastFileObserver) linkedHashMap.get(str);
            // A path with no observer does nothing, so running this a second time for the same
            // path has no further effect.
            if (multicastFileObserver != null) {
                multicastFileObserver.鬤.remove(transform);
                // stop watching once the last listener for this path is gone
                if (multicastFileObserver.鬤.isEmpty()) {
                    linkedHashMap.remove(str);
                    multicastFileObserver.stopWatching();
                }
            }
            Unit unitValue = Unit.INSTANCE;
        }
    }
}
