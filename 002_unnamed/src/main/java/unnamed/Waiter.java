/*
 * Node with volatile thread and next fields; the no-arg constructor passes itself and the current
 * thread to setThread, while SENTINEL skips that.
 */
package unnamed;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter(int sz) {
        super();
    }

    public Waiter() {
        WebTrustProvider.helper.setThread(this, Thread.currentThread());
    }
}
