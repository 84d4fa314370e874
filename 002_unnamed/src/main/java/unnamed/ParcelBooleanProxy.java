/*
 * Binder client proxy with a single remote call, which returns a boolean flag.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelBooleanProxy extends RemoteProxy implements FlagQuery {
    public ParcelBooleanProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final boolean queryFlag() throws RemoteException {
        // Sends a fresh request parcel with transaction code 7 and waits for the reply parcel.
        Parcel transactReturningReply = transactReturningReply(newRequestParcel(), 7);
        int i = ParcelUtils.initFlag;
        // Any non-zero int in the reply means true. The value is read before recycle, because a
        // recycled parcel must not be read again.
        boolean z = transactReturningReply.readInt() != 0;
        transactReturningReply.recycle();
        return z;
    }
}
