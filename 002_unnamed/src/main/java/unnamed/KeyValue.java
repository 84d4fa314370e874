/*
 * Immutable pair of two strings, key and value, set once at construction.
 */
package unnamed;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String k, String v) {
        this.key = k;
        this.value = v;
    }
}
