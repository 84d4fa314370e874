/*
 * Tracks which segment in an ordered, non-empty list of keyframe segments covers an animation
 * fraction. advanceTo keeps the current segment while the fraction stays inside it, and otherwise
 * replaces it with the result of findFrame. updateFraction remembers the last frame and fraction
 * it saw.
 */
package unnamed;

import java.util.List;

public final class KeyframeTrack implements ValueAnimation {

    public final List keyframes;
    public KeyframeSegment currentFrame;
    public KeyframeSegment previousFrame;
    public float lastFraction;

    public KeyframeTrack(final List list) {
        final float FRACTION_ZERO = 0;

        this.keyframes = list;
        this.previousFrame = null;
        // Starting at -1 with no previous frame means the first updateFraction call always records
        // its input.
        this.lastFraction = FRACTION_ZERO - 1.0F;

        // currentFrame is still null during this call, so findFrame skips no segment.
        final KeyframeSegment findFrame = findFrame(FRACTION_ZERO);
        this.currentFrame = findFrame;

    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    // Finds the frame covering the given progress, checking the last frame first.
    public final KeyframeSegment findFrame(float progress) {
        KeyframeSegment targetFrame;

        List frames = keyframes;

        targetFrame = (KeyframeSegment) frames.get(frames.size() - 1);

        float lastStart = targetFrame.getStartProgress();

        if (progress >= lastStart) {
            return targetFrame;
        }

        // The middle segments are scanned from the end down to index 1, skipping the current
        // segment, and segment 0 is returned if none of them contains the progress. With starts 0,
        // 0.3 and 0.6, progress 0.7 returns the last segment and 0.1 falls through to the first.
        int index = frames.size() - 2;

        while (index >= 1) {
            final KeyframeSegment frame = (KeyframeSegment) frames.get(index);
            if (currentFrame != frame
                    && progress >= frame.getStartProgress() && progress < frame.getEndProgress()) {
                return frame;
            }

            index--;
        }

        return (KeyframeSegment) frames.get(0);
    }

    @Override
    public final float getEndFraction() {
        return ((KeyframeSegment) keyframes.get(keyframes.size() - 1)).getEndProgress();
    }

    @Override
    public final boolean updateFraction(final float f) {
        final KeyframeSegment keyframe = this.previousFrame;
        final KeyframeSegment track = this.currentFrame;
        final int trackApplied;
        // Returns true only when called again with the same frame and fraction; for example, two
        // calls with 0.5 return false and then true.
        if (keyframe == track && this.lastFraction == f) {
            trackApplied = 1;
        } else {
            trackApplied = 0;
        }

        if (trackApplied == 0) {
            this.previousFrame = track;
            this.lastFraction = f;
        }

        return trackApplied != 0;
    }

    @Override
    public final KeyframeSegment getCurrentFrame() {
        return this.currentFrame;
    }

    @Override
    public final float getStartFraction() {
        return ((KeyframeSegment) this.keyframes.get(0)).getStartProgress();
    }

    @Override
    public final boolean advanceTo(final float fraction) {
        KeyframeSegment f = this.currentFrame;

        if (fraction >= f.getStartProgress() && fraction < f.getEndProgress()) {
            // Staying inside the current segment reports a change only when that segment's
            // interpolation is not the default one.
            return !this.currentFrame.hasDefaultInterpolation();
        }

        // Switching to another segment always reports true.
        this.currentFrame = findFrame(fraction);

        return true;
    }
}
