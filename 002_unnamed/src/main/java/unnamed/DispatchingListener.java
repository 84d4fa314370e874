/*
 * Turns lifecycle and change callbacks into tasks handed to
 * AdInterstitialController.postToBackground. onStart posts a Cancel built from this listener.
 * onStop posts a DispatchTask with the stored listener, and onChange posts one that also carries
 * the event.
 */
package unnamed;

public final class DispatchingListener implements LifecycleCallbacks, ChangeListener {
    public final AdShowController dispatcher;
    public final dramerex.or1 listener;

    @Override
    public final void onChange(Event3 event) {
        AdInterstitialController.postToBackground(new DispatchTask(this, event, this.listener));
    }

    @Override
    public final void onStart() {
        AdInterstitialController.postToBackground(new Cancel(this, (byte) 9));
    }

    @Override
    public final void onStop() {
        AdInterstitialController.postToBackground(new DispatchTask(this, this.listener));
    }

    public DispatchingListener(AdShowController dispatcher, dramerex.or1 listener) {
        super();
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

}
