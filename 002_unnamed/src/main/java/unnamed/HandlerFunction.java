/*
 * Applies one of two handlers of the CacheStatsSyncer to a Database argument with the stored
 * request. Kind 0 calls recordBuffer.handle and any other kind calls eventQueue.dispatch; the
 * invoke method returns that call's result.
 */
package unnamed;

public final class HandlerFunction implements UnaryFunction {
    public final byte kind;
    public final CacheStatsSyncer handlers;
    public final Request2 request;

    public HandlerFunction(CacheStatsSyncer handlers, Request2 request, byte kind) {
        this.kind = kind;
        this.handlers = handlers;
        this.request = request;
    }

    @Override
    public final Object invoke(Object param) {
        Database database = (Database) param;
        switch (kind) {
            case 0: {
                return handlers.recordBuffer.handle(database, request);
            } default: {
                return handlers.eventQueue.dispatch(database, request);
            }
        }
    }
}
