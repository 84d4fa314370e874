package unnamed;

import android.os.IBinder;

/**
 * A binder proxy built on {@link BinderClientBase}.
 */
public final class ProxyBinder extends BinderClientBase implements BinderInterface {

  public ProxyBinder(IBinder binder, String descriptor, byte capability) {
    super(binder, descriptor, capability);
  }
}
