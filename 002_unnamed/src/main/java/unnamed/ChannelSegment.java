/*
 * One fixed-size block in a linked chain of reference-counted segments used by a channel. Each
 * logical slot takes two adjacent entries in one atomic array. The even entry is written by
 * `setSlotState` and read by `cleanup` as the value to hand back when an element is undelivered.
 * The odd entry holds the state that `getElement`, `setElement` and `casState` work on. `cleanup`
 * moves a slot to an interrupted marker, clears the paired entry, and either tells the owning
 * `Holder` about a cancellation or passes the value to its undelivered-element handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends RefCountedNode {
    public final Holder owner;
    public final AtomicReferenceArray slots;

    public ChannelSegment(long id, ChannelSegment prev, Holder owner, int pointers) {
        super(id, prev, pointers);
        this.owner = owner;
        int length = ChannelConstants.SEGMENT_SIZE;
        // Twice the segment size, so slot i uses entries 2i and 2i+1.
        this.slots = new AtomicReferenceArray(length + length);
    }

    public final Object getElement(int index) {
        return this.slots.get((index << 1) + 1);
    }

    public final void setSlotState(int i, Object obj) {
        this.slots.set(i << 1, obj);
    }

    @Override // unnamed.RefCountedNode
    public final int getPointerLimit() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public final void setElement(int i, ConsumeParams consumeParams) {
        this.slots.set((i << 1) + 1, consumeParams);
    }

    /**
     * Keeps retrying only while the entry still holds `obj`. It returns false as soon as another
     * value is seen, so a caller can re-read the state and decide again.
     */
    public final boolean casState(int i, Object obj, Object obj2) {
        int i2 = (i << 1) + 1;
        while (!this.slots.compareAndSet(i2, obj, obj2)) {
            if (this.slots.get(i2) != obj) {
                return false;
            }
        }
        return true;
    }

    /**
     * A cancelled slot is reported with a global index of `identity * SEGMENT_SIZE + i`. With a
     * segment size of S, segment 3 slot 5 reports 3S+5. The segment's reference count is released
     * in both cases.
     */
    public final void cleanUpSlot(int i, boolean z) {
        if (z) {
            this.owner.onSlotCancelled((this.identity * ChannelConstants.SEGMENT_SIZE) + i);
        }
        release();
    }

    @Override // unnamed.RefCountedNode
    public final void cleanup(int index, CoroutineContext2 context) {
        // An index of `SEGMENT_SIZE` or more marks the second half. It is folded back into slot
        // range, and that half chooses the interrupted marker and whether the undelivered handler
        // runs.
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        boolean secondHalf = index >= segmentSize;
        if (secondHalf) {
            index -= segmentSize;
        }
        int slotIndex = index << 1;
        // the slot state is read once, before the retry loop
        Object slotValue = this.slots.get(slotIndex);
        while (true) {
            Object state = getElement(index);
            boolean isWaiter = state instanceof ResultCallback4;
            Holder owner = this.owner;
            if (!isWaiter && !(state instanceof WaiterWrapper)) {
                if (state != ChannelConstants.INTERRUPTED_SECOND_HALF && state != ChannelConstants.INTERRUPTED_FIRST_HALF) {
                    // Another party is moving this slot through a transitional state, so the loop
                    // spins until the state settles.
                    if (state == ChannelConstants.RESUMING_STATE || state == ChannelConstants.EXPANDING_STATE) {
                        continue;
                    }
                    // Terminal states need no cleanup. Any state not listed here is reported as an
                    // illegal state.
                    if (state != ChannelConstants.DONE_STATE && state != ChannelConstants.CLOSED_STATE && state != ChannelConstants.FAILED_STATE) {
                        CryptoKeyFactory.throwIllegalState(state, "unexpected state: ");
                        return;
                    }
                } else {
                    // The slot was already interrupted. Only the value entry is cleared and no
                    // cancellation is reported.
                    setSlotState(index, null);
                    if (secondHalf) {
                        ObjectFunction objectFunction = owner.configChanges;
                        if (objectFunction != null) {
                            StringUtils3.callUndeliveredElement(objectFunction, slotValue, context);
                            return;
                        }
                    }
                }
            } else {
                // A waiter is swapped for the interrupted marker. If the swap loses a race, the
                // loop re-reads the new state.
                if (!casState(index, state, secondHalf ? ChannelConstants.INTERRUPTED_SECOND_HALF : ChannelConstants.INTERRUPTED_FIRST_HALF)) {
                    continue;
                }
                setSlotState(index, null);
                // Cancellation is reported to the owner only for the first half. The reference is
                // released either way.
                cleanUpSlot(index, !secondHalf);
                if (secondHalf) {
                    ObjectFunction objectFunction = owner.configChanges;
                    if (objectFunction != null) {
                        StringUtils3.callUndeliveredElement(objectFunction, slotValue, context);
                    }
                }
            }
            return;
        }
    }
}
