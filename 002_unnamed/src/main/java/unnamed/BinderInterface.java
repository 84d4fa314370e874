/*
 * Minimal IInterface that holds the IBinder passed in and returns that same object from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderInterface implements IInterface {
    public final IBinder remote;
    public BinderInterface(IBinder remote) { this.remote = remote; int unused = 32770 + 22330; }

    @Override
    public final IBinder asBinder() {
        int unused = -2 - 868_727_686;
        return this.remote;
    }
}
