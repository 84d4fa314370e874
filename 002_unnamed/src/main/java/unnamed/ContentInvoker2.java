/*
 * Captures the arguments of one ContentRenderer.render call so the composer can invoke it again
 * with the same state, flags, scale, duration and callback. invoke reads the second argument as a
 * Number, does not use its value, and returns the Kotlin unit singleton.
 */
package unnamed;

public final class ContentInvoker2
implements BinaryFunction {
    public final long duration;
    public final ContentState state;
    public final boolean enabled;
    public final boolean singleLine;
    public final float scale;
    public final ComposableLambda2 callback;

    public ContentInvoker2(ContentState contentState, boolean bl, boolean bl2, float f, long resource, ComposableLambda2 composableLambda2, int n) {
        this.state = contentState;
        this.enabled = bl;
        this.singleLine = bl2;
        this.scale = f;
        this.duration = resource;
        this.callback = composableLambda2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        Number n2 = (Number)object2;
        n2.intValue();
        int n3 = 196609;
        // The changed-flags argument for render comes from this fixed constant passed through
        // Logger6.updateChangedFlags, not from the incoming number.
        int n4 = Logger6.updateChangedFlags(n3);
        ContentState contentState = this.state;
        boolean bl = this.enabled;
        boolean bl2 = this.singleLine;
        float f = this.scale;
        long l = this.duration;
        ComposableLambda2 composableLambda2 = this.callback;
        ContentRenderer.render(contentState, bl, bl2, f, l, composableLambda2, composer, n4);
        return KotlinUnit.INSTANCE;
    }
}
