/*
 * Snapshot-aware mutable int state. It keeps a chain of IntRecord versions, reads the version
 * visible in the current snapshot, and writes a new value under the shared snapshot lock.
 * Concurrent changes merge only when both sides hold the same value.
 */
package unnamed;

public abstract class MutableIntStateHolder extends StateObjectBase implements IntValueState, ValueSource2, ResultCallback5 {
    public IntRecord firstRecord;

    public MutableIntStateHolder(int i) {
        Snapshot snapshot = SnapshotHelper.currentSnapshot();
        IntRecord record = new IntRecord(i, snapshot.getId());
        // When created inside a non-global snapshot, a second record tagged with id 1 is chained
        // on, so readers outside that snapshot still find a record.
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new IntRecord(i, 1L);
        }
        this.firstRecord = record;
    }

    @Override
    public final Object getValue() {
        return getIntValue();
    }

    @Override
    public final String toString() {
        // Reads through readable rather than the readRecord call getIntValue uses.
        return StringFormatter.format(((IntRecord) SnapshotHelper.readable(this.firstRecord, this)).value, hashCode(), "MutableIntState(value=", ")@");
    }

    public final void setIntValue(int i) {
        Snapshot snapshot;
        IntRecord record = (IntRecord) SnapshotHelper.readable(this.firstRecord, this);
        // An equal value returns early, so there is no locking, record write or change
        // notification.
        if (record.value != i) {
            IntRecord firstStateRecord = this.firstRecord;
            synchronized (SnapshotHelper.lock) {
                snapshot = SnapshotHelper.currentSnapshot();
                ((IntRecord) SnapshotHelper.compareAndSetRecord(firstStateRecord, this, snapshot, record)).value = i;
            }
            // Change notification runs after the lock is released.
            SnapshotHelper.notifyChanged(snapshot, this);
        }
    }

    @Override
    public final SnapshotPolicy getPolicy() {
        return ConsentState.Kind13;
    }

    @Override
    public final void onResult(Object obj) {
        // Truncates any Number to int; for example, 3.9 becomes 3.
        setIntValue(((Number) obj).intValue());
    }

    @Override
    public final StateRecord getFirstRecord() {
        return this.firstRecord;
    }

    public final int getIntValue() {
        return ((IntRecord) SnapshotHelper.readRecord(this.firstRecord, this)).value;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        IntRecord intRecord = (IntRecord) stateRecord2;
        IntRecord intRecord2 = (IntRecord) stateRecord3;
        // When the current and applied records hold the same int, the current record is returned
        // as the merge; otherwise null is returned.
        if (intRecord.value == intRecord2.value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final void setFirstRecord(StateRecord stateRecord) {
        this.firstRecord = (IntRecord) stateRecord;
    }
}
