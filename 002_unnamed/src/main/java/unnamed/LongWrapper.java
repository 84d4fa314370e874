/*
 * Holds one immutable long value as a ValueElement.
 */
package unnamed;

public final class LongWrapper implements ValueElement {
    public final long value;

    public LongWrapper(long j) {
        this.value = j;
    }
}
