/*
 * Stores the resumed value and calls FileTaskScope.removeFile again with itself, so the suspended
 * removal continues with the lock and cache store kept in these fields.
 */
package unnamed;

public final class LoadContinuation extends ContinuationBase {
    public CacheEntryStore cacheEntryStore;
    public final FileTaskScope fileTaskScope;
    public int label;
    public SyncLock lock;
    public Object result;

    public LoadContinuation(final FileTaskScope fileTaskScope, final ContinuationBase continuation) {
        super(continuation);
        this.fileTaskScope = fileTaskScope;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit of label changes; its lower bits are left untouched.
        this.label |= Integer.MIN_VALUE;
        return this.fileTaskScope.removeFile(null, this);
    }
}
