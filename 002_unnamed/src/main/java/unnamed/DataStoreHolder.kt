/*
 * Holds store state in a state flow and replaces it through a compare-and-set retry loop, so a
 * concurrent update is retried rather than lost.
 */
package unnamed

class DataStoreHolder {
    @JvmField
    val stateFlow: StateHolderFlow

    constructor() {
        // Starts uninitialized, so the first updateData always replaces the state.
        stateFlow = StateFlowFactory.create(UninitializedState.INSTANCE)
    }

    constructor(size: Int) {
        stateFlow = StateFlowFactory.create(IntArray(size))
    }

    suspend fun collectState(collector: StateCollector) {
        stateFlow.collect(collector)
        // collect on a state flow does not complete normally, so this line is only reached in
        // theory.
        Unreachable.nothingValue()
    }

    fun currentData(): StoreState? = stateFlow.value as StoreState?

    fun updateData(newState: StoreState): StoreState? {
        var flow: StateHolderFlow
        var current: Any?
        var next: StoreState?
        var replacement: Any?
        do {
            // Flow and value are reread on every retry, so a failed compare-and-set retries
            // against the newest state.
            flow = stateFlow
            current = flow.value
            next = current as StoreState?
            if (next !is ReplaceableState && !Equality.areEqual(next, UninitializedState.INSTANCE)) {
                // A versioned state is kept unless newState has a strictly higher version; for
                // example, current 3 and new 3 keeps the current state.
                if (next !is VersionedState) {
                    // A retained state is kept as is and written back unchanged.
                    if (next !is RetainedState) {
                        if (next is UnexpectedState) {
                            StateChecks.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        Unreachable.noBranchMatched()
                        return null
                    }
                } else if (newState.version > next.version) {
                    next = newState
                }
            } else {
                // Replaceable or uninitialized states are always replaced.
                next = newState
            }
            // The raw state slot stores null as a marker object.
            replacement = NullMarker.NULL
            // current is mapped the same way, so the compare-and-set compares against the raw slot
            // value.
            if (current == null) {
                current = replacement
            }
            if (next != null) {
                replacement = next
            }
        } while (!flow.compareAndSetRaw(current, replacement))
        // Returns what was stored, which may be the old state rather than newState.
        return next
    }
}
