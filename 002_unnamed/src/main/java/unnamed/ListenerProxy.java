/*
 * Sends each event across a binder: onEvent writes the event into a parcel from obtainParcel and
 * then passes that parcel to dispatch.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzno;

public final class ListenerProxy extends BinderClientBase implements EventCallback {
    public ListenerProxy(IBinder binder, String str, byte b) {
        super(binder, str, b);
    }

    @Override
    public final void onEvent(zzno event) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, event);
        dispatch(parcel);
    }
}
