/*
 * Creates each platform OnBackInvokedCallback as a BackCallbackAdapter2 that holds both this
 * registrar and the given handler.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back pressed callback factory.
 */
public final class OnBackCallbackFactory extends unnamed.BackCallbackRegistrar {
    @Override
    public final OnBackInvokedCallback createCallback(Host2 backInvokedHandler) {
        return new unnamed.BackCallbackAdapter2(this, backInvokedHandler);
    }
}
