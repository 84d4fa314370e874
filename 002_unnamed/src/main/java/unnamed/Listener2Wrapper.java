/*
 * Keeps a Listener2 in an object whose self() hands back the wrapper itself, never the wrapped
 * listener.
 */
package unnamed;

/**
 * Holds a {@link Listener2} and returns itself from {@link SelfReference#self()}.
 */
public final class Listener2Wrapper implements SelfReference {

    public final Listener2 wrapped;

    public Listener2Wrapper(Listener2 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object self() {
        return this;
    }
}
