/*
 * Wraps an IBinder for synchronous transactions. transactParcel always recycles the request parcel
 * and returns a reply the caller must recycle. The reply is recycled here only when a
 * RuntimeException escapes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteInterface, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder binder) {
        super();
        this.remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transactParcel(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Throws when the service wrote an exception into the reply.
            reply.readException();
            return reply;
        }
        catch(RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
    }
}
