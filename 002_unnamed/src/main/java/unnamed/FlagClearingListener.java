/*
 * Callback that sets the fragment's zero field to false when the stopped event arrives; the
 * updated and attached events do nothing.
 */
package unnamed;

public final class FlagClearingListener implements HidCallbacks {
    public final WaitDialogFragment fragment;

    public FlagClearingListener(WaitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHidStopped(LifecycleOwner2 owner) {
        this.fragment.zero = false;
    }

    @Override
    public final void onHidUpdated(LifecycleOwner2 owner) {
    }

    @Override
    public final void onHidAttached(LifecycleOwner2 owner) {
    }
}
