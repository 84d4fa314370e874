/*
 * Subclass of oo0 that only passes a qo0 to its constructor.
 */
package unnamed;

public final class WrappedCallback extends oo0 {
    public WrappedCallback(qo0 source) {
        super(source);
    }
}
