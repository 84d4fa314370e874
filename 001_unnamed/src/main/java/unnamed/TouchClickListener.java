/*
 * Turns a click on DraggableView into one of three listener calls, based on where the last touch
 * landed: the target, the outer circle or, if the view is cancelable, a cancel.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class TouchClickListener implements View.OnClickListener {
    public final DraggableView owner;

    public TouchClickListener(DraggableView draggableView) {
        this.owner = draggableView;
    }

    @Override
    public final void onClick(View view) {
        DraggableView draggableView = this.owner;
        Rect characterCoordinates = draggableView.targetBounds;
        DraggableView.DragListener listener = draggableView.listener;
        // Needs a listener, an outer circle centre and an interactable view; without all three,
        // the click does nothing.
        if ((listener == null) || draggableView.outerCircleCenter == null || !draggableView.interactable) {
            return;
        }
        // Each hit test compares DraggableView.distance from a centre to the last touch, truncated
        // to int, against that area's radius.
        boolean isCenter = DraggableView.distance(characterCoordinates.centerX(), characterCoordinates.centerY(), (int) draggableView.lastTouchX, (int) draggableView.lastTouchY) <= draggableView.targetRadius;
        int[] iArr3 = draggableView.outerCircleCenter;
        boolean hotSpot = DraggableView.distance(iArr3[0], iArr3[1], (int) draggableView.lastTouchX, (int) draggableView.lastTouchY) <= draggableView.outerCircleRadius;
        // The target wins when both tests hit. A target click or a cancel clears interactable, so
        // this listener ignores later clicks; an outer-circle click leaves interactable set.
        if (isCenter) {
            draggableView.interactable = false;
            listener.onTargetClick(draggableView);
            return;
        }
        if (hotSpot) {
            listener.onOuterCircleClick(draggableView);
            return;
        }
        if (draggableView.cancelable) {
            draggableView.interactable = false;
            listener.onCancel(draggableView);
        }
    }
}
