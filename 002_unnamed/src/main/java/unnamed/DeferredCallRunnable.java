/*
 * Captures the arguments of a screen-view log so the call can run later, on whatever thread
 * executes it. run passes both entries, the delay and the flag unchanged, with null as the final
 * argument.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    /**
     * Forwarded as a value only. This class itself never waits for this delay.
     */
    public final long delayMillis;
    public final ScreenTracker owner;
    public final boolean reportFlag;
    public final ResourceEntry first;
    public final ResourceEntry second;

    public DeferredCallRunnable(ScreenTracker owner, ResourceEntry first, ResourceEntry second, long delayMillis, boolean reportFlag) {
        this.first = first;
        this.second = second;
        this.delayMillis = delayMillis;
        this.reportFlag = reportFlag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResourceEntry firstValue = this.first;
        ResourceEntry secondValue = this.second;
        long delay = this.delayMillis;
        boolean reportFlag = this.reportFlag;
        this.owner.logScreenView(firstValue, secondValue, delay, reportFlag, null);
    }
}
