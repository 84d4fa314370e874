/*
 * Captures every argument of one ContentRenderer.render call so that the call can be replayed
 * later as a two-argument function. invoke receives the Composer and an Integer. It forwards the
 * thirteen stored values unchanged, in constructor order, and derives the two trailing flag
 * arguments from flags and extraFlags. It always returns KotlinUnit, so callers get no result from
 * the render.
 */
package unnamed;

public final class ContentInvoker implements BinaryFunction {
    public final Composable owner;
    public final ComposableLambda2 snapshot;
    public final AppInfoSet firstValue;
    public final AppInfoSet secondValue;
    public final Clock thirdValue;
    public final ComposableLambda2 fourthValue;
    public final ComposableLambda2 fifthValue;
    public final float scale;
    public final Edges config;
    public final RenderCallbacks callbacks;
    public final SixLongTuple options;
    public final int flags;
    public final int extraFlags;

    public ContentInvoker(Composable owner, ComposableLambda2 snapshot, AppInfoSet firstValue, AppInfoSet secondValue, Clock thirdValue, ComposableLambda2 fourthValue, ComposableLambda2 fifthValue, float scale, Edges config, RenderCallbacks callbacks, SixLongTuple options, int flags, int extraFlags) {
        this.owner = owner;
        this.snapshot = snapshot;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.scale = scale;
        this.config = config;
        this.callbacks = callbacks;
        this.options = options;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of flags is forced on before normalizing, and extraFlags is normalized as
        // it is. For example, flags 6 is passed as normalize(7).
        ContentRenderer.render(this.owner, this.snapshot, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.scale, this.config, this.callbacks, this.options, composer, Logger6.normalize(this.flags | 1), Logger6.normalize(this.extraFlags));
        return KotlinUnit.INSTANCE;
    }
}
