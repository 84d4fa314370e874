/*
 * Versioned record carrying one payload. create makes a record for the given version that shares
 * the same payload reference, and assign copies the payload from another ValueNode.
 */
package unnamed;

public final class ValueNode extends VersionedRecord {
    public Object payload;

    public ValueNode(long j, Object obj) {
        super(j);
        this.payload = obj;
    }

    @Override
    public final void assign(VersionedRecord record) {
        // The cast requires the incoming record to be a ValueNode.
        this.payload = ((ValueNode) record).payload;
    }

    @Override
    public final VersionedRecord create(long j) {
        return new ValueNode(j, this.payload);
    }
}
