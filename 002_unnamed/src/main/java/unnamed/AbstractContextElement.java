/*
 * A context element that acts as its own one-entry context: lookup and removal by key go through
 * ContextElementHelper, combining goes through ChannelFactory.combine, and fold hands this element
 * once to the operation.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {

    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public Context2 minusKey(ContextKey key) {
        return ContextElementHelper.minusElement(this, key);
    }

    @Override
    public Context2 plus(Context2 context) {
        return ChannelFactory.combine(this, context);
    }

    @Override
    public <R> R fold(R initial, SuspendFunction operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        return (E) ContextElementHelper.getElement(this, key);
    }

    /**
     * Returns the key of this element.
     */
    @Override
    public ContextKey getKey() {
        return key;
    }

}
