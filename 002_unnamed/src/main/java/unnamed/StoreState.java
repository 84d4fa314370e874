/*
 * Ties a scope and a factory to a store and reports it active from the store's state holder.
 */
package unnamed;

public final class StoreState implements ActiveCheckable {
    public MeasureResult scope;
    public final StoreFactory factory;
    public final StoreHolder store;

    public StoreState(MeasureResult coroutineScope, StoreHolder store, StoreFactory factory) {
        this.scope = coroutineScope;
        this.store = store;
        this.factory = factory;
    }

    @Override // unnamed.ActiveCheckable
    public final boolean isActive() {
        // Reports active only while the store's state holder is empty.
        return this.store.getStateHolder().isEmpty();
    }
}
