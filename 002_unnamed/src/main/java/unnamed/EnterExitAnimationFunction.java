/*
 * Builds the enter/exit modifier for one composable during composition and returns a modifier
 * chain rather than drawing anything. It creates a transition from the owner's frame sink and
 * remembers label-based callbacks so they survive recomposition. It then combines the enter/exit
 * animation with a shape modifier inside two nested replace groups, which are closed innermost
 * first.
 */
package unnamed;

public final class EnterExitAnimationFunction implements ActionHandler {
    public final OwnerState ownerState;
    public final TransitionSpec transitionSpec;
    public final ColorSpec colorSpec;
    public final LabelHolder label;
    public final ResultHolder shape;

    public EnterExitAnimationFunction(OwnerState ownerState, TransitionSpec transitionSpec, ColorSpec colorSpec, LabelHolder labelHolder, ResultHolder shapeHolder) {
        this.ownerState = ownerState;
        this.transitionSpec = transitionSpec;
        this.colorSpec = colorSpec;
        this.label = labelHolder;
        this.shape = shapeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is only null-checked through getClass; its value is not read in any
        // other way.
        Composable composable = (Composable) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        composer.startReplaceGroup(-233734437);
        FrameSinkProvider frameSinkProvider = this.ownerState.provider;
        TransitionNode frameSink = frameSinkProvider.getFrameSink();
        Table updateTransition = TransitionComposables.updateTransition(frameSinkProvider.getFrameSink(), this.transitionSpec, this.colorSpec, null, composer, 0, 8);
        LabelHolder labelHolder = this.label;
        boolean changed = composer.changed(labelHolder);
        Object rememberedLabel = composer.rememberedValue();
        CleanerSettings cleanerSettings = ComposerConstants.EMPTY;
        // The callback is rebuilt when the label has changed or when the slot still holds the
        // composer's empty marker on first composition; otherwise the remembered callback is
        // reused.
        if (changed || rememberedLabel == cleanerSettings) {
            rememberedLabel = new LabelCallback(labelHolder, (byte) 0);
            composer.updateRememberedValue(rememberedLabel);
        }
        Composable animateEnterExit = TransitionComposables.animateEnterExit(frameSink, updateTransition, (Function0) rememberedLabel, "enter/exit for " + labelHolder.text, composer, 64, 0);
        composer.startReplaceGroup(-1039646931);
        boolean changed2 = composer.changed(labelHolder);
        Object rememberedValue = composer.rememberedValue();
        if (changed2 || rememberedValue == cleanerSettings) {
            rememberedValue = new LabelCallback(labelHolder, (byte) 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 labelCallback = (Function0) rememberedValue;
        AppUtils appUtils = SharedInstances.defaultBba;
        WidgetHelper widgetHelper = SharedInstances.defaultInstance;
        Composable composable2 = NoOpModifier.INSTANCE;
        // The fallback wrapper is added only when the two shared instances are the same object.
        if (appUtils == widgetHelper) {
            composable2 = Preconditions5.withFallback(composable2, new ThunkWrapper(labelCallback, (byte) 4));
        }
        final Composable compose = composable2.compose(new ShapeModifier(this.shape, labelCallback));
        // The groups must be closed in the reverse of the order they were started, inner group
        // first, or the composer's group structure is left unbalanced.
        composer.endReplaceGroup(false);
        final Composable compose2 = animateEnterExit.compose(compose);
        composer.endReplaceGroup(false);
        return compose2;
    }
}
