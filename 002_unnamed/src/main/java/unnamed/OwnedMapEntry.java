package unnamed;

import java.util.Map;

/**
 * Запись отображения owner; setValue записывает значение и в само отображение.
 */
public final class OwnedMapEntry implements Map.Entry {

    public final HashMapBase owner;

    public final Object key;
    public Object value;


    public OwnedMapEntry(HashMapBase owner, Object k, Object v) {
        super();
        this.owner = owner;
        this.key = k;
        this.value = v;
    }

    /**
     * Compares the specified object with this entry for equality.
     * Returns true if the given object is also a map entry with an equal
     * key and an equal value.
     *
     * @param o object to be compared for equality with this map entry
     * @return true if the specified object is equal to this map entry
     * @see    #hashCode
     */
    @Override
    public final boolean equals(Object o) {
        // Accepts any Map.Entry, not only this class, as the Map.Entry contract requires.
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            // key and value must be non-null, because equals and hashCode call methods on both.
            if (key.equals(e.getKey()) &&
                    value.equals(e.getValue()))
                return true;
        }
        return false;
    }

    /**
     * Returns the key corresponding to this entry.
     *
     * @return the key corresponding to this entry
     */
    @Override
    public final Object getKey() {
        return key;
    }

    /**
     * Returns the value corresponding to this entry.
     *
     * @return the value corresponding to this entry
     */
    @Override
    public final Object getValue() {
        return value;
    }

    /**
     * Returns the hash code of the key XOR the hash code of the value.
     *
     * @return the hash code value for this map entry
     * @see    #equals
     */
    @Override
    public final int hashCode() {
        // Same formula as the Map.Entry contract, so equal entries from different maps hash alike.
        return key.hashCode() ^ value.hashCode();
    }

    /**
     * Replaces the value corresponding to this entry with the specified
     * value.  (Writes through to the map.)
     *
     * @param newValue new value to be stored in this entry
     * @return the previous value for the key in the map
     */
    @Override
    public final Object setValue(Object newValue) {
        // The map is updated first. If put throws, this entry keeps its old value.
        Object oldValue = owner.put(key, newValue);
        this.value = newValue;
        // Returns what the map held, which can differ from this entry's cached value if the map
        // changed since.
        return oldValue;
    }


    /**
     * Returns a String representation of this map entry: the key
     * followed by the equals character ("<tt>=</tt>") followed by the value.
     *
     * @return a String representation of this map entry
     */
    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
