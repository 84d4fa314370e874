/*
 * Wraps a single Emitter2 fixed at construction.
 */
package unnamed;

public final class ValueHolder7 {
    public final Emitter2 delegate;

    public ValueHolder7(Emitter2 emitter2) {
        this.delegate = emitter2;
    }
}
