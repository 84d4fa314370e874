/*
 * Adapts a two-argument function call into `ChannelFactory.dispatch`, passing the stored activity
 * and content together with the composer it receives.
 */
package unnamed;

public final class FunctionAdapter implements BinaryFunction {
    public final LifecycleActivity activity;
    public final ContentLambda content;
    public final short flags;

    public FunctionAdapter(LifecycleActivity activity, ContentLambda content, int flags) {
        this.activity = activity;
        this.content = content;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composerImpl = (ComposeContext) composer;
        // The stored flags get their lowest bit set and are then mixed by `EncoderBase.mixBits`
        // before dispatch. The call always returns the unit value.
        int packedFlags = EncoderBase.mixBits(this.flags | 1);
        ChannelFactory.dispatch(this.activity, this.content, composerImpl, packedFlags);
        return UnitValue.INSTANCE;
    }
}
