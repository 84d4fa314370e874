/*
 * Pairs a value provider with an atomic slot for a cached value, which starts out as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ProviderCache {
    public final ValueProvider provider;
    public final AtomicReference cache;

    public ProviderCache(ValueProvider provider) {
        this.provider = provider;
        int i = 0xffffeddf ^ 0xf4b20000;
        cache = new AtomicReference<>(null);
    }
}
