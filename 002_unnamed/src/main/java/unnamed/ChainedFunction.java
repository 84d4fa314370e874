/*
 * Async function whose behavior depends on id. With id 0 it may refresh a consent store after
 * certain error codes; with any other id it wraps a callback through a handler obtained from a
 * provider.
 */
package unnamed;

public final class ChainedFunction implements ResultFunction {
    public final byte id;
    public final Object target;
    public final Object argument;

    public ChainedFunction(Object target, Object argument, byte id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final ListenableFuture2 apply(Object obj) {
        switch (this.id) {
            case 0:
                ConsentStore2 consentStore = (ConsentStore2) this.target;
                CachedResult3 cachedResult3 = (CachedResult3) this.argument;
                // The refresh runs only when the code is one of the listed values and the cached
                // status is active. Either way, the same configChanges future is returned.
                int i = ((ExceptionWrapper) obj).code;
                if ((i == 29501 || i == 29537 || i == 29538 || i == 29539 || i == 29540 || i == 29541
                        || i == 29542 || i == 29543 || i == 29544 || i == 29547) && ((ConsentStatus2) cachedResult3.status).active) {
                    consentStore.refresh();
                }
                return SignalCache.configChanges;
            default:
                LeftPart leftPart = (LeftPart) this.target;
                ActionCallback actionCallback = (ActionCallback) this.argument;
                return ((ContextHolder2) leftPart.handlerProvider.get()).wrap(new ComponentPair(leftPart, actionCallback));
        }
    }

}
