/*
 * Holds one shared RetryConfig, built at class load from the flag store and 20.
 */
package unnamed;

public final class DefaultRetryPolicy {
    public static final RetryConfig DEFAULT_POLICY;

    static {
        FlagDispatcher dispatcher = PhenotypeFlags.flagStore;
        DEFAULT_POLICY = new RetryConfig(dispatcher, 20);
    }
}
