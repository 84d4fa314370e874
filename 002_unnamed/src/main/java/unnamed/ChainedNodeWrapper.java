/*
 * Final TransitionNode subclass that hands its state holder and parent binder straight to the
 * superclass.
 */
package unnamed;

public final class ChainedNodeWrapper extends TransitionNode {

    public ChainedNodeWrapper(TransitionStateHolder viewportState, TransitionNode parentBinder) {
        super(viewportState, parentBinder);
    }
}
