/*
 * Creates one shared LocalContextKey at class load, built around a RetryPolicy of kind 24.
 */
package unnamed;

public abstract class Constants2 {
    public static final LocalContextKey sharedConfig;

    static {
        RetryPolicy retryPolicy = new RetryPolicy((byte)24);
        sharedConfig = new LocalContextKey(retryPolicy, (byte)0);
    }
}
