/*
 * Drives fling and smooth-scroll animations for a RecyclerView by running itself on the animation
 * frame. fling and smoothScroll reset lastX and lastY, start the OverScroller from 0,0 and call
 * post. Each run reads the scroller's new offset, turns the change since the previous frame into a
 * scroll of the view, and then either posts itself again or returns the scroll state to 0. The two
 * flags make any post that arrives during run collapse into a single repost at the end of run.
 */
package unnamed;

import android.os.Build;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * True only while run is executing. post checks it so that it never posts in the middle of a
     * frame.
     */
    public boolean eatRunOnAnimationRequest;
    public Interpolator interpolator;
    /**
     * Scroller offsets already applied at the last frame. The next frame scrolls by the
     * difference; for example, currX 120 after lastX 80 gives a deltaX of 40.
     */
    public int lastX;
    public int lastY;
    /**
     * Set by post during run, and read at the end of run to choose between reposting and going
     * idle.
     */
    public boolean reSchedulePostAnimation;
    public final RecyclerView recyclerView;
    public OverScroller scroller;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        EaseOutQuintInterpolator easeOutQuintInterpolator = RecyclerView.鑵;
        this.interpolator = easeOutQuintInterpolator;
        this.eatRunOnAnimationRequest = false;
        this.reSchedulePostAnimation = false;
        // The scroller is built with the same interpolator kept in the field. Later calls compare
        // against that field to decide whether a new scroller is needed.
        this.scroller = new OverScroller(recyclerView.getContext(), easeOutQuintInterpolator);
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int[] pair = recyclerView.鱺;
        // Without 躐 nothing can be scrolled, so queued runs are removed and the animation is
        // aborted before any flag is touched.
        if (recyclerView.躐 == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // The flags are set before any scrolling, so post calls caused by the steps below only
        // mark a repost instead of queuing another run.
        this.reSchedulePostAnimation = false;
        this.eatRunOnAnimationRequest = true;
        recyclerView.蘼();
        OverScroller overScroller = this.scroller;
        // Once the animation has ended, computeScrollOffset returns false. Only the trailing task
        // and reschedule logic then runs.
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            // Each axis delta goes to RecyclerView.鱕 with that axis's edge effects and the view's
            // size. The results are what the rest of the frame treats as left to scroll.
            int unconsumedX = RecyclerView.鱕(deltaX, recyclerView.灦, recyclerView.シ, recyclerView.getWidth());
            int unconsumedY = RecyclerView.鱕(deltaY, recyclerView.鑶, recyclerView.鱐, recyclerView.getHeight());
            // The array is zeroed before 黲 writes into it. When 黲 returns true, the amounts read
            // back from pair are subtracted from what is left.
            int[] preScrollPair = recyclerView.鱺;
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            if (recyclerView.黲(unconsumedX, unconsumedY, 1, preScrollPair, null)) {
                unconsumedX -= pair[0];
                unconsumedY -= pair[1];
            }
            // Over-scroll mode 2 is View.OVER_SCROLL_NEVER, so 蠵 is skipped when over-scroll is
            // disabled.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.蠵(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            // When 艬 is null, nothing is consumed this frame. consumedX and consumedY stay 0, and
            // the whole remainder passes to the later steps.
            if (recyclerView.艬 != null) {
                pair[0] = 0;
                pair[1] = 0;
                recyclerView.鸙(unconsumedX, unconsumedY, pair);
                consumedX = pair[0];
                consumedY = pair[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                SmoothScrollTask task = recyclerView.躐.ص;
                // A task only advances when it is armed and not released. An item count of 0
                // clears it, and a pullIndex past the end is first clamped to the last index; for
                // example, pullIndex 12 with 10 items becomes 9.
                if (task != null && !task.released && task.armed) {
                    int itemCount = recyclerView.矙.闥();
                    if (itemCount == 0) {
                        task.clear();
                    } else if (task.pullIndex >= itemCount) {
                        task.pullIndex = itemCount - 1;
                        task.pull(consumedX, consumedY);
                    } else {
                        task.pull(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.鸔.isEmpty()) {
                recyclerView.invalidate();
            }
            // The array is zeroed again because 麠 reports through it. What 麠 wrote is subtracted
            // to get the distance that no step took.
            int[] scrollPair = recyclerView.鱺;
            scrollPair[0] = 0;
            scrollPair[1] = 0;
            recyclerView.麠(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, scrollPair);
            int remainingX = unconsumedX - pair[0];
            int remainingY = unconsumedY - pair[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.纛(consumedX, consumedY);
            }
            if (!RecyclerView.顴(recyclerView)) {
                recyclerView.invalidate();
            }
            // Scrolling is done when the scroller is finished, or when each axis has either
            // reached its final value or left distance unconsumed. For example, a vertical list
            // hitting its end with remainingY 30 and no horizontal motion ends even though the
            // scroller is still running.
            boolean finishedX = overScroller.getCurrX() == overScroller.getFinalX();
            boolean finishedY = overScroller.getCurrY() == overScroller.getFinalY();
            boolean doneScrolling = overScroller.isFinished() || ((finishedX || remainingX != 0) && (finishedY || remainingY != 0));
            SmoothScrollTask task = recyclerView.躐.ص;
            // A released task sends the frame to the else branch even when scrolling is done.
            if ((task == null || !task.released) && doneScrolling) {
                if (recyclerView.getOverScrollMode() != 2) {
                    // The scroller's speed is signed by the direction of the leftover distance and
                    // fed to that side's edge effect, which absorbs it only if it is finished. For
                    // example, remainingX -15 with speed 800 gives velocityX -800, and 灦 absorbs
                    // 800.
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    int velocityX = remainingX < 0 ? -currVelocity : remainingX > 0 ? currVelocity : 0;
                    int velocityY = remainingY < 0 ? -currVelocity : remainingY > 0 ? currVelocity : 0;
                    if (velocityX < 0) {
                        recyclerView.ه();
                        if (recyclerView.灦.isFinished()) {
                            recyclerView.灦.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.飌();
                        if (recyclerView.シ.isFinished()) {
                            recyclerView.シ.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.鰲();
                        if (recyclerView.鑶.isFinished()) {
                            recyclerView.鑶.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.讎();
                        if (recyclerView.鱐.isFinished()) {
                            recyclerView.鱐.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When scrolling is done, every entry of the positions array in 糶 is reset to -1
                // and its size is set to 0.
                ArgumentSource argumentSource = recyclerView.糶;
                int[] positions = (int[]) argumentSource.positions;
                if (positions != null) {
                    Arrays.fill(positions, -1);
                }
                argumentSource.size = 0;
            } else {
                // Because eatRunOnAnimationRequest is still true here, this post only sets
                // reSchedulePostAnimation. The listener, if any, then receives the amounts
                // consumed this frame.
                post();
                ScrollListener scrollListener = recyclerView.貜;
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, consumedX, consumedY);
                }
            }
            // On API 35 and higher, the view's frame velocity is set to the absolute scroller
            // speed on every frame that computes an offset.
            if (Build.VERSION.SDK_INT >= 35) {
                FrameVelocityCompat.setFrameVelocity(recyclerView, Math.abs(overScroller.getCurrVelocity()));
            }
        }
        // A released task gets a pull of 0,0 on every run, including runs after the scroller has
        // finished.
        SmoothScrollTask task = recyclerView.躐.ص;
        if (task != null && task.released) {
            task.pull(0, 0);
        }
        // Clearing the flag ends the window in which post only marks a repost. A repost requested
        // during this run is queued directly here; otherwise the scroll state returns to 0 and 鰶
        // is called with 1.
        this.eatRunOnAnimationRequest = false;
        if (this.reSchedulePostAnimation) {
            recyclerView.removeCallbacks(this);
            WeakHashMap map = ViewCompat.tagMap;
            recyclerView.postOnAnimation(this);
        } else {
            recyclerView.setScrollState(0);
            recyclerView.鰶(1);
        }
    }

    /**
     * Starts a fling from 0,0 with unbounded limits on both axes, so the scroller alone decides
     * where it stops. The scroller is rebuilt only if a smooth scroll left a different
     * interpolator in place.
     */
    public final void fling(int velocityX, int velocityY) {
        this.recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        EaseOutQuintInterpolator easeOutQuintInterpolator = RecyclerView.鑵;
        if (this.interpolator != easeOutQuintInterpolator) {
            this.interpolator = easeOutQuintInterpolator;
            this.scroller = new OverScroller(this.recyclerView.getContext(), easeOutQuintInterpolator);
        }
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        post();
    }

    /**
     * During run this only records that another frame is wanted. Otherwise any queued run of this
     * object is removed first, so it is not queued twice.
     */
    public final void post() {
        if (this.eatRunOnAnimationRequest) {
            this.reSchedulePostAnimation = true;
            return;
        }
        this.recyclerView.removeCallbacks(this);
        WeakHashMap map = ViewCompat.tagMap;
        this.recyclerView.postOnAnimation(this);
    }

    /**
     * A duration of Integer.MIN_VALUE asks for one derived from the larger axis distance and the
     * view's size on that axis: (distance / size + 1) × 300 ms, capped at 2000. For example, dy
     * 1500 on a view 1000 pixels tall gives (1.5 + 1) × 300 = 750 ms.
     */
    public final void smoothScroll(int dx, int dy, int duration, BaseInterpolator baseInterpolator) {
        Interpolator interpolator = baseInterpolator;
        if (duration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            boolean horizontal = absDx > absDy;
            RecyclerView recyclerView = this.recyclerView;
            int width = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
            if (!horizontal) {
                absDx = absDy;
            }
            duration = Math.min((int) ((((float) absDx / width) + 1.0f) * 300.0f), 2000);
        }
        // A null interpolator falls back to the shared 鑵 instance. The scroller is rebuilt only
        // when the interpolator changes, because the interpolator is given only to the
        // OverScroller constructor here.
        if (baseInterpolator == null) {
            interpolator = RecyclerView.鑵;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(this.recyclerView.getContext(), interpolator);
        }
        this.lastY = 0;
        this.lastX = 0;
        this.recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, duration);
        post();
    }
}
