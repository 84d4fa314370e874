/*
 * Record holding a source with first and last indices; create starts a record for another id that
 * shares the same source with both indices at 0, and assign copies all three fields from another
 * SnapshotRecord while holding Outline2.lock.
 */
package unnamed;

public final class SnapshotRecord extends RecordBase {
    public int firstIndex;
    public int lastIndex;
    public RecordSource source;

    public SnapshotRecord(long j, RecordSource recordSource) {
        super(j);
        this.source = recordSource;
    }

    @Override // unnamed.RecordBase
    public final RecordBase create(long j) {
        return new SnapshotRecord(j, this.source);
    }

    @Override // unnamed.RecordBase
    public final void assign(RecordBase recordBase) {
        synchronized (Outline2.lock) {
            // Passing any other RecordBase subtype throws ClassCastException.
            SnapshotRecord snapshotRecord = (SnapshotRecord) recordBase;
            this.source = snapshotRecord.source;
            this.lastIndex = snapshotRecord.lastIndex;
            this.firstIndex = snapshotRecord.firstIndex;
        }
    }
}
