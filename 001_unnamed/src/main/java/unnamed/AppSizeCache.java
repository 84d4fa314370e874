/*
 * Plain holder with a static instance holder and builder, plus a per-instance count and app entry.
 */
package unnamed;

public final class AppSizeCache {
    public static InstanceHolder<AppSizeCache> instanceHolder;
    public static StringBuilder builder;
    public int count;
    public AppInfo entry;
}
