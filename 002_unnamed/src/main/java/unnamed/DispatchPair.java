/*
 * Immutable pair of a dispatcher and an intent bridge. The constructor takes the bridge first.
 */
package unnamed;

public final class DispatchPair {
    public final Dispatcher3 dispatcher;
    public final IntentBridge repository;

    public DispatchPair(IntentBridge repository, Dispatcher3 dispatcher) {
        this.dispatcher = dispatcher;
        this.repository = repository;
    }
}
