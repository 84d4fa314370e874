/*
 * A key that pairs a scale with a bitmap config; two keys are equal when their scales match and
 * their configs match null-safely.
 */
package unnamed;

import android.graphics.Bitmap.Config;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledConfigKey {
    public final Float scale;
    public Config config;

    public ScaledConfigKey(Float f, Config bitmapConfig) {
        this.scale = f;
        this.config = bitmapConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ScaledConfigKey) {
            ScaledConfigKey scaledConfigKey = (ScaledConfigKey) obj;
            // The scale is compared null-safely, like the config.
            if (Intrinsics.areEqual(scaledConfigKey.scale, this.scale) && Intrinsics.areEqual(scaledConfigKey.config, this.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a scale hash of 1 and a config hash of 5 give 5 + 961 = 966.
        return (this.config == null ? 0 : this.config.hashCode()) + ((this.scale == null ? 0 : this.scale.hashCode()) * 961);
    }
}
