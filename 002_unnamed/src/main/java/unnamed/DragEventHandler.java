/*
 * Routes platform drag events into a tree rooted at one DragRootNode. On a drag start a
 * DragAndDropTraverser visits the root and its descendants and records in a StateHolder whether
 * the drag is taken; location, drop, enter and exit events go to the root alone. The end event is
 * sent through the tree by a DragEventAction, after which the listeners set is emptied for the
 * next drag. The boolean returned tells the platform whether this view wants the event handled.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventHandler implements View.OnDragListener, DragCallbacks {
    public final DragHandler dragHandler;
    public final DragRootNode dragRoot;
    public final KeySet listeners;

    public DragEventHandler() {
        DragRootNode dragRootNode = new DragRootNode();
        dragRootNode.dragId = 0L;
        this.dragRoot = dragRootNode;
        // Nodes held in listeners have endDrag called right after a start traversal, and the set
        // is cleared when the drag ends.
        this.listeners = new KeySet(0);
        this.dragHandler = new DragHandler(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        DragAndDropNodeEntity dragAndDropNodeEntity = new DragAndDropNodeEntity(dragEvent);
        DragRootNode dragRootNode;
        StateHolder stateHolder;
        DragAndDropTraverser dragAndDropTraverser;
        KeyIterator keyIterator;
        switch (dragEvent.getAction()) {
            // Action 1 is ACTION_DRAG_STARTED: the root is visited first and its descendants only
            // if it returns ContinueTraversal; returning false tells the platform this view wants
            // no further events for this drag.
            case 1:
                dragRootNode = this.dragRoot;
                stateHolder = new StateHolder();
                dragAndDropTraverser = new DragAndDropTraverser(dragAndDropNodeEntity, dragRootNode, stateHolder);
                if (dragAndDropTraverser.invoke((Object) dragRootNode) == TraversalResult.ContinueTraversal) {
                    TreeTraversal.traverseDescendants(dragRootNode, dragAndDropTraverser);
                }
                boolean accepted = stateHolder.value;
                keyIterator = new KeyIterator(this.listeners);
                while (keyIterator.hasNext()) {
                    ((DragRootNode) keyIterator.next()).endDrag();
                }
                return accepted;
            // Action 2 is ACTION_DRAG_LOCATION; only the root receives it, and false is always
            // returned.
            case 2:
                this.dragRoot.dragLocation(dragAndDropNodeEntity);
                return false;
            // Action 3 is ACTION_DROP; the root's drop result is returned as whether the drop was
            // handled.
            case 3:
                return this.dragRoot.drop();
            // Action 4 is ACTION_DRAG_ENDED: the same root-then-descendants visit runs with
            // DragEventAction mode 1, and only then are the listeners cleared.
            case 4:
                DragEventAction dragEventAction = new DragEventAction(dragAndDropNodeEntity, (byte) 1);
                if (dragEventAction.invoke(this.dragRoot) == TraversalResult.ContinueTraversal) {
                    TreeTraversal.traverseDescendants(this.dragRoot, dragEventAction);
                }
                this.listeners.clear();
                return false;
            // Actions 5 and 6 are ACTION_DRAG_ENTERED and ACTION_DRAG_EXITED, both handled by the
            // root alone.
            case 5:
                this.dragRoot.onEntered();
                return false;
            case 6:
                this.dragRoot.onExited();
                return false;
            default:
                return false;
        }
    }
}
