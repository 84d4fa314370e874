/*
 * Client-side binder proxy: each method packs its arguments into a request parcel, sends it under
 * a fixed transaction code and unpacks one value from the reply. Every method writes the
 * InterfaceAdapter argument first, then the string, then the remaining values. It passes the
 * parcel to transactReturningReply, inherited from ReferrerService, reads an int or a strong
 * binder from the reply, and recycles the reply. Some methods share the same argument layout, so
 * the transaction code alone picks the remote operation.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy2 extends ReferrerService {
    /**
     * All three arguments go unchanged to ReferrerService.
     */
    public ServiceProxy2(IBinder iNSTANCE, String str, byte DEFAULT_VALUE_LONG) {
        super(iNSTANCE, str, DEFAULT_VALUE_LONG);
    }

    /**
     * Writes the interface, the package name, the boolean as int 1 or 0, and the long, in that
     * order, then sends code 7. The receiving side must read the fields in this same order, or
     * every later field is misread.
     */
    public final ConsentForm fetchBinderByLong(InterfaceAdapter type, String packageName, boolean z, long deviceId) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, type);
        obtainAndWriteInterfaceToken.writeString(packageName);
        obtainAndWriteInterfaceToken.writeInt(z ? 1 : 0);
        obtainAndWriteInterfaceToken.writeLong(deviceId);
        Parcel transactAndReadException = transactReturningReply(obtainAndWriteInterfaceToken, 7);
        // InterfaceAdapter.asInterface turns the returned strong binder into a ConsentForm. The
        // reply is recycled only after this read, because a recycled parcel must not be read.
        ConsentForm asInterface = InterfaceAdapter.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }

    public final ConsentForm fetchBinderByInt(InterfaceAdapter type, String packageName, int position) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, type);
        obtainAndWriteInterfaceToken.writeString(packageName);
        obtainAndWriteInterfaceToken.writeInt(position);
        // Same request layout as fetchBinderAt, but code 2 instead of 4 selects a different remote
        // operation.
        Parcel transactAndReadException = transactReturningReply(obtainAndWriteInterfaceToken, 2);
        ConsentForm asInterface = InterfaceAdapter.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }

    /**
     * Returns the int read from the reply to code 3; false is sent as 0 and true as 1.
     */
    public final int queryFlagByBool(InterfaceAdapter iInterface, String str, boolean bool) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(bool ? 1 : 0);
        Parcel transact = transactReturningReply(obtainAndWriteInterfaceToken, 3);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final ConsentForm fetchBinderAt(InterfaceAdapter iInterface, String str, int i) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        Parcel transact = transactReturningReply(obtainAndWriteInterfaceToken, 4);
        ConsentForm asInterface = InterfaceAdapter.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    /**
     * Like fetchBinderAt, but appends a second interface after the int and sends code 8.
     */
    public final ConsentForm fetchBinderWithExtra(InterfaceAdapter iInterface, String str, int i, InterfaceAdapter iInterface2) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(i);
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface2);
        Parcel transact = transactReturningReply(obtainAndWriteInterfaceToken, 8);
        ConsentForm asInterface = InterfaceAdapter.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    /**
     * Same request layout as queryFlagByBool; only code 5 instead of 3 differs.
     */
    public final int queryIntByBool(InterfaceAdapter iInterface, String str, boolean bool) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newRequestParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, iInterface);
        obtainAndWriteInterfaceToken.writeString(str);
        obtainAndWriteInterfaceToken.writeInt(bool ? 1 : 0);
        Parcel transact = transactReturningReply(obtainAndWriteInterfaceToken, 5);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }
}
