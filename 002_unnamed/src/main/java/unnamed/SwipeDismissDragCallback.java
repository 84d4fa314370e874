/*
 * Drag callback for a SwipeDismissBehavior that moves a view sideways, fades it, and dismisses it
 * or springs it back. When a pointer is taken, onIdleState records that pointer and the view's
 * starting left. clampViewPositionHorizontal then limits drags by the behavior's direction byte,
 * and onViewPositionChanged fades alpha as the drag grows. onViewReleased decides whether to
 * dismiss and settles the view off to one side or back home. The initialLeft and activePointerId
 * fields carry state between these calls, and state changes pause or resume the bar's manager
 * callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends CompatUtils2 {
    public final SwipeDismissBehavior behavior;
    public int initialLeft;
    /**
     * -1 means no pointer is held; onIdleState sets it and onViewReleased clears it.
     */
    public int activePointerId = -1;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override // unnamed.CompatUtils2
    public final int getViewStart(View view) {
        return view.getWidth();
    }

    @Override // unnamed.CompatUtils2
    public final int getTopOffset(View view, int top) {
        // Ignores the proposed top and returns the view's current top.
        return view.getTop();
    }

    @Override // unnamed.CompatUtils2
    public final void onIdleState(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // 鑝 is true only while requestDisallowInterceptTouchEvent runs and is reset right
            // after it.
            swipeDismissBehavior.鑝 = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.鑝 = false;
        }
    }

    @Override // unnamed.CompatUtils2
    public final void onItemChanged(int state) {
        WrapperHolder wrapperHolder = this.behavior.for__2;
        if (wrapperHolder != null) {
            ManagerCallback managerCallback = ((BaseTransientBar) wrapperHolder.value).managerCallback;
            // State 0 resumes the manager callback, states 1 and 2 pause it, and other values do
            // nothing.
            if (state == 0) {
                ActionModeWrapper.getInstance().resume(managerCallback);
            } else if (state == 1 || state == 2) {
                ActionModeWrapper.getInstance().pause(managerCallback);
            }
        }
    }

    @Override // unnamed.CompatUtils2
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // Capture needs either no held pointer or the same pointer again, and the behavior's 纛
        // check must also accept the view.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.纛(view);
    }

    @Override // unnamed.CompatUtils2
    public final void onViewPositionChanged(View view, int left, int top) {
        // ة and ک scale the width into the start and end of the fade; e.g. with width 200 and
        // factors 0.1 and 0.6, the limits are 20 and 120, so a 70px drag gives alpha 1 - 50/100 =
        // 0.5.
        float width = view.getWidth() * this.behavior.ة;
        float width2 = view.getWidth() * this.behavior.ک;
        float abs = Math.abs(left - this.initialLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override // unnamed.CompatUtils2
    public final int clampViewPositionHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        boolean isRtl = view.getLayoutDirection() == 1;
        byte direction = this.behavior.鬺;
        // Direction 0 allows drags only toward the end side (right in LTR, left in RTL), 1 only
        // toward the start side, and any other value both ways, each up to one view width from
        // initialLeft.
        if (direction == 0) {
            if (isRtl) {
                minLeft = this.initialLeft - view.getWidth();
                maxLeft = this.initialLeft;
            } else {
                minLeft = this.initialLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (direction == 1) {
            if (isRtl) {
                minLeft = this.initialLeft;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = this.initialLeft - view.getWidth();
                maxLeft = this.initialLeft;
            }
        } else {
            minLeft = this.initialLeft - view.getWidth();
            maxLeft = view.getWidth() + this.initialLeft;
        }
        // Example: initialLeft 0, width 300, direction 0 in LTR; a proposed left of -50 is clamped
        // to 0 and 400 to 300.
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override // unnamed.CompatUtils2
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean shouldDismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling decides by direction alone: 2 always dismisses, 0 and 1 need velocity toward
        // their allowed side, and other values never dismiss.
        if (xVelocity != 0.0f) {
            boolean isRtl = view.getLayoutDirection() == 1;
            byte direction = this.behavior.鬺;
            if (direction == 2) {
                shouldDismiss = true;
            } else if (direction == 0) {
                if (isRtl) {
                    shouldDismiss = xVelocity < 0.0f;
                } else {
                    shouldDismiss = xVelocity > 0.0f;
                }
            } else if (direction == 1) {
                if (isRtl) {
                    shouldDismiss = xVelocity > 0.0f;
                } else {
                    shouldDismiss = xVelocity < 0.0f;
                }
            } else {
                shouldDismiss = false;
            }
        } else {
            // Without a fling, dismiss once dragged at least half the width
            shouldDismiss = Math.abs(view.getLeft() - this.initialLeft) >= Math.round(((float) view.getWidth()) * 0.5f);
        }
        // With width 301, half rounds to 151, so a 150px drag without a fling springs back.
        if (shouldDismiss) {
            // A leftward fling, or a view resting left of its start, goes one width to the left;
            // otherwise it goes one width to the right.
            if (xVelocity < 0.0f || view.getLeft() < this.initialLeft) {
                targetLeft = this.initialLeft - width;
            } else {
                targetLeft = this.initialLeft + width;
            }
        } else {
            targetLeft = this.initialLeft;
        }
        // When settleCapturedViewAt returns true, DeferredTask2 is posted for the next animation
        // frame; when it returns false and dismissal was chosen, hideView runs at once.
        if (this.behavior.ギ.settleCapturedViewAt(targetLeft, view.getTop())) {
            view.postOnAnimation(new DeferredTask2(this.behavior, view, shouldDismiss));
        } else if (shouldDismiss) {
            WrapperHolder wrapperHolder = this.behavior.for__2;
            if (wrapperHolder != null) {
                wrapperHolder.hideView(view);
            }
        }
    }
}
