package unnamed;

import androidx.core.util.Pools;

/**
 * One step of the installed-apps scan, posted on the app's event bus: the app just added with the
 * running count, or no app and the negated total at the end. Events come from a small pool; the
 * receiver hands each one back after reading it.
 */
public final class RetrieveProgress {
    public static Pools.SynchronizedPool<RetrieveProgress> pool;
    /** Shared text builder of the receivers; guarded by the class lock. */
    public static StringBuilder sBuilder;
    public AppInfo app;
    public int progress;
}
