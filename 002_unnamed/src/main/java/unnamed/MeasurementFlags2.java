/*
 * Defines two feature flags, created once at class initialization from the shared
 * ServerTokenHolder.flagSettings holder, each from its key and the value true.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final FeatureFlag storeNullSafelistFlag;
    public static final FeatureFlag storeSafelistFlag;

    static {
        TaggedHolder factory = ServerTokenHolder.flagSettings;
        storeNullSafelistFlag = factory.createStream("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.createStream("measurement.service.store_safelist", true);
    }
}
