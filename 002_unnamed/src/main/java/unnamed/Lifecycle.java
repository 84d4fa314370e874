/*
 * Declares the start, stop and release operations an implementing component must provide.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void stop();

    void release();
}
