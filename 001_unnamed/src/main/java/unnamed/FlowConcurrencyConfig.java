package unnamed;

public final class FlowConcurrencyConfig {
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The property is still parsed, but the stored value stays 0.
        DEFAULT_CONCURRENCY = 0;
        // The default is 16 and the accepted range is 1 to Integer.MAX_VALUE. The returned value
        // is discarded.
        CoroutineSysPropUtils.INSTANCE.parseLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
