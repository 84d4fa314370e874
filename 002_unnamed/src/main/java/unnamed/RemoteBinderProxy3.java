/*
 * RemoteProxy subclass for RemoteService; forwards binder, string and byte to the base.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy3 extends RemoteProxy implements RemoteService {

    public RemoteBinderProxy3(IBinder binder, String str, byte b) {
        super(binder, str, b);
    }
}
