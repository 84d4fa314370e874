/*
 * A Shape whose create ignores size, layout direction and density. It always wraps the stored
 * PathWrapper in a new StateFlowProvider.
 */
package unnamed;

public final class TransitionSpecFactory implements Shape {
    public final PathWrapper source;

    public TransitionSpecFactory(PathWrapper source) {
        this.source = source;
    }

    @Override
    public final Outline2 create(long size, AppStorage layoutDirection, DensityScope density) {
        return new StateFlowProvider(this.source);
    }
}
