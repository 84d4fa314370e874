/*
 * Holds an ActionView delegate and a mutable enabled flag, initially false.
 */
package unnamed;

public final class DelegatingWrapper implements Coordinates {
    public boolean enabled;
    public final ActionView delegate;

    public DelegatingWrapper(ActionView actionView) {
        this.delegate = actionView;
    }
}
