/*
 * SavedStateOwner that passes every lookup to delegate unchanged, so results and failures are
 * those of the wrapped Registry.
 */
package unnamed;

import java.util.Map;

public final class DelegatingRegistry implements SavedStateOwner {
    public final Registry delegate;
    public final ConditionalRemoveTask listener;

    public DelegatingRegistry(final Registry delegate, final ConditionalRemoveTask listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final boolean containsKey(final Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override
    public final SavedEntry getEntry(final String s, final EntryFactory factory) {
        return this.delegate.getEntry(s, factory);
    }

    @Override
    public final Object get(final String s) {
        return this.delegate.get(s);
    }

    @Override
    public final Map asMap() {
        // Returns whatever map the delegate gives, with no copy made here.
        return this.delegate.asMap();
    }
}
