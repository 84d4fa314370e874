/*
 * Abstract task that is also a TaskListener; its constructor always passes 0 upward.
 */
package unnamed;

public abstract class AbstractBaseFlags
    extends BaseTask
    implements TaskListener {
    public static final int DEFAULT_FLAGS = 0;
    protected AbstractBaseFlags() {
        super(0);
    }
}
