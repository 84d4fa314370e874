/*
 * Two-argument function that captures rendering arguments and replays them into
 * AlertBuilder.renderContent, using the first argument as the ComposerScope.
 */
package unnamed;

public final class ParameterizedLambda implements BinaryFunction {
    public final boolean enabled;
    public final ModifierChain modifier;
    public final boolean active;
    public final long color;
    public final float fraction;
    public final int flags;

    public ParameterizedLambda(boolean enabled, ModifierChain modifier, boolean active, long color, float fraction, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.active = active;
        this.color = color;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composer = (ComposerScope) obj;
        // Sets bit 1 of the captured flags and passes the result through Logger6.withChangedFlags
        // before it reaches renderContent; the second invoke argument is ignored.
        int i = Logger6.withChangedFlags(this.flags | 1);
        AlertBuilder.renderContent(this.enabled, this.modifier, this.active, this.color, this.fraction, composer, i);
        return KotlinUnit.INSTANCE;
    }
}
