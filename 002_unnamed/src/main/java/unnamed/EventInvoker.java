/*
 * Two-argument callback that draws target through delegate.Content, using the first argument as
 * the UiComposer.
 */
package unnamed;

public final class EventInvoker implements BinaryFunction {
    public final byte variant;
    public final TextInputSessionManager delegate;
    public final ContentBlock target;

    public EventInvoker(TextInputSessionManager delegate, ContentBlock target, int mask, byte variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.target = target;
    }

    /**
     * Every variant takes the same path: the second argument is not read, the changed-flags value
     * passed on is ChangedFlags.codeFor(7), and the result is KotlinUnit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte variant = this.variant;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ContentBlock target = this.target;
        TextInputSessionManager delegate = this.delegate;
        UiComposer uiComposer = (UiComposer) composer;
        switch (variant) {
            case 0:
                delegate.Content(target, uiComposer, ChangedFlags.codeFor(7));
                return unit;
            default:
                delegate.Content(target, uiComposer, ChangedFlags.codeFor(7));
                return unit;
        }
    }
}
