/*
 * Adapts a ChainedNodeWrapper to the no-argument Producer interface, with tag deciding what invoke
 * returns. Tags 0, 2, 4 and 6 return the value of the wrapper's lazyValue, which must be a
 * LazyHolder or the cast fails. Tags 1, 3 and 5, and any other tag including negative ones, call
 * compute instead.
 */
package unnamed;

public final class NoArgSupplierAdapter implements Producer {
    public final byte tag;
    public final ChainedNodeWrapper source;

    public NoArgSupplierAdapter(ChainedNodeWrapper source, byte tag) {
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = -134217760 - -5;
        byte b = this.tag;
        NodeWrapperBase source = this.source;
        switch (b) {
            case 0:
                return ((LazyHolder) source.lazyValue).getValue();
            case 1:
                return source.compute();
            case 2:
                return ((LazyHolder) source.lazyValue).getValue();
            case 3:
                return source.compute();
            case 4:
                return ((LazyHolder) source.lazyValue).getValue();
            case 5:
                return source.compute();
            case 6:
                return ((LazyHolder) source.lazyValue).getValue();
            default:
                return source.compute();
        }
    }
}
