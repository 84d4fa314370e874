/*
 * Holds a one-hour timeout of 3,600,000 milliseconds, set during class initialization.
 */
package unnamed;

public abstract class WorkTimeouts {
    
    public static final int TIMEOUT_MS;

    static {
        androidx.work.Logger.tagWithPrefix("UnfinishedWorkListener");
        TIMEOUT_MS = 60 * 60 * 1000;
    }
}
