/*
 * Immutable bundle of a RequestBuilder, a Feature array and two derived values, plus a factory for
 * a RequestBuilder with its debug, secure and retry settings reset.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureSet {
    public final RequestBuilder config;
    public final Feature[] features;
    public final boolean hasFeatures;
    public final short flags;

    public FeatureSet(RequestBuilder config, Feature[] features, boolean flags1, int cycleDensity) {
        this.config = config;
        this.features = features;
        // True only when features is non-null and flags1 is set.
        this.hasFeatures = features != null && flags1;
        // Narrowed to short, so 70000 becomes 4464.
        this.flags = (short) cycleDensity;
    }

    /**
     * Creates a RequestBuilder with its flags cleared.
     */
    public static RequestBuilder createDefault() {
        RequestBuilder builder = new RequestBuilder();
        builder.debugEnabled = false;
        builder.secure = false;
        builder.retryCount = 0;
        return builder;
    }
}
