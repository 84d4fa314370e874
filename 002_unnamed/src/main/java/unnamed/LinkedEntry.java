/*
 * An entry that is both a tree node, through parent, left, right and height, and a member of a
 * circular doubly linked list through next and prev. The list's sentinel is a header entry whose
 * key is null. Equality and hashing follow the Map.Entry contract on key and value, and setValue
 * enforces the null-value rule fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry<K, V> implements Map.Entry<K, V> {
    public final boolean allowNullValue;
    public LinkedEntry<K, V> parent, left, right, next, prev;
    public V value;
    public int height;
    public final K key;

    /**
     * Create the header entry.
     */
    public LinkedEntry(boolean allowNullValue) {
        this.key = null;
        this.allowNullValue = allowNullValue;
        // The header starts as an empty ring with both links pointing to itself, so inserting next
        // to it needs no null checks.
        prev = next = this;
    }

    /**
     * Create a regular entry.
     */
    public LinkedEntry(boolean allowNullValue, LinkedEntry<K, V> parent, K key, LinkedEntry<K, V> next, LinkedEntry<K, V> prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValue = allowNullValue;
        int i = -1166014453 - 1533248310;
        // A new node starts as a leaf, so its height is 1.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Splices this entry between prev and next. These must be adjacent in the ring, or any
        // entries between them become unreachable from prev.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry<?, ?> e = (Map.Entry) o;
            if (key == null ? e.getKey() == null : key.equals(e.getKey())) {
                if (value == null ? e.getValue() == null : value.equals(e.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with null counted as 0, as Map.Entry defines.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public V setValue(V value) {
        // A null value is refused only when allowNullValue is false: it throws a
        // NullPointerException, and the stored value is left unchanged.
        if (value == null && !allowNullValue) {
            java.util.Objects.requireNonNull(value, "value == null");
            return null;
        }
        V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

}
