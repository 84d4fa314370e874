/*
 * Reads three duration flags through the inherited getFlagValue and returns the long held in the
 * resulting ConfigKey2. Each flag has a fixed default built from an amount and a unit: 60 seconds
 * for the full-load timeout, 10 seconds for the flag timeout and 30 days for the core TTL.
 */
package unnamed;

public final class AdsTimeoutConfig extends AbstractWriter {
    public AdsTimeoutConfig(Object value, byte type) {
        super(value, type);
    }

    public final long getJsEngineFullLoadTimeoutMillis() {
        ConfigKeyFactory factory = ConfigKey2.INSTANCE;
        // The lookup result must be a ConfigKey2, or the cast throws ClassCastException. The
        // default is passed as a duration from IconResource.toDuration, not as the raw number 60.
        return ((ConfigKey2) getFlagValue(
                "gads:js_eng_full_load:timeout_millis",
                IconResource.toDuration(60, TimeUnit2.SECONDS),
                dramerex.is.a$18)).value;
    }

    public final long getJsEngineFlagTimeoutMillis() {
        ConfigKeyFactory factory = ConfigKey2.INSTANCE;
        return ((ConfigKey2) getFlagValue(
                "gads:js_eng_flag:timeout_millis",
                IconResource.toDuration(10, TimeUnit2.SECONDS),
                dramerex.is.a$18)).value;
    }

    public final long getSdkCoreTtl() {
        ConfigKeyFactory factory = ConfigKey2.INSTANCE;
        return ((ConfigKey2) getFlagValue(
                "gads:sdk_core_ttl_seconds",
                IconResource.toDuration(30, TimeUnit2.DAYS),
                dramerex.is.a$21)).value;
    }
}
