package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop collecting a flow early; it carries no stack trace.
 */
public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so the value is dropped if the exception is serialized.
     */
    public final transient Object value;

    public FlowAbortException(Object value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace skips capturing frames on every throw.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
