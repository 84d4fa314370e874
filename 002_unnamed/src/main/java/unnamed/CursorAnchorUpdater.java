/*
 * Builds a CursorAnchorInfo from the latest text field value, offset mapping, layout result and
 * bounds, then sends it to the input method manager for the host view. Outside code sets the
 * fields, which act as inputs. updateCursorAnchorInfo2 returns early unless the manager is active
 * for the view and all five layout inputs are non-null. The boolean fields choose what gets added:
 * the insertion marker, composing-text character bounds, editor bounds and visible line bounds.
 * The builder, matrix and float array are reused and reset on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
    public final CursorHost host;
    public final ConfirmCallback viewDelegate;
    public final Object lock;
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    /**
     * Cleared only at the end of updateCursorAnchorInfo2, so any early return leaves it as it was.
     */
    public boolean pendingUpdate;
    public boolean monitoring;
    public boolean monitorEditorBounds;
    public boolean includeComposingText;
    public boolean includeVisibleLineBounds;
    public boolean insertionMarkerVisible;
    public TextFieldValue textFieldValue;
    public MetricsSink textLayout;
    public AppRow layoutResult;
    public Rect2 contentOffset;
    public Rect2 visibleBounds;

    public CursorAnchorUpdater(CursorHost host, ConfirmCallback viewDelegate) {
        this.host = host;
        this.viewDelegate = viewDelegate;
        this.lock = new Object();
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils.create();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        InputMethodManager inputMethodManager = this.viewDelegate.getInputMethodManager();
        View view = (View) this.viewDelegate.view;
        if (!inputMethodManager.isActive(view)) {
            return;
        }
        if (this.textFieldValue == null) return;
        if (this.textLayout == null) return;
        if (this.layoutResult == null) return;
        if (this.visibleBounds == null) return;
        if (this.contentOffset == null) return;
        float[] fArray = this.matrixValues;
        // The float matrix is reset on every call, then filled from the host's coordinates when
        // they apply, then translated by the negated content offset.
        MatrixUtils.reset(fArray);
        StateValue stateValue2 = (StateValue) this.host.currentConfig.stateValue;
        Cursor3 cursor32 = (Cursor3) stateValue2.getValue();
        if (cursor32 != null) {
            // only attached coordinates contribute to the screen transform
            if (!cursor32.isEmpty()) {
                cursor32 = null;
            }
            if (cursor32 != null) {
                cursor32.fill(fArray);
            }
        }
        Rect2 rect2 = this.contentOffset;
        // For example, a content offset with left 10 and top 40 translates by (-10, -40).
        MatrixUtils.translate(fArray, -rect2.left, -rect2.top);
        Matrix matrix = this.transformMatrix;
        ComposerOps.setFrom(matrix, fArray);
        TextFieldValue textFieldValue = this.textFieldValue;
        MetricsSink metricsSink = this.textLayout;
        AppRow appRow = this.layoutResult;
        Rect2 rect22 = this.visibleBounds;
        Rect2 rect23 = this.contentOffset;
        boolean bl4 = this.insertionMarkerVisible;
        boolean bl5 = this.includeComposingText;
        boolean bl6 = this.monitorEditorBounds;
        boolean bl7 = this.includeVisibleLineBounds;
        CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
        builder.reset();
        builder.setMatrix(matrix);
        long l = textFieldValue.selection;
        Constants2 composition = textFieldValue.composition;
        // Min and max are unpacked from the packed selection long, so a reversed selection still
        // gives an ordered range.
        int n = Constants2.getMin(l);
        builder.setSelectionRange(n, Constants2.getMax(textFieldValue.selection));
        // The marker is set only for a non-negative selection start, which is first mapped through
        // textLayout into layout offsets.
        if (bl4 && n >= 0) {
            int n4 = metricsSink.toTransformed(n);
            Rect2 rect24 = appRow.getCursorRect(n4);
            // The x position is clamped between 0 and the layout width, which is taken from the
            // high 32 bits of appRow.size.
            float f4 = CommonUtils2.coerceInFloatRange(rect24.left, 0.0f, (int) (appRow.size >> 32));
            boolean bl8 = TypeConverters.containsInclusive(rect22, f4, rect24.top);
            boolean bl9 = TypeConverters.containsInclusive(rect22, f4, rect24.bottom);
            boolean rtl = appRow.getRunDirection(n4) == 2;
            int n11;
            // Flag 1 means the cursor top or bottom lies inside the visible bounds, 2 means at
            // least one of them lies outside, and 4 marks a right-to-left run; for example, top
            // inside and bottom outside gives 1 | 2 = 3.
            if (!bl8 && !bl9) {
                n11 = 0;
            } else {
                n11 = 1;
            }
            if (!bl8 || !bl9) {
                n11 |= 2;
            }
            if (rtl) {
                n11 |= 4;
            }
            float f3 = rect24.bottom;
            // Both the baseline and the bottom receive the cursor rect's bottom.
            builder.setInsertionMarkerLocation(f4, rect24.top, f3, f3, n11);
        }
        if (bl5) {
            int start;
            int end;
            if (composition != null) {
                long l5 = composition.packedValue;
                start = Constants2.getMin(l5);
                end = Constants2.getMax(l5);
            } else {
                // Setting both to -1 marks that there is no composition, so the range check below
                // skips the composing text.
                start = -1;
                end = -1;
            }
            // Requires a non-empty composition. The text is cut from the untransformed string,
            // while the bounding boxes use transformed offsets.
            if (start >= 0 && start < end) {
                builder.setComposingText(start, textFieldValue.annotatedString.text.subSequence(start, end));
                int n12 = metricsSink.toTransformed(start);
                int n13 = metricsSink.toTransformed(end);
                // four floats (left, top, right, bottom) per character
                float[] bounds = new float[n13 - n12 << 2];
                appRow.paragraphs.fillBoundingBoxes(SecurityUtils.packRange(n12, n13), bounds);
                for (int n10 = start; n10 < end; n10++) {
                    int n6 = metricsSink.toTransformed(n10);
                    // Each character's four-float slot is located from its transformed offset
                    // relative to the transformed start; for example, transformed range 5 to 8
                    // gives a 12-float array, and offset 6 reads from index 4.
                    int n14 = n6 - n12 << 2;
                    float f = bounds[n14];
                    float f12 = bounds[n14 + 1];
                    float f13 = bounds[n14 + 2];
                    float f14 = bounds[n14 + 3];
                    // Flag 1 is set only when the box overlaps the visible bounds on both axes,
                    // flag 2 when either corner lies outside them, and flag 4 for right-to-left
                    // runs.
                    int flags = (rect22.left < f13 ? 1 : 0) & (f < rect22.right ? 1 : 0) & (rect22.top < f14 ? 1 : 0)
                            & (f12 < rect22.bottom ? 1 : 0);
                    if (!TypeConverters.containsInclusive(rect22, f, f12) || !TypeConverters.containsInclusive(rect22, f13, f14)) {
                        flags |= 2;
                    }
                    if (appRow.getRunDirection(n6) == 2) {
                        flags |= 4;
                    }
                    builder.addCharacterBounds(n10, f, f12, f13, f14, flags);
                }
            }
        }
        int n3 = Build.VERSION.SDK_INT;
        // Editor bounds need API 33 and visible line bounds need API 34; each also requires its
        // own boolean field.
        if (n3 >= 33 && bl6) {
            AppContextHolder.setEditorBounds(builder, rect23);
        }
        if (n3 >= 34 && bl7) {
            PendingIntentSender.addVisibleLineBounds(builder, appRow, rect22);
        }
        CursorAnchorInfo cursorAnchorInfo = builder.build();
        InputMethodManager inputMethodManager2 = this.viewDelegate.getInputMethodManager();
        inputMethodManager2.updateCursorAnchorInfo(view, cursorAnchorInfo);
        this.pendingUpdate = false;
    }
}
