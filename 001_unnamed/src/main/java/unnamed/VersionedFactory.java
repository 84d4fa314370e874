/*
 * Holds a shared Sentinel instance and a random source that is chosen once, when the class loads,
 * based on the SDK level.
 */
package unnamed;

import java.io.Serializable;

public abstract class VersionedFactory {
    public static final Sentinel DEFAULT = new Sentinel();
    public static final kotlin.random.Random impl;

    static {
        Integer num = VersionInfo.Companion.sdkInt;
        // Below SDK 34 a RandomHolder is used. SDK 34 or higher, or an unknown (null) level, gets
        // a ThreadLocalRandomProvider.
        impl = (num != null && num.intValue() < 34) ? new RandomHolder() : new ThreadLocalRandomProvider();
    }

    public static final class Sentinel extends VersionedFactory implements Serializable {
    }
}
