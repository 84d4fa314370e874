/*
 * Keeps saved state in an AppLauncher built from a given state source or from EmptyMaps.EMPTY.
 * Reads look in the launcher's flow map before its value map. Writes accept only values whose
 * class is in the allowed-types list, update any AppStatsFlow kept under the same key in the
 * values map, then store the value in the launcher.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateStore {
    public final AppLauncher savedState;
    public final LinkedHashMap values;

    public SavedStateStore() {
        super();
        this.values = new LinkedHashMap();
        StateSource source = EmptyMaps.EMPTY;
        this.savedState = new AppLauncher(source);
    }

    public SavedStateStore(StateSource source) {
        super();
        this.values = new LinkedHashMap();
        this.savedState = new AppLauncher(source);
    }

    /**
     * A flow entry wins unless its value is null, in which case the plain value map answers; a key
     * absent from both yields null.
     */
    public final Object get(String key) {
        AppLauncher launcher = this.savedState;
        LinkedHashMap valueMap = (LinkedHashMap) launcher.valueMap;
        LinkedHashMap flowMap = (LinkedHashMap) launcher.flowMap;
        Object value = null;
        try {
            StateValueFlow flow = (StateValueFlow) flowMap.get(key);
            if (flow != null) {
                value = flow.getValue();
            }
            if (value == null) {
                value = valueMap.get(key);
            }
        } catch (ClassCastException e) {
            valueMap.remove(key);
            ((LinkedHashMap) launcher.serializedMap).remove(key);
            flowMap.remove(key);
            return null;
        }
        return value;
    }

    public final void put(String key, Serializable value) {
        // A null value skips the type check and goes straight to storage; an empty allowed-types
        // list rejects every non-null value.
        if (value != null) {
            ArrayList list = SavedStateTypes.ALLOWED_TYPES;
            if (list != null && list.isEmpty()) {
                ClassifierUtils.warn("Can't put value with type ", value.getClass(), " into saved state");
                return;
            }
            int size = list.size();
            int i = 0;
            boolean found = false;
            // Stops at the first allowed class the value is an instance of, so subclasses of
            // listed types also pass.
            do {
                if (i >= size) {
                    break;
                }
                Object next = list.get(i);
                i++;
                if (((Class) next).isInstance(value)) {
                    found = true;
                    break;
                }
            } while (!found);
            if (!found) {
                ClassifierUtils.warn("Can't put value with type ", value.getClass(), " into saved state");
                return;
            }
        } else {
            ArrayList list = SavedStateTypes.ALLOWED_TYPES;
        }
        Object statsFlow = values.get(key);
        AppStatsFlow statsFlowHolder = statsFlow instanceof AppStatsFlow ? (AppStatsFlow) statsFlow : null;
        if (statsFlowHolder != null) {
            statsFlowHolder.update(value);
        }
        savedState.putValue(value, key);
    }
}
