/*
 * Step action whose invoke reads four arguments, attaches one state holder to the layout state,
 * and then always throws.
 */
package unnamed;

public final class MovableContentNode extends BaseStepAction {
    /**
     * Shared instance built with 0, 4 and 1, passed unchanged to BaseStepAction.
     */
    public static final MovableContentNode INSTANCE = new MovableContentNode(0, 4, 1);

    public MovableContentNode(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void invoke(ArgumentSource arguments, LayoutContext applier, Bounds2 slots, ContentSink rememberManager, ListSource changeList) {
        StateHolder stateHolder = (StateHolder) arguments.getArgument(2);
        StateHolder stateHolder2 = (StateHolder) arguments.getArgument(3);
        LayoutState layoutState = (LayoutState) arguments.getArgument(1);
        NodeRef nodeRef = (NodeRef) arguments.getArgument(0);
        // attach runs before the throw, so its effect stays even though invoke never returns
        // normally.
        layoutState.attach(stateHolder);
        throw AnchorTypeUtil.fail("Could not resolve state for movable content");
    }
}
