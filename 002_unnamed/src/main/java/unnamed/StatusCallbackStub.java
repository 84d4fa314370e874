/*
 * Binder stub for IStatusCallback that turns an incoming Status into a result for a TaskCompleter
 * and passes along a fixed success flag.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends BaseBinderStub {
    public final Boolean success;
    public final TaskCompleter callback;

    public StatusCallbackStub(Boolean bool, TaskCompleter taskCompleter) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", (byte) 1);
        this.success = bool;
        this.callback = taskCompleter;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; returning false tells the binder that the code is
        // unknown.
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelUtils2.readParcelable(data, Status.CREATOR);
        ParcelUtils2.enforceFullyConsumed(data);
        CommonUtils3.dispatchStatusResult(status, this.success, this.callback);
        return true;
    }
}
