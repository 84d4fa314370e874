/*
 * One callback class plays two roles, depending on what owner is: a billing manager for connection
 * events, or a cancellable continuation for a task's completion. If owner is the wrong type for
 * the callback that fires, the cast throws ClassCastException.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Shared callback object for billing connection events and for a task whose
 * outcome resumes a waiting continuation.
 */
public final class BillingCallbacks implements BillingClientStateListener, OnCompleteListener {
    public final Object owner;

    public BillingCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        ((BillingManager) owner).onSetupFinished(result, true);
    }

    @Override
    public void onComplete(Task task) {
        CancellableContinuation cont = (CancellableContinuation) owner;
        if (!cont.isActive()) {
            cont.resumeWith(false);
            return;
        }
        // A successful task resumes with true; a failed or cancelled task resumes with false.
        if (task.isSuccessful()) {
            cont.resumeWith(true);
        } else {
            cont.resumeWith(false);
        }
    }

    // Resets the connection state so that setup runs again.
    @Override
    public void onBillingServiceDisconnected() {
        BillingManager manager = (BillingManager) owner;
        manager.setupOk = false;
        manager.ready = false;
        manager.lastCheckMillis = 1000L;
        // The disconnect is logged only once the application holder is initialized, so a
        // disconnect during startup never touches it.
        if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: disconnected");
        }
    }
}
