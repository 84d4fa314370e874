/*
 * Stores an Observable for use as an Expression and adds no behavior of its own.
 */
package unnamed;

public final class DelegatingObserver implements Expression {
    public final Observable delegate;

    public DelegatingObserver(Observable delegate) {
        this.delegate = delegate;
    }
}
