/*
 * Declares one method, destroy, taking no arguments and returning nothing.
 */
package unnamed;

public interface Disposable {
    void destroy();
}
