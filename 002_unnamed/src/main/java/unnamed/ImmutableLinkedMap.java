/*
 * LinkedHashMap that rejects changes once mutable is false and refuses null keys and values.
 * equals and hashCode compare byte[] values by content instead of identity. Every mutator calls
 * checkMutable first, and EMPTY is a shared frozen instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Linked map that can be made immutable and compares byte[] values by content.
 */
public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
	/**
	 * Shared empty instance; mutable is cleared right after creation, so any clear, put, putAll or
	 * remove on it goes to OperationGuard.reject.
	 */
	public static final ImmutableLinkedMap EMPTY;
	static {
		EMPTY = new ImmutableLinkedMap();
		EMPTY.mutable = false;
	}

	/**
	 * Starts true in both constructors; the shown code sets it to false only for EMPTY.
	 */
	public boolean mutable;

	public ImmutableLinkedMap() {
		mutable = true;
	}

	public ImmutableLinkedMap(Map<K, V> map) {
		super(map);
		mutable = true;
	}

	@Override
	public void clear() {
		checkMutable();
		super.clear();
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		Set<Map.Entry<K, V>> entrySet;

		// An empty map returns Collections.emptySet() instead of the live set, so it cannot be
		// changed through that view.
		if (isEmpty()) {
			entrySet = Collections.emptySet();
		} else {
			entrySet = super.entrySet();
		}

		return entrySet;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object o) {
		if (o instanceof Map) {
			Map<K, V> m = (Map<K, V>) o;
			if (this == m) {
				return true;
			}
			if (size() != m.size()) {
				return false;
			}

			for (Map.Entry<K, V> entry : entrySet()) {
				if (!m.containsKey(entry.getKey())) {
					return false;
				}
				V val1 = entry.getValue();
				V val2 = m.get(entry.getKey());
				// byte[] values are compared with Arrays.equals; for example, two different arrays
				// {1,2} are equal here, though their equals is identity.
				if (val1 instanceof byte[] && val2 instanceof byte[]) {
					if (!Arrays.equals((byte[]) val1, (byte[]) val2)) {
						return false;
					}
				} else if (!val1.equals(val2)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 0;
		// Sums key-hash XOR value-hash per entry, so the result does not depend on iteration
		// order; an empty map gives 0.
		for (final Map.Entry<K, V> entry : entrySet()) {
			int keyHashCode = hashCodeOf(entry.getKey());
			int valueHashCode = hashCodeOf(entry.getValue());
			h += (keyHashCode ^ valueHashCode);
		}
		return h;
	}
	/**
	 * Hashes a byte[] by content through ByteHasher and turns a result of 0 into 1. A LazyValue
	 * goes to OperationGuard.reject and gives 0; anything else uses its own hashCode.
	 */
	public static int hashCodeOf(Object o) {
		if (o instanceof byte[]) {
			byte[] data = (byte[])o;
			int i = ByteHasher.hash(data.length, data, 0, data.length);
			return i == 0 ? 1 : i;
		} else if (o instanceof LazyValue) {
			OperationGuard.reject();
			return 0;
		} else {
			return o.hashCode();
		}
	}

	@Override
	public V put(K key, V value) {
		checkMutable();
		// Each getClass call throws NullPointerException on a null key or value before anything is
		// stored.
		key.getClass();
		value.getClass();
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		checkMutable();
		// Checks every key and value before super.putAll, so a null anywhere leaves the map
		// unchanged.
		for (final K key : m.keySet()) {
			key.getClass();
			m.get(key).getClass();
		}
		super.putAll(m);
	}

	@Override
	public V remove(Object k) {
		checkMutable();
		return super.remove(k);
	}

	/**
	 * Returns at once while mutable; otherwise it hands off to OperationGuard.reject.
	 */
	public void checkMutable() {
		if (mutable) {
			int i = 151 - 476839936;
			return;
		}
		OperationGuard.reject();
	}
}
