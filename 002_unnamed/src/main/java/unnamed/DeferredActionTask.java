/*
 * Deferred action on a Node2, picked by the byte given at construction; invoke always returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

public final class DeferredActionTask implements Function0 {
    public final byte state;
    public final Node2 owner;

    public DeferredActionTask(Node2 node2, byte b) {
        this.state = b;
        this.owner = node2;
    }

    @Override
    public final Object invoke() {
        byte kind = state;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Node2 sbuf = owner;
        switch (kind) {
            // State 0 schedules the owner's start-to-end offset range; every other value releases
            // the owner's next node and does nothing when it is null.
            case 0:
                sbuf.schedule(sbuf.startOffset, sbuf.endOffset);
                return unit;
            default:
                Node2 node2 = sbuf.next;
                if (node2 != null) {
                    node2.release();
                    return unit;
                }
                return unit;
        }
    }
}
