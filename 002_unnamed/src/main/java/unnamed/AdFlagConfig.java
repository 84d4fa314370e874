/*
 * Reads three duration-valued flags by key, each with a fallback default, and unwraps the long
 * held in the value field of the AppUtils object that readFlag returns.
 */
package unnamed;

public final class AdFlagConfig extends PayloadHolder {

    /**
     * Falls back to a 10-second duration when the key has no value.
     */
    public final long jsEngineTimeoutMillis() {
        DurationCompanion companion = AppUtils.configChanges;
        return ((AppUtils) this.readFlag(
                "gads:js_eng_flag:timeout_millis",
                NavHost.toDuration(10, TimeUnit2.SECONDS),
                dramerex.is.a$18
        )).value;
    }

    /**
     * Uses the a$21 reader rather than a$18 and defaults to 30 days.
     */
    public final long sdkCoreTtlSeconds() {
        DurationCompanion companion = AppUtils.configChanges;
        return ((AppUtils) this.readFlag(
                "gads:sdk_core_ttl_seconds",
                NavHost.toDuration(30, TimeUnit2.DAYS),
                dramerex.is.a$21
        )).value;
    }

    /**
     * Shares the a$18 reader with jsEngineTimeoutMillis but defaults to 60 seconds, six times that
     * method's default.
     */
    public final long jsEngineFullLoadTimeoutMillis() {
        DurationCompanion companion = AppUtils.configChanges;
        return ((AppUtils) this.readFlag(
                "gads:js_eng_full_load:timeout_millis",
                NavHost.toDuration(60, TimeUnit2.SECONDS),
                dramerex.is.a$18
        )).value;
    }

    public AdFlagConfig(Object o, byte b) {
        super(o, b);
    }
}
