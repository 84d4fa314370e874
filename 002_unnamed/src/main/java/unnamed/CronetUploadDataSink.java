/*
 * Routes upload-data provider callbacks to internal tasks. onReadSucceeded and onRewindSucceeded
 * each move readState to 2 with a compare-and-set, then post an upload or start-read task through
 * the serial task runner; a call in the wrong state goes to CoroutineErrors.fail instead. Both
 * error callbacks go to the subclass's onError. Each hand-off opens a trace section and closes it
 * whether or not the submit throws.
 */
package unnamed;

import android.os.Trace;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataSink;

public abstract class CronetUploadDataSink extends UploadDataSink {
    public int state;
    public ByteBuffer buffer;
    public long bytesRead;
    public long totalBytes;
    // 0 = awaiting a read result, 1 = awaiting a rewind
    public final AtomicInteger readState = new AtomicInteger(3);
    public final SinkExecutor executor;
    public final SerialExecutor2 taskRunner;
    public final WrappedCallback callbackHolder;

    public CronetUploadDataSink(Executor executor, SerialExecutor2 taskRunner, WrappedCallback callbackHolder) {
        // The given executor is wrapped in a SinkExecutor bound to this sink; the task runner is
        // kept as given.
        this.executor = new SinkExecutor(this, executor);
        this.taskRunner = taskRunner;
        this.callbackHolder = new WrappedCallback(callbackHolder, (byte) 3);
    }

    @Override
    public final void onReadError(Exception exception) {
        onError(exception);
    }

    @Override
    public final void onReadSucceeded(boolean finalChunk) {
        AtomicInteger atomicInteger = this.readState;
        if (atomicInteger.compareAndSet(0, 2)) {
            UploadTask uploadTask = new UploadTask((byte) 14, this, finalChunk);
            // The downcast assumes the concrete sink is an UploadDataSinkImpl; any other subclass
            // throws ClassCastException here, after readState has already moved to 2.
            UploadDataSinkImpl uploadDataSinkImpl = (UploadDataSinkImpl) this;
            executeOnExecutor(new DispatchRunnable(uploadDataSinkImpl.uploader, uploadTask, (byte) 20), "onReadSucceeded");
        } else {
            // The message carries the current state, e.g. a call while a rewind is pending reports
            // 1.
            CoroutineErrors.fail(MessageFormatter.format(atomicInteger.get(), "onReadSucceeded() called when not awaiting a read result; in state: "));
        }
    }

    @Override
    public final void onRewindError(Exception exception) {
        onError(exception);
    }

    @Override
    public final void onRewindSucceeded() {
        AtomicInteger atomicInteger = this.readState;
        if (atomicInteger.compareAndSet(1, 2)) {
            StartReadTask startReadTask = new StartReadTask(this, (byte) 3);
            UploadDataSinkImpl uploadDataSinkImpl = (UploadDataSinkImpl) this;
            executeOnExecutor(new DispatchRunnable(uploadDataSinkImpl.uploader, startReadTask, (byte) 20), "startRead");
        } else {
            CoroutineErrors.fail(MessageFormatter.format(atomicInteger.get(), "onRewindSucceeded() called when not awaiting a rewind; in state: "));
        }
    }

    public abstract void onError(Exception exception);

    /**
     * A RejectedExecutionException from the submit is not thrown to the caller but handed to
     * onError, after the trace section is ended.
     */
    public final void executeOnUploadExecutor(FinishCallback2 finishCallback, String logContext) {
        RejectedExecutionException rejected;
        try {
            TraceScope.beginTrace("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor ".concat(logContext));
            try {
                this.executor.execute(new UploadExecutorTask((byte) 8, this, logContext, finishCallback, false));
            } catch (Throwable th) {
                try {
                    Trace.endSection();
                } catch (Throwable th2) {
                    try {
                        th.addSuppressed(th2);
                    } catch (RejectedExecutionException e) {
                        rejected = e;
                        onError(rejected);
                        return;
                    }
                }
                throw th;
            }
            Trace.endSection();
        } catch (RejectedExecutionException e2) {
            rejected = e2;
            onError(rejected);
        }
    }

    /**
     * Unlike executeOnUploadExecutor, any exception from the task runner, rejection included, is
     * rethrown once the trace section is closed.
     */
    public final void executeOnExecutor(DispatchRunnable callback, String methodName) {
        TraceScope.beginTrace("JavaUploadDataSinkBase#executeOnExecutor ".concat(methodName));
        try {
            this.taskRunner.execute(new TracedTask(methodName, callback, (byte) 23));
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
}
