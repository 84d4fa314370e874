/*
 * Pairs a value with the Channel3 it came from, as a ValueSource.
 */
package unnamed;

public final class SourcedValue implements ValueSource {
    public final Object value;
    public final Channel3 source;

    public SourcedValue(Object payload, Channel3 origin) {
        this.value = payload;
        this.source = origin;
    }
}
