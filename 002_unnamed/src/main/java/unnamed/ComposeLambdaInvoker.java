/*
 * Captures the arguments of one SwitchContent call so it can run again later with a new composer.
 */
package unnamed;

public final class ComposeLambdaInvoker implements BinaryFunction {
    public final boolean enabled;

    public final ObjectFunction content;

    public final ComposableLambda2 startFn;

    public final SwitchScope scope;

    public final boolean reverse;

    public final ComposableLambda2 endFn;

    public final int changed;

    public ComposeLambdaInvoker(final boolean enabled, final ObjectFunction content, final ComposableLambda2 startFn, final SwitchScope scope, final boolean reverse, final ComposableLambda2 endFn, final int changed) {
        this.enabled = enabled;
        this.content = content;
        this.startFn = startFn;
        this.scope = scope;
        this.reverse = reverse;
        this.endFn = endFn;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final var composer = (ComposeContext) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on in changed before it passes through Logger6.updateChanged; the
        // Integer second argument is unboxed but its value is not used.
        final var updateChanged = Logger6.updateChanged(changed | 0x1);
        CommonUtils2.SwitchContent(enabled, content, startFn, scope, reverse, endFn, composer, updateChanged);
        // Always returns the unit singleton, whatever SwitchContent does.
        return KotlinUnit.INSTANCE;
    }
}
