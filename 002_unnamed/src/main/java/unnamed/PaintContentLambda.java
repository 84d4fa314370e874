/*
 * Composable restart lambda that captures every argument of a paint call. When the composer
 * invokes it, it calls WorkTagger.paint again with those same captured values, the supplied
 * composer, and recomputed flag words. The second invoke argument is not read, and the result is
 * always Unit.
 */
package unnamed;

public final class PaintContentLambda implements SuspendFunction2 {
    public final Bounds2 bounds;
    public final DispatcherHolder dispatcherHolder;
    public final CornerRadii cornerRadii;
    public final Painter painter;
    public final boolean enabled;
    public final OverscrollState overscrollState;
    public final Brush brush;
    public final FrameConsumer frameConsumer;
    public final Decoration decoration;
    public final Function1 callback;
    public final int changedFlags;
    public final int defaultFlags;

    public PaintContentLambda(Bounds2 bounds2, DispatcherHolder dispatcherHolder, CornerRadii cornerRadii, Painter painter, boolean z, OverscrollState overscrollState, Brush brush, FrameConsumer frameConsumer, Decoration decoration, Function1 function1, int i, int i2) {
        this.bounds = bounds2;
        this.dispatcherHolder = dispatcherHolder;
        this.cornerRadii = cornerRadii;
        this.painter = painter;
        this.enabled = z;
        this.overscrollState = overscrollState;
        this.brush = brush;
        this.frameConsumer = frameConsumer;
        this.decoration = decoration;
        this.callback = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the stored changed flags is forced on before mixing; e.g. stored flags 6 become
        // 7 and are then passed to EncoderBase.mixBits. The default flags are mixed unchanged.
        int changed = EncoderBase.mixBits(this.changedFlags | 1);
        int changedDefault = EncoderBase.mixBits(this.defaultFlags);
        WorkTagger.paint(this.bounds, this.dispatcherHolder, this.cornerRadii, this.painter, this.enabled, this.overscrollState, this.brush, this.frameConsumer, this.decoration, this.callback, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
