/*
 * Draws a horizontally scrollable time chart that maps milliseconds to pixels at a fixed hourly
 * scale, with the series supplied by ChartLayer objects. Layers report their label sizes and time
 * spans. From these, updateInsets and updateLayout derive the paddings, the scroll bounds and a
 * first viewport. scrollTo is the one place that moves viewStart and viewEnd: it clamps them,
 * recomputes focusTime and notifies the layers. onDraw paints the layers, the focus cursor, hourly
 * ticks and labels, edge glows and a shaded span; drags scroll, taps recenter, and focus changes
 * reach the RangeListener through a 300 ms debounced task on the shared handler.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

import androidx.core.view.ViewCompat;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.DateHelper;
import unnamed.DefaultFlagHolder;
import unnamed.ScreenUtils;
import unnamed.MainHandler;
import unnamed.RunnableTask2;
import unnamed.ThemeAttrReader;

public class ChartView extends View {
    public static final int NONE = 0;
    public final ArrayList<ChartLayer> layers;
    public final boolean anchorCenter;
    /**
     * NONE (0) when idle and 1 from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; MOVE and UP are
     * only handled while it is 1.
     */
    public int touchState;
    public final int touchSlop;
    /**
     * The x of ACTION_DOWN, used both as the tap position and as the origin of the edge-glow pull
     * distance.
     */
    public float downX;
    /**
     * The x of the previous event; each onDrag scrolls by the time equivalent of lastX - x.
     */
    public float lastX;
    /**
     * Pixels the content has actually moved since ACTION_DOWN, measured as the shift of
     * dataStart's x; it stays 0 while scrolling is clamped and is compared with touchSlop to tell
     * a tap from a drag.
     */
    public float dragOffset;
    public float dragStartPos;
    public boolean isTap;
    // Boundaries of layers
    public long dataStart;
    public long dataEnd;
    // Scroll bounds: time span of all layers padded by half a plot width
    public long minDataTime;
    public long maxDataTime;
    // Viewport
    public long viewStart;
    public long viewEnd;
    /**
     * The time under the cursor; zero means none chosen yet, which makes updateLayout start the
     * view at the end of the data.
     */
    public long focusTime;
    /**
     * Set by updateInsets when at least one layer exists; enables the left axis line.
     */
    public boolean hasItems;
    public boolean hasRightLine;
    public final Paint linePaint, accentPaint, labelPaint, highlightLabelPaint, tickPaint, cursorPaint;
    public final float tickLength;
    public final float majorTickLength;    // Longer ticks at 4‑hour intervals
    public final float labelGap;
    public final float lineWidth;
    public float leftPad;
    public float rightPad;
    public float plotTop;
    public float topPad = 0; // Pixels from view top to plot Y axis
    public float bottomPad;  // Label height + gap + tick length + axis width
    // Whether to show the vertical time cursor.
    public boolean showCursor = true;
    final public EdgeEffect startEdge;
    final public EdgeEffect endEdge;
    public DefaultHourScale scale;
    final public RunnableTask2 scrollTask;
    final public RunnableTask2 layoutTask;
    public int viewWidth;
    public int viewHeight;
    /**
     * Forces updateLayout to recompute even when the size is unchanged; set by addLayer and by
     * onLayout while there are no layers.
     */
    public boolean needsRelayout;
    public final TextPaint textPaint;
    /**
     * Text block for noDataText, laid out with viewHeight as its width because onDraw draws it
     * rotated by 90 degrees.
     */
    public StaticLayout hintLayout;
    /**
     * When true, the shade in onDraw is not drawn, although getTodayWidth still reports its width.
     */
    public boolean hideNow;
    public boolean showToday;
    /**
     * Bounds of noDataText in textPaint, measured once; their height offsets the rotated hint.
     */
    public final Rect textBounds;

    public RangeListener rangeListener;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        anchorCenter = true;
        layers = new ArrayList<>(2);
        // Debounced focus notification: scrollTo and updateLayout repost it with a 300 ms delay,
        // so the listener only hears a focus that stays put, and it does nothing once the view has
        // left its window.
        scrollTask = new RunnableTask2() {
            @Override
            public final void execute() {
                ChartView chart = ChartView.this;
                if (chart.getWindowToken() != null) {
                    RangeListener listener = chart.rangeListener;
                    if (listener != null) {
                        listener.onFocusChanged(chart.focusTime);
                    }
                }
            }
        };
        // Posted by addLayer 100 ms after a layer is added; the layout pass it triggers runs
        // updateLayout with needsRelayout set.
        layoutTask = new RunnableTask2() {
            @Override
            public final void execute() {
                View chart = ChartView.this;
                if (chart.getWindowToken() != null) {
                    chart.requestLayout();
                }
            }
        };
        Context ctx = getContext();
        // Only in edit mode is ScreenUtils.initDensity called here, before the toPixels
        // conversions below.
        if (isInEditMode()) {
            ScreenUtils.initDensity(ctx);
        }
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        startEdge = new EdgeEffect(ctx);
        endEdge = new EdgeEffect(ctx);
        labelGap = ScreenUtils.toPixels(2);
        lineWidth = ScreenUtils.toPixels(2);

        tickLength = ScreenUtils.toPixels(4);
        // Major ticks are 1.6 times the minor length; for example, if toPixels(4) returns 8, major
        // ticks are 12.8 px.
        majorTickLength = tickLength * 1.6f;

        linePaint = new Paint();
        linePaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? R.color.dim_color : R.color.dim_color_land));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        // Copies linePaint's stroke setup; in edit mode PrefWnd is not read, so the dim color
        // stays.
        accentPaint = new Paint(linePaint);
        if (!isInEditMode()) {
            boolean sys = PrefWnd.isSysColorsEnabled(ctx);
            accentPaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? (sys ? R.color.accent_color_sys : R.color.accent_color) : (sys ? R.color.accent_color_sys_land : R.color.accent_color_land)));
        }

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? R.color.dim_color1 : R.color.dim_color1_land));
        float fontScale = ScreenUtils.scaledDensity;
        // Size is in raw pixels, multiplied by ScreenUtils.scaledDensity when it is not 1; no density
        // scaling is applied.
        labelPaint.setTextSize(fontScale != 1f ? 9 * fontScale : 9);

        highlightLabelPaint = new Paint(labelPaint);
        if (!isInEditMode()) {
            boolean sys = PrefWnd.isSysColorsEnabled(ctx);
            highlightLabelPaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? (sys ? R.color.accent_color_sys1 : R.color.accent_color1) : (sys ? R.color.accent_color_sys_land1 : R.color.accent_color1_land)));
        }

        // One hour spans 32 units converted by ScreenUtils.toPixels; see HourScale.
        scale = new DefaultHourScale(this, 32);
        tickPaint = new Paint();
        tickPaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? R.color.dim_color2 : R.color.dim_color2_land));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(ScreenUtils.toPixels(1));
        cursorPaint = new Paint();
        cursorPaint.setColor(ctx.getColor(ThemeAttrReader.isNotTabletMode(ctx) ? R.color.dim_color3 : R.color.dim_color3_land));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(ScreenUtils.toPixels(2));
        // Empty-range sentinels: any real span a layer reports replaces them in updateLayout's
        // min/max scan.
        minDataTime = Long.MAX_VALUE;
        maxDataTime = Long.MIN_VALUE;
        dataStart = Long.MAX_VALUE;
        dataEnd = Long.MIN_VALUE;
        viewEnd = viewStart = focusTime = 0;
        touchState = NONE;

        MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
        handler.removeCallbacks(scrollTask);
        handler.removeCallbacks(layoutTask);

        viewWidth = viewHeight = 0;
        // With no layers yet, this leaves one line width as padding on each side, plus topPad on
        // top.
        updateInsets();

        if (!isInEditMode()) {
            hideNow = CoreApp.Companion.getInstance().isDebugMode();
        }
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.toPixels(18));
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(ScreenUtils.toPixels(2), ScreenUtils.toPixels(1), ScreenUtils.toPixels(1), Color.BLACK);
        noDataText = ctx.getString(R.string.empty);
        textBounds = new Rect();
        textPaint.getTextBounds(noDataText, 0, noDataText.length(), textBounds);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Queued notifications and relayouts are cancelled so they do not run for a detached view.
        MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
        handler.removeCallbacks(scrollTask);
        handler.removeCallbacks(layoutTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until updateLayout has set viewWidth and viewHeight and the paddings
        // leave a positive plot area.
        if (getWidth() == 0 || getHeight() == 0 || getPlotWidth() == 0 || getPlotHeight() == 0) {
            return;
        }
        // All layer backgrounds are drawn before any foreground, so every background sits beneath
        // every series.
        for (ChartLayer layer : layers) {
            layer.drawBackground(canvas);
        }
        for (ChartLayer layer : layers) {
            layer.drawForeground(canvas);
        }
        if (showCursor) {
            float cx = timeToX(focusTime);
            canvas.drawLine(cx, plotTop, cx, getBottomY(), cursorPaint);
        }
        // Each axis edge is moved half a stroke outward, so the line lies just outside the plot
        // instead of over its first pixels.
        float inset = lineWidth / 2f;
        float leftX = leftPad - (hasItems ? inset : 0f);
        float rightX = getWidth() - rightPad + (hasRightLine ? inset : 0f);
        float topY = plotTop;
        float bottomY = getHeight() - bottomPad + inset;
        for (ChartLayer layer : layers) layer.drawAxes(canvas, leftX, topY, bottomY);

        if (bottomPad >= lineWidth) {
            long start = DateHelper.startOfDay(viewStart);
            if (start < viewStart) {
                start += scale.msPerUnit;
            }
            Calendar cal = DateHelper.getSharedCalendar();
            cal.setTimeInMillis(start);
            float tickTop = getBottomY();
            ChartView tickOwner = scale.view;
            // The walk steps with Calendar.add(HOUR_OF_DAY, 1) on the shared calendar and reads
            // each next tick back from it.
            long tick = DateHelper.startOfDay(Math.max(start, dataStart));
            cal.setTimeInMillis(tick);
            // Ticks before dataStart are skipped without drawing; the walk ends at the first tick
            // at or past viewEnd, or once it passes one hour after dataEnd.
            for (; tick <= dataEnd + scale.msPerUnit; tick = cal.getTimeInMillis()) {
                if (tick >= dataStart) {
                    float tx = tickOwner.timeToX(tick);
                    // Hours whose HOUR_OF_DAY divides by 4 get the long tick: 08:00 uses
                    // majorTickLength and 09:00 uses tickLength.
                    canvas.drawLine(tx, tickTop, tx, (cal.get(Calendar.HOUR_OF_DAY) % 4 == 0 ? majorTickLength : tickOwner.tickLength) + tickTop, tickOwner.linePaint);
                }
                if (tick >= viewEnd) {
                    break;
                }
                cal.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
        // Draw axes
        canvas.drawLine(leftX - inset, bottomY, rightX, bottomY, linePaint);
        if (hasItems) canvas.drawLine(leftX, topY, leftX, bottomY, linePaint);
        if (hasRightLine) canvas.drawLine(rightX, topY, rightX, bottomY, linePaint);

        if (bottomPad >= lineWidth) {
            labelPaint.setTextAlign(Paint.Align.CENTER);
            highlightLabelPaint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits majorTickLength above the view bottom, moved down by labelGap.
            float labelBaseline = getHeight() - majorTickLength + labelGap;
            long labelStart = DateHelper.startOfDay(viewStart);
            if (labelStart < viewStart) labelStart += scale.msPerUnit;
            Calendar calLabel = DateHelper.getSharedCalendar();
            calLabel.setTimeInMillis(labelStart);

            ChartView labelOwner = scale.view;
            long label = DateHelper.startOfDay(Math.max(labelStart, dataStart));
            calLabel.setTimeInMillis(label);
            // Same walk as the ticks, but it stops only once a label reaches viewEnd plus one
            // hour, so a centered label just past the right edge can still show partly.
            for (; label <= scale.msPerUnit + dataEnd; label = calLabel.getTimeInMillis()) {
                if (label >= dataStart) {
                    float lx = labelOwner.timeToX(label);
                    canvas.drawText(DateUtils.formatDateTime(labelOwner.getContext(), calLabel.getTimeInMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL), lx, labelBaseline, labelOwner.labelPaint);
                }
                if (label >= viewEnd + scale.msPerUnit) {
                    break;
                }
                calLabel.add(Calendar.HOUR_OF_DAY, 1);
            }

            // Draw custom layer labels
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (ChartLayer l : layers) {
                l.drawOverlay(canvas);
            }
            // RIGHT stays set after the overlays; both paints are set to CENTER again at the start
            // of the next label pass.
            labelPaint.setTextAlign(Paint.Align.RIGHT);
        }
        // Apply scroll edge feedback
        boolean edge = false;
        // EdgeEffect draws along the top of its canvas. Rotating by 270 degrees and translating by
        // (-(plotHeight + plotTop), leftPad) places it on the plot's left edge, so its width is
        // the plot height.
        if (!startEdge.isFinished()) {
            int save = canvas.save();
            float pw = getPlotWidth();
            float ph = getPlotHeight();
            canvas.rotate(270);
            canvas.translate(-ph - plotTop, leftPad);
            startEdge.setSize((int) ph, (int) pw);
            edge = startEdge.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (!endEdge.isFinished()) {
            int save = canvas.save();
            float pw = getPlotWidth();
            float ph = getPlotHeight();
            // A 90-degree rotation with translation (plotTop, -(plotWidth + leftPad)) puts the end
            // glow on the plot's right edge.
            canvas.rotate(90);
            canvas.translate(plotTop, -pw - leftPad);
            endEdge.setSize((int) ph, (int) pw);
            edge |= endEdge.draw(canvas);
            canvas.restoreToCount(save);
        }
        // draw returns true while a glow is still animating, so another frame is requested.
        if (edge) ViewCompat.postInvalidateOnAnimation(this);

        // Shade the visible span from the data start up to 24 hours ago
        if (showToday && !hideNow) {
            long today = System.currentTimeMillis() - (60 * 60 * 24) * 1000;
            // The span runs from the padded minDataTime to 86,400,000 ms before now, clipped to
            // the viewport; if that cutoff falls 3 hours after viewStart at 64 px per hour, 192 px
            // are shaded.
            long start = minDataTime, end = today;
            if (start < viewStart) {
                start = viewStart;
            }
            if (end > viewEnd) {
                end = viewEnd;
            }
            if (start < end) {
                float startY = plotTop, endY = getBottomY();
                float startX = timeToX(start);
                float endX = timeToX(end);
                int save = canvas.save();
                canvas.clipRect(startX, startY, endX, endY);
                // Alpha 0xc0 (192 of 255) darkens the clipped span with black at about 75 percent.
                canvas.drawColor(0xc0000000);
                if (hintLayout != null) {
                    float w = getWidth();
                    // After these transforms the hint's lines run top to bottom, and the last
                    // translate shifts them horizontally based on endX and the text height; the
                    // clip hides anything outside the shade.
                    canvas.translate(w, 0);
                    canvas.rotate(90);
                    canvas.translate(0, ((viewWidth - rightPad - endX) + w) / 2f - textBounds.height());
                    hintLayout.draw(canvas);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // No layer yet: lay out again once one is added
        if (layers.size() == 0) {
            needsRelayout = true;
            return;
        }
        // If the bounds did not change and no relayout is pending, the current viewport is kept.
        if (changed || needsRelayout) {
            updateLayout(right - left, needsRelayout, bottom - top);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() != 1) {
            return super.onTouchEvent(event);
        }
        boolean result = false;
        int action = event.getActionMasked();
        float x = event.getX();
        boolean invalidate = false;
        long eventTime = event.getEventTime();
        long downTime = event.getDownTime();
        int dragThreshold = touchSlop;
        long duration = eventTime - downTime;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            isTap = true;
            // A snapshot of where dataStart is drawn, so onDrag can measure how far the content
            // really moved.
            dragStartPos = timeToX(dataStart);
            touchState = 1;
            lastX = x;
            result = true;
            for (ChartLayer l : layers) {
                l.onTouchStart();
            }
        } else if (action == MotionEvent.ACTION_MOVE && touchState == 1) {
            invalidate = onDrag(x);
            if (Math.abs(dragOffset) > dragThreshold) isTap = false;
            if (rangeListener != null) rangeListener.onDragging();
            result = true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchState == 1) {
            touchState = 0;
            // The final position is applied first; the gesture stops being a tap if it moved past
            // touchSlop, lasted longer than 1.5 times the tap timeout, or was cancelled.
            onDrag(x);
            if (Math.abs(dragOffset) > dragThreshold) isTap = false;
            if (duration > ViewConfiguration.getTapTimeout() * 3L / 2L) isTap = false;
            if (action == MotionEvent.ACTION_CANCEL) isTap = false;
            dragOffset = 0;
            invalidate = true;
            result = true;
            startEdge.onRelease();
            endEdge.onRelease();
            for (ChartLayer l : layers) {
                l.onTouchEnd();
            }
        }
        if (invalidate)
            ViewCompat.postInvalidateOnAnimation(this);
        if (result && action == MotionEvent.ACTION_UP && isTap) {
            isTap = false;
            // The tap offset converted to time, minus the focus offset, gives the shift. At 64 px
            // per hour, a tap 96 px into the plot is 5,400,000 ms; with focus 18,000,000 ms after
            // viewStart, the view moves back 12,600,000 ms and the tapped time comes under the
            // cursor.
            long target = (long) (((downX - leftPad) * scale.msPerUnit / scale.pxPerUnit + 0.5f) / 1000f) * 1000L;
            target = target + viewStart - focusTime;
            if (target != 0 && target != 0L) {
                scrollTo(viewStart + target);
            }
        }
        if (result) return true;
        return super.onTouchEvent(event);
    }

    /**
     * Pixel width of the span onDraw shades, computed the same way but without the hideNow check;
     * it is 0 when showToday is false or the span is empty.
     */
    public final float getTodayWidth() {
        if (showToday) {
            long today = System.currentTimeMillis() - 86400_000;
            long start = minDataTime, end = today;
            if (start < viewStart) {
                start = viewStart;
            }
            if (end > viewEnd) {
                end = viewEnd;
            }
            if (start < end) {
                float startX = timeToX(start), endX = timeToX(end);
                return endX - startX;
            }
        }
        return 0;
    }

    // Layout & insets

    public final void updateLayout(int width, boolean force, int height) {
        // Runs only for a non-empty size that changed, or when forced.
        if (width != 0 && height != 0 && (force || viewWidth != width || viewHeight != height)) {
            needsRelayout = false;
            viewWidth = width;
            viewHeight = height;
            // Layers are told of the new layout before their spans are read.
            for (ChartLayer l : layers) l.onLayoutChanged();
            if (layers.size() != 0) {
                long[] span = new long[2];
                minDataTime = Long.MAX_VALUE;
                maxDataTime = Long.MIN_VALUE;
                for (ChartLayer l : layers) {
                    if (l.getTimeSpan(span)) {
                        if (minDataTime > span[0]) minDataTime = span[0];
                        if (maxDataTime < span[1]) maxDataTime = span[1];
                    }
                }
                dataStart = minDataTime;
                dataEnd = maxDataTime;
                if (minDataTime > maxDataTime) {
                    // No layer reported a span: scroll around the current time instead.
                    minDataTime = maxDataTime = System.currentTimeMillis();
                }
                // The bounds reach half a plot width of time past the data so the centered cursor
                // can reach both ends; a 640 px plot at 64 px per hour is 36,000,000 ms, padding
                // each side by 18,000,000 ms.
                long w = xToTime(getPlotWidth());
                long pad = (w + 1) / 2;
                minDataTime -= pad;
                maxDataTime += pad;
            }
            long span = xToTime(getPlotWidth());
            long focus;
            // focus here is a viewport start: with no earlier focus, the view ends at maxDataTime,
            // which puts dataEnd under the centered cursor; otherwise the old focus stays
            // centered.
            if (anchorCenter)
                focus = (focusTime == 0) ? maxDataTime - span : focusTime - span / 2;
            else {
                long innerPad = xToTime(ScreenUtils.dpToPx(12));
                focus = (focusTime == 0 ? maxDataTime - span : focusTime - span) + innerPad;
            }
            scrollTo(focus);
            MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, 300);

            hintLayout = new StaticLayout(noDataText, textPaint, viewHeight, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        }
    }

    /**
     * Multiplies pixels by ms per pixel, adds 0.5 ms, divides by 1000 and truncates to whole
     * seconds: 640 px at 64 px per hour gives 36,000,000.5, then 36000, then 36,000,000 ms.
     */
    public final long xToTime(float x) {
        return (long) ((x / scale.pxPerUnit * scale.msPerUnit + 0.5f) / 1000f) * 1000L;
    }

    /**
     * Maps an absolute time to view x: viewStart plus 1,800,000 ms is half an hour in, 32 px right
     * of leftPad at 64 px per hour.
     */
    public final float timeToX(long time) {
        float offset = time - viewStart;
        return offset / scale.msPerUnit * scale.pxPerUnit + leftPad;
    }

    public final String noDataText;

    public final float getPlotWidth() {
        return Math.max(0f, viewWidth - rightPad - leftPad);
    }

    public final float getPlotHeight() {
        return Math.max(0f, getBottomY() - plotTop);
    }

    /**
     * Uses the stored viewHeight rather than getHeight(), so it matches the size last passed to
     * updateLayout.
     */
    public final float getBottomY() {
        return viewHeight - bottomPad;
    }

    /**
     * The paddings come from the largest Rect any layer measures. With lineWidth and labelGap both
     * 4 px, a 40 px wide label gives leftPad 48, and no layers gives 4; rightPad here is just the
     * line width.
     */
    public final void updateInsets() {
        float maxLeft = 0f;
        float maxBottom = 0f;
        hasItems = false;
        hasRightLine = false;
        Rect r = new Rect();
        for (ChartLayer l : layers) {
            l.measure(r);
            float w = r.width();
            float h = r.height();
            if (maxLeft < w) maxLeft = w;
            hasItems = true;
            if (maxBottom < h) maxBottom = h;
        }
        leftPad = maxLeft + (maxLeft == 0 ? 0f : labelGap) + lineWidth + 0f;
        rightPad = 0f + lineWidth + 0f;
        plotTop = topPad + lineWidth;
        bottomPad = maxBottom + (maxBottom == 0 ? 0f : labelGap + majorTickLength) + lineWidth + 0f;
    }

    /**
     * Layers keep insertion order, which is also their drawing order; a forced relayout 100 ms
     * later recomputes the spans and the viewport with the new layer.
     */
    public final void addLayer(ChartLayer layer) {
        // owner is set before onAttached, so the layer can reach this view from that callback.
        layer.owner = this;
        layers.add(layer);
        layer.onAttached();
        updateInsets();
        needsRelayout = true;
        MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
        handler.removeCallbacks(layoutTask);
        handler.postDelayed(layoutTask, 100);
    }

    /**
     * Moving the finger right gives a negative dx and an earlier viewStart. Glows are pulled only
     * when scrollTo reports clamping, by the total drag distance as a fraction of the plot width;
     * the method returns whether a glow still needs frames.
     */
    public final boolean onDrag(float x) {
        float overscrollX = x - downX;
        float overscroll = Math.abs(overscrollX);
        long dx = xToTime(lastX - x);
        long targetStart = viewStart + dx;
        boolean invalidate = false;
        if (dx != 0) {
            if (scrollTo(targetStart)) {
                float frac = overscroll / getPlotWidth();
                if (overscrollX < 0f) {
                    endEdge.onPull(frac);
                    if (!endEdge.isFinished()) endEdge.onRelease();
                } else {
                    startEdge.onPull(frac);
                    if (!startEdge.isFinished()) startEdge.onRelease();
                }
                invalidate = !startEdge.isFinished() || !endEdge.isFinished();
            }
        }
        dragOffset = dragStartPos - timeToX(dataStart);
        lastX = x;
        return invalidate;
    }

    /**
     * Keeps the viewport exactly one plot width of time wide and returns true when the requested
     * start had to be clamped.
     */
    public final boolean scrollTo(long targetStartTime) {
        long span = xToTime(getPlotWidth());
        long oldFocus = focusTime;

        viewStart = targetStartTime;
        viewEnd = targetStartTime + span;

        boolean clamped = false;
        // If the bounds are at least a viewport wide, the start is held within minDataTime and
        // maxDataTime - span; otherwise the viewport is pinned to start at minDataTime.
        if (maxDataTime - minDataTime >= span) {
            if (targetStartTime < minDataTime) {
                viewStart = minDataTime;
                viewEnd = minDataTime + span;
                clamped = true;
            }
            if (viewEnd > maxDataTime) {
                viewEnd = maxDataTime;
                viewStart = maxDataTime - span;
                clamped = true;
            }
        } else {
            if (targetStartTime != minDataTime) {
                viewStart = minDataTime;
                viewEnd = minDataTime + span;
                clamped = true;
            }
        }
        // Rounds the half up: a 36,000,000 ms span puts focus 18,000,000 ms after viewStart.
        if (anchorCenter)
            focusTime = viewStart + (span + 1) / 2;
        else {
            long innerPad = xToTime(ScreenUtils.dpToPx(12));
            focusTime = viewEnd - innerPad;
        }
        // Layers hear every viewport change, even ones that leave the focus unchanged.
        for (ChartLayer l : layers) {
            l.onRangeChanged(viewStart, viewEnd);
        }
        // Only a changed focus restarts the 300 ms debounce, so the listener is called once the
        // focus stops changing.
        if (focusTime != oldFocus) {
            MainHandler handler = DefaultFlagHolder.DEFAULT_INSTANCE;
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, 300);
        }
        ViewCompat.postInvalidateOnAnimation(this);
        return clamped;
    }

    /**
     * Each layer in turn fills the fields it knows, and later layers can overwrite earlier values.
     */
    public final RangeInfo collectInfo(long t) {
        RangeInfo info = new RangeInfo();
        info.time = t;
        for (ChartLayer l : layers) {
            l.fillInfo(info);
        }
        return info;
    }

    /**
     * Maps time to pixels at pxPerUnit pixels per msPerUnit milliseconds; onDraw reads view back
     * to reach the chart.
     */
    public abstract static class Scale {
        public final ChartView view;
        public float pxPerUnit;
        public long msPerUnit;

        public Scale(ChartView view) {
            this.view = view;
        }

    }

    public abstract static class HourScale extends Scale {
        /**
         * One unit is one hour (3,600,000 ms), drawn unitDp wide after ScreenUtils.toPixels.
         */
        public HourScale(ChartView view, int unitDp) {
            super(view);
            msPerUnit = 3_600_000;
            pxPerUnit = ScreenUtils.toPixels(unitDp);
        }
    }

    public static final class DefaultHourScale extends HourScale {
        public DefaultHourScale(ChartView view, int unitDp) {
            super(view, unitDp);
        }
    }

    /**
     * onDraw calls the draw methods as four passes over all layers: backgrounds, then foregrounds,
     * then axes, then overlays.
     */
    public abstract static class ChartLayer {
        public ChartView owner;

        public abstract void onAttached();

        /**
         * Called from every scrollTo with the new viewStart and viewEnd.
         */
        public abstract void onRangeChanged(long start, long end);

        public abstract void onTouchStart();

        public abstract void onTouchEnd();

        public abstract void onLayoutChanged();

        /**
         * Fills out with the label size the layer needs; the width feeds leftPad and the height
         * feeds bottomPad.
         */
        public abstract void measure(Rect out);

        public abstract void fillInfo(RangeInfo info);

        public abstract void drawBackground(Canvas canvas);

        public abstract void drawForeground(Canvas canvas);

        public abstract void drawAxes(Canvas canvas, float left, float top, float bottom);

        public abstract void drawOverlay(Canvas canvas);

        /**
         * Writes a start into out[0] and an end into out[1]; returning false leaves the layer out
         * of the scroll bounds.
         */
        public abstract boolean getTimeSpan(long[] out);
    }

    /**
     * onFocusChanged gets focusTime from the debounced task while the view is attached; onDragging
     * fires on each single-pointer move during a drag.
     */
    public interface RangeListener {
        void onFocusChanged(long time);

        void onDragging();
    }

    /**
     * Per-time values gathered by collectInfo; this class sets only time and leaves the size and
     * color fields to the layers.
     */
    public static final class RangeInfo {
        public long time;
        public long totalSize;
        public long usedSize;
        public long freeSize;
        public int dataColor;
        public long codeSize;
        public long dataSize;
        public int codeColor;
        public int cacheColor;
        public long cacheSize;
        public int freeColor;
        public int totalColor;
        public int usedColor;
    }
}
