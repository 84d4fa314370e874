/*
 * Draws and scrolls a time-series chart: each attached ChartSeries2 draws its grid lines, one line
 * per set flag bit and its value labels, while this view draws the axes, hourly time ticks and
 * labels, a cursor line, edge glows and a dimming overlay with rotated tooltip text. updateSize
 * computes the data time range from every series' times, pads it, and calls scrollTo. scrollTo
 * clamps the window [viewStart, viewEnd], places cursorTime, recomputes each series' visible index
 * range and values, and schedules refreshTask. Touch drags become millisecond deltas through
 * toTimeDelta and go through scrollTo, and a tap shifts the window so the cursor lands on the
 * tapped time. Times map to pixels through scale.span per scale.pixelSpan, mirrored from the right
 * edge in RTL layouts, inside the margins set by updateLayoutBounds.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EdgeEffect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import unnamed.AppUtils2;
import unnamed.ChartRunnable;
import unnamed.ChartSeries2;
import unnamed.LongRef;
import unnamed.MainThread;
import unnamed.Metrics;
import unnamed.OnScrollListener;
import unnamed.ScreenUtils;
import unnamed.SettingsHelper;
import unnamed.SideSheetHelper;
import unnamed.StyleableIds;
import unnamed.TimeScale;
import unnamed.ValueCollector;

public class ChartView extends View {
    public static final int DEFAULT_MODE = 0;

    /**
     * Delayed jobs posted on MainThread.messenger: refreshTask 300 ms after the cursor moves or
     * the size changes, relayoutTask 100 ms after addSeries; every post cancels the pending copy
     * first, so only the latest one runs.
     */
    public final ChartRunnable refreshTask = new ChartRunnable(this, (byte) 0);
    public final ChartRunnable relayoutTask = new ChartRunnable(this, (byte) 1);

    public final ArrayList<ChartSeries2> series = new ArrayList<>(2);
    /**
     * Constant true, so scrollTo and updateSize always take the centered-cursor branch; the other
     * branches would place the cursor 12 dp before the window end.
     */
    public final boolean centerCursor = true;
    public OnScrollListener listener;

    /**
     * Earliest and latest point time over all series, widened by half a plot width on each side in
     * updateSize; Long.MAX_VALUE and Long.MIN_VALUE until the first updateSize.
     */
    public long dataMin;
    public long dataMax;
    /**
     * Unpadded data span, used as the lower and upper bounds of the hourly tick loops and as the
     * drag reference point.
     */
    public long visibleStart;
    public long visibleEnd;
    public long cursorTime;
    /**
     * Current window in milliseconds; scrollTo keeps viewEnd equal to viewStart plus the plot
     * width converted to time.
     */
    public long viewStart;
    public long viewEnd;
    public TimeScale scale;
    public float strokeWidth;
    public float tickLength;
    public float labelGap;
    public Paint axisPaint;
    public Paint labelPaint;
    public Paint labelPaintAlt;
    public Paint selectedPaint;
    public Paint gridPaint;
    public int touchSlop;
    public boolean dragging;
    public EdgeEffect leftEdgeEffect;
    public EdgeEffect rightEdgeEffect;
    /**
     * Pixel distance the window has moved since ACTION_DOWN; once it exceeds touchSlop the gesture
     * stops counting as a tap.
     */
    public float scrollDelta;
    public boolean isTap;
    public float lastX;
    public float downX;
    public int width, height;
    /**
     * Added into topY by updateLayoutBounds and subtracted from the top of each series clip
     * rectangle in onDraw.
     */
    public float scrollY = 0;
    public float dragStartValue;
    public boolean showSelection;
    /**
     * Taken from SideSheetHelper in init; while true the dimming overlay and tooltip are not
     * drawn.
     */
    public boolean hasShownTip;
    public boolean showCursor = true;
    public Paint cursorPaint;
    public TextPaint tooltipPaint;
    public String tooltipText;
    public Rect textBounds;
    public StaticLayout tooltipLayout;
    /**
     * Set when layout runs with no series or after addSeries, and passed to updateSize as force so
     * a relayout happens even if the size is unchanged.
     */
    public boolean needsLayout;

    /**
     * Length of the long hourly tick (every fourth hour) and the distance from the view bottom
     * that sets the time-label baseline.
     */
    public float labelHeight;
    /**
     * Plot area margins written only by updateLayoutBounds; the plot spans x from leftX to width -
     * rightPadding and y from topY to height - bottomPadding.
     */
    public float leftX;

    public float bottomPadding;

    public float topY;

    public boolean hasLeftAxis;
    public boolean hasRightAxis;

    public float rightPadding;

    public ChartView(Context context)
    {
        super(context);
        init();
    }

    public ChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        // Drops pending delayed jobs so neither one runs against this view after it leaves the
        // window.
        MainThread.messenger.cancel(refreshTask);
        MainThread.messenger.cancel(relayoutTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // An empty view or a plot area of zero width or height leaves nothing to draw.
        if (getWidth() == 0 || getHeight() == 0 || getPlotWidth() == 0 || getContentHeight() == 0)
            return;

        // 画网格，不受裁剪
        for (ChartSeries2 s : series) {
            // An interval of 0 disables the grid; otherwise lines are drawn upward from the bottom
            // every interval pixels, e.g. bottom 200, interval 50, top 10 gives y = 150, 100, 50.
            if (s.interval == 0)
                continue;
            float left = s.chart.leftX, right = s.chart.getRightX();
            float top = s.chart.topY, bottom = s.chart.getBottomY();
            Paint paint = s.chart.gridPaint;
            for (float y = bottom - s.interval; y >= top; y -= s.interval) {
                canvas.drawLine(left, y, right, y, paint);
            }
        }

        // 线段带裁剪
        for (ChartSeries2 s2 : series)
        {
            if (s2.pointCount == 0)
                continue;
            float left = s2.chart.leftX, right = s2.chart.getRightX();
            float top = s2.chart.topY, bottom = s2.chart.getBottomY();
            // The save count is restored after the flag lines so the clip applies only to this
            // series.
            int state = canvas.save();
            canvas.clipRect(left, top - s2.chart.scrollY, right, bottom);
            // The cursor time, aligned by the series, is passed to every drawFlag call.
            long alignTime = s2.alignTime(s2.chart.cursorTime);
            s2.paint.setStrokeWidth(s2.strokeWidth);

            // 每个标志位各画一条线
            if ((s2.flags & 1) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 1);
            if ((s2.flags & 2) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 2);
            if ((s2.flags & 4) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 4);
            if ((s2.flags & 8) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 8);
            if ((s2.flags & 16) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 16);
            if ((s2.flags & 32) != 0)
                s2.drawFlag(canvas, bottom, alignTime, 32);
            canvas.restoreToCount(state);
        }

        // 画游标
        if (showCursor) {
            // Vertical cursor line over the full plot height at the x of cursorTime.
            float x = timeToX(cursorTime);
            canvas.drawLine(x, topY, x, getBottomY(), cursorPaint);
        }

        final float strokeWidthHalf = strokeWidth / 2.0F;

        // Axes sit half a stroke outside the plot edges so their stroke does not cover plotted
        // data, e.g. strokeWidth 4 puts the left axis at leftX - 2; a side without axis labels
        // gets no offset.
        float axisLeft = leftX - (hasLeftAxis ? strokeWidthHalf : 0f);
        float axisRight = getWidth() - rightPadding + (hasRightAxis ? strokeWidthHalf : 0f);
        float axisTop = topY;
        float axisBottom = getHeight() - bottomPadding + strokeWidthHalf;

        // 画刻度
        for (ChartSeries2 s : series) {
            if (s.interval == 0)
                continue;
            float strokeSwHf = s.chart.strokeWidth / 2;
            Paint axisTickPaint = s.chart.axisPaint;
            float tickSize = s.chart.tickLength;
            float tickLeft;

            // Ticks always point into the plot: in RTL they start at the right axis with a negated
            // length, in LTR at the left axis with a positive one.
            if (s.chart.isRtl()) {
                tickSize = -tickSize;
                tickLeft = axisRight;
            } else {
                tickLeft = axisLeft;
            }

            float y = axisBottom - s.interval;
            while (y >= axisTop) {
                // Raised by half the series stroke so the tick lines up with the matching grid
                // line.
                float tickY = y - strokeSwHf;
                canvas.drawLine(tickLeft, tickY, tickLeft + tickSize, tickY, axisTickPaint);
                y -= s.interval;
            }
        }

        // 时间轴刻度
        if (!(bottomPadding < strokeWidth))
        {
            // First tick candidate: the start of viewStart's day, moved forward by scale.span if
            // it falls before viewStart.
            long firstHour = AppUtils2.startOfDay(viewStart);
            if (firstHour < viewStart)
                firstHour += (long) scale.span;

            Calendar calendar = AppUtils2.getCalendar();
            calendar.setTimeInMillis(firstHour);

            TimeScale bqm = scale;
            timeToX(firstHour);
            float bottom = getBottomY();
            long end = viewEnd;
            long start = visibleStart;
            long endTime = visibleEnd;
            float longTick = labelHeight;

            ChartView owner = (ChartView) bqm.owner;
            Paint paint = owner.axisPaint;
            // Steps hour by hour with Calendar.add rather than fixed millisecond sums, starting
            // from the later of firstHour and visibleStart; it stops once a tick reaches viewEnd
            // or passes visibleEnd + span.
            long current = AppUtils2.startOfDay(Math.max(firstHour, start));
            calendar.setTimeInMillis(current);
            for (; current <= bqm.span + endTime; current = calendar.getTimeInMillis()) {
                if (current >= start) {
                    float tickX = owner.timeToX(current);
                    // One pixel of slack so a tick that lands exactly on a plot edge is not
                    // dropped by float rounding.
                    if (tickX >= owner.leftX - 1f && tickX <= owner.getRightX() + 1f) {
                        // Every fourth hour of the day gets the long tick, e.g. 08:00 gives 8 % 4
                        // == 0 and labelHeight, while 09:00 gets tickLength.
                        canvas.drawLine(tickX, bottom, tickX, bottom + (calendar.get(Calendar.HOUR_OF_DAY) % 4 == 0 ? longTick : owner.tickLength), paint);
                    }
                }
                if (current >= end) {
                    break;
                }
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        }

        // 画坐标轴
        {
            // The bottom axis starts a further half stroke to the left so it closes the corner
            // with the left axis.
            float workLeft = axisLeft - strokeWidthHalf;
            canvas.drawLine(workLeft, axisBottom, axisRight, axisBottom, axisPaint);
            if (hasLeftAxis)
                canvas.drawLine(axisLeft, axisTop, axisLeft, axisBottom, axisPaint);
            if (hasRightAxis)
                canvas.drawLine(axisRight, axisTop, axisRight, axisBottom, axisPaint);
        }

        // 画标签
        if (!(bottomPadding < strokeWidth))
        {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaintAlt.setTextAlign(Paint.Align.CENTER);
            // Baseline for hour labels, measured up from the view bottom by labelHeight and back
            // down by labelGap.
            float y = getHeight() - labelHeight + labelGap;
            long temp = AppUtils2.startOfDay(viewStart);
            if (temp < viewStart)
                temp += (long) scale.span;
            timeToX(temp);

            Calendar cal = AppUtils2.getCalendar();
            cal.setTimeInMillis(temp);

            TimeScale bqm = scale;
            long end = viewEnd;
            long start = visibleStart;
            long endTime = visibleEnd;

            ChartView owner = (ChartView) bqm.owner;
            Paint paint = owner.labelPaint;
            long current = AppUtils2.startOfDay(Math.max(temp, start));
            cal.setTimeInMillis(current);
            for (; current <= bqm.span + endTime; current = cal.getTimeInMillis()) {
                if (current >= start) {
                    float tickX = owner.timeToX(current);
                    if (tickX >= owner.leftX - 1f && tickX <= owner.getRightX() + 1f) {
                        // One abbreviated time label per hour tick, centered on the tick.
                        canvas.drawText(DateUtils.formatDateTime(owner.getContext(), cal.getTimeInMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL), tickX, y, paint);
                    }
                }
                // Label loop runs up to viewEnd + span, one span past where the tick loop stops.
                if (current >= end + bqm.span) {
                    break;
                }
                cal.add(Calendar.HOUR_OF_DAY, 1);
            }

            // Series labels are left-aligned for LTR series and right-aligned for RTL ones;
            // labelPaint stays right-aligned afterwards, and the next onDraw sets it back to
            // center first.
            labelPaint.setTextAlign(Paint.Align.LEFT);

            for (ChartSeries2 s : series)
                if (!s.chart.isRtl())
                    s.drawLabels(canvas);

            labelPaint.setTextAlign(Paint.Align.RIGHT);

            for (ChartSeries2 s : series)
                if (s.chart.isRtl())
                    s.drawLabels(canvas);
        }

        // 边缘效果未结束时继续重绘
        boolean redraw = false;
        // The glows are drawn into a rotated canvas, 270 degrees for the left edge and 90 for the
        // right, so setSize gets height and width swapped; draw returns true while the glow is
        // still animating, which requests another frame.
        if (!leftEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            float plotWidth = getPlotWidth();
            float contentHeight = getContentHeight();

            canvas.rotate(270);
            canvas.translate(-contentHeight - topY, leftX);
            leftEdgeEffect.setSize((int) contentHeight, (int) plotWidth);
            if (leftEdgeEffect.draw(canvas))
                redraw = true;
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            float plotWidth = getPlotWidth();
            float contentHeight = getContentHeight();

            canvas.rotate(90);
            canvas.translate(topY, -plotWidth - leftX);
            rightEdgeEffect.setSize((int) contentHeight, (int) plotWidth);
            if (rightEdgeEffect.draw(canvas))
                redraw = true;
            canvas.restoreToCount(restoreCount);
        }
        if (redraw) {
            postInvalidateOnAnimation();
        }

        // Dims the part of the data range that lies more than one day before now, clipped to the
        // current window; start is the later of dataMin and viewStart, end the earlier of now
        // minus a day and viewEnd.
        if (showSelection && !hasShownTip) {
            long oneDay = 24 * 3600000L;
            long today = System.currentTimeMillis();
            long start = dataMin < viewStart ? viewStart : dataMin;
            long end = today - oneDay;
            if (end > viewEnd)
                end = viewEnd;
            if (start < end) { // 今天或昨天之前有数据
                float top = topY, bottom = getBottomY();
                float left = timeToX(start), right = timeToX(end);
                int state = canvas.save();
                canvas.clipRect(Math.min(left, right), top, Math.max(left, right), bottom);
                canvas.drawColor(0xc0000000);
                // The tooltip is rotated 90 degrees to read vertically; in RTL it is centered
                // across the overlay's x midpoint, otherwise placed from the gap between the
                // overlay's right edge and the view edges.
                if (tooltipLayout != null) {
                    float width = getWidth();
                    canvas.translate(width, 0);
                    canvas.rotate(90);
                    if (isRtl())
                        canvas.translate(0, width - (left + right) / 2f - textBounds.height() / 2f);
                    else
                        canvas.translate(0, (width + getRightX() - right) / 2f - textBounds.height());
                    tooltipLayout.draw(canvas);
                }
                canvas.restoreToCount(state);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // With no series yet, layout is only marked pending; addSeries later schedules the
        // relayout.
        if (series.size() == 0) {
            needsLayout = true;
            return;
        }
        if (changed || needsLayout) {
            updateSize(right - left, needsLayout, bottom - top);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Only single-pointer gestures are handled here; multi-touch goes to the default View
        // handling.
        if (event.getPointerCount() != 1) {
            return super.onTouchEvent(event);
        } else {
            int action = event.getActionMasked();
            float x = event.getX();
            event.getY();
            long dt = event.getEventTime() - event.getDownTime();
            boolean invalidate = false;
            boolean handled = false;
            if (action == MotionEvent.ACTION_DOWN) {
                downX = x;
                isTap = true;
                // Pixel position of visibleStart at touch down; handleDrag subtracts the current
                // position from it to get scrollDelta.
                dragStartValue = timeToX(visibleStart);
                dragging = true;
                lastX = x;
                for (ChartSeries2 s : series) {
                    // Frozen series skip value rebuilding in scrollTo while the finger is down;
                    // release() on up or cancel ends this.
                    s.frozen = true;
                }
                handled = true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (dragging) {
                    invalidate = handleDrag(x);
                    if (Math.abs(scrollDelta) > touchSlop) {
                        isTap = false;
                    }
                    if (listener != null) {
                        listener.onScroll();
                    }
                    handled = true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (dragging) {
                    dragging = false;
                    handleDrag(x);
                    if (Math.abs(scrollDelta) > touchSlop) {
                        isTap = false;
                    }
                    // A touch lasting longer than 1.5 times the system tap timeout is not a tap,
                    // however little it moved.
                    if (dt > ViewConfiguration.getTapTimeout() * 3L / 2L) {
                        isTap = false;
                    }
                    if (action == MotionEvent.ACTION_CANCEL) {
                        isTap = false;
                    }
                    scrollDelta = 0;
                    leftEdgeEffect.onRelease();
                    rightEdgeEffect.onRelease();
                    for (ChartSeries2 s : series) {
                        s.release();
                    }
                    invalidate = true;
                    handled = true;
                }
            }
            if (invalidate) {
                postInvalidateOnAnimation();
            }
            if (handled && action == MotionEvent.ACTION_UP && isTap) {
                isTap = false;

                // 轻触时把游标移到点击位置
                float tappedX = downX;
                long offset;
                long start;
                if (isRtl()) {
                    offset = (long) ((((getRightX() - tappedX) * (long) scale.span / scale.pixelSpan) + 0.5f) / 1000.0f) * 1000L;
                    start = viewStart;
                } else {
                    offset = (long) (((tappedX - leftX) * (long) scale.span / scale.pixelSpan + 0.5f) / 1000.0f) * 1000L;
                    start = viewStart;
                }
                // scrollTo(viewStart + offset - cursorTime) shifts the window by offset minus the
                // cursor's current offset, so with the centered cursor the new cursorTime equals
                // viewStart + offset.
                long delta = offset + start - cursorTime;
                if (delta != 0) {
                    scrollTo(start + delta);
                }
            }
            if (handled) {
                return true;
            } else {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * Turns finger movement since the last event into a time shift (sign flipped in RTL) and
     * applies it through scrollTo. When scrollTo reports clamping, the edge on the side the finger
     * moved away from is pulled by the total drag distance as a fraction of the plot width, then
     * released at once. Returns whether any edge glow is still active, which tells the caller to
     * redraw; it also updates scrollDelta and lastX.
     */
    public final boolean handleDrag(float x)
    {
        float dragDist = x - downX;
        float currentOffset = Math.abs(dragDist);
        float delta = lastX - x;
        long moveTime = toTimeDelta(isRtl() ? -delta : delta);
        boolean hitEdge = false;
        if (moveTime != 0 && scrollTo(viewStart + moveTime)) {
            float threshold2 = currentOffset / getPlotWidth();
            if (dragDist < 0) {
                rightEdgeEffect.onPull(threshold2);
                if (!rightEdgeEffect.isFinished()) {
                    rightEdgeEffect.onRelease();
                }
            } else {
                leftEdgeEffect.onPull(threshold2);
                if (!leftEdgeEffect.isFinished()) {
                    leftEdgeEffect.onRelease();
                }
            }
            if (!leftEdgeEffect.isFinished() || !rightEdgeEffect.isFinished()) {
                hitEdge = true;
            }
        }
        scrollDelta = dragStartValue - timeToX(visibleStart);
        lastX = x;
        return hitEdge;
    }

    /**
     * Pixels to milliseconds, truncated to whole seconds toward zero, e.g. 25 px with span 3600000
     * per 100 px gives 900000, while -25 px gives -899000.
     */
    public final long toTimeDelta(float deltaX)
    {
        return (long) (((deltaX / scale.pixelSpan) * (long) scale.span + 0.5f) / 1000.0f) * 1000L;
    }

    public final boolean isRtl()
    {
        boolean isRtl = getLayoutDirection() == 1;
        return isRtl;
    }

    /**
     * Linear time-to-pixel map from viewStart: LTR goes right from leftX, RTL goes left from the
     * right edge, e.g. 1800000 ms after viewStart with span 3600000 per 100 px lands 50 px from
     * that edge.
     */
    public final float timeToX(long t)
    {
        float x;
        float dt = t - viewStart;
        if (isRtl()) {
            x = getRightX();
            x -= dt / (long) scale.span * scale.pixelSpan;
            return x;
        } else {
            x = leftX;
            x += dt / (long) scale.span * scale.pixelSpan;
            return x;
        }
    }

    /** 构建指标快照.
     */
    public final Metrics buildSnapshot(long cursorTime)
    {
        Metrics result = new Metrics();
        result.time = cursorTime;

        for (ChartSeries2 s : series) {
            Map values = s.values;
            result.level = ((Number) values.get(1)).intValue();
            result.size = ((Number) values.get(2)).intValue();
            result.offset = ((Number) values.get(4)).intValue();
            result.count = ((Number) values.get(8)).intValue();
            result.retries = ((Number) values.get(16)).intValue();
            result.kind = ((Number) values.get(32)).intValue();

            LongRef start = new LongRef();
            start.value = -1L;
            LongRef end = new LongRef();
            end.value = -1L;
            LongRef peak = new LongRef();
            peak.value = -1L;
            LongRef last = new LongRef();
            last.value = -1L;
            LongRef average = new LongRef();
            average.value = -1L;
            LongRef elapsed = new LongRef();
            elapsed.value = -1L;

            s.fetchRange(s.alignTime(result.time), s.flags, new ValueCollector(start, end, peak, last, average, elapsed, (byte) 0));
            result.start = start.value;
            result.end = end.value;
            result.peak = peak.value;
            result.last = last.value;
            result.average = average.value;
            result.elapsed = elapsed.value;
        }
        return result;
    }

    /** 主要用于滚动（拖动）.
     * @return true 表示有限制（不能再滚动），否则为 false.
     */
    public final boolean scrollTo(long target)
    {
        long plotWidth = toTimeDelta(getPlotWidth());
        long oldCursor = cursorTime;

        boolean changed = false;
        viewStart = target;
        viewEnd = target + plotWidth;

        if (dataMax - dataMin >= plotWidth) { // 数据区间不比可视宽度窄
            if (viewStart < dataMin) { // 向左越出
                // 越出部分要补回来
                viewStart = dataMin;
                viewEnd = dataMin + plotWidth;
                target = dataMin;
                changed = true;
            }

            if (viewEnd > dataMax) { // 向右越出
                viewEnd = dataMax;
                viewStart = dataMax - plotWidth;
                target = viewStart;
                changed = true;
            }
        } else { // 数据区间比可视宽度窄，固定在最左
            if (viewStart != dataMin) {
                viewStart = dataMin;
                viewEnd = dataMin + plotWidth;
                target = dataMin;
                changed = true;
            }
        }

        if (centerCursor) {
            cursorTime = target + (plotWidth + 1L) / 2L;
        } else {
            cursorTime = viewEnd - toTimeDelta(ScreenUtils.dpToPx(12));
        }

        for (ChartSeries2 s : series)
        {
            long start = viewStart;
            long end = viewEnd;
            ArrayList times = s.times;
            int pointCount = s.pointCount;
            if (pointCount != 0) {
                s.startIndex = 0;

                // startIndex becomes the last point at or before viewStart (0 if none), endIndex
                // the first point at or after viewEnd (the last index if none); both searches rely
                // on times being ascending.
                for (int i = pointCount - 1; i >= 0; --i) {
                    if ((Long) times.get(i) <= start) {
                        s.startIndex = i;
                        break;
                    }
                }
                s.endIndex = s.pointCount - 1;
                for (int i = s.startIndex; i < s.pointCount; ++i) {
                    if ((Long) times.get(i) >= end) {
                        s.endIndex = i;
                        break;
                    }
                }
            }
            if (!s.frozen) {
                Map newValues = s.buildValues();
                s.setValues(newValues);
            }
        }

        // The delayed refresh is only rescheduled when the cursor actually moved.
        if (cursorTime != oldCursor)
        {
            MainThread.messenger.cancel(refreshTask);
            MainThread.messenger.postDelayed(refreshTask, 300L);
        }
        postInvalidateOnAnimation();
        return changed;
    }

    /**
     * Pixel width of the same dimmed region onDraw paints, or 0 when no selection is shown or the
     * region is empty.
     */
    public final float getSelectionWidth()
    {
        if (showSelection) {
            long oneDay = 24 * 3600000L;
            long today = System.currentTimeMillis();
            long start = dataMin < viewStart ? viewStart : dataMin;
            long end = today - oneDay;
            if (end > viewEnd)
                end = viewEnd;
            if (start < end) { // 今天或昨天之前有数据
                float left = timeToX(start), right = timeToX(end);
                return Math.abs(right - left);
            }
        }
        return 0;
    }

    /**
     * Links the series back to this chart and measures the label text into the series' textBounds,
     * which updateLayoutBounds uses for its label height; labelPaint must already exist, which
     * init ensures.
     */
    public final void addSeries(ChartSeries2 s)
    {
        s.chart = this;
        series.add(s);

        float timeTickInterval = s.chart.scale.pixelSpan;
        s.chart.labelPaint.getTextBounds("pb", 0, 2, s.textBounds);

        updateLayoutBounds();

        needsLayout = true;
        MainThread.messenger.cancel(relayoutTask);
        MainThread.messenger.postDelayed(relayoutTask, 100L);
    }

    /**
     * Clamped to zero so an oversized bottom padding never yields a negative height.
     */
    public final float getContentHeight()
    {
        return Math.max(0, getBottomY() - topY);
    }

    /**
     * Uses the width cached by updateSize, not getWidth(), so it is 0 - rightPadding until the
     * first layout.
     */
    public final float getRightX()
    {
        return width - rightPadding;
    }

    /**
     * Ignores zero sizes, and unchanged sizes unless force is set. Series with no points add
     * nothing to dataMin and dataMax; if every series is empty, dataMin stays Long.MAX_VALUE
     * before the padding is subtracted. Padding the range by half the plot width lets the centered
     * cursor reach the first and last points.
     */
    public final void updateSize(int width, boolean force, int height)
    {
        if (width == 0 || height == 0 || (!force && this.width == width && this.height == height))
            return;

        needsLayout = false;
        this.width = width;
        this.height = height;

        for (ChartSeries2 s : series)
        {
            if (!s.frozen)
            {
                Map newValues = s.buildValues();
                s.setValues(newValues);
            }
        }

        // 0. 计算数据的时间范围
        if (series.size() != 0)
        {
            long[] minPoint = new long[2];
            dataMin = Long.MAX_VALUE;
            dataMax = Long.MIN_VALUE;

            for (ChartSeries2 s : series)
            {
                ArrayList times = s.times;
                if (s.pointCount <= 0) {
                    long time = System.currentTimeMillis();
                    minPoint[0] = minPoint[1] = time;
                } else {
                    minPoint[0] = (Long) times.get(0);
                    minPoint[1] = (Long) times.get(s.pointCount - 1);
                    if (dataMin > minPoint[0])
                        dataMin = minPoint[0];
                    if (dataMax < minPoint[1])
                        dataMax = minPoint[1];
                }
            }

            visibleStart = dataMin;
            visibleEnd = dataMax;

            // 两边各扩展半个可视宽度
            long deltaTime = (toTimeDelta(getPlotWidth()) + 1L) / 2L;
            dataMin -= deltaTime;
            dataMax += deltaTime;
        }

        // 1. 定位区间
        long plotWidth = toTimeDelta(getPlotWidth());
        long startTime;
        if (centerCursor)
            startTime = cursorTime == 0 ? dataMax - plotWidth : cursorTime - plotWidth / 2;
        else
            startTime = toTimeDelta(ScreenUtils.dpToPx(12)) + (cursorTime == 0 ? dataMax - plotWidth : cursorTime - plotWidth);
        scrollTo(startTime);

        // 刷新
        MainThread.messenger.cancel(refreshTask);
        MainThread.messenger.postDelayed(refreshTask, 300L);

        // Layout width equals the view height because onDraw draws this text rotated by 90
        // degrees.
        tooltipLayout = new StaticLayout(tooltipText, tooltipPaint, height, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    /**
     * Recomputes the plot margins from the series label bounds and the stroke width. bottomPadding
     * adds the label height, labelGap, labelHeight and strokeWidth, e.g. 10 + 2 + 6.4 + 4 = 22.4
     * px. LTR series mark a left axis and RTL series a right one.
     */
    public final void updateLayoutBounds()
    {
        Rect rect = new Rect();
        float maxLeft = 0, maxRight = 0, maxHeight = 0;
        hasLeftAxis = false;
        hasRightAxis = false;

        for (ChartSeries2 s : series)
        {
            rect.set(0, s.textBounds.top, 0, s.textBounds.bottom);
            float labelWidth = rect.width();
            float labelHeight = rect.height();
            if (!s.chart.isRtl()) {
                if (maxLeft < labelWidth) maxLeft = labelWidth;
                hasLeftAxis = true;
            }
            if (s.chart.isRtl()) {
                if (maxRight < labelWidth) maxRight = labelWidth;
                hasRightAxis = true;
            }
            if (maxHeight < labelHeight) maxHeight = labelHeight;
        }

        // 更新边界
        if (maxRight != 0) maxRight += labelGap;
        if (maxLeft != 0) maxLeft += labelGap;
        if (maxHeight != 0) maxHeight += labelGap + labelHeight;
        leftX = 0 + maxLeft + /* paddingLeft */ 0 + strokeWidth + /* marginLeft */ 0;
        rightPadding = maxRight + /* paddingRight */ 0 + strokeWidth + /* marginRight */ 0;
        topY = /* paddingTop */ 0 + strokeWidth + scrollY;
        bottomPadding = maxHeight + /* paddingBottom */ 0 + strokeWidth + /* marginBottom */ 0;
    }

    public final float getPlotWidth()
    {
        return Math.max(0, getRightX() - leftX);
    }

    /**
     * Must run before any other method, since every paint, the scale, the edge effects and the
     * range sentinels are created here. In edit mode the screen density is set up first and the
     * SettingsHelper and SideSheetHelper lookups are skipped.
     */
    public final void init()
    {
        Context context = getContext();
        if (isInEditMode())
            ScreenUtils.initDensity(context);

        boolean isDarkTheme;

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        leftEdgeEffect = new EdgeEffect(context);
        rightEdgeEffect = new EdgeEffect(context);

        labelGap = ScreenUtils.toPixels(2f);
        strokeWidth = ScreenUtils.toPixels(2f);
        tickLength = ScreenUtils.toPixels(4f);
        // The long tick and the label offset are 1.6 times the normal tick, e.g. 4 px gives 6.4
        // px.
        labelHeight = tickLength * 1.6f; // 比刻度尺长一点点

        axisPaint = new Paint();
        isDarkTheme = StyleableIds.isDarkTheme(context);
        axisPaint.setColor(context.getColor(isDarkTheme ? 2131099702 : 2131099703));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(strokeWidth);

        selectedPaint = new Paint(axisPaint);
        if (!isInEditMode()) {
            boolean isSysColors = SettingsHelper.isSysColors();
            selectedPaint.setColor(context.getColor(isDarkTheme ? (isSysColors ? 2131099712 : 2131099710) : (isSysColors ? 2131099713 : 2131099711)));
        }

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(context.getColor(isDarkTheme ? 2131099704 : 2131099705));
        float scaledDensity = ScreenUtils.scaledDensity;
        labelPaint.setTextSize(scaledDensity != 1.0F ? 9 * scaledDensity : 9);

        labelPaintAlt = new Paint(labelPaint);
        if (!isInEditMode()) {
            boolean isSysColors = SettingsHelper.isSysColors();
            labelPaintAlt.setColor(context.getColor(isDarkTheme ? (isSysColors ? 2131099716 : 2131099714) : (isSysColors ? 2131099717 : 2131099715)));
        }

        scale = new TimeScale(this);

        gridPaint = new Paint();
        gridPaint.setColor(context.getColor(isDarkTheme ? 2131099708 : 2131099709));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(ScreenUtils.toPixels(1f));

        cursorPaint = new Paint();
        cursorPaint.setColor(context.getColor(isDarkTheme ? 2131099706 : 2131099707));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(ScreenUtils.toPixels(2f));

        // Sentinels: the first updateSize replaces the range, and a cursorTime of 0 makes it place
        // the window at the data end.
        dataMin = Long.MAX_VALUE;
        dataMax = Long.MIN_VALUE;
        visibleStart = Long.MAX_VALUE;
        visibleEnd = Long.MIN_VALUE;
        viewEnd = 0;
        viewStart = 0;
        cursorTime = 0;
        dragging = false;
        MainThread.messenger.cancel(refreshTask);
        MainThread.messenger.cancel(relayoutTask);

        width = height = 0;

        updateLayoutBounds();

        if (!isInEditMode()) {
            hasShownTip = SideSheetHelper.obtainDefaultInstance().isEnabled();
        }

        tooltipPaint = new TextPaint();
        tooltipPaint.setAntiAlias(true);
        tooltipPaint.setTextSize(ScreenUtils.toPixels(18f));
        tooltipPaint.setColor(0xffffffff);
        tooltipPaint.setShadowLayer(ScreenUtils.toPixels(2f), ScreenUtils.toPixels(1f), ScreenUtils.toPixels(1f), 0xff000000);
        tooltipText = context.getString(2131886511);
        textBounds = new Rect();
        // Tooltip text bounds are measured once here and used by onDraw to offset the rotated
        // tooltip.
        tooltipPaint.getTextBounds(tooltipText, 0, tooltipText.length(), textBounds);
    }

    /**
     * Uses the height cached by updateSize, so it stays -bottomPadding until the first layout.
     */
    public final float getBottomY()
    {
        return height - bottomPadding;
    }
}
