/*
 * ValueHolder that exposes a fixed LongWrapper through delegate.
 */
package unnamed;

public final class LongWrapperHolder implements ValueHolder {
    public final LongWrapper delegate;

    public LongWrapperHolder(LongWrapper longWrapper) {
        this.delegate = longWrapper;
    }
}
