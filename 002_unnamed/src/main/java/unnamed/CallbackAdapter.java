/*
 * Turns a HidCallbacks stop notification into destroying an ImageLoader2. The kind byte is stored,
 * but both switch branches call destroy, so every kind behaves the same.
 */
package unnamed;

// Calls destroy() on the target when notified.
public final class CallbackAdapter implements HidCallbacks {
    public final ImageLoader2 target;
    public final byte kind;

    public CallbackAdapter(ImageLoader2 sheets, byte b) {
        this.kind = b;
        this.target = sheets;
        int i = -7 - 3;
    }

    @Override
    public final void onHidStopped(LifecycleOwner2 lifecycleOwner2) {
        switch (this.kind) {
            case 0:
                this.target.destroy();
                break;
            default:
                this.target.destroy();
                break;
        }
    }
}
