/*
 * Mutable map over a CacheBuilder: writes, removals and clearing go straight to the delegate,
 * while the entry, key and value views are built on first request and cached in fields, so later
 * calls return the same view object. The entry and key views share the CacheSetView type and
 * differ only in the mode byte.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class DelegatingMap extends MapWrapper implements MutableMapMarker {
    public CacheValues valuesView;
    public CacheSetView keySetView;
    public CacheSetView entrySetView;
    public final CacheBuilder delegate;

    public DelegatingMap(CacheBuilder delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final Object put(Object callback, Object feedback) {
        CacheBuilder delegate = this.delegate;
        return delegate.put(callback, feedback);
    }

    @Override
    public final void putAll(Map map) {
        // Each entry is copied through delegate.set rather than put, so no previous values are
        // gathered; an empty map makes no calls.
        for (Object entry : map.entrySet()) {
            Map.Entry stringEntry = (Map.Entry) entry;
            delegate.set(stringEntry.getKey(), stringEntry.getValue());
        }
    }

    @Override
    public final Object remove(Object callback) {
        return delegate.remove(callback);
    }

    @Override
    public final Set getEntries() {
        if (entrySetView == null) {
            entrySetView = new CacheSetView(delegate, (byte) 0);
        }
        return entrySetView;
    }

    @Override
    public final Collection getValues() {
        if (valuesView == null) {
            valuesView = new CacheValues(delegate);
        }
        return valuesView;
    }

    @Override
    public final Set getKeys() {
        if (keySetView == null) {
            keySetView = new CacheSetView(delegate, (byte) 1);
        }
        return keySetView;
    }
}
