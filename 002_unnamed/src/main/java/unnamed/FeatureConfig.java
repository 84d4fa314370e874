/*
 * Pairs ConfigOptions with an optional Feature array, a permission flag and a short sequence
 * number; defaultConfig builds a new options object with every setting off.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureConfig {
    public final ConfigOptions config;
    public final Feature[] features;
    public final boolean allowFeatures;
    public final short sequence;

    public FeatureConfig(ConfigOptions config, Feature[] features, boolean allowFeatures, int sequence) {
        this.config = config;
        this.features = features;
        // True only when features is non-null and allowFeatures was passed as true.
        this.allowFeatures = features != null && allowFeatures;
        // Narrowed to short, so 70000 becomes 4464.
        this.sequence = (short) sequence;
    }

    public static ConfigOptions defaultConfig() {
        ConfigOptions options = new ConfigOptions();
        options.enabled = false;
        options.strict = false;
        options.level = 0;
        return options;
    }
}
