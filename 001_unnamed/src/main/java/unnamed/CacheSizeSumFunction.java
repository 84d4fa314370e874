/*
 * Bound function that maps a key to the sum of the code, external and cache sizes of the first
 * item stored under it in the receiver GroupedItemsIndex. A missing item gives 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CacheSizeSumFunction extends BoundFunctionRef implements Function1 {
    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        String str = (String) obj;
        AppSizeHis sizeInfo = (AppSizeHis) ((GroupedItemsIndex) this.receiver).firstItemByKey.get(str);
        if (sizeInfo == null) {
            return 0L;
        }
        long codeSize = sizeInfo.codeSize;
        if (codeSize <= 0) {
            codeSize = 0;
        }
        long externalSize = sizeInfo.externalSize;
        long cacheSize = sizeInfo.cacheSize;
        // Each part is clamped at zero before adding. For example, code 100, external -5 and cache
        // 20 give 120.
        return Long.valueOf(codeSize + (externalSize > 0 ? externalSize : 0L) + (cacheSize > 0 ? cacheSize : 0L));
    }

    public CacheSizeSumFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
