/*
 * Declares a single no-argument close method for implementers.
 */
package unnamed;

public interface ResourceCloser {
    void close();
}
