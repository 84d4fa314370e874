/*
 * Snapshot-backed mutable number that holds either a float or a long, chosen once by which
 * constructor ran. Every accessor casts the record chain to FloatValueNode or LongValueNode
 * according to kind. Reads go through SnapshotKt.readable or readableUnchecked. Writes skip equal
 * values, then take SnapshotKt.lock to get an overwritable record, set it, and notify the snapshot
 * after releasing the lock. Snapshot hooks for the first record and for merging branch the same
 * way on kind.
 */
package unnamed;

public abstract class MutableNumberState extends BitFlagHolder implements SourceProvider, PrefState, MutableValue {
    // 0 = float state, otherwise long state
    public final byte kind;
    /**
     * Head of the record chain, holding records of the type matching kind; setFirstRecord replaces
     * it.
     */
    public StateRecord storage;

    public MutableNumberState(float value) {
        super();
        this.kind = 0;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        StateRecord floatValueNode = new FloatValueNode(value, snapshot.getId());
        // Outside the global snapshot, a second record with snapshot id 1 and the same value is
        // chained after the first.
        if (!(snapshot instanceof GlobalSnapshot)) {
            floatValueNode.next = new FloatValueNode(value, 1L);
        }
        this.storage = floatValueNode;
    }

    public MutableNumberState(long value) {
        super();
        this.kind = 1;
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        StateRecord longValueNode = new LongValueNode(snapshot.getId(), value);
        if (!(snapshot instanceof GlobalSnapshot)) {
            longValueNode.next = new LongValueNode(1L, value);
        }
        this.storage = longValueNode;
    }

    public final void setLongValue(long value) {
        LongValueNode longValueNode = (LongValueNode) SnapshotKt.readable((LongValueNode) this.storage, this);
        // The long value lives in the record's timestamp field. An equal value returns early, with
        // no new record and no write notification.
        if (longValueNode.timestamp == value) {
            return;
        }
        LongValueNode longValueNode2 = (LongValueNode) this.storage;
        Snapshot snapshot;
        // The overwritable record is obtained and written under SnapshotKt.lock; notifyWrite runs
        // only after the lock is released.
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            ((LongValueNode) SnapshotKt.overwritableRecord(longValueNode2, this, snapshot, longValueNode)).timestamp = value;
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    public final void setFloatValue(float value) {
        FloatValueNode floatValueNode = (FloatValueNode) SnapshotKt.readable((FloatValueNode) this.storage, this);
        // The comparison uses ==, so NaN always counts as changed, and switching between 0.0f and
        // -0.0f counts as unchanged.
        if (floatValueNode.value == value) {
            return;
        }
        FloatValueNode floatValueNode2 = (FloatValueNode) this.storage;
        Snapshot snapshot;
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            ((FloatValueNode) SnapshotKt.overwritableRecord(floatValueNode2, this, snapshot, floatValueNode)).value = value;
        }
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "MutableFloatState(value=" + ((FloatValueNode) SnapshotKt.readable((FloatValueNode) this.storage, this)).value + ")@" + hashCode();
            default:
                return "MutableLongState(value=" + ((LongValueNode) SnapshotKt.readable((LongValueNode) this.storage, this)).timestamp + ")@" + hashCode();
        }
    }

    public final long getLongValue() {
        return ((LongValueNode) SnapshotKt.readableUnchecked((LongValueNode) this.storage, this)).timestamp;
    }

    @Override
    public final void setFirstRecord(StateRecord firstStateRecord) {
        switch (this.kind) {
            case 0:
                this.storage = (FloatValueNode) firstStateRecord;
                return;
            default:
                this.storage = (LongValueNode) firstStateRecord;
                return;
        }
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        switch (this.kind) {
            case 0:
                return (FloatValueNode) this.storage;
            default:
                return (LongValueNode) this.storage;
        }
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        switch (this.kind) {
            case 0:
                // Returns the second record when the second and third hold equal values, and null
                // otherwise. Because the float case compares with !=, two NaN values never match.
                return ((FloatValueNode) stateRecord2).value != ((FloatValueNode) stateRecord3).value ? null : stateRecord2;
            default:
                return ((LongValueNode) stateRecord2).timestamp != ((LongValueNode) stateRecord3).timestamp ? null : stateRecord2;
        }
    }

    @Override
    public final SnapshotMutationPolicy getSource() {
        switch (this.kind) {
            case 0:
                // Both kinds return the same policy object.
                return TagConstants.TAG_13;
            default:
                return TagConstants.TAG_13;
        }
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                // Boxes the current value read through the unchecked readers.
                return Float.valueOf(this.getFloatValue());
            default:
                return Long.valueOf(this.getLongValue());
        }
    }

    public final float getFloatValue() {
        return ((FloatValueNode) SnapshotKt.readableUnchecked((FloatValueNode) this.storage, this)).value;
    }

    @Override
    public final void setValue(Object value) {
        switch (this.kind) {
            case 0:
                // Any Number is accepted and narrowed to the kind's type; e.g. 2.7 on a long state
                // stores 2. A value that is not a Number throws ClassCastException.
                this.setFloatValue(((Number) value).floatValue());
                return;
            default:
                this.setLongValue(((Number) value).longValue());
                return;
        }
    }
}
