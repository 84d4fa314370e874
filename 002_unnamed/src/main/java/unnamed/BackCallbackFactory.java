package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BaseBackCallbackFactory {
    @Override
    public final OnBackInvokedCallback createBackCallback(BackHandler backHandler) {
        return new BackInvokedCallbackAdapter(this, backHandler);
    }
}
