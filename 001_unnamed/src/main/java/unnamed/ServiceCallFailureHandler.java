/*
 * Handles a failed billing override service call. It reports event code 28 with
 * BillingResults.BILLING_OVERRIDE_ERROR and a reason, then calls zzc.鑇 with a fixed tag, then runs
 * onFinish. One report is made per failure.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.TimeoutException;

public final class ServiceCallFailureHandler {
    public final int requestCode;
    public final Consumer onResult;
    public final Runnable onFinish;
    public final BillingEventReporter reporter;

    public ServiceCallFailureHandler(BillingEventReporter reporter, int requestCode, Consumer onResult, Runnable onFinish) {
        this.requestCode = requestCode;
        this.onResult = onResult;
        this.onFinish = onFinish;
        this.reporter = reporter;
    }

    public final void handleFailure(Throwable failure) {
        BillingEventReporter reporter = this.reporter;
        // A TimeoutException gives the call-timeout reason; every other Throwable, and null, gives
        // the call-exception reason.
        if (failure instanceof TimeoutException) {
            zzie reason = zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
            reporter.report(28,
                    BillingResults.BILLING_OVERRIDE_ERROR, reason);
            zzc.鑇("BillingClientTesting");

        } else {
            zzie reason = zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            reporter.report(28,
                    BillingResults.BILLING_OVERRIDE_ERROR, reason);
            zzc.鑇("BillingClientTesting");
        }
        // onFinish runs after the report for both kinds of failure.
        this.onFinish.run();
    }
}
