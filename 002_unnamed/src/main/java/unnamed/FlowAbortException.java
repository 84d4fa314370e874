/*
 * A cancellation exception that carries the emitter of an aborted flow. fillInStackTrace installs
 * an empty trace and returns at once, so creating one records no stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Emitter collector;

    public FlowAbortException(Emitter functionContinuation) {
        super("Flow was aborted, no more elements needed");
        this.collector = functionContinuation;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
