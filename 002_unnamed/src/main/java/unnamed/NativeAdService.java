/*
 * Service subclass whose only added state is a mutable NativeAd field.
 */
package unnamed;

public final class NativeAdService extends ServiceBase {

    public NativeAd nativeAd;
}
