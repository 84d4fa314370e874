/*
 * Per-key Transform: each key whose sizeMap entry in the BatchCacheCleanWnd is above zero is added
 * to collectedKeys. It returns null in every case, so the shared set is the only output.
 */
package unnamed;

import java.util.Set;

public final class NonEmptyKeyCollector implements Transform {
    public final Set collectedKeys;
    public final BatchCacheCleanWnd statsStore;

    public NonEmptyKeyCollector(BatchCacheCleanWnd batchCacheCleanWnd, Set set) {
        this.statsStore = batchCacheCleanWnd;
        this.collectedKeys = set;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        String key = (String) obj;
        if (this.statsStore.sizeMap.get(key) > 0) {
            this.collectedKeys.add(key);
            return null;
        }
        return null;
    }
}
