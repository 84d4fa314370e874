/*
 * Registers or unregisters a listener on the holder's measurement web view when executed, as
 * chosen by the mode byte fixed at construction. The constructor captures the holder and the
 * listener. The web view is read from the holder only inside execute, so it must be in place by
 * the time execute runs, not when the registration is built.
 */
package unnamed;

import java.util.Objects;

public final class MeasurementListenerRegistration extends RegistrationBase {
    public final byte mode;
    public final ListenerBridge listener;
    public final WebViewHolder holder;

    public MeasurementListenerRegistration(final WebViewHolder holder, final ListenerBridge listener, final byte b) {
        super(holder, true);
        this.mode = b;
        this.listener = listener;
        Objects.requireNonNull(holder);
        this.holder = holder;
    }

    @Override
    public final void execute() {
        // Only mode 0 registers. Every other byte value, not only 1, unregisters the same
        // listener.
        switch (this.mode) {
            case 0: {
                final MeasurementWebView webView = this.holder.webView;
                BaseJsCallback.checkNotNull(webView);
                webView.registerOnMeasurementEventListener(this.listener);
                return;
            }
            default: {
                final MeasurementWebView webView2 = this.holder.webView;
                BaseJsCallback.checkNotNull(webView2);
                webView2.unregisterOnMeasurementEventListener(this.listener);
                return;
            }
        }
    }
}
