/*
 * Adds nothing to EmptyLoadStateBase; it only provides a distinct concrete type.
 */
package unnamed;

public final class EmptyLoadState extends EmptyLoadStateBase {
}
