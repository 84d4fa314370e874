/*
 * Combines two sources into one object: getValue and setValue pass through to the Channel2, while
 * getType asks the CoroutineScope4, so each interface is served by its own delegate.
 */
package unnamed;

public final class DelegatingValue implements Channel2, CoroutineScope4 {
    public final Channel2 valueSource;
    public final CoroutineScope4 typeSource;

    public DelegatingValue(Channel2 channel, CoroutineScope4 type) {
        this.valueSource = channel;
        this.typeSource = type;
    }

    @Override
    public final Object getValue() {
        return this.valueSource.getValue();
    }

    @Override
    public final Context2 getType() {
        return this.typeSource.getType();
    }

    @Override
    public final void setValue(Object x0) {
        this.valueSource.setValue(x0);
    }
}
