/*
 * Pairs a target object with a small action code and uses the pair in two ways. As a click
 * listener, it forwards the code to a BottomSheetBehavior. As a billing override query, it sends a
 * one-way binder call to a BillingServiceClient's override service. Which use works depends on the
 * type of target the constructor was given.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ClickAction implements ClickListener {
    public final Object target;
    /**
     * Stored as a byte; onClick passes it to the behavior and queryBillingOverride maps it to a
     * method name.
     */
    public final byte action;

    public ClickAction(int action, Object behaviour) {
        this.target = behaviour;
        this.action = (byte) action;
    }

    public ClickAction(int action, String label) {
        this.action = (byte) action;
        this.target = label;
    }

    /**
     * Always returns true, so the click counts as consumed.
     */
    @Override
    public boolean onClick(View view) {
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) target;
        behavior.籗(action);
        return true;
    }

    /**
     * Sends the package name, the method name for action and a callback stub through transact code
     * 1 with the one-way flag, so no reply parcel is read. Actions 2 to 6 each have a name, and
     * any other value, such as 1, becomes QUERY_PRODUCT_DETAILS_ASYNC. Any exception, including
     * one from a null overrideService, reports failure 95/28, logs and answers the callback with
     * 0. The same string is returned either way.
     */
    public String queryBillingOverride(BillingOverrideCallback callback) {
        BillingServiceClient client = (BillingServiceClient) target;
        byte request = action;
        try {
            if (client.overrideService == null) {
                throw null;
            }
            BillingService service = client.overrideService;
            String packageName = client.context.getPackageName();
            String methodName;
            switch (request) {
                case 6:
                    methodName = "START_CONNECTION";
                    break;
                case 5:
                    methodName = "IS_FEATURE_SUPPORTED";
                    break;
                case 4:
                    methodName = "CONSUME_ASYNC";
                    break;
                case 3:
                    methodName = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 2:
                    methodName = "LAUNCH_BILLING_FLOW";
                    break;
                default:
                    methodName = "QUERY_PRODUCT_DETAILS_ASYNC";
                    break;
            }
            BillingCallbackStub stub = new BillingCallbackStub(callback);

            ServiceStub2 binderProxy = (RemoteBinderProxy2) service;
            Parcel parcel = binderProxy.obtainParcel();
            parcel.writeString(packageName);
            parcel.writeString(methodName);
            int token = BinderHelper.flag;
            parcel.writeStrongBinder(stub);
            try {
                binderProxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally so the parcel goes back even when transact throws.
                parcel.recycle();
            }
        } catch (Exception e) {
            client.reportFailure(95, 28, DefaultSettings.DEFAULT);
            BillingLogger.log("BillingClientTesting");
            callback.onResult(0);
        }
        return "billingOverrideService.getBillingOverride";
    }
}
