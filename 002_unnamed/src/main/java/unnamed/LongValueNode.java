/*
 * ValueNode that also carries a timestamp. copyFrom takes only the timestamp from another node,
 * and copyWithValue keeps this timestamp alongside the new value.
 */
package unnamed;

public final class LongValueNode
        extends ValueNode {
    public long timestamp;

    public LongValueNode(final long value, final long timestamp) {
        super(value);
        this.timestamp = timestamp;
    }

    @Override
    public final void copyFrom(final ValueNode valueNode) {
        // The cast throws ClassCastException for any other ValueNode kind.
        this.timestamp = ((LongValueNode) valueNode).timestamp;
    }

    @Override
    public final ValueNode copyWithValue(final long value) {
        return new LongValueNode(value, this.timestamp);
    }
}
