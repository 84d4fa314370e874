/*
 * Client-side binder proxy for the bundle receiver interface. onResultReceived writes the bundle
 * into a request parcel and sends it as transaction code 1, recycling the parcel afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends RemoteProxy implements ResultListener6 {
   public BundleReceiverProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte)6);
   }

   @Override
   public final void onResultReceived(Bundle result) {
      Parcel parcel = this.newRequestParcel();
      ParcelUtils2.writeParcelable(parcel, result);
      this.transactAndRecycle(parcel, 1);
   }
}
