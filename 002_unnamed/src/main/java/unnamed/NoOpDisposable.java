/*
 * Shared Disposable whose cancel and dispose do nothing, for callers that need a handle with
 * nothing to release.
 */
package unnamed;

public final class NoOpDisposable implements Disposable {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    @Override
    public final void cancel() {
    }

    @Override
    public final void dispose() {
    }
}
