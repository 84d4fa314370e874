/*
 * Uncaught-exception handler that forwards each throwable, with the tag fixed at construction, to
 * the owner's crash recorder.
 */
package unnamed;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Analytics owner;
    public final String tag;

    public CrashHandler(Analytics owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // Locking on the handler serializes crashes arriving from several threads at once.
        synchronized (this) {
            owner.getServices().crashRecorder.record(ex, tag);
        }
    }
}
