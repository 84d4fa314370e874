/*
 * Abstract Android Binder base that also implements ServiceInterface and IInterface and holds no
 * state.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

abstract public class BinderStub extends Binder implements ServiceInterface, IInterface {
    public static final int DESCRIPTOR_VERSION = 0;

    public BinderStub() { }

}
