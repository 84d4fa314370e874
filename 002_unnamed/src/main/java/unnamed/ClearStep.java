/*
 * Shared step action whose only effect is resetting the given Bounds2; the constructor values go
 * straight to BaseStepAction.
 */
package unnamed;

public final class ClearStep extends BaseStepAction {
    public static final ClearStep INSTANCE = new ClearStep(0, 0, 3);

    @Override
    public void invoke2(ArgumentSource arg, LayoutContext layoutContext, Bounds2 bounds, ContentSink contentSink, ListSource listSource) {
        bounds.reset();
    }

    public ClearStep(int arg, int argCount, int stackPops) {
        super(arg, argCount, stackPops);
    }
}
