/*
 * Handles clicks in the drawer's menu list by mapping the list position to a menu item and passing
 * it to DrawerBaseActivity once the drawer closes.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final DrawerBaseActivity owner;

    public DrawerItemClickListener(DrawerBaseActivity drawerBaseActivity) {
        owner = drawerBaseActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DrawerBaseActivity outer = this.owner;
        // Header rows come before the adapter's items, so their count is subtracted; a click on a
        // header gives a negative index and is ignored.
        int index = position - outer.menuList.getHeaderViewsCount();
        if (index >= 0) {
            outer.drawerLayout.closeDrawers();
            MenuItem item = outer.menuAdapter.getItem(index);
            if ((item != null && item.isCheckable() && item.isChecked()) || item == null) {
                return;
            }
            // The 500 ms delay lets the drawer finish closing first; missing items and checked
            // checkable items are not passed on.
            outer.menuList.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DrawerItemClickListener.this.owner.onLeftDrawerItemSelected(item);
                }
            }, 500L);
        }
    }
}
