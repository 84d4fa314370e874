/*
 * Singly linked node pairing a Runnable with the Executor that runs it; both are fixed at
 * construction, and only next can change.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackNode {
    public final Runnable runnable; public final Executor executor; public CallbackNode next;
    public CallbackNode(Runnable runnable, Executor executor) {
        this.runnable = runnable; this.executor = executor;
    }
    public CallbackNode() { // Used for the shared empty node.
        this.runnable = null; this.executor = null;
    }
    public static final CallbackNode EMPTY_NODE = new CallbackNode();
}
