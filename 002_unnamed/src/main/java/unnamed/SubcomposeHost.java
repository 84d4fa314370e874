/*
 * Holds an owner, a mutable SubcompositionState and three SlotPools tagged 0, 1 and 2, each
 * created with a back-reference to this host.
 */
package unnamed;

public final class SubcomposeHost {
    public final ChangeListener owner;
    public SubcompositionState state;
    public final SlotPool activeSlots;
    public final SlotPool reusableSlots;
    public final SlotPool prefetchSlots;

    public SubcomposeHost(ChangeListener layoutCoordinateMapper) {
        this.owner = layoutCoordinateMapper;
        this.activeSlots = new SlotPool(this, (byte) 0);
        this.reusableSlots = new SlotPool(this, (byte) 1);
        this.prefetchSlots = new SlotPool(this, (byte) 2);
    }

    public final SubcompositionState requireState() {
        SubcompositionState subcomposeLayoutState = this.state;
        // state stays null until something assigns it. Until then requireState calls
        // throwIllegalArgument, and it returns null only if that call returns.
        if (subcomposeLayoutState == null) {
            SwitchDispatcher.throwIllegalArgument("SubcomposeLayoutState is not attached to SubcomposeLayout");
            return null;
        }
        return subcomposeLayoutState;
    }
}
