/*
 * When the class loads, it builds a set view backed by a WeakHashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSets {

    static {
        WeakHashMap backing = new WeakHashMap();
        Collections.newSetFromMap(backing);
    }
}
