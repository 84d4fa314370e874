/*
 * Handles the outcome of binding to a remote service. isReady checks that the binder's interface
 * descriptor equals the client's expected descriptor, builds the client interface, and moves the
 * client state to 4 from either 2 or 3. On success it clears the stored connection result, packs
 * any throttling config into a hint bundle and notifies the connection callbacks. handleFailure
 * passes a failed result to the client's failure listener when one is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceBindingCallback extends ClientConnectionState {
    public final IBinder binder;

    public final ServiceClientBase serviceClientBaseHere;

    public ServiceBindingCallback(ServiceClientBase endpointService, int state, IBinder binder, Bundle extras2, int priority1) {
        super(endpointService, state, extras2, priority1);
        serviceClientBaseHere = endpointService;
        int unused = -33554435 - -6;
        this.binder = binder;
    }

    @Override
    public final boolean isReady() {
        IBinder service = this.binder;

        String interfaceName;
        try {
            Checks.checkNotNull(service);
            // getInterfaceDescriptor is a remote call; if it throws RemoteException, the binding
            // is reported as not ready.
            interfaceName = service.getInterfaceDescriptor();
        } catch (RemoteException ignore) {
            return false;
        }

        // A different descriptor means the binder implements some other interface, so it is
        // rejected.
        if (!serviceClientBaseHere.getServiceDescriptor().equals(interfaceName)) {
            int length = serviceClientBaseHere.getServiceDescriptor().length();
            int length1 = String.valueOf(interfaceName).length();
            StringBuilder builder = new StringBuilder(length + 34 + length1);
            return false;
        }

        IInterface iInterface = serviceClientBaseHere.createServiceInterface(service);

        if (iInterface == null) {
            return false;
        }

        int mConnectState = this.priority;

        // Either state 2 or state 3 is accepted as the starting point; if the state is neither,
        // both replacements fail and false is returned.
        if (!serviceClientBaseHere.replaceState(2, 4, iInterface, mConnectState)
                && !serviceClientBaseHere.replaceState(3, 4, iInterface, mConnectState)) {
            return false;
        }

        serviceClientBaseHere.setConnectionResult(null);
        Parcelable connectionThrottlingConfig = null;
        Bundle connectionHint = null;
        // ThrottlingExemptClient instances skip the config lookup, so they never send a throttling
        // hint.
        if (!(serviceClientBaseHere instanceof ThrottlingExemptClient)) {
            connectionThrottlingConfig = serviceClientBaseHere.getConnectionThrottlingConfig();
        }

        if (connectionThrottlingConfig != null) {
            connectionHint = new Bundle();
            // The config is marshalled to raw bytes under a fixed key, and the parcel is recycled
            // once its bytes are copied out.
            Parcel parcel = Parcel.obtain();
            connectionThrottlingConfig.writeToParcel(parcel, 0);
            connectionHint.putByteArray( "com.google.android.gms.common.internal.CONNECTION_THROTTLING_CONFIG", parcel.marshall());
            parcel.recycle();
        }

        // Callbacks receive a null hint when there is no throttling config.
        if (serviceClientBaseHere.getConnectionCallbacks() != null) {
            serviceClientBaseHere.getConnectionCallbacks().onConnected(connectionHint);
        }

        return true;
    }

    @Override
    public final void handleFailure(ConnectionResult connectionResult) {
        // The failure listener is optional; without one, the result is dropped.
        if (serviceClientBaseHere.getConnectionFailedListener() != null) {
            serviceClientBaseHere.getConnectionFailedListener().onConnectionFailed(connectionResult);
        }
        System.currentTimeMillis();

    }
}
