/*
 * Builder-side helper that merges a whole Map into the map held by the wrapped od0 message.
 */
package unnamed;

import dramerex.z11$a;

import java.util.Map;

public final class MapAccumulator extends z11$a {
    public final void putAllEntries(Map map) {
        d$4();
        dramerex.od0 message = (dramerex.od0) this.b;
        // When d() returns false, the map is replaced by the result of f() before putAll, so the
        // entries go into the replacement map.
        if (!dramerex.od0.齴(message).d()) {
            dramerex.od0.鷒(message, dramerex.od0.齴(message).f());
        }
        dramerex.od0.齴(message).putAll(map);
    }

    public MapAccumulator(dramerex.z11 z) {
        super(z);
    }
}
