/*
 * Measures a text node. measure reads the stored layout result and reuses its paragraphs when the
 * text, style and constraints still match; otherwise it lays the text out again from the cached
 * intrinsics. When the layout changed, it stores a new result, may launch a selection sync task,
 * calls the layout callback and dispatches the layout. Every call also stores a spacing value and
 * returns the size with width and height entries. If the intrinsics are missing, it reports an
 * error and returns null.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {
    public final NodeState nodeState;
    public final SelectionController coordinator;
    public final MeasureHelper measureHelper;
    public final CoroutineScope4 scope;
    public final Function1 onLayoutCallback;
    public final SeekPosition layoutRef;
    public final OffsetMapping pointerContext;
    public final Density2 density;
    public final EventDispatcher snapshotOwner;
    public final int mode;

    public MeasurePolicyImpl(NodeState nodeState, SelectionController nodeCoordinator, MeasureHelper textState, CoroutineScope4 scope, Function1 function1, SeekPosition coordinatorRef, OffsetMapping onLayoutRef, Density2 extractOffsets, EventDispatcher currentFontSize, int nodeId) {
        this.nodeState = nodeState;
        this.coordinator = nodeCoordinator;
        this.measureHelper = textState;
        this.scope = scope;
        this.onLayoutCallback = function1;
        this.layoutRef = coordinatorRef;
        this.pointerContext = onLayoutRef;
        this.density = extractOffsets;
        this.snapshotOwner = currentFontSize;
        this.mode = nodeId;
    }

    @Override
    public final MeasureResult measure(LayoutProvider measureScope, List measurables, long constraints) {
        NodeState nodeState = this.nodeState;
        TraceSpan snapshot = WidgetCacheWorkerHelper.currentSnapshot();
        Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        // The stored result is read between unwrapping the current snapshot and restoring it with
        // its read observer. The finally block makes sure the restore runs even if the getter
        // throws.
        TraceSpan previousSnapshot = WidgetCacheWorkerHelper.unwrapSnapshot(snapshot);
        PointerInfo2 measureResult;
        try {
            measureResult = nodeState.getMeasureResult$foundation_release();
        } finally {
            WidgetCacheWorkerHelper.applySnapshot(snapshot, previousSnapshot, readObserver);
        }
        TextLayoutResult currentLayout = measureResult != null ? measureResult.layout : null;
        MeasureState measureState = nodeState.state;
        Density3 layoutDirection = measureScope.getLayoutDirection();
        boolean softWrap = measureState.softWrap;
        AdFormat emptyList = AdFormat.EMPTY_LIST;
        // Stays Integer.MAX_VALUE unless soft wrap is on and the width is bounded, so unwrapped
        // text is laid out at its full intrinsic width.
        int layoutWidth = Integer.MAX_VALUE;
        TextLayoutResult newLayout;
        reuse: {
            // Reuse the current paragraphs when nothing that affects the layout has changed
            if (currentLayout != null) {
                ParagraphLines paragraphs = currentLayout.paragraphs;
                TextLayoutInput input = currentLayout.input;
                StyledText text = (StyledText) measureState.text;
                StyleContext style = (StyleContext) measureState.style;
                Density2 stateDensity = (Density2) measureState.density;
                FontResolver fontFamilyResolver = (FontResolver) measureState.fontFamilyResolver;
                // Reuse needs non-empty intrinsics and an unchanged input: the same text, style,
                // density, direction and font resolver, no placeholders, unlimited lines, overflow
                // 1 and the same min width. Without soft wrap, the max width and height may
                // differ, because the fresh path would use an unbounded width anyway.
                if (!paragraphs.intrinsics.isEmpty()) {
                    long oldConstraints = input.constraints;
                    if (AppUtils4.equalsNullable(input.text, text) && input.style.isSameStyle(style) && AppUtils4.equalsNullable(input.placeholders, emptyList)
                            && input.maxLines == Integer.MAX_VALUE && input.softWrap == softWrap && input.overflow == 1
                            && AppUtils4.equalsNullable(input.density, stateDensity) && input.layoutDirection == layoutDirection && AppUtils4.equalsNullable(input.fontFamilyResolver, fontFamilyResolver)
                            && Constraints.minWidth(constraints) == Constraints.minWidth(oldConstraints)
                            && (!softWrap || Constraints.maxWidth(constraints) == Constraints.maxWidth(oldConstraints) && Constraints.maxHeight(constraints) == Constraints.maxHeight(oldConstraints))) {
                        // The reused input takes the current style and the new constraints, and
                        // keeps the rest of the old input.
                        TextLayoutInput textLayoutInput = new TextLayoutInput(input.text, (StyleContext) measureState.style, input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, input.defaultLocaleList, constraints);
                        // Packs the ceiled paragraph width into the high 32 bits and the ceiled
                        // height into the low 32 bits, then constrains the result. A 99.2 by 18.5
                        // paragraph packs as 100 and 19.
                        long layoutSize = ConstraintMath.constrain(constraints, (long) SideSheetHelper.ceilToInt(paragraphs.maxWidth) << 32 | SideSheetHelper.ceilToInt(paragraphs.height) & 0xffffffffL);
                        newLayout = new TextLayoutResult(textLayoutInput, paragraphs, layoutSize);
                        break reuse;
                    }
                }
            }
            measureState.updateLayoutDirection(layoutDirection);
            int minWidth = Constraints.minWidth(constraints);
            if (softWrap && Constraints.hasBoundedWidth(constraints)) {
                layoutWidth = Constraints.maxWidth(constraints);
            }
            // When the bounds differ, the ceiled max intrinsic width is clamped into
            // minWidth..layoutWidth.
            if (minWidth != layoutWidth) {
                ParagraphInfo textLayoutIntrinsics = (ParagraphInfo) measureState.intrinsics;
                if (textLayoutIntrinsics == null) {
                    CoroutineErrors.reportError("layoutIntrinsics must be called first");
                    return null;
                }
                // Example: min 0, bound 200 and max intrinsic 120.4 give 121, while 250.2 gives
                // 251, clamped to 200. Without soft wrap the upper bound is MAX_VALUE, so 121
                // stands.
                layoutWidth = Numbers.clamp(SideSheetHelper.ceilToInt(textLayoutIntrinsics.getMaxIntrinsicWidth()), minWidth, layoutWidth);
            }
            ParagraphInfo layoutIntrinsics = (ParagraphInfo) measureState.intrinsics;
            // Checked again because the branch above is skipped when minWidth equals layoutWidth.
            if (layoutIntrinsics == null) {
                CoroutineErrors.reportError("layoutIntrinsics must be called first");
                return null;
            }
            long paragraphConstraints = AttrUtil.packConstraints(0, layoutWidth, 0, Constraints.maxHeight(constraints));
            // Lays out with no line limit and overflow 1, the same values the reuse test demands
            // on the next measure.
            ParagraphLines paragraphInfo = new ParagraphLines(layoutIntrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
            long layoutSize = ConstraintMath.constrain(constraints, (long) SideSheetHelper.ceilToInt(paragraphInfo.maxWidth) << 32 | SideSheetHelper.ceilToInt(paragraphInfo.height) & 0xffffffffL);
            TextLayoutInput textLayoutInput = new TextLayoutInput((StyledText) measureState.text, (StyleContext) measureState.style, emptyList, Integer.MAX_VALUE, measureState.softWrap, 1, (Density2) measureState.density, layoutDirection, (FontResolver) measureState.fontFamilyResolver, (TextLocales) measureState.defaultLocaleList, constraints);
            newLayout = new TextLayoutResult(textLayoutInput, paragraphInfo, layoutSize);
        }
        long rawSize = newLayout.size;
        // Unpacks the constrained size: the width comes from the high 32 bits, the height from the
        // low 32 bits.
        int visibleWidth = (int) (rawSize >> 32);
        int visibleHeight = (int) (rawSize & 0xffffffffL);
        ParagraphLines multiParagraph = newLayout.paragraphs;
        multiParagraph.intrinsics.isEmpty();
        // The store, the relayout flag, the selection sync, the callback and the dispatch run only
        // when equalsNullable finds the new layout different from the current one.
        if (!AppUtils4.equalsNullable(currentLayout, newLayout)) {
            HitTestState hitTest = measureResult != null ? measureResult.hitTest : null;
            // Carries the previous hit-test state over to the new layout; it is null when no
            // result was stored.
            PointerInfo2 newMeasureResult = new PointerInfo2(newLayout, hitTest);
            ((SnapshotStateList) nodeState.measureResultState).setValue(newMeasureResult);
            nodeState.needsRelayout = false;
            SelectionController controller = this.coordinator;
            // The sync task launches only when all of these hold: the controller is attached and
            // active, the helper is expanded, both cursor flags are set, the node has content, and
            // the text differs from the previous layout's text, including when there was no
            // previous layout.
            if (controller.isAttached() && controller.isActive() && ((ExpandableHelper) this.measureHelper).isExpanded()
                    && CursorFlag.isSet(((CursorFlag) ((SnapshotStateList) nodeState.startFlags).getValue()).flags)
                    && CursorFlag.isSet(((CursorFlag) ((SnapshotStateList) nodeState.endFlags).getValue()).flags)
                    && nodeState.hasContent()
                    && !AppUtils4.equalsNullable(currentLayout != null ? currentLayout.input.text : null, newLayout.input.text)) {
                EventDispatcher manager = this.snapshotOwner;
                SelectionSyncTask task = new SelectionSyncTask(controller, manager, null, (byte) 23);
                AppUtils2.launchCoroutineDefault$default(this.scope, null, 0, task, 3);
            }
            this.onLayoutCallback.invoke(newLayout);
            LayoutDispatcher.dispatchLayout(nodeState, this.layoutRef, this.pointerContext);
        }
        int lastLineRight = this.mode == 1 ? SideSheetHelper.ceilToInt(multiParagraph.getLineRight(0)) : 0;
        float spacing = this.density.toPx(lastLineRight);
        ValueState spacingState = nodeState.spacing;
        // The spacing state is written on every measure, whether or not the layout changed.
        Channel2 spacingValue = new Channel2(spacing);
        ((SnapshotStateList) spacingState).setValue(spacingValue);
        Pair[] pairs = new Pair[2];
        LayoutKey widthKey = LayoutKeys.WIDTH;
        // The width and height entries are the layout's values rounded with Math.round, so 120.5
        // becomes 121; the placed size comes from the packed size above.
        Integer width = Math.round(newLayout.width);
        pairs[0] = new Pair(widthKey, width);
        LayoutKey heightKey = LayoutKeys.HEIGHT;
        Integer height = Math.round(newLayout.height);
        pairs[1] = new Pair(heightKey, height);
        return measureScope.layout(visibleWidth, visibleHeight, MapsKt.mapOf(pairs), new PlacementBlock((byte) 24));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicScope, List measurables, int width) {
        // Updates the layout direction, then returns the ceiled min intrinsic width of the cached
        // intrinsics, so 37.2 gives 38. Without intrinsics it reports an error and returns 0.
        NodeState nodeState = this.nodeState;
        nodeState.state.updateLayoutDirection(intrinsicScope.getLayoutDirection());
        ParagraphInfo textLayoutIntrinsics = (ParagraphInfo) nodeState.state.intrinsics;
        if (textLayoutIntrinsics != null) {
            return SideSheetHelper.ceilToInt(textLayoutIntrinsics.getMinIntrinsicWidth());
        }
        CoroutineErrors.reportError("layoutIntrinsics must be called first");
        return 0;
    }
}
