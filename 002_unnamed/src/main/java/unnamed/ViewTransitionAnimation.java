/*
 * Drives one view transition frame by frame. Each update moves progress forward or backward by
 * elapsed time times speed, passes the interpolated value to the MotionTarget, and invalidates the
 * owning layout while work remains. The constructor registers the animation in the owner's running
 * list and runs the first frame, and start switches later updates to the backward path. When
 * progress reaches its end, the view's two tag keys are updated and the animation goes into the
 * owner's finished list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.lorsaza.gphone.base.appbar.blMotionCollapsibleToolbarLayout;

import java.util.ArrayList;

public final class ViewTransitionAnimation {
    /**
     * Read by start to reset speed: -1 keeps the current speed, and 0 gives Float.MAX_VALUE so the
     * run finishes at once.
     */
    public final int duration;
    public final Interpolator interpolator;
    /**
     * A value of -1 for either tag key means that tag is never written.
     */
    public final int startTagKey;
    public final int endTagKey;
    /**
     * Kept within 0 to 1 because update clamps it at both ends.
     */
    public float progress;
    public final ValueHolder3 pendingQueue = new ValueHolder3((byte) 15);
    public boolean reversing = false;
    public final Rect bounds = new Rect();
    public final AdapterContext owner;
    public final MotionTarget target;
    public long lastFrameTime;
    /**
     * Set when the constructor's mode argument is 3. It keeps a finished forward run out of
     * finishedAnimations, while a finished backward run is still added.
     */
    public boolean skipQueue = false;

    /**
     * Progress per millisecond, equal to 1/duration: with 250 this is 0.004, so a 16 ms frame
     * moves progress by 0.064.
     */
    public float speed;

    public final void update() {
        if (!this.reversing) {
            long nanoTime = System.nanoTime();
            // Nanoseconds times 1e-6 give milliseconds, and lastFrameTime is updated so the next
            // frame measures from now.
            long j = nanoTime - this.lastFrameTime;
            this.lastFrameTime = nanoTime;
            float f = this.progress;
            float f2 = (this.speed * ((float) (j * 1.0E-6d))) + f;
            this.progress = f2;
            // With a speed of Float.MAX_VALUE, any elapsed time pushes progress past 1, and it is
            // clamped here.
            if (f2 >= 1.0f) {
                this.progress = 1.0f;
                f2 = 1.0f;
            }
            Interpolator interpolator = this.interpolator;
            // The interpolator shapes only the value sent to the target, so progress itself stays
            // linear in time.
            if (interpolator != null) {
                f2 = interpolator.getInterpolation(f2);
            }
            // The target's result can keep redraws going after progress reaches 1 for as long as
            // it reports more work.
            boolean stillRunning = this.target.interpolate(f2, nanoTime, this.pendingQueue, this.target.view);
            if (this.progress >= 1.0f) {
                // On completion, the start tag receives a finish timestamp and the end tag is
                // cleared.
                int i3 = this.startTagKey;
                if (i3 != -1) {
                    this.target.view.setTag(i3, Long.valueOf(System.nanoTime()));
                }
                int i4 = this.endTagKey;
                if (i4 != -1) {
                    this.target.view.setTag(i4, null);
                }
                if (!this.skipQueue) {
                    this.owner.finishedAnimations.add(this);
                }
            }
            // A redraw is requested only while progress is below 1 or the target is still running.
            if (this.progress < 1.0f || stillRunning) {
                ((blMotionCollapsibleToolbarLayout) this.owner.layout).invalidate();
                return;
            }
            return;
        }
        long nanoTime2 = System.nanoTime();
        long j2 = nanoTime2 - this.lastFrameTime;
        this.lastFrameTime = nanoTime2;
        float f3 = this.progress;
        // The backward path subtracts the same elapsed-time step and clamps at 0.
        float f4 = f3 - (this.speed * ((float) (j2 * 1.0E-6d)));
        this.progress = f4;
        if (f4 < 0.0f) {
            this.progress = 0.0f;
            f4 = 0.0f;
        }
        Interpolator interpolator2 = this.interpolator;
        if (interpolator2 != null) {
            f4 = interpolator2.getInterpolation(f4);
        }
        boolean stillRunning2 = this.target.interpolate(f4, nanoTime2, this.pendingQueue, this.target.view);
        if (this.progress <= 0.0f) {
            int i5 = this.startTagKey;
            if (i5 != -1) {
                this.target.view.setTag(i5, Long.valueOf(System.nanoTime()));
            }
            int i6 = this.endTagKey;
            if (i6 != -1) {
                this.target.view.setTag(i6, null);
            }
            // Unlike the forward path, this ignores skipQueue and always queues the finished run.
            this.owner.finishedAnimations.add(this);
        }
        if (this.progress > 0.0f || stillRunning2) {
            ((blMotionCollapsibleToolbarLayout) this.owner.layout).invalidate();
        }
    }

    public final void start() {
        this.reversing = true;
        int i = this.duration;
        if (i != -1) {
            this.speed = i == 0 ? Float.MAX_VALUE : 1.0f / i;
        }
        ((blMotionCollapsibleToolbarLayout) this.owner.layout).invalidate();
        // Resets the clock so the first backward frame measures from here and not from the last
        // forward frame.
        this.lastFrameTime = System.nanoTime();
    }

    public ViewTransitionAnimation(AdapterContext adapterContext, MotionTarget motionTarget, int i, int i2, int i3, Interpolator interpolator, int i4, int i5) {
        this.owner = adapterContext;
        this.target = motionTarget;
        this.duration = i2;
        this.lastFrameTime = System.nanoTime();
        // Creates the owner's running list on first use and then registers this animation in it.
        ArrayList arrayList = adapterContext.runningAnimations;
        if (arrayList == null) {
            adapterContext.runningAnimations = new ArrayList<>();
            arrayList = adapterContext.runningAnimations;
        }
        arrayList.add(this);
        this.interpolator = interpolator;
        this.startTagKey = i4;
        this.endTagKey = i5;
        if (i3 == 3) {
            this.skipQueue = true;
        }
        // Speed comes from the first int argument and not from duration; a value of 0 makes the
        // change instant.
        this.speed = i == 0 ? Float.MAX_VALUE : 1.0f / i;
        // Runs the first frame right away, so the target is positioned before the constructor
        // returns.
        update();
    }
}
