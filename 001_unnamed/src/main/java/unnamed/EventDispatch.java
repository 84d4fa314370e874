/*
 * Posts a sticky EventBus event listing which keys of a string map have empty values. post builds
 * an EmptyValueKeys from the map, removes any sticky SettingsEvent, then posts the new object as
 * sticky.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.MutableScatterSet;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Set;

public final class EventDispatch {
    public static void post(Map<String, String> map) {
        EventBus instance = EventBusHolder.bus;
        EmptyValueKeys params = new EmptyValueKeys(map);
        instance.removeStickyEvent(SettingsEvent.class);
        instance.postSticky(params);
    }

    public static final class EmptyValueKeys {
        public final Set<String> emptyKeys;

        public EmptyValueKeys(Map<String, String> map) {
            this.emptyKeys = new MutableScatterSet<String>().asMutableSet();
            // Collect the keys whose values are empty
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                // TextUtils.isEmpty is true for both null and the zero-length string, so a key
                // mapped to null is collected too.
                if (TextUtils.isEmpty(value)) {
                    this.emptyKeys.add(entry.getKey());
                }
            }
        }

        public EmptyValueKeys() {
            throw null;
        }
    }

    public static final class SettingsEvent {
    }
}
