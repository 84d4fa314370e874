/*
 * Supplies a CancellableJob on demand through its single provide method.
 */
package unnamed;

public interface ResultProvider {
    CancellableJob provide();
}
