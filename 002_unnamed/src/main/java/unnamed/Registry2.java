/*
 * One process-wide list in a static field; ArrayList adds no synchronization.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Registry2 {
    public static final ArrayList entries = new ArrayList();
}
