/*
 * Completion callback whose target is a BillingManager for startConnection2 and onFailure, or a
 * CancellableContinuation for onComplete; calling a method with the other kind of target fails its
 * cast. The billing paths mark setup as failed, log a code-6 result and pass it to the manager's
 * pending tasks. onComplete ends an in-app review request.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskCompletionHandler implements OnCompleteListener {
    public final Object target;

    public TaskCompletionHandler(Object obj) {
        this.target = obj;
    }

    public void startConnection2() {
        BillingManager billingManager = (BillingManager) this.target;
        billingManager.ready = false;
        com.android.billingclient.api.BillingClient billingClient = billingManager.billingClient;
        // Unlike onFailure, setupOk follows the client's current isReady state instead of being
        // forced false.
        billingManager.setupOk = billingClient.isReady();
        com.android.billingclient.api.BillingResult result = BillingUtils.buildResult(6, billingManager.context, "call startConnection() task has been cancelled!");
        billingManager.logBillingResult(result, 1);
        if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: start connection error, " + result.getDebugMessage());
        }
        // Pending tasks run last, after both logs, and receive the same failed result.
        billingManager.runPendingTasks(result);
    }

    @Override
    public void onComplete(Task task) {
        CancellableContinuation cancellableContinuation2 = (CancellableContinuation) this.target;
        // reviewInProgress is cleared on every branch. The continuation gets true only when it is
        // still active and the task succeeded, and that branch also stores the task's ReviewInfo.
        if (!cancellableContinuation2.isActive()) {
            ReviewHelper.reviewInProgress = false;
            cancellableContinuation2.resumeWith(Boolean.FALSE);
        } else if (task.isSuccessful()) {
            ReviewManager reviewManager = ReviewHelper.manager;
            ReviewHelper.reviewInfo = (ReviewInfo) task.getResult();
            ReviewHelper.reviewInProgress = false;
            cancellableContinuation2.resumeWith(Boolean.TRUE);
        } else {
            ReviewHelper.reviewInProgress = false;
            cancellableContinuation2.resumeWith(Boolean.FALSE);
        }
    }

    public void onFailure(Throwable th) {
        BillingManager billingManager = (BillingManager) this.target;
        billingManager.ready = false;
        billingManager.setupOk = false;
        // The throwable's toString text becomes the result's debug message.
        String string = th.toString();
        com.android.billingclient.api.BillingResult result = BillingUtils.buildResult(6, billingManager.context, string);
        billingManager.logBillingResult(result, 1);
        if (BaseApplication.Companion.isInitialized()) {
            BaseApplication.AppHolder.getInstance().logMessage("IAB: start connection error, " + th);
        }
        billingManager.runPendingTasks(result);
    }
}
