/*
 * Bound function that maps a key to the cache size of the first item stored under it in the
 * receiver GroupedItemsIndex. A missing item gives 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CacheSizeFunction extends BoundFunctionRef implements Function1 {
    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        String str = (String) obj;
        AppSizeHis sizeInfo = (AppSizeHis) ((GroupedItemsIndex) this.receiver).firstItemByKey.get(str);
        if (sizeInfo == null) {
            return 0L;
        }
        long cacheSize = sizeInfo.cacheSize;
        // A negative cache size is clamped, so -1 gives 0 and 500 gives 500.
        return Long.valueOf(cacheSize > 0 ? cacheSize : 0L);
    }

    public CacheSizeFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
