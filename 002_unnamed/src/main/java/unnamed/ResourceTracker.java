/*
 * Keeps a closed flag, a lock object, and keyed and unkeyed resource collections, both in
 * insertion order. closeQuietly closes one AutoCloseable, ignoring null and logging any Exception
 * instead of rethrowing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceTracker {
    /**
     * Being volatile, the flag is visible to other threads without taking the lock.
     */
    public volatile boolean isClosed;
    public final WidgetHelper mutex = new WidgetHelper();
    public final LinkedHashMap keyedResources = new LinkedHashMap();
    public final LinkedHashSet trackedResources = new LinkedHashSet();

    public static final void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                HashCombiner.close(autoCloseable);
            } catch (Exception e) {
                Errors.log(e);
            }
        }
    }
}
