/*
 * Unchecked exception type that declares no fields, constructors or messages of its own.
 */
package unnamed;

public final class AbortException2 extends RuntimeException {
}
