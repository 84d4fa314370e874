/*
 * Runs one of two work-state checks on a shared CacheEntry2, chosen by kind. With kind 0, it reads
 * the entry's WorkSpec and returns TRUE when the work is not enqueued or is not yet due. With any
 * other kind, it moves an ENQUEUED spec to RUNNING in the repository and reports whether it did
 * so.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkStateCallable implements Callable {
    /**
     * Kind 0 selects the timing check; every other value falls to the default branch.
     */
    public final byte kind;
    public final CacheEntry2 entry;

    public WorkStateCallable(final CacheEntry2 entry, final byte kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object call() {
        int unusedSeed = -1429340160 + 1;
        final byte kind = this.kind;
        final WorkState enqueued = WorkState.ENQUEUED;
        final CacheEntry2 entry = this.entry;
        switch (kind) {
            default: {
                final WorkSpecRepository repository = entry.repository;
                final String workSpecId = entry.workSpecId;
                boolean started = false;
                // Only an ENQUEUED spec is moved to RUNNING, so repeated calls return false after
                // the first successful one.
                if (repository.getWorkStateById(workSpecId) == enqueued) {
                    repository.updateWorkState(WorkState.RUNNING, workSpecId);
                    ((Number) DatabaseUtil.performBlocking(repository.database, false, true, new WorkQueryFunction(workSpecId, (byte) 28))).intValue();
                    repository.updateIntById(-256, workSpecId);
                    started = true;
                }
                return started;
            }
            case 0: {
                final WorkSpec spec = entry.spec;
                Boolean result;
                // A spec that is not enqueued returns TRUE without checking timing.
                if (spec.state != enqueued) {
                    final int sentinel = FutureAwaiter.SENTINEL;
                    Logger7.get().getClass();
                    result = Boolean.TRUE;
                } else if (!spec.isPeriodic() && (spec.state != enqueued || spec.attemptCount <= 0)
                        || System.currentTimeMillis() >= spec.calculateNextRunTime()) {
                    // The state is enqueued here, so the test reduces to non-periodic with no
                    // attempts, or the current time at or past calculateNextRunTime. A periodic
                    // spec due at 5000 and checked at 4000 gets TRUE.
                    result = Boolean.FALSE;
                } else {
                    final Logger7 value = Logger7.get();
                    final int sentinel2 = FutureAwaiter.SENTINEL;
                    value.getClass();
                    result = Boolean.TRUE;
                }
                return result;
            }
        }
    }
}
