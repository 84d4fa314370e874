/*
 * Concrete binder client that hands the remote binder, descriptor and version byte to
 * BinderClientBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClientImpl extends BinderClientBase implements BinderInterface {

    public BinderClientImpl(IBinder remoteBinder, String descriptor, byte version) {
        super(remoteBinder, descriptor, version);
    }
}
