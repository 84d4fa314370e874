package unnamed;

/**
 * Hands its dispatcher to the callback on attach and null on detach. The callback holds a value
 * only while attached and gets the same dispatcher each time.
 */
public final class InvokeAction extends BaseEvent {
    public final LambdaDispatcher callbackWrapper;
    public Callback2 callback;

    public InvokeAction(Callback2 callback) {
        this.callback = callback;
        this.callbackWrapper = new LambdaDispatcher(this, (byte) 23);
    }

    @Override
    public final void onAttach() {
        this.callback.invoke(this.callbackWrapper);
    }

    @Override
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
