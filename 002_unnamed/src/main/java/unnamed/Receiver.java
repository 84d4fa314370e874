/*
 * Callback that accepts one value of any type.
 */
package unnamed;

public interface Receiver {

    void receive(Object value);

}
