/*
 * Declares one no-argument completion callback.
 */
package unnamed;

public interface Callback2 {
    void onComplete2();
}
