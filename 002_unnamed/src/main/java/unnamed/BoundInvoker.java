package unnamed;

public final class BoundInvoker implements BinaryFunction {
    public final Composable scope;
    public final ComposableLambda2 fallback;
    public final ComposableLambda2 extra;
    public final ComposableLambda2 sink;
    public final ComposableLambda2 target;
    public final long delay;
    public final MaxPair policyKind;
    public final ComposableLambda2 source;
    public final byte mode;
    public final long timeout;
    public final int flags;

    public BoundInvoker(Composable state, ComposableLambda2 header, ComposableLambda2 body, ComposableLambda2 footer, ComposableLambda2 align, int orientation, long delayMillis, long timeoutMillis, MaxPair policyKind, ComposableLambda2 startMisc, int flags) {
        this.scope = state;
        this.source = header;
        this.target = body;
        this.extra = footer;
        this.sink = align;
        // Narrowed to a byte, so values outside -128 to 127 wrap; 200 is stored as -56.
        this.mode = (byte) orientation;
        // delayMillis is kept in timeout and timeoutMillis in delay. invoke passes timeout first,
        // so render receives them in constructor order, as it does header through startMisc.
        this.timeout = delayMillis;
        this.delay = timeoutMillis;
        this.policyKind = policyKind;
        this.fallback = startMisc;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Composable composable = this.scope;
        ComposableLambda2 composableLambda2 = this.source;
        ComposableLambda2 composableLambda22 = this.target;
        ComposableLambda2 composableLambda23 = this.extra;
        ComposableLambda2 composableLambda24 = this.sink;
        byte mode = this.mode;
        long j = this.timeout;
        long j2 = this.delay;
        MaxPair maxInfo = this.policyKind;
        ComposableLambda2 composableLambda25 = this.fallback;
        int i2 = this.flags;
        StringUtils3.render(composable, composableLambda2, composableLambda22, composableLambda23, composableLambda24, mode, j, j2, maxInfo, composableLambda25, $composer, Logger6.mergeFlags(i2 | 1));
        return KotlinUnit.INSTANCE;
    }
}
