/*
 * Captures every argument of one ComposerView.EditText call so it can be replayed later with a
 * fresh Composer. invoke only checks that its Integer argument is non-null, sets the low bit of
 * the changed flags, passes both flag words through Logger6.sanitize, and returns the Kotlin unit.
 */
package unnamed;

public final class ComposeInvoker implements BinaryFunction {
    public final CharSequence $achievedText;
    public final InsideAlignmentSpec $alignment;
    public final boolean $assistant;
    public final int $changed;
    public final ColorState $colors;
    public final Bounds $content;
    public final Registrar $handle;
    public final ComposableLambda2 $icon;
    public final ComposableLambda2 $middle;
    public final boolean $multiDex;
    public final BinaryFunction $next;
    public final int $view;
    public final ComposableLambda2 $visible;

    /**
     * Parameters are kept in the order EditText takes them, with the Composer placed before the
     * two int flags at call time.
     */
    public ComposeInvoker(CharSequence charSequence, BinaryFunction binaryFunction, InsideAlignmentSpec insideAlignmentSpec, ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, boolean z, boolean z2, ColorState colorState, Bounds bounds, Registrar registrar, ComposableLambda2 composableLambda23, int i, int i2) {
        this.$achievedText = charSequence;
        this.$next = binaryFunction;
        this.$alignment = insideAlignmentSpec;
        this.$icon = composableLambda2;
        this.$middle = composableLambda22;
        this.$assistant = z;
        this.$multiDex = z2;
        this.$colors = colorState;
        this.$content = bounds;
        this.$handle = registrar;
        this.$visible = composableLambda23;
        this.$changed = i;
        this.$view = i2;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the changed flags, so 6 becomes 7 and 7 stays 7; the replayed call always
        // sees that bit set.
        int i = this.$changed | 1;
        ComposerView.EditText(this.$achievedText, this.$next, this.$alignment, this.$icon, this.$middle, this.$assistant, this.$multiDex, this.$colors, this.$content, this.$handle, this.$visible, composer, Logger6.sanitize(i), Logger6.sanitize(this.$view));
        return KotlinUnit.INSTANCE;
    }
}
