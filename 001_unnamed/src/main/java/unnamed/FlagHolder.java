/*
 * Holds one static atomic flag, started, which begins false and is shared across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
