/*
 * Abstract base joining the binder stub base with the result-callback service, passing zero to the
 * superclass.
 */
package unnamed;

public abstract class BaseRequestAdapter extends BinderStubBase implements IResultCallbackService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseRequestAdapter() {
        super(0);
    }

}
