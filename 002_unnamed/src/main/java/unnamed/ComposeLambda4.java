/*
 * Implements many small two-argument callbacks in one class. Each instance captures two objects
 * and a kind byte, and invoke switches on kind to run the matching body on those captures and the
 * two call arguments. Most bodies are composable content: they check the composer's changed flags
 * and either emit their content or skip the group. Other bodies draw an inset border, record frame
 * events, observe reads while drawing or fill a text context menu. Kind 20 routes to
 * measureLazyList, which measures a vertical lazy list and writes the result back into its state.
 * Kind 9 builds a kind 10 instance to use as subcomposed content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.text.format.DateFormat;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One instance is one closure. Nothing in invoke checks that first and second have the types its
 * kind expects, so a mismatch between the constructor arguments and kind only shows up as a
 * ClassCastException when invoke runs that branch.
 */
public final class ComposeLambda4 implements BinaryFunction {
    /**
     * Chooses the branch that invoke runs. Values 0 to 27 have their own cases. Any other byte
     * falls through to the default branch, which builds the text context menu.
     */
    public final byte kind;
    /**
     * First captured value. Its type depends on kind: for kind 20 it must be the
     * ItemContentFactory, for kind 8 the Rect2, for kind 6 the license state.
     */
    public final Object first;
    /**
     * Second captured value, read by the selected branch together with first. For kind 20 it must
     * be the ListMeasurePolicy whose arrangement, padding and state drive the measurement.
     */
    public final Object second;

    /**
     * Only the two captures and the kind byte are stored. The arity argument does not affect which
     * body invoke runs.
     */
    public ComposeLambda4(int arity, Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        int unusedValue = 7134 + 28114;
    }

    /**
     * Sets kind to 6. That branch reads first as a state that may hold a LicenseInfo and second as
     * a Boolean visibility state. The action argument is not kept.
     */
    public ComposeLambda4(MutableState first, MutableState second, ClearAction action) {
        this.kind = 6;
        int unusedValue = 0x60d8475f ^ 0x4ff40000;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets kind to 8, the border drawing branch, which needs only the rectangle and the brush. The
     * animator argument is not stored.
     */
    public ComposeLambda4(ItemPlacementAnimator animator, Rect2 rect, BrushHolder brush) {
        this.kind = 8;
        this.first = rect;
        this.second = brush;
    }

    /**
     * General constructor used by the other branches and by kind 9, which builds a kind 10
     * instance around the content and the scoped constraints.
     */
    public ComposeLambda4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        int unusedValue = 4646 - -6050;
    }

    /**
     * Runs one measure pass of a vertical lazy list. It resolves the first visible item and its
     * offset, then measures items backward and forward until the viewport plus the after-padding
     * is covered. It adds pinned and beyond-bounds items, positions everything, creates the layout
     * and passes the result to ListState.applyMeasureResult. scopeArg must be a MeasureContext and
     * constraintsArg a PackedConstraints. Any throwable is rethrown unchanged through sneakyThrow.
     */
    private final Object measureLazyList(Object scopeArg, Object constraintsArg) {
        try {
            boolean minSizeIsZero = PackedSize.isEqual(0L, 0L);
            ItemContentFactory contentFactory = (ItemContentFactory) this.first;
            ListMeasurePolicy policy = (ListMeasurePolicy) second;
            MeasureContext scope = (MeasureContext) scopeArg;
            PackedConstraints constraintsHolder = (PackedConstraints) constraintsArg;
            // Wraps the content factory and the measure scope. MeasuredItemProvider subcomposes
            // and measures items through it, and the cache window step later calls keepAround on
            // it.
            MeasureScopeImpl measureScope = new MeasureScopeImpl(contentFactory, scope);
            long constraints = constraintsHolder.value;
            policy.getClass();
            VerticalArrangement verticalArrangement = policy.verticalArrangement;
            ContentPadding contentPadding = policy.contentPadding;
            ListState state = policy.state;
            // Reads the remeasurement value inside measurement so the read is recorded against
            // this pass. The value itself is not used.
            StateValue remeasurement = state.remeasurement;
            ScrollPosition scrollPosition = state.scrollPosition;
            remeasurement.getValue();
            boolean hasLookaheadOccurred;
            // True when this pass is a lookahead or an earlier pass already saw one. It later
            // decides where the scroll delta comes from and is passed to the item animator.
            if (!state.hasLookaheadOccurred && !scope.isLookingAhead()) {
                hasLookaheadOccurred = false;
            } else {
                hasLookaheadOccurred = true;
            }
            ListOrientation orientation = ListOrientation.Vertical;
            // Checks the incoming constraints for a vertical scrolling layout before any size is
            // derived from them.
            CommonUtils.checkScrollableConstraints(constraints, orientation);
            int startPadding = scope.roundToPx(contentPadding.calculateLeftPadding(scope.getLayoutDirection()));
            int endPadding = scope.roundToPx(contentPadding.calculateRightPadding(scope.getLayoutDirection()));
            int beforeContentPadding = scope.roundToPx(contentPadding.top);
            int totalVerticalPadding = scope.roundToPx(contentPadding.bottom) + beforeContentPadding;
            int totalHorizontalPadding = endPadding + startPadding;
            // The after-content padding is the bottom padding, recovered from the total. For
            // example, top 16 and bottom 8 give a total of 24, and 24 - 16 = 8.
            int afterContentPadding = totalVerticalPadding - beforeContentPadding;
            // Content constraints are the outer constraints shrunk by the total padding on each
            // axis. Items are measured against these, while the final layout adds the padding
            // back.
            long contentConstraints = ConstraintsUtil.offset(-totalHorizontalPadding, constraints, -totalVerticalPadding);
            ListItemProvider itemProvider = (ListItemProvider) policy.itemProviderSource.invoke();
            ListItemScope itemScope = itemProvider.itemScope;
            int maxWidth = PackedConstraints.maxWidth(contentConstraints);
            int maxHeight = PackedConstraints.maxHeight(contentConstraints);
            // Stores the content's maximum width and height in the item scope, so item content
            // that reads these states sees the size available to it.
            itemScope.maxWidthState.setIntValue(maxWidth);
            itemScope.maxHeightState.setIntValue(maxHeight);
            // A vertical list needs an arrangement for spacing and for placing items. When it is
            // null, control skips to the failure at the end of the method.
            if (verticalArrangement != null) {
                int spaceBetweenItems = scope.roundToPx(verticalArrangement.getSpacing());
                int itemsCount = itemProvider.getItemCount();
                // Available main-axis size comes from the outer maximum height minus both vertical
                // paddings. It is the length the item walk below must cover.
                int mainAxisAvailableSize = PackedConstraints.maxHeight(constraints) - totalVerticalPadding;
                HorizontalAlignment horizontalAlignment = policy.horizontalAlignment;
                ListState providerState = policy.state;
                // The last value packs the start padding into the high 32 bits and the
                // before-content padding into the low 32 bits. For example, 8 and 16 give
                // 0x0000000800000010.
                MeasuredItemProvider measuredItemProvider = new MeasuredItemProvider(contentConstraints, itemProvider,
                        measureScope, itemsCount, spaceBetweenItems, horizontalAlignment, beforeContentPadding,
                        afterContentPadding, (long) startPadding << 32 | beforeContentPadding & 0xffffffffL,
                        providerState);
                ListItemProvider providerItems = measuredItemProvider.itemProvider;
                androidx.compose.foundation.lazy.layout.exu keyIndexMap = providerItems.keyIndexMap;
                // Captures the current snapshot's read observer so it can be restored after the
                // block that follows.
                StateSnapshot snapshot = Snapshots.currentThreadSnapshot();
                Function1 readObserver;
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                } else {
                    readObserver = null;
                }
                // Makes the snapshot non-observable while the scroll position is read and
                // rewritten. Those reads then do not subscribe this measurement to its own writes.
                // The finally block restores the previous snapshot and observer even if lookup
                // fails.
                StateSnapshot previousSnapshot = Snapshots.makeCurrentNonObservable(snapshot);
                int firstVisibleScrollOffset;
                int firstVisibleIndex;
                try {
                    int requestedIndex = state.getFirstVisibleIndex();
                    // Looks up the current index of the last known first item key, so the list
                    // stays on the same item when items are inserted or removed before it. Without
                    // a match, the requested index stays.
                    firstVisibleIndex = KeyIndexLookup.findIndexByKey(requestedIndex, itemProvider,
                            scrollPosition.lastKnownFirstItemKey);
                    // When the key moved the item, writes the resolved index back to the scroll
                    // position. The sliding window of nearby indexes is updated only when the
                    // requested index changed since the last update.
                    if (requestedIndex != firstVisibleIndex) {
                        ((IntState) scrollPosition.indexState).setIntValue(firstVisibleIndex);
                        NearestRangeState nearestRange = (NearestRangeState) scrollPosition.nearestRange;
                        if (requestedIndex != nearestRange.lastFirstVisibleItem) {
                            nearestRange.lastFirstVisibleItem = requestedIndex;
                            // Rounds down to a multiple of 30 and spans 100 items before and 130
                            // after that point, never below 0. For example, index 75 gives 60 and
                            // the range 0 until 190.
                            int slidingStart = requestedIndex / 30 * 30;
                            IntRangeValue range = RangeUtil.until(Math.max(slidingStart - 100, 0), slidingStart + 130);
                            ((MutableValue) nearestRange.rangeState).update(range);
                        }
                    }
                    // Reads the offset inside the non-observable block, so the scroll position is
                    // read the same way as the index.
                    firstVisibleScrollOffset = ((IntState) scrollPosition.scrollOffsetState).getIntValue();
                } finally {
                    // Always runs, so the thread's current snapshot and read observer are back in
                    // place before measuring continues.
                    Snapshots.restoreNonObservable(snapshot, previousSnapshot, readObserver);
                }
                PinnedItemList pinnedItemList = state.pinnedItems;
                BeyondBoundsInfo beyondBoundsInfo = state.beyondBoundsInfo;
                // Copies the pinned items into a list first, so the loop below reads a fixed list.
                ItemList pinnedItems = pinnedItemList.itemStore.toList();
                ObjectVector intervals = beyondBoundsInfo.intervals;
                IntArrayList pinnedIndexes;
                // With no beyond-bounds intervals and nothing pinned, the shared empty list is
                // used and no extra items are measured.
                if ((intervals.size != 0 ? 1 : 0) == 0 && pinnedItems.isEmpty()) {
                    pinnedIndexes = EmptyIntLists.EMPTY;
                } else {
                    pinnedIndexes = new IntArrayList();
                    int maxIndex;
                    int minIndex;
                    // The beyond-bounds range runs from the smallest interval start to the largest
                    // interval end. For example, intervals 5..8 and 3..6 give 3..8, and the end is
                    // then clipped to the last item index.
                    if (beyondBoundsInfo.intervals.size != 0) {
                        int intervalCount = intervals.size;
                        if (intervalCount == 0) {
                            Preconditions.throwNoSuchElement("MutableVector is empty.");
                            return null;
                        }
                        Object[] startArray = intervals.content;
                        // Seeds the minimum with the first interval, then scans all intervals. A
                        // negative result fails the argument check.
                        minIndex = ((Interval) startArray[0]).start;
                        for (int idx = 0; idx < intervalCount; idx++) {
                            int start = ((Interval) startArray[idx]).start;
                            if (start < minIndex) {
                                minIndex = start;
                            }
                        }
                        if (minIndex < 0) {
                            Checks.illegalArgument("negative minIndex");
                        }
                        int endCount = intervals.size;
                        if (endCount == 0) {
                            Preconditions.throwNoSuchElement("MutableVector is empty.");
                            return null;
                        }
                        Object[] endArray = intervals.content;
                        // Same scan for the largest end, taken over the same intervals vector.
                        int maxEnd = ((Interval) endArray[0]).end;
                        for (int idx = 0; idx < endCount; idx++) {
                            int end = ((Interval) endArray[idx]).end;
                            if (end > maxEnd) {
                                maxEnd = end;
                            }
                        }
                        // Clipping keeps the range inside the current item count, so later
                        // measurement never asks for an index past the end.
                        maxIndex = Math.min(maxEnd, itemProvider.getItemCount() - 1);
                    } else {
                        // minIndex 1 and maxIndex 0 form an empty range. No index is added by the
                        // range loop, and every pinned index passes the outside-range test.
                        maxIndex = 0;
                        minIndex = 1;
                    }
                    int pinnedCount = pinnedItems.count();
                    for (int idx = 0; idx < pinnedCount; idx++) {
                        PinnedItem pinnedItem = (PinnedItem) pinnedItems.get(idx);
                        Object pinnedKey = pinnedItem.key;
                        int pinnedIndex = KeyIndexLookup.findIndexByKey(pinnedItem.index, itemProvider, pinnedKey);
                        // Adds a pinned item only if it is outside the beyond-bounds range, so the
                        // range loop does not add it twice, and only if its resolved index is
                        // still a valid item.
                        if ((minIndex > pinnedIndex || pinnedIndex > maxIndex) && pinnedIndex >= 0
                                && pinnedIndex < itemProvider.getItemCount()) {
                            pinnedIndexes.add(pinnedIndex);
                        }
                    }
                    // Adds every index of the inclusive range min..max. The break before the
                    // increment stops the loop at maxIndex without going past it.
                    if (minIndex <= maxIndex) {
                        while (true) {
                            pinnedIndexes.add(minIndex);
                            if (minIndex == maxIndex) {
                                break;
                            }
                            minIndex++;
                        }
                    }
                    int pinnedSize = pinnedIndexes.size;
                    if (pinnedSize != 0) {
                        // Sorting ascending lets the later loops run backward for items before the
                        // visible ones and forward for items after them.
                        Arrays.sort(pinnedIndexes.content, 0, pinnedSize);
                    }
                }
                // After a lookahead, the main pass replays the lookahead's animated scroll value.
                // Otherwise it uses the scroll that callers queued in scrollToBeConsumed.
                float scrollDelta = !scope.isLookingAhead() && hasLookaheadOccurred
                        ? ((Number) ((MutableValue) ((AnimationHolder) state.lookaheadScroll.holder).valueState)
                                .getValue()).floatValue()
                        : state.scrollToBeConsumed;
                ItemPlacementAnimator itemAnimator = state.itemAnimator;
                boolean isLookingAhead = scope.isLookingAhead();
                TaskScope coroutineScope = policy.coroutineScope;
                MutableState placementInvalidator = state.placementScopeInvalidator;
                StickyItemsPlacement stickyItems = policy.stickyItemsPlacement;
                GraphicsHost graphicsContext = policy.graphicsContext;
                PrefetchStrategy prefetchStrategy = policy.prefetchStrategy;
                // Both paddings are rounded pixel sizes and must not be negative, because the
                // offsets below are built from them.
                if (beforeContentPadding < 0) {
                    Checks.illegalArgument("invalid beforeContentPadding");
                }
                if (afterContentPadding < 0) {
                    Checks.illegalArgument("invalid afterContentPadding");
                }
                EmptyLines emptyLines = EmptyLines.INSTANCE;
                List itemsInfo = EmptyItems.LIST;
                ListMeasureResult result;
                if (itemsCount > 0) {
                    // If items were removed so the stored index is past the end, measuring starts
                    // from the last item at offset 0. For example, 10 items and index 15 give
                    // index 9.
                    if (firstVisibleIndex >= itemsCount) {
                        firstVisibleIndex = itemsCount - 1;
                        firstVisibleScrollOffset = 0;
                    }
                    // Applies the scroll to the first item's offset. At index 0 the offset cannot
                    // go negative, so the excess is taken back from the delta. For example, offset
                    // 10 and delta 25 give -15, which becomes offset 0 and delta 10.
                    int roundedDelta = Math.round(scrollDelta);
                    int currentOffset = firstVisibleScrollOffset - roundedDelta;
                    if (firstVisibleIndex == 0 && currentOffset < 0) {
                        roundedDelta += currentOffset;
                        currentOffset = 0;
                    }
                    ItemDeque visibleItems = new ItemDeque();
                    // Items start above the viewport by the before-content padding.
                    int startOffset = -beforeContentPadding;
                    // Negative spacing moves the lowest allowed offset further up, because items
                    // overlap by that amount.
                    int minOffset = startOffset + (spaceBetweenItems < 0 ? spaceBetweenItems : 0);
                    int itemOffset = currentOffset + minOffset;
                    int maxCrossAxis = 0;
                    long childConstraints;
                    // While the start offset is still negative and earlier items exist, measures
                    // the previous item, prepends it and moves the offset down by its size plus
                    // spacing.
                    while (true) {
                        childConstraints = measuredItemProvider.childConstraints;
                        if (itemOffset >= 0 || firstVisibleIndex <= 0) {
                            break;
                        }
                        firstVisibleIndex--;
                        MeasuredItem item = measuredItemProvider.getAndMeasure(firstVisibleIndex, childConstraints);
                        visibleItems.add(0, item);
                        maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                        itemOffset += item.getMainAxisSizeWithSpacings();
                    }
                    // Index 0 was reached above minOffset. The offset is clamped, and the delta is
                    // reduced by the same amount so the scroll is not reported as consumed.
                    if (itemOffset < minOffset) {
                        roundedDelta -= minOffset - itemOffset;
                        itemOffset = minOffset;
                    }
                    // Offset of the first kept item, measured from the lowest allowed position.
                    int firstItemScrollOffset = itemOffset - minOffset;
                    int maxOffset = mainAxisAvailableSize + afterContentPadding;
                    int maxMainAxis;
                    // A layout smaller than the after-padding would make the limit negative, so it
                    // is clamped to zero.
                    if (maxOffset < 0) {
                        maxMainAxis = 0;
                    } else {
                        maxMainAxis = maxOffset;
                    }
                    // Walks the items prepended so far. Any item that starts at or past the end
                    // limit is dropped and a remeasure is flagged. Each kept item advances
                    // nextIndex and the running offset.
                    int currentMainAxisOffset = -firstItemScrollOffset;
                    int nextIndex = firstVisibleIndex;
                    int position = 0;
                    boolean remeasureNeeded = false;
                    while (position < visibleItems.elementCount) {
                        if (currentMainAxisOffset >= maxMainAxis) {
                            visibleItems.removeAt(position);
                            remeasureNeeded = true;
                            continue;
                        }
                        nextIndex++;
                        currentMainAxisOffset = ((MeasuredItem) visibleItems.get(position)).getMainAxisSizeWithSpacings()
                                + currentMainAxisOffset;
                        position++;
                    }
                    // Measures forward while the running offset is short of the limit, is still at
                    // or before zero, or nothing is kept yet, and stops at the item count. The
                    // last condition keeps at least one item even in a zero-height viewport.
                    for (; nextIndex < itemsCount
                            && (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleItems.isEmpty());
                            nextIndex++) {
                        MeasuredItem item = measuredItemProvider.getAndMeasure(nextIndex, childConstraints);
                        currentMainAxisOffset = item.getMainAxisSizeWithSpacings() + currentMainAxisOffset;
                        // An item that ends at or before minOffset is fully scrolled past, so it
                        // is not kept and the first visible index moves past it. The last item is
                        // always kept.
                        if (currentMainAxisOffset <= minOffset && nextIndex != itemsCount - 1) {
                            firstItemScrollOffset -= item.getMainAxisSizeWithSpacings();
                            remeasureNeeded = true;
                            firstVisibleIndex = nextIndex + 1;
                        } else {
                            maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                            visibleItems.addLast(item);
                        }
                    }
                    int consumed;
                    // The items ran out before filling the viewport, so the list scrolls back by
                    // the shortfall. For example, 800 available and 700 filled give a shortfall of
                    // 100 taken from the first item offset.
                    if (currentMainAxisOffset < mainAxisAvailableSize) {
                        int shortfall = mainAxisAvailableSize - currentMainAxisOffset;
                        currentMainAxisOffset += shortfall;
                        firstItemScrollOffset -= shortfall;
                        MeasuredItem item;
                        // Pulling back may need items above the current first one. They are
                        // measured and prepended until the offset covers the before padding or
                        // index 0 is reached.
                        for (; firstItemScrollOffset < beforeContentPadding && firstVisibleIndex > 0;
                                firstItemScrollOffset += item.getMainAxisSizeWithSpacings()) {
                            firstVisibleIndex--;
                            item = measuredItemProvider.getAndMeasure(firstVisibleIndex, childConstraints);
                            visibleItems.add(0, item);
                            maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                        }
                        // The scroll consumed is the requested delta plus the pull-back.
                        consumed = roundedDelta + shortfall;
                        // At index 0 the offset cannot be negative. The remainder is taken off
                        // both the consumed amount and the running main-axis offset.
                        if (firstItemScrollOffset < 0) {
                            consumed += firstItemScrollOffset;
                            currentMainAxisOffset += firstItemScrollOffset;
                            firstItemScrollOffset = 0;
                        }
                    } else {
                        consumed = roundedDelta;
                    }
                    float consumedScroll;
                    // Reports the measured consumption only when it has the same sign as the
                    // rounded request and is not larger than it. Otherwise the whole delta counts
                    // as consumed. For example, a delta of 30.4 with 12 consumed reports 12 and
                    // leaves 18.4 unconsumed.
                    if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumed)
                            && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumed)) {
                        consumedScroll = consumed;
                    } else {
                        consumedScroll = scrollDelta;
                    }
                    // Whatever scroll remains is not consumed by this pass.
                    float unconsumed = scrollDelta - consumedScroll;
                    // A lookahead pass that consumed more than it was asked, with nothing left
                    // over, records how far it has to scroll back. The main pass always gets 0.
                    float scrollBackAmount = isLookingAhead && consumed > roundedDelta && unconsumed <= 0.0F
                            ? consumed - roundedDelta + unconsumed : 0.0F;
                    // By this point every path has brought the first item offset to zero or above.
                    // A negative value fails the argument check.
                    if (firstItemScrollOffset < 0) {
                        Checks.illegalArgument("negative currentFirstItemScrollOffset");
                    }
                    // Items are placed starting this far above the content top.
                    int itemsOffset = -firstItemScrollOffset;
                    MeasuredItem firstItem = (MeasuredItem) visibleItems.first();
                    // With before padding or overlapping spacing, the first kept item can lie
                    // wholly inside the padding. This walks forward to the first item whose size
                    // exceeds the remaining offset, and stops at the last item.
                    if (beforeContentPadding > 0 || spaceBetweenItems < 0) {
                        int visibleCount = visibleItems.getSize();
                        int pos = 0;
                        while (pos < visibleCount) {
                            int size = ((MeasuredItem) visibleItems.get(pos)).getMainAxisSizeWithSpacings();
                            if (firstItemScrollOffset == 0 || size > firstItemScrollOffset
                                    || pos == CommonHelpers.lastIndex(visibleItems)) {
                                break;
                            }
                            firstItemScrollOffset -= size;
                            pos++;
                            firstItem = (MeasuredItem) visibleItems.get(pos);
                        }
                    }
                    int startIndex = Math.max(0, firstVisibleIndex);
                    firstVisibleIndex--;
                    List extraBefore = null;
                    if (startIndex <= firstVisibleIndex) {
                        while (true) {
                            if (extraBefore == null) {
                                extraBefore = new ArrayList<>();
                            }
                            extraBefore.add(measuredItemProvider.getAndMeasure(firstVisibleIndex, childConstraints));
                            if (firstVisibleIndex == startIndex) {
                                break;
                            }
                            firstVisibleIndex--;
                        }
                    }
                    int[] pinnedArray = pinnedIndexes.content;
                    // Goes through the sorted pinned indexes from the end, so the items before the
                    // visible range are added nearest first. The placement loop below then stacks
                    // each one further up.
                    for (int idx = pinnedIndexes.size - 1; -1 < idx; idx--) {
                        int pinned = pinnedArray[idx];
                        if (pinned < startIndex) {
                            if (extraBefore == null) {
                                extraBefore = new ArrayList<>();
                            }
                            extraBefore.add(measuredItemProvider.getAndMeasure(pinned, childConstraints));
                        }
                    }
                    // When nothing extra is needed, the shared empty list is used, the same one
                    // that itemsInfo starts as.
                    if (extraBefore == null) {
                        extraBefore = itemsInfo;
                    }
                    Collection extraBeforeItems = (Collection) extraBefore;
                    int extraBeforeSize = extraBeforeItems.size();
                    for (int idx = 0; idx < extraBeforeSize; idx++) {
                        maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraBefore.get(idx)).crossAxisSize);
                    }
                    int lastIndex = Math.min(((MeasuredItem) ListUtil.last(visibleItems)).index, itemsCount - 1);
                    int afterIndex = ((MeasuredItem) ListUtil.last(visibleItems)).index + 1;
                    List extraAfter;
                    if (afterIndex <= lastIndex) {
                        extraAfter = null;
                        while (true) {
                            if (extraAfter == null) {
                                extraAfter = new ArrayList<>();
                            }
                            extraAfter.add(measuredItemProvider.getAndMeasure(afterIndex, childConstraints));
                            if (afterIndex == lastIndex) {
                                break;
                            }
                            afterIndex++;
                        }
                    } else {
                        extraAfter = null;
                    }
                    if (extraAfter != null && ((MeasuredItem) ListUtil.last(extraAfter)).index > lastIndex) {
                        lastIndex = ((MeasuredItem) ListUtil.last(extraAfter)).index;
                    }
                    // Pinned indexes after the last visible one are added in ascending order, so
                    // they follow the visible items in placement order.
                    int[] pinnedArrayAfter = pinnedIndexes.content;
                    int pinnedTotal = pinnedIndexes.size;
                    for (int idx = 0; idx < pinnedTotal; idx++) {
                        int pinned = pinnedArrayAfter[idx];
                        if (pinned > lastIndex) {
                            if (extraAfter == null) {
                                extraAfter = new ArrayList<>();
                            }
                            extraAfter.add(measuredItemProvider.getAndMeasure(pinned, childConstraints));
                        }
                    }
                    if (extraAfter == null) {
                        extraAfter = itemsInfo;
                    }
                    Collection extraAfterItems = (Collection) extraAfter;
                    int extraAfterSize = extraAfterItems.size();
                    for (int idx = 0; idx < extraAfterSize; idx++) {
                        maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraAfter.get(idx)).crossAxisSize);
                    }
                    // Set when the first item did not change in the backward walk and there are no
                    // extra items. The info range is then taken from all positioned items instead
                    // of the visible deque.
                    int useAllPositioned = kotlin.jvm.internal.Intrinsics.areEqual(firstItem, visibleItems.first()) && extraBefore.isEmpty()
                            && extraAfter.isEmpty() ? 1 : 0;
                    // Layout width is the widest measured item and layout height the total covered
                    // offset, each clamped to the content constraints.
                    int layoutWidth = ConstraintsUtil.constrainWidth(maxCrossAxis, contentConstraints);
                    int layoutHeight = ConstraintsUtil.constrainHeight(currentMainAxisOffset, contentConstraints);
                    int arrangeItems;
                    // When the items do not fill the available height, the arrangement places them
                    // instead of stacking them from the scroll offset.
                    if (currentMainAxisOffset < Math.min(layoutHeight, mainAxisAvailableSize)) {
                        arrangeItems = 1;
                    } else {
                        arrangeItems = 0;
                    }
                    // An arranged layout never scrolls, so a nonzero item offset here fails the
                    // state check.
                    if (arrangeItems != 0 && itemsOffset != 0) {
                        Checks.illegalState("non-zero itemsScrollOffset");
                    }
                    int visibleTotal = visibleItems.getSize();
                    int baseCount = extraBefore.size() + visibleTotal;
                    int afterCount = extraAfter.size();
                    ArrayList positionedItems = new ArrayList<>(afterCount + baseCount);
                    if (arrangeItems != 0) {
                        // Extra items are only measured around a scrolled list, so an arranged
                        // layout must have none.
                        if (!extraBefore.isEmpty() || !extraAfter.isEmpty()) {
                            Checks.illegalArgument("no extra items");
                        }
                        int arrangedCount = visibleItems.getSize();
                        // Passes sizes without spacing, because the arrangement adds its own
                        // spacing between items.
                        int[] sizes = new int[arrangedCount];
                        for (int idx = 0; idx < arrangedCount; idx++) {
                            sizes[idx] = ((MeasuredItem) visibleItems.get(idx)).mainAxisSize;
                        }
                        int[] offsets = new int[arrangedCount];
                        if (verticalArrangement == null) {
                            Checks.nullValue("null verticalArrangement when isVertical == true");
                            Failures.unreachable();
                            return null;
                        }
                        // Fills offsets with each item's start position in a layout of
                        // layoutHeight.
                        verticalArrangement.arrange(layoutHeight, measureScope, sizes, offsets);
                        Object emptyRange = IntRangeValue.EMPTY;
                        // The loop over 0..count-1 runs only if the range is not empty. With no
                        // visible items, last is -1 and nothing is placed.
                        IntProgressionValue indices = new IntRangeValue(0, arrangedCount - 1, 1);
                        int last = indices.last;
                        int step = indices.step;
                        if (step > 0 && last >= 0 || step < 0 && last <= 0) {
                            int k = 0;
                            while (true) {
                                int offset = offsets[k];
                                MeasuredItem arranged = (MeasuredItem) visibleItems.get(k);
                                arranged.position(offset, layoutWidth, layoutHeight);
                                positionedItems.add(arranged);
                                if (k == last) {
                                    break;
                                }
                                k += step;
                            }
                        }
                    } else {
                        // Items before the visible range are stacked upward from the scroll
                        // offset. Each one moves up by its own size plus spacing before it is
                        // placed.
                        int beforeSize = extraBeforeItems.size();
                        int offset = itemsOffset;
                        for (int idx = 0; idx < beforeSize; idx++) {
                            MeasuredItem extra = (MeasuredItem) extraBefore.get(idx);
                            offset -= extra.getMainAxisSizeWithSpacings();
                            extra.position(offset, layoutWidth, layoutHeight);
                            positionedItems.add(extra);
                        }
                        int middleCount = visibleItems.getSize();
                        // Visible items are placed one after another, starting at the negative
                        // scroll offset.
                        for (int idx = 0; idx < middleCount; idx++) {
                            MeasuredItem visible = (MeasuredItem) visibleItems.get(idx);
                            visible.position(itemsOffset, layoutWidth, layoutHeight);
                            positionedItems.add(visible);
                            itemsOffset += visible.getMainAxisSizeWithSpacings();
                        }
                        int afterSize = extraAfterItems.size();
                        // Items after the visible range continue from where the visible items
                        // ended.
                        for (int idx = 0; idx < afterSize; idx++) {
                            MeasuredItem extra = (MeasuredItem) extraAfter.get(idx);
                            extra.position(itemsOffset, layoutWidth, layoutHeight);
                            positionedItems.add(extra);
                            itemsOffset += extra.getMainAxisSizeWithSpacings();
                        }
                    }
                    // The first and last indexes here limit which positioned items go into the
                    // reported item info. Both fall back to 0 when their source is empty.
                    int firstIndexInfo;
                    if (useAllPositioned != 0) {
                        MeasuredItem edgeItem = (MeasuredItem) ListUtil.firstOrNull(positionedItems);
                        if (edgeItem != null) {
                            firstIndexInfo = edgeItem.index;
                        } else {
                            firstIndexInfo = 0;
                        }
                    } else {
                        // Reads the deque head directly, which is the first kept visible item.
                        MeasuredItem edgeItem = (MeasuredItem) (visibleItems.isEmpty() ? null
                                : visibleItems.elements[visibleItems.head]);
                        if (edgeItem != null) {
                            firstIndexInfo = edgeItem.index;
                        } else {
                            firstIndexInfo = 0;
                        }
                    }
                    int lastIndexInfo;
                    if (useAllPositioned != 0) {
                        MeasuredItem edgeItem = (MeasuredItem) ListUtil.lastOrNull(positionedItems);
                        if (edgeItem == null) {
                            lastIndexInfo = 0;
                        } else {
                            lastIndexInfo = edgeItem.index;
                        }
                    } else {
                        MeasuredItem edgeItem = (MeasuredItem) visibleItems.lastOrNull();
                        if (edgeItem == null) {
                            lastIndexInfo = 0;
                        } else {
                            lastIndexInfo = edgeItem.index;
                        }
                    }
                    // Gives the animator every positioned item and the final offsets, so it can
                    // compare item positions with the previous pass.
                    itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, keyIndexMap, measuredItemProvider,
                            isLookingAhead, hasLookaheadOccurred, firstItemScrollOffset, currentMainAxisOffset);
                    // Only the main pass, not a lookahead, lets the animator adjust for
                    // disappearing items.
                    if (!isLookingAhead) {
                        itemAnimator.minSizeToFitDisappearingItems();
                        if (!minSizeIsZero) {
                            layoutWidth = ConstraintsUtil.constrainWidth(Math.max(layoutWidth, 0), contentConstraints);
                            int constrainedHeight = ConstraintsUtil.constrainHeight(Math.max(layoutHeight, 0),
                                    contentConstraints);
                            if (constrainedHeight != layoutHeight) {
                                int positionedCount = positionedItems.size();
                                for (int idx = 0; idx < positionedCount; idx++) {
                                    ((MeasuredItem) positionedItems.get(idx)).mainAxisLayoutSize = constrainedHeight;
                                }
                            }
                            layoutHeight = constrainedHeight;
                        }
                    }
                    // The first and last visible indexes come from the visible deque and default
                    // to 0 when it is empty.
                    MeasuredItem firstVisible = (MeasuredItem) (visibleItems.isEmpty() ? null
                            : visibleItems.elements[visibleItems.head]);
                    int firstVisibleItemIndex;
                    if (firstVisible != null) {
                        firstVisibleItemIndex = firstVisible.index;
                    } else {
                        firstVisibleItemIndex = 0;
                    }
                    MeasuredItem lastVisible = (MeasuredItem) visibleItems.lastOrNull();
                    int lastVisibleItemIndex = lastVisible != null ? lastVisible.index : 0;
                    providerItems.intervalContent.getClass();
                    IntArrayList headerIndexes = EmptyIntLists.EMPTY;
                    int headerCount;
                    List stickingItems;
                    if (stickyItems != null && !positionedItems.isEmpty() && (headerCount = headerIndexes.size) != 0) {
                        IntArrayList stickingIndexes;
                        if (lastVisibleItemIndex - firstVisibleItemIndex >= 0 && headerCount != 0) {
                            IntProgressionValue headerRange = RangeUtil.until(0, headerCount);
                            int headerPos = headerRange.first;
                            int headerLast = headerRange.last;
                            int candidate;
                            if (headerPos <= headerLast) {
                                candidate = -1;
                                for (; headerIndexes.get(headerPos) <= firstVisibleItemIndex; headerPos++) {
                                    candidate = headerIndexes.get(headerPos);
                                    if (headerPos == headerLast) {
                                        break;
                                    }
                                }
                            } else {
                                candidate = -1;
                            }
                            if (candidate == -1) {
                                stickingIndexes = EmptyIntLists.EMPTY;
                            } else {
                                stickingIndexes = new IntArrayList(1);
                                stickingIndexes.add(candidate);
                            }
                        } else {
                            stickingIndexes = headerIndexes;
                        }
                        ArrayList stickyList = new ArrayList<>();
                        stickingItems = stickyList;
                        int positionedSize = positionedItems.size();
                        ArrayList headersInList = new ArrayList<>(positionedSize);
                        int positionedCount = positionedItems.size();
                        for (int idx = 0; idx < positionedCount; idx++) {
                            Object element = positionedItems.get(idx);
                            int elementIndex = ((MeasuredItem) element).index;
                            int[] headerArray = headerIndexes.content;
                            int headerTotal = headerIndexes.size;
                            for (int hIdx = 0; hIdx < headerTotal; hIdx++) {
                                if (headerArray[hIdx] == elementIndex) {
                                    headersInList.add(element);
                                    break;
                                }
                            }
                        }
                        int[] stickingArray = stickingIndexes.content;
                        int stickingCount = stickingIndexes.size;
                        int stickingPos = 0;
                        while (stickingPos < stickingCount) {
                            int headerIndex = stickingArray[stickingPos];
                            int scanSize = positionedItems.size();
                            int scan = 0;
                            int foundPosition = 0;
                            while (true) {
                                if (scan >= scanSize) {
                                    foundPosition = -1;
                                    break;
                                }
                                Object element = positionedItems.get(scan);
                                scan++;
                                if (((MeasuredItem) element).index == headerIndex) {
                                    break;
                                }
                                foundPosition++;
                            }
                            MeasuredItem headerItem = foundPosition == -1
                                    ? measuredItemProvider.getAndMeasure(headerIndex, childConstraints)
                                    : (MeasuredItem) positionedItems.remove(foundPosition);
                            int headerSize = StickyItems.mainAxisSize(headerItem);
                            int headerOffset;
                            if (foundPosition == -1) {
                                headerOffset = Integer.MIN_VALUE;
                            } else {
                                headerOffset = (int) (headerItem.getOffset(0) & 0xffffffffL);
                            }
                            int headersCount = headersInList.size();
                            int nextHeaderPos = 0;
                            Object nextHeader;
                            while (true) {
                                if (nextHeaderPos >= headersCount) {
                                    nextHeader = null;
                                    break;
                                }
                                nextHeader = headersInList.get(nextHeaderPos);
                                if (((MeasuredItem) nextHeader).index != headerIndex) {
                                    break;
                                }
                                nextHeaderPos++;
                            }
                            MeasuredItem nextHeaderItem = (MeasuredItem) nextHeader;
                            int nextHeaderOffset;
                            if (nextHeaderItem != null) {
                                nextHeaderOffset = (int) (nextHeaderItem.getOffset(0) & 0xffffffffL);
                            } else {
                                nextHeaderOffset = Integer.MIN_VALUE;
                            }
                            int savedStart;
                            if (headerOffset == Integer.MIN_VALUE) {
                                savedStart = startOffset;
                            } else {
                                savedStart = startOffset;
                                startOffset = Math.max(savedStart, headerOffset);
                            }
                            if (nextHeaderOffset != Integer.MIN_VALUE) {
                                startOffset = Math.min(startOffset, nextHeaderOffset - headerSize);
                            }
                            headerItem.nonScrollableItem = true;
                            headerItem.position(startOffset, layoutWidth, layoutHeight);
                            stickyList.add(headerItem);
                            stickingPos++;
                            startOffset = savedStart;
                        }
                    } else {
                        stickingItems = itemsInfo;
                    }
                    // Scrolling forward is possible while items remain unmeasured or the content
                    // runs past the viewport end.
                    boolean canScrollForward = nextIndex < itemsCount || currentMainAxisOffset > mainAxisAvailableSize;
                    // This block places the positioned items and any sticking items when the
                    // layout is placed.
                    PlacementBlock placement = new PlacementBlock(placementInvalidator, positionedItems, stickingItems,
                            isLookingAhead);
                    // Adds the padding back and clamps the result to the outer constraints, so the
                    // list never reports a size outside what its parent allows.
                    LayoutResult layoutResult = scope.layout(
                            ConstraintsUtil.constrainWidth(layoutWidth + totalHorizontalPadding, constraints),
                            ConstraintsUtil.constrainHeight(layoutHeight + totalVerticalPadding, constraints), emptyLines,
                            placement);
                    // Item info holds the sticking items plus the positioned items whose index
                    // lies in the info range.
                    if (!positionedItems.isEmpty()) {
                        Collection stickingCollection = (Collection) stickingItems;
                        ArrayList sortedInfo = new ArrayList<>(stickingCollection);
                        int positionedSize = positionedItems.size();
                        for (int idx = 0; idx < positionedSize; idx++) {
                            MeasuredItem positioned = (MeasuredItem) positionedItems.get(idx);
                            int positionedIndex = positioned.index;
                            if (firstIndexInfo <= positionedIndex && positionedIndex <= lastIndexInfo) {
                                sortedInfo.add(positioned);
                            }
                        }
                        // Sorts with the StickyItems.INDEX_ORDER comparator, because sticking
                        // items were added ahead of the positioned ones.
                        CollectionSort.sortWith(sortedInfo, StickyItems.INDEX_ORDER);
                        itemsInfo = sortedInfo;
                    }
                    // Total main-axis size of the sticking items, passed to the result.
                    int stickingSize = ((Collection) stickingItems).size();
                    int stickingMainAxis = 0;
                    for (int idx = 0; idx < stickingSize; idx++) {
                        stickingMainAxis += ((MeasuredItem) stickingItems.get(idx)).mainAxisSize;
                    }
                    long resultConstraints = measuredItemProvider.childConstraints;
                    // Carries everything the state needs: the first item and its offset, consumed
                    // scroll, scroll-back amount, remeasure flag, layout and item info.
                    // startOffset and maxOffset mark where the viewport begins and ends.
                    result = new ListMeasureResult(firstItem, firstItemScrollOffset, canScrollForward, consumedScroll,
                            layoutResult, scrollBackAmount, remeasureNeeded, coroutineScope, measureScope,
                            resultConstraints, stickingMainAxis, graphicsContext, prefetchStrategy, itemsInfo,
                            startOffset, maxOffset, itemsCount, orientation, afterContentPadding, spaceBetweenItems);
                } else {
                    // With no items, the list takes the minimum content size, and the animator
                    // still runs with an empty list and zero offsets.
                    int emptyWidth = PackedConstraints.minWidth(contentConstraints);
                    int emptyHeight = PackedConstraints.minHeight(contentConstraints);
                    itemAnimator.onMeasured(emptyWidth, emptyHeight, new ArrayList<>(), keyIndexMap,
                            measuredItemProvider, isLookingAhead, hasLookaheadOccurred, 0, 0);
                    if (!isLookingAhead) {
                        itemAnimator.minSizeToFitDisappearingItems();
                        if (!minSizeIsZero) {
                            emptyWidth = ConstraintsUtil.constrainWidth(0, contentConstraints);
                            emptyHeight = ConstraintsUtil.constrainHeight(0, contentConstraints);
                        }
                    }
                    // Nothing is placed for an empty list, so an empty placement block is used.
                    EmptyPlacement emptyPlacement = new EmptyPlacement((byte) 19);
                    LayoutResult layoutResult = scope.layout(
                            ConstraintsUtil.constrainWidth(emptyWidth + totalHorizontalPadding, constraints),
                            ConstraintsUtil.constrainHeight(emptyHeight + totalVerticalPadding, constraints), emptyLines,
                            emptyPlacement);
                    long emptyConstraints = measuredItemProvider.childConstraints;
                    result = new ListMeasureResult(null, 0, false, 0.0F, layoutResult, 0.0F, false, coroutineScope,
                            measureScope, emptyConstraints, 0, graphicsContext, prefetchStrategy, itemsInfo,
                            -beforeContentPadding, mainAxisAvailableSize + afterContentPadding, 0, orientation,
                            afterContentPadding, spaceBetweenItems);
                }
                // Writes the result into the list state, including the first visible item, offset
                // and consumed scroll, whether or not this was a lookahead.
                state.applyMeasureResult(result, scope.isLookingAhead(), false);
                if (!scope.isLookingAhead()) {
                    PrefetchStrategy strategy = policy.prefetchStrategy;
                    CacheWindowStrategy cacheWindow;
                    // Only a cache-window prefetch strategy asks for items around the visible
                    // range to be kept.
                    if (strategy instanceof CacheWindowStrategy) {
                        cacheWindow = (CacheWindowStrategy) strategy;
                    } else {
                        cacheWindow = null;
                    }
                    // Every exit from this block calls Trace.endSection once after beginSection,
                    // so the trace stays balanced both when it returns normally and when it
                    // throws.
                    if (cacheWindow != null) {
                        List visibleList = result.visibleItemsInfo;
                        Trace.beginSection("compose:lazy:cache_window:keepAroundItems");
                        keepAround: {
                            int firstVisibleKept;
                            int lastVisibleKept;
                            int cursor;
                            Throwable failure;
                            try {
                                // With no window or no visible items, nothing is kept and the
                                // block exits to the normal endSection.
                                if (!cacheWindow.hasWindow() || ((Collection) visibleList).isEmpty()) {
                                    break keepAround;
                                }
                                firstVisibleKept = ((MeasuredItem) ListUtil.first(visibleList)).index;
                                lastVisibleKept = ((MeasuredItem) ListUtil.last(visibleList)).index;
                                // The window start is read from the first slot of the array that
                                // getWindowStart returns.
                                cursor = cacheWindow.getWindowStart()[0];
                            } catch (Throwable caught) {
                                failure = caught;
                                Trace.endSection();
                                throw failure;
                            }
                            // Keep the items of the cache window that lie before and after the visible ones.
                            while (true) {
                                // Keeps every window index before the first visible item, then
                                // every index from just after the last visible item to the window
                                // end. Only indexes within the item count are kept. For example,
                                // window 3 to 12 and visible 5 to 9 keep 3, 4 and 10 to 12.
                                MeasureScopeImpl keepScope = measuredItemProvider.measureScope;
                                try {
                                    if (cursor < firstVisibleKept) {
                                        if (cursor >= 0 && cursor < providerItems.getItemCount()) {
                                            keepScope.keepAround(cursor);
                                        }
                                        cursor++;
                                        continue;
                                    }
                                    // Items after the visible range start at the next index and
                                    // run through the window end inclusive.
                                    int afterCursor = lastVisibleKept + 1;
                                    int windowEnd = cacheWindow.getWindowEnd()[0];
                                    if (afterCursor <= windowEnd) {
                                        while (true) {
                                            if (afterCursor >= 0 && afterCursor < providerItems.getItemCount()) {
                                                keepScope.keepAround(afterCursor);
                                            }
                                            if (afterCursor == windowEnd) {
                                                break;
                                            }
                                            afterCursor++;
                                        }
                                    }
                                    break keepAround;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                            }
                            Trace.endSection();
                            throw failure;
                        }
                        Trace.endSection();
                        return result;
                    }
                }
                return result;
            }
            // Reached only when the arrangement is null. It reports the null value and then
            // throws, so the return after it is not reached.
            Checks.nullValue("null verticalArrangement when isVertical == true");
            Failures.unreachable();
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Dispatches to the lambda body selected by kind.
    @Override
    public final Object invoke(Object input, Object extra) {
        // Reads the captured values once. The shared singletons and defaults are set up for the
        // branches that use them.
        byte selector = kind;
        NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
        Object emptyMarker = Composer.Companion.getEmpty();
        NodeFactory nodeFactory = UiNode.CONSTRUCTOR;
        SelectionRange mappedSelection = null;
        LicenseInfo license = null;
        boolean skipDefault = false;
        Unit unit = Unit.INSTANCE;
        Object secondArg = second;
        Object firstArg = this.first;
        // Branches are chosen only by kind. Most composable branches treat input as the Composer
        // and extra as the Integer changed flags.
        switch (selector) {
            case 0:
                {
                    SurfaceStyle style = (SurfaceStyle) firstArg;
                    ResourceItem resource = (ResourceItem) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    // Runs the body only when the composer's shouldExecute check passes on these
                    // flags. Low bits equal to 2 mean nothing changed, and then the group may be
                    // skipped with skipToGroupEnd.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Surfaces.surface(Sizing.FILL, null, ComposeHelpers.rememberComposableLambda(-1271232045,
                                new SurfaceContent(style, resource, (byte) 0), composer), composer, 3078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ResourceSlot slot = (ResourceSlot) firstArg;
                    ModifierChain modifier = (ModifierChain) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The resource is read from a state, so this content recomposes when the
                        // resource changes.
                        ResourceItem value = (ResourceItem) ((MutableValue) slot.resourceState).getValue();
                        if (value != null) {
                            // The null and non-null cases use different group keys, so the
                            // composer treats the shown and empty content as separate groups when
                            // the value switches.
                            composer.startReplaceGroup(-1917656498);
                            ResourceViews.show(value, Paddings.symmetric(modifier.then(Sizing.FILL), 16.0F, 0.0F, 2),
                                    null, 0L, null, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1917283320);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    FrameFilter filter = (FrameFilter) firstArg;
                    FrameCollector collector = (FrameCollector) secondArg;
                    int intValue = (Integer) input;
                    FrameEvent event = (FrameEvent) extra;
                    // Events whose id is already handled are ignored. Otherwise the event is
                    // recorded with its int argument and a Unit is offered to the channel without
                    // suspending.
                    if (!filter.handled.contains(event.id)) {
                        collector.record(intValue, event);
                        // The send result is not checked, so a full or closed channel just drops
                        // the signal.
                        collector.channel.trySend_JP2dKIU(unit);
                    }
                    return unit;
                }
            case 3:
                {
                    ModifierChain modifier = (ModifierChain) firstArg;
                    BinaryFunction content = (BinaryFunction) secondArg;
                    // The cast throws if the flags are not an Integer. The flags then passed on
                    // come from updateChangedFlags, not from the incoming value.
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    ContentBox.render(CommonHelpers.updateChangedFlags(1), content, composer, modifier);
                    return unit;
                }
            case 4:
                {
                    String label = (String) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    // Emits a box node with a semantics modifier built from the label, then the
                    // content inside it.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The semantics block is remembered and rebuilt only when the label
                        // changes or nothing has been stored yet.
                        boolean labelChanged = composer.changed(label);
                        Object semanticsBlock = composer.rememberedValue();
                        if (labelChanged || semanticsBlock == emptyMarker) {
                            semanticsBlock = new SemanticsBlock(label, (byte) 4);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        ModifierChain modifier = Semantics.semantics(noOpModifier, false, (Function1) semanticsBlock);
                        MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap locals = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeUiNodes.COMPANION.getClass();
                        // Starts the node group. The node is created while inserting and reused on
                        // recomposition, and the setters below then update it. Setting values
                        // before startNode would affect the wrong node.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, locals, composite key and modifier are applied in
                        // this order. updateCompositeKey runs after the key is set.
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        Updaters.set(NodeSetters.SET_COMPOSITE_KEY, composer, integer);
                        Updaters.updateCompositeKey(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        content.invoke(composer, Integer.valueOf(0));
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    LabelStyle labelStyle = (LabelStyle) firstArg;
                    NamedEntry entry = (NamedEntry) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    // The ternary reduces to the same test as the other branches, since
                    // skipDefault is false.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        ItemRenderer.render(labelStyle, entry.getName(), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    StateValue licenseState = (MutableState) firstArg;
                    StateValue visibleState = (MutableState) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // License text is shown only if a license is present and the visibility
                        // state is true. Otherwise an empty group with its own key is emitted.
                        LicenseInfo value = (LicenseInfo) licenseState.getValue();
                        if (value != null && (Boolean) visibleState.getValue()) {
                            license = value;
                        }
                        if (license == null) {
                            composer.startReplaceGroup(-1937695394);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1937695393);
                            // Fills a string resource with the described license data and the
                            // purchase time, formatted with pattern yyyy/MM/dd HH:mm:ss.
                            TextLabel.show(StringResources.stringResource(2131886512,
                                    new Object[]{LicWnd.describeLicense(license.getLicenseData()),
                                    DateFormat.format("yyyy/MM/dd HH:mm:ss", license.purchaseInfo.getTime())}, composer),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ToggleContent toggle = (ToggleContent) firstArg;
                    StateValue toggleState = (MutableState) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The cast and unboxing throw if the state holds null. The toggle content
                        // then receives the current value.
                        Boolean value = (Boolean) toggleState.getValue();
                        value.booleanValue();
                        toggle.invoke(value, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    Rect2 rect = (Rect2) firstArg;
                    BrushHolder brush = (BrushHolder) secondArg;
                    DrawScope drawScope = (DrawScope) input;
                    float floatValue = (Float) extra;
                    // An empty rectangle draws nothing.
                    boolean empty = rect.isEmpty();
                    float top = rect.top;
                    float left = rect.left;
                    if (!empty) {
                        // The stroke is the requested width rounded up and at least 0, capped at
                        // half the smaller side rounded up. For example, width 3.4 on a 100 by 40
                        // rectangle gives min(4, 20) = 4.
                        float strokeWidth = Math.min((float) Math.ceil(floatValue < 0.0F ? 0.0F : floatValue),
                                (float) Math.ceil(rect.getMinDimension() / 2.0F));
                        if (strokeWidth < 0.0F) {
                            strokeWidth = 0.0F;
                        }
                        float halfStroke = strokeWidth / 2.0F;
                        float insetTop = halfStroke + top;
                        // Top-left and size are packed as float bits, x or width in the high 32
                        // bits and y or height in the low 32 bits. They are inset by half the
                        // stroke, so the stroke stays inside the rectangle: the 100 by 40 example
                        // gives (2, 2) and 96 by 36.
                        long topLeft = (long) Float.floatToRawIntBits(left + halfStroke) << 32
                                | Float.floatToRawIntBits(insetTop) & 0xffffffffL;
                        float width = rect.right - left - strokeWidth;
                        float height = rect.bottom - top - strokeWidth;
                        long widthBits = Float.floatToRawIntBits(width);
                        long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                        DrawStyle style;
                        // If two strokes would be wider than the smaller side, the whole rectangle
                        // is filled instead. For example, a 39-pixel side with a stroke of 20
                        // gives 40 > 39, so the rectangle is filled.
                        if (2.0F * strokeWidth > rect.getMinDimension()) {
                            topLeft = rect.getTopLeft();
                            size = rect.getSize();
                            style = FillStyle.INSTANCE;
                        } else {
                            style = new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                        }
                        // Draws with zero corner radius, so the result is a square-cornered border
                        // or fill in the captured brush.
                        DrawScope.drawRoundRect(drawScope, brush, topLeft, size, 0.0F, style, 104);
                    }
                    return unit;
                }
            case 9:
                {
                    MeasurePolicy measurePolicy = (MeasurePolicy) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    MeasureContext scope = (MeasureContext) input;
                    PackedConstraints constraints = (PackedConstraints) extra;
                    // Pairs the measure scope with the incoming constraints so the content can
                    // read both.
                    ScopedConstraints scopedConstraints = new ScopedConstraints(scope, constraints.value);
                    ComposeLambda4 inner = new ComposeLambda4(content, scopedConstraints, (byte) 10);
                    // Subcomposes the content as a kind 10 instance, then runs the measure policy
                    // on the resulting measurables with the same constraints.
                    return measurePolicy.measure(scope, scope.subcompose(unit, new ComposableLambda2(-431986394, true, inner)),
                            constraints.value);
                }
            case 10:
                {
                    ComposableLambda2 content = (ComposableLambda2) firstArg;
                    ScopedConstraints scopedConstraints = (ScopedConstraints) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    // Invokes the subcomposed content with the scoped constraints and zero flags.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        content.invoke(scopedConstraints, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ContentPadding padding = (ContentPadding) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        // The row height is 36 when the shared boolean state is true and 40
                        // otherwise, and the captured padding is applied inside it.
                        ModifierChain modifier = Paddings.padding(Sizing.withSize(noOpModifier, Directions.VERTICAL,
                                ((Boolean) ((MutableValue) SharedStates.sharedBooleanState).getValue()).booleanValue()
                                        ? 36.0F : 40.0F), padding);
                        // Row with start arrangement and vertically centered children, where the
                        // padded height sets the row's vertical bounds.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeHelpers.START,
                                Alignments.CENTER_VERTICALLY, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap locals = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeUiNodes.COMPANION.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        Updaters.set(NodeSetters.SET_COMPOSITE_KEY, composer, integer);
                        Updaters.updateCompositeKey(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // The row content runs in the row scope with flags 6.
                        content.invoke(RowScopeInstance.INSTANCE, composer, Integer.valueOf(6));
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ModifierChain modifier = (ModifierChain) firstArg;
                    Function1 onDraw = (Function1) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Forwards to the canvas with the captured modifier and draw callback, using
                    // flags from updateChangedFlags.
                    CanvasViews.draw(modifier, onDraw, composer, CommonHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    Host host = (Host) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        Class hostClass = Host.VIEW_CLASS;
                        // Provides the host's composition locals around the content.
                        ComposeLocals.provideHostLocals(host, content, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    LocalsProvider localsProvider = (LocalsProvider) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Provides the captured locals around the content, using flags from
                    // updateChangedFlags.
                    ComposeLocals.provideLocals(localsProvider, content, composer, CommonHelpers.updateChangedFlags(9));
                    return unit;
                }
            case 15:
                {
                    ComposableItemList itemList = (ComposableItemList) firstArg;
                    ContextMenuColors colors = (ContextMenuColors) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Renders the item list with the captured colors, using flags from
                    // updateChangedFlags.
                    itemList.renderItems(colors, composer, CommonHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    TextContextMenuState menuState = (TextContextMenuState) firstArg;
                    ContextMenuScope menuScope = (ContextMenuScope) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        boolean stateChanged = composer.changed(menuState);
                        Object data = composer.rememberedValue();
                        // The derived state over the menu state's data is remembered and rebuilt
                        // only when the menu state instance changes.
                        if (stateChanged || data == emptyMarker) {
                            data = DerivedStates.derivedStateOf(new PropertyGetterReference(0, menuState,
                                    TextContextMenuState.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 2));
                            composer.updateRememberedValue(data);
                        }
                        // Reading the derived state here means a change in the menu data
                        // recomposes this branch.
                        ContextMenuData value = (ContextMenuData) ((StateValue) data).getValue();
                        ContextMenuData emptyData = ContextMenuData.EMPTY;
                        ContextMenus.show(menuScope, value, composer, 64);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    ContextMenuScope menuScope = (ContextMenuScope) firstArg;
                    ContextMenuData data = (ContextMenuData) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Re-renders the menu with captured data, using flags from updateChangedFlags.
                    ContextMenus.show(menuScope, data, composer, CommonHelpers.updateChangedFlags(65));
                    return unit;
                }
            case 18:
                {
                    SessionState4 session = (SessionState4) firstArg;
                    BinaryFunction content = (BinaryFunction) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The active flag is stored in the slot table, and changedBoolean reports
                        // whether it differs from the previous composition.
                        Boolean value = (Boolean) ((MutableValue) session.activeState).getValue();
                        boolean booleanValue = value;
                        composer.recordBoolean(value);
                        // An active session composes its content normally. An inactive one
                        // deactivates or discards what was composed there before.
                        boolean activeChanged = composer.changed(booleanValue);
                        if (booleanValue) {
                            content.invoke(composer, 0);
                        } else {
                            // Deactivation requires that no node was emitted in this group.
                            // Otherwise it fails with the message shown.
                            if (composer.nodeCount != 0) {
                                RuntimeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // On first insertion there is no earlier content, so nothing is
                            // deactivated.
                            if (!composer.getInserting()) {
                                // If the flag did not change, the group was already inactive and
                                // is discarded without new operations.
                                if (!activeChanged) {
                                    composer.discardCurrentGroup();
                                } else {
                                    // On a change to inactive, a deactivate operation is recorded
                                    // and pending invalidations inside the group's range are
                                    // dropped. The reader then skips the group so its old slots
                                    // are kept but not recomposed.
                                    SlotReader reader = composer.reader;
                                    int currentGroup = reader.currentGroup;
                                    int currentEnd = reader.currentEnd;
                                    ChangeListWriter writer = composer.changeListWriter;
                                    writer.getClass();
                                    writer.realizeOperationLocation(false);
                                    writer.changeList.operations.push(Operations.DEACTIVATE_CURRENT_GROUP);
                                    InvalidationUtils.removeRange(composer.invalidations, currentGroup, currentEnd);
                                    composer.reader.skipGroup();
                                }
                            }
                        }
                        // Ends reuse mode once the reader is back at the parent where reuse was
                        // meant to stop.
                        if (composer.reusing && composer.reader.parent == composer.pendingEnd) {
                            composer.pendingEnd = -1;
                            composer.reusing = false;
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ItemContentFactory factory = (ItemContentFactory) firstArg;
                    IndexHolder holder = (IndexHolder) secondArg;
                    Object key = holder.key;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The item index is resolved again on each composition, so the content
                        // follows its key if items move.
                        ListItemProvider provider = (ListItemProvider) factory.itemProviderSource.invoke();
                        int index = holder.index;
                        // If the stored index is out of range or now holds a different key, the
                        // key is looked up in the key index map. -1 means the key is gone, and the
                        // stored index is then left unchanged.
                        if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                            index = provider.keyIndexMap.グ(key);
                            if (index != -1) {
                                holder.index = index;
                            }
                        }
                        // The item content is composed only for a resolved index. Otherwise an
                        // empty group with a different key is emitted.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271);
                            ItemContent.render(provider, factory.saveableStateHolder, index, key, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.endReplaceGroup();
                        }
                        // The updater is remembered per holder instance and used as a disposable
                        // effect keyed on the item key, so the effect restarts when the key
                        // changes.
                        boolean holderChanged = composer.changedInstance(holder);
                        Object updater = composer.rememberedValue();
                        if (holderChanged || updater == emptyMarker) {
                            updater = new IndexUpdater(holder, (byte) 19);
                            composer.updateRememberedValue(updater);
                        }
                        Effects.disposableEffect(key, (Function1) updater, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                // Input must be the MeasureContext and extra the PackedConstraints.
                return measureLazyList(input, extra);
            case 21:
                {
                    ContentHost host = (ContentHost) firstArg;
                    Function1 callback = (Function1) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Renders the content host with the callback, using flags from
                    // updateChangedFlags.
                    ContentHosts.render(host, callback, composer, CommonHelpers.updateChangedFlags(1));
                    return unit;
                }
            case 22:
                {
                    ComposableLambda2 content = (ComposableLambda2) firstArg;
                    ScopedLookup lookup = (ScopedLookup) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Invokes the content with the captured lookup and zero flags.
                        content.invoke(lookup, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ComposableLambda2 leading = (ComposableLambda2) firstArg;
                    ComposableLambda2 content = (ComposableLambda2) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The content box takes weight 1 with fill, and has 12 of start padding
                        // only when there is leading content.
                        ModifierChain modifier = Paddings.paddingWithDefaults(new LayoutWeight(1.0F, true),
                                leading != null ? 12.0F : 0.0F, 0.0F, 0.0F, 0.0F, 10);
                        MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap locals = composer.getCurrentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeUiNodes.COMPANION.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        Updaters.set(NodeSetters.SET_COMPOSITE_KEY, composer, integer);
                        Updaters.updateCompositeKey(composer);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        content.invoke(composer, Integer.valueOf(0));
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    ObservingNode node = (ObservingNode) firstArg;
                    DrawBlock block = (DrawBlock) secondArg;
                    DrawTarget target = (DrawTarget) input;
                    GraphicsLayerRef layer = (GraphicsLayerRef) extra;
                    UiNode layoutNode = node.layoutNode;
                    // Drawing is done only on an attached node. It stores the target and layer and
                    // runs the block under the owner's snapshot observer, so state reads during
                    // drawing are tracked for that node. A detached node only marks that drawing
                    // is pending.
                    if (layoutNode.isAttached()) {
                        node.drawTarget = target;
                        node.graphicsLayer = layer;
                        SnapshotObserver snapshotObserver = ((Host) Nodes.requireOwner(layoutNode)).getSnapshotObserver();
                        ObserverCallback callback = ObservingNode.OBSERVER;
                        // The reads are observed with the node as scope and ObservingNode.OBSERVER
                        // as the callback.
                        snapshotObserver.observer.observeReads(node, callback, block);
                        node.pendingDraw = false;
                    } else {
                        // The pending flag records that the draw did not run because the node was
                        // not attached.
                        node.pendingDraw = true;
                    }
                    return unit;
                }
            case 25:
                {
                    ComposableLambda2 content = (ComposableLambda2) firstArg;
                    MutablePaddingValues paddingValues = (MutablePaddingValues) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        // Invokes the content with the captured padding values and flags 6.
                        content.invoke(paddingValues, composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    TextClassificationHelper helper = (TextClassificationHelper) firstArg;
                    Drawable drawable = (Drawable) secondArg;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Draws the icon for the drawable, using flags from updateChangedFlags.
                    helper.drawIcon(drawable, composer, CommonHelpers.updateChangedFlags(49));
                    return unit;
                }
            case 27:
                {
                    ComposableLambda2 content = (ComposableLambda2) firstArg;
                    TextScope textScope = (TextScope) secondArg;
                    Composer composer = (Composer) input;
                    int intValue = (Integer) extra;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : skipDefault)) {
                        // Invokes the content with the captured text scope and flags 6.
                        content.invoke(textScope, composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    TextMenuController controller = (TextMenuController) firstArg;
                    TaskScope taskScope = (TaskScope) secondArg;
                    MenuBuilder builder = (MenuBuilder) input;
                    Context context = (Context) extra;
                    // Builds text context menu entries. It collects the current text, whether it
                    // is editable and the selection, maps the selection through the offset
                    // mapping, then either uses cached classifier results or the default item
                    // builder.
                    boolean editable = controller.isEditable();
                    TextValue textValue = controller.getTextValue();
                    String text;
                    if (textValue != null) {
                        text = textValue.text;
                    } else {
                        text = null;
                    }
                    SelectionRange currentSelection = controller.selection;
                    if (currentSelection != null) {
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits. Each side is mapped separately and packed again into a new
                        // range.
                        long packed = currentSelection.packed;
                        OffsetMap offsetMapping = controller.offsetMapping;
                        long mapped = TextRanges.pack(offsetMapping.map((int) (packed >> 32)),
                                offsetMapping.map((int) (packed & 0xffffffffL)));
                        mappedSelection = new SelectionRange(mapped);
                    }
                    ClassifierSource classifierSource = controller.classifierSource;
                    MenuItemsBuilder itemsBuilder = new MenuItemsBuilder(controller, taskScope, context, (byte) 0);
                    MenuConfig config = TextMenuDefaults.DEFAULT;
                    // On API level 28 and above, with text, a selection and a classifier wrapper,
                    // the wrapper's cached result fills the menu and app choices are added.
                    // Otherwise the default builder runs.
                    if (Build.VERSION.SDK_INT >= 28 && text != null && mappedSelection != null && classifierSource != null
                            && classifierSource instanceof TextClassifierWrapper) {
                        ((TextClassifierWrapper) classifierSource).applyCachedResult(builder, text, mappedSelection.packed,
                                itemsBuilder);
                        CommonUtils.populateAppChoices(builder, context, editable, text, mappedSelection.packed);
                    } else {
                        // App choices need both text and a mapped selection, so without them only
                        // the default items are added.
                        itemsBuilder.invoke(builder);
                        if (text != null && mappedSelection != null) {
                            CommonUtils.populateAppChoices(builder, context, editable, text, mappedSelection.packed);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Casts to the erased type parameter, so a checked throwable can leave a method that does not
     * declare it. It never returns normally, and the return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
