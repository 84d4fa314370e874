/*
 * Creates one shared instance eagerly when the class is first initialized and exposes it as
 * INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyHolder3 {
    public static final EmptyHolder3 INSTANCE;

    static {
        EmptyHolder3 holder = new EmptyHolder3();
        Map map = Collections.EMPTY_MAP;
        INSTANCE = holder;
    }
}
