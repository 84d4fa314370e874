/*
 * Read-only map entry with a fixed key and value. Its prev and next fields are mutable so an owner
 * can chain nodes into a doubly linked list.
 */
package unnamed;

import java.util.Map;

public final class HashNode implements Map.Entry {
    public final Object key;
    public HashNode next;
    public HashNode prev;
    public final Object value;

    public HashNode(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HashNode) {
            HashNode hashNode = (HashNode) o;
            // Links are ignored, and both key and value must be non-null because equals and
            // hashCode call methods on them.
            if (this.key.equals(hashNode.key) && this.value.equals(hashNode.value)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Matches the hashCode formula that Map.Entry specifies, XOR of the key and value hashes.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object object) {
        // The value is final, so this method always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
