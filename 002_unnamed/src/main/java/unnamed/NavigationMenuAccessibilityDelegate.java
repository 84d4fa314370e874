/*
 * Describes the navigation menu to accessibility services as a single-column list, with one row
 * for each menu entry of view type 0 or 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationMenuAccessibilityDelegate extends BaseViewHolder {
    public final NavigationMenuAdapter adapter;

    public NavigationMenuAccessibilityDelegate(NavigationMenuAdapter navigationMenuAdapter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.adapter = navigationMenuAdapter;
        int i = 0x62000000 ^ 0xfffffffc;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Reaches the adapter through its own presenter, then counts the entries of view type 0 or
        // 1; for example, types 0, 2, 1, 3, 0 give 3 rows.
        NavigationMenuAdapter navigationMenuAdapter = this.adapter.presenter.adapter;
        int i = 0;
        for (int i2 = 0; i2 < navigationMenuAdapter.presenter.items.size(); i2++) {
            int itemViewType2 = navigationMenuAdapter.presenter.getItemViewType(i2);
            if (itemViewType2 == 0 || itemViewType2 == 1) {
                i++;
            }
        }
        // Reports that count as rows in one non-hierarchical column, replacing any collection info
        // set earlier.
        AccessibilityNodeInfo.CollectionInfo obtain = AccessibilityNodeInfo.CollectionInfo.obtain(i, 1, false);
        accessibilityNodeInfoCompat.node.setCollectionInfo(obtain);
    }
}
