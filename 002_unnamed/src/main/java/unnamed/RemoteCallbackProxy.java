/*
 * Ties an IBinder and its descriptor to IRemoteCallback, leaving all setup to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteCallbackProxy extends BinderProxyBase implements IRemoteCallback {
   public RemoteCallbackProxy(IBinder binder, String descriptor, byte kind) {
      super(binder, descriptor, kind);
   }
}
