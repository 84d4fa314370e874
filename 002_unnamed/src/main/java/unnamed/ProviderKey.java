package unnamed;

import org.chromium.net.CronetProvider;

/**
 * Engine candidate entry; equality and hashCode both forward to the
 * provider field.
 */
public final class ProviderKey {
    public CronetProvider provider;
    public ProviderConfig config;
    public int priority;

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProviderKey
                && this.provider.equals(((ProviderKey) other).provider);
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }
}
