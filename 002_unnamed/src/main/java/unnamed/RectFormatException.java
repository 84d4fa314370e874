/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class RectFormatException extends Exception {
    public RectFormatException(String message) {
        super(message);
    }
}
