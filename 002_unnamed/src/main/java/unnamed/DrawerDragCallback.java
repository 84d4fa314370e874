/*
 * Drag callback for one edge drawer of a DrawerContainer. It decides which drawer views may be
 * captured, clamps their horizontal movement, turns positions into an open fraction and picks the
 * open or closed end on release. The dragHelper field is assigned after construction. It must be
 * set before drags begin, because edge drags, state changes and releases all call it.
 */
package unnamed;

import android.view.View;

public final class DrawerDragCallback extends DebugLog {
    public final DrawerContainer drawerLayout;
    public DragHelper dragHelper;
    public final byte gravity;
    public final SwitchRunnable peekRunnable;

    /**
     * Gravity is stored as a byte, which holds the edge values 3 and 5 used here.
     */
    public DrawerDragCallback(DrawerContainer drawerContainer, int n) {
        this.drawerLayout = drawerContainer;
        this.peekRunnable = new SwitchRunnable(this, (byte)15);
        this.gravity = (byte)n;
    }

    // Gravity 3 is the left edge, 5 the right edge.
    @Override
    public final int clampViewPositionHorizontal(View view, int n) {
        if (this.drawerLayout.isDrawerViewGravity(view, 3)) {
            // A left drawer moves between minus its width (hidden) and 0 (shown). With width 300,
            // a request of -400 gives -300 and a request of 50 gives 0.
            return Math.max(-view.getWidth(), Math.min(n, 0));
        }
        // A right drawer moves between parent width minus view width and parent width. A 300-wide
        // drawer in a 1080 parent ranges from 780 to 1080.
        int width = this.drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(n, width));
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        if (DrawerContainer.isDrawerView(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void onEdgeDragStarted(int n, int n2) {
        // Bit 1 of the edge flags selects the left drawer and any other edge selects the right
        // one. Locked drawers, whose lock mode is not 0, are not moved.
        View view = (n & 1) == 1 ? this.drawerLayout.findDrawerWithGravity(3) : this.drawerLayout.findDrawerWithGravity(5);
        if (view != null && this.drawerLayout.getDrawerLockMode(view) == 0) {
            this.dragHelper.flingCapturedView(view, n2);
        }
    }

    @Override
    public final void onViewCaptured(View view, int n) {
        ((DrawerLayoutParams)view.getLayoutParams()).expanded = false;
        // close the drawer on the opposite edge
        int n3 = this.gravity == 3 ? 5 : 3;
        View otherDrawer = this.drawerLayout.findDrawerWithGravity(n3);
        if (otherDrawer != null) {
            this.drawerLayout.closeDrawer(otherDrawer, true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int n) {
        this.drawerLayout.updateDrawerState(this.dragHelper.capturedView, n);
    }

    @Override
    public final void onViewPositionChanged(View view, int n, int n2) {
        int width = view.getWidth();
        // Open fraction: for a left drawer (x + width) / width, so x = -150 with width 300 gives
        // 0.5. For a right drawer (parent width - x) / width, so x = 930 in a 1080 parent gives
        // 0.5.
        float f = (this.drawerLayout.isDrawerViewGravity(view, 3) ? (float)(n + width) : this.drawerLayout.getWidth() - n) / width;
        this.drawerLayout.setDrawerOffset(view, f);
        // A fully closed drawer (fraction 0) is set INVISIBLE; any other fraction leaves it
        // VISIBLE.
        view.setVisibility(f == 0.0f ? 4 : 0);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // The y-velocity parameter is replaced by the weight stored in the layout params, which
        // the decision below compares with 0.5.
        f2 = ((DrawerLayoutParams)view.getLayoutParams()).weight;
        int n = view.getWidth();
        if (this.drawerLayout.isDrawerViewGravity(view, 3)) {
            // A left drawer settles open at 0 when flung right, or when it is at rest with weight
            // over 0.5; otherwise it settles closed at minus its width. Velocity 0 with weight 0.6
            // opens it.
            n = f > 0.0f || f == 0.0f && f2 > 0.5f ? 0 : -n;
        } else {
            int n2 = this.drawerLayout.getWidth();
            // A right drawer mirrors this: a leftward fling, or weight over 0.5 at zero velocity,
            // settles it open at parent width minus its width.
            n = f < 0.0f || f == 0.0f && f2 > 0.5f ? n2 - n : n2;
        }
        this.dragHelper.smoothSlideViewTo(n, view.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final void scheduleCloseRunnable() {
        SwitchRunnable runnable = this.peekRunnable;
        // The peek runnable runs after a 160 ms delay on the container's message queue.
        this.drawerLayout.postDelayed(runnable, 160L);
    }

    @Override
    public final boolean tryCaptureView(View view, int n) {
        // Only unlocked drawer views on this callback's own edge can be captured.
        if (DrawerContainer.isDrawerView(view) && this.drawerLayout.isDrawerViewGravity(view, this.gravity) && this.drawerLayout.getDrawerLockMode(view) == 0) {
            return true;
        }
        return false;
    }
}
