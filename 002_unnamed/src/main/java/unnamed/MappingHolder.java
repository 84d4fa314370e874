/*
 * Wraps a map given at construction and exposes it as a final field.
 */
package unnamed;

import java.util.Map;

public final class MappingHolder {
    public final Map mappings;

    public MappingHolder(Map map) {
        mappings = map;
    }
}
