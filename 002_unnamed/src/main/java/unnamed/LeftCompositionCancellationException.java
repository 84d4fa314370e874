/*
 * Cancellation exception whose kind byte decides whether a stack trace is captured. Kinds 0 and 2
 * install a shared empty trace, and any other kind records a normal one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LeftCompositionCancellationException extends CancellationException {
    public final byte kind;

    /**
     * The no-argument form carries the left-composition message and kind 0, so it never captures a
     * real trace.
     */
    public LeftCompositionCancellationException() {
        super("The coroutine was canceled because it left the composition");
        this.kind = (byte) 0;
    }

    public LeftCompositionCancellationException(String str, byte b) {
        super(str);
        this.kind = b;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(SharedHelpers.EMPTY_STACK_TRACE);
                return this;
            case 2:
                setStackTrace(ResultKt.EMPTY_STACK);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
