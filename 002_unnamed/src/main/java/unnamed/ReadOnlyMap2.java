/*
 * Read-only Map view over a ReadOnlyCollection2: lookups, size, equality, hashing and text all
 * forward to the delegate, while every mutating Map method, including the default ones, throws
 * UnsupportedOperationException. keySet, values and entrySet are built lazily on first call and
 * cached in public fields, so repeated calls return the same view objects; keys and entries share
 * the MapKeyEntrySet class, told apart by a byte mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ReadOnlyMap2<K, V> implements Map<K, V>, ChildCollection {

	private static final String UNSUPPORTED_OPERATION_MSG = "Operation is not supported for read-only collection";

	/**
	 * Stored as given in the constructor, so the map shows whatever the delegate holds at each
	 * call.
	 */
	public final ReadOnlyCollection2 delegate;

	public ReadOnlyMap2(final ReadOnlyCollection2 delegate) {
		this.delegate = delegate;
	}

	@Override public final boolean equals(final Object o) {
		if (this == o) return true;
		// Equality requires the exact same class, so a subclass instance or any other Map
		// implementation never equals this one even with the same entries.
		if (o == null || getClass() != o.getClass()) return false;
		final ReadOnlyMap2<?, ?> that = (ReadOnlyMap2<?, ?>) o;
		return delegate.equals(that.delegate);
	}

	@Override public final int hashCode() {
		// Consistent with equals because both depend only on the delegate.
		return delegate.hashCode();
	}

	@Override public final String toString() {
		int i = 458686464 + 1913885589;
		return delegate.toString();
	}

	@Override public final int size() {
		return delegate.size;
	}

	@Override public final boolean containsValue(Object o) {
		return delegate.containsValue(o);
	}

	@Override public final boolean containsKey(final Object key) {
		return delegate.containsKey(key);
	}

	@Override public final V get(final Object key) {
		// The cast is unchecked, so a stored value of another type fails only later, where the
		// caller uses it as V.
		return (V) delegate.get(key);
	}

	@Override public final boolean isEmpty() {
		return delegate.isEmpty();
	}

	@Override public V put(final K key, final V value) {
		// Each mutator throws with the same message, so contents cannot change through this map.
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public V remove(Object key) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public void putAll(Map<? extends K, ? extends V> m) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public void clear() {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	/**
	 * The default Map methods are overridden too, so they fail at once with this message instead
	 * of running their inherited implementations.
	 */
	@Override public final boolean replace(K key, V oldValue, V newValue) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V replace(K key, V value) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V putIfAbsent(K key, V value) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final boolean remove(Object key, Object value) {
		throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MSG);
	}

	@Override public final Set<K> keySet() {
		return getKeySetView();
	}

	@Override public final Collection<V> values() {
		return getValuesView();
	}

	@Override public final Set<Entry<K, V>> entrySet() {
		return getEntrySetView();
	}

	/**
	 * Each view field is null until its getter first runs.
	 */
	public MapKeyEntrySet keySetView;
	public MapValues valuesView;
	public MapKeyEntrySet entrySetView;

	public Set<K> getKeySetView() {
		if (keySetView != null) {
			return keySetView;
		} else {
			// Byte 1 here and byte 0 in getEntrySetView select the key and entry variants of the
			// same class over the same delegate.
			return keySetView = new MapKeyEntrySet(delegate, (byte) 1);
		}
	}

	public Set<Entry<K, V>> getEntrySetView() {
		if (entrySetView != null) {
			return entrySetView;
		} else {
			return entrySetView = new MapKeyEntrySet(delegate, (byte) 0);
		}
	}

	public Collection<V> getValuesView() {
		if (valuesView != null) {
			return valuesView;
		} else {
			return valuesView = new MapValues(delegate);
		}
	}
}
