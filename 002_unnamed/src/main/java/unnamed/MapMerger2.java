/*
 * Merges a new config map into the current one. The current map is returned untouched when the new
 * one is empty. Otherwise it is copied first unless its currentConfig flag is set, made mutable,
 * and given all the new entries.
 */
package unnamed;

public final class MapMerger2 {
    public static MapBuilder merge(Object currentConfig_, Object newConfig_) {
        MapBuilder current = (MapBuilder) currentConfig_;
        MapBuilder newConfig = (MapBuilder) newConfig_;
        if (newConfig.isEmpty()) {
            return current; // No change.
        }
        if (!current.currentConfig) {
            current = current.copy();
        }
        current.ensureMutable();
        if (newConfig.isEmpty()) {
            return current;
        }
        current.putAll(newConfig);
        return current;
    }
}
