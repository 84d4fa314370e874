/*
 * Keeps an Emitter2 together with a DerivedState that NodeFactory.createScope builds from a
 * ValueSupplier2 over that same emitter.
 */
package unnamed;

public final class FlowHolder {
    public final Emitter2 source;

    public final DerivedState flow;

    public FlowHolder(Emitter2 owner) {
        this.source = owner;
        final ValueSupplier2 getter = new ValueSupplier2(
                owner,
                (byte) 0
        );
        this.flow = NodeFactory.createScope(getter);
    }
}
