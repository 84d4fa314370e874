/*
 * Cancellation exception carrying an optional Subscription job, with value equality over message,
 * job and cause. A null job is replaced by NullJobMarker.INSTANCE in equals, hashCode and
 * toString, so a null job compares, hashes and prints as that marker. fillInStackTrace records an
 * empty trace instead of capturing the call stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public JobCancellationException(String str, Throwable th, Subscription job) {
        super(str);
        this.job = job;
        // initCause is only called for a non-null cause, so getCause stays null otherwise.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        if (!CompareUtils.safeEquals(jobCancellationException.getMessage(), getMessage())) {
            return false;
        }
        Object ownJob = this.job;
        Object obj2 = jobCancellationException.job;
        if (obj2 == null) {
            obj2 = NullJobMarker.INSTANCE;
        }
        if (ownJob == null) {
            ownJob = NullJobMarker.INSTANCE;
        }
        if (CompareUtils.safeEquals(obj2, ownJob)) {
            return CompareUtils.safeEquals(jobCancellationException.getCause(), getCause());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = getMessage().hashCode();
        Object obj = this.job;
        if (obj == null) {
            obj = NullJobMarker.INSTANCE;
        }
        // Combines hashes with multiplier 31 in the order message, job, cause; for example hashes
        // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode2 = ((hashCode * 31) + (obj != null ? obj.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return hashCode2 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        String jobCancellationException = super.toString();
        Object obj = this.job;
        if (obj == null) {
            obj = NullJobMarker.INSTANCE;
        }
        return jobCancellationException + "; job=" + obj;
    }

    /**
     * Marked transient, so the job is left out of Java serialization.
     */
    public final transient Subscription job;
}
