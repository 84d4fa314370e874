/*
 * Unchecked exception type with no message or state of its own.
 */
package unnamed;

public final class UnsupportedModifierException extends RuntimeException {
}
