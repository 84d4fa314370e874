/*
 * Keeps, for each lane, a contiguous range of item indices loaded around a scroll position, and
 * schedules lazy loads to widen it. onScroll sets a per-lane budget from the current index and the
 * velocity. It then keeps extending the lane with the largest budget by one item through loadItem,
 * taking each item's result off that budget, and stops at the first item that has to be scheduled.
 * When a scheduled load reports back, onItemUpdate records the result, widens the bounds and may
 * schedule the next item. reset and cancelRange cancel pending jobs and drop recorded items; the
 * lane count is always computed as 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ItemRangeTracker implements RangeTracker {

    public final RangeCallback callback;

    public int lastItemIndex = -1;

    /**
     * Inclusive per-lane range ends. MIN_VALUE in upperBounds and MAX_VALUE in lowerBounds mean
     * the lane has not been set yet, and isComplete tests for exactly those sentinels.
     */
    public int[] upperBounds;
    public int[] lowerBounds;

    /**
     * Remaining load budget per lane in each direction. advanceLower and advanceUpper take each
     * item's result off it, and the scan loops stop once the largest value is 0 or less.
     */
    public int[] lowerCounts;
    public int[] upperCounts;

    /**
     * Per-lane anchor items that a rebuilt range restarts from. Only index 0 is written, from the
     * pending handles of context.target.
     */
    public int[] lowerTargets;
    public int[] upperTargets;

    /**
     * Per-lane values filled by context.fillEnds and fillStarts. They are subtracted from the
     * current index to cap the budget and compared with the speed to decide on an instant load.
     */
    public int[] lowerRestore;
    public int[] upperRestore;

    /**
     * Compared only by sign. onScroll uses it to tell whether the scroll direction held, and
     * onItemUpdate uses it to pick the side to prefetch.
     */
    public float previousVelocity;

    /**
     * Number of lanes and the length of every per-lane array; it is only ever computed as 1 here.
     */
    public int capacity;

    /**
     * Maps an item index to the PendingJob list scheduled for it. reset and cancelRange cancel
     * those jobs when they drop the entry.
     */
    public final ChartSeries pendingRequests;

    /**
     * Scratch set that cancelRange reuses; it is cleared at the start of each call.
     */
    public final IntArraySet cancelSet;

    /**
     * Maps an item index to the ItemState that holds its loaded result; loadItem returns that
     * result without scheduling again.
     */
    public final ChartSeries loadedItems;

    public final IntIndexSet completedIndices;

    /**
     * Item count limit. The upper side stops extending once a bound reaches size - 1, and
     * onItemUpdate only prefetches candidates below size.
     */
    public int size;

    public boolean enabled;

    /**
     * When true, onScroll resets bounds and budgets to the targets instead of growing the budget.
     * ensureCapacity sets it and reset clears it.
     */
    public boolean forceRebuild;

    public ItemRangeTracker(RangeCallback callback, RangeConfig config) {
        this.callback = callback;

        ChartSeries emptyMap = IntMaps.EMPTY;
        this.pendingRequests = new ChartSeries();
        this.cancelSet = new IntArraySet();
        int defaultCapacity = IntSets.CAPACITY;
        this.completedIndices = new IntIndexSet();
        this.loadedItems = new ChartSeries();

        // The max with 1 always yields 1, so every per-lane array below has one slot.
        this.capacity = Math.max(1, Integer.valueOf(1).intValue());

        this.lowerBounds = new int[capacity];
        // Sentinels mark both ends as unset until a range is built.
        Arrays.fill(lowerBounds, Integer.MAX_VALUE);
        this.upperBounds = new int[capacity];
        Arrays.fill(upperBounds, Integer.MIN_VALUE);

        this.lowerCounts = new int[capacity];
        this.upperCounts = new int[capacity];

        this.lowerTargets = new int[capacity];
        this.upperTargets = new int[capacity];

        this.lowerRestore = new int[capacity];
        this.upperRestore = new int[capacity];
    }

    public final void onScroll(TaskMap context,
                               int currentIndex,
                               float velocity,
                               boolean isForward) {
        // Math.signum returns 0 for zero, so a stopped scroll only counts as the same direction
        // when the previous velocity was also zero.
        boolean sameDirection = Math.signum(velocity) == Math.signum(previousVelocity);

        if (isForward) {
            // Forward scroll anchors lane 0 at the id of the first pending handle and refreshes
            // upperRestore before any use.
            upperTargets[0] = ((HandleEntry) ListUtils.first(((TargetState) context.target).pendingHandles)).id;
            context.fillStarts(upperRestore);
            for (int i = 0, size = lowerBounds.length; i < size; i++) {
                int target = currentIndex - upperRestore[i];
                // While the direction holds, the budget grows by the rounded-up speed but never
                // past the target. For example, count 3 at velocity 2.4 gives 3 + 3 = 6, and a
                // target of 5 caps it at 5.
                if (sameDirection && !forceRebuild) {
                    int currentCount = upperCounts[i];
                    int requested = currentCount + FloatMath.ceilToInt(Math.abs(velocity));
                    upperCounts[i] = Math.min(requested, target);
                } else {
                    upperBounds[i] = upperTargets[i];
                    upperCounts[i] = target;
                }
            }
            while (true) {
                // Always serves the lane with the largest remaining budget; a result of -1 or a
                // top budget of 0 or less ends the pass.
                int i = AppUtils3.indexOfMax(upperCounts);
                if (i == -1) break;
                if (upperCounts[i] <= 0) break;

                int current = upperBounds[i];
                // The lane is unset (-1) or at the last item, so its budget is cleared and the
                // next lane is tried.
                if (current == -1 || current >= size - 1) {
                    upperCounts[i] = 0;
                    continue;
                }

                int next = current + 1;
                // Requests an instant load only for the item right after the anchor, and only when
                // the scroll is moving at least as fast as that lane's upperRestore value.
                boolean instantLoad = next == upperTargets[i] + 1
                        && velocity != 0
                        && Math.abs(velocity) >= upperRestore[i];
                int result = loadItem(context, i, instantLoad, next);
                // A result of -1 means the item was only scheduled, so the whole pass stops;
                // onItemUpdate continues the work when the load completes.
                if (result != -1) advanceUpper(context, i, next, result);
                else break;
            }
        } else {
            // Backward scroll mirrors the forward path: it anchors at the last pending handle,
            // fills lowerRestore and walks down toward index 0.
            lowerTargets[0] = ((HandleEntry) ListUtils.last(((TargetState) context.target).pendingHandles)).id;
            context.fillEnds(lowerRestore);
            for (int i = 0, size = lowerBounds.length; i < size; i++) {
                int target = currentIndex - lowerRestore[i];
                if (sameDirection && !forceRebuild) {
                    int currentCount = lowerCounts[i];
                    int requested = currentCount + FloatMath.ceilToInt(Math.abs(velocity));
                    lowerCounts[i] = Math.min(requested, target);
                } else {
                    lowerCounts[i] = target;
                    lowerBounds[i] = lowerTargets[i];
                }
            }
            while (true) {
                int i = AppUtils3.indexOfMax(lowerCounts);
                if (i == -1) break;
                if (lowerCounts[i] <= 0) break;

                int current = lowerBounds[i];

                // Index 0 has no item below it, so the lane's downward budget is cleared.
                if (current <= 0) {
                    lowerCounts[i] = 0;
                    continue;
                }

                int next = current - 1;
                boolean instantLoad = next == lowerTargets[i] - 1
                        && velocity != 0
                        && Math.abs(velocity) >= lowerRestore[i];
                int result = loadItem(context, i, instantLoad, next);
                if (result != -1) advanceLower(context, i, next, result);
                else break;
            }
        }
    }

    @Override
    public final boolean isComplete() {
        // Runs ensureCapacity first, so a changed lane count resets the bounds before they are
        // checked.
        ensureCapacity();
        // True only when every lane has moved both ends off their sentinels.
        for (int i = 0, size = lowerBounds.length; i < size; i++) {
            if (lowerBounds[i] == Integer.MAX_VALUE ||
                    upperBounds[i] == Integer.MIN_VALUE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final int[] getUpperBounds() {
        return upperBounds;
    }

    @Override
    public final int[] getLowerBounds() {
        return lowerBounds;
    }

    public final void onItemUpdate(TaskMap context,
                                   int task,
                                   int item,
                                   int result) {
        // Records the reported result, reusing an existing ItemState when there is one, and always
        // resets its state to DEFAULT_STATE.
        ChartSeries loaded = loadedItems;
        ItemState itemState = (ItemState) loaded.get(item);
        LoadState defaultState = ItemState.DEFAULT_STATE;
        if (itemState != null) {
            itemState.result = result;
            itemState.state = defaultState;
        } else {
            itemState = new ItemState();
            itemState.state = defaultState;
            itemState.result = result;
        }

        loaded.put(item, itemState);

        // Items above or below the current range widen it and use up budget; an item already
        // inside the range is only recorded.
        if (item > upperBounds[task]) {
            advanceUpper(context, task, item, result);
        } else if (item < lowerBounds[task]) {
            advanceLower(context, task, item, result);
        }

        // The mutable holder carries the chosen lane into UpdateAction; it stays -1 if no lane has
        // budget.
        IntHolder2 direction = new IntHolder2();
        direction.value = -1;
        int nextItem = -1;

        // A previous velocity of zero or less prefetches upward, a positive one downward. For
        // example, an upper bound of 9 with size 20 selects item 10.
        if (Math.signum(previousVelocity) <= 0.0F) {
            while (true) {
                direction.value = AppUtils3.indexOfMax(upperCounts);
                if (direction.value == -1) {
                    break;
                }
                if (upperCounts[direction.value] <= 0) {
                    break;
                }
                int candidate = upperBounds[direction.value] + 1;
                if (candidate != -1 && candidate < size) {
                    nextItem = candidate;
                    break;
                }
                upperCounts[direction.value] = 0;
            }
        } else {
            while (true) {
                direction.value = AppUtils3.indexOfMax(lowerCounts);
                if (direction.value == -1) {
                    break;
                }
                if (lowerCounts[direction.value] <= 0) {
                    break;
                }
                int current = lowerBounds[direction.value];
                if (current <= 0) {
                    lowerCounts[direction.value] = 0;
                    continue;
                }
                int candidate = current - 1;
                if (candidate != -1) {
                    nextItem = candidate;
                    break;
                }
                lowerCounts[direction.value] = 0;
            }
        }

        // Nothing is scheduled when the candidate is already pending or already loaded, which
        // keeps duplicate jobs out of pendingRequests.
        if (nextItem >= 0) {
            ChartSeries pending = this.pendingRequests;
            if (pending.containsKey(nextItem) || loaded.containsKey(nextItem)) {
                return;
            }

            UpdateAction action = new UpdateAction(this, context, direction, nextItem, (byte) 2);
            PrefetchScheduler scheduler = (PrefetchScheduler) context.scheduler;
            pending.put(nextItem, Collections.singletonList(scheduler.scheduleLazy(nextItem, new ActionWrapper(
                    action,
                    (byte) 2
            ))));
        }
    }

    @Override
    public final void reset() {
        // Arrays are rebuilt only when the lane count changed. Otherwise bounds go back to their
        // sentinels and budgets to 0 in place, while targets and restore values stay as they are,
        // since onScroll writes them before reading them.
        capacity = Math.max(1, Integer.valueOf(1).intValue());

        if (lowerBounds.length != capacity) {
            this.lowerBounds = new int[capacity];
            Arrays.fill(lowerBounds, Integer.MAX_VALUE);

            this.upperBounds = new int[capacity];
            Arrays.fill(upperBounds, Integer.MIN_VALUE);

            this.lowerCounts = new int[capacity];
            this.upperCounts = new int[capacity];

            this.lowerTargets = new int[capacity];
            this.upperTargets = new int[capacity];

            this.lowerRestore = new int[capacity];
            this.upperRestore = new int[capacity];
        } else {
            ArrayCopy.fill(lowerBounds, Integer.MAX_VALUE);
            ArrayCopy.fill(upperBounds, Integer.MIN_VALUE);
            ArrayCopy.fill(lowerCounts, 0);
            ArrayCopy.fill(upperCounts, 0);
        }

        // Clears forceRebuild, which is why ensureCapacity sets it after calling reset.
        forceRebuild = false;
        completedIndices.clear();
        loadedItems.clear();

        // Walks every occupied slot of the pending table, cancels each job in its list and then
        // removes the entry.
        ChartSeries pending = this.pendingRequests;
        long[] metadata = pending.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // a metadata byte below 0x80 marks an occupied slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Earlier groups scan 8 slots; on the last group ~(0) >>> 31 is 1, so only 7
                    // slots are scanned and the walk ends after it.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int task = pending.keys[index];
                            List<PendingJob> tokens = (List<PendingJob>) pending.values[index];
                            for (int i = 0, size = tokens.size(); i < size; i++) {
                                PendingJob token = tokens.get(i);
                                token.cancel();
                            }
                            pending.removeValueAt(index);
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Collects every item in the inclusive range start..end from the pending, completed and loaded
     * tables into cancelSet. For example, with start 5 and end 7, pending keys {4, 6} and loaded
     * keys {7, 9} give {6, 7}.
     */
    public final void cancelRange(int start, int end) {
        IntArraySet pending = this.cancelSet;
        pending.clear();

        ChartSeries buckets = this.pendingRequests;
        int[] bucketKeys = buckets.keys;
        long[] bucketMetadata = buckets.metadata;
        int bucketLastGroup = bucketMetadata.length - 2;
        if (bucketLastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = bucketMetadata[group];
                // a metadata byte below 0x80 marks an occupied slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - bucketLastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            int task = bucketKeys[(group << 3) + slot];
                            if (start <= task) {
                                if (task <= end) {
                                    pending.add(task);
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == bucketLastGroup) {
                    break;
                }
                group++;
            }
        }

        IntIndexSet completed = this.completedIndices;
        int[] completedElements = completed.elements;
        long[] completedMetadata = completed.metadata;
        int completedLastGroup = completedMetadata.length - 2;
        if (completedLastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = completedMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - completedLastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            int task = completedElements[(group << 3) + slot];
                            if (start <= task) {
                                if (task <= end) {
                                    pending.add(task);
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == completedLastGroup) {
                    break;
                }
                group++;
            }
        }

        ChartSeries loaded = this.loadedItems;
        int[] loadedKeys = loaded.keys;
        long[] loadedMetadata = loaded.metadata;
        int loadedLastGroup = loadedMetadata.length - 2;
        if (loadedLastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = loadedMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - loadedLastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            int result = loadedKeys[(group << 3) + slot];
                            if (start <= result) {
                                if (result <= end) {
                                    pending.add(result);
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == loadedLastGroup) {
                    break;
                }
                group++;
            }
        }

        // Removal runs as a second pass over cancelSet, so none of the three tables is changed
        // while it is being walked. Each item has its jobs cancelled and its entries removed.
        int[] pendingElements = pending.elements;
        long[] pendingMetadata = pending.metadata;
        int pendingLastGroup = pendingMetadata.length - 2;
        if (pendingLastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = pendingMetadata[group];
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - pendingLastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((slots & 0xffL) < 128L) {
                            int item = pendingElements[(group << 3) + slot];
                            List<PendingJob> tokens = (List<PendingJob>) buckets.remove(item);
                            if (tokens != null) {
                                for (int i = 0, size = tokens.size(); i < size; i++) {
                                    PendingJob token = tokens.get(i);
                                    token.cancel();
                                }
                            }

                            int idx = completed.indexOf(item);
                            if (idx >= 0) {
                                // mark the slot as deleted and mirror the control byte into the cloned tail
                                completed.size--;
                                long[] removalMetadata = completed.metadata;
                                int mask = completed.capacity;
                                int metaGroup = idx >> 3;
                                int shift = (idx & 7) << 3;
                                long updated = removalMetadata[metaGroup] = removalMetadata[metaGroup] & ~(255L << shift) | 254L << shift;
                                idx -= 7;
                                removalMetadata[(idx & mask) + (mask & 7) >> 3] = updated;
                            }
                            // Removing an item that is not in loadedItems is allowed, since an
                            // item can be in only some of the tables.
                            loaded.remove(item);
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == pendingLastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Returns the stored result when the item is already loaded, otherwise -1. The item is
     * scheduled at most once through PrefetchScheduler.scheduleLazy, and when scrollComplete is
     * set its jobs are resumed so they run at once.
     */
    public final int loadItem(TaskMap context,
                              int task,
                              boolean scrollComplete,
                              int item) {
        ChartSeries loaded = this.loadedItems;
        if (loaded.containsKey(item)) return ((ItemState) loaded.get(item)).result;

        ChartSeries pending = this.pendingRequests;
        if (pending.containsKey(item)) {
            if (scrollComplete) {
                List<PendingJob> tokens = (List<PendingJob>) pending.get(item);
                if (tokens != null) {
                    for (int i = 0, size = tokens.size(); i < size; i++) {
                        PendingJob token = tokens.get(i);
                        token.resume();
                    }
                }
            }
        } else {
            LoadAction action = new LoadAction(this, context, task, item);
            PrefetchScheduler scheduler = (PrefetchScheduler) context.scheduler;
            pending.put(item, Collections.singletonList(scheduler.scheduleLazy(item, new ActionWrapper(
                    action,
                    (byte) 2
            ))));

            if (scrollComplete) {
                // The entry was stored just above, so this list is the singleton that was
                // scheduled.
                List<PendingJob> tokens = (List<PendingJob>) pending.get(item);
                if (tokens != null) {
                    for (int i = 0, size = tokens.size(); i < size; i++) {
                        PendingJob token = tokens.get(i);
                        token.resume();
                    }
                }
            }
        }

        return -1;
    }

    public final void ensureCapacity() {
        // Computes the same lane count of 1 that the constructor and reset use. It resets and then
        // raises forceRebuild only when capacity was changed, and reset must run first because it
        // clears the flag.
        int newSize = Math.max(1, Integer.valueOf(1).intValue());

        if (capacity != newSize) {
            reset();
            forceRebuild = true;
        }
    }

    /**
     * Moves the lower end to item and takes that item's result off the lane's downward budget.
     */
    public final void advanceLower(TaskMap context,
                                   int task,
                                   int item,
                                   int result) {
        lowerBounds[task] = item;
        lowerCounts[task] -= result;
    }

    /**
     * Moves the upper end to item and takes that item's result off the lane's upward budget.
     */
    public final void advanceUpper(TaskMap context,
                                   int task,
                                   int item,
                                   int result) {
        upperBounds[task] = item;
        upperCounts[task] -= result;
    }
}
