/*
 * Declares one no-argument close method for implementers to run.
 */
package unnamed;

public interface Closer {
    void close();
}
