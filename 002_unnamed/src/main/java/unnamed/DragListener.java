/*
 * Handles Android drag events for one DragTargetNode session by wrapping each DragEvent and
 * routing it by action. Start and end run a callback on the session and, when it returns
 * ContinueTraversal, pass it to ResultUtils.dispatch. After start every node in activeSet is
 * finished, and at end the set is cleared.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragListener implements View.OnDragListener, DragDropHost {
    public final DragTargetNode session;
    public final SelectedSet activeSet;
    public final KeyWrapper3 keyWrapper;

    public DragListener() {
        DragTargetNode node = new DragTargetNode();
        node.startTimeNanos = 0L;
        this.session = node;
        this.activeSet = new SelectedSet(0);
        this.keyWrapper = new KeyWrapper3(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        ObjectWrapper targetWrapper = new ObjectWrapper(dragEvent);
        switch (dragEvent.getAction()) {
            // ACTION_DRAG_STARTED: the callback records acceptance in result, which becomes the
            // return value.
            case 1:
                DragTargetNode dragSession = this.session;
                BooleanValue2 result = new BooleanValue2();
                DragStartCallback callback = new DragStartCallback(targetWrapper, dragSession, result);
                if (callback.invoke(dragSession) == DragResult.ContinueTraversal) {
                    ResultUtils.dispatch(dragSession, callback);
                }
                boolean accepted = result.value;
                NodeIterator iterator = new NodeIterator(this.activeSet);
                while (iterator.hasNext()) {
                    ((DragTargetNode) iterator.next()).finish();
                }
                return accepted;
            // ACTION_DRAG_LOCATION passes the wrapped event to the session.
            case 2:
                this.session.update(targetWrapper);
                return false;
            // ACTION_DROP reports whether the session accepts the drop.
            case 3:
                return this.session.acceptsDrop();
            // ACTION_DRAG_ENDED dispatches a callback built with code 2, then empties activeSet
            // for the next drag.
            case 4:
                DragTargetNode dragSession2 = this.session;
                DispatchingFunction callback2 = new DispatchingFunction(targetWrapper, (byte) 2);
                if (callback2.invoke(dragSession2) == DragResult.ContinueTraversal) {
                    ResultUtils.dispatch(dragSession2, callback2);
                }
                this.activeSet.clear();
                return false;
            case 5:
                // ACTION_DRAG_ENTERED
                this.session.onDragEnter();
                return false;
            case 6:
                // ACTION_DRAG_EXITED
                this.session.onDragLeave();
                return false;
            default:
                return false;
        }
    }
}
