/*
 * Packs the arguments of one of two composable calls so they can be run again later with a fresh
 * Composer. The constructor used sets kind, and invoke casts the shared untyped fields back to the
 * types that constructor stored before forwarding to ScreenComposer.compose or
 * CardComposer.compose. Both paths return KotlinUnit.INSTANCE.
 */
package unnamed;

public final class SwitchLambda2 implements BinaryFunction {

    public SwitchLambda2(ComposableLambda2 composableLambda, Function0 pipelineCreator, Composable pipelineProcessor, ComposableLambda2 renderer, boolean shouldFlatten, ClickHandler clickHandler, Bounds bounds, int flags) {
        action = pipelineCreator;
        primary = composableLambda;
        this.composable = pipelineProcessor;
        secondary = renderer;
        flag = shouldFlatten;
        this.bounds = bounds;
        extra = clickHandler;
        bits = flags;
        // kind 0 selects the first switch branch, whose casts of primary, secondary and extra must
        // match exactly what this constructor assigns to them.
        kind = 0;
    }

    public SwitchLambda2(ResourceLoader loader, Composable event, String text, ObjectFunction action, boolean hasBorder, Bounds bounds, ObjectFunction extra, int flags) {
        primary = loader;
        this.composable = event;
        secondary = text;
        this.action = action;
        flag = hasBorder;
        this.bounds = bounds;
        this.extra = extra;
        bits = flags;
        kind = 1;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer. changedArg is never read; the stored bits are used
        // instead.
        return switch (kind) {
            case 0 -> {
                ComposableLambda2 composableLambda = (ComposableLambda2) primary;
                Function0 pipelineCreator = (Function0) action;
                ComposableLambda2 renderer = (ComposableLambda2) secondary;
                ClickHandler clickHandler = (ClickHandler) extra;
                // Bit 0 is ORed into the stored flags on every call, so the value given to
                // updateChangedFlags is always odd; stored flags of 6 become 7.
                ScreenComposer.compose(composableLambda, pipelineCreator, composable, renderer, flag, clickHandler, bounds,
                        (Composer) composerArg, Logger6.updateChangedFlags((bits) | 1));
                yield KotlinUnit.INSTANCE;
            }
            // Every kind other than 0 lands here. Only the second constructor sets 1, and it
            // stores a ResourceLoader and a String, which this branch casts back.
            default -> {
                ResourceLoader loader = (ResourceLoader) primary;
                String text = (String) secondary;
                ObjectFunction actionFn = (ObjectFunction) action;
                ObjectFunction extraFn = (ObjectFunction) extra;
                CardComposer.compose(loader, composable, text, actionFn,
                        flag, bounds, extraFn, (Composer) composerArg, Logger6.updateChangedFlags(bits | 1));
                yield KotlinUnit.INSTANCE;
            }
        };
    }

    public final int bits;

    public final Object primary, secondary, extra;

    public final Bounds bounds;

    public final Action action;

    public final Composable composable;

    public final boolean flag;

    public final byte kind;
}
