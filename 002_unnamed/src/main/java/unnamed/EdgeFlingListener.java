package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeFlingListener implements View.OnTouchListener {

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public final float[] maxVelocity;
    public final float[] maxVelocityLimit;
    public final float[] accelerations;
    public final float[] minVelocity;
    public final float[] maxVelocityValues;

    public final HoverListView view;
    public final HoverListView listView;

    public boolean enabled;
    public boolean tracking;
    public boolean scrolling;

    public boolean posted;
    public final int tapTimeoutValue;

    public boolean flinging;

    public TaskRunnable flingRunnable;

    public final FlingState scrollState;
    public final AccelerateInterpolator interpolator;

    public EdgeFlingListener(HoverListView listView_) {
        FlingState scrollState_ = new FlingState();
        scrollState_.startTime = Long.MIN_VALUE;
        scrollState_.lastTime = -1L;
        scrollState_.deltaTime = 0L;
        this.scrollState = scrollState_;
        this.interpolator = new AccelerateInterpolator();
        this.maxVelocity = new float[]{ 0.0f, 0.0f };
        this.maxVelocityLimit = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };
        this.accelerations = new float[]{ 0.0f, 0.0f };
        this.minVelocity = new float[]{ 0.0f, 0.0f };
        this.maxVelocityValues = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };
        this.view = listView_;
        float density_ = Resources.getSystem().getDisplayMetrics().density;
        float speed_ = (int) (density_ * 1575.0f + 0.5f) / 1000.0f;
        this.maxVelocityValues[0] = speed_;
        this.maxVelocityValues[1] = speed_;
        float accel_ = (int) (density_ * 315.0f + 0.5f) / 1000.0f;
        this.minVelocity[0] = accel_;
        this.minVelocity[1] = accel_;
        this.maxVelocityLimit[0] = Float.MAX_VALUE;
        this.maxVelocityLimit[1] = Float.MAX_VALUE;
        this.maxVelocity[0] = 0.2f;
        this.maxVelocity[1] = 0.2f;
        this.accelerations[0] = 0.001f;
        this.accelerations[1] = 0.001f;
        this.tapTimeoutValue = tapTimeout;
        this.scrollState.duration = 500;
        this.scrollState.maxDuration = 500;
        this.listView = listView_;
    }

    public static float clamp(float val_, float min_, float max_) {
        if (val_ > max_) {
            return max_;
        }
        if (val_ < min_) {
            return min_;
        }
        return val_;
    }

    @Override
    public final boolean onTouch(View view_, MotionEvent event_) {
        if (enabled) {
            switch (event_.getActionMasked()) {
                case 0:
                    tracking = true;
                    posted = false;
                    break;
                case 1:
                case 3:
                    endFling();
                    return false;
                case 2:
                    break;
                default:
                    return false;
            }
            computeDelta(
                event_.getX(),
                view_.getWidth(),
                this.view.getWidth(),
                0
            );
            float delta2_ = computeDelta(
                event_.getY(),
                view_.getHeight(),
                this.view.getHeight(),
                1
            );
            scrollState.distance = delta2_;
            if (!scrolling && canScrollFurther()) {
                TaskRunnable runnable_ = flingRunnable;
                if (runnable_ == null) {
                    runnable_ = new TaskRunnable(this, (byte)2);
                    flingRunnable = runnable_;
                }
                scrolling = true;
                flinging = true;
                if (!posted && tapTimeoutValue > 0) {
                    // Reads the view helper's static state before posting
                    WeakHashMap map_ = ViewAccessors.viewMap;
                    this.view.postOnAnimationDelayed(runnable_, tapTimeoutValue);
                } else {
                    runnable_.run();
                }
                posted = true;
            }
        }
        return false;
    }

    public final boolean canScrollFurther() {
        float delta_ = scrollState.distance;
        float normalizedDelta_ = delta_ / Math.abs(delta_);
        int direction_ = (int) normalizedDelta_;
        if (direction_ == 0) {
            return false;
        }
        HoverListView listView_ = this.listView;
        int count_ = listView_.getCount();
        if (count_ == 0) {
            return false;
        }
        int childCount_ = listView_.getChildCount();
        int firstVisible_ = listView_.getFirstVisiblePosition();
        if (direction_ > 0) {
            if (firstVisible_ + childCount_ < count_) {
                return true;
            }
            if (listView_.getChildAt(childCount_ - 1).getBottom() > listView_.getHeight()) {
                return true;
            }
        } else if (direction_ < 0) {
            if (firstVisible_ > 0) {
                return true;
            }
            if (listView_.getChildAt(0).getTop() < 0) {
                return true;
            }
        }
        return false;
    }

    public final float computeDelta(float value_, float size_, float targetSize_, int axis_) {
        float clampedDelta_ = clamp(
            this.maxVelocity[axis_] * size_,
            0.0f,
            this.maxVelocityLimit[axis_]
        );
        float startInterp_ = edgeFactor(value_, clampedDelta_);
        float endInterp_ = edgeFactor(size_ - value_, clampedDelta_) - startInterp_;
        float interpolatedVal_ = 0.0f;
        if (endInterp_ < 0.0f) {
            interpolatedVal_ = -this.interpolator.getInterpolation(-endInterp_);
            interpolatedVal_ = clamp(interpolatedVal_, -1.0f, 1.0f);
        } else if (endInterp_ > 0.0f) {
            interpolatedVal_ = this.interpolator.getInterpolation(endInterp_);
            interpolatedVal_ = clamp(interpolatedVal_, -1.0f, 1.0f);
        }
        if (interpolatedVal_ == 0.0f) {
            return 0.0f;
        }
        float accel_ = this.accelerations[axis_];
        float minVel_ = this.minVelocity[axis_];
        float maxVel_ = this.maxVelocityValues[axis_];
        float velocity_ = accel_ * targetSize_;
        if (interpolatedVal_ > 0.0f) {
            return clamp(interpolatedVal_ * velocity_, minVel_, maxVel_);
        }
        return -clamp(-interpolatedVal_ * velocity_, minVel_, maxVel_);
    }

    public final void endFling() {
        if (flinging) {
            scrolling = false;
            return;
        }
        long now_ = AnimationUtils.currentAnimationTimeMillis();
        FlingState scrollState_ = scrollState;
        int delta_ = (int) (now_ - scrollState_.startTime);
        int clamped_ = 0;
        int maxDuration_ = scrollState_.maxDuration;
        if (delta_ > maxDuration_) {
            clamped_ = maxDuration_;
        } else if (delta_ >= 0) {
            clamped_ = delta_;
        }
        scrollState_.elapsed = clamped_;
        scrollState_.velocity = scrollState_.computeVelocity(now_);
        scrollState_.lastTime = now_;
    }

    public final float edgeFactor(float pos_, float edge_) {
        if (edge_ == 0.0f) {
            return 0.0f;
        }
        if (!(pos_ < edge_)) {
            return 0.0f;
        }
        if (pos_ >= 0.0f) {
            return 1.0f - pos_ / edge_;
        }
        if (scrolling) {
            return 1.0f;
        }
        return 0.0f;
    }
}
