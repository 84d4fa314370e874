/*
 * Relays navigation back events to a BackCallback. Starting, progress, completion and cancellation
 * each reach the matching callback method, and progress events are first copied into a
 * BackEventInfo with touch point, progress, edge and frame time.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class OnBackPressedCallbackAdapter extends ListenerEntry {
    public final BackCallback callback;
    public boolean enabled2;

    public OnBackPressedCallbackAdapter(final BackCallback callback, final LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, callback.isEnabled());
        this.callback = callback;
        enabled2 = true;
    }

    @Override
    public void execute() {
        this.callback.handleOnBackPressed();
    }

    @Override
    public void onPrepare(final NavigationEvent backEvent) {
        final BackEventInfo backEventInfo = new BackEventInfo(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge, backEvent.frameTimeMillis);
        this.callback.handleOnBackProgressed(backEventInfo);
    }

    @Override
    public void onUpdate(final NavigationEvent backEvent) {
        this.callback.handleOnBackStarted();
    }

    public final void updateEnabled(final boolean enabled2) {
        this.enabled2 = enabled2;
        // The entry is enabled only when both flags agree: updateEnabled(true) with a disabled
        // callback still sets it to false.
        this.setEnabled(enabled2 && this.callback.isEnabled());
    }

    @Override
    public void onDeactivate() {
        this.callback.handleOnBackCancelled();
    }
}
