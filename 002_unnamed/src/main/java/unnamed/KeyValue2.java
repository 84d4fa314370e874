/*
 * Immutable pair of two strings, set once at construction.
 */
package unnamed;

public final class KeyValue2 {
    public final String key;
    public final String value;

    public KeyValue2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
