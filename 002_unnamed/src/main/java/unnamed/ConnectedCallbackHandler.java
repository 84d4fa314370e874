/*
 * Completes a client's service connection. It checks that the binder's interface descriptor
 * matches the one the client expects and wraps the binder in a service interface. On success it
 * passes an optional marshalled throttling config to the client's onConnected listener, while
 * failures go to its onConnectionFailed listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

/** Handles the result of a service connection for a client. */
public final class ConnectedCallbackHandler extends ConnectionHandlerBase {

  public final ServiceClient client;

  public final IBinder binder;

  public ConnectedCallbackHandler(
      ServiceClient client,
      int sessionId,
      IBinder binder,
      Bundle bundle,
      int connectionId) {
    super(client, sessionId, bundle, connectionId);
    this.client = client;
    this.binder = binder;
  }

  @Override
  public final boolean handleServiceConnected() {
    try {
      // getInterfaceDescriptor is a remote call and may throw RemoteException, which makes the
      // method return false.
      String interfaceDescriptor = ((IBinder) BaseJsCallback.checkNotNull(this.binder))
          .getInterfaceDescriptor();
      if (this.client.getServiceDescriptor().equals(
          interfaceDescriptor)) {
        IInterface iInterfaceCreateServiceInterface =
            this.client.createServiceInterface(this.binder);
        if (iInterfaceCreateServiceInterface != null) {
          // Success needs one of the two zzf calls, with first argument 2 or 3, to return true;
          // otherwise the method falls through to false.
          if (this.client.zzf(2, 4, iInterfaceCreateServiceInterface, this.sessionId)
              || this.client.zzf(3, 4, iInterfaceCreateServiceInterface, this.sessionId)) {
            this.client.zzo(null);
            Bundle connectionThrottlingConfig = null;
            // A ThrottledClient never supplies a throttling config, so its listener receives null.
            Parcelable connectionThrottlingConfig2 =
                !(this.client instanceof ThrottledClient)
                    ? this.client.getConnectionThrottlingConfig()
                    : null;
            if (connectionThrottlingConfig2 != null) {
              Bundle bundle = new Bundle();
              // The Parcelable is flattened to bytes through a Parcel, which is recycled right
              // after marshalling, and the bytes are stored under the CONNECTION_THROTTLING_CONFIG
              // key.
              Parcel parcelObtain = Parcel.obtain();
              connectionThrottlingConfig2.writeToParcel(parcelObtain, 0);
              byte[] bArrMarshall = parcelObtain.marshall();
              parcelObtain.recycle();
              bundle.putByteArray("com.google.android.gms.common.internal.CONNECTION_THROTTLING_CONFIG", bArrMarshall);
              connectionThrottlingConfig = bundle;
            }
            if (this.client.zzl() != null) {
              this.client.zzl().onConnected(connectionThrottlingConfig);
            }
            return true;
          }
        }
      } else {
        int expectedLength = this.client.getServiceDescriptor().length();
        int actualLength = String.valueOf(interfaceDescriptor).length();
        new StringBuilder(expectedLength + 34 + actualLength);
      }
      return false;
    } catch (RemoteException e) {
      return false;
    }
  }

  @Override
  public final void handleConnectionFailure(ConnectionResult connectionResult) {
    // Both the zzl and zzm listeners are optional, and when one is null the event is dropped.
    if (this.client.zzm() != null) {
      this.client.zzm().onConnectionFailed(connectionResult);
    }
    System.currentTimeMillis();
  }
}
