/*
 * Keeps at most one back callback registered with the dispatcher found from an anchor view.
 * register creates and registers one only when none is held, and unregister removes it and clears
 * the field. If the view yields no dispatcher, both calls do nothing and the field is left as it
 * was.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(SessionListener cb) {
        Objects.requireNonNull(cb);
        return new BackCallback2(cb, (byte) 2);
    }

    public void register(SessionListener cb, View anchor, boolean overlay) {
        // While a callback is held, further register calls are ignored, even with a different
        // listener.
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = anchor.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Overlay uses OnBackInvokedDispatcher.PRIORITY_OVERLAY (1000000), otherwise
                // PRIORITY_DEFAULT (0).
                int priority = overlay ? 1000000 : 0;
                this.callback = this.createCallback(cb);
                dispatcher.registerOnBackInvokedCallback(priority, this.callback);
            }
        }
    }

    public void unregister(View anchor) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = anchor.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(this.callback);
                this.callback = null;
            }
        }
    }
}
