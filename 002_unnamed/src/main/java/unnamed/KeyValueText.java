/*
 * Pairs a key with a text value. toString returns only the value, so the key never appears in
 * string output.
 */
package unnamed;

public final class KeyValueText extends TextHolderBase {
    public final String key;
    public final String value;

    public KeyValueText(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String toString() {
        return this.value;
    }
}
