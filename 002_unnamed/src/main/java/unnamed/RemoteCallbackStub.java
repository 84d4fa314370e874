/*
 * Receives binder calls for RemoteService and hands their work to an Executor. Codes 1 through
 * 16777215 are first checked against the interface descriptor. Code 1 reads its arguments and
 * submits a ConsoleLevelLogger task, and code 2 submits a DispatchRunnable2 on callback. A task
 * the executor rejects is dropped, and both codes still reply with no exception.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RemoteCallbackStub extends Binder implements RemoteService
{
    public final Executor executor;
    public final Listener2 callback;

    public RemoteCallbackStub(final Executor executor, final Listener2 callback) {
        this.attachInterface(this, RemoteService.DESCRIPTOR);
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        if (n <= 16777215 && n >= 1) {
            parcel.enforceInterface(RemoteService.DESCRIPTOR);
        }
        // 1598968902 equals IBinder.INTERFACE_TRANSACTION, answered with the descriptor and no
        // interface check.
        if (n == 1598968902) {
            parcel2.writeString(RemoteService.DESCRIPTOR);
            return true;
        }
        // 16777215 equals IBinder.LAST_CALL_TRANSACTION; it reads nothing and replies with the int
        // 1.
        if (n == 16777215) {
            parcel2.writeNoException();
            parcel2.writeInt(1);
            return true;
        }
        if (n != 1) {
            if (n != 2) {
                // Any other code falls back to Binder's default handling.
                return super.onTransact(n, parcel, parcel2, n2);
            }
            parcel.readInt();
            // Clearing the identity means any work the executor runs on this thread sees this
            // process's identity instead of the caller's; finally restores it even if execute
            // throws.
            final long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                final Listener2 callback = this.callback;
                Objects.requireNonNull(callback);
                this.executor.execute(new DispatchRunnable2(callback, (byte) 19));
            }
            catch (RejectedExecutionException ex) {}
            finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
            parcel2.writeNoException();
            return true;
        }
        else {
            // Fields must be read in the order the caller wrote them; this first int is read and
            // discarded.
            parcel.readInt();
            final int int1 = parcel.readInt();
            final String string = parcel.readString();
            final String string2 = parcel.readString();
            final int int2 = parcel.readInt();
            final int int3 = parcel.readInt();
            final String string3 = parcel.readString();
            final long clearCallingIdentity2 = Binder.clearCallingIdentity();
            try {
                this.executor.execute(new ConsoleLevelLogger(this, int1, string, string2, int2, int3, string3));
            }
            catch (RejectedExecutionException ex2) {}
            finally {
                Binder.restoreCallingIdentity(clearCallingIdentity2);
            }
            parcel2.writeNoException();
            return true;
        }
    }
}
