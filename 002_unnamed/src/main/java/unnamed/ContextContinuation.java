/*
 * Keeps the suspension state of CacheCleanerFragment.updateIgnoredCount: the resumed result, a
 * Context held across suspension, and the label marking where it resumes.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends ContinuationBase {
    public Object result;
    public Context context;
    public int label;
    public final CacheCleanerFragment owner;

    public ContextContinuation(CacheCleanerFragment cacheCleanerFragment, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = cacheCleanerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, and updateIgnoredCount is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        CleanerCompanion companion = CacheCleanerFragment.Companion;
        return this.owner.updateIgnoredCount(this);
    }
}
