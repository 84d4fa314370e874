/*
 * Composable lambda that forwards its captured animation arguments to
 * ChangeTracker.applyVeilAnimation. kind is 0 or 1 depending on which constructor was used. With
 * kind 0, the call is made only when the composer's 艬 check on the dirty bits passes; otherwise 鸔
 * is called instead. With kind 1, the call is always made, with a mode taken from
 * Logger6.getMode(1). Both branches return hdh.グ.
 */
package unnamed;

public final class VeilAnimationFunction implements cal {
    public final byte kind;
    public final AnimatedState $state;
    public final Registrar $transitionSpec;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $reversed;
    public final ChainedNodeWrapper $alignment;
    public final AppInfoSet $enterSpec;
    public final AppInfoSet $exitSpec;
    public final ContentLambda $layout;

    public VeilAnimationFunction(AnimatedState state, Registrar transitionSpec, boolean enabled, boolean visible, boolean reversed, ChainedNodeWrapper alignment, AppInfoSet enterSpec, AppInfoSet exitSpec, ContentLambda layout) {
        this.kind = (byte) 0;
        this.$state = state;
        this.$transitionSpec = transitionSpec;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$reversed = reversed;
        this.$alignment = alignment;
        this.$enterSpec = enterSpec;
        this.$exitSpec = exitSpec;
        this.$layout = layout;
    }

    /**
     * The trailing int is ignored; it only selects kind 1.
     */
    public VeilAnimationFunction(AnimatedState state, Registrar transitionSpec, boolean enabled, boolean visible, boolean reversed, ChainedNodeWrapper alignment, AppInfoSet enterSpec, AppInfoSet exitSpec, ContentLambda layout, int unused) {
        this.kind = (byte) 1;
        this.$state = state;
        this.$transitionSpec = transitionSpec;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$reversed = reversed;
        this.$alignment = alignment;
        this.$enterSpec = enterSpec;
        this.$exitSpec = exitSpec;
        this.$layout = layout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        hdh unit = hdh.グ;
        switch (kind) {
            case 0: {
                bvq composer2 = (bvq) composer;
                int dirty = (Integer) changed;
                // changed is cast to an int of dirty bits. For example, dirty 2 gives (2 & 3) != 2
                // as false, and dirty 3 gives true.
                if (composer2.艬(dirty & 1, (dirty & 3) != 2)) {
                    ChangeTracker.applyVeilAnimation(this.$state, this.$transitionSpec, this.$enabled, this.$visible, this.$reversed, this.$alignment, this.$enterSpec, this.$exitSpec, this.$layout, composer2, 0);
                } else {
                    composer2.鸔();
                }
                return unit;
            }
            default: {
                bvq composer2 = (bvq) composer;
                // This branch ignores changed entirely.
                int mode = Logger6.getMode(1);
                ChangeTracker.applyVeilAnimation(this.$state, this.$transitionSpec, this.$enabled, this.$visible, this.$reversed, this.$alignment, this.$enterSpec, this.$exitSpec, this.$layout, composer2, mode);
                return unit;
            }
        }
    }
}
