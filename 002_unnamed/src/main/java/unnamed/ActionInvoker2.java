/*
 * Adapts two-argument invocation to one of two drawing calls on a WrapperHolder, chosen by kind,
 * passing along the source, content and changed flags captured at construction.
 */
package unnamed;

public final class ActionInvoker2 implements BinaryFunction {

    public final byte kind;

    public final WrapperHolder holder;

    public final SourceHolder source;

    public final ChainableFunction content;

    public final int changed;

    public ActionInvoker2(WrapperHolder wrapperHolder, SourceHolder sourceHolder, ChainableFunction chainableFunction, int i, byte b) {
        this.kind = b;
        this.holder = wrapperHolder;
        this.source = sourceHolder;
        this.content = chainableFunction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the icon label and every other kind draws the placeholder. The first
        // argument must be a Composer. The getClass call makes a null second argument throw, and a
        // non-Integer one fails the cast. OR-ing 1 into changed always sets the lowest flag bit
        // before updateChangedFlags sees it. Both branches return UnitValue.INSTANCE.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                this.holder.drawIconLabel(this.source, this.content, composer, ComposeFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                this.holder.drawPlaceholder(this.source, this.content, composer2, ComposeFlags.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
        }
    }
}
