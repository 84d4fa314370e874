package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class GroupedItemsIndex {
    public final ArrayList keys;
    public final MutableScatterMap firstItemByKey;

    /**
     * keys follow the map's iteration order and skip groups that have no items. Each kept key's
     * package name is paired with the first item of its group.
     */
    public GroupedItemsIndex(Map<AppPackageInfo, ? extends List<AppSizeHis>> groupedItems) {
        ArrayList keys = new ArrayList<>();
        MutableScatterMap firstItemByKey = ScatterMapKt.mutableScatterMapOf();
        for (Map.Entry groupEntry : groupedItems.entrySet()) {
            if (!((Collection) groupEntry.getValue()).isEmpty()) {
                AppPackageInfo key = (AppPackageInfo) groupEntry.getKey();
                keys.add(key);
                firstItemByKey.set(key.packageName, ((List) groupEntry.getValue()).get(0));
            }
        }

        this.keys = keys;
        this.firstItemByKey = firstItemByKey;
    }

    /** Total of the package's code, data and cache sizes, each counted as 0 when negative; 0 when absent. */
    public final long _GetTotalSize(String packageName) {
        AppSizeHis item = (AppSizeHis) firstItemByKey.get(packageName);
        return item == null ? 0L : Math.max(item.code, 0L) + Math.max(item.data, 0L) + Math.max(item.cache, 0L);
    }

    /** The package's cache size, or 0 when absent. */
    public final long _GetCacheSize(String packageName) {
        AppSizeHis item = (AppSizeHis) firstItemByKey.get(packageName);
        return item == null ? 0L : item.cache;
    }

    /** The package's data size, or 0 when absent. */
    public final long _GetDataSize(String packageName) {
        AppSizeHis item = (AppSizeHis) firstItemByKey.get(packageName);
        return item == null ? 0L : item.data;
    }

    /** The package's code size, or 0 when absent. */
    public final long _GetCodeSize(String packageName) {
        AppSizeHis item = (AppSizeHis) firstItemByKey.get(packageName);
        return item == null ? 0L : item.code;
    }
}
