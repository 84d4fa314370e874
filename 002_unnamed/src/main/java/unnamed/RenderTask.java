/*
 * Holds one call's worth of arguments, captured at construction, and replays them into yz0.鷙 each
 * time it is invoked with a composer and an int. The int argument is read but not used, and every
 * call passes the fixed value from Bits.mixBits(12582913) as the final argument. The constructor's
 * mask parameter is not stored.
 */
package unnamed;

public final class RenderTask implements czd {
    public final CoroutineErrors provider;
    public final cyc renderer;
    public final Session metrics;
    public final boolean clipped;
    public final SizeSpec policy;
    public final SessionFactory layout;
    public final boolean reversed;
    public final boolean animated;
    public final IconRes callback;
    public final FontFamilyRef listener;
    public final Bounds2 source;
    public final hql action;
    public final int maxLines;
    public final String label;

    public RenderTask(String str,
                      hql function1, Bounds2 bounds2, boolean animated, FontFamilyRef fontFamilyRef,
                      cyc composableLambda, CoroutineErrors coroutineErrors, IconRes iconRes, SizeSpec sizeSpec, boolean clipped, int maxLines,
                      int reversedFlag,
                      SessionFactory sessionFactory, Session session, int mask) {
        this.label = str;
        this.action = function1;
        this.source = bounds2;
        this.animated = animated;
        this.listener = fontFamilyRef;
        this.renderer = composableLambda;
        this.provider = coroutineErrors;
        this.callback = iconRes;
        this.policy = sizeSpec;
        this.clipped = clipped;
        this.maxLines = maxLines;
        // Any nonzero flag counts as true, and invoke turns it back into 1 or 0, so a flag of 5 is
        // replayed as 1.
        this.reversed = reversedFlag != 0;
        this.layout = sessionFactory;
        this.metrics = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fji composer = (fji) obj;
        ((Number) obj2).intValue();

        // Arguments are passed in the same order the constructor received them, followed by the
        // composer and the mixed bits.
        yz0.鷙(this.label, this.action, this.source, this.animated, this.listener, this.renderer, this.provider, this.callback, this.policy, this.clipped, this.maxLines, this.reversed ? 1 : 0, this.layout, this.metrics, composer, Bits.mixBits(12582913));
        return dcy.鰤;
    }
}
