/*
 * Holds shared instances created at class load; two of them are built with byte mode 1.
 */
package unnamed;

public final class SharedInstances {
    public static final WidgetHelper defaultInstance = new WidgetHelper();
    public static final WidgetCacheUpdater defaultAop = new WidgetCacheUpdater((byte) 1);
    public static final AppUtils defaultBba = new AppUtils((byte) 1);
}
