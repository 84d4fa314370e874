/*
 * Linked node with an owner thread: the no-argument constructor stores the caller's thread; the
 * int constructor, used for SENTINEL, leaves it null.
 */
package unnamed;

public final class LockNode {
    public volatile LockNode next;
    public volatile Thread owner;

    public LockNode() {
        AtomicSupport.OWNER_UPDATER.setOwner(this, Thread.currentThread());
    }

    // creates a node without an owner thread
    public LockNode(
        final int dummy
    ) {
    }

    public static final LockNode SENTINEL =
        new LockNode(
            0
        );
}
