/*
 * Runs the work of one Cronet URL request on an executor, wrapping each task in a trace section
 * and reporting rejected submissions back to the request state. The constructor chooses the
 * target: when the request's directExecutor flag is set, the given executor is used as is;
 * otherwise it is first wrapped in a Marker. startRequest submits a FinishRunnable through
 * executeWithTrace, and maybeReportMetrics posts through the request state.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.UrlRequest;

public final class CronetExecutor {
    public final CallbackAdapter callbackAdapter;
    public final RequestState engine;
    public final Executor executor;
    public final Executor uploadExecutor;

    /**
     * callbackAdapter wraps the caller's UrlRequest.Callback. In direct mode the executor field
     * stays null, and tasks go only through uploadExecutor.
     */
    public CronetExecutor(RequestState requestState, UrlRequest.Callback callback, Executor executor) {
        this.engine = requestState;
        this.callbackAdapter = new CallbackAdapter(callback);
        if (requestState.directExecutor) {
            this.uploadExecutor = executor;
            this.executor = null;
        } else {
            this.uploadExecutor = new Marker(executor, (byte) 5);
            this.executor = executor;
        }
    }

    /**
     * The trace section is closed exactly once on both paths. After a normal submit it closes at
     * the end; after a failed submit it closes before the rethrow, and any failure from endSection
     * is attached as suppressed so the original error survives.
     */
    public final void executeWithTrace(Runnable runnable, String str) {
        TraceScope.beginTrace("".concat(str));
        try {
            Executor executor = this.uploadExecutor;
            executor.execute(new TracedRunnable(str, runnable, (byte) 25));
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }

    public final void maybeReportMetrics() {
        // Metrics are reported only on API level 26 and above; on older releases the call does
        // nothing.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        this.engine.postTask(new TaskRunnable2(this, (byte) 19), "maybeReportMetrics");
    }

    public final void startRequest(FinishCallback2 finishCallback2, String str) {
        RequestState requestState = this.engine;
        try {
            executeWithTrace(new FinishRunnable(requestState, finishCallback2, (byte) 1), str);
        } catch (RejectedExecutionException e) {
            requestState.fail(new RequestFailedException("Exception posting task to executor", e));
        }
    }
}
