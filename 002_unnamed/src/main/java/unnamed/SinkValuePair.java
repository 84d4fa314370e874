/*
 * Immutable pair that binds an ErrorSink to an arbitrary value, both set once.
 */
package unnamed;

public final class SinkValuePair {
    public final ErrorSink first;
    public final Object second;

    public SinkValuePair(final ErrorSink first, final Object second) {
        this.first = first;
        this.second = second;
    }
}
