/*
 * Subclass of BaseState that only forwards its state holder to the superclass.
 */
package unnamed;

public final class HostState
        extends BaseState {
    public HostState(final StateHolder stateHolder) {
        super(stateHolder);
    }
}
