/*
 * Routes pointer events through PointerEvents relative to the tracked layout coordinates and keeps
 * a small state value (1 at start, 3 after deactivate). updateFocus checks whether any pointer
 * change is locked; if so it deactivates instead of dispatching. Otherwise it dispatches with the
 * coordinates' offset. If state is 2 afterwards, it may release every change and set the source's
 * consumed flag. Set layoutCoordinates before a dispatch, or throwState is called.
 */
package unnamed;

import java.util.List;

public final class LayoutChangeTracker {
    public Node2 layoutCoordinates;
    public boolean isAttached;
    public MotionEventInfo focusNode;
    public final FocusScope scope;
    public int state = 1;

    public LayoutChangeTracker(FocusScope fs) {
        scope = fs;
    }

    public final void updateFocus(MotionEventInfo event, boolean dispatchMotionEvents) {
        final boolean[] hasLockHandle = {false};
        final List events = event.events;
        final int size = events.size();
        for (int i = 0; i < size; ++i) {
            if (((PointerChangeEntry) events.get(i)).isLocked()) {
                hasLockHandle[0] = true;
                break;
            }
        }

        if (hasLockHandle[0]) {
            deactivate(event);
            return;
        }
        final Node2 coordinates = layoutCoordinates;
        if (coordinates == null) {
            KeyDispatcher.throwState("layoutCoordinates not set");
            return;
        }

        // The callback gets this tracker, and state is read only after this dispatch returns.
        PointerEvents.dispatchPointerEvent(event, coordinates.getOffset(0L),
                new TrackerDispatchCallback(this, scope, (byte) 8), false);
        if (state == 2) {
            if (dispatchMotionEvents) {
                final int size1 = events.size();
                for (int i = 0; i < size1; ++i) {
                    ((PointerChangeEntry) events.get(i)).release();
                }
            }
            if (event.source != null) {
                final MotionEventClassifier source = event.source;
                // An unfocused scope marks the source consumed; a focused one clears the flag.
                source.consumed = !scope.focused;
            }
        }
    }

    public final void deactivate(MotionEventInfo event) {
        // Only a tracker in state 2 sends this final dispatch with the last flag true; any other
        // state just moves to 3.
        if (state == 2) {
            final Node2 coordinates = layoutCoordinates;
            if (coordinates == null) {
                KeyDispatcher.throwState("layoutCoordinates not set");
                return;
            }
            PointerEvents.dispatchPointerEvent(event, coordinates.getOffset(0L),
                    new ScopeCallback(scope, (byte) 1), true);
        }
        state = 3;
    }
}
