/*
 * Holds one ValueSource in a final field that only the constructor sets.
 */
package unnamed;

public final class ValueSourceHolder {
    public final ValueSource source;

    public ValueSourceHolder(ValueSource value) {
        this.source = value;
    }
}
