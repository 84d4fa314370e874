package unnamed;

/**
 * Listener holding the ProxyTarget given at construction. The reference never changes.
 */
public final class DelegatingProxy implements Listener {
    public final ProxyTarget delegate;

    public DelegatingProxy(ProxyTarget target) {
        this.delegate = target;
    }
}
