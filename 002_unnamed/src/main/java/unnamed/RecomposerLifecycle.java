/*
 * Lifecycle adapter over a recomposer: start and stop both invoke the same recomposer method, so
 * the two calls behave identically, and release does nothing.
 */
package unnamed;

public final class RecomposerLifecycle implements Lifecycle {
    public final androidx.compose.runtime.dqu recomposer;

    public RecomposerLifecycle(androidx.compose.runtime.dqu recomposer) {
        this.recomposer = recomposer;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void start() {
        this.recomposer.纛();
    }

    @Override
    public final void stop() {
        this.recomposer.纛();
    }
}
