/*
 * Updates a RangeStateOwner's state when invoked: clears active, writes the stored time range,
 * then hands the state to the store scope's callback.
 */
package unnamed;

public final class StateUpdateAction implements Producer {
    public final RangeStateOwner target;
    public final long startTime;
    public final long endTime;
    public final StoreState store;

    public StateUpdateAction(RangeStateOwner target, long startTime, long endTime, StoreState store) {
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        RangeStateOwner holder = this.target;
        holder.getState().active = false;
        holder.getState().startTime = this.startTime;
        holder.getState().endTime = this.endTime;

        // The callback is read at invoke time and may be absent; then only the state changes.
        Function1 callback = this.store.scope.getCallback();
        if (callback != null) {
            callback.invoke(holder.getState());
        }

        return Unit.INSTANCE;
    }
}
