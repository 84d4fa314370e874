/*
 * Plots byte-size time series as colored lines over a horizontal grid whose spacing follows the
 * largest visible value. A range change picks the visible index window. computeTargetInterval then
 * derives the vertical scale from the samples in that window. setTimeSpan turns that scale into
 * pixelsPerUnit and the grid step stepSize, which the draw methods read. Subclasses supply time
 * bucketing and sample lookup through roundToBucket and forEachSample. During a touch the
 * animating flag stops layout and range callbacks from rescaling, and on release animateToTarget
 * animates the scale to the new target.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AnimationUpdateListener;
import unnamed.BinaryLambda;
import unnamed.ScreenUtils;
import unnamed.LongValue;
import kotlin.collections.MapsKt;
import unnamed.MaxValueCapture;
import kotlin.Pair;
import unnamed.RangeCapture;
import unnamed.AppUtils4;
import unnamed.ThemeAttrReader;
import unnamed.ThemeUtil;
import unnamed.ValueCapture;
import kotlin.Unit;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public abstract class ChartGridLayer extends TimeSeriesBase {
    public final Paint linePaint, dotPaint;
    public final Path path;
    public final float lineWidth;
    public final float dotRadius;
    public final int animDuration;
    // Keys are the series bits 1 to 32 used in seriesMask; each value is the light- or dark-theme
    // variant, picked once at construction.
    public final Map<Integer, Integer> colorMap;

    // True from touch start until the rescale animation ends or turns out to be unneeded; while it
    // is set, onLayoutChanged and onRangeChanged leave the scale alone.
    public boolean animating;

    // Value represented by the full plot height; pixelsPerUnit is derived from it.
    public long interval;
    public float pixelsPerUnit;
    // Value between adjacent grid lines, which is also the value of the first label.
    public long targetInterval;
    public float stepSize;      // pixels
    // Bit set of the series that are drawn and queried, bits 1 through 32.
    public int seriesMask;

    public ChartGridLayer(Context context, int mask) {
        var res = context.getApplicationContext().getResources();

        timestamps = new ArrayList<>(0);
        bounds = new Rect();
        count = 0;
        lastIndex = firstIndex = 0;

        seriesMask = mask;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        lineWidth = ScreenUtils.dpToPx(2);
        var dotStroke = ScreenUtils.dpToPx(3);
        dotRadius = ScreenUtils.dpToPx(2);
        animDuration = res.getInteger(android.R.integer.config_mediumAnimTime);

        boolean themeLight = ThemeUtil.isLightTheme(context);
        colorMap = MapsKt.mapOf(
                new Pair<>(1, context.getColor(themeLight ? 2131101509 : 2131101510)),
                new Pair<>(2, context.getColor(themeLight ? 2131101507 : 2131101508)),
                new Pair<>(4, context.getColor(themeLight ? 2131101511 : 2131101512)),
                new Pair<>(8, context.getColor(themeLight ? 2131101501 : 2131101502)),
                new Pair<>(16, context.getColor(themeLight ? 2131101505 : 2131101506)),
                new Pair<>(32, context.getColor(themeLight ? 2131101503 : 2131101504))
        );
        // The 3dp width is set before linePaint is copied into dotPaint, so the focus dot gets
        // that outline; drawForeground later narrows linePaint to lineWidth for the series lines.
        linePaint.setStrokeWidth(dotStroke);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint = new Paint(linePaint);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        var sysColor = PrefWnd.isSysColorsEnabled(context);
        dotPaint.setColor(context.getColor(ThemeAttrReader.isNotTabletMode(context) ?
                (sysColor ? 2131099708 : 2131099706) :
                (sysColor ? 2131099709 : 2131099707)));
    }

    /** Rounds a tenth of the value up to its decimal unit and returns the next even multiple of that unit above it. */
    public static long niceStep(long max) {
        // Example: 25,000,000 becomes 2,500,000, rounds up to 3,000,000, norm 3, result 4, giving
        // 4,000,000. Likewise 5,000,000 gives 500,000, unit 1000, norm 500, result 502,000. The
        // result is never zero, since 0 yields 2000.
        max /= 10;
        long mag, step;
        if (max >= 1000000000000L) {
            mag = 1000000000000L;
            step = ((max + mag - 1) / mag) * mag;
        } else if (max >= 1000000000L) {
            mag = 1000000000L;
            step = ((max + mag - 1) / mag) * mag;
        } else if (max >= 1000000L) {
            mag = 1000000L;
            step = ((max + mag - 1) / mag) * mag;
        } else {
            mag = 1000L;
            step = ((max + mag - 1) / mag) * mag;
        }
        long norm;
        if (step >= 1000000000000L) {
            norm = step / 1000000000000L;
        } else if (step >= 1000000000L) {
            norm = step / 1000000000L;
        } else if (step >= 1000000L) {
            norm = step / 1000000L;
        } else {
            norm = step / 1000L;
        }
        // Smallest even number strictly above norm: 3 gives 4, and 4 gives 6.
        var result = 2L - norm % 2L + norm;
        if (step >= 1000000000000L) {
            return result * 1000000000000L;
        } else if (step >= 1000000000L) {
            return result * 1000000000L;
        } else if (step >= 1000000L) {
            return result * 1000000L;
        } else {
            return result * 1000L;
        }
    }

    public final long computeTargetInterval() {
        var times = timestamps;
        if ((null == times) || times.isEmpty()) {
            // Start from 100K until we have data.
            var emptyStep = niceStep(0);
            // niceStep(0) is 2000, and 1999 / 2000 * 2000 is 0, so this branch always returns the
            // 100,000 floor.
            return Math.max((emptyStep - 1) / emptyStep * emptyStep, 100000L);
        }
        var maxVal = new LongValue();
        // Scans only the visible window set by onRangeChanged, so the scale follows what is on
        // screen.
        for (int i = firstIndex; i <= lastIndex; ++i) {
            forEachSample(times.get(i), seriesMask, new MaxValueCapture(maxVal));
        }
        var step = niceStep(maxVal.value);
        // Rounds the maximum up to a whole number of steps; step is never zero. Example:
        // 25,000,000 with step 4,000,000 gives 28,000,000.
        var target = ((maxVal.value + step - 1) / step) * step;
        return Math.max(target, 100000L);   // Minimum interval: 100K
    }

    // Rounds the timestamp to the bucket used by the subclass.
    public abstract long roundToBucket(long timestamp);

    // Reports the samples of the given series at the given time to the processor.
    public abstract boolean forEachSample(long time, int seriesMask, BinaryLambda<? super Integer, ? super Long, Unit> processor);

    @Override
    public final void onAttached() {
        // Measures text that has both an ascender and a descender; drawOverlay centers labels on
        // this height and measure reports its vertical extent.
        owner.labelPaint.getTextBounds("pb", 0, 2, bounds);
    }

    @Override
    public final void onLayoutChanged() {
        if (!animating) {
            setTimeSpan(computeTargetInterval());
        }
    }

    @Override
    public final void onRangeChanged(long startTime, long endTime) {
        var times = timestamps;
        if (count != 0) {
            // firstIndex becomes the last point at or before startTime, so the line enters from
            // the left edge; it stays 0 if every point is later. Example: times 10, 20, 30, 40
            // with range 25..35 give indices 1 and 3.
            firstIndex = 0;
            for (int i = count - 1; i >= 0; --i) {
                if (times.get(i) <= startTime) {
                    firstIndex = i;
                    break;
                }
            }
            // lastIndex becomes the first point at or after endTime, or the last point if none
            // reaches it.
            lastIndex = count - 1;
            for (int i = firstIndex; i < count; ++i) {
                if (times.get(i) >= endTime) {
                    lastIndex = i;
                    break;
                }
            }
        }
        if (!animating) {
            setTimeSpan(computeTargetInterval());
        }
    }

    public final void setTimeSpan(long newInterval) {
        interval = newInterval;
        pixelsPerUnit = owner.getPlotHeight() / interval;
        // Example: interval 28,000,000 gives targetInterval 4,000,000, so the plot height holds
        // seven grid steps.
        targetInterval = niceStep(newInterval);
        stepSize = pixelsPerUnit * targetInterval;
    }

    @Override
    public final void onTouchStart() {
        // Freezes the scale for the duration of the gesture.
        animating = true;
    }

    @Override
    public final void onTouchEnd() {
        animateToTarget();
    }

    public final void animateToTarget() {
        var from = interval;
        var to = computeTargetInterval();
        // No animation is needed when the scale already matches, so the flag is cleared here
        // instead of in onAnimationEnd.
        if (to == from) {
            animating = false;
            return;
        }
        // The values are animated in thousands so the long interval fits the int range of ofInt;
        // the update listener is given this layer.
        var animator = ValueAnimator.ofInt((int)(from / 1000), (int)(to / 1000)).setDuration(animDuration);
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Recomputes the exact target instead of keeping the last animated value, which
                // lost precision in the division by 1000, and only then re-enables rescaling.
                setTimeSpan(computeTargetInterval());
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        // With a zero step the loop below would never advance.
        if (stepSize == 0) return;

        float left = owner.leftPad, right = owner.viewWidth - owner.rightPad,
                top = owner.plotTop, bottom = owner.getBottomY();
        var paint = owner.tickPaint;
        // Grid lines start one step above the bottom and continue upward while they stay inside
        // the plot.
        var y = bottom - stepSize;
        while (y >= top) {
            canvas.drawLine(left, y, right, y, paint);
            y -= stepSize;
        }
    }

    @Override
    public final void drawAxes(Canvas canvas, float x, float top, float bottom) {
        if (stepSize == 0) return;

        float halfWidth = owner.lineWidth / 2;
        var paint = owner.linePaint;
        float length = owner.tickLength;
        var y = bottom - stepSize;
        while (y >= top) {
            // Tick marks are shifted up by half the axis line width.
            float tickY = y - halfWidth;
            canvas.drawLine(x, tickY, x + length, tickY, paint);
            y -= stepSize;
        }
    }

    @Override
    public final void drawForeground(Canvas canvas) {
        if (count == 0) return;

        float left = owner.leftPad, right = owner.viewWidth - owner.rightPad,
                top = owner.plotTop, bottom = owner.getBottomY();
        int saveId = canvas.save();
        // The clip extends upward by topPad so lines and the focus dot near the top are not cut
        // off.
        canvas.clipRect(left, top - owner.topPad, right, bottom);

        // Snapping the focus time to the subclass bucket lets drawSeriesPath match it exactly
        // against the stored timestamps.
        long snappedFocus = roundToBucket(owner.focusTime);
        // Set here because linePaint still carries the wider dot stroke from the constructor.
        linePaint.setStrokeWidth(lineWidth);
        // Series are drawn in bit order, so higher bits paint over lower ones.
        if ((seriesMask & 1) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 1);
        }
        if ((seriesMask & 2) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 2);
        }
        if ((seriesMask & 4) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 4);
        }
        if ((seriesMask & 8) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 8);
        }
        if ((seriesMask & 16) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 16);
        }
        if ((seriesMask & 32) != 0) {
            drawSeriesPath(canvas, bottom, snappedFocus, 32);
        }
        canvas.restoreToCount(saveId);
    }

    public final void drawSeriesPath(Canvas canvas, float bottom, long snapFocus, int showField) {
        Integer mapped = colorMap.get(showField);
        // Opaque gray is used for a series bit that has no color entry.
        int color = (null != mapped) ? mapped : 0xFF808080;
        var lastFocusX = Float.NaN;
        var lastFocusY = Float.NaN;
        float px_;
        long time;
        var firstPoint = true;
        var times = timestamps;
        for (int i = firstIndex; i <= lastIndex; ++i) {
            time = times.get(i);
            px_ = owner.timeToX(time);
            var val = new LongValue();
            // -1 marks no sample, and it stays -1 unless forEachSample reports a value for this
            // series.
            val.value = -1L;
            forEachSample(time, showField, new ValueCapture(val));
            // Points without a sample are skipped, so the path joins the samples on either side of
            // a gap.
            if (val.value >= 0) {   // if data found
                float py = bottom - pixelsPerUnit * val.value;
                if (firstPoint) {
                    path.moveTo(px_, py);
                    firstPoint = false;
                } else {
                    path.lineTo(px_, py);
                }
                // The dot is placed only where this series has a sample at exactly the focus
                // bucket; a zero focus bucket shows no dot.
                if ((snapFocus == time) && (0 != snapFocus)) {
                    lastFocusX = px_;
                    lastFocusY = py;
                }
            }
            if (i == lastIndex) break;
        }

        if (!path.isEmpty()) {
            linePaint.setColor(color);
            canvas.drawPath(path, linePaint);
            // Every series shares path, so it is rewound after each draw and the next series
            // starts empty.
            path.rewind();
        }
        if (!Float.isNaN(lastFocusX) && !Float.isNaN(lastFocusY)) {
            canvas.drawCircle(lastFocusX, lastFocusY, dotRadius, dotPaint);
        }
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
        if (stepSize == 0) return;

        var paint = owner.labelPaint;
        var cap = targetInterval;
        // Half the height measured in onAttached, used to center label text on its grid line.
        var halfVisibleToDrawY = bounds.height() / 2f;
        float px_ = owner.leftPad + owner.tickLength + owner.labelGap,
                top = owner.plotTop, bottom = owner.getBottomY();
        var textOffset = -(ScreenUtils.dpToPx(2) + paint.descent());
        var y = bottom - stepSize;
        // The 0.1 px margin keeps a line that lands right on the top edge from getting a label.
        while (y > top + 0.1f) {
            // Labels start at targetInterval on the lowest grid line and grow by one step per
            // line.
            canvas.drawText(AppUtils4.formatByteSize(2, cap, false),
                    px_, y + halfVisibleToDrawY + textOffset, paint);
            cap += targetInterval;
            y -= stepSize;
        }
    }

    @Override
    public final void measure(Rect outbox) {
        // Reports only the vertical extent of the label text, with zero width.
        outbox.set(0, bounds.top, 0, bounds.bottom);
    }

    @Override
    public final void fillInfo(ChartView.RangeInfo info) {
        // All six series bits are keys in colorMap.
        info.totalColor = colorMap.get(1);
        info.freeColor = colorMap.get(2);
        info.usedColor = colorMap.get(4);
        info.cacheColor = colorMap.get(8);
        info.dataColor = colorMap.get(16);
        info.codeColor = colorMap.get(32);

        LongValue totalVal = new LongValue();
        // -1 marks a size with no sample at that bucket; ChartSelectionListener shows only
        // non-negative sizes.
        totalVal.value = -1L;
        LongValue freeVal = new LongValue();
        freeVal.value = -1L;
        LongValue usedVal = new LongValue();
        usedVal.value = -1L;
        LongValue cacheVal = new LongValue();
        cacheVal.value = -1L;
        LongValue dataVal = new LongValue();
        dataVal.value = -1L;
        LongValue codeVal = new LongValue();
        codeVal.value = -1L;
        // The query time is snapped to the subclass bucket so it matches stored sample times; only
        // series in seriesMask are requested.
        forEachSample(roundToBucket(info.time), seriesMask, new RangeCapture(totalVal, freeVal,
                usedVal, cacheVal, dataVal, codeVal));
        info.totalSize = totalVal.value;
        info.freeSize = freeVal.value;
        info.usedSize = usedVal.value;
        info.cacheSize = cacheVal.value;
        info.dataSize = dataVal.value;
        info.codeSize = codeVal.value;
    }
}
