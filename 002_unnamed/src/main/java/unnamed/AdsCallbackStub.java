/*
 * Binder stub that reads each incoming call's arguments from the parcel and posts a task to a
 * main-looper Handler, so the callback work runs on the UI thread. A null callback still has its
 * arguments read, but nothing is posted. LAST_CALL_TRANSACTION answers with a no-exception header
 * and 1, codes 4, 5 and 7 also write a no-exception header, the other handled codes return true
 * with an empty reply, and unknown codes fall to Binder's default.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdsCallbackStub extends Binder implements AdsCallbackInterface {
    public final dramerex.ve0 callback;
    public final Handler mainHandler;

    public AdsCallbackStub(final dramerex.ve0 callback) {
        super();
        this.callback = callback;
        // attachInterface lets queryLocalInterface return this object for callers in the same
        // process.
        this.attachInterface(this, descriptor);
        // run callback on UI thread
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // The interface token is checked for every call code before dispatch, so a parcel written
        // for another descriptor fails before any argument is read.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code == LAST_CALL_TRANSACTION) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        switch (code) {
            case 2: {
                // Reads must follow the sender's write order: an int, then a typed Bundle.
                final int value = data.readInt();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackEventTask(this, value, adData));
                }
                return true;
            }
            case 3: {
                final String adUnit = data.readString();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adUnit, adData, (byte) 1));
                }
                return true;
            }
            case 4: {
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adData, (byte) 2));
                }
                reply.writeNoException();
                return true;
            }
            case 5: {
                final String adUnit = data.readString();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adUnit, adData, (byte) 3));
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                final int value = data.readInt();
                final Uri uri = data.readTypedObject(Uri.CREATOR);
                // The flag travels as an int; any non-zero value reads as true.
                final boolean flag = data.readInt() != 0;
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, value, uri, flag, adData));
                }
                return true;
            }
            case 7: {
                // Code 7 reads and discards its string and bundle and always replies with a null
                // typed object, whether or not a callback is present.
                data.readString();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                reply.writeNoException();
                reply.writeTypedObject(null, 1);
                return true;
            }
            case 8: {
                final int first = data.readInt();
                final int second = data.readInt();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, first, second, adData));
                }
                return true;
            }
            case 9: {
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adData, (byte) 6));
                }
                return true;
            }
            case 10: {
                // Five ints are read in order before the bundle, and all are passed to the task in
                // that order.
                final int arg1 = data.readInt();
                final int arg2 = data.readInt();
                final int arg3 = data.readInt();
                final int arg4 = data.readInt();
                final int arg5 = data.readInt();
                final Bundle adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, arg1, arg2, arg3, arg4, arg5, adData));
                }
                return true;
            }
            case 11: {
                final var adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adData, (byte) 8));
                }
                return true;
            }
            case 12: {
                final var adData = data.readTypedObject(Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new CallbackTask(this, adData, (byte) 0));
                }
                return true;
            }
            default:
                // Everything outside 2 to 12, apart from the two codes handled above, goes to
                // Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
