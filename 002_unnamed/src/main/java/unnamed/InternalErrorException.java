/*
 * Checked exception with no members of its own, told apart from others only by its type.
 */
package unnamed;

public final class InternalErrorException extends Exception {
}
