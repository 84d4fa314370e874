/*
 * Adds nothing of its own. It passes the binder, string and byte to ReferrerService and declares
 * RemoteBinder.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy2 extends ReferrerService implements RemoteBinder {
    public RemoteBinderProxy2(IBinder iPC, String str, byte b) {
        super(iPC, str, b);
    }
}
