/*
 * Base for the persistent hash map builder that exposes it through java.util.Map views. keySet,
 * values and entrySet each return a new view object over this builder, and size reads a field of
 * the builder. Every method casts this to PersistentHashMapBuilder, so a subclass that is not one
 * gets a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntries;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderKeys;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValues;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class PersistentHashMapBuilderBase<K, V> extends AbstractMap<K, V> implements Map<K, V>, MutableMapMarker {
    @Override // java.util.AbstractMap, java.util.Map
    public final Set<K> keySet() {
        return new PersistentHashMapBuilderKeys((PersistentHashMapBuilder) this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<V> values() {
        return new PersistentHashMapBuilderValues((PersistentHashMapBuilder) this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return new PersistentHashMapBuilderEntries((PersistentHashMapBuilder) this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        // No counting happens here: the size is whatever value the builder keeps in this field.
        return ((PersistentHashMapBuilder) this).蘺;
    }
}
