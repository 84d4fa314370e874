/*
 * Immutable pairing of a BufferedLogHandler with a ShapeHolder, exposed as final fields.
 */
package unnamed;

public final class CallbackPair {

    public final BufferedLogHandler first;
    public final ShapeHolder second;

    public CallbackPair(BufferedLogHandler first, ShapeHolder second) {
        this.first = first;
        this.second = second;
    }
}
