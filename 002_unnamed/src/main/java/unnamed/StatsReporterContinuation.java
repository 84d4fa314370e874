/*
 * Carries the suspended state of StatsReporter.report, so that resuming re-enters that method with
 * this same frame.
 */
package unnamed;

public final class StatsReporterContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final StatsReporter owner;

    public StatsReporterContinuation(StatsReporter statsReporter, ContinuationBase continuation) {
        super(continuation);
        this.owner = statsReporter;
        int ignored = 0xffffbc5e ^ 0xffffdaa3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry, since report receives only this frame and reads the resumed
        // value from it.
        result = obj;
        // Sign bit marks a resumed call for the suspend state machine.
        label |= 0x80000000;
        return owner.report(this);
    }
}
