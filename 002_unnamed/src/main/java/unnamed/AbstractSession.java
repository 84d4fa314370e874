/*
 * Base for Session implementations: NONE is zero, and the base session always receives null.
 */
package unnamed;

public abstract class AbstractSession extends BaseSession implements Session {

    public static final int NONE;

    static {
        NONE = 0;
    }

    protected AbstractSession() {
        super(null);
    }
}
