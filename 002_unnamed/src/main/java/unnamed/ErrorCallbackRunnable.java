/*
 * Delivers one error report per registered callback. run first removes the package and listener
 * pair from the service registry's pending callbacks. Only when that removal succeeds does it
 * build a Bundle with targetPackage, errorCode and errorMessage and hand it to the listener's
 * delegate. A second run, or one after the entry was removed elsewhere, delivers nothing.
 */
package unnamed;

import android.os.Bundle;

/** Reports an error to a callback, but only if it is still registered for its package. */
public final class ErrorCallbackRunnable implements Runnable {
    public final int errorCode;
    public final ErrorListener callback;
    public final String errorMessage;
    public final String packageName;
    public final ServiceRoot service;

    public ErrorCallbackRunnable(ServiceRoot serviceRoot, String str, ErrorListener errorListener, int i, String str2) {
        this.service = serviceRoot;
        this.packageName = str;
        this.callback = errorListener;
        this.errorCode = i;
        this.errorMessage = str2;
    }

    @Override
    public final void run() {
        if (this.service.registry.pendingCallbacks.remove(this.packageName, this.callback)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetPackage", this.packageName);
            bundle.putInt("errorCode", this.errorCode);
            bundle.putString("errorMessage", this.errorMessage);
            this.callback.delegate.onError(bundle);
        }
    }
}
