/*
 * State holder whose ChainableFunction can be read, replaced or duplicated through copy.
 */
package unnamed;

public interface Stateful {
    Stateful copy();

    ChainableFunction getState();

    void setState(ChainableFunction chainableFunction);
}
