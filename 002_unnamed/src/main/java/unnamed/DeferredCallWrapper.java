/*
 * Holds the arguments for one of two Delay rendering calls and makes that call when invoked with a
 * Composer and an Integer, returning KotlinUnit.INSTANCE. The list constructor sets kind 0, which
 * invoke routes to delayList. The string constructor sets kind 1, which falls to the default
 * branch and delayString. Arguments are passed through unchanged except flags, which is ORed with
 * 1 and run through Logger6.computeFlags.
 */
package unnamed;

import java.util.List;

public final class DeferredCallWrapper implements BinaryFunction {
    public final byte kind;
    public final String tag;
    public final String label;
    public final AppInfoSet config;
    public final long timeoutMillis;
    public final AppInfoSet fallbackConfig;
    public final NestedScrollWrapper policy;
    public final Options options;
    public final Object payload;
    public final Composable callback;
    public final int flags;

    /**
     * The list is stored as payload and cast back to List in invoke; label becomes the eighth
     * argument of delayList.
     */
    public DeferredCallWrapper(String tag, List items, AppInfoSet config, long timeoutMillis, AppInfoSet fallbackConfig, NestedScrollWrapper policy, Options options, String label, Composable callback, int flags) {
        this.kind = 0;
        this.tag = tag;
        this.payload = items;
        this.config = config;
        this.timeoutMillis = timeoutMillis;
        this.fallbackConfig = fallbackConfig;
        this.policy = policy;
        this.options = options;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Here label is the second argument of delayString, while logCallback is stored as payload and
     * passed eighth as a String.
     */
    public DeferredCallWrapper(String tag, String label, AppInfoSet config, long timeoutMillis, AppInfoSet fallbackConfig, NestedScrollWrapper policy, Options options, String logCallback, Composable callback, int flags) {
        this.kind = 1;
        this.tag = tag;
        this.label = label;
        this.config = config;
        this.timeoutMillis = timeoutMillis;
        this.fallbackConfig = fallbackConfig;
        this.policy = policy;
        this.options = options;
        this.payload = logCallback;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int offset = 5 + -10667;
        List items;
        KotlinUnit unit = null;
        Object obj = null;
        byte currentKind = this.kind;
        switch (currentKind) {
            case 0:
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                String tag = this.tag;
                items = (List) this.payload;
                AppInfoSet config = this.config;
                Options options = this.options;
                NestedScrollWrapper policy = this.policy;
                long l = this.timeoutMillis;
                AppInfoSet fallbackState = this.fallbackConfig;
                String logCallback = this.label;
                Composable itemCallback = this.callback;
                // Bit 0 is always set before computeFlags; for example flags 6 becomes 7, and 7
                // stays 7.
                int listFlags = Logger6.computeFlags(this.flags | 1);
                Delay.delayList(tag, items, config, l, fallbackState, policy, options, logCallback, itemCallback, composer, listFlags);
                unit = KotlinUnit.INSTANCE;
                return unit;

            default:
                Composer composer1 = (Composer) a;
                ((Integer) b).intValue();
                String tag2 = this.tag;
                AppInfoSet config2 = this.config;
                Options options2 = this.options;
                NestedScrollWrapper policy2 = this.policy;
                long l2 = this.timeoutMillis;
                AppInfoSet fallbackState2 = this.fallbackConfig;
                String logCallback2 = this.label;
                Composable callback = this.callback;
                obj = this.payload;
                int stringFlags = Logger6.computeFlags(this.flags | 1);
                Delay.delayString(tag2, logCallback2, config2, l2, fallbackState2, policy2, options2, (String) obj, callback, composer1, stringFlags);
                unit = KotlinUnit.INSTANCE;
                return unit;
        }
    }
}
