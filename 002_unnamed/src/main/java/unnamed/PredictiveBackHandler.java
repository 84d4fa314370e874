/*
 * Registers and unregisters a predictive-back callback with the platform dispatcher at a fixed
 * priority, tracking whether it is currently registered. setRunning(true) registers it, while
 * setRunning(false) and onStart unregister it. The callback object is chosen once in the
 * constructor, based on the exact SDK level.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PredictiveBackHandler extends AbstractTask {


    public final OnBackInvokedDispatcher dispatcher;

    public final int priority;

    public final OnBackInvokedCallback callback;

    /**
     * Tracks registration so the dispatcher never gets a second register call for an already
     * registered callback, or a second unregister call for one that is no longer registered.
     */
    public boolean registered;

    @Override
    public final void setRunning(boolean set) {
        this.updateRegistration(set);
    }

    @Override
    public final void onStart() {
        // Starting always leaves the callback unregistered until setRunning(true) is called.
        this.updateRegistration(false);
    }

    /**
     * Calling this again with the same value does nothing, because the flag is checked first.
     */
    public final void updateRegistration(boolean isActive) {
        if (isActive) {
            if (!this.registered) {
                this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
                this.registered = true;
            }
        } else {
            if (this.registered) {
                this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
                this.registered = false;
            }
        }
    }

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;

        // Only API level 33 gets BackCallback2 with byte 3. Every other level gets
        // BackCallbackAdapter.
        if (Build.VERSION.SDK_INT == 33) {
            this.callback = new BackCallback2(this, (byte) 3);
        } else {
            this.callback = new BackCallbackAdapter(this);
        }
    }
}
