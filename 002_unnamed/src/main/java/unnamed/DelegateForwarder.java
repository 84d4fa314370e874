/*
 * Relays delegate open and close notifications to the provider held by a ProviderCache; closing is
 * always passed on, but opening only when the cache currently holds a value.
 */
package unnamed;

public final class DelegateForwarder implements DelegateListener {
    public final ProviderCache delegate;

    public DelegateForwarder(ProviderCache providerCache) {
        this.delegate = providerCache;
    }

    @Override
    public final void notifyDelegateClosed() {
        this.delegate.provider.onDelegateClosed();
    }

    @Override
    public final void notifyDelegateOpened() {
        ProviderCache providerCache = this.delegate;
        GuardedCallback guardedCallback = providerCache.cache;
        if (guardedCallback.get() != null) {
            providerCache.provider.onDelegateOpened();
        }
    }
}
