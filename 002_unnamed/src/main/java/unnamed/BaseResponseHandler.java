/*
 * Abstract BaseController that also implements ViewListener, always constructing its base with 0.
 */
package unnamed;

public abstract class BaseResponseHandler extends BaseController implements ViewListener {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseResponseHandler() {
        super(0);
    }
}
