/*
 * Compares an old list with a new one for a list diff. Both sizes come straight from the two
 * lists. kind picks how items are matched: by PackageEntry id when kind is 0 and by AppCacheEntry
 * key otherwise. areContentsTheSame returns false for every pair of positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DiffCallback extends AttrUtil {
    public final ArrayList newItems;
    public final List oldItems;
    public final byte kind;

    /**
     * Both lists are kept by reference, so each call reads them as they are at that moment.
     */
    public DiffCallback(ArrayList newItems, List oldItems, byte kind) {
        super();
        this.kind = kind;
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return this.oldItems.size();
            default:
                return this.oldItems.size();
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        byte kind = this.kind;
        return false;
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    /**
     * The first index reads the new list and the second reads the old list, which is the reverse
     * of the parameter order in areContentsTheSame.
     */
    @Override
    public final boolean areItemsTheSame(int newItemPosition, int oldItemPosition) {
        switch (this.kind) {
            case 0:
                // If an element is not a PackageEntry the cast throws ClassCastException; the ids
                // are compared as primitive longs.
                PackageEntry newPkg = (PackageEntry)this.newItems.get(newItemPosition);
                long newId = newPkg.id;

                PackageEntry oldPkg = (PackageEntry)this.oldItems.get(oldItemPosition);
                long oldId = oldPkg.id;

                return newId == oldId;
            default:
                // Kinds other than 0 expect AppCacheEntry elements in both lists, otherwise the
                // cast throws.
                AppCacheEntry newEntry = (AppCacheEntry)this.newItems.get(newItemPosition);
                String newKey = newEntry.key;

                AppCacheEntry oldEntry = (AppCacheEntry)this.oldItems.get(oldItemPosition);
                String oldKey = oldEntry.key;

                return AppUtils4.equalsNullable(newKey, oldKey);
        }
    }
}
