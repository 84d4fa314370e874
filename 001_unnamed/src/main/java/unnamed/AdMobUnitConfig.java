/*
 * Ad unit configuration whose createBuilder returns a new Builder on each call. That Builder
 * overrides getAdUnitId to return one fixed unit id string.
 */
package unnamed;

public final class AdMobUnitConfig extends AdUnitConfigBase {
    public static final int FORMAT_VERSION = 0;

    @Override // unnamed.AdUnitConfigBase
    public final RewardedVideoManager createBuilder() {
        return new AdMobUnitConfig.Builder();
    }

    public static final class Builder extends AdUnitConfigBase.Builder {
        @Override // unnamed.AdUnitConfigBase.Builder
        public final String getAdUnitId() {
            return "ca-app-pub-0000000000000000/0000000000";
        }
    }
}
