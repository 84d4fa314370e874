/*
 * Maps a string key to the time stored in the receiver's GroupedItemsIndex, returning 0 when the
 * key is missing or its time is zero or negative.
 */
package unnamed;

public final class CacheTimestampLookup extends AdaptedFunctionReference implements Callback {
    public CacheTimestampLookup(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object apply(Object obj) {
        AppSizeHis it = (AppSizeHis) ((GroupedItemsIndex) this.receiver).index.lookup((String) obj);
        if (it == null || it.time <= 0) {
            return 0L;
        }
        return Long.valueOf(it.time);
    }
}
