/*
 * Receives binder transactions for a JsSandboxIsolateCallback and forwards them through an
 * AdapterContext to a ResultListener3. Code 1 carries a string that goes straight to
 * listener.onResult. Code 2 carries an int and a string that go to service.onIsolateBytesResult.
 * Both first pass the listener to service.checkListener and run the callback with the caller's
 * identity cleared.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public final class ServiceCallbackStub extends Binder implements JsSandboxIsolateCallback {
    public final AdapterContext service;
    public final ResultListener3 listener;

    public ServiceCallbackStub(final AdapterContext service, final ResultListener3 listener) {
        this.service = service;
        this.attachInterface(this, JsSandboxIsolateCallback.DESCRIPTOR);
        this.listener = listener;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        final String descriptor = JsSandboxIsolateCallback.DESCRIPTOR;
        // The interface token is checked only for codes in the range 1 to 16777215, so the special
        // codes below skip it.
        if (n >= 1 && n <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        // Answers this code with the descriptor so the caller can learn the interface name.
        if (n == 1598968902) {
            parcel2.writeString(descriptor);
            return true;
        }
        if (n == 16777215) {
            parcel2.writeNoException();
            parcel2.writeInt(0x1);
            return true;
        }
        final ResultListener3 listener = this.listener;
        final AdapterContext service = this.service;
        if (n == 1) {
            final String string = parcel.readString();
            // A null string throws before the listener is checked or called.
            Objects.requireNonNull(string);
            service.checkListener(listener);
            // The callback runs under this process's identity; finally restores the caller's
            // identity even if the listener throws.
            final long identity = Binder.clearCallingIdentity();
            try {
                listener.onResult(string);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
            return true;
        }
        if (n != 2) {
            // Any other code falls through to Binder's default handling.
            return super.onTransact(n, parcel, parcel2, n2);
        }
        final int int1 = parcel.readInt();
        final String string2 = parcel.readString();
        Objects.requireNonNull(string2);
        service.checkListener(listener);
        final long identity = Binder.clearCallingIdentity();
        try {
            service.onIsolateBytesResult(listener, int1, string2);
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
        return true;
    }
}
