/*
 * Draws and hit-tests vertical and horizontal scrollbar thumbs over a RecyclerView, registering
 * itself as the view's item decoration, touch listener and scroll listener. onDrawOver paints
 * tracks and thumbs from the cached view size and thumb centers, and resets through setState when
 * that size changes. setState marks the vertical thumb pressed while in state 2, starts the show
 * animation, and posts hideRunnable after an idle delay. computeDragScroll turns finger movement
 * along a track into a scroll delta.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller extends ItemDecorationBase {
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] PRESSED_STATE_SET = new int[]{16842919};
    public final Drawable horizontalTrackDrawable;
    /**
     * Center x of the horizontal thumb; drawing and hit-testing both extend half of
     * horizontalThumbWidth to each side of it.
     */
    public int horizontalThumbX;
    public final int horizontalThumbHeight;
    public final StateListDrawable horizontalThumbDrawable;
    public final int horizontalMargin;
    public final int horizontalTrackHeight;
    public int horizontalThumbWidth;
    /**
     * Two-element array; computeDragScroll reads such arrays as the start and end of a track.
     */
    public final int horizontalRange[] = new int[2];
    /**
     * Size last seen by onDrawOver; a mismatch with the view's real size triggers a reset instead
     * of drawing.
     */
    public int viewHeight = 0;
    public int viewWidth = 0;
    public RecyclerView recyclerView;
    public int verticalThumbHeight;
    public final int verticalThumbWidth;
    public float pressedV;
    public float pressedH;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable verticalThumbDrawable;
    public boolean horizontalVisible = false;
    public final int verticalMargin;
    public byte dragState;
    /**
     * Visible state given to setState; values 0, 1 and 2 are handled there, with 2 applying the
     * pressed drawable state.
     */
    public byte state;
    public boolean verticalVisible = false;
    public int verticalThumbY;
    public final int verticalTrackWidth;
    public final int verticalRange[] = new int[2];
    public final ValueAnimator showHideAnimator;
    /**
     * Show animation phase: animateShow starts only from 0 or 3 and then sets 1.
     */
    public byte animationState;
    public final TaggedRunnable hideRunnable;

    public FastScroller(RecyclerView recyclerView,
        StateListDrawable verticalThumbDrawable,
        Drawable verticalTrackDrawable,
        StateListDrawable horizontalThumbDrawable,
        Drawable horizontalTrackDrawable,
        int defaultWidth,
        int verticalMargin, int horizontalMargin) {
        state = 0;
        dragState = 0;
        animationState = 0;
        this.showHideAnimator = ValueAnimator.ofFloat(0, 1);
        this.hideRunnable = new TaggedRunnable(this, (byte) 9);
        ScrollCallback scrollCallback = new ScrollCallback(this, (byte) 3);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each size is at least defaultWidth, growing to the drawable's intrinsic width when that
        // is larger.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.verticalMargin = verticalMargin;
        this.horizontalMargin = horizontalMargin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator.addListener(new AnimatorEndListener(this, (byte) 1));
        this.showHideAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 1));
        // Attaching happens only when the given view differs from the current one.
        if (this.recyclerView != recyclerView) {
            // When a view was already attached, the decoration, touch listener, scroll listener
            // and posted hideRunnable are removed from it before switching.
            if (this.recyclerView != null) {
                // Detach from the previously attached view
                RecyclerView oldView = this.recyclerView;
                ArrayList decorations = oldView.mItemDecorations;
                ScrollStateLogger layout = oldView.mLayout;
                if (layout != null) {
                    layout.log("Cannot remove item decoration during a scroll  or layout");
                }
                decorations.remove(this);
                if (decorations.isEmpty()) {
                    oldView.setWillNotDraw(oldView.getOverScrollMode() == 2);
                }
                oldView.markItemDecorInsetsDirty();
                oldView.requestLayout();
                RecyclerView recyclerView2 = this.recyclerView;
                recyclerView2.mOnItemTouchListeners.remove(this);
                if (recyclerView2.mInterceptingOnItemTouchListener == this) {
                    recyclerView2.mInterceptingOnItemTouchListener = null;
                }
                ArrayList scrollListeners = this.recyclerView.mScrollListeners;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollCallback);
                }
                this.recyclerView.removeCallbacks(this.hideRunnable);
            }
            this.recyclerView = recyclerView;
            recyclerView.addItemDecoration(this);
            this.recyclerView.mOnItemTouchListeners.add(this);
            this.recyclerView.addOnScrollListener(scrollCallback);
        }
    }

    /**
     * Scales the finger movement by the scrollable distance over the track length. For example
     * range [100, 500], scrollRange 2000, viewLength 1000, a drag from 200 to 240 and offset 300
     * give 40 / 400 * 1000 = 100; target 400 lies inside [0, 1000), so 100 is returned. A
     * zero-length track, or a target below 0 or at or past the scrollable distance, yields 0
     * rather than a clamped delta.
     */
    public static int computeDragScroll(float oldDragPos, float newDragPos, int[] range, int scrollRange,
            int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        if (rangeLength != 0) {
            int available = scrollRange - viewLength;
            int delta = (int) ((newDragPos - oldDragPos) / rangeLength * available);
            int target = scrollOffset + delta;
            if (target < available && target >= 0) {
                return delta;
            }
        }
        return 0;
    }

    public final void animateShow() {
        boolean shouldShow;
        // Only phase 0 or phase 3 starts showing; phase 3 first cancels the running animation so
        // it can be restarted.
        switch (this.animationState) {
            case 0: {
                shouldShow = true;
                break;
            }
            case 3: {
                this.showHideAnimator.cancel();
                shouldShow = true;
                break;
            }
            default: {
                shouldShow = false;
            }
        }

        if (shouldShow) {
            this.animationState = 1;
            ValueAnimator animator = this.showHideAnimator;
            // Animates from the animator's current value up to 1 over 500 ms, so an interrupted
            // run continues from where it stopped instead of jumping.
            animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()), 1f});
            animator.setDuration(500);
            animator.setStartDelay(0);
            animator.start();
        }
    }

    /**
     * True when y lies in the bottom strip of horizontalThumbHeight and x is within half the thumb
     * width of its center; for thumbX 300 and width 100, x from 250 to 350 hits.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        return y >= (float) (this.viewHeight - this.horizontalThumbHeight)
                && x >= (float) (this.horizontalThumbX - this.horizontalThumbWidth / 2)
                && x <= (float) (this.horizontalThumbWidth / 2 + this.horizontalThumbX);
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        boolean rtl = this.recyclerView.getLayoutDirection() == 1;
        // With layout direction 1 the thumb sits on the left edge, so x must be at most the thumb
        // width; otherwise x must fall in the right strip of that width.
        if (!(rtl ? x <= (float) this.verticalThumbWidth : x >= (float) (this.viewWidth - this.verticalThumbWidth))) {
            return false;
        }

        int halfHeight = this.verticalThumbHeight / 2;
        return y >= (float) (this.verticalThumbY - halfHeight) && y <= (float) (this.verticalThumbY + halfHeight);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // Draws only when the cached size matches the view; otherwise it records the new size and
        // calls setState(0), which invalidates so the next pass draws with it.
        if (this.viewWidth == this.recyclerView.getWidth() && this.viewHeight == this.recyclerView.getHeight()) {
            if (this.animationState != 0) {
                if (this.verticalVisible) {
                    int trackLeft = this.viewWidth - this.verticalThumbWidth;
                    int thumbTop = this.verticalThumbY - this.verticalThumbHeight / 2;
                    this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
                    this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.viewHeight);
                    // In direction 1 the track is drawn at the left edge and the thumb is mirrored
                    // with scale(-1, 1) after shifting by its width, so it still lands within [0,
                    // thumb width]; each transform is undone so the horizontal pass starts from
                    // the original origin.
                    if (this.recyclerView.getLayoutDirection() == 1) {
                        this.verticalTrackDrawable.draw(canvas);
                        canvas.translate(((float) this.verticalThumbWidth), ((float) thumbTop));
                        canvas.scale(-1f, 1f);
                        this.verticalThumbDrawable.draw(canvas);
                        canvas.scale(-1f, 1f);
                        canvas.translate(((float) (-this.verticalThumbWidth)), ((float) (-thumbTop)));
                    }
                    else {
                        canvas.translate(((float) trackLeft), 0f);
                        this.verticalTrackDrawable.draw(canvas);
                        canvas.translate(0f, ((float) thumbTop));
                        this.verticalThumbDrawable.draw(canvas);
                        canvas.translate(((float) (-trackLeft)), ((float) -thumbTop));
                    }
                }

                if (this.horizontalVisible) {
                    int trackTop = this.viewHeight - this.horizontalThumbHeight;
                    int thumbLeft = this.horizontalThumbX - this.horizontalThumbWidth / 2;
                    this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
                    this.horizontalTrackDrawable.setBounds(0, 0, this.viewWidth, this.horizontalTrackHeight);
                    // Moves to the bottom strip, draws the full-width track, then shifts to the
                    // thumb's left edge; the final translate restores the canvas.
                    canvas.translate(0f, ((float) trackTop));
                    this.horizontalTrackDrawable.draw(canvas);
                    canvas.translate(((float) thumbLeft), 0f);
                    this.horizontalThumbDrawable.draw(canvas);
                    canvas.translate(((float) (-thumbLeft)), ((float) -trackTop));
                }
            }
        }
        else {
            this.viewWidth = this.recyclerView.getWidth();
            this.viewHeight = this.recyclerView.getHeight();
            this.setState(0);
        }
    }

    public final void setState(int newState) {
        // Entering state 2 applies PRESSED_STATE_SET and removes any posted hideRunnable, so it
        // cannot run while the thumb is held.
        if (newState == 2 && this.state != 2) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }

        if (newState == 0) {
            this.recyclerView.invalidate();
        }
        else {
            this.animateShow();
        }

        // Leaving state 2 restores the empty state set and posts hideRunnable for 1200 ms later;
        // entering 1 from elsewhere reposts it for 1500 ms, removing the earlier post first so
        // only one is pending.
        if (this.state == 2 && newState != 2) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1200);
        }
        else if (newState == 1) {
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1500);
        }

        // Stored last so the checks above compare against the previous state.
        this.state = ((byte) newState);
    }
}
