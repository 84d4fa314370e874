package unnamed;

/**
 * No-op callback.
 */
public final class NoOpLifecycleListener implements LifecycleListener2 {

    /**
     * Arguments are ignored, so a null owner or state is accepted.
     */
    @Override
    public final void onStarted(brj owner) {
        // intentional no-op
    }

    @Override
    public final void onUpdated(brj owner, Object state) {
        // intentional no-op
    }
}
