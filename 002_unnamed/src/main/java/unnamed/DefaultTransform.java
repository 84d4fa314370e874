/*
 * A shared step action whose work is only to validate the bounds against the start position.
 */
package unnamed;

public final class DefaultTransform extends BaseStepAction {
    /**
     * Single shared instance built with the arguments 0, 0 and 3.
     */
    public static final DefaultTransform INSTANCE = new DefaultTransform(0, 0, 3);

    @Override
    public final void invoke2(ArgumentSource argumentSource, LayoutContext layoutContext, Bounds2 boundsConstraints, ContentSink startPosition, ListSource placementVelocity) {
        // The argument source, layout context and placement velocity are ignored.
        Preconditions6.validate(boundsConstraints, startPosition);
    }

    public DefaultTransform(int first, int second, int third) {
        super(first, second, third);
    }
}
