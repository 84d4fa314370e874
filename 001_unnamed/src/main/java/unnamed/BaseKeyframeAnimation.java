/*
 * Drives a value that changes across a list of keyframes as an outer progress fraction moves. The
 * constructor picks a provider by keyframe count: none, one or many. setProgress clamps the
 * progress, asks the provider whether the active keyframe changed and, if so, notifies listeners.
 * getValue turns the progress into a fraction within the current keyframe, eases it and hands it
 * to the subclass's getValueInternal, or to getSplitValue when the keyframe has separate x and y
 * interpolators. The last computed value is returned again while the provider reports the same
 * keyframe and fraction and no value callback is set.
 */
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * Chosen once in the constructor from the keyframe count and never replaced.
     */
    public final KeyframeProvider<K> keyframes;
    public LottieValueCallback<A> valueCallback;
    /**
     * Holds AnimationListener instances; notifyListeners casts every element back to that type.
     */
    public final ArrayList listeners = new ArrayList(1);
    /**
     * When true, the fraction within a keyframe is pinned at 0.
     */
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    public A currentValue = null;
    /**
     * Read lazily from the provider on the first setProgress; -1 marks a value not read yet, and
     * endProgress uses the same marker in getEndProgress.
     */
    public float startProgress = -1.0f;
    public float endProgress = -1.0f;

    /**
     * Subclasses map a keyframe and the eased fraction (0 at its start, 1 at its end) to a value.
     */
    public abstract A getValueInternal(Keyframe<K> keyframe, float linearKeyframeProgress);

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Serves an empty keyframe list; setProgress returns before using it, while getCurrentKeyframe
     * and isCachedKeyframe throw.
     */
    public static final class EmptyKeyframeProvider<T> implements KeyframeProvider<T> {
        public EmptyKeyframeProvider() {
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean isKeyframeChanged(float progress) {
            return false;
        }

        @Override
        public final boolean isCachedKeyframe(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final float getStartProgress() {
            return 0.0f;
        }

        @Override
        public final float getEndProgress() {
            return 1.0f;
        }
    }

    public static final class SingleKeyframeProvider<T> implements KeyframeProvider<T> {
        public float lastProgress = -1.0f;
        public final Keyframe<T> keyframe;

        public SingleKeyframeProvider(List<? extends Keyframe<T>> keyframe) {
            this.keyframe = keyframe.get(0);
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        /**
         * Returns true only when called twice in a row with the same progress; a miss records the
         * new progress so the next identical call hits.
         */
        @Override
        public final boolean isCachedKeyframe(float progress) {
            if (this.lastProgress == progress) {
                return true;
            }
            this.lastProgress = progress;
            return false;
        }

        @Override
        public final float getStartProgress() {
            return this.keyframe.getLinearStartProgress();
        }

        @Override
        public final float getEndProgress() {
            return this.keyframe.getLinearEndProgress();
        }

        @Override
        public final boolean isKeyframeChanged(float progress) {
            // A single keyframe is never swapped, so a change is reported only when that keyframe
            // animates, that is, is not static.
            return !this.keyframe.isStatic();
        }
    }

    public static final class MultiKeyframeProvider<T> implements KeyframeProvider<T> {
        public Keyframe<T> currentKeyframe;
        public Keyframe<T> previousKeyframe = null;
        public float lastProgress = -1.0f;
        public final List<? extends Keyframe<T>> keyframes;

        public MultiKeyframeProvider(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            // currentKeyframe is still null during this call, so the skip test in findKeyframe
            // excludes nothing here.
            this.currentKeyframe = findKeyframe(0.0f);
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Searches from the end: the last keyframe wins once progress reaches its start; otherwise
         * inner keyframes are scanned backwards for one whose [start, end) range holds progress,
         * falling back to the first. With starts 0, 0.3 and 0.6, progress 0.45 gives the second,
         * 0.1 the first and 0.9 the last. The current keyframe is skipped because, besides the
         * constructor, this is only called after progress has left its range.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> keyframes = this.keyframes;
            Keyframe<T> candidate = keyframes.get(keyframes.size() - 1);
            if (progress >= candidate.getLinearStartProgress()) {
                return candidate;
            }
            for (int i2 = keyframes.size() - 2; i2 >= 1; i2--) {
                Keyframe<T> candidate2 = keyframes.get(i2);
                if (this.currentKeyframe != candidate2 && progress >= candidate2.getLinearStartProgress() && progress < candidate2.getLinearEndProgress()) {
                    return candidate2;
                }
            }
            return keyframes.get(0);
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public final boolean isCachedKeyframe(float progress) {
            // A hit needs both the same keyframe and the same fraction as the previous call; a
            // miss records both for the next comparison.
            if (this.previousKeyframe == this.currentKeyframe && this.lastProgress == progress) {
                return true;
            }
            this.previousKeyframe = this.currentKeyframe;
            this.lastProgress = progress;
            return false;
        }

        @Override
        public final boolean isKeyframeChanged(float progress) {
            Keyframe<T> keyframe = this.currentKeyframe;
            // While progress stays in the current keyframe's [start, end) range, the keyframe is
            // kept and a change is reported only if it animates. Once progress leaves the range,
            // the keyframe is looked up again and a change is always reported.
            if (progress >= keyframe.getLinearStartProgress() && progress < keyframe.getLinearEndProgress()) {
                return !this.currentKeyframe.isStatic();
            }
            this.currentKeyframe = findKeyframe(progress);
            return true;
        }

        @Override
        public final float getStartProgress() {
            return this.keyframes.get(0).getLinearStartProgress();
        }

        @Override
        public final float getEndProgress() {
            List<? extends Keyframe<T>> keyframes = this.keyframes;
            return keyframes.get(keyframes.size() - 1).getLinearEndProgress();
        }
    }

    public interface KeyframeProvider<T> {
        Keyframe<T> getCurrentKeyframe();

        float getEndProgress();

        float getStartProgress();

        boolean isCachedKeyframe(float progress);

        boolean isEmpty();

        boolean isKeyframeChanged(float progress);
    }

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes.isEmpty() ? new EmptyKeyframeProvider<>() : keyframes.size() == 1 ? new SingleKeyframeProvider<>(keyframes) : new MultiKeyframeProvider<>(keyframes);
    }

    public final Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> keyframe = this.keyframes.getCurrentKeyframe();
        TraceUtil.trace();
        return keyframe;
    }

    public final float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        // Static keyframes report 0 without calling the interpolator.
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return keyframe.interpolator.getInterpolation(getCurrentKeyframeProgress());
    }

    public final float getCurrentKeyframeProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        // Maps the outer progress into the keyframe's span: with start 0.2, end 0.6 and progress
        // 0.5 this gives (0.5 - 0.2) / (0.6 - 0.2) = 0.75.
        return keyframe.isStatic() ? 0.0f : (this.progress - keyframe.getLinearStartProgress()) / (keyframe.getLinearEndProgress() - keyframe.getLinearStartProgress());
    }

    public void notifyListeners() {
        // Walks the live list by index, calling listeners in the order they were added.
        for (int i2 = 0; i2 < this.listeners.size(); i2++) {
            ((AnimationListener) this.listeners.get(i2)).onValueChanged();
        }
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    public void setProgress(float progress) {
        KeyframeProvider<K> keyframes = this.keyframes;
        if (keyframes.isEmpty()) {
            return;
        }
        // The start bound is read from the provider once and reused by later calls.
        if (this.startProgress == -1.0f) {
            this.startProgress = keyframes.getStartProgress();
        }
        // Progress outside the first and last keyframe is clamped: with bounds 0.1 and 0.9, an
        // input of 1.2 becomes 0.9.
        if (progress < this.startProgress) {
            if (this.startProgress == -1.0f) {
                this.startProgress = keyframes.getStartProgress();
            }
            progress = this.startProgress;
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // An unchanged value skips the provider and the listeners.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        // Listeners hear about keyframe switches and animating keyframes only, not about every
        // step on a static one.
        if (keyframes.isKeyframeChanged(progress)) {
            notifyListeners();
        }
    }

    public float getEndProgress() {
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.getEndProgress();
        }
        return this.endProgress;
    }

    public A getValue() {
        float linearCurrentKeyframeProgress = getCurrentKeyframeProgress();
        // The cache is bypassed while a value callback is set. The cache key is the fraction
        // within the keyframe, not the outer progress, and a miss records it so the next identical
        // call returns currentValue.
        if (this.valueCallback == null && this.keyframes.isCachedKeyframe(linearCurrentKeyframeProgress)) {
            return this.currentValue;
        }
        Keyframe<K> currentKeyframe = getCurrentKeyframe();
        TimeInterpolator xInterpolator = currentKeyframe.xInterpolator;
        TimeInterpolator yInterpolator = currentKeyframe.yInterpolator;
        A value;
        // The split path runs only when both axis interpolators exist; each axis then eases the
        // raw fraction with its own interpolator, while the other path uses the keyframe's single
        // interpolator.
        if (xInterpolator == null || yInterpolator == null) {
            value = getValueInternal(currentKeyframe, getLinearCurrentKeyframeProgress());
        } else {
            value = getSplitValue(currentKeyframe, linearCurrentKeyframeProgress, xInterpolator.getInterpolation(linearCurrentKeyframeProgress), yInterpolator.getInterpolation(linearCurrentKeyframeProgress));
        }
        this.currentValue = value;
        return value;
    }

    /**
     * Subclasses whose keyframes carry x and y interpolators override this; the default throws.
     */
    public A getSplitValue(Keyframe<K> keyframe, float linearKeyframeProgress, float xLinearKeyframeProgress, float yLinearKeyframeProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public final void setValueCallback(LottieValueCallback<A> valueCallback) {
        LottieValueCallback<A> lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            lottieValueCallback.getClass();
        }
        this.valueCallback = valueCallback;
    }
}
