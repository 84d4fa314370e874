/*
 * Client-side binder proxy that sends Parcels to a remote IBinder under a fixed interface
 * descriptor. Callers take a request Parcel from newRequestParcel or obtainTokenParcel, write
 * arguments, then pass it to a transact method; every such method except transactAndRead recycles
 * the request whatever happens. Two-way calls hand back a reply only after readException has
 * rethrown any exception reported by the remote side, and the caller then owns that reply and must
 * recycle it. One-way calls pass FLAG_ONEWAY and use no reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /**
     * Picks a branch in newRequestParcel and transactAndRecycle, though every branch there does
     * the same work.
     */
    public final byte kind;

    public RemoteProxy(IBinder target, String desc, byte type) {
        kind = type;
        remote = target;
        descriptor = desc;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        // 用 Parcel.obtain() 复用池里的 Parcel，返回值类型还是 Parcel
        Parcel reply = Parcel.obtain();
        try {
            transactAndRead(code, data, reply);
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives this reply on failure, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on success and on failure alike, so the caller must not
            // touch it after the call.
            data.recycle();
        }
    }

    /**
     * Unlike transact, this leaves both Parcels with the caller; readException throws if the reply
     * carries an exception from the remote side.
     */
    public final void transactAndRead(int code, Parcel data, Parcel reply) throws RemoteException {
        IBinder binder = remote;
        binder.transact(code, data, reply, 0);

        if (binder instanceof Binder && Binder.getCallingPid() == android.os.Process.myPid()) {
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            try {
                // in-process call: read the reply under a lax thread policy
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                reply.readException();
            } finally {
                // Restored in finally, so a throwing readException does not leave the LAX policy
                // in place.
                StrictMode.setThreadPolicy(oldPolicy);
            }
        } else {
            reply.readException();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Every kind gets the same result: a pooled Parcel that already holds the interface token,
     * which the receiving side checks before it reads arguments.
     */
    public final Parcel newRequestParcel() {
        Parcel data;
        int obfCode = 0x295fc689 ^ 0xffffefea;
        byte k = kind;
        String desc = descriptor;
        switch (k) {
            case 2:
                data = Parcel.obtain();
                data.writeInterfaceToken(desc);
                return data;

            case 4: {
                data = Parcel.obtain();
                data.writeInterfaceToken(desc);
                return data;
            }

            default: {
                data = Parcel.obtain();
                data.writeInterfaceToken(desc);
                return data;
            }
        }
    }

    /**
     * Same contract as transact, but it calls remote.transact and readException directly, with no
     * StrictMode handling.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same contract as transactForReply.
     */
    public final Parcel transactWithReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Fire-and-forget call that returns without waiting for the remote side; RemoteException is
     * rethrown undeclared.
     */
    public final void transactOneway(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            data.recycle();
        }
    }

    /**
     * One-way call with the code fixed at 1; unlike transactOneway, it declares RemoteException
     * and lets it propagate normally.
     */
    public final void sendOneway(Parcel data) throws RemoteException {
        try {
            int obfCode = 0x40001f ^ 0x809c0cae;
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /**
     * Same as transactOneway, but the code is fixed.
     */
    public final void notifyOneway(Parcel data) {
        try {
            // code=2
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            data.recycle();
        }
    }

    /**
     * Gives the same result as newRequestParcel without the kind switch.
     */
    public final Parcel obtainTokenParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Same contract as transactForReply.
     */
    public final Parcel transactReturningReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Two-way call whose reply is only checked for a remote exception and then discarded; both
     * Parcels are recycled in finally.
     */
    public final void transactAndRecycle(Parcel data, int code) {
        try {
            byte k = kind;
            IBinder binder = remote;
            switch (k) {
                case 3:  // 双 Parcel 版
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;

                default:  // 同 case 3（双 Parcel 版）
                    reply = Parcel.obtain();
                    try {
                        binder.transact(code, data, reply, 0);
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    return;
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Like transactForReply, but every Throwable, RemoteException included, is rethrown
     * undeclared, so callers need no throws clause.
     */
    public final Parcel transactSafely(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable x) {
            throw sneakyThrow(x);
        }
    }

    // rethrows RemoteException without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
