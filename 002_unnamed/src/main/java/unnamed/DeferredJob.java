/*
 * Wraps another job, retained on construction, and when run folds this job's pending state into it
 * instead of doing separate work. doWork returns a SkippedResult if the delegate already completed
 * or finished. Otherwise, under JobRegistry.LOCK, it registers itself, resolves or hands over its
 * package set, invalidates an older delegate, and then copies its time, context, pending priority
 * and job ids onto the delegate. The notified flag makes doWork and finish release the delegate at
 * most once between them.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DeferredJob extends BaseJob {
    public final BaseJob delegate;
    /**
     * Set just before the delegate is released, so a later doWork or finish does not release it a
     * second time.
     */
    public boolean notified;

    public DeferredJob(long id, JobContext threadPool, JobHandler workRunner, JobHandler errorCallback, BaseJob jobToRun) {
        super(id, threadPool, workRunner, errorCallback);
        delegate = jobToRun;
        jobToRun.retain();
    }

    @Override // unnamed.BaseJob
    public final UtilityBase doWork() {
        BaseJob job = delegate;
        if (job.completed || job.finished) {
            return new SkippedResult(this);
        }
        PackageNameSet groupSet = packageSet;
        long jobId = timestamp;
        // Runs are collected before LOCK is taken, and only when a package set exists; only
        // resolve reads them.
        HashMap cachedRuns = groupSet != null ? JobRegistry.collectRuns(job.getTimestamp(), this, delegate.getSnapshot()) : null;
        synchronized (JobRegistry.LOCK) {
            JobRegistry.register(this);
            if (groupSet == null || groupSet.count == 0) {
                prepare();
                // A delegate whose timestamp is older than this job's is invalidated before that
                // timestamp is overwritten with jobId below.
                if (LongMath.compare(delegate.getTimestamp(), jobId) < 0) {
                    delegate.invalidate();
                }
            } else {
                UtilityBase defer = resolve(delegate.getTimestamp(), groupSet, cachedRuns, delegate.getSnapshot());
                // Any result other than DONE is returned at once, leaving the delegate's package
                // set, timestamp, ids and context unchanged and the delegate unreleased.
                if (!defer.equals(JobResults.DONE)) {
                    return defer;
                }
                PackageNameSet parent = delegate.getPackageSet();
                if (parent != null) {
                    parent.addAll(groupSet);
                } else {
                    delegate.setPackageSet(groupSet);
                    // The delegate now owns the set, so this job drops its own reference to it.
                    packageSet = null;
                }
                if (LongMath.compare(delegate.getTimestamp(), jobId) < 0) {
                    delegate.invalidate();
                }
            }
            traceSpan quitX = delegate;
            quitX.setSnapshot(quitX.getSnapshot().withTime(jobId).withContext(context));
            delegate.setTimestamp(jobId);
            BaseJob base = delegate;
            int priority = pendingPriority;
            // The pending priority is consumed here, so it is appended only once; a non-negative
            // value goes on the end of the delegate's ids, e.g. [3, 7] with 2 becomes [3, 7, 2].
            pendingPriority = -1;
            if (priority >= 0) {
                int[] ids = base.jobIds;
                int priorityLevelsSize = ids.length;
                int[] newIds = Arrays.copyOf(ids, priorityLevelsSize + 1);
                newIds[priorityLevelsSize] = priority;
                base.jobIds = newIds;
            }
            BaseJob base2 = delegate;
            JobContext pool = context;
            // Re-entering LOCK, which this thread already holds, does not block because Java
            // monitors are reentrant.
            synchronized (JobRegistry.LOCK) {
                base2.context = base2.context.combine(pool);
            }
            BaseJob base3 = delegate;
            int[] ids2 = jobIds;
            // This job's ids go after the delegate's, e.g. [1, 2] then [5] gives [1, 2, 5]; if the
            // delegate has none, it takes this job's array itself.
            if (ids2.length != 0) {
                int[] ids3 = base3.jobIds;
                if (ids3.length != 0) {
                    int prevLength = ids3.length;
                    int[] copy = Arrays.copyOf(ids3, ids2.length + prevLength);
                    System.arraycopy(ids2, 0, copy, prevLength, ids2.length);
                    ids2 = copy;
                }
                base3.jobIds = ids2;
            }
        }
        completed = true;
        if (!notified) {
            notified = true;
            delegate.release();
        }
        return JobResults.DONE;
    }

    @Override
    public final void finish() {
        if (!finished) {
            super.finish();
            if (!notified) {
                notified = true;
                delegate.release();
            }
        }
    }
}
