/*
 * Describes motion from (startX, startY) to (endX, endY) as an input runs from startValue to
 * endValue, along a quarter-ellipse arc or a straight line. The constructor measures the arc in
 * one-degree steps and builds a 101-entry table from normalized arc length to normalized angle.
 * setProgress maps an input through that table to an angle and stores its sine and cosine. getX
 * and getY read those values to give a direction vector scaled to scaledLength, so setProgress
 * must run first. The linear form leaves dx and dy NaN, so getX and getY apply only when isLinear
 * is false.
 */
package unnamed;

import java.util.Arrays;

public final class ArcInterpolator {
    public float sinTheta;
    public float cosTheta;
    public final float startValue;
    public final float endValue;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float sign;
    public final float scale;
    public final float[] lookupTable;
    public final float dx;
    public final float dy;
    public final float offsetX;
    public final float offsetY;
    public final float totalLength;
    public final float scaledLength;
    public final boolean isLinear;

    public ArcInterpolator(int mode, float startValue, float endValue, float startX, float startY, float endX, float endY) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float rh = endX - startX;
        float wRatio = endY - startY;
        // Mode 1 always flips. Mode 4 flips when y rises (wRatio > 0) and mode 5 when it falls.
        // The flip mirrors the arc through sign and the chosen offsets.
        boolean flip = mode == 1 || (mode == 4 ? wRatio > 0.0f : mode == 5 && wRatio < 0.0f);
        this.sign = flip ? -1.0f : 1.0f;
        // Reciprocal of the input span; equal start and end values make it infinite.
        this.scale = 1.0f / (endValue - startValue);
        this.lookupTable = new float[101];
        boolean z16 = mode == 3;

        // Mode 3, or an x or y extent smaller than 0.001, uses a straight line, since a flat
        // quarter ellipse would be degenerate.
        if (!z16 && !(Math.abs(rh) < 0.001f) && !(Math.abs(wRatio) < 0.001f)) {
            this.dx = rh * this.sign;
            this.dy = wRatio * -this.sign;
            this.offsetX = flip ? endX : startX;
            this.offsetY = flip ? startY : endY;
            float nextHeight = startY - endY;
            // Cumulative lengths are written in place into this shared static array at indices 1
            // to 90.
            float[] arcLength = CoroutineLauncher.ARC_LENGTHS;
            float lastHeight = nextHeight;
            float lastWidth = 0.0f;
            float totalLength = 0.0f;
            // Accumulate the arc length over a quarter ellipse in one-degree steps
            for (int i2 = 1; i2 <= 90; i2++) {
                // The angle is i2 degrees in radians. The point is (sin·rh, cos·nextHeight), and
                // the walk starts from (0, nextHeight).
                double radians = (float) (i2 * 90.0d / 90.0d * 0.017453292519943295d);
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float index = sin * rh;
                float i10 = cos * nextHeight;
                totalLength += (float) Math.hypot(index - lastWidth, i10 - lastHeight);
                arcLength[i2] = totalLength;
                lastWidth = index;
                lastHeight = i10;
            }
            this.totalLength = totalLength;
            // After normalizing, the cumulative fraction at index 90 is 1.0.
            for (int i3 = 1; i3 <= 90; i3++) {
                arcLength[i3] = arcLength[i3] / totalLength;
            }
            for (int i16 = 0; i16 < 101; i16++) {
                float f3LineLengthFactor = i16 / 100.0f;
                // Inverts the length table for arc fractions 0, 0.01, …, 1. An exact hit at index
                // k gives k/90, and -1 means below every entry. Otherwise the code interpolates;
                // for example, index2 = -12 (insertion point 11) blends arcLength[10] and
                // arcLength[11] and adds 10 before dividing by 90.
                int index2 = Arrays.binarySearch(arcLength, 0, 91, f3LineLengthFactor);
                if (index2 >= 0) {
                    lookupTable[i16] = index2 / 90.0f;
                } else if (index2 == -1) {
                    lookupTable[i16] = 0.0f;
                } else {
                    int insertion = -index2;
                    int i17 = insertion - 2;
                    float f11 = arcLength[i17];
                    lookupTable[i16] = ((f3LineLengthFactor - f11) / (arcLength[insertion - 1] - f11) + i17) / 90.0f;
                }
            }
            this.scaledLength = this.totalLength * this.scale;
        } else {
            // Linear form. The length is the straight distance, and offsetX and offsetY hold the
            // change in x and y per unit of input.
            float f7Sqrt = (float) Math.hypot(wRatio, rh);
            this.totalLength = f7Sqrt;
            this.scaledLength = f7Sqrt * this.scale;
            this.offsetX = rh * this.scale;
            this.offsetY = wRatio * this.scale;
            this.dx = Float.NaN;
            this.dy = Float.NaN;
            z16 = true;
        }
        this.isLinear = z16;
    }

    public final float getX() {
        float f3 = this.dx * this.cosTheta;
        float fHypot = (float) Math.hypot(f3, -this.dy * this.sinTheta);
        // The x part of the tangent (dx·cosθ, −dy·sinθ), rescaled so the whole vector has length
        // scaledLength. At θ = 0 the vector points purely along x, so this returns ±scaledLength.
        float fInterpolate = this.scaledLength / fHypot;
        return f3 * this.sign * fInterpolate;
    }

    public final float getY() {
        float f3 = this.dx * this.cosTheta;
        float f15 = -this.dy * this.sinTheta;
        float fHypot = (float) Math.hypot(f3, f15);
        float fInterpolate = this.scaledLength / fHypot;
        return f15 * this.sign * fInterpolate;
    }

    public final void setProgress(float lineLength) {
        // The input as a fraction of the span, measured from endValue when sign is -1. For
        // example, with start 0, end 2 and input 0.5 this gives 0.25, or 0.75 when flipped.
        float f7 = (this.sign == -1.0f ? this.endValue - lineLength : lineLength - this.startValue) * this.scale;
        float progress = 0.0f;
        // Fractions at or below 0 clamp to angle 0, and at or above 1 to a quarter turn. In
        // between, table entries i2 and i2 + 1 are blended by scaled - i2; for example, 0.255
        // reads entries 25 and 26.
        if (!(f7 <= 0.0f)) {
            progress = 1.0f;
            if (!(f7 >= 1.0f)) {
                float scaled = f7 * 100.0f;
                int i2 = (int) scaled;
                float f11 = this.lookupTable[i2];
                progress = AnchorTypeUtil.interpolate(this.lookupTable[i2 + 1], f11, scaled - i2, f11);
            }
        }
        // progress is a fraction of a quarter turn, so it is multiplied by π/2.
        double angle = progress * 1.5707964f;
        this.sinTheta = (float) Math.sin(angle);
        this.cosTheta = (float) Math.cos(angle);
    }
}
