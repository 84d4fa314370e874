/*
 * Client-side Binder proxy that packs loadAd and showAd calls into parcels and sends them over the
 * held IBinder as one-way transactions. Both methods write the same layout: interface token, the
 * string, a presence marker of 1, the bundle and a callback binder. Only the transaction code
 * differs, 2 for loadAd and 3 for showAd.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements IAdLoaderService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void loadAd(String str, Bundle bundle, ResultCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(str);
        int i = ParcelCodec.FLAG;
        // The 1 marks a present bundle; bundle must be non-null, or writeToParcel throws
        // NullPointerException.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait. Results can only come back through the callback binder.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            obtain.recycle();
        }
    }

    @Override
    public final void showAd(String str, Bundle bundle, ErrorCodeCallback errorCodeCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(str);
        int i = ParcelCodec.FLAG;
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(errorCodeCallback);
        try {
            this.remote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
