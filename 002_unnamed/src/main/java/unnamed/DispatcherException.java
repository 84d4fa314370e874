package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, BaseFilter baseFilter, CancellableJob cancellableJob) {
        super("Coroutine dispatcher " + baseFilter + " threw an exception, context = " + cancellableJob, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
