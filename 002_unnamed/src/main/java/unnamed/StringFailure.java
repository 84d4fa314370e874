/*
 * Failure subtype built from a message string, adding nothing else.
 */
package unnamed;

public final class StringFailure extends Failure {
    public StringFailure(String message) {
        super(message);
    }
}
