/*
 * Client-side Binder proxy that sends a string array to a remote object as a one-way call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStringProxy implements RemoteStringInterface {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int i = 403084233 - 1843986432;
        return this.mRemote;
    }

    @Override
    public final void sendStrings(String[] message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken(RemoteStringInterface.DESCRIPTOR);
            _data.writeStringArray(message);
            // Transaction code 1 is sent with flag 1 (IBinder.FLAG_ONEWAY) and a null reply, so
            // the call returns without waiting for the remote side; the data parcel is always
            // recycled.
            this.mRemote.transact(1, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
