/*
 * Single-method callback that receives a ValueHolder6 for each event.
 */
package unnamed;

public interface Listener {
    void onEvent(ValueHolder6 valueHolder6);
}
