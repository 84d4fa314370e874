/*
 * Holds an index plus a state value created once from a window of indices around it.
 */
package unnamed;

public final class StateIndexHolder implements ValueSource2 {
    public final ResultCallback5 stateHolder;

    public int index;

    public StateIndexHolder(int index) {
        // Start of the block of 30 that holds the index
        int rangeStart = index / 30 * 30;
        // For index 75, rangeStart is 60 and the window runs from 0 (60 - 100 clamped) to 190;
        // later changes to index do not move it.
        this.stateHolder = androidx.compose.runtime.bru.驐(IndexRanges.between(Math.max(rangeStart - 100, 0), rangeStart + 130), StatePolicies.DEFAULT);
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return (IndexWindow) ((ValueSource) this.stateHolder).getValue();
    }
}
