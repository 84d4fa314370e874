/*
 * Binder stub for the fused location provider callback interface. It routes incoming transactions
 * by code: 1 delivers a parcelled result to `onResult`, 2 calls `onStatusChanged`, and any other
 * code is refused.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzl;

public abstract class FusedLocationCallbackStub extends BinderBase implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", (byte) 3);
    }

    @Override
    public final boolean onTransact(Parcel data, int code) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onStatusChanged();
            return true;
        }
        // The parcel is fully read and finished before the callback runs, so the callback never
        // sees a half-consumed parcel.
        zzl result = (zzl) ParcelHelper.readTypedParcelable(data, zzl.CREATOR);
        ParcelHelper.finishRead(data);
        onResult(result);
        return true;
    }
}
