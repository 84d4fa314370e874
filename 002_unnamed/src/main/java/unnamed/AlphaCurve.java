/*
 * Maps a time to an alpha: zero before startTime, a ramp rising to 0.5 over rampDuration, and,
 * once a non-negative fadeStart is reached, a climb from 1 - fadeFactor up to 1 over fadeDuration.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class AlphaCurve {
    public long startTime;
    public long fadeStart;
    public int fadeDuration;
    public short rampDuration;
    public short rampOffset;
    public float peakAlpha;
    public float fadeFactor;
    public long holdDuration;

    public final float alphaAt(final long n) {
        final long startTime = this.startTime;
        if (n < startTime) {
            return 0.0f;
        }
        final long fadeStart = this.fadeStart;
        if (fadeStart >= 0L && n >= fadeStart) {
            // For example, fadeFactor 0.4, fadeDuration 100, fadeStart 1000 and n 1050 give
            // progress 0.5, so 0.6 + 0.2 = 0.8. A negative fadeStart disables this branch.
            return (1.0f - this.fadeFactor) + this.fadeFactor * RangesKt.coerceIn((n - fadeStart) / (float)this.fadeDuration, 0.0f, 1.0f);
        }
        return 0.5f * RangesKt.coerceIn((n - startTime) / (float)this.rampDuration, 0.0f, 1.0f);
    }
}
