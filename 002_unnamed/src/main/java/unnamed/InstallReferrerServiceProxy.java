/*
 * Makes one synchronous binder call to a remote install-referrer service and turns the reply into
 * a Bundle. getInstallReferrer writes the interface token, a presence marker and the argument
 * bundle, rethrows any exception the service wrote into the reply, then reads a presence flag
 * before unmarshalling the result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Binder proxy of the store app's install-referrer service (getInstallReferrer, transaction 1). */
public final class InstallReferrerServiceProxy
        implements IInterface {
    public final IBinder binder;

    public InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Bundle getInstallReferrer(Bundle paramBundle)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(
                "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // The 1 marks the following bundle as present, so paramBundle must not be null.
        data.writeInt(1);
        paramBundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> localCreator = Bundle.CREATOR;
        Bundle result;
        // A zero flag means the service sent no bundle, and the method returns null.
        if (reply.readInt() != 0) {
            result = localCreator.createFromParcel(reply);
        } else {
            result = null;
        }
        reply.recycle();
        return result;
    }
}
