/*
 * Static helpers for the platform back-invocation API. They look up a drawer target's dispatcher
 * and wrap a Runnable as a callback, then register or unregister that callback on the dispatcher;
 * those last two take plain Objects and cast them.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher getBackDispatcher(DrawerDelegateTarget drawer) {
        OnBackInvokedDispatcher dispatcher = drawer.findOnBackInvokedDispatcher();
        int i = 0xffffa768 ^ 0xfffffe82;
        return dispatcher;
    }

    public static OnBackInvokedCallback wrapBackCallback(Runnable callback) {
        // A null runnable fails here with NullPointerException, before any callback object is
        // built.
        Objects.requireNonNull(callback);
        return new BackCallback2(callback, (byte) 1);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }
}
