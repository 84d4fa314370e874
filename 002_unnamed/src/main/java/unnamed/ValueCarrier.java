/*
 * Node that also serves as a ValueFunction whose apply ignores both arguments and returns the node
 * itself.
 */
package unnamed;

public final class ValueCarrier extends Node implements ValueFunction {

    public PayloadHolder payload;

    @Override
    public final Object apply(Density density, Object obj) {
       return this;
    }
}
