/*
 * Callback with one method, onFinished, that takes no arguments and returns nothing.
 */
package unnamed;

public interface FinishCallback2 {
    void onFinished();
}
