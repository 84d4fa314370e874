/*
 * Wraps a CancellableJob so that provide hands it out and closing the holder cancels it, for
 * example at the end of a try-with-resources block.
 */
package unnamed;

public final class CoroutineContextHolder implements AutoCloseable, ResultProvider {
    public final CancellableJob context;

    public CoroutineContextHolder(CancellableJob cancellableJob) {
        this.context = cancellableJob;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        CoroutineDelayer.cancelJob(this.context, null);
    }

    @Override // unnamed.ResultProvider
    public final CancellableJob provide() {
        return this.context;
    }
}
