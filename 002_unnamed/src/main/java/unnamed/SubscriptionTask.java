/*
 * Adds nothing to FormatSpec; the constructor forwards the source and int unchanged.
 */
package unnamed;

public final class SubscriptionTask extends FormatSpec {
    public SubscriptionTask(FormatSource formatSource, int n) {
        super(formatSource, n);
    }
}
