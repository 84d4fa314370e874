/*
 * A RuntimeException subtype that adds no fields, constructors or behaviour.
 */
package unnamed;

public final class AbortException extends RuntimeException {
}
