/*
 * Step action that sets a triangle on the layout context from its first three arguments. A single
 * shared instance is built with constructor values 3, 0 and 2.
 */
package unnamed;

public final class TriangleStage extends BaseStepAction {
    public static final TriangleStage TRIANGLES = new TriangleStage(3, 0, 2);

    @Override // unnamed.BaseStepAction
    public final void invoke2(ArgumentSource arguments, LayoutContext layoutContext, Bounds2 segmentList, ContentSink controlFlowSink, ListSource scheduledExecutorService) {
        // Only the arguments and the layout context are used; the other parameters are ignored.
        layoutContext.setTriangle(arguments.getArgument(0), arguments.getArgument(1), arguments.getArgument(2));
    }

    public TriangleStage(int i, int i11, int i12) {
        super(i, i11, i12);
    }
}
