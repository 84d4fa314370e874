/*
 * Wait-queue node linked through next. EMPTY has no owner, while the no-argument constructor
 * records the creating thread through lazySetOwner.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode EMPTY = new WaiterNode(0);
    public volatile Thread owner;
    public volatile WaiterNode next;

    public WaiterNode() {
        Thread currentThread = Thread.currentThread();
        WaiterSupport.startTime.lazySetOwner(this, currentThread);
    }

    // Creates a node without an owner thread.
    public WaiterNode(int i) {
    }
}
