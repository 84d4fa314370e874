/*
 * List adapter over the host menu's visible items that hides one of them, the menu's current item,
 * whose position is cached in selectedIndex. List positions skip that slot, so the count drops by
 * one while the item is present. Every read refreshes the menu items first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class SelectionAdapter2 extends BaseAdapter {
    public final MenuPresenterImpl host;
    /**
     * -1 means the current item is absent or not visible, so nothing is hidden.
     */
    public int selectedIndex = -1;

    public SelectionAdapter2(MenuPresenterImpl menuPresenter) {
        this.host = menuPresenter;
        refreshSelection();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuPresenterImpl menuPresenterImpl = this.host;
        ActionMenu actionMenu = menuPresenterImpl.menuBuilder;
        actionMenu.refreshItems();
        int size = actionMenu.visibleItems.size();
        if (this.selectedIndex < 0) {
            return size;
        }
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return getItemAt(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A new row is inflated from the layout resource only when there is no view to reuse;
            // recycled rows are just rebound.
            view = this.host.layoutInflater.inflate(2131492882, viewGroup, false);
        }
        ((MenuItemView) view).bind(getItemAt(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden index is recomputed before listeners are notified, so counts and items they
        // read afterwards match.
        refreshSelection();
        super.notifyDataSetChanged();
    }

    public final void refreshSelection() {
        MenuPresenterImpl menuPresenterImpl = this.host;
        ActionMenu actionMenu = menuPresenterImpl.menuBuilder;
        ActionView actionView = actionMenu.currentItem;
        if (actionView != null) {
            actionMenu.refreshItems();
            ArrayList arrayList = actionMenu.visibleItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList.get(i) == actionView) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    public final ActionView getItemAt(int i) {
        MenuPresenterImpl menuPresenterImpl = this.host;
        ActionMenu actionMenu = menuPresenterImpl.menuBuilder;
        actionMenu.refreshItems();
        ArrayList arrayList = actionMenu.visibleItems;
        int i2 = this.selectedIndex;
        // Positions at or past the hidden slot shift up by one; with selectedIndex 2, positions 0,
        // 1 and 2 map to items 0, 1 and 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (ActionView) arrayList.get(i);
    }
}
