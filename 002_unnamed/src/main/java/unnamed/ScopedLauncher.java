/*
 * Turns lifecycle callbacks into coroutines launched on the owner's scope with the main
 * dispatcher. Start and stop each run a ResetSetupCoroutine, told apart by its last argument, and
 * a change runs a CoroutineAction that carries the event.
 */
package unnamed;

public final class ScopedLauncher implements LifecycleCallbacks {
    public final AppOpenAdManager owner;
    public final ErrorHolder2 resultHolder;

    public ScopedLauncher(AppOpenAdManager appOpenAdManager, ErrorHolder2 holder) {
        this.owner = appOpenAdManager;
        this.resultHolder = holder;
    }

    @Override
    public final void onStart() {
        CoroutineLauncher.launch(
                owner.scope,
                CoroutineDispatchers.mainDispatcher,
                0,
                new ResetSetupCoroutine(this, null, (byte) 1),
                2);
    }

    /**
     * Unlike onStart and onStop, this hands the event itself to the coroutine along with the
     * launcher.
     */
    @Override
    public final void onChange(final Event3 event3) {
        final CoroutineAction coroutineAction =
                new CoroutineAction(this, event3, null, (byte) 0);
        CoroutineLauncher.launch(owner.scope, CoroutineDispatchers.mainDispatcher, 0, coroutineAction, 2);
    }

    @Override
    public final void onStop() {
        CoroutineLauncher.launch(
                owner.scope,
                CoroutineDispatchers.mainDispatcher,
                0,
                new ResetSetupCoroutine(this, null, (byte) 0),
                2);
    }
}
