/*
 * A cancellation exception that records the job it came from. It has no stack trace, and its
 * equality and hash are based on the message, the job and the cause. A null job is treated as
 * JobPlaceholder.INSTANCE everywhere, so exceptions with no job still compare and print
 * consistently.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    public JobCancellationException(final String msg, final Throwable th, final CoroutineJob job) {
        super(msg);
        // A cause is attached only when one is given, so getCause stays null otherwise.
        if (th != null) 
            initCause(th);
        
        this.job = job;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                final JobCancellationException e = (JobCancellationException)obj;
                if (CommonUtils.equalsNullSafe(e.getMessage(), getMessage())) {
                    Object other = e.job;
                    if (other == null) {
                        // Because a missing job is replaced by the placeholder on both sides, two
                        // exceptions without jobs are equal whenever their messages and causes
                        // match.
                        other = JobPlaceholder.INSTANCE;
                    }
                    Object own = job;
                    if (own == null) {
                        own = JobPlaceholder.INSTANCE;
                    }
                    if (other.equals(own) && CommonUtils.equalsNullSafe(e.getCause(), getCause())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Replacing fillInStackTrace leaves the trace empty, which skips capturing frames each
        // time one of these exceptions is created.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        int i = getMessage().hashCode() * 31;
        Object own = job;
        if (own == null) {
            own = JobPlaceholder.INSTANCE;
        }
        // The hash is (message hash times 31 plus job hash) times 31 plus the cause's hash, with 0
        // for no cause, following the same fields that equals compares.
        int i2 = (own.hashCode() + i) * 31;
        Throwable th = getCause();
        return i2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(super.toString());
        sb2.append("; job=");
        Object own = job;
        if (own == null) {
            own = JobPlaceholder.INSTANCE;
        }
        sb2.append(own);
        return sb2.toString();
    }

    /**
     * Marked transient, so Java serialization skips the job, and it reads back as null.
     */
    public final transient CoroutineJob job;
}
