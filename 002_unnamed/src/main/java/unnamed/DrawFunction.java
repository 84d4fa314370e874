/*
 * Captures the arguments of one render call so the call can be replayed later. invoke casts its
 * first argument to a Composer, ignores the second, and passes every stored field to
 * DispatchOnTouch2.render before returning Unit. The color and factory fields are passed through
 * unchanged.
 */
package unnamed;

public final class DrawFunction implements SuspendFunction {
    public final Bounds2 bounds;
    public final boolean checked;
    public final boolean enabled;
    public final ComposableLambdaImpl content;

    public final SessionFactory startFactory;

    public final long containerColor;

    public final long disabledContentColor;

    public final long disabledContainerColor;

    public final long contentColor;

    /**
     * changedHigh is the second bit-flag word and reaches render without any change before
     * updateChangedFlags.
     */
    public final int changedHigh;

    public final int changed;
    public final SessionFactory endFactory;

    public DrawFunction(Bounds2 bounds, boolean checked, boolean enabled, ComposableLambdaImpl content, SessionFactory startFactory, SessionFactory endFactory, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, int changed, int changedHigh) {
        this.bounds = bounds;
        this.checked = checked;
        this.enabled = enabled;
        this.content = content;
        this.startFactory = startFactory;
        this.endFactory = endFactory;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low changed word is ORed with 1 before updateChangedFlags, and both flag words
        // follow the composer as the last two arguments.
        DispatchOnTouch2.render(this.bounds, this.checked, this.enabled, this.content, this.startFactory, this.endFactory, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, composer, EncoderBase.updateChangedFlags(this.changed | 1), EncoderBase.updateChangedFlags(this.changedHigh));
        return Unit.INSTANCE;
    }
}
