/*
 * Callback interface with three steps, begin, update and finish2, that report the progress of a
 * state.
 */
package unnamed;

public interface StateCallbacks {
    void begin();

    void update();

    void finish2();
}
