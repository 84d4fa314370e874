/*
 * Static holders shared across the process: two ListenerList slots and one HashMap registry, which
 * needs no instance to reach.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class CallbackRegistry {

    public static ListenerList primaryListeners;
    public static ListenerList secondaryListeners;
    public static final HashMap registry = new HashMap();

    static {
        Collections.synchronizedMap(new HashMap());
    }
}
