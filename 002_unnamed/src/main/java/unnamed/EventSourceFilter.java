/*
 * Checks whether a motion event counts as mouse or touchpad input. Pointer entries of type 2 are
 * skipped. The first entry of any other type triggers one source check on the whole input event.
 * An empty list, or one holding only type 2 entries, returns true.
 */
package unnamed;

import android.view.InputEvent;

import java.util.Collection;
import java.util.List;

public abstract class EventSourceFilter {
    /**
     * Plain alias of KeyDispatchers.DEFAULT.
     */
    public static final KeyDispatcher DEFAULT_LISTENER = KeyDispatchers.DEFAULT;

    public static final boolean allEventsFromSource(MotionEventInfo motionEvent) {
        List changes = motionEvent.events;
        int size = ((Collection) changes).size();
        int index = 0;
        // Example: types [2, 1] skip the first entry, then test the event's source at the second;
        // with no input event, or a source other than mouse or touchpad, the result is false.
        while (index < size) {
            if (((PointerInfo) changes.get(index)).type == 2) {
                index++;
                continue;
            }
            // 8194 = mouse source, 1048584 = touchpad source
            InputEvent event = motionEvent.getInputEvent();
            if (event == null || !event.isFromSource(8194)) {
                InputEvent event1 = motionEvent.getInputEvent();
                if (event1 == null || !event1.isFromSource(1048584)) {
                    return false;
                }
            }
            // The source belongs to the event, not to a pointer, so one check settles the answer
            // for every remaining entry.
            break;
        }
        return true;
    }
}
