/*
 * Continuation for PrefetchUtils.lockChannelWithRetry that re-enters that method with itself when
 * the suspension resumes.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends ContinuationImpl {

    public FileOutputStream output;
    public long offset;
    public int label;
    public final PrefetchUtils writer;
    public Object result;

    public FileWriteContinuation(final PrefetchUtils writer, final Continuation connectionWithFallback) {
        super(connectionWithFallback);
        this.writer = writer;
    }

    @Override
    public final Object invokeSuspend(final Object o) throws IOException {
        result = o;
        // The sign bit marks a resumption, so lockChannelWithRetry continues from the saved label
        // rather than starting over.
        label |= 0x80000000;
        return writer.lockChannelWithRetry(null, this);
    }
}
