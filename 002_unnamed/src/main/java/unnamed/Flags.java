/*
 * Holds one process-wide AtomicBoolean that starts false and is shared by every caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {
    public static final AtomicBoolean flag;

    static {
        flag = new AtomicBoolean(false);
    }
}
