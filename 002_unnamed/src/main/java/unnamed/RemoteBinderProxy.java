/*
 * RemoteProxy subclass that passes its binder, path and tag byte straight to the parent and adds
 * nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxy implements RemoteInterface {
    public RemoteBinderProxy(IBinder binder, String path, byte b) {
        super(binder, path, b);
    }
}
