/*
 * Abstract binder base that is also an IInterface, passing 0 upward.
 */
package unnamed;

import android.os.IInterface;

public abstract class BinderStub3 extends BinderBase implements IInterface {
    public static final int DEFAULT_FLAGS = 0;

    protected BinderStub3() {
        super(0);
    }
}
