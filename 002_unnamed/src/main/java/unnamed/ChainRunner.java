/*
 * Two-argument function that captures seven values and a flags int. On invoke it passes them, with
 * the supplied composer, to BytesUtil.runChain and returns Unit.
 */
package unnamed;

public final class ChainRunner implements BinaryFunction {
    public final ChainedNodeWrapper app;
    public final blv config;
    public final ObjectFunction manager;
    public final BiasAlignmentValue callback;
    public final ObjectFunction cache;
    public final ObjectFunction executor;
    public final ComposableLambda2 clock;
    public final int flags;


    public ChainRunner(ChainedNodeWrapper app, blv config, ObjectFunction manager, BiasAlignmentValue callback, ObjectFunction cache, ObjectFunction executor, ComposableLambda2 clock, int flags) {
        this.app = app;
        this.config = config;
        this.manager = manager;
        this.callback = callback;
        this.cache = cache;
        this.executor = executor;
        this.clock = clock;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerVal, Object paramVal) {
        // The first argument must be a bvq, or this cast throws ClassCastException.
        bvq composer = (bvq) composerVal;
        Object paramInt = (Integer) paramVal;
        // OR-ing in 1 means the lowest bit is always set in what Logger6.normalizeFlags receives,
        // whatever flags were captured.
        int changed = Logger6.normalizeFlags(this.flags | 1);
        BytesUtil.runChain(this.app, this.config, this.manager, this.callback, this.cache, this.executor, this.clock, composer, changed);
        return KotlinUnit.INSTANCE;
    }
}
