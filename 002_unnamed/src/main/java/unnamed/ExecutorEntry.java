/*
 * Pairs an Executor with an enabled flag and a HashSet of tasks. All three are set once at
 * construction, and the set is stored as given rather than copied.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ExecutorEntry {
    public final HashSet tasks;
    public final boolean enabled;
    public final Executor executor;

    public ExecutorEntry(Executor executor, boolean enabled, HashSet hashSet) {
        this.executor = executor;
        this.enabled = enabled;
        this.tasks = hashSet;
    }
}
