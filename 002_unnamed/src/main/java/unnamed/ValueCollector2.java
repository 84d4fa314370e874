/*
 * Touch callbacks extended with a method that takes a StateListener.
 */
package unnamed;

public interface ValueCollector2 extends TouchCallbacks {

    void collect(StateListener listener);

}
