/*
 * Animates a vector through keyframes: timeline holds sorted key times in milliseconds, and frames
 * maps each time to a ResultHolder with a value and optional easing. valueAt clamps the play time
 * to 0..duration and returns a keyframe's own value on an exact hit. Otherwise it finds the
 * surrounding keys with findIndex and blends them by the fraction from timeAt. prepare lazily
 * allocates the reused output vectors and time table. When curve data exists, valueAt and
 * velocityAt evaluate its ArcInterpolator segments instead; otherwise velocityAt differences two
 * valueAt samples.
 */
package unnamed;

public final class SplineInterpolator implements DurationProvider {
    /**
     * Reused result of every computed valueAt, so a caller must copy it before the next call.
     */
    public AnimationVector outputStart;
    /**
     * Reused result of velocityAt, first copied from initialVelocity.
     */
    public AnimationVector outputEnd;
    /**
     * The target and initial vectors the curve data was built for (inputStart holds target,
     * inputEnd holds initial); a change to either triggers a rebuild.
     */
    public AnimationVector inputStart;
    public AnimationVector inputEnd;
    public final IntArrayList timeline;
    public final ConfigHolder2 frames;
    /**
     * Narrowed to short, so values above 32767 ms wrap.
     */
    public final short duration;
    /**
     * Easing for any span whose starting frame has no easing of its own.
     */
    public final CryptoKeyFactory fallbackEasing;
    public int[] indices;
    /**
     * Keyframe times in seconds, parallel to timeline.
     */
    public float[] times;
    /**
     * Scratch arrays for curve evaluation, sized to the vector length rounded up to even.
     */
    public float[] tempValues;
    public float[] tempOutput;
    /**
     * EMPTY_CURVES marks absent curve data; otherwise payload is an ArcInterpolator[][] of rows,
     * each with one segment per value pair.
     */
    public MultiTypeWrapper curves;

    public SplineInterpolator(IntArrayList timeline, ConfigHolder2 frames, int duration, CryptoKeyFactory fallbackEasing) {
        this.timeline = timeline;
        this.frames = frames;
        this.duration = (short) duration;
        this.fallbackEasing = fallbackEasing;
        this.indices = EmptyValues.EMPTY_INT_ARRAY;
        float[] empty = EmptyValues.EMPTY_FLOAT_ARRAY;
        this.times = empty;
        this.tempValues = empty;
        this.tempOutput = empty;
        this.curves = EmptyValues.EMPTY_CURVES;
    }

    /**
     * Allocation runs once, keyed on outputStart being null, so later calls keep the first sizes.
     * Curve data is rebuilt only when curves already exist and initial or target differs from the
     * cached pair.
     */
    public final void prepare(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        boolean hasCurves = curves != EmptyValues.EMPTY_CURVES;
        if (outputStart == null) {
            outputStart = initial.copy();
            outputEnd = initialVelocity.copy();
            int frameCount = timeline.size;
            float[] newTimes = new float[frameCount];
            for (int i = 0; i < frameCount; i++) {
                // A key at 250 ms becomes 0.25 s.
                newTimes[i] = timeline.get(i) / 1000.0f;
            }
            times = newTimes;
            int indexCount = timeline.size;
            int[] newIndices = new int[indexCount];
            for (int i = 0; i < indexCount; i++) {
                ResultHolder frame = (ResultHolder) frames.get(timeline.get(i));
                // Every keyframe gets index 0 in the table passed to MultiTypeWrapper.
                newIndices[i] = 0;
            }
            indices = newIndices;
        }
        if (hasCurves && (curves == EmptyValues.EMPTY_CURVES
                || !CommonUtils.equalsNullSafe(inputEnd, initial)
                || !CommonUtils.equalsNullSafe(inputStart, target))) {
            inputEnd = initial;
            inputStart = target;
            // Segments consume values in pairs, so size 3 pads to 4.
            int odd = initial.size() % 2;
            int paddedSize = initial.size() + odd;
            tempValues = new float[paddedSize];
            tempOutput = new float[paddedSize];
            int frameCount = timeline.size;
            float[][] frameValues = new float[frameCount][];
            for (int i = 0; i < frameCount; i++) {
                int time = timeline.get(i);
                ResultHolder frame = (ResultHolder) frames.get(time);
                float[] values;
                // A key at 0 or at duration without its own frame takes values from initial or
                // target.
                if (time == 0 && frame == null) {
                    values = new float[paddedSize];
                    for (int j = 0; j < paddedSize; j++) {
                        values[j] = initial.get(j);
                    }
                } else if (time == duration && frame == null) {
                    values = new float[paddedSize];
                    for (int j = 0; j < paddedSize; j++) {
                        values[j] = target.get(j);
                    }
                } else {
                    AnimationVector frameValue = frame.value;
                    values = new float[paddedSize];
                    for (int j = 0; j < paddedSize; j++) {
                        values[j] = frameValue.get(j);
                    }
                }
                frameValues[i] = values;
            }
            curves = new MultiTypeWrapper(indices, times, frameValues);
        }
    }

    /**
     * Computes the vector at a play time; see the per-step notes below.
     */
    @Override
    public final AnimationVector valueAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        AnimationVector start = initial;
        AnimationVector end = target;
        // Nanoseconds to whole milliseconds, then clamped to 0..duration.
        long millis = playTimeNanos / 1000000L;
        int[] emptyIndices = EmptyValues.EMPTY_INT_ARRAY;
        short durationMillis = duration;
        long maxMillis = durationMillis;
        if (millis < 0L) {
            millis = 0L;
        }
        int time = (int) (millis <= maxMillis ? millis : maxMillis);
        ResultHolder frame = (ResultHolder) frames.get(time);
        // An exact key hit returns the frame's stored vector itself, not the reused output.
        if (frame != null) {
            return frame.value;
        }
        if (time >= durationMillis) {
            return target;
        }
        if (time <= 0) {
            return initial;
        }
        prepare(initial, target, initialVelocity);
        AnimationVector output = outputStart;
        if (curves != EmptyValues.EMPTY_CURVES) {
            // Progress is in seconds, eased within the current span.
            float progress = timeAt(findIndex(time), false, time);
            float[] values = tempValues;
            ArcInterpolator[][] arcs = (ArcInterpolator[][]) curves.payload;
            int arcIndex = arcs.length - 1;
            float startTime = arcs[0][0].startValue;
            float endTime = arcs[arcIndex][0].endValue;
            int length = values.length;
            // Inside the curve's range, the first row containing a segment that ends at or after
            // progress writes those pairs. Linear segments interpolate with fraction (progress -
            // startValue) * timeScale; arc segments read their position after setProgress.
            if (!(progress < startTime) && !(progress > endTime)) {
                int arcCount = arcs.length;
                boolean found = false;
                for (int a = 0; a < arcCount; a++) {
                    int v = 0;
                    int segment = 0;
                    while (v < length - 1) {
                        ArcInterpolator arc = arcs[a][segment];
                        if (progress <= arc.endValue) {
                            if (arc.isLinear) {
                                float arcStart = arc.startValue;
                                float scale = arc.timeScale;
                                float fromX = arc.startY;
                                values[v] = AnchorTypeUtil.interpolate(arc.endX, fromX, (progress - arcStart) * scale, fromX);
                                float fromY = arc.startX;
                                values[v + 1] = AnchorTypeUtil.interpolate(arc.endY, fromY, (progress - arcStart) * scale, fromY);
                            } else {
                                arc.setProgress(progress);
                                float offsetX = arc.offsetX;
                                values[v] = arc.dx * arc.sinTheta + offsetX;
                                float offsetY = arc.offsetY;
                                values[v + 1] = arc.dy * arc.cosTheta + offsetY;
                            }
                            found = true;
                        }
                        v += 2;
                        segment++;
                    }
                    if (found) {
                        break;
                    }
                }
            } else {
                // outside the spline: extend from the nearest end
                if (progress > endTime) {
                    startTime = endTime;
                } else {
                    arcIndex = 0;
                }
                // The signed overshoot is measured from the last row's end time, or the first
                // row's start time when before it. Each pair is the boundary position plus slope
                // times overshoot, using offsetX/offsetY for linear segments and getX/getY for
                // arcs.
                float overshoot = progress - startTime;
                int v = 0;
                int segment = 0;
                while (v < length - 1) {
                    ArcInterpolator arc = arcs[arcIndex][segment];
                    boolean linear = arc.isLinear;
                    float offsetY = arc.offsetY;
                    float offsetX = arc.offsetX;
                    if (linear) {
                        float arcStart = arc.startValue;
                        float scale = arc.timeScale;
                        float fromX = arc.startY;
                        values[v] = offsetX * overshoot + AnchorTypeUtil.interpolate(arc.endX, fromX, (startTime - arcStart) * scale, fromX);
                        float fromY = arc.startX;
                        values[v + 1] = offsetY * overshoot + AnchorTypeUtil.interpolate(arc.endY, fromY, (startTime - arcStart) * scale, fromY);
                    } else {
                        arc.setProgress(startTime);
                        float x = arc.dx * arc.sinTheta + offsetX;
                        values[v] = arc.getX() * overshoot + x;
                        float y = arc.dy * arc.cosTheta + offsetY;
                        values[v + 1] = arc.getY() * overshoot + y;
                    }
                    v += 2;
                    segment++;
                }
            }
            int valueCount = values.length;
            for (int i = 0; i < valueCount; i++) {
                output.set(i, values[i]);
            }
            return output;
        }
        // Blends the key at or before time with the next one; a missing frame or null value falls
        // back to initial or target. Keys 0 and 100, initial 0, target 8, time 25 and an identity
        // easing give 8 * 0.25 = 2.
        int index = findIndex(time);
        float fraction = timeAt(index, true, time);
        IntArrayList list = timeline;
        ResultHolder startFrame = (ResultHolder) frames.get(list.get(index));
        if (startFrame != null) {
            AnimationVector startValue = startFrame.value;
            if (startValue != null) {
                start = startValue;
            }
        }
        ResultHolder endFrame = (ResultHolder) frames.get(list.get(index + 1));
        AnimationVector endValue;
        if (endFrame == null || (endValue = endFrame.value) == null) {
            endValue = end;
        }
        int size = output.size();
        for (int i = 0; i < size; i++) {
            float from = start.get(i);
            output.set(i, endValue.get(i) * fraction + (1.0f - fraction) * from);
        }
        return output;
    }

    /**
     * Binary search for time. An exact hit returns its position, and a miss returns the key before
     * time, or -1 when time precedes the first key. Keys [0, 100, 300] and time 150 end with low 3
     * and mid -3, then return 1.
     */
    public final int findIndex(int time) {
        IntArrayList list = timeline;
        int high = list.size;
        int low = 0;
        if (high >= 0) {
            high--;
            int mid;
            while (true) {
                if (low > high) {
                    low++;
                    mid = -low;
                    break;
                }
                mid = (low + high) >>> 1;
                int value = list.content[mid];
                if (value < time) {
                    low = mid + 1;
                    continue;
                }
                if (value <= time) {
                    break;
                }
                high = mid - 1;
            }
            // a miss is encoded as -(insertion point + 1); step back to the keyframe before it
            if (mid < -1) {
                mid += 2;
                return -mid;
            }
            return mid;
        }
        ErrorReporter.reportIllegalArgument(MessageFormatter.format(high, high, "fromIndex (0) and toIndex (", ") must be in range 0.."));
        return 0;
    }

    /**
     * Computes the velocity at a play time, in units per second.
     */
    @Override
    public final AnimationVector velocityAt(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        // Clamped to 0..duration in whole milliseconds, as in valueAt.
        long millis = playTimeNanos / 1000000L;
        int[] emptyIndices = EmptyValues.EMPTY_INT_ARRAY;
        long time = duration;
        if (millis < 0L) {
            millis = 0L;
        }
        if (millis <= time) {
            time = millis;
        }
        if (time < 0L) {
            return initialVelocity;
        }
        prepare(initial, target, initialVelocity);
        AnimationVector output = outputEnd;
        if (curves != EmptyValues.EMPTY_CURVES) {
            int timeInt = (int) time;
            float progress = timeAt(findIndex(timeInt), false, timeInt);
            float[] values = tempOutput;
            ArcInterpolator[][] arcs = (ArcInterpolator[][]) curves.payload;
            float startTime = arcs[0][0].startValue;
            float clamped = arcs[arcs.length - 1][0].endValue;
            // Progress is clamped to the curve range, so nothing extrapolates here. Linear
            // segments report offsetX/offsetY as a constant slope; arcs report getX/getY after
            // setProgress.
            if (progress < startTime) {
                progress = startTime;
            }
            if (!(progress > clamped)) {
                clamped = progress;
            }
            int length = values.length;
            int arcCount = arcs.length;
            boolean found = false;
            for (int a = 0; a < arcCount; a++) {
                int v = 0;
                int segment = 0;
                while (v < length - 1) {
                    ArcInterpolator arc = arcs[a][segment];
                    if (clamped <= arc.endValue) {
                        if (arc.isLinear) {
                            values[v] = arc.offsetX;
                            values[v + 1] = arc.offsetY;
                        } else {
                            arc.setProgress(clamped);
                            values[v] = arc.getX();
                            values[v + 1] = arc.getY();
                        }
                        found = true;
                    }
                    v += 2;
                    segment++;
                }
                if (found) {
                    break;
                }
            }
            int valueCount = values.length;
            for (int i = 0; i < valueCount; i++) {
                output.set(i, values[i]);
            }
            return output;
        }
        // Without curves, the two samples one millisecond apart are differenced and multiplied by
        // 1000 for a per-second value.
        AnimationVector before = valueAt((time - 1L) * 1000000L, initial, target, initialVelocity);
        AnimationVector after = valueAt(time * 1000000L, initial, target, initialVelocity);
        int size = before.size();
        for (int i = 0; i < size; i++) {
            output.set(i, (before.get(i) - after.get(i)) * 1000.0f);
        }
        return output;
    }

    /**
     * Always 0; getMinutes carries the whole length.
     */
    @Override
    public final int getSeconds() {
        return 0;
    }

    /**
     * Duration in milliseconds.
     */
    @Override
    public final int getMinutes() {
        return this.duration;
    }

    /**
     * Eases time within the span from key index using that frame's easing or fallbackEasing. With
     * eased true it returns the fraction, otherwise the eased position in seconds. Keys 100 and
     * 300, time 150 and an identity easing give 0.25, or (200 * 0.25 + 100) / 1000 = 0.15. The
     * last index or a time equal to the key time returns time / 1000.
     */
    public final float timeAt(int index, boolean eased, int time) {
        IntArrayList list = timeline;
        float result;
        if (index >= list.size - 1) {
            result = time;
        } else {
            int frameTime = list.get(index);
            int nextTime = list.get(index + 1);
            if (time != frameTime) {
                int span = nextTime - frameTime;
                ResultHolder frame = (ResultHolder) frames.get(frameTime);
                Config easing;
                if (frame == null || (easing = frame.easing) == null) {
                    easing = fallbackEasing;
                }
                float spanFloat = span;
                float fraction = easing.apply((time - frameTime) / spanFloat);
                if (eased) {
                    return fraction;
                }
                return (spanFloat * fraction + frameTime) / 1000.0f;
            }
            result = frameTime;
        }
        return result / 1000.0f;
    }
}
