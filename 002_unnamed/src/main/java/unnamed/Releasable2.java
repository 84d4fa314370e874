/*
 * Declares a single release callback with no arguments or result.
 */
package unnamed;

public interface Releasable2 {
    void release();
}
