/*
 * Base Runnable that records its wall-clock and elapsed-realtime start times at construction. In
 * run it calls the subclass's execute unless the controller is disabled. An exception from execute
 * goes to controller.handleException along with reportOnFailure. onFinally runs when the
 * controller is disabled or execute threw, but not after a normal return.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class ExceptionReportingTask implements Runnable {
    public final AnalyticsClient controller;
    public final boolean reportOnFailure;
    public final long startElapsedTime;
    public final long startWallTime;

    public abstract void execute();

    public ExceptionReportingTask(AnalyticsClient controller, boolean reportOnFailure) {
        super();
        Objects.requireNonNull(controller);
        this.controller = controller;
        this.startWallTime = System.currentTimeMillis();
        this.startElapsedTime = SystemClock.elapsedRealtime();
        this.reportOnFailure = reportOnFailure;
    }

    public void onFinally() {
    }

    @Override  // java.lang.Runnable
    public final void run() {
        if(this.controller.disabled) {
            this.onFinally();
            return;
        }

        try {
            this.execute();
            return;
        }
        catch(Exception e) {
            this.controller.handleException(e, false, this.reportOnFailure);
        }

        this.onFinally();
    }
}
