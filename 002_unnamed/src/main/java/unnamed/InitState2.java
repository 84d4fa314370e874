/*
 * Holds one process-wide atomic flag, starting false, through a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitState2 {
   public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
