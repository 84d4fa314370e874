/*
 * Composable lambda that captures fourteen values at construction. When invoked with a composer
 * and an integer, it passes all of them unchanged to ArrayChecks.runChecked, together with the
 * composer and a mask, and returns Unit.
 */
package unnamed;

public final class DelegatingInvoker implements BinaryFunction {
    public final String tag;
    public final ObjectFunction config;
    public final Composable policy;
    public final boolean verbose;
    public final AppInfoSet listener;
    public final ComposableLambda2 sink;
    public final KeyDispatcher clock;
    public final Tracker tracker;
    public final Reporter reporter;
    public final boolean strict;
    public final int retries;
    public final boolean retryEnabled;
    public final Shape store;
    public final Registrar executor;

    public DelegatingInvoker(final String tag, final ObjectFunction config, final Composable policy, final boolean verbose, final AppInfoSet listener, final ComposableLambda2 sink, final KeyDispatcher clock, final Tracker tracker, final Reporter reporter, final boolean strict, final int retries, final int retryBool, final Shape store, final Registrar executor, final int mask) {
        this.tag = tag;
        this.config = config;
        this.policy = policy;
        this.verbose = verbose;
        this.listener = listener;
        this.sink = sink;
        this.clock = clock;
        this.tracker = tracker;
        this.reporter = reporter;
        this.strict = strict;
        this.retries = retries;
        // Stored as a boolean and turned back into 1 or 0 in invoke, so any nonzero input is
        // passed on as 1.
        this.retryEnabled = (retryBool != 0);
        this.store = store;
        this.executor = executor;
    }

    @Override
    public final Object invoke(Object composer, final Object o) {
        composer = (Composer)composer;
        ((Integer)o).getClass();
        // The mask comes from a fixed constant, so it is the same on every call.
        final int mask = Logger6.computeMask(12582913);
        ArrayChecks.runChecked(this.tag, this.config, this.policy, this.verbose, this.listener, this.sink, this.clock, this.tracker, this.reporter, this.strict, this.retries, this.retryEnabled ? 1 : 0, this.store, this.executor, (Composer)composer, mask);
        return KotlinUnit.INSTANCE;
    }

}
