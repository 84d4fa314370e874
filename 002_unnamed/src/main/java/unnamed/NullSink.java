/*
 * DefaultResponder implementation that adds no members or state of its own.
 */
package unnamed;

public final class NullSink implements DefaultResponder {
    public NullSink() {
    }
}
