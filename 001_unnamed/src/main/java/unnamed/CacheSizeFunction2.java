/*
 * Maps a package name to its total cache size, using the receiver adapter's sizeCache. A package
 * with no entry yields 0. Otherwise the result is the sum of cacheSize, externalCacheSize and
 * otherCacheSize, with each negative part counted as 0.
 */
package unnamed;

public final class CacheSizeFunction2 extends FunctionRef implements Transform {
    public CacheSizeFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object earlier) {
        String packageName = (String) earlier;
        AppSizeHis appSizeHis = (AppSizeHis) ((AppListAdapter) receiver).sizeCache.get(packageName);
        long cacheSize = 0;
        if (appSizeHis != null) {
            long previous = 0;
            long index;
            previous = appSizeHis.cacheSize;
            if (previous <= 0) {
                index = 0;
            } else {
                index = previous;
            }

            long mapSize = appSizeHis.externalCacheSize;

            if (mapSize <= 0) {
                mapSize = 0;
            }
            // Example: cacheSize 100 and externalCacheSize -5 give previous = 100 + 0 = 100.
            previous = index + mapSize;
            long size = appSizeHis.otherCacheSize;

            if (size > 0) {
                cacheSize = size;
            }
            // Continuing the example, otherCacheSize 20 makes the result 20 + 100 = 120. A
            // negative otherCacheSize would leave cacheSize at 0 and add nothing.
            cacheSize = cacheSize + previous;
        }
        return cacheSize;
    }
}
