/*
 * Pairs a list with a map. EMPTY uses the empty collections from Collections, and the constructor
 * stores the given references as they are.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableListMap {
    public static final ImmutableListMap EMPTY = new ImmutableListMap(Collections.emptyList(), Collections.emptyMap());

    public final Map map;
    public final List list;

    public ImmutableListMap(List list, Map map) {
        this.map = map;
        this.list = list;
    }
}
