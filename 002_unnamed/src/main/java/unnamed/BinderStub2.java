/*
 * Abstract Binder base that is also the IInterface for the BinderContract it implements.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub2 extends Binder implements BinderContract, IInterface {
    public static final int DEFAULT_CODE = 0;
}
