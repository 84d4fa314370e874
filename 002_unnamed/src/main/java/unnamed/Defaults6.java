/*
 * Creates one SessionRunner at class load, and every reader of sharedInstance gets that same
 * object.
 */
package unnamed;

public abstract class Defaults6 {
    public static final SessionRunner sharedInstance;

    static {
        SessionRunner runner = new SessionRunner();
        sharedInstance = runner;
    }
}
