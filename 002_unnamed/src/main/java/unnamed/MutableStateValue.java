/*
 * Implements a snapshot-aware mutable state cell. Values live in a linked chain of ValueNode
 * records tagged with snapshot ids, and reads resolve the record visible in the current snapshot.
 * Writes are filtered through an equivalence policy, so setting an equivalent value does nothing.
 * The snapshot system reaches the chain through getHead and setHead, and resolves concurrent
 * changes through merge.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class MutableStateValue extends StateObject implements MutableState {
    public final PairMatcher2 policy;
    public ValueNode head;

    public MutableStateValue(Object value, PairMatcher2 policy) {
        this.policy = policy;
        Snapshot snapshot = Snapshots.currentSnapshot();
        ValueNode node = new ValueNode(snapshot.getId(), value);
        // Outside the global snapshot, a second record tagged with id 1 and holding the same value
        // is chained behind the record for the current snapshot id.
        if (!(snapshot instanceof GlobalSnapshot)) {
            node.next = new ValueNode(1L, value);
        }

        this.head = node;
    }

    public final Object getValue() {
        return ((ValueNode) Snapshots.readable(this.head, this)).payload;
    }

    public final String toString() {
        Object payload = ((ValueNode) Snapshots.readableRecord(this.head, this)).payload;
        int hash = this.hashCode();
        return "MutableState(value=" + payload + ")@" + hash;
    }

    public final PairMatcher2 getPolicy() {
        return this.policy;
    }

    public final void setValue(Object newValue) {
        ValueNode current = (ValueNode) Snapshots.readableRecord(this.head, this);
        // When the policy reports the old and new values as equivalent, both the write and its
        // notification are skipped.
        if (!this.policy.matches(current.payload, newValue)) {
            ValueNode headNode = this.head;
            Snapshot snapshot;
            // Obtaining a writable record and storing the value both happen under the shared lock.
            // The write notification is sent only after the lock is released.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ValueNode writableNode = (ValueNode) Snapshots.writable(headNode, this, snapshot, current);
                writableNode.payload = newValue;
            }

            Snapshots.notifyWrite(snapshot, (StateObject) this);
        }
    }

    public final StateRecord getHead() {
        int i = 386953345 + 1;
        return this.head;
    }

    public final StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        ValueNode previousNode = (ValueNode) previous;
        Object currentValue = ((ValueNode) current).payload;
        Object appliedValue = ((ValueNode) applied).payload;
        // Returns the current record when the policy treats the current and applied values as
        // equivalent, and null otherwise. The previous record is never consulted.
        return (StateRecord) (this.policy.matches(currentValue, appliedValue) ? current : null);
    }

    public final void setHead(StateRecord stateRecord) {
        this.head = (ValueNode) stateRecord;
    }
}
