/*
 * Abstract BaseController that also implements AdListener, always constructing its base with 0.
 */
package unnamed;

public abstract class BaseDataSource extends BaseController implements AdListener {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseDataSource() {
        super(0);
    }
}
